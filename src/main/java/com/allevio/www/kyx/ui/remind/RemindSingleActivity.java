/*
 * Lists and adds reminders of one tip type. getPageTitle reads the TwoTipsBean extra, and
 * createPresenter passes its name to RemindListPresenter as userName. initData sets up the list, a
 * 24-hour time picker and the friend picker. addRemind sends the checked friend's phone and the
 * chosen time through RemindAddPresenter, and the answer comes back in onDataLoaded or
 * onDataError, where PATH_ADD routes it to the reminder callbacks.
 */
package com.allevio.www.kyx.ui.remind;

import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.frame.mylibrary.bean.TwoTipsBean;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.RemindSingleAdapter;

import java.util.ArrayList;
import java.util.Locale;

import app.callback.remind.RemindSingleCallback;
import app.callback.remind.RemindSingleErrorCallback;
import app.project.lib.core.util.NavigationUtils;
import app.remind.RemindAddPresenter;
import app.remind.RemindListPresenter;

/**
 * The reminders of one type (the tip passed as extra "data"), each row with the tip's icon, and
 * a form that adds one for a friend at a time of day.
 */
public class RemindSingleActivity extends BaseActivity<RemindListPresenter> {

    /**
     * The request path that marks an answer as belonging to an add.
     */
    private static final String PATH_ADD = "index/adduserRemindList";
    /**
     * The icon index sent with a new reminder; the rows show the tip's icon anyway.
     */
    private static final int LOGO_STATE = 0;

    public TwoTipsBean tip;
    public RemindSingleAdapter adapter = new RemindSingleAdapter(new ArrayList<>());
    public RemindAddPresenter addPresenter;
    public RadioGroup rgFriend;
    public TimePicker tpTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_single;
    }

    @Override
    public String getPageTitle() {
        // tip is set here and read later by createPresenter and initData. A missing extra makes
        // getName throw.
        tip = (TwoTipsBean) getIntent().getSerializableExtra(NavigationUtils.EXTRA_DATA);
        return tip.getName();
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public RemindListPresenter createPresenter() {
        // The list is looked up before initData runs, so the content view must already be set.
        RemindListPresenter listPresenter = new RemindListPresenter(context, null, findViewById(R.id.rv_remind), adapter);
        listPresenter.userName = tip.getName();
        return listPresenter;
    }

    @Override
    public void initData() {
        RecyclerView rvRemind = findViewById(R.id.rv_remind);
        rvRemind.setLayoutManager(new LinearLayoutManager(context));
        rvRemind.setAdapter(adapter);
        adapter.setIconUrl(tip.getIcon());
        rgFriend = findViewById(R.id.rg_friend);
        tpTime = findViewById(R.id.tp_time);
        // A 24-hour view gives hours 0 to 23, which fits the %02d:%02d format directly.
        tpTime.setIs24HourView(true);
        CarePeoplePicker.load(context, rgFriend);
        addPresenter = new RemindAddPresenter(context);
        findViewById(R.id.btn_add).setOnClickListener(v -> addRemind());
        presenter.refresh();
    }

    /**
     * No friend checked sends an empty friend; the server refuses it.
     */
    public void addRemind() {
        HomeBean.ListBean friend = CarePeoplePicker.getChecked(rgFriend);
        // For example, hour 8 and minute 5 become "08:05", and a fixed locale keeps the digits the
        // same.
        String time = String.format(Locale.CHINA, "%02d:%02d", tpTime.getCurrentHour(), tpTime.getCurrentMinute());
        showLoading();
        // The friend is identified by phone, and the tip name names the reminder.
        addPresenter.addUserRemind(friend == null ? "" : friend.getTel(), LOGO_STATE, time, tip.getName());
    }

    /**
     * The add answer comes through RemindAddPresenter; RemindSingleCallback toasts and closes.
     */
    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        // Only add answers go to RemindSingleCallback, which gets null data because none is
        // needed.
        if (PATH_ADD.equals(path)) {
            new RemindSingleCallback(this).onSuccess(null, path, msg);
        }
    }

    @Override
    public void onDataError(String path, String msg) {
        // Add errors are handled only by the error callback and skip the base handling, while
        // other paths still reach it.
        if (PATH_ADD.equals(path)) {
            new RemindSingleErrorCallback(this).onError(path, msg);
            return;
        }
        super.onDataError(path, msg);
    }
}
