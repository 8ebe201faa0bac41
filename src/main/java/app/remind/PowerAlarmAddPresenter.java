/*
 * Checks the two choices for a low-battery alarm, trims the battery value and sends it. When the
 * server accepts it, reminder lists are told to reload, the server's message is shown and the add
 * screen closes.
 */
package app.remind;

import android.content.Context;
import android.text.TextUtils;

import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.ui.remind.ReminderPowerAddActivity;

import app.base.DataView;
import lib.base.RefreshPresenter;
import lib.event.RxEventBus;
import lib.navigation.AppActivityManager;

public class PowerAlarmAddPresenter extends RefreshPresenter<DataView, Void> {


    public PowerAlarmAddPresenter(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Void data, String path, String message) {
        // The base handling runs first. Then refresh_remind lets open reminder lists reload before
        // ReminderPowerAddActivity is finished.
        super.onSuccess(data, path, message);
        RxEventBus.post("refresh_remind");
        DialogUtils.showShortToast(context, message);
        AppActivityManager.getInstance().finishActivity(ReminderPowerAddActivity.class);
    }

    public void addPowerAlarm(String userName, String power) {

        // Each empty field shows its own prompt and stops before any request is sent.
        if(TextUtils.isEmpty(userName)){
            DialogUtils.showShortToast(context, "请选择关心的好友！");
            return;
        }
        if(TextUtils.isEmpty(power)){
            DialogUtils.showShortToast(context, "请选择电量低于多少提醒！");
            return;
        }
        //去掉最后一个字符
        power = power.substring(0,power.length()-1);
        // power is non-empty here, so substring cannot throw; a 3-character value keeps its first 2
        // characters, and a 1-character value becomes empty.
        netClient.addPowerAlarm(context,this,userName,power);
    }


}
