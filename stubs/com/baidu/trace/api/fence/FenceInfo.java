// Stand-in for the Baidu trace service SDK (plain stand-in, no service): one fence of a fence list.
package com.baidu.trace.api.fence;

public class FenceInfo {
    private final CircleFence circleFence;

    public FenceInfo(CircleFence circleFence) {
        this.circleFence = circleFence;
    }

    public FenceShape getFenceShape() {
        // Always circle here; the trace SDK gives each fence's own shape.
        return FenceShape.circle;
    }

    public CircleFence getCircleFence() {
        return circleFence;
    }

    public PolygonFence getPolygonFence() {
        return null;
    }

    public PolylineFence getPolylineFence() {
        return null;
    }

    public DistrictFence getDistrictFence() {
        return null;
    }

    @Override
    public String toString() {
        return "FenceInfo [fenceShape=circle, circleFence=" + circleFence + "]";
    }
}
