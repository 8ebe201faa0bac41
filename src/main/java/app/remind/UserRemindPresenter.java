/*
 * Requests the reminder list for userName on each pull of the refresh layout. With no onSuccess of
 * its own, the reply goes only through the base presenter, and the adapter is not filled here.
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

public class UserRemindPresenter extends RefreshPresenter<DataView, List<RemindBean>> {

    public String userName;

    public UserRemindPresenter(Context context, MaterialSmoothRefreshLayout smoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, smoothRefreshLayout, recyclerView, adapter);
    }

    /**
     * Reads the field at call time, so the request uses whatever userName holds when the pull
     * happens.
     */
    public static String getUserName(UserRemindPresenter presenter) {
        return presenter.userName;
    }

    @Override
    public void refresh() {
        bindRefresh(new RefreshCallback() {
            @Override
            public void onRefresh() {
                netClient.getuserRemindList(context,UserRemindPresenter.this,getUserName(UserRemindPresenter.this));
            }
        });
    }
}
