/*
 * Creates a circular fence around a chosen place for a watched person through the tracking SDK,
 * then records a location reminder on the app server for it. The caller fills the public fields
 * and calls createFence; the SDK answers in fenceListener, whose success path stores fenceId and
 * calls addAppointment, and the server reply lands in onSuccess, which closes the flow, or
 * onError, which deletes the fence just made. One progress dialog spans the whole chain and each
 * end of it dismisses the dialog.
 */
package app.remind;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.fence.AddMonitoredPersonResponse;
import com.baidu.trace.api.fence.CircleFence;
import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceRequest;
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
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.LogUtils;
import com.allevio.www.kyx.commonality.WeiZhiApp;
import com.allevio.www.kyx.ui.remind.LocationAgreedActivity;

import app.base.DataView;
import lib.base.RefreshPresenter;
import lib.event.RxEventBus;
import lib.navigation.AppActivityManager;

import java.util.ArrayList;
import java.util.List;

public class LocationFencePresenter extends RefreshPresenter<DataView, Void> {
    /**
     * Id of the last fence created successfully; stays 0 until then and is what onError deletes.
     */
    public long fenceId;
    //围栏名称
    public String fenceName;
    //围栏半径
    public double radius = 500;
    //纠偏阈值
    public int denoise = 200;
    //围栏中心点,
    public LatLng location;
    //百度轨迹服务
    public long serviceId;
    //监控对象
    public String watchedPerson;
    /**
     * Created only in createFence. The listener callbacks, onSuccess and onError dismiss it, so
     * they assume createFence has run first.
     */
    public ProgressDialog progressDialog;
    //坐标系
    public CoordType coordType = CoordType.bd09ll;

    /**
     * The three remind fields go to the server with fenceName and fenceId when the appointment is
     * added.
     */
    public String remindName;
    public String remindType;
    public String remindIcon;

    public LocationFencePresenter(Context context) {
        super(context);
    }

    /**
     * Of these callbacks, create drives the flow, delete logs its result, and list and
     * monitored-status close progressDialog when done; the rest change nothing.
     */
    public OnFenceListener fenceListener = new OnFenceListener() {

        @Override
        public void onCreateFenceCallback(CreateFenceResponse response) {

            // A nonzero status means creation failed. In that case the service's message is shown,
            // no appointment is sent and fenceId keeps its previous value.
            if (response.getStatus() != 0) {
                progressDialog.dismiss();
                DialogUtils.showShortToast(context, response.getMessage());
                return;
            }
            response.getTag();
            response.getDistrict();
            //围栏id
            fenceId= (response.getFenceId());
            //围栏类别
            response.getFenceShape();
            response.getFenceType();

            // The dialog stays up here because the appointment request still has to finish;
            // onSuccess or onError closes it.
            addAppointment(fenceId);
        }

        @Override
        public void onUpdateFenceCallback(UpdateFenceResponse response) {

        }

        @Override
        public void onDeleteFenceCallback(DeleteFenceResponse response) {
            response.getFenceIds();
            LogUtils.v("onDeleteFence--->", response.toString() + "");
        }

        @Override
        public void onFenceListCallback(FenceListResponse response) {

            response.getSize();
            List<FenceInfo> fenceInfos = response.getFenceInfos();

            for (FenceInfo fenceInfo : fenceInfos) {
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
            progressDialog.dismiss();
        }

        @Override
        public void onMonitoredStatusCallback(MonitoredStatusResponse response) {
            List<MonitoredStatusInfo> monitoredStatusInfos = response.getMonitoredStatusInfos();

            for (MonitoredStatusInfo monitoredStatusInfo : monitoredStatusInfos) {
                monitoredStatusInfo.getFenceId();
                //     unknown : 未知，表示该用户当前位置还未获取
                //       in : 在围栏内，表示该用户在围栏中
                //       out : 在围栏外，表示该用户在围栏外
                MonitoredStatus monitoredStatus = monitoredStatusInfo.getMonitoredStatus();
                switch (monitoredStatus) {
                    case unknown:

                        break;
                    case in:

                        break;
                    case out:

                        break;
                }
            }

            progressDialog.dismiss();
        }

        @Override
        public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse response) {

        }

        @Override
        public void onHistoryAlarmCallback(HistoryAlarmResponse response) {
            List<FenceAlarmInfo> fenceAlarmInfos = response.getFenceAlarmInfos();
        }

        @Override
        public void onAddMonitoredPersonCallback(AddMonitoredPersonResponse response) {

        }

        @Override
        public void onDeleteMonitoredPersonCallback(DeleteMonitoredPersonResponse response) {

        }

        @Override
        public void onListMonitoredPersonCallback(ListMonitoredPersonResponse response) {

        }
    };
    /**
     * Built per presenter from the application context; createFence and deleteFence both send
     * through it.
     */
    public LBSTraceClient traceClient = new LBSTraceClient(WeiZhiApp.getContext());

    public void createFence() {
        // Inputs are checked in this order and the first missing one is reported alone, before any
        // dialog or request; an empty fenceName with no location only prompts for the name.
        if (TextUtils.isEmpty(watchedPerson)) {
            DialogUtils.showShortToast(context, "请选择关心的人！");
            return;
        }

        // serviceId is a long that starts at 0, so a value never set is refused here.
        if (serviceId == 0) {
            DialogUtils.showShortToast(context, "服务号不存在！");
            return;
        }

        if (TextUtils.isEmpty(fenceName)) {
            DialogUtils.showShortToast(context, "请输入围栏名称！");
            return;
        }

        if (location == null) {
            DialogUtils.showShortToast(context, "请选择地址！");
            return;
        }

        // Builds a server-side circle fence of the given radius (500 by default) around location,
        // with denoise 200 and bd09ll coordinates unless the fields were changed; the platform
        // constant android.R.attr.tag serves as the request tag.
        CreateFenceRequest createFenceRequest = CreateFenceRequest.buildServerCircleRequest(android.R.attr.tag, serviceId, fenceName, watchedPerson,
                location, radius, denoise, coordType);
        progressDialog = DialogUtils.createProgressDialog(context, "正在创建中...");
        progressDialog.show();
        // The outcome arrives in onCreateFenceCallback of fenceListener.
        traceClient.createFence(createFenceRequest, fenceListener);
    }

    @Override
    public void onError(String method, String msg) {
        super.onError(method, msg);
        progressDialog.dismiss();
        // A failed appointment removes the fence made for it, so the SDK is not left with a fence
        // the server has no record of.
        deleteFence(fenceId);
    }

    public void deleteFence(long fenceId) {
        // The request reuses the current serviceId and watchedPerson, so they should not change
        // between creating and deleting a fence.
        List<Long> fenceIds = new ArrayList<>();
        fenceIds.add(fenceId);
        //monitoredPerson 监控对象
        DeleteFenceRequest deleteFenceRequest = DeleteFenceRequest.buildServerRequest(android.R.attr.tag, serviceId, watchedPerson, fenceIds);
        // The outcome is only logged in onDeleteFenceCallback.
        traceClient.deleteFence(deleteFenceRequest, fenceListener);

    }

    public void addAppointment(long fenceId) {
        // This presenter is the callback, so the reply reaches onSuccess or onError below.
        netClient.addPointAppointment(context, this, remindName, fenceName, remindType, remindIcon, fenceId);
    }

    @Override
    public void onSuccess(Void data, String method, String msg) {
        super.onSuccess(data, method, msg);
        // Dismisses the dialog, tells the reminder list to refresh, shows the server message and
        // then closes LocationAgreedActivity.
        progressDialog.dismiss();
        RxEventBus.post("refresh_remind");
        DialogUtils.showShortToast(context, msg);
        AppActivityManager.getInstance().finishActivity(LocationAgreedActivity.class);
    }
}
