// Stand-in for the Baidu trace service SDK (plain stand-in, no service): an answer the app does not read (never sent by this stand-in).
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

public class AddMonitoredPersonResponse extends BaseResponse {

    public AddMonitoredPersonResponse(int tag, int status, String message) {
        super(tag, status, message);
    }
}
