/*
 * loadUserInfo passes the presenter as the callback, so the base hands the UserInfoBean or the
 * error to the view; MonthlyCallback calls it again to refresh the profile.
 */
package shared.common.app.core.mine;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.UserInfoBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

/**
 * Loads the profile: the user, the web links, the share texts and the course pages.
 */
public class MinePresenter extends RefreshPresenter<DataView, UserInfoBean> {

    public MinePresenter(Context context) {
        super(context);
    }

    /**
     * The UserInfoBean arrives in the view's onDataLoaded.
     */
    public void loadUserInfo() {
        netClient.getUserInfo(context, this);
    }
}
