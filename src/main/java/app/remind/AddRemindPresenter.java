/*
 * Validates a new reminder's name and icon, sends it to the server and closes the add screen once
 * it is saved.
 */
package app.remind;

import android.content.Context;
import android.text.TextUtils;

import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.ui.remind.AddRemindActivity;

import app.base.DataView;
import lib.base.RefreshPresenter;

import lib.navigation.AppActivityManager;

public class AddRemindPresenter extends RefreshPresenter<DataView, Void> {
    public AddRemindPresenter(Context context) {
        super(context);
    }

    public void addRemind(String title, String iconName) {
        // Checks run in order and stop at the first empty value, so with both empty only the name
        // prompt shows and no request is sent.
        if (TextUtils.isEmpty(title)) {
            DialogUtils.showShortToast(context, "请输入提醒名称");
            return;
        }

        if (TextUtils.isEmpty(iconName)) {
            DialogUtils.showShortToast(context, "请选择提醒图标");
            return;
        }

        netClient.adduserRemind(context, this, title, iconName);

    }

    @Override
    public void onSuccess(Void data, String method, String msg) {
        super.onSuccess(data, method, msg);
        AppActivityManager.getInstance().finishActivity(AddRemindActivity.class);

    }
}
