/*
 * Failure handler for the low-power reminder screen; success needs no action here. The base error
 * handling runs first, then the server message is shown in a short toast and the activity's
 * loading dialog is closed.
 */
package app.callback.remind;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.ui.remind.ReminderLowPowerActivity;

public class ReminderLowPowerErrorCallback extends NetSimpleCallBack<Void> {
    public final ReminderLowPowerActivity activity;

    public ReminderLowPowerErrorCallback(ReminderLowPowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid, String path, String message) {
    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);
        DialogUtils.showShortToast(ReminderLowPowerActivity.getHostContext(activity), message);
        activity.loadingDialog.dismiss();
    }
}
