/*
 * Pages through the user's invite messages and lets the user accept one: tapping an item child
 * opens a confirm dialog, and confirming sends the accept request whose reply goes to
 * AcceptInviteCallback. List pages come back through onSuccess.
 */
package app.invite;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.allevio.frame.mylibrary.bean.MsgBean;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.www.kyx.adapter.MsgAdapter;

import app.base.DataView;
import lib.base.RefreshPresenter;
import app.update.ui.ConfirmDialog;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class InviteListPresenter extends RefreshPresenter<DataView, MsgBean> {


    public ConfirmDialog confirmDialog;
    /**
     * Adapter position of the last tapped row; read when the dialog is confirmed and again when
     * the accept reply arrives.
     */
    public int selectedPosition;

    public InviteListPresenter(Context context, MaterialSmoothRefreshLayout smoothRefreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        super(context, smoothRefreshLayout, recyclerView, adapter);
    }

    @Override
    public void refresh() {
        confirmDialog = new ConfirmDialog(context);
        // The item id is read when the user confirms, not when refresh runs, so it follows the
        // latest selectedPosition.
        confirmDialog.setOnConfirmListener(() -> OkGoUtils.getInstance().acceptInviteFriend(context, new AcceptInviteCallback(this),
                ((MsgAdapter) adapter).getData().get(selectedPosition).getId()));

        // pageIndex is read inside the lambda, so each call uses its value at that moment.
        bindRefresh(() -> netClient.getAlarmList(context, this,
                "normal",
                pageIndex));

        adapter.setOnItemChildClickListener((_adapter, view, position) -> {
            selectedPosition = position;
            //询问是否同意邀请，
            confirmDialog.show("提示", "同意好友邀请将双方共享位置，您也可以随时解除关系！是否同意接受邀请？", "同意");
        });

    }

    @Override
    public void onSuccess(MsgBean data, String method, String msg) {
        super.onSuccess(data, method, msg);
        handleListData(data.getList(), data.getLastepage());
    }


}
