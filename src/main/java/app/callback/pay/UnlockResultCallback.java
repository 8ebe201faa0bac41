/*
 * Handles the server's answer on whether an unlock payment went through. On success it closes the
 * progress dialog, shows a toast, records level "1" in SPUtils and closes UnlockFunctionActivity
 * through AppActivityManager. On failure it clears the stored pay beans and closes the dialog.
 */
package app.callback.pay;

import com.allevio.frame.mylibrary.bean.PayBean;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;

import lib.navigation.AppActivityManager;

public class UnlockResultCallback extends NetSimpleCallBack<Void> {
    public final UnlockFunctionActivity activity;
    public UnlockResultCallback(UnlockFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid, String s, String message) {
        UnlockFunctionActivity.getProgressDialog(activity).dismiss();
        DialogUtils.showLongToast(UnlockFunctionActivity.getHostContext(activity), "开通成功");
        SPUtils.getInstance().put("level", "1");
        AppActivityManager.getInstance().finishActivity(UnlockFunctionActivity.class);
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        // Both beans are cleared, so later reads of the activity's fs-pay and mini-program beans
        // find nothing left from the failed order.
        UnlockFunctionActivity.setFsPayBean(activity, (PayBean.FspayBean) null);
        UnlockFunctionActivity.setMinPayWeixinBean(activity, null);
        UnlockFunctionActivity.getProgressDialog(activity).dismiss();
    }
}
