/*
 * Presenter for requests whose result carries no data, adding nothing to RefreshPresenter.
 */
package app.account;

import android.content.Context;

import app.base.DataView;
import lib.base.RefreshPresenter;

public class VoidPresenter extends RefreshPresenter<DataView, Void> {
    public VoidPresenter(Context context) {
        super(context);
    }

}
