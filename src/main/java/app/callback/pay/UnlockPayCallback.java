/*
 * Turns the server's pay order into a payment action on the unlock screen. The fs-pay bean, the
 * mini-program bean and the Alipay H5 URL from the response are first stored on the activity, and
 * the branches read them back from there. For "weixin", mini-program pay comes first, then the
 * fs-pay web page, then plain WeChat pay. Every other pay type goes to Alipay, either through its
 * SDK or through an H5 page.
 */
package app.callback.pay;

import android.text.TextUtils;

import com.allevio.frame.mylibrary.bean.PayBean;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;

import lib.navigation.AppActivityManager;
import app.project.lib.core.util.NavigationUtils;

public class UnlockPayCallback extends NetSimpleCallBack<PayBean> {
    public final String payType;
    public final UnlockFunctionActivity activity;

    public UnlockPayCallback(UnlockFunctionActivity activity, String payType) {
        this.activity = activity;
        this.payType = payType;
    }
    @Override
    public void onSuccess(PayBean payBean, String s, String m) {

        //获取fs支付bean
        if(payBean == null) {
            // A null body stops here and leaves the beans already stored on the activity
            // unchanged.
            return;
        }
        UnlockFunctionActivity.setFsPayBean(activity, payBean.getFspay());

        UnlockFunctionActivity.setMinPayWeixinBean(activity, payBean.getMinpayweixin());

        //获取支付宝h5Url
        UnlockFunctionActivity.setOrderId(activity, payBean.getAliPayInfoH5());
        // The order id set just above holds the Alipay H5 URL, and the else branch tests it. Any
        // payType other than exactly "weixin" is treated as Alipay.
        if (payType.equals("weixin")) {
            if (UnlockFunctionActivity.getMinPayWeixinBean(activity) != null) {

                UnlockFunctionActivity.getDialogHelper(activity).weixinMiniPay(UnlockFunctionActivity.getMinPayWeixinBean(activity).getWeixinminiid(), UnlockFunctionActivity.getMinPayWeixinBean(activity).getPaystring()
                );
            } else if (UnlockFunctionActivity.getFsPayBean(activity) != null) {
                NavigationUtils.startWebActivity(UnlockFunctionActivity.getHostContext(activity), "跳转中", payBean.getFspay().getPayUrl());
            } else {
                UnlockFunctionActivity.getDialogHelper(activity).weixinPay(payBean.getWxPayInfo());
            }
        } else {
            //支付宝：没有H5地址时调起SDK支付，否则跳转H5
            if (TextUtils.isEmpty(UnlockFunctionActivity.getOrderId(activity))) {
                // SDK pay is used only when that URL is null or empty. When the SDK reports
                // success, the level preference becomes "1" and the unlock screen is closed, the
                // same as in UnlockResultCallback.
                UnlockFunctionActivity.getDialogHelper(activity).aliPay(payBean.getAliPayInfo(), () -> {
                    DialogUtils.showLongToast(UnlockFunctionActivity.getHostContext(activity), "开通成功");
                    SPUtils.getInstance().put("level", "1");
                    AppActivityManager.getInstance().finishActivity(UnlockFunctionActivity.class);
                });
            } else {
                NavigationUtils.startWebActivity(UnlockFunctionActivity.getHostContext(activity), "跳转中", payBean.getAliPayInfoH5());

            }
        }
    }
}
