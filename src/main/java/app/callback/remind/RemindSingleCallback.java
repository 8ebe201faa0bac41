/*
 * On a successful single-reminder request, shows the server message and closes the reminder
 * screen. The returned RemindBean list is not used; finishing the activity ends the flow.
 */
package app.callback.remind;

import com.allevio.frame.mylibrary.bean.RemindBean;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.ui.remind.RemindSingleActivity;

import java.util.List;

public class RemindSingleCallback extends NetSimpleCallBack<List<RemindBean>> {
    public final RemindSingleActivity activity;

    public RemindSingleCallback(RemindSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RemindBean> remindBeans, String path, String message) {
        DialogUtils.showShortToast(RemindSingleActivity.getHostContext(activity), message);
        activity.finish();

    }
}
