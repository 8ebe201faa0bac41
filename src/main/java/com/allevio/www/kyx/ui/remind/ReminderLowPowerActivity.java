/*
 * Lists low-battery reminders. PowerAlarmListPresenter fills the shared adapter, the add button
 * opens ReminderPowerAddActivity, and a "refresh_remind" user event reloads the list.
 */
package com.allevio.www.kyx.ui.remind;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.PowerReminderAdapter;

import java.util.ArrayList;

import app.project.lib.core.event.UserEvent;
import app.project.lib.core.util.NavigationUtils;
import app.remind.PowerAlarmListPresenter;

/**
 * The low-battery reminders; reloads when one is added ("refresh_remind").
 */
public class ReminderLowPowerActivity extends BaseActivity<PowerAlarmListPresenter> {

    /**
     * Created together with the field, so it exists when createPresenter hands it over.
     */
    public PowerReminderAdapter adapter = new PowerReminderAdapter(new ArrayList<>());

    @Override
    public int getLayoutId() {
        return R.layout.activity_reminder_low_power;
    }

    @Override
    public String getPageTitle() {
        return "低电量提醒";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public PowerAlarmListPresenter createPresenter() {
        // No refresh layout is passed, and the list is looked up directly, so the content view
        // must already be set.
        return new PowerAlarmListPresenter(context, null, findViewById(R.id.rv_power), adapter);
    }

    @Override
    public void initData() {
        RecyclerView rvPower = findViewById(R.id.rv_power);
        rvPower.setLayoutManager(new LinearLayoutManager(context));
        rvPower.setAdapter(adapter);
        findViewById(R.id.btn_add).setOnClickListener(v -> NavigationUtils.startActivity(context, ReminderPowerAddActivity.class));
        // The first load starts only after the adapter is attached.
        presenter.refresh();
    }

    @Override
    public void onUserEvent(UserEvent event) {
        super.onUserEvent(event);
        // Other event types get only the base handling.
        if ("refresh_remind".equals(event.getType())) {
            presenter.refresh();
        }
    }
}
