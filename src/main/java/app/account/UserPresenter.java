/*
 * Context-only presenter for UserBean results with no overrides, so it behaves just as
 * RefreshPresenter does.
 */
package app.account;

import android.content.Context;

import app.base.DataView;
import lib.base.RefreshPresenter;

import com.allevio.frame.mylibrary.bean.UserBean;

public class UserPresenter extends RefreshPresenter<DataView, UserBean> {

    public UserPresenter(Context context) {
        super(context);
    }

}
