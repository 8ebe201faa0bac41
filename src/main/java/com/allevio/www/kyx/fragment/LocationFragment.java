/*
 * Shows the user's last stored location on a map and sends taps on the header buttons to other
 * screens. initView fills the time, address and coordinates from UserDataUtils and gets the map
 * controller from the presenter. onResume resumes the map, asks the presenter to refresh the
 * location when the user is logged in, and updates the track button icon. When a
 * "rx_service_location_success" UserEvent arrives, onUserEvent reads the stored values again,
 * moves the camera to them and places the location marker. Several buttons check login or
 * membership before choosing a screen.
 */
package com.allevio.www.kyx.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.allevio.frame.mylibrary.base.BaseFragment;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.UserDataUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.MainActivity;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.ui.FriendsListActivity;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;
import com.allevio.www.kyx.ui.home.AKeyAlarmActivity;
import com.allevio.www.kyx.ui.msg.MsgActivity;
import com.allevio.www.kyx.ui.track.TrackActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import app.main.model.Counters;
import app.map.MapLocationPresenter;
import app.project.lib.core.event.UserEvent;
import app.project.lib.core.util.NavigationUtils;

public class LocationFragment extends BaseFragment<MapLocationPresenter> {

    @BindView(R.id.map)
    public MapView map;
    @BindView(R.id.img_head)
    public CircleImageView imgHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.btn_guiji)
    public TextView btnGuiji;
    /**
     * Both stay 0.0 until initView reads the stored coordinates, and each location success event
     * overwrites them.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public BaiduMap baiduMap;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initView() {
        GlideImgLoaderUtils.showHead(context, imgHead, SPUtils.getInstance().get("headpic", ""));
        tvTime.setText(UserDataUtils.getUserLocTime());
        tvAddress.setText(UserDataUtils.getUserLocAddress());
        latitude = UserDataUtils.getUserLocLat();
        longitude = UserDataUtils.getUserLocLon();
        // onUserEvent uses baiduMap without a null check, so the presenter must return the map here
        // before any location event is handled.
        baiduMap = presenter.showUserLocation(map);
    }

    /**
     * Logged-out users and logged-in non-members both get main_tip_2, so only a logged-in member
     * sees main_tip_1; onResume calls this so the icon follows login or membership changes made on
     * other screens.
     */
    public void refreshGuijiButton() {
        if (!ValidationUtils.isLogin()) {
            btnGuiji.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.main_tip_2), null, null);
        } else if (!ValidationUtils.isMember()) {
            btnGuiji.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.main_tip_2), null, null);
        } else {
            btnGuiji.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.main_tip_1), null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭定位图层
        if (baiduMap != null)
            baiduMap.setMyLocationEnabled(false);
        if (map != null)
            map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView is paused and resumed together with the fragment, and it is destroyed in
        // onDestroy.
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
        // The presenter refresh needs a login, but the button icon is refreshed in every case.
        if (ValidationUtils.isLogin())
            presenter.refreshLocation();
        refreshGuijiButton();
    }

    @Override
    public void onUserEvent(UserEvent userEvent) {
        super.onUserEvent(userEvent);
        // Only this event type updates the view; every other event goes only to the base handler.
        if (userEvent.getType().equals("rx_service_location_success")){
            tvTime.setText(UserDataUtils.getUserLocTime());
            tvAddress.setText(UserDataUtils.getUserLocAddress());
            latitude = UserDataUtils.getUserLocLat();
            longitude = UserDataUtils.getUserLocLon();
            // The camera is centred on the newly stored point at zoom 17, then the marker is set
            // from the same coordinates.
            LatLng latLng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(17.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // 显示位置点
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(1.f)
                    .direction(100)
                    .latitude(latitude)
                    .longitude(longitude).build();
            baiduMap.setMyLocationData(locationData);
            // The configuration is applied again on each event with normal mode, false for its
            // flag and no custom marker icon.
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, false, null);
            baiduMap.setMyLocationConfiguration(config);
        }
    }

    @OnClick({R.id.btn_guiji, R.id.mineImg, R.id.messageImg, R.id.addFriendsLayout, R.id.baojingImg})
    public void onViewClicked(View view) {
        // Ids that have no case here do nothing.
        switch (view.getId()) {
            case R.id.messageImg:
                NavigationUtils.startActivity(context, MsgActivity.class);
                break;
            case R.id.mineImg:
                // This does not start an activity; it posts a Counter for TAB_MINE on the default
                // EventBus, and any subscriber to Counters.Counter receives it.
                EventBus.getDefault().post(new Counters.Counter(MainActivity.TAB_MINE));
                break;
            case R.id.btn_guiji:
                // 判断用户是否登录
                if (ValidationUtils.isLoginToJump(getActivity())) {
                    // 判断是否为会员
                    if (!ValidationUtils.isMember()) {
                        // 解锁
                        NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
                    } else {
                        // 我的轨迹
                        NavigationUtils.startActivity(context, TrackActivity.class);
                    }
                }
                break;
            case R.id.addFriendsLayout:
                // 判断是否为会员
                if(!ValidationUtils.isMember()){
                    // 解锁
                    NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
                } else {
                    // 跳转到好友列表界面
                    NavigationUtils.startActivity(context, FriendsListActivity.class);

                }
                break;
            case R.id.baojingImg:
                // 判断是否为会员
                if(!ValidationUtils.isMember()){
                    // 解锁
                    NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
                } else {
                    NavigationUtils.startActivity(context, AKeyAlarmActivity.class);

                }
                break;
        }
    }

    @Override
    public MapLocationPresenter createPresenter() {
        return new MapLocationPresenter(context);
    }
}
