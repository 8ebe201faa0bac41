// Replacement for SmoothRefreshLayout (me.dkzwm.widget.srl, not served): a FrameLayout that wraps
// the list and reports refresh and load-more requests to one listener: a pull down at the list's top
// refreshes, a pull up at its end loads more. No header or animation.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SmoothRefreshLayout extends FrameLayout {

    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean disableLoadMore;
    private float downY;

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

    /**
     * Takes a vertical pull that the list cannot scroll any further and reports it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View list = getChildAt(0);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && list != null) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // Fires on the first move past the touch slop; SmoothRefreshLayout itself lets the
                // pull drag the content and triggers only on release beyond a set offset.
                return dy > 0 ? !list.canScrollVertically(-1) && autoRefresh() : !list.canScrollVertically(1) && autoLoadMore();
            }
        }
        return false;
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
