/*
 * Wires LoginActivity's five fields and eight click targets. The eight clickable views are
 * btn_code, ll_box, btn_back, btn_xieyi, btn_yinsi, btn_login, pwTv and egisterTv. Each one gets a
 * debouncing listener that forwards to onViewClicked, and its view is kept in its own field for
 * unbind. The text fields, checkbox and container are only assigned to the activity. unbind clears
 * the activity reference first, so a second call throws. It then nulls the five activity fields
 * and detaches and drops each stored listener view.
 */
package com.allevio.www.kyx.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.www.kyx.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity activity;

  public View viewBtnCode;

  public View viewLlBox;

  public View viewBtnBack;

  public View viewBtnXieyi;

  public View viewBtnYinsi;

  public View viewBtnLogin;

  public View viewPwTv;

  public View viewEgisterTv;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches from the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.activity = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // btn_code serves as both the btnCode field and a click target. It is found once and cast to
    // MyButton, and that one view gets the listener.
    target.btnCode = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'"), R.id.btn_code, "field 'btnCode'", MyButton.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The checkbox and container are bound as fields only. The checkbox is toggled through the
    // ll_box click rather than its own listener.
    target.cbArgree = Utils.findRequiredViewAsType(source, R.id.cb_argree, "field 'cbArgree'", CheckBox.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    // Views from here on have no field on the activity. They are reachable only through the view
    // fields of this binding.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The ll_box row forwards to the same handler, where its branch flips cbArgree.
    view = Utils.findRequiredView(source, R.id.ll_box, "method 'onViewClicked'");
    viewLlBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onViewClicked'");
    viewBtnXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yinsi, "method 'onViewClicked'");
    viewBtnYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the login button. Its debouncing listener sends repeated quick taps to the handler
    // only once.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The pwTv and egisterTv targets open other login screens from the handler.
    view = Utils.findRequiredView(source, R.id.pwTv, "method 'onViewClicked'");
    viewPwTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.egisterTv, "method 'onViewClicked'");
    viewEgisterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = activity;
    // The null check relies on activity being cleared on the first call, which makes unbind a
    // one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // The fields bound above are cleared in full, including mExpressContainer, which has no click
    // role.
    target.etPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.cbArgree = null;
    target.mExpressContainer = null;

    // Listeners are removed before each view reference is dropped. Without the stored views these
    // eight listeners could not be reached.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewLlBox.setOnClickListener(null);
    viewLlBox = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnXieyi.setOnClickListener(null);
    viewBtnXieyi = null;
    viewBtnYinsi.setOnClickListener(null);
    viewBtnYinsi = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewPwTv.setOnClickListener(null);
    viewPwTv = null;
    viewEgisterTv.setOnClickListener(null);
    viewEgisterTv = null;
  }
}
