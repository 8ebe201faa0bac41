/*
 * Wires AKeyAlarmActivity's views. It finds rv_name and the two buttons under the source view,
 * then routes both button clicks to onViewClicked through debouncing listeners. It keeps the
 * activity and both button views so unbind can detach the listeners and clear the activity's
 * field. Only one unbind is allowed per binding.
 */
package com.allevio.www.kyx.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

public class AKeyAlarmActivity_ViewBinding implements Unbinder {
  public AKeyAlarmActivity activity;

  public View viewBtnContacts;

  public View viewBtnAlarm;

  @UiThread
  public AKeyAlarmActivity_ViewBinding(AKeyAlarmActivity target) {
    // With no root view given, lookups start from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AKeyAlarmActivity_ViewBinding(final AKeyAlarmActivity target, View source) {
    this.activity = target;

    target.rv_name = Utils.findRequiredViewAsType(source, R.id.rv_name, "field 'rv_name'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_contacts, "method 'onViewClicked'");
    viewBtnContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alarm, "method 'onViewClicked'");
    viewBtnAlarm = view;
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
    AKeyAlarmActivity target = activity;
    // activity is nulled on the first unbind, so a second call throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.rv_name = null;

    // The stored button views are needed here because the activity holds no fields for them.
    // Without them the click listeners could not be detached.
    viewBtnContacts.setOnClickListener(null);
    viewBtnContacts = null;
    viewBtnAlarm.setOnClickListener(null);
    viewBtnAlarm = null;
  }
}
