/*
 * Failure side of the single-reminder request; success needs no action here. An error runs the
 * base handling, shows the server message and closes the activity's loading dialog, so the screen
 * does not stay blocked.
 */
package app.callback.remind;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.ui.remind.RemindSingleActivity;

public class RemindSingleErrorCallback extends NetSimpleCallBack<Void> {
    public final RemindSingleActivity activity;

    public RemindSingleErrorCallback(RemindSingleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Void aVoid, String path, String message) {

    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);

        DialogUtils.showShortToast(RemindSingleActivity.getHostContext(activity), message);
        activity.loadingDialog.dismiss();
    }
}
