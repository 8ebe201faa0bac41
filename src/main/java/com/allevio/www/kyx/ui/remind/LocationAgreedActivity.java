/*
 * Sets up a place appointment from the user's saved location. initData shows the saved address and
 * loads the friends into a radio group. save copies the checked friend, the service id, the typed
 * name, the location and the leave-or-enter choice into public fields of LocationFencePresenter,
 * then calls createFence.
 */
package com.allevio.www.kyx.ui.remind;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.UserDataUtils;
import com.allevio.www.kyx.R;
import com.baidu.trace.model.LatLng;

import app.remind.LocationFencePresenter;

/**
 * A place appointment: the presenter makes a fence around the user's last saved location, named
 * as typed, watching the checked friend, then registers it with the server.
 */
public class LocationAgreedActivity extends BaseActivity<LocationFencePresenter> {

    public RadioGroup rgFriend;
    public RadioGroup rgType;
    public EditText etName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_agreed;
    }

    @Override
    public String getPageTitle() {
        return "设置位置约定";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public LocationFencePresenter createPresenter() {
        return new LocationFencePresenter(context);
    }

    @Override
    public void initData() {
        rgFriend = findViewById(R.id.rg_friend);
        rgType = findViewById(R.id.rg_type);
        etName = findViewById(R.id.et_name);
        // An empty saved address shows a placeholder text instead.
        String address = UserDataUtils.getUserLocAddress();
        ((TextView) findViewById(R.id.tv_address)).setText(TextUtils.isEmpty(address) ? "暂无位置" : address);
        CarePeoplePicker.load(context, rgFriend);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    public void save() {
        HomeBean.ListBean friend = CarePeoplePicker.getChecked(rgFriend);
        // The friend's trace entity is named by the friend's phone.
        presenter.watchedPerson = friend == null ? null : friend.getTel();
        // The stored trace service id, or 0 when none is saved.
        presenter.serviceId = SPUtils.getInstance().get("serviceId", 0L);
        presenter.fenceName = etName.getText().toString().trim();
        double lat = UserDataUtils.getUserLocLat();
        double lon = UserDataUtils.getUserLocLon();
        // Zero for both coordinates at once counts as no saved location, so null is passed.
        presenter.location = lat == 0 && lon == 0 ? null : new LatLng(lat, lon);
        // The reminder name and icon come from the same friend, so with nobody checked all three
        // friend values are null.
        presenter.remindName = friend == null ? null : friend.getName();
        // Any choice other than rb_leave, including no choice, counts as "in".
        presenter.remindType = rgType.getCheckedRadioButtonId() == R.id.rb_leave ? "out" : "in";
        presenter.remindIcon = friend == null ? null : friend.getImg();
        // Must run last, after every presenter field above is set.
        presenter.createFence();
    }
}
