/*
 * Uses ButterKnife to connect the cancellation button in LogoffActivity's layout to its
 * onViewClicked handler, and undoes that connection on unbind.
 */
package com.allevio.www.kyx.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

public class LogoffActivity_ViewBinding implements Unbinder {
  public LogoffActivity target;

  public View logoffView;

  @UiThread
  public LogoffActivity_ViewBinding(LogoffActivity target) {
    // Binds against the window's decor view, so the button must exist anywhere in the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoffActivity_ViewBinding(final LogoffActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the handler if the layout has no btn_logoff view.
    view = Utils.findRequiredView(source, R.id.btn_logoff, "method 'onViewClicked'");
    logoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    logoffView.setOnClickListener(null);
    logoffView = null;
  }
}
