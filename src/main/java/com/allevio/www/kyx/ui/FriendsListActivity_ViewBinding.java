/*
 * Butter Knife binding for FriendsListActivity. It assigns the refresh layout and recycler fields,
 * then sends clicks on btn_add and btn_jingbao to onViewClicked through debouncing listeners. The
 * two button views are kept so that unbind can remove their listeners. unbind also nulls the two
 * bound fields on the activity.
 */
package com.allevio.www.kyx.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class FriendsListActivity_ViewBinding implements Unbinder {
    public FriendsListActivity target;

    public View viewBtnAdd;
    public View viewBtnJingbao;

    @UiThread
    public FriendsListActivity_ViewBinding(FriendsListActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsListActivity_ViewBinding(final FriendsListActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the id is missing or the view is not of the given type, so the
        // layout must hold these exact widget classes.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewBtnAdd = view;
        // The debouncing listener drops a tap that arrives too soon after an accepted one, which
        // keeps a double tap from opening two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jingbao, "method 'onViewClicked'");
        viewBtnJingbao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsListActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled here, so code that runs after unbind must not use
        // them.
        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnJingbao.setOnClickListener(null);
        viewBtnJingbao = null;
    }
}
