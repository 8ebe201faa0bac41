/*
 * Starts payments through three outside SDKs and reports a result back only for Alipay. The WeChat
 * app-pay and mini-program paths are fire-and-forget sendReq calls, so their outcome never reaches
 * this class. Alipay's blocking payV2 runs on a worker thread and its status is posted back to the
 * main thread. aliPay casts the context to Activity, so this class must be created with one.
 */
package app.shared.lib.util.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.allevio.frame.mylibrary.bean.WxPayBean;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands an order to the pay apps: WeChat app pay, the WeChat pay mini program, or Alipay. Whether
 * a WeChat payment went through is asked from the server when the screen comes back.
 */
public class DialogHelper {

    /** The app's id with WeChat. */
    public static final String WX_APP_ID = "wx0000000000000000";

    private final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    public void weixinPay(WxPayBean bean) {
        if (bean == null) {
            DialogUtils.showShortToast(context, "支付信息有误，请重试");
            return;
        }
        // The API is created and registered with the order's own appid, not with WX_APP_ID.
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.getAppid());
        api.registerApp(bean.getAppid());
        // The order's sign covers these fields, so each one is copied unchanged from the bean.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    /**
     * Opens the pay mini program (its original id) at the order's pay path.
     */
    public void weixinMiniPay(String weixinminiid, String paystring) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = weixinminiid;
        req.path = paystring;
        // The release type opens the published mini program, not a trial or development build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Pays the signed order through Alipay off the main thread; on "9000" runs successAction on
     * the main thread, otherwise toasts why not.
     */
    public void aliPay(String aliPayInfo, Runnable successAction) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the Alipay flow ends, which is why it runs on a worker thread;
            // passing true shows Alipay's loading indicator.
            Map<String, String> result = new PayTask((Activity) context).payV2(aliPayInfo, true);
            String status = result.get("resultStatus");
            // The result is handled back on the main thread so successAction and the toasts may
            // touch the UI.
            main.post(() -> {
                if ("9000".equals(status)) {
                    successAction.run();
                } else if ("6001".equals(status)) {
                    DialogUtils.showShortToast(context, "支付已取消");
                } else {
                    DialogUtils.showShortToast(context, "支付失败");
                }
            });
        }).start();
    }
}
