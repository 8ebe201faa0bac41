/*
 * Listens to fence events from the tracking SDK and turns them into user feedback: a toast when a
 * fence is created, a dialog and list rows for each monitored-status reply, and log lines for
 * fence lists, alarms and monitored persons. fenceListener holds these callbacks and traceClient
 * is the SDK client built from the application context; a fence request on traceClient that passes
 * fenceListener reports back here. Pull-to-refresh is bound without a request.
 */
package app.remind;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.fence.AddMonitoredPersonResponse;
import com.baidu.trace.api.fence.CircleFence;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.DeleteMonitoredPersonResponse;
import com.baidu.trace.api.fence.FenceAlarmInfo;
import com.baidu.trace.api.fence.FenceInfo;
import com.baidu.trace.api.fence.FenceListResponse;
import com.baidu.trace.api.fence.HistoryAlarmResponse;
import com.baidu.trace.api.fence.ListMonitoredPersonResponse;
import com.baidu.trace.api.fence.MonitoredStatus;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusInfo;
import com.baidu.trace.api.fence.MonitoredStatusResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.fence.UpdateFenceResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevio.frame.mylibrary.bean.TwoTipsBean;
import com.allevio.frame.mylibrary.bean.UserBean;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.LogUtils;
import com.allevio.www.kyx.commonality.WeiZhiApp;

import app.base.DataView;
import lib.base.RefreshPresenter;
import refresh.RefreshCallback;

import java.util.List;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class FenceMonitorPresenter extends RefreshPresenter<DataView, UserBean> {

    public FenceMonitorPresenter(Context context, MaterialSmoothRefreshLayout smoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, smoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void refresh() {
        // The callback body is empty, so a refresh gesture issues no request from this presenter.
        bindRefresh(new RefreshCallback() {
            @Override
            public void onRefresh() {

            }
        });
    }


    /**
     * Each callback receives one SDK response; the update, add-person and delete-person callbacks
     * do nothing.
     */
    public OnFenceListener fenceListener = new OnFenceListener() {

        @Override
        public void onCreateFenceCallback(CreateFenceResponse response) {

            // A nonzero status stops here with no toast or log; status 0 goes on to log the new
            // fence id and confirm.
            if (response.getStatus() != 0) {
                return;
            }
            response.getTag();
            response.getDistrict();
            //围栏id
            response.getFenceId();
            //围栏类别
            response.getFenceShape();
            response.getFenceType();
            LogUtils.v("onCreateFence--->", response.getFenceId() + "---<>");
            DialogUtils.showShortToast(context, "创建成功");
        }

        @Override
        public void onUpdateFenceCallback(UpdateFenceResponse response) {

        }

        @Override
        public void onDeleteFenceCallback(DeleteFenceResponse response) {
            response.getFenceIds();
        }

        @Override
        public void onFenceListCallback(FenceListResponse response) {

            response.getSize();
            List<FenceInfo> fenceInfos = response.getFenceInfos();

            // Logs every fence, then branches on its shape to read that shape's own data; shapes
            // other than the four listed fall to default.
            for (FenceInfo fenceInfo : fenceInfos) {
                LogUtils.v("onCreateFence--->", fenceInfo.toString() + "---<>");
                switch (fenceInfo.getFenceShape()) {
                    case circle:
                        CircleFence circleFence = fenceInfo.getCircleFence();
                        circleFence.getFenceId();
                        circleFence.getCenter();
                        circleFence.getRadius();
                        circleFence.getDenoise();
                        circleFence.getMonitoredPerson();

                        break;
                    case polygon:
                        fenceInfo.getPolygonFence().getVertexes();

                        break;
                    case polyline:
                        fenceInfo.getPolylineFence().getVertexes();

                        break;
                    case district:
                        fenceInfo.getDistrictFence().getDistrict();

                        break;
                    default:

                        break;
                }
            }

        }

        @Override
        public void onMonitoredStatusCallback(MonitoredStatusResponse response) {

            // Shows the raw response text; the dialog's button handler is empty and takes no
            // further action.
            DialogUtils.showHintDialog(context, response.toString(), (di, i) -> {

            });

            List<MonitoredStatusInfo> monitoredStatusInfos = response.getMonitoredStatusInfos();
            LogUtils.v("onHistoryAlarm--->", response.toString());
            for (MonitoredStatusInfo monitoredStatusInfo : monitoredStatusInfos) {
                // One blank TwoTipsBean row is appended per status entry, so a reply with three
                // entries adds three rows to whatever the list already holds.
                adapter.addData(new TwoTipsBean());
                monitoredStatusInfo.getFenceId();
                //     unknown : 未知，表示该用户当前位置还未获取
                //       in : 在围栏内，表示该用户在围栏中
                //       out : 在围栏外，表示该用户在围栏外
                MonitoredStatus monitoredStatus = monitoredStatusInfo.getMonitoredStatus();
                // Logs a fixed marker per status; a value outside the three cases logs nothing.
                switch (monitoredStatus) {
                    case unknown:
                        LogUtils.v("onHistoryAlarm--->", "77777777777777");
                        break;
                    case in:
                        LogUtils.v("onHistoryAlarm--->", "555555555555");
                        break;
                    case out:
                        LogUtils.v("onHistoryAlarm--->", "6666666666666666");
                        break;
                }
            }

        }

        @Override
        public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {
            // Location-based status replies are only logged.
            LogUtils.v("onHistoryAlarm--->", "33333333333");
            LogUtils.v("onHistoryAlarm--->", response.toString());
        }

        @Override
        public void onHistoryAlarmCallback(HistoryAlarmResponse response) {
            // Logs a marker, the whole alarm list, then each alarm on its own line.
            LogUtils.v("onHistoryAlarm--->", "111111111111111111111");
            List<FenceAlarmInfo> fenceAlarmInfos = response.getFenceAlarmInfos();
            LogUtils.v("onHistoryAlarm--->", fenceAlarmInfos.toString());
            for (FenceAlarmInfo fenceAlarmInfo : fenceAlarmInfos) {
                LogUtils.v("onHistoryAlarm--->", fenceAlarmInfo.toString());
            }
        }

        @Override
        public void onAddMonitoredPersonCallback(AddMonitoredPersonResponse response) {

        }

        @Override
        public void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse response) {

        }

        @Override
        public void onListMonitoredPersonCallback(ListMonitoredPersonResponse response) {
            // Monitored-person list replies are only logged.
            LogUtils.v("onHistoryAlarm--->", "22222222222");
            LogUtils.v("onHistoryAlarm--->", response.toString());
        }
    };
    /**
     * Built once per presenter from the application context rather than the screen's context.
     */
    public LBSTraceClient traceClient = new LBSTraceClient(WeiZhiApp.getContext());


}
