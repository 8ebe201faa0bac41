/*
 * Wires RegistActivity to its layout. The constructor fills the three EditText fields and btnCode
 * from the source view, and gives btn_code, btn_back and btn_login click listeners that call
 * onViewClicked. The button views are kept in fields so unbind can remove their listeners and then
 * clear every reference.
 */
package com.allevio.www.kyx.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.www.kyx.R;

/**
 * Binds the three text fields and btnCode, and routes btn_code, btn_back and btn_login clicks to
 * onViewClicked.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  public RegistActivity activity;

  public View viewBtnCode;

  public View viewBtnBack;

  public View viewBtnLogin;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The one-argument form binds against the window's decor view, which holds the layout only
    // once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.activity = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    View view;
    // btn_code is both a field and a click source: it is looked up once and cast to MyButton,
    // throwing if the layout uses another type, and the same view then receives the listener.
    target.btnCode = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'"), R.id.btn_code, "field 'btnCode'", MyButton.class);
    viewBtnCode = view;
    // Debouncing drops further clicks until the main thread has moved on, so a fast double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = activity;
    // Unbinding twice throws, because the first call nulls activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPsd = null;
    target.btnCode = null;

    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
