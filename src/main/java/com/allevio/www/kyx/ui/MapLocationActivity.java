/*
 * Map hub screen with a back button and three entries: open the main screen, open the add-position
 * screen, or open a web page for marking a point on the map. initData takes the user id from the
 * launching intent. The marking entry combines that id with the last saved coordinates into a
 * query URL. MapLocationActivity_ViewBinding routes clicks on these views to onViewClicked, which
 * picks the action by view id.
 */
package com.allevio.www.kyx.ui;

import android.view.View;

import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.MainActivity;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.ui.remind.AddPositionActivity;

import app.project.lib.core.util.NavigationUtils;
import app.map.MapLocationPresenter;

public class MapLocationActivity extends BaseActivity<MapLocationPresenter> {


    @Override
    public MapLocationPresenter createPresenter() {
        return new MapLocationPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_location;
    }

    @Override
    public String getPageTitle() {
        return null;
    }


    @Override
    public void initData() {
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }


    @Override
    @OnClick({R.id.backImg,R.id.myPositionLayout,R.id.firendsLayout,R.id.biaodianLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.myPositionLayout:
                NavigationUtils.startActivity(context, MainActivity.class);
                break;
            case R.id.firendsLayout:
                NavigationUtils.startActivity(context, AddPositionActivity.class);
                break;
            case R.id.biaodianLayout:
                // Coordinates come from the "user_loc_file" preferences. If none were saved, both
                // fall back to 0.0, so the page gets lng=0.0&lat=0.0.
                double lat= SPUtils.getInstance("user_loc_file").get("user_loc_lat",0.0D);
                double lon= SPUtils.getInstance("user_loc_file").get("user_loc_lon",0.0D);
                String url=buildMapUrl(lon,lat,uid);
                NavigationUtils.startWebActivity(context,"地图标点",url);

                break;
        }
    }

    /**
     * Null when the launching intent has no "uid" extra. In that case StringBuffer appends the
     * text null, and the URL ends with uid=null.
     */
    public String uid;
    public String buildMapUrl(double lon,double lat,String uid) {


        StringBuffer buffer=new StringBuffer();
        // Longitude comes first in the query, and the caller must pass it first as well. For lon
        // 116.4, lat 39.9 and uid "42", the text after the base URL is lng=116.4&lat=39.9&uid=42.
        buffer.append(HttpCode.URL_MAP_BIAODIAN).append("lng=").append(lon).append("&").append("lat=").append(lat).append("&").append("uid=").append(uid);
        return buffer.toString();

    }


}
