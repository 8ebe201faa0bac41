/*
 * Keeps the user's position in the user_loc_file preferences and shows it on a Baidu map.
 * refreshLocation fills that store from the freshest cached fix, with a readable address and the
 * fix time, reports the point to the trace client and posts an event. showUserLocation reads the
 * same latitude and longitude back to centre the map and draw the marker. The two methods share
 * state only through that file, so the map shows whatever was saved last.
 */
package app.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.allevio.frame.mylibrary.bean.UserBean;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.baidu.trace.LBSTraceClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.base.DataView;
import lib.base.RefreshPresenter;
import lib.event.RxEventBus;

public class MapLocationPresenter extends RefreshPresenter<DataView, UserBean> {

    public MapLocationPresenter(Context context) {
        super(context);
    }

    public BaiduMap showUserLocation(MapView mapView){
        //经纬度
        double lat = SPUtils.getInstance("user_loc_file").get("user_loc_lat",0.0D);
        // Both coordinates default to 0.0 when no fix has been saved, which centres the map on
        // latitude 0, longitude 0.
        double lon = SPUtils.getInstance("user_loc_file").get("user_loc_lon",0.0D);
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        //动态更变中心点
        MapStatus mMapStatus= new MapStatus.Builder()
                .target(new LatLng(lat,lon))
                .zoom(17f)
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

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

    /**
     * Takes the device's newest last known location, saves it to user_loc_file (UserDataUtils),
     * reports it to the trace service as my entity's newest point and posts
     * "rx_service_location_success". Without location permission or a known location it does
     * nothing.
     */
    public void refreshLocation() {
        // Either fine or coarse permission is enough. It stops only when both are missing, since
        // getLastKnownLocation would otherwise throw a SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        // getProviders(true) lists only enabled providers. Of their cached fixes, the one with the
        // latest timestamp wins, and on equal times the first one found is kept.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            return;
        }
        double lat = newest.getLatitude();
        double lon = newest.getLongitude();
        SPUtils sp = SPUtils.getInstance("user_loc_file");
        sp.put("user_loc_lat", lat);
        sp.put("user_loc_lon", lon);
        // Stored as text in the device's default time zone, using the fix's own time rather than
        // now, so an old cached fix keeps its old time.
        sp.put("user_loc_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(newest.getTime())));
        sp.put("user_loc_address", getAddress(lat, lon));
        // The service id and entity name come from the default preference store, not from
        // user_loc_file.
        new LBSTraceClient(context).addPoint(SPUtils.getInstance().get("serviceId", 0L),
                SPUtils.getInstance().get("entityName", ""), lat, lon, newest.getTime());
        // Posted only after all four values are saved, so listeners reading user_loc_file see the
        // new fix.
        RxEventBus.post("rx_service_location_success");
    }

    /**
     * The address line the geocoder gives for the point, or the coordinates when it gives none.
     */
    private String getAddress(double lat, double lon) {
        try {
            // Only one match is asked for. A failed lookup throws IOException, which falls through
            // to the coordinates.
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // no address service: the coordinates stand in
        }
        // Locale.CHINA keeps a dot as the decimal point whatever the device locale: 12.5, 3.25
        // gives "12.500000, 3.250000".
        return String.format(Locale.CHINA, "%.6f, %.6f", lat, lon);
    }
}
