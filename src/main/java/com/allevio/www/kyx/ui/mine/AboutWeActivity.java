/*
 * Shows a titled about page: initData asks AboutUsPresenter to load, and onDataLoaded fills the
 * intro and release-time views from the returned AboutUsBean.
 */
package com.allevio.www.kyx.ui.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.bean.AboutUsBean;
import com.allevio.www.kyx.R;

import app.account.AboutUsPresenter;

/**
 * About us: the app's introduction and release time from the server.
 */
public class AboutWeActivity extends BaseActivity<AboutUsPresenter> {

    @BindView(R.id.tv_intro)
    public TextView tvIntro;
    @BindView(R.id.tv_release_time)
    public TextView tvReleaseTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    public String getPageTitle() {
        return "关于我们";
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(context);
    }

    @Override
    public void initData() {
        presenter.autoRefresh();
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        // Every loaded result is cast to AboutUsBean without checking path, so this presenter must
        // deliver only that type.
        AboutUsBean bean = (AboutUsBean) data;
        // A null result leaves both views as the layout set them.
        if (bean == null) {
            return;
        }
        tvIntro.setText(bean.getIntro());
        tvReleaseTime.setText("发布时间：" + bean.getRelease_time());
    }
}
