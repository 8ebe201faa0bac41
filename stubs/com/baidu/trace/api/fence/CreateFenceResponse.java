// Stand-in for the Baidu trace service SDK (plain stand-in, no service): the answer to createFence.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.BaseResponse;

public class CreateFenceResponse extends BaseResponse {
    private final long fenceId;
    private final String fenceName;

    public CreateFenceResponse(int tag, int status, String message, long fenceId, String fenceName) {
        super(tag, status, message);
        this.fenceId = fenceId;
        this.fenceName = fenceName;
    }

    public long getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public FenceShape getFenceShape() {
        // Fixed here, as is the type below; the trace SDK reports those of the fence it created.
        return FenceShape.circle;
    }

    public FenceType getFenceType() {
        return FenceType.server;
    }

    /** The district of a district fence; null for a circle. */
    public String getDistrict() {
        return null;
    }

    @Override
    public String toString() {
        return super.toString() + " fenceId=" + fenceId;
    }
}
