// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a request to create a fence.
package com.baidu.trace.api.fence;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;

public class CreateFenceRequest {
    private final int tag;
    private final long serviceId;
    private final String fenceName;
    private final String monitoredPerson;
    private final LatLng center;
    private final double radius;
    private final int denoise;

    private CreateFenceRequest(int tag, long serviceId, String fenceName, String monitoredPerson, LatLng center,
                               double radius, int denoise) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.fenceName = fenceName;
        this.monitoredPerson = monitoredPerson;
        this.center = center;
        this.radius = radius;
        this.denoise = denoise;
    }

    /**
     * A circular fence kept by the service, watching monitoredPerson (coordinates are taken as they
     * are, whatever coordType says).
     */
    public static CreateFenceRequest buildServerCircleRequest(int tag, long serviceId, String fenceName,
                                                              String monitoredPerson, LatLng center, double radius,
                                                              int denoise, CoordType coordType) {
        return new CreateFenceRequest(tag, serviceId, fenceName, monitoredPerson, center, radius, denoise);
    }

    public int getTag() {
        return tag;
    }

    public long getServiceId() {
        return serviceId;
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
}
