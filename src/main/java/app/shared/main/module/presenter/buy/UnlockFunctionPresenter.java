package app.shared.main.module.presenter.buy;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.PayInfoBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

/**
 * Loads the membership prices, pay channels and note; the view gets a {@link PayInfoBean}.
 */
public class UnlockFunctionPresenter extends RefreshPresenter<DataView, PayInfoBean> {

    public UnlockFunctionPresenter(Context context) {
        super(context);
    }

    public void loadData() {
        netClient.getPayInfo(context, this);
    }
}
