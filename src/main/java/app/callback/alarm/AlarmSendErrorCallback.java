/*
 * Handles only a failed alarm send; success needs no action here. After the base error handling
 * runs, the activity's loading dialog is closed so the screen can be used again.
 */
package app.callback.alarm;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.www.kyx.ui.home.AKeyAlarmActivity;

public class AlarmSendErrorCallback extends NetSimpleCallBack<Void> {
    public final AKeyAlarmActivity activity;

    public AlarmSendErrorCallback(AKeyAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Void aVoid, String path, String message) {

    }
}
