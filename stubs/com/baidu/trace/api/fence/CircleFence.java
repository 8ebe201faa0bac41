// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a circular fence as stored.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

public class CircleFence {
    private final long fenceId;
    private final String fenceName;
    private final String monitoredPerson;
    private final LatLng center;
    private final double radius;
    private final int denoise;

    public CircleFence(long fenceId, String fenceName, String monitoredPerson, LatLng center, double radius,
                       int denoise) {
        this.fenceId = fenceId;
        this.fenceName = fenceName;
        this.monitoredPerson = monitoredPerson;
        this.center = center;
        this.radius = radius;
        this.denoise = denoise;
    }

    public long getFenceId() {
        return fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getMonitoredPerson() {
        return monitoredPerson;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getDenoise() {
        return denoise;
    }

    @Override
    public String toString() {
        return "CircleFence [fenceId=" + fenceId + ", fenceName=" + fenceName + ", monitoredPerson=" + monitoredPerson
                + ", center=" + center + ", radius=" + radius + ", denoise=" + denoise + "]";
    }
}
