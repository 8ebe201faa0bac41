/*
 * requestData passes the presenter itself as the callback, so the RefreshPresenter base hands the
 * result or the error to the view taken from the context or from attachView.
 */
package common.modules.application.core.presenter;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.InteractionBean;

import app.base.DataView;
import lib.base.RefreshPresenter;

/**
 * Loads the interaction tab: VIP and user counts, the avatar strip and the reviews.
 */
public class InteractionPresenter extends RefreshPresenter<DataView, InteractionBean> {

    public InteractionPresenter(Context context) {
        super(context);
    }

    /**
     * The InteractionBean arrives in the view's onDataLoaded.
     */
    public void requestData() {
        netClient.getInteraction(context, this);
    }
}
