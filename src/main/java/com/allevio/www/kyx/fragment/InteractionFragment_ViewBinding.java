/*
 * Connects InteractionFragment to its inflated layout by looking up each required view by id and
 * assigning it to the fragment's fields. toLockTv is also given a debounced click listener that
 * calls onClickView, and the view is kept so unbind can detach it. unbind nulls the fields and
 * throws if called twice.
 */
package com.allevio.www.kyx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

public class InteractionFragment_ViewBinding implements Unbinder {
  public InteractionFragment target;

  public View toLockTvView;

  @UiThread
  public InteractionFragment_ViewBinding(final InteractionFragment target, View source) {
    this.target = target;

    View view;
    target.headRecycle = Utils.findRequiredViewAsType(source, R.id.headRecycle, "field 'headRecycle'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // toLockTv is both a bound field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.toLockTv, "field 'toLockTv' and method 'onClickView'");
    target.toLockTv = Utils.castView(view, R.id.toLockTv, "field 'toLockTv'", TextView.class);
    toLockTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onClickView takes no arguments.
        target.onClickView();
      }
    });
    target.vipNumTv = Utils.findRequiredViewAsType(source, R.id.vipNumTv, "field 'vipNumTv'", TextView.class);
    target.userNumTv = Utils.findRequiredViewAsType(source, R.id.userNumTv, "field 'userNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRecycle = null;
    target.recyclerView = null;
    target.toLockTv = null;
    target.vipNumTv = null;
    target.userNumTv = null;

    // Clearing the listener releases the captured fragment reference held by the view.
    toLockTvView.setOnClickListener(null);
    toLockTvView = null;
  }
}
