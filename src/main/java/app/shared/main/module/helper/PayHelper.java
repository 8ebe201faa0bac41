/*
 * Builds a new pay-type Dialog on each showPayDialog from the payInfo set beforehand, and reports
 * the tapped channel to one listener. The flags are read only while the dialog is being built, so
 * setPayInfo must come before showPayDialog. With no pay info every flag counts as off, so both
 * channel rows and both discount tags are hidden and only cancel remains.
 */
package app.shared.main.module.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.allevio.frame.mylibrary.bean.PayInfoBean;
import com.allevio.www.kyx.R;

/**
 * The pay-channel chooser. A channel is offered when its show flag (or its FS flag) is "1", with
 * a discount tag when its discount flag is; without pay info both are offered. The chosen channel
 * is reported as "weixin" or "alipay".
 */
public class PayHelper {

    public static final String WEIXIN = "weixin";
    public static final String ALIPAY = "alipay";

    public interface OnPayTypeSelectedListener {
        void onPayTypeSelected(String payType);
    }

    private final Context context;
    private PayInfoBean.InfoBean payInfo;
    private OnPayTypeSelectedListener onPayTypeSelectedListener;

    public PayHelper(Context context) {
        this.context = context;
    }

    public void setOnPayTypeSelectedListener(OnPayTypeSelectedListener onPayTypeSelectedListener) {
        this.onPayTypeSelectedListener = onPayTypeSelectedListener;
    }

    public void setPayInfo(PayInfoBean.InfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public void showPayDialog() {
        // A channel shows when either its regular flag or its FS flag is "1"; e.g. show_wechat "0"
        // with show_FSwechat "1" still shows WeChat.
        boolean wechat = payInfo != null && (on(payInfo.show_wechat) || on(payInfo.show_FSwechat));
        boolean alipay = payInfo != null && (on(payInfo.show_alipay) || on(payInfo.show_FSalipay));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pay_type);
        dialog.findViewById(R.id.pay_wechat).setVisibility(wechat ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.pay_alipay).setVisibility(alipay ? View.VISIBLE : View.GONE);
        // Discount tags use the same either-flag rule but are checked separately from the channel
        // flags.
        dialog.findViewById(R.id.pay_wechat_discounts).setVisibility(payInfo != null
                && (on(payInfo.show_wechat_discounts) || on(payInfo.show_FSwechat_discounts)) ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.pay_alipay_discounts).setVisibility(payInfo != null
                && (on(payInfo.show_alipay_discounts) || on(payInfo.show_FSalipay_discounts)) ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.pay_wechat).setOnClickListener(v -> select(dialog, WEIXIN));
        dialog.findViewById(R.id.pay_alipay).setOnClickListener(v -> select(dialog, ALIPAY));
        dialog.findViewById(R.id.pay_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void select(Dialog dialog, String payType) {
        // The dialog is dismissed before reporting, so the listener's next step opens with this
        // dialog already closing. When no listener is set, the tap has no effect beyond closing
        // the dialog.
        dialog.dismiss();
        if (onPayTypeSelectedListener != null) {
            onPayTypeSelectedListener.onPayTypeSelected(payType);
        }
    }

    private static boolean on(String flag) {
        // Only the exact string "1" counts as on; null, "0", " 1" and "true" are all off.
        return "1".equals(flag);
    }
}
