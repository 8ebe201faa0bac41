/*
 * Binds the fragment's course image view from the root view it is given and clears it again.
 * unbind may run only once.
 */
package com.allevio.www.kyx.ui.mine.fragemnt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allevio.www.kyx.R;

public class UseCourseFragment_ViewBinding implements Unbinder {
  public UseCourseFragment target;

  @UiThread
  public UseCourseFragment_ViewBinding(UseCourseFragment target, View source) {
    this.target = target;

    // Throws when img_course is missing or is not an ImageView, and names the field in the
    // message.
    target.imgCourse = Utils.findRequiredViewAsType(source, R.id.img_course, "field 'imgCourse'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCourseFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCourse = null;
  }
}
