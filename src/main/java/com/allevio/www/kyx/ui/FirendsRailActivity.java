/*
 * A plain screen with a back button and one row that opens LocationAgreedActivity. initData is
 * empty, so the two click cases hold all of its behaviour.
 */
package com.allevio.www.kyx.ui;

import android.view.View;

import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.ui.remind.LocationAgreedActivity;

import app.project.lib.core.util.NavigationUtils;
import app.project.main.core.presenter.FirendsRailPresenter;

public class FirendsRailActivity extends BaseActivity<FirendsRailPresenter> {

    /**
     * Both ids are wired up in FirendsRailActivity_ViewBinding. Back closes this screen, and the
     * setRailLayout row opens LocationAgreedActivity.
     */
    @OnClick({R.id.backImg, R.id.setRailLayout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.setRailLayout:
                NavigationUtils.startActivity(context, LocationAgreedActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_firends_rail;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public FirendsRailPresenter createPresenter() {
        return new FirendsRailPresenter(context);
    }

    @Override
    public boolean isLoginRequired() {
        // Returns true, telling BaseActivity that this screen needs a logged-in user.
        return true;
    }


    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void initData() {

    }
}
