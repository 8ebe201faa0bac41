// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a fence given by a district (this stand-in stores circles only).
package com.baidu.trace.api.fence;

public class DistrictFence {
    private final String district;

    public DistrictFence(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }
}
