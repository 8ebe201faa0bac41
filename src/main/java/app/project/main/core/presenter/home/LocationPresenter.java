/*
 * A context-only presenter: loadData starts the reminder-tips request with itself as the callback.
 * No refresh layout or paging is involved.
 */
package app.project.main.core.presenter.home;

import android.content.Context;

import com.allevio.frame.mylibrary.bean.TwoTipsBean;

import java.util.List;

import app.base.DataView;
import lib.base.RefreshPresenter;

/**
 * Loads the reminder types (tips) of the reminder hub; the list goes to the screen's onDataLoaded.
 */
public class LocationPresenter extends RefreshPresenter<DataView, List<TwoTipsBean>> {

    public LocationPresenter(Context context) {
        super(context);
    }

    public void loadData() {
        netClient.getRemindTips(context, this);
    }
}
