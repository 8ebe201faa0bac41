/*
 * Builds a low-battery reminder from two radio groups. initData loads the friends into one, and
 * the save button sends the checked friend's phone and the checked level's text to
 * PowerAlarmAddPresenter.
 */
package com.allevio.www.kyx.ui.remind;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.www.kyx.R;

import app.remind.PowerAlarmAddPresenter;

/**
 * A low-battery reminder: a friend and a battery level ("20%"); the presenter checks both.
 */
public class ReminderPowerAddActivity extends BaseActivity<PowerAlarmAddPresenter> {

    public RadioGroup rgFriend;
    public RadioGroup rgPower;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reminder_power_add;
    }

    @Override
    public String getPageTitle() {
        return "添加低电量提醒";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public PowerAlarmAddPresenter createPresenter() {
        return new PowerAlarmAddPresenter(context);
    }

    @Override
    public void initData() {
        rgFriend = findViewById(R.id.rg_friend);
        rgPower = findViewById(R.id.rg_power);
        CarePeoplePicker.load(context, rgFriend);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            HomeBean.ListBean friend = CarePeoplePicker.getChecked(rgFriend);
            // The level is read from the checked button's visible text, so that text is the value
            // sent.
            RadioButton power = findViewById(rgPower.getCheckedRadioButtonId());
            // An unchecked group sends an empty string rather than null.
            presenter.addPowerAlarm(friend == null ? "" : friend.getTel(), power == null ? "" : power.getText().toString());
        });
    }
}
