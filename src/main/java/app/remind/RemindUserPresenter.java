/*
 * Presenter for UserBean results with no overrides; it keeps RefreshPresenter's behaviour
 * unchanged.
 */
package app.remind;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.UserBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

public class RemindUserPresenter extends RefreshPresenter<DataView, UserBean> {
    public RemindUserPresenter(Context context) {
        super(context);
    }
}
