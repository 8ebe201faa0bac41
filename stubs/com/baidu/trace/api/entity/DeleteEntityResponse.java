// Stand-in for the Baidu trace service SDK (plain stand-in, no service): the answer to deleteEntity.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.BaseResponse;

public class DeleteEntityResponse extends BaseResponse {

    public DeleteEntityResponse(int tag, int status, String message) {
        super(tag, status, message);
    }
}
