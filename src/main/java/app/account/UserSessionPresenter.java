package app.account;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.UserBean;

import app.AppRefreshPresenter;
import app.base.DataView;

/**
 * Same data type as UserInfoPresenter, but built on AppRefreshPresenter instead.
 */
public class UserSessionPresenter extends AppRefreshPresenter<DataView, UserBean> {
    public UserSessionPresenter(Context context) {
        super(context);
    }
}
