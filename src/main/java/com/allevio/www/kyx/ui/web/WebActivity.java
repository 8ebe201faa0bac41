/*
 * Shows a web page from the intent extras. getPageTitle reads the title extra, and initData
 * configures the WebView and loads the url extra.
 */
package com.allevio.www.kyx.ui.web;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.www.kyx.R;

import app.project.lib.core.util.NavigationUtils;
import lib.base.RefreshPresenter;

/**
 * A web page with the title and url from the extras (NavigationUtils.startWebActivity).
 */
public class WebActivity extends BaseActivity<RefreshPresenter> {

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public RefreshPresenter createPresenter() {
        // There is no presenter, because the page only hosts a WebView.
        return null;
    }

    @Override
    public String getPageTitle() {
        String title = getIntent().getStringExtra(NavigationUtils.EXTRA_TITLE);
        // A missing title extra gives an empty title.
        return title == null ? "" : title;
    }

    @Override
    public void initData() {
        webView = findViewById(R.id.mWebView);
        // Turns on JavaScript and DOM storage for pages that need scripts and local storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open in this page, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(NavigationUtils.EXTRA_URL);
        // A null or empty url loads nothing, so the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
