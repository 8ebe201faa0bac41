/*
 * Binds the five view fields of InteractionAdapter.ViewHolder from an item view and clears them
 * again. The constructor looks up each id under source and checks its type. unbind nulls every
 * field once and throws if called again.
 */
package com.allevio.www.kyx.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevio.frame.mylibrary.view.CustomRatingBar;
import com.allevio.www.kyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InteractionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InteractionAdapter.ViewHolder target;

  @UiThread
  public InteractionAdapter$ViewHolder_ViewBinding(InteractionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, so
    // the item_interaction layout must contain all five ids.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'describeTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is set to null below, so a repeated call lands here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.ratingbar = null;
    target.describeTv = null;
    target.gridView = null;
  }
}
