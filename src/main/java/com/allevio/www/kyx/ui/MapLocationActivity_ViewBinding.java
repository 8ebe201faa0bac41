/*
 * Binds MapLocationActivity's back image and three layout entries so that each click calls the
 * activity's onViewClicked, which chooses the action by view id. Only listeners are installed; no
 * activity fields are set. The binding keeps its own reference to each view so unbind can detach
 * the listeners, and a second unbind throws.
 */
package com.allevio.www.kyx.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
  public MapLocationActivity target;

  public View viewBack;

  public View viewMyPosition;

  public View viewFriends;

  public View viewBiaodian;

  @UiThread
  public MapLocationActivity_ViewBinding(MapLocationActivity target) {
    // Searching from the decor view requires the content view to be set already; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapLocationActivity_ViewBinding(final MapLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if backImg is absent, and the quoted text appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myPositionLayout, "method 'onViewClicked'");
    viewMyPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firendsLayout, "method 'onViewClicked'");
    viewFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.biaodianLayout, "method 'onViewClicked'");
    viewBiaodian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of detaching
    // the listeners twice.
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMyPosition.setOnClickListener(null);
    viewMyPosition = null;
    viewFriends.setOnClickListener(null);
    viewFriends = null;
    viewBiaodian.setOnClickListener(null);
    viewBiaodian = null;
  }
}
