/*
 * Shows the reminders for one user in a refreshable list. The pull callback requests them by
 * userName, and onSuccess puts the reply into the adapter, replacing what was there.
 */
package app.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevio.frame.mylibrary.bean.RemindBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

import java.util.List;

import refresh.RefreshCallback;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class RemindListPresenter  extends RefreshPresenter<DataView, List<RemindBean>> {

    /**
     * Read each time a refresh fires, not when it is bound, so it must be set before the first
     * pull, and a new value applies from the next one.
     */
    public String userName;

    public RemindListPresenter(Context context, MaterialSmoothRefreshLayout smoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, smoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void onSuccess(List<RemindBean> data, String path, String message) {
        super.onSuccess(data, path, message);
        adapter.setNewData(data);
    }

    @Override
    public void refresh() {
        bindRefresh(new RefreshCallback() {
            @Override
            public void onRefresh() {
                netClient.getuserRemindList(context,RemindListPresenter.this,userName);
            }
        });
    }


}
