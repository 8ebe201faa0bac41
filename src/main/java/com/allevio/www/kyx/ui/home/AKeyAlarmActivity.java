/*
 * Runs the one-key alarm screen, which sends an alarm request and keeps a list of alarm contacts.
 * initData attaches contactsAdapter to the RecyclerView and builds the contact picker and the
 * delete confirmation dialog, then asks the presenter to load contacts. The loaded AkeyAlarmBean
 * comes back through onDataLoaded and replaces the adapter's rows. Deleting is split across two
 * listeners that share selectedPosition: the item child click stores the row position, and the
 * confirm listener later reads it. Both buttons act only after ValidationUtils.isMemberToJump
 * returns true.
 */
package com.allevio.www.kyx.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.bean.AkeyAlarmBean;
import com.allevio.frame.mylibrary.decoration.DividerItemDecoration;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.ContactsAdapter;

import app.update.ui.ConfirmDialog;
import app.modules.feature.main.presenter.home.AKeyAlarmPresenter;
import app.callback.alarm.AlarmSendCallback;
import app.callback.alarm.AlarmSendErrorCallback;
import app.modules.feature.main.dialog.ContactPickerDialog;

import java.util.ArrayList;

/**
 * description: 一键报警
 */
public class AKeyAlarmActivity extends BaseActivity<AKeyAlarmPresenter> {
    @BindView(R.id.rv_name)
    public RecyclerView rv_name;
    /**
     * Starts with an empty list. onDataLoaded replaces its contents with the list the presenter
     * loads.
     */
    public ContactsAdapter contactsAdapter = new ContactsAdapter(new ArrayList<AkeyAlarmBean.ListBean>());

    /**
     * Null until initData builds it. The btn_contacts branch of onViewClicked calls show() on it,
     * so initData must have run before that button is usable.
     */
    public ContactPickerDialog contactPicker;

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_key_alarm;
    }

    @Override
    public String getPageTitle() {
        return "一键报警";
    }

    @OnClick({R.id.btn_alarm, R.id.btn_contacts})
    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        switch (v.getId()) {
            case R.id.btn_alarm:
                // The alarm request is sent only when this check returns true. On success the
                // toast shows the msg string that the callback receives, not a fixed text.
                if (ValidationUtils.isMemberToJump(context)) {
                    OkGoUtils.getInstance().sendAlarm(context, new NetSimpleCallBack<Void>() {
                        @Override
                        public void onSuccess(Void data, String code, String msg) {
                            DialogUtils.showShortToast(context, msg);
                        }
                    });
                }
                break;
            case R.id.btn_contacts:
                // This uses the same gate as the alarm button. The picker only opens for a context
                // that passes isMemberToJump.
                if (ValidationUtils.isMemberToJump(context)) {
                    // 弹出选择联系人
                    contactPicker.show();
                }
                break;
        }
    }

    /**
     * Built in initData. Its confirm listener deletes the contact at selectedPosition.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Written by the item child click listener and read by the confirm listener. It holds the
     * adapter position of the row that is waiting for delete confirmation.
     */
    public int selectedPosition;

    @Override
    public void initData() {
        rv_name.setLayoutManager(new LinearLayoutManager(context));
        rv_name.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv_name.setAdapter(contactsAdapter);
        // The adapter shows this view in place of rows while its data list is empty, for example
        // before onDataLoaded runs or after the last contact is removed.
        contactsAdapter.setEmptyView(createEmptyView());

        // 构造联系人选择对话框
        contactPicker = new ContactPickerDialog(context);
        // 回调 新增结果
        contactPicker.setOnContactSelectedListener((name, phone) ->
                OkGoUtils.getInstance().addAlarmUser(context, new AlarmSendCallback(AKeyAlarmActivity.this),
                        name, phone));

        confirmDialog = new ConfirmDialog(context);
        // The contact id is read at selectedPosition before the row is removed. If remove ran
        // first, get(selectedPosition) would return the next row's id, or go out of range when the
        // last row was removed. The row is dropped from the adapter right after the request is
        // started.
        confirmDialog.setOnConfirmListener(() -> {
            // 删除
            OkGoUtils.getInstance().delAlarmUser(context, new AlarmSendErrorCallback(AKeyAlarmActivity.this),
                    contactsAdapter.getData().get(selectedPosition).getId());
            contactsAdapter.remove(selectedPosition);
        });

        // A child click on any row stores that row's position and opens the confirmation. Nothing
        // is deleted until the user confirms.
        contactsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectedPosition = position;
            confirmDialog.show("确认删除该联系人？");
        });

        // 加载列表
        presenter.loadContacts();
    }

    /**
     * The RecyclerView's parent supplies layout params, and attachToRoot is false, so the adapter
     * decides where the view is placed.
     */
    private View createEmptyView() {
        return getLayoutInflater().inflate(R.layout.empty_no_contacts, (ViewGroup) rv_name.getParent(), false);
    }

    @Override
    public AKeyAlarmPresenter createPresenter() {
        return new AKeyAlarmPresenter(context);
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        // Assumes every onDataLoaded result here is an AkeyAlarmBean. Any other type throws
        // ClassCastException.
        AkeyAlarmBean bean = (AkeyAlarmBean) data;
        // setNewData replaces the whole list rather than appending to it. A second load therefore
        // shows only the latest contacts.
        contactsAdapter.setNewData(bean.getList());
    }

}
