/*
 * Binds UnlockFunctionActivity's views. Five views are stored directly in its fields, and the buy,
 * agreement and privacy buttons send clicks to onClickedView, which branches on view id. The
 * binding keeps its own references to the three buttons so unbind can remove their listeners.
 * unbind also nulls the five activity fields and throws if it is called twice.
 */
package com.allevio.www.kyx.ui.buy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.frame.mylibrary.view.CustomWebView;
import com.allevio.www.kyx.R;

public class UnlockFunctionActivity_ViewBinding implements Unbinder {
  public UnlockFunctionActivity target;

  public View viewBuy;

  public View viewXieyi;

  public View viewYinsi;

  @UiThread
  public UnlockFunctionActivity_ViewBinding(UnlockFunctionActivity target) {
    // Using the decor view as the root means the layout must be set first, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockFunctionActivity_ViewBinding(final UnlockFunctionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the field from the quoted text.
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.contentWeb = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'contentWeb'", CustomWebView.class);
    target.cbArgree = Utils.findRequiredViewAsType(source, R.id.cb_argree, "field 'cbArgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClickedView'");
    viewBuy = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one, so a fast double tap calls onClickedView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xieyi, "method 'onClickedView'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yinsi, "method 'onClickedView'");
    viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickedView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind fails at the check above. The
    // local copy is still used to null the activity's fields.
    this.target = null;

    target.rvPrice = null;
    target.tv_price = null;
    target.tv_old_price = null;
    target.contentWeb = null;
    target.cbArgree = null;

    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewYinsi.setOnClickListener(null);
    viewYinsi = null;
  }
}
