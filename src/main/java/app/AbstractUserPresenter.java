/*
 * Phone checks and the resend countdown for the login and verification-code presenters, built on
 * RefreshPresenter's request handling. The two methods share no state. sendVerifyCode only
 * validates and does not start the countdown, so the caller must call startCountdown itself once
 * sendVerifyCode returns true.
 */
package app;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.view.MyButton;

import app.base.DataView;
import lib.base.RefreshPresenter;

/**
 * Presenter base for the login and verification-code screens.
 */
public class AbstractUserPresenter<V extends DataView, D> extends RefreshPresenter<V, D> {

    public AbstractUserPresenter(Context context) {
        super(context);
    }

    /**
     * Checks the phone number; true when a code may be requested for it.
     */
    public boolean sendVerifyCode(MyButton button, String phone) {
        if (TextUtils.isEmpty(phone)) {
            DialogUtils.showShortToast(context, "请输入手机号");
            return false;
        }
        // The number must be exactly eleven digits and nothing else, so input with spaces, dashes
        // or a leading plus sign fails here.
        if (!phone.matches("\\d{11}")) {
            DialogUtils.showShortToast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Shows a 60 s countdown on the button, which takes no taps until it ends.
     */
    public void startCountdown(MyButton button) {
        // The text is saved before the countdown overwrites it, so onFinish can restore it.
        CharSequence text = button.getText();
        button.setTouch(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The time is rounded up to whole seconds: (59001 + 999) / 1000 = 60, and 1 ms
                // left shows 1s, so no tick ever shows 0s.
                button.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setTouch(true);
            }
        }.start();
    }
}
