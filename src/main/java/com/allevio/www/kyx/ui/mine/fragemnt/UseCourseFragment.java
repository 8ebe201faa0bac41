/*
 * Shows one tutorial image as a page fragment. newInstance stores the image URL in the fragment
 * arguments, and initView reads it back and hands it to GlideImgLoaderUtils with the bound image
 * view.
 */
package com.allevio.www.kyx.ui.mine.fragemnt;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.allevio.frame.mylibrary.base.BaseFragment;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import lib.base.RefreshPresenter;

/**
 * One page of the tutorial: one course image, scrolled when it is taller than the page.
 */
public class UseCourseFragment extends BaseFragment<RefreshPresenter> {

    /**
     * The key that newInstance writes and initView reads, so both must use this constant.
     */
    public static final String ARG_URL = "url";

    @BindView(R.id.img_course)
    public ImageView imgCourse;

    public static Fragment newInstance(String url) {
        UseCourseFragment fragment = new UseCourseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        // Arguments are kept when the fragment is recreated, so the URL survives where a plain
        // field would not.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_use_course;
    }

    @Override
    public RefreshPresenter createPresenter() {
        // There is no presenter, because the page only loads an image.
        return null;
    }

    @Override
    public void initView() {
        // When there are no arguments, a null URL goes to the loader instead of failing here.
        GlideImgLoaderUtils.show(context, imgCourse, getArguments() == null ? null : getArguments().getString(ARG_URL));
    }
}
