/*
 * Binds a refresh layout, a list and an adapter to the home request through RefreshPresenter.
 * loadData registers the index call as the refresh action. Each response goes through the base
 * success handling first, and then its heart list is paged into the adapter.
 */
package app.project.main.core.presenter.home;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.www.kyx.adapter.HomeAdapter;

import app.base.DataView;
import lib.base.RefreshPresenter;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * The home payload ("index/index") of the friend lists (home tab and friends screen): the friends
 * go into the adapter, the whole HomeBean to the view's onDataLoaded.
 */
public class FriendsListPresenter extends RefreshPresenter<DataView, HomeBean> {

    public FriendsListPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, HomeAdapter adapter) {
        super(context, refreshLayout, recyclerView, adapter);
    }

    /**
     * Loads the list now; pull-to-refresh loads it again.
     */
    public void loadData() {
        bindRefresh(() -> netClient.index(context, this));
    }

    @Override
    public void onSuccess(HomeBean data, String path, String msg) {
        // The base handling runs first, so the view receives the full HomeBean before the adapter
        // gets the friends.
        super.onSuccess(data, path, msg);
        handleListData(data.getHeart_list().getList(), data.getHeart_list().getLastepage());
    }
}
