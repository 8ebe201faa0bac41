/*
 * Binds LocationActivity's views. The constructors find the tip list and four buttons in a view
 * tree, store the list in the activity's rvTips field, and send each button's clicks to the
 * activity's onViewClicked. The binding keeps its own references to the four buttons so that
 * unbind can detach their listeners. unbind may run once only; a second call throws.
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

public class LocationActivity_ViewBinding implements Unbinder {
  public LocationActivity target;

  public View viewMyAddress;

  public View viewAddressYueding;

  public View viewDidianliang;

  public View viewAdd;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_tips is missing or is not a RecyclerView; the quoted text names the field in
    // that error message.
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_tips, "field 'rvTips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_address, "method 'onViewClicked'");
    viewMyAddress = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_yueding, "method 'onViewClicked'");
    viewAddressYueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_didianliang, "method 'onViewClicked'");
    viewDidianliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewAdd = view;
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
    LocationActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTips = null;

    viewMyAddress.setOnClickListener(null);
    viewMyAddress = null;
    viewAddressYueding.setOnClickListener(null);
    viewAddressYueding = null;
    viewDidianliang.setOnClickListener(null);
    viewDidianliang = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
