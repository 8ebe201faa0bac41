/*
 * Binds MainActivity's four tab TextViews in the ButterKnife manner. Each view is looked up by id
 * under the given root, cast into the matching field of the target, and given a click listener
 * that calls onViewClick. The views are also kept in fields, so unbind can remove their listeners
 * and clear the activity's fields.
 */
package com.allevio.www.kyx;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View concernView;

  public View locationView;

  public View interactionView;

  public View mineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the quoted field and method names in its
    // message.
    view = Utils.findRequiredView(source, R.id.concernTv, "field 'concernTv' and method 'onViewClick'");
    target.concernTv = Utils.castView(view, R.id.concernTv, "field 'concernTv'", TextView.class);
    concernView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one is handled, so a
    // quick double tap switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationTv, "field 'locationTv' and method 'onViewClick'");
    target.locationTv = Utils.castView(view, R.id.locationTv, "field 'locationTv'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.interactionTv, "field 'interactionTv' and method 'onViewClick'");
    target.interactionTv = Utils.castView(view, R.id.interactionTv, "field 'interactionTv'", TextView.class);
    interactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineTv, "field 'mineTv' and method 'onViewClick'");
    target.mineTv = Utils.castView(view, R.id.mineTv, "field 'mineTv'", TextView.class);
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.concernTv = null;
    target.locationTv = null;
    target.interactionTv = null;
    target.mineTv = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    concernView.setOnClickListener(null);
    concernView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    interactionView.setOnClickListener(null);
    interactionView = null;
    mineView.setOnClickListener(null);
    mineView = null;
  }
}
