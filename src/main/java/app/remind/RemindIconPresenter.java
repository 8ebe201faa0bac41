/*
 * Fetches the reminder icon choices and shows them in a refreshable list. Each pull calls
 * userRemindicon with this presenter as listener, and onSuccess hands the reply to the adapter
 * after the base handling.
 */
package app.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevio.frame.mylibrary.bean.RemindLogoBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

import java.util.List;

import refresh.RefreshCallback;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class RemindIconPresenter extends RefreshPresenter<DataView, List<RemindLogoBean>> {

    public RemindIconPresenter(Context context, MaterialSmoothRefreshLayout smoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, smoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void onSuccess(List<RemindLogoBean> data, String path, String message) {
        super.onSuccess(data, path, message);
        // Replaces rather than appends, so repeated pulls never duplicate icons in the list.
        adapter.setNewData(data);
    }

    @Override
    public void refresh() {
        bindRefresh(new RefreshCallback() {
            @Override
            public void onRefresh() {
                netClient.userRemindicon(context,RemindIconPresenter.this);
            }
        });
    }



}
