/*
 * A template for screens that builds each one in a fixed order in onCreate and tears it down in
 * onDestroy. A subclass supplies its layout and presenter and may override the title, login,
 * immersion and initData hooks. Presenter results arrive through DataView, where the base only
 * hides the loading dialog and toasts errors. While a screen is alive it is registered with
 * AppActivityManager and EventBus.
 */
package com.allevio.frame.mylibrary.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.DataView;
import app.project.lib.core.event.UserEvent;
import app.project.lib.core.util.NavigationUtils;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.navigation.AppActivityManager;

/**
 * Base of the app's screens: the screen layout goes under a title bar, views are bound with
 * ButterKnife, then the presenter is created and initData runs. Screens that require login open
 * the login screen instead when logged out.
 */
public abstract class BaseActivity<P> extends AppCompatActivity implements DataView {

    /**
     * context is this activity from the start of onCreate; presenter stays null until
     * createPresenter runs after binding.
     */
    public Context context;
    public P presenter;
    public ProgressDialog loadingDialog;

    private View titleBar;
    private ImageView titleLeft;
    private TextView titleText;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * Called after the views are bound.
     */
    public abstract P createPresenter();

    /**
     * Title text; null means no title bar (unless hasTitleBar says otherwise).
     */
    public String getPageTitle() {
        return null;
    }

    /**
     * Overriding only hasTitleBar can show a bar with an empty title, because the title text still
     * comes from getPageTitle.
     */
    public boolean hasTitleBar() {
        return getPageTitle() != null;
    }

    public boolean isLoginRequired() {
        return false;
    }

    /**
     * True draws the screen under a transparent status bar.
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * Runs once the views and the presenter are ready.
     */
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // This check runs before anything is built or registered, so a logged-out user never sees
        // the screen, and onDestroy's null and registration checks cover the fields left unset.
        if (isLoginRequired() && !ValidationUtils.isLogin()) {
            NavigationUtils.toLogin(this);
            finish();
            return;
        }
        AppActivityManager.getInstance().addActivity(this);
        if (isImmersive()) {
            // The content is laid out behind the status bar, which is then made transparent.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_base);
        titleBar = findViewById(R.id.act_title_bar);
        titleLeft = findViewById(R.id.act_title_main_left);
        titleText = findViewById(R.id.act_title_main_text);
        titleLeft.setOnClickListener(this::onViewClicked);
        // The screen's own layout is inflated into the content area of activity_base, below the
        // title bar.
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.act_base_content), true);
        titleText.setText(getPageTitle());
        titleBar.setVisibility(hasTitleBar() ? View.VISIBLE : View.GONE);
        loadingDialog = DialogUtils.createProgressDialog(this, "加载中...");
        // Binding comes after inflation and before createPresenter, so bound view fields are ready
        // when the presenter and initData use them.
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        initData();
        // Registration comes last, after initData, so no event arrives before the screen is set
        // up; the check avoids EventBus's error on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops onUserEvent from reaching a destroyed screen, and hiding the loading
        // dialog keeps it from outliving its window.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppActivityManager.getInstance().removeActivity(this);
        hideLoading();
        if (unbinder != null) {
            // After unbinding, the bound view fields must not be used.
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Click hook; the title bar's left button closes the screen.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.act_title_main_left) {
            finish();
        }
    }

    /**
     * The one app-event hook; screens override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        // Subclasses that override these should call super so the loading dialog gets hidden.
        hideLoading();
    }

    @Override
    public void onDataError(String path, String msg) {
        hideLoading();
        DialogUtils.showShortToast(this, msg);
    }

    public void setLeftIcon(int resId) {
        titleLeft.setImageResource(resId);
    }

    public void setTitleBarColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void showLoading() {
        // Nothing is shown while the screen is finishing, because showing a dialog on a closing
        // window can fail.
        if (loadingDialog != null && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The context callbacks use to reach a screen (toasts, pages they open).
     */
    public static Context getHostContext(Activity activity) {
        return activity;
    }
}
