// Stand-in for the Baidu trace service SDK (plain stand-in, no service): a fence given by vertexes (this stand-in stores circles only).
package com.baidu.trace.api.fence;

import com.baidu.trace.model.LatLng;

import java.util.List;

public class PolylineFence {
    private final List<LatLng> vertexes;

    public PolylineFence(List<LatLng> vertexes) {
        this.vertexes = vertexes;
    }

    public List<LatLng> getVertexes() {
        return vertexes;
    }
}
