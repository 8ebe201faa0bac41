/*
 * Shows the permanent account cancellation page, where a button opens a warning dialog and only
 * confirming that dialog starts any deletion. On confirm, a logged-in user triggers two things in
 * order: the presenter's refresh call, then a request to the Baidu trace service to delete the
 * entity named by the stored phone number. A user who is not logged in only gets a toast. The
 * dialog is built in initData, so the click handler relies on initData having run first.
 */
package com.allevio.www.kyx.ui.mine;

import butterknife.OnClick;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.entity.DeleteEntityRequest;
import com.baidu.trace.api.entity.DeleteEntityResponse;
import com.baidu.trace.api.entity.OnEntityListener;
import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.commonality.WeiZhiApp;

import app.update.ui.ConfirmDialog;
import app.account.DeleteAccountPresenter;

public class LogoffActivity extends BaseActivity<DeleteAccountPresenter> {

    /**
     * Created in initData and reused for every click, so the confirm listener is attached only
     * once.
     */
    public ConfirmDialog confirmDialog;

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    public String getPageTitle() {
        return "永久注销";
    }

    @Override
    public DeleteAccountPresenter createPresenter() {
        return new DeleteAccountPresenter(context);
    }

    @Override
    public void initData() {
        confirmDialog = new ConfirmDialog(context);
        confirmDialog.setOnConfirmListener(() -> {
            // Login is checked when the user confirms, not when the page opens, so a session that
            // ends while the dialog is showing still lands in the toast branch.
            if(ValidationUtils.isLogin()) {
                presenter.refresh();
                // The phone number comes from the "user_data_file" store and falls back to an
                // empty string when missing; that value is passed on unchanged as the entity name.
                String phone = SPUtils.getInstance("user_data_file").get("phone", "");
                deleteTraceEntity(phone);
            } else{
                DialogUtils.showShortToast(context,"您还未登录！");
            }
        });
    }

    private void deleteTraceEntity(String entityName){
        // A new trace client is built on each call, using the application instance rather than
        // this activity as its context.
        LBSTraceClient traceClient = new LBSTraceClient(WeiZhiApp.getInstance());
        // Read from the default preference store, not "user_data_file", with 0 as the fallback
        // when no service id was saved.
        long serviceId = SPUtils.getInstance().get("serviceId", 0L);
        // 删除实体对象
        DeleteEntityRequest deleteEntityRequest = new DeleteEntityRequest(
                android.R.attr.tag,
                serviceId,
                entityName
        );

        // The response goes only to the base listener's handler and is not examined here, so
        // success or failure is neither shown to the user nor acted on.
        traceClient.deleteEntity(deleteEntityRequest, new OnEntityListener() {
            @Override
            public void onDeleteEntityCallback(DeleteEntityResponse deleteEntityResponse) {
                super.onDeleteEntityCallback(deleteEntityResponse);
            }
        });
    }

    @OnClick(R.id.btn_logoff)
    public void onViewClicked() {
        confirmDialog.show("提示","注销账户后，您的设备信息、手机号码、会员信息、所有位置信息、好友信息及关联的所有信息都将被彻底删除。\n" +
                        "此操作为敏感操作，请到[设置]-[关于快易寻]确认系统版本为最新版。如遇注销失败，请手动升级至最新版然后重新注销；如您只需退出登录，请直接在设置中点击退出登录即可。",
                "确认注销");
    }
}
