// Replacement for SmoothRefreshLayout (me.dkzwm.widget.srl, not served): a FrameLayout that wraps
// the list and reports refresh and load-more requests to one listener. No pull gesture or header.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmoothRefreshLayout extends FrameLayout {

    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean disableLoadMore;

    public SmoothRefreshLayout(Context context) {
        super(context);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Enters the refreshing state and reports it to the listener at once.
     */
    public boolean autoRefresh() {
        if (refreshing || loadingMore) {
            return false;
        }
        refreshing = true;
        if (listener != null) {
            listener.onRefreshing();
        }
        return true;
    }

    /**
     * Enters the loading-more state and reports it to the listener (stands for the list reaching
     * its end); does nothing while load more is disabled.
     */
    public boolean autoLoadMore() {
        if (disableLoadMore || refreshing || loadingMore) {
            return false;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadingMore();
        }
        return true;
    }

    /**
     * Ends the refreshing or loading-more state.
     */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Receives refresh and load-more requests; override the ones needed.
     */
    public abstract static class OnRefreshListener {
        public void onRefreshing() {
        }

        public void onLoadingMore() {
        }
    }
}
