/*
 * Connects LocationFragment to its inflated layout. The constructor finds each required view by
 * id, stores the typed views in the fragment's fields, and attaches debouncing click listeners
 * that all forward to onViewClicked. unbind undoes this: it clears the fragment's fields, removes
 * every listener and refuses a second call. The clickable views are kept in this object so that
 * unbind can still reach the ones the fragment holds no field for.
 */
package com.allevio.www.kyx.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.allevio.www.kyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LocationFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as cleared.
   */
  public LocationFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, including mineImg and the
   * other click-only views.
   */
  public View viewBtnGuiji;

  public View viewMineImg;

  public View viewMessageImg;

  public View viewAddFriendsLayout;

  public View viewBaojingImg;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has the wrong type, and the quoted description
    // goes into the error message.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // btn_guiji is both a field and a click target, so it is found once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_guiji, "field 'btnGuiji' and method 'onViewClicked'");
    target.btnGuiji = Utils.castView(view, R.id.btn_guiji, "field 'btnGuiji'", TextView.class);
    viewBtnGuiji = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineImg, "method 'onViewClicked'");
    viewMineImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageImg, "method 'onViewClicked'");
    viewMessageImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFriendsLayout, "method 'onViewClicked'");
    viewAddFriendsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baojingImg, "method 'onViewClicked'");
    viewBaojingImg = view;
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
    LocationFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.btnGuiji = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    viewBtnGuiji.setOnClickListener(null);
    viewBtnGuiji = null;
    viewMineImg.setOnClickListener(null);
    viewMineImg = null;
    viewMessageImg.setOnClickListener(null);
    viewMessageImg = null;
    viewAddFriendsLayout.setOnClickListener(null);
    viewAddFriendsLayout = null;
    viewBaojingImg.setOnClickListener(null);
    viewBaojingImg = null;
  }
}
