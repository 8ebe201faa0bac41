package app.map;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.allevio.frame.mylibrary.bean.UserBean;
import com.allevio.frame.mylibrary.utils.SPUtils;

import app.base.DataView;
import app.base.RefreshPresenter;

public class MapLocationPresenter extends RefreshPresenter<DataView, UserBean> {

    public MapLocationPresenter(Context context) {
        super(context);
    }

    /**
     * Centers the map on the last saved location in user_loc_file, draws the location marker there
     * and returns the configured map.
     */
    public BaiduMap showUserLocation(MapView mapView){
        //经纬度
        double lat = SPUtils.getInstance("user_loc_file").get("user_loc_lat",0.0D);
        // Missing values default to 0.0, which puts the map at latitude 0, longitude 0.
        double lon = SPUtils.getInstance("user_loc_file").get("user_loc_lon",0.0D);
        BaiduMap baiduMap = mapView.getMap();
        // Enabled so the location data set below is drawn.
        baiduMap.setMyLocationEnabled(true);
        //动态更变中心点
        MapStatus mMapStatus= new MapStatus.Builder()
                .target(new LatLng(lat,lon))
                .zoom(17f)
                .build();
        // setMapStatus applies the new center and zoom at once, without animation.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

        // Direction is fixed at 100, but the configuration below passes false for direction
        // display; null there keeps the default marker icon.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(1f)//精度圈
                .direction(100)//设置此次定位的偏移角度
                .latitude(lat)//纬度
                .longitude(lon)//经度
                .build();
        //更新地图数据
        baiduMap.setMyLocationData(locData);
        //设置定位图层显示方式
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null));
        return baiduMap;


    }

}
