/*
 * Handles a successful alarm send: it shows the server's message, closes the activity's loading
 * dialog, and then asks the presenter to reload contacts.
 */
package app.callback.alarm;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.ui.home.AKeyAlarmActivity;

public class AlarmSendCallback extends NetSimpleCallBack<Void> {
    public final AKeyAlarmActivity activity;

    public AlarmSendCallback(AKeyAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid, String path, String message) {
        // The toast text is the message passed in with the response, not fixed text.
        DialogUtils.showShortToast(AKeyAlarmActivity.getHostContext(activity), message);
        activity.loadingDialog.dismiss();
        activity.presenter.loadContacts();
    }
}
