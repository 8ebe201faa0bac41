/*
 * Shows and shares the signed-in user's invite link. initData builds the link once from the share
 * base URL and the stored entityName, shows it in tv_link and wires the share button. The click
 * handler then sends that same link, with the two Constants texts, to the WEIXIN share target
 * through UmengShareUtils.
 */
package com.allevio.www.kyx.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.UmengShareUtils;
import com.allevio.www.kyx.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.account.VoidPresenter;
import app.base.Constants;

/**
 * Adding a friend: shares my invite link (the share link followed by my entityName, as the use
 * course screen shares it). The friend who opens it is asked to invite me.
 */
public class HisLocationActivity extends BaseActivity<VoidPresenter> {

    public TextView tvLink;
    public String linkUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_his_location;
    }

    @Override
    public String getPageTitle() {
        return "添加好友";
    }

    @Override
    public boolean isLoginRequired() {
        // Login is required because the link is built from the signed-in user's stored entityName.
        return true;
    }

    @Override
    public VoidPresenter createPresenter() {
        return new VoidPresenter(context);
    }

    @Override
    public void initData() {
        // When no entityName is stored, the lookup falls back to an empty string and the base URL
        // is used alone.
        linkUrl = HttpCode.URL_SHARE_LINK_DOWN + SPUtils.getInstance().get("entityName", "");
        tvLink = findViewById(R.id.tv_link);
        tvLink.setText(linkUrl);
        findViewById(R.id.btn_share).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onViewClicked(View v) {
        // The base handler runs first so its own clicks keep working, and only the share button is
        // handled here.
        super.onViewClicked(v);
        if (v.getId() == R.id.btn_share) {
            UmengShareUtils.ShareLink(this, Constants.LOCATION_TIP_TEXT, Constants.PROMO_TEXT, linkUrl, SHARE_MEDIA.WEIXIN);
        }
    }
}
