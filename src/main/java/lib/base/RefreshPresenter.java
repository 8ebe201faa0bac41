/*
 * Presenters pass themselves to OkGoUtils as the callback, so every answer returns through
 * onSuccess or onError, which first stop the refresh spinner and then reach the view. For lists,
 * bindRefresh stores a request that reads pageIndex, and reload and loadNextPage set pageIndex and
 * rerun it. Given a page's rows, handleListData replaces or appends them and decides whether
 * load-more stays on.
 */
package lib.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.net.NetWorkDataProcessingCallBack;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.base.DataView;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;
import me.dkzwm.widget.srl.SmoothRefreshLayout;
import refresh.RefreshCallback;

/**
 * Base of every presenter. It is the callback of its own requests and hands results and errors
 * to its view. With a refresh layout it also runs the bound request on pull-to-refresh (page 1)
 * and on load-more (next page).
 */
public class RefreshPresenter<V extends DataView, D> implements NetWorkDataProcessingCallBack<D> {

    public Context context;
    public OkGoUtils netClient = OkGoUtils.getInstance();
    public BaseQuickAdapter adapter;
    public MaterialSmoothRefreshLayout refreshLayout;
    /**
     * The page the bound request asks for; 1 after each refresh.
     */
    public int pageIndex = 1;
    /**
     * Set by handleListData when the server says the last page has arrived.
     */
    public boolean noMoreData;
    public V view;
    public RefreshCallback refreshAction;

    @SuppressWarnings("unchecked")
    public RefreshPresenter(Context context) {
        this.context = context;
        // An Activity that is a DataView becomes the view at once; otherwise view stays null until
        // attachView, and until then errors appear as toasts and results are dropped.
        if (context instanceof DataView) {
            view = (V) context;
        }
    }

    public RefreshPresenter(Context context, MaterialSmoothRefreshLayout refreshLayout, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this(context);
        this.refreshLayout = refreshLayout;
        this.adapter = adapter;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefreshing() {
                    reload();
                }

                @Override
                public void onLoadingMore() {
                    loadNextPage();
                }
            });
        }
    }

    /**
     * Results go to this view from now on (fragments attach themselves).
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Binds the view's request; subclasses override it. The base does nothing.
     */
    public void refresh() {
    }

    public void autoRefresh() {
        refresh();
    }

    /**
     * Keeps action as the request for refresh and load-more, and runs it now for page 1.
     */
    public void bindRefresh(RefreshCallback action) {
        refreshAction = action;
        reload();
    }

    /**
     * Runs the bound request again from page 1.
     */
    public void reload() {
        // Resetting both before the request lets handleListData treat the answer as page 1, and it
        // reopens load-more after an earlier last page.
        pageIndex = 1;
        noMoreData = false;
        if (refreshAction != null) {
            refreshAction.onRefresh();
        } else {
            // With nothing bound the spinner is stopped here, because no answer will arrive to
            // stop it.
            finishRefresh();
        }
    }

    /**
     * Asks for the next page, unless the last page has already arrived.
     */
    public void loadNextPage() {
        // The load-more indicator is stopped here because no request is sent that could end it.
        if (noMoreData || refreshAction == null) {
            finishRefresh();
            return;
        }
        // Incremented before the request so the action reads the new page: after a reload on page
        // 1, the first load-more asks for page 2.
        pageIndex++;
        refreshAction.onRefresh();
    }

    /**
     * Page 1 replaces the adapter's rows, later pages append. lastPage == 1 means no more pages.
     */
    @SuppressWarnings("unchecked")
    public void handleListData(List<?> list, int lastPage) {
        if (adapter != null) {
            // Any pageIndex of 1 or less replaces all rows, even when the list is empty or null; a
            // null list on a later page changes nothing.
            if (pageIndex <= 1) {
                adapter.setNewData(list);
            } else if (list != null) {
                adapter.addData(list);
            }
        }
        // Only lastPage 1 ends paging: an answer with lastPage 1 sets noMoreData and disables
        // load-more, and any other value enables it again.
        noMoreData = lastPage == 1;
        if (refreshLayout != null) {
            refreshLayout.setDisableLoadMore(noMoreData);
        }
    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    @Override
    public void onSuccess(D data, String path, String msg) {
        finishRefresh();
        if (view != null) {
            view.onDataLoaded(data, path, msg);
        }
    }

    @Override
    public void onError(String path, String msg) {
        finishRefresh();
        if (view != null) {
            view.onDataError(path, msg);
        } else {
            DialogUtils.showShortToast(context, msg);
        }
    }
}
