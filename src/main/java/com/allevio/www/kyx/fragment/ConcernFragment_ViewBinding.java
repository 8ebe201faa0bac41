/*
 * Connects ConcernFragment to its inflated layout. The constructor looks up each required view by
 * id and assigns it to the matching fragment field. It attaches debounced click listeners that
 * route img_msg, btn_add and btn_jingbao to onViewClicked, and keeps those three views so unbind
 * can detach the listeners. unbind nulls the fragment fields and its own references, and a second
 * call throws.
 */
package com.allevio.www.kyx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class ConcernFragment_ViewBinding implements Unbinder {
  public ConcernFragment target;

  public View imgMsgView;

  public View btnAddView;

  public View btnJingbaoView;

  @UiThread
  public ConcernFragment_ViewBinding(final ConcernFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", MaterialSmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // img_msg is both a bound field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'img_msg' and method 'onViewClicked'");
    target.img_msg = Utils.castView(view, R.id.img_msg, "field 'img_msg'", TextView.class);
    imgMsgView = view;
    // The debouncing listener ignores a click that follows another within the same frame, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jingbao, "method 'onViewClicked'");
    btnJingbaoView = view;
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
    ConcernFragment target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.img_msg = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnJingbaoView.setOnClickListener(null);
    btnJingbaoView = null;
  }
}
