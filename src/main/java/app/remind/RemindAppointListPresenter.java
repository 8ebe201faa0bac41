/*
 * Loads the list of location reminders into a refreshable list; results arrive as a List of
 * PositionAppointBean and are handled by the inherited code.
 */
package app.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevio.frame.mylibrary.bean.PositionAppointBean;

import app.base.DataView;
import lib.base.RefreshPresenter;
import refresh.RefreshCallback;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class RemindAppointListPresenter extends RefreshPresenter<DataView,  List<PositionAppointBean>> {
    public RemindAppointListPresenter(Context context, MaterialSmoothRefreshLayout smoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, smoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void refresh() {
        bindRefresh(new RefreshCallback() {
            @Override
            public void onRefresh() {
                // Inside the anonymous callback, plain this would be the RefreshCallback, so the
                // outer presenter is named to receive the reply.
                netClient.getPointappointmentlist(context,RemindAppointListPresenter.this);
            }
        });
    }
}
