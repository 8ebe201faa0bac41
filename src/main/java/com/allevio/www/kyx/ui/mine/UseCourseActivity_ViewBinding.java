/*
 * Uses ButterKnife to connect UseCourseActivity's layout: it finds the three tab labels, two tab
 * layout containers, the pager and the share button. Each label and the share button send clicks
 * to the activity's single onViewClicked method. Because the labels are both fields and click
 * targets, the same view is stored on the activity and kept here for unbinding. The constructor
 * has to run after the layout is set, and unbind can be called only once.
 */
package com.allevio.www.kyx.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

public class UseCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here is what marks the bindings as already cleared.
   */
  public UseCourseActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; the activity keeps its
   * own typed fields.
   */
  public View tvOneView;

  public View tvTwoView;

  public View tvThreeView;

  public View btnShareView;

  @UiThread
  public UseCourseActivity_ViewBinding(UseCourseActivity target) {
    // Uses the decor view as the lookup root, so every id must be found within the activity's
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCourseActivity_ViewBinding(final UseCourseActivity target, View source) {
    this.target = target;

    View view;
    // Finding the view and then casting it means a missing view and a non-TextView each fail with
    // a message naming the field.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are looked up and cast in one step and get no click listener; they are
    // passed to the presenter for tab setup.
    target.allTabManager = Utils.findRequiredViewAsType(source, R.id.all_tab_manager, "field 'allTabManager'", LinearLayout.class);
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The share button has no field on the activity, so it is kept only here as a listener holder.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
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
    UseCourseActivity target = this.target;
    // The check comes before any clearing, so a second call throws and does not touch the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all six activity fields, which means any code that uses them after unbind would hit
    // null.
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.allTabManager = null;
    target.viewTab = null;
    target.viewpager = null;

    // Detaches each listener before dropping the view reference, covering the three labels and the
    // share button.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
