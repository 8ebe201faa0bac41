/*
 * Uses ButterKnife to connect SetActivity's layout: it fills the activity's two view fields and
 * sends clicks from five buttons to the activity's single onViewClicked method. It keeps its own
 * reference to each clicked view so that unbind can later remove every listener and release the
 * views. The constructor must run after the layout is inflated, and unbind may run only once.
 */
package com.allevio.www.kyx.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.www.kyx.R;

public class SetActivity_ViewBinding implements Unbinder {
  public SetActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's own field for the same button is
   * cleared separately.
   */
  public View btnLoginOutView;

  public View yhxyView;

  public View yszcView;

  public View aboutWeView;

  public View logoffView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Looks up views from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts the same view, so a missing view and a view of the wrong type each fail
    // with a message naming the field.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", MyButton.class);
    btnLoginOutView = view;
    // Every button passes the clicked view itself to onViewClicked, which lets that method choose
    // the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is only looked up and stored on the activity; it gets no listener.
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_yhxy, "method 'onViewClicked'");
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yszc, "method 'onViewClicked'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_we, "method 'onViewClicked'");
    aboutWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logoff, "method 'onViewClicked'");
    logoffView = view;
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
    // The target is copied to a local variable before the field is nulled, so the activity's
    // fields can still be cleared after a repeat call has been blocked.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references so the views are not kept after unbinding.
    target.btnLoginOut = null;
    target.mExpressContainer = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach an
    // activity that has been unbound.
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    aboutWeView.setOnClickListener(null);
    aboutWeView = null;
    logoffView.setOnClickListener(null);
    logoffView = null;
  }
}
