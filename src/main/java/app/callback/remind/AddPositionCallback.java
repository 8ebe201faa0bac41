/*
 * Finishes an add-position request. On success, the activity's adapter gets addItem with the
 * activity's current position. On failure, the server message is shown. Both paths close the
 * loading dialog.
 */
package app.callback.remind;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.ui.remind.AddPositionActivity;

public class AddPositionCallback extends NetSimpleCallBack<Void> {
    public final AddPositionActivity activity;

    public AddPositionCallback(AddPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void aVoid, String path, String message) {

        // The position is read when the response arrives, not when the request was made.
        AddPositionActivity.getAdapter(activity).addItem(AddPositionActivity.getPosition(activity));
        activity.loadingDialog.dismiss();

    }

    @Override
    public void onError(String code, String message) {
        super.onError(code, message);

        DialogUtils.showShortToast(AddPositionActivity.getHostContext(activity), message);
        activity.loadingDialog.dismiss();

    }
}
