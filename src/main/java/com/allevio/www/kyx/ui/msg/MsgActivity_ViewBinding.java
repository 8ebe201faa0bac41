/*
 * Binds MsgActivity's refresh layout and recycler view and clears them again. The one-argument
 * constructor searches the activity's whole decor view, and the two-argument form takes any root.
 * unbind may run only once.
 */
package com.allevio.www.kyx.ui.msg;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * Injects the refresh layout and the list.
 */
public class MsgActivity_ViewBinding implements Unbinder {
    public MsgActivity target;

    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target) {
        // The content view must already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgActivity_ViewBinding(MsgActivity target, View source) {
        this.target = target;
        // Both lookups throw when the id is missing or the view has another type, and the quoted
        // field name appears in the message.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRefreshLayout = null;
        // Nulling the fields drops the activity's references to the views once binding is cleared.
        target.mRecyclerView = null;
    }
}
