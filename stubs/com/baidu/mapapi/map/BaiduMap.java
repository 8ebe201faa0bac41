// Stand-in for the Baidu map SDK (a renderer, not rebuilt): the map of a MapView. It keeps the status,
// location data, location configuration and trace overlays it is given, with getters for tests.
package com.baidu.mapapi.map;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private boolean myLocationEnabled;
    private MapStatus mapStatus;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private final List<TraceOptions> traceOverlays = new ArrayList<>();

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.getMapStatus();
    }

    /**
     * Applies the status at once (nothing is animated).
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.getMapStatus();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    /**
     * Keeps the overlay; the listener is not called, as nothing is animated.
     */
    public void addTraceOverlay(TraceOptions options, TraceAnimationListener listener) {
        traceOverlays.add(options);
    }

    public List<TraceOptions> getTraceOverlays() {
        return new ArrayList<>(traceOverlays);
    }
}
