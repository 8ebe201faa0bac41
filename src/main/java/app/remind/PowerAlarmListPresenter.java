/*
 * Loads the power alarm list into a refreshable RecyclerView. refresh registers a pull callback
 * that asks the network client for the list, and the reply comes back to onSuccess because this
 * presenter is passed as the listener.
 */
package app.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevio.frame.mylibrary.bean.PositionAppointBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

import java.util.List;

import refresh.RefreshCallback;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class PowerAlarmListPresenter  extends RefreshPresenter<DataView, List<PositionAppointBean>> {


    public PowerAlarmListPresenter(Context context, MaterialSmoothRefreshLayout smoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, smoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void onSuccess(List<PositionAppointBean> data, String path, String message) {
        super.onSuccess(data, path, message);
        // setNewData replaces the whole list, so each refresh shows only the latest reply and
        // never duplicates rows.
        adapter.setNewData(data);
    }

    @Override
    public void refresh() {
        bindRefresh(new RefreshCallback() {
            @Override
            public void onRefresh() {
                netClient.getPowerAlarmList(context,PowerAlarmListPresenter.this);
            }
        });
    }



}
