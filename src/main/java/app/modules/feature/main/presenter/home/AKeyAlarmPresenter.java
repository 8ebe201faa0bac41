/*
 * A context-only presenter with one request: loadContacts asks netClient for the alarm user list
 * and passes itself as the callback.
 */
package app.modules.feature.main.presenter.home;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.AkeyAlarmBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

/**
 * Loads the one-key alarm contacts; the view gets an {@link AkeyAlarmBean}.
 */
public class AKeyAlarmPresenter extends RefreshPresenter<DataView, AkeyAlarmBean> {

    public AKeyAlarmPresenter(Context context) {
        super(context);
    }

    public void loadContacts() {
        netClient.getAlarmUserList(context, this);
    }
}
