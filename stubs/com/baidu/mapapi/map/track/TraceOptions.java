// Stand-in for the Baidu map SDK (a renderer, not rebuilt): a trace overlay (a polyline of points).
// Only the points are kept; the look and animation settings are accepted and dropped.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TraceOptions {
    private List<LatLng> points = new ArrayList<>();

    public TraceOptions animationTime(int millis) {
        return this;
    }

    public TraceOptions animate(boolean animate) {
        return this;
    }

    public TraceOptions animationType(TraceAnimateType type) {
        return this;
    }

    public TraceOptions color(int color) {
        return this;
    }

    public TraceOptions width(int width) {
        return this;
    }

    /**
     * Keeps a copy of the points, in drawing order.
     */
    public TraceOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public enum TraceAnimateType {
        TraceOverlayAnimationEasingCurveLinear
    }
}
