/*
 * Sends the account-deletion request and, when it succeeds, ends the local session and returns the
 * user to the login screen.
 */
package app.account;

import android.app.Activity;
import android.content.Context;

import com.allevio.frame.mylibrary.utils.DialogUtils;

import app.base.DataView;
import lib.base.RefreshPresenter;

import app.project.lib.core.util.NavigationUtils;
import app.main.common.core.account.UserSession;

public class DeleteAccountPresenter extends RefreshPresenter<DataView, Void> {
    public DeleteAccountPresenter(Context context) {
        super(context);
    }


    @Override
    public void onSuccess(Void data, String method, String msg) {
        // After the inherited handling, shows the server message, clears the stored session, opens
        // login and closes this screen; context must be an Activity or the cast below fails.
        super.onSuccess(data, method, msg);
        DialogUtils.showShortToast(context,msg);

        UserSession.clear(context);
        NavigationUtils.toLogin(context);
        ((Activity)context).finish();
    }

    @Override
    public void refresh() {
        netClient.deleteMyself(context,this);
    }
}
