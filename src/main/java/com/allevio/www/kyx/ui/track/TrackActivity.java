/*
 * Shows a history track on a Baidu map. initData chooses whose track to show from the extras or
 * the stored values, then copies the trace client's points into the map SDK's LatLng type. With
 * points it calls drawTrack, and without any it lets MapLocationPresenter show the saved location.
 * baiduMap is set on both paths.
 */
package com.allevio.www.kyx.ui.track;

import android.widget.TextView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.R;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;

import app.map.MapLocationPresenter;
import app.project.lib.core.util.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The history track of a friend (extras tel and baidu_sid) or, without extras, my own, as the
 * trace service holds it, drawn on the map like the demo route. With no points it says so and
 * shows the last saved location.
 */
public class TrackActivity extends BaseActivity<MapLocationPresenter> {

    public MapView map;
    public TextView tvTips;
    public BaiduMap baiduMap;
    /**
     * Holds map-SDK LatLng values, because the trace SDK returns its own LatLng type.
     */
    public List<LatLng> points = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_track;
    }

    @Override
    public String getPageTitle() {
        // The title depends only on whether the tel extra is present.
        return getIntent().hasExtra(NavigationUtils.EXTRA_TEL) ? "好友轨迹" : "我的轨迹";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public MapLocationPresenter createPresenter() {
        return new MapLocationPresenter(context);
    }

    @Override
    public void initData() {
        map = findViewById(R.id.map);
        tvTips = findViewById(R.id.tv_tips);
        String tel = getIntent().getStringExtra(NavigationUtils.EXTRA_TEL);
        String baiduSid = getIntent().getStringExtra(NavigationUtils.EXTRA_BAIDU_SID);
        // A tel extra picks the friend, and otherwise the stored entityName is used.
        String entityName = tel != null ? tel : SPUtils.getInstance().get("entityName", "");
        // Chosen independently of tel. A non-numeric baidu_sid makes Long.parseLong throw, and
        // without the extra the stored service id is used, or 0 when none is stored.
        long serviceId = baiduSid != null ? Long.parseLong(baiduSid) : SPUtils.getInstance().get("serviceId", 0L);
        // The two LatLng types differ, so each point is copied field by field.
        for (com.baidu.trace.model.LatLng point : new LBSTraceClient(context).queryHistoryTrack(serviceId, entityName)) {
            points.add(new LatLng(point.latitude, point.longitude));
        }
        if (points.isEmpty()) {
            tvTips.setText("暂无轨迹记录，地图显示最后保存的位置");
            // Returns before drawTrack, which reads the last element and cannot handle an empty
            // list.
            baiduMap = presenter.showUserLocation(map);
            return;
        }
        // For example, 12 points show the entity name followed by the count 12.
        tvTips.setText(entityName + " 的轨迹：" + points.size() + " 个位置点");
        drawTrack();
    }

    /**
     * Centres the map on the newest point, marks it and draws the route through all points.
     */
    public void drawTrack() {
        // The last point is treated as the newest, so the order of the query result matters.
        LatLng newest = points.get(points.size() - 1);
        baiduMap = map.getMap();
        // Animates the camera to the newest point at zoom 17.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(newest).zoom(17f).build()));
        // Puts the my-location marker on the newest point, so it marks where the track ends.
        baiduMap.setMyLocationData(new MyLocationData.Builder()
                .accuracy(1f)
                .direction(100)
                .latitude(newest.latitude)
                .longitude(newest.longitude)
                .build());
        // NORMAL mode with direction off and no custom marker, so the default marker is shown.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null));
        TraceOptions traceOptions = new TraceOptions();
        // The line draws itself over 5000 ms with a linear easing curve.
        traceOptions.animationTime(5000);
        traceOptions.animate(true);
        traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
        traceOptions.color(0xAAFF0000);
        traceOptions.width(10);
        traceOptions.points(points);
        // No listener is given for the overlay.
        baiduMap.addTraceOverlay(traceOptions, null);
    }
}
