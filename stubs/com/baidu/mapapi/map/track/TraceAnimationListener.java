// Stand-in for the Baidu map SDK (a renderer, not rebuilt): callbacks of a trace overlay animation.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {
    void onTraceAnimationFinish();

    void onTraceAnimationUpdate(int percent);

    void onTraceUpdatePosition(LatLng position);
}
