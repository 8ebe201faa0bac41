/*
 * Loads the about-us data: autoRefresh asks the shared network client for it, with this presenter
 * as the callback for the AboutUsBean result.
 */
package app.account;

import android.content.Context;

import app.base.DataView;
import lib.base.RefreshPresenter;

import com.allevio.frame.mylibrary.bean.AboutUsBean;

public class AboutUsPresenter extends RefreshPresenter<DataView,  AboutUsBean> {
    public AboutUsPresenter(Context context) {
        super(context);
    }

    @Override
    public void autoRefresh() {
        netClient.getAboutUs(context, this);
    }
}
