// Stand-in for the Baidu trace service SDK (plain stand-in, no service): the answer to deleteFence.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

import java.util.List;

public class DeleteFenceResponse extends BaseResponse {
    private final List<Long> fenceIds;

    public DeleteFenceResponse(int tag, int status, String message, List<Long> fenceIds) {
        super(tag, status, message);
        this.fenceIds = fenceIds;
    }

    /** The ids that were deleted. */
    public List<Long> getFenceIds() {
        return fenceIds;
    }

    @Override
    public String toString() {
        return super.toString() + " fenceIds=" + fenceIds;
    }
}
