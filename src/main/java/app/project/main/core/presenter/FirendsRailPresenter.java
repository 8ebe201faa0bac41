/*
 * Declares no request and uses Void as its data type, so only RefreshPresenter's inherited
 * behaviour is used.
 */
package app.project.main.core.presenter;

import android.content.Context;

import app.base.DataView;
import lib.base.RefreshPresenter;

/**
 * The rail entry screen loads nothing.
 */
public class FirendsRailPresenter extends RefreshPresenter<DataView, Void> {

    public FirendsRailPresenter(Context context) {
        super(context);
    }
}
