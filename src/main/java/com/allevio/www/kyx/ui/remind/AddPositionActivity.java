/*
 * Shows the user's place appointments and reloads them when asked. RemindAppointListPresenter
 * loads the list, and onDataLoaded replaces the adapter rows when the appointment-list path
 * answers. A "refresh_remind" user event starts a new load. The add button only opens
 * FirendsRailActivity.
 */
package com.allevio.www.kyx.ui.remind;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.PositionSingleAdapter;
import com.allevio.www.kyx.ui.FirendsRailActivity;

import java.util.ArrayList;
import java.util.List;

import app.project.lib.core.event.UserEvent;
import app.project.lib.core.util.NavigationUtils;
import app.remind.RemindAppointListPresenter;

/**
 * The place appointments; adding one goes through FirendsRailActivity, and the list reloads when
 * one is added ("refresh_remind").
 */
public class AddPositionActivity extends BaseActivity<RemindAppointListPresenter> {

    /**
     * Created together with the field, so createPresenter can hand it over before initData
     * attaches it to the list.
     */
    public PositionSingleAdapter adapter = new PositionSingleAdapter(new ArrayList<>());
    /**
     * The row acted on (AddPositionCallback reads it).
     */
    public int position;

    /**
     * Static accessors that let code holding this activity read the adapter and the stored row.
     */
    public static PositionSingleAdapter getAdapter(AddPositionActivity activity) {
        return activity.adapter;
    }

    public static int getPosition(AddPositionActivity activity) {
        return activity.position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_position;
    }

    @Override
    public String getPageTitle() {
        return "地点约定";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public RemindAppointListPresenter createPresenter() {
        // No refresh layout is passed. The list is looked up here, so the content view must
        // already be set when the presenter is created.
        return new RemindAppointListPresenter(context, null, findViewById(R.id.rv_position), adapter);
    }

    @Override
    public void initData() {
        RecyclerView rvPosition = findViewById(R.id.rv_position);
        rvPosition.setLayoutManager(new LinearLayoutManager(context));
        rvPosition.setAdapter(adapter);
        findViewById(R.id.btn_add).setOnClickListener(v -> NavigationUtils.startActivity(context, FirendsRailActivity.class));
        // Refresh runs only after the adapter is attached.
        presenter.refresh();
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        // The base class handles the answer first, and only the appointment-list path replaces all
        // rows with the received list.
        if ("index/getPointappointmentlist".equals(path)) {
            adapter.setNewData((List) data);
        }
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
