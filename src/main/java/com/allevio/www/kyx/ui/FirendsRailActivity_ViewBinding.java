/*
 * Butter Knife binding for FirendsRailActivity. It binds no fields, only click listeners on
 * backImg and setRailLayout, and both go to onViewClick. The two views are kept so that unbind can
 * remove their listeners. A second unbind throws.
 */
package com.allevio.www.kyx.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

public class FirendsRailActivity_ViewBinding implements Unbinder {
  public FirendsRailActivity target;

  public View viewBackImg;

  public View viewSetRailLayout;

  @UiThread
  public FirendsRailActivity_ViewBinding(FirendsRailActivity target) {
    // Looks up ids anywhere in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirendsRailActivity_ViewBinding(final FirendsRailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if backImg is not in the layout, so both ids must exist for binding to succeed.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setRailLayout, "method 'onViewClick'");
    viewSetRailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirendsRailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the IllegalStateException above.
    this.target = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSetRailLayout.setOnClickListener(null);
    viewSetRailLayout = null;
  }
}
