// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a fence list answer.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

import java.util.List;

public class FenceListResponse extends BaseResponse {
    private final List<FenceInfo> fenceInfos;

    public FenceListResponse(int tag, int status, String message, List<FenceInfo> fenceInfos) {
        super(tag, status, message);
        this.fenceInfos = fenceInfos;
    }

    public int getSize() {
        return fenceInfos.size();
    }

    public List<FenceInfo> getFenceInfos() {
        return fenceInfos;
    }
}
