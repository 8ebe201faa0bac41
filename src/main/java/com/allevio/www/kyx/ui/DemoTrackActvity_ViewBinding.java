/*
 * Butter Knife binding for DemoTrackActvity. It assigns the MapView field and sends clicks on
 * backImg and layout to onViewClick through debouncing listeners. It keeps references to both
 * clicked views so that unbind can detach their listeners and clear map. unbind is allowed to run
 * only once.
 */
package com.allevio.www.kyx.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.allevio.www.kyx.R;

public class DemoTrackActvity_ViewBinding implements Unbinder {
    public DemoTrackActvity target;

    public View viewBackImg;
    public View viewLayout;

    @UiThread
    public DemoTrackActvity_ViewBinding(DemoTrackActvity target) {
        // Binds against the window's decor view, so every id is looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemoTrackActvity_ViewBinding(final DemoTrackActvity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type, so the
        // layout must contain a MapView with id map.
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
        view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
        viewBackImg = view;
        // The debouncing listener ignores taps that follow too quickly after an accepted one, so a
        // double tap calls onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout, "method 'onViewClick'");
        viewLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DemoTrackActvity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind fails the null check
        // above.
        this.target = null;

        target.map = null;

        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewLayout.setOnClickListener(null);
        viewLayout = null;
    }
}
