// Stand-in for the Baidu map SDK (a renderer, not rebuilt): a change of the map status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }
}
