/*
 * Presenter for UserBean results that only passes its context up; requests and result handling all
 * come from RefreshPresenter.
 */
package app.account;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.UserBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

public class UserInfoPresenter extends RefreshPresenter<DataView,  UserBean> {
    public UserInfoPresenter(Context context) {
        super(context);
    }
}
