/*
 * Sends a new reminder straight to the network client with no checks of its own; the reply is
 * handled by the base presenter.
 */
package app.remind;

import android.content.Context;

import app.base.DataView;
import lib.base.RefreshPresenter;

public class RemindAddPresenter  extends RefreshPresenter<DataView, Void> {


    public RemindAddPresenter(Context context) {
        super(context);
    }


    public void addUserRemind(String friend, int logoState, String time, String remind){
        netClient.adduserRemindList(context,this,friend,logoState,time,remind);
    }



}
