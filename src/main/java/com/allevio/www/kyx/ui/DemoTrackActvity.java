/*
 * Shows a Baidu map centred on a fixed point, marks that point as the device's own location, and
 * animates a ten-point route drawn over it. initData does all the setup in one pass: it centres
 * and zooms the camera, feeds location data to the location layer, turns that layer on and then
 * calls drawTrack. drawTrack uses mBaiduMap, so it depends on initData having fetched the map from
 * the bound MapView first. The map field itself is filled by DemoTrackActvity_ViewBinding, and the
 * lifecycle overrides pass resume, pause and destroy on to it.
 */
package com.allevio.www.kyx.ui;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.model.LatLng;
import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.www.kyx.R;

import app.project.main.core.presenter.DemoTrackPresenter;

import java.util.ArrayList;
import java.util.List;

public class DemoTrackActvity extends BaseActivity<DemoTrackPresenter> {

    @BindView(R.id.map)
    public MapView map;
    /**
     * Centre of the camera and of the location marker. initData replaces the 0.0 defaults before
     * either is used.
     */
    public double latitude = 0.0, longitude = 0.0;
    /**
     * Taken from map in initData. drawTrack reads it, so it must be set before any drawTrack call.
     */
    public BaiduMap mBaiduMap;
    /**
     * Reused by drawTrack, which clears it first so that a repeat call does not add a second copy
     * of the route.
     */
    public List<LatLng> points = new ArrayList<>();

    /**
     * Both ids are bound to this method, but the switch has a case only for backImg, which closes
     * the screen.
     */
    @OnClick({R.id.backImg, R.id.layout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo_track;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public DemoTrackPresenter createPresenter() {
        // The presenter is built with the activity's context.
        return new DemoTrackPresenter(context);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void initData() {
        // LatLng takes latitude first, so the constructor below gets (39.941438, 116.491596).
        longitude = 116.491596;
        latitude = 39.941438;
        //设置地图中心点
        LatLng cenpt = new LatLng(latitude, longitude);
        //定义地图状态
        MapStatus.Builder builder = new MapStatus.Builder();
        //设置缩放级别
        builder.target(cenpt).zoom(14.0f);
        //获取地图对象
        mBaiduMap = map.getMap();
        //改变地图状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //    定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(1)//定位精度
                .direction(100)//设置方向，即手机朝向
                .latitude(latitude)//设置纬度
                .longitude(longitude)//设置经度
                .build();
//设置定位数据
        mBaiduMap.setMyLocationData(locData);

        // NORMAL mode shows the location marker without moving the camera, so the view stays where
        // the animateMapStatus call above put it.
        MyLocationConfiguration configuration
                = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);

        mBaiduMap.setMyLocationConfiguration(configuration);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Runs last because it needs mBaiduMap, which is assigned above.
        drawTrack();
    }

    // MapView needs the host's resume, pause and destroy forwarded to it. map is null when the
    // login gate closed the screen; destroy goes before super, which unbinds it.
    @Override
    protected void onResume() {
        super.onResume();
        if (map != null)
            map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (map != null)
            map.onPause();
    }

    @Override
    protected void onDestroy() {
        if (map != null)
            map.onDestroy();
        super.onDestroy();
    }

    /**
     * Rebuilds the ten fixed points and adds them to the map as one animated trace overlay.
     * Nothing here removes an earlier overlay, so each call draws another one.
     */
    public void drawTrack() {
        points.clear();
        // Every point is (latitude, longitude). Longitude falls from 116.534726 at startPoint to
        // 116.456205 at point9, so the line runs westward.
        LatLng startPoint = new LatLng(39.964884, 116.534726);
        LatLng point1 = new LatLng(39.964868, 116.533428);
        LatLng point2 = new LatLng(39.959908, 116.529094);
        LatLng point3 = new LatLng(39.956545, 116.523547);
        LatLng point4 = new LatLng(39.946727, 116.523583);
        LatLng point5 = new LatLng(39.939869, 116.499726);
        LatLng point6 = new LatLng(39.939419, 116.488773);
        LatLng point7 = new LatLng(39.939502, 116.468444);
        LatLng point8 = new LatLng(39.899199, 116.467973);
        LatLng point9 = new LatLng(39.899392, 116.456205);
        // Insertion order is drawing order. The line runs from startPoint through point1 to point9.
        points.add(startPoint);
        points.add(point1);
        points.add(point2);
        points.add(point3);
        points.add(point4);
        points.add(point5);
        points.add(point6);
        points.add(point7);
        points.add(point8);
        points.add(point9);

        // All options, including the points, are set before addTraceOverlay receives this object.
        TraceOptions traceOptions = new TraceOptions();

        // 设置动画时长，支持手动设置轨迹动画时长,时间单位是毫秒
        traceOptions.animationTime(5000);
        // 设置轨迹动画启动
        traceOptions.animate(true);
        // 设置轨迹动画类型为线性
        traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
        // 设置轨迹的颜色
        traceOptions.color(0xAAFF0000);// 设置轨迹颜色
        // 设置轨迹的宽度
        traceOptions.width(10);
        // 设置轨迹的点
        traceOptions.points(points);

        // None of the three callbacks does anything, so the animation just plays once with no
        // follow-up here.
        mBaiduMap.addTraceOverlay(traceOptions, new TraceAnimationListener() {

            @Override
            public void onTraceAnimationFinish() {
                // 轨迹动画结束的回调
            }

            @Override
            public void onTraceAnimationUpdate(int percent) {

            }

            @Override
            public void onTraceUpdatePosition(LatLng latLng) {
                // 坐标移动点的回调
            }
        });
    }
}
