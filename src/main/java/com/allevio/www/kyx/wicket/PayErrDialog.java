/*
 * Title-less confirm dialog: the stay button only dismisses, and the leave button dismisses and
 * then finishes the hosting activity.
 */
package com.allevio.www.kyx.wicket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.allevio.www.kyx.R;

/**
 * Asked when the purchase screen is left: "继续开通" stays, "确认离开" closes the screen that
 * shows it.
 */
public class PayErrDialog extends Dialog {

    public PayErrDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_err);
        findViewById(R.id.pay_err_stay).setOnClickListener(v -> dismiss());
        findViewById(R.id.pay_err_leave).setOnClickListener(v -> {
            dismiss();
            // Leave can finish only an Activity context; with any other context it just closes the
            // dialog.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public void showDialog() {
        show();
    }
}
