/*
 * A presenter with no requests of its own and Void as its data type; it gives the demo screen only
 * RefreshPresenter's base behaviour.
 */
package app.project.main.core.presenter;

import android.content.Context;

import app.base.DataView;
import lib.base.RefreshPresenter;

/**
 * Presenter of the demo track screen; the demo route needs no data.
 */
public class DemoTrackPresenter extends RefreshPresenter<DataView, Void> {

    public DemoTrackPresenter(Context context) {
        super(context);
    }
}
