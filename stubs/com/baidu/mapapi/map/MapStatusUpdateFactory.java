// Stand-in for the Baidu map SDK (a renderer, not rebuilt): makes map status updates.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
