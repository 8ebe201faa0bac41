/*
 * Connects MineFragment to its layout: the constructor finds each required view under source by
 * id, stores it in the fragment's fields and sends clicks on fourteen views to
 * target.onViewClicked. The fourteen view fields here keep those clickable views so that unbind
 * can detach their listeners. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.allevio.www.kyx.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.frame.mylibrary.view.MyLinearLayout;
import com.allevio.www.kyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null; a null value marks the bindings as
   * cleared.
   */
  public MineFragment target;

  /**
   * Each of these fields keeps a clickable view only so unbind can remove its listener, including
   * views the fragment has no field for.
   */
  public View viewImgHead;

  public View viewBtnHkj;

  public View viewBtnRenew;

  public View viewBtnChange;

  public View viewBtnFaq;

  public View viewNichengLayout;

  public View viewBtnSet;

  public View viewBtnCheckLocation;

  public View viewBtnMyTrack;

  public View viewBtnUseCourse;

  public View viewBtnShare;

  public View viewBtnFuliZhuanxiang;

  public View viewBtnLocation;

  public View viewBtnZhuxiao;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the matching field takes the value before the next
    // lookup replaces it.
    View view;
    // Throws IllegalStateException if the id is absent or the view has another type; the quoted
    // text names the field in that message.
    target.tvHkjTitle = Utils.findRequiredViewAsType(source, R.id.tv_hkj_title, "field 'tvHkjTitle'", TextView.class);
    target.imgHkjTitle = Utils.findRequiredViewAsType(source, R.id.img_hkj_title, "field 'imgHkjTitle'", ImageView.class);
    target.tvHkjHint = Utils.findRequiredViewAsType(source, R.id.tv_hkj_hint, "field 'tvHkjHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameTips = Utils.findRequiredViewAsType(source, R.id.tv_name_tips, "field 'tvNameTips'", TextView.class);
    // Clickable views that also have a fragment field are found once, then cast, so one lookup
    // serves the field, the listener and the kept reference.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mineHead' and method 'onViewClicked'");
    target.mineHead = Utils.castView(view, R.id.img_head, "field 'mineHead'", CircleImageView.class);
    viewImgHead = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so the fragment must tell the views apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hkj, "field 'btn_hkj' and method 'onViewClicked'");
    target.btn_hkj = Utils.castView(view, R.id.btn_hkj, "field 'btn_hkj'", MyButton.class);
    viewBtnHkj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btn_renew' and method 'onViewClicked'");
    target.btn_renew = Utils.castView(view, R.id.btn_renew, "field 'btn_renew'", MyButton.class);
    viewBtnRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onViewClicked'");
    target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", MyButton.class);
    viewBtnChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq' and method 'onViewClicked'");
    // btn_faq is cast to MyLinearLayout, unlike the other btn_ views, so the field in MineFragment
    // must be of that type.
    target.btn_faq = Utils.castView(view, R.id.btn_faq, "field 'btn_faq'", MyLinearLayout.class);
    viewBtnFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view_faq is only bound and gets no click listener, so unbind has nothing to detach for it.
    target.view_faq = Utils.findRequiredViewAsType(source, R.id.view_faq, "field 'view_faq'", FrameLayout.class);
    // From here on the views have listeners but no fragment field; the view fields of this class
    // are their only reference.
    view = Utils.findRequiredView(source, R.id.nichengLayout, "method 'onViewClicked'");
    viewNichengLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onViewClicked'");
    viewBtnSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_location, "method 'onViewClicked'");
    viewBtnCheckLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_track, "method 'onViewClicked'");
    viewBtnMyTrack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_course, "method 'onViewClicked'");
    viewBtnUseCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fuli_zhuanxiang, "method 'onViewClicked'");
    viewBtnFuliZhuanxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location, "method 'onViewClicked'");
    viewBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zhuxiao, "method 'onViewClicked'");
    viewBtnZhuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the fields and listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views that are about to be
    // destroyed.
    target.tvHkjTitle = null;
    target.imgHkjTitle = null;
    target.tvHkjHint = null;
    target.tvName = null;
    target.tvNameTips = null;
    target.mineHead = null;
    target.btn_hkj = null;
    target.btn_renew = null;
    target.btn_change = null;
    target.btn_faq = null;
    target.view_faq = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment alive.
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewBtnHkj.setOnClickListener(null);
    viewBtnHkj = null;
    viewBtnRenew.setOnClickListener(null);
    viewBtnRenew = null;
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewBtnFaq.setOnClickListener(null);
    viewBtnFaq = null;
    viewNichengLayout.setOnClickListener(null);
    viewNichengLayout = null;
    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
    viewBtnCheckLocation.setOnClickListener(null);
    viewBtnCheckLocation = null;
    viewBtnMyTrack.setOnClickListener(null);
    viewBtnMyTrack = null;
    viewBtnUseCourse.setOnClickListener(null);
    viewBtnUseCourse = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnFuliZhuanxiang.setOnClickListener(null);
    viewBtnFuliZhuanxiang = null;
    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewBtnZhuxiao.setOnClickListener(null);
    viewBtnZhuxiao = null;
  }
}
