/*
 * Binds and releases the single view field of HeadGroupAdapter.ViewHolder. The constructor looks
 * up headImg under source and stores it in the holder, and unbind sets the field back to null.
 */
package com.allevio.www.kyx.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeadGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HeadGroupAdapter.ViewHolder target;

  @UiThread
  public HeadGroupAdapter$ViewHolder_ViewBinding(HeadGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a CircleImageView.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadGroupAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
  }
}
