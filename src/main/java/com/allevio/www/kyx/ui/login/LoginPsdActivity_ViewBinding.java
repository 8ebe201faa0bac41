/*
 * Wires LoginPsdActivity to its layout. The constructor looks up the two text fields and three
 * buttons in the source view and gives each button a click listener that calls onViewClicked;
 * unbind undoes all of this. The button views are kept in fields so unbind can remove their
 * listeners later.
 */
package com.allevio.www.kyx.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

/**
 * Binds the phone and password fields and routes btn_back, btn_login and btn_forget clicks to
 * onViewClicked.
 */
public class LoginPsdActivity_ViewBinding implements Unbinder {
  public LoginPsdActivity activity;

  public View viewBtnBack;

  public View viewBtnLogin;

  public View viewBtnForget;

  @UiThread
  public LoginPsdActivity_ViewBinding(LoginPsdActivity target) {
    // Uses the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPsdActivity_ViewBinding(final LoginPsdActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, and names
    // the field in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after a click, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onViewClicked'");
    viewBtnForget = view;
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
    LoginPsdActivity target = activity;
    // A second unbind throws, since the first one clears activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.etPhone = null;
    target.etPsd = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnForget.setOnClickListener(null);
    viewBtnForget = null;
  }
}
