/*
 * Shows the settings page, where each of five buttons starts a separate action: opening the user
 * agreement or privacy policy web pages, opening the about page, opening LogoffActivity, or
 * confirming a logout. The logout button is visible only when a user is logged in. Confirming
 * logout clears the app's user data and the stored session, then closes the page. Every click goes
 * through a single onViewClicked method that picks the action by view id.
 */
package com.allevio.www.kyx.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.commonality.WeiZhiApp;

import app.update.ui.ConfirmDialog;
import app.project.lib.core.util.NavigationUtils;
import app.main.common.core.account.UserSession;
import app.account.UserInfoPresenter;

public class SetActivity extends BaseActivity<UserInfoPresenter> {

    @BindView(R.id.btn_login_out)
    public MyButton btnLoginOut;
    @BindView(R.id.express_container)
    public FrameLayout mExpressContainer;

    public ConfirmDialog confirmDialog;

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public String getPageTitle() {
        return "设置";
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(context);
    }

    @Override
    public void initData() {
        // Visibility is set once during initData, so a login state that changes while this page is
        // open is not reflected until it is recreated.
        btnLoginOut.setVisibility(ValidationUtils.isLogin() ? View.VISIBLE : View.GONE);
        confirmDialog = new ConfirmDialog(context);
        // The application's user data is cleared first, then the session, and only then does the
        // page finish, so both clears complete before the user leaves settings.
        confirmDialog.setOnConfirmListener(() -> {
            ((WeiZhiApp)WeiZhiApp.getInstance()).clearUserData();
            UserSession.clear(context);
            finish();
        });
    }

    @OnClick({R.id.btn_logoff, R.id.btn_yhxy, R.id.btn_yszc, R.id.btn_about_we, R.id.btn_login_out})
    @Override
    public void onViewClicked(View view) {
        // The base class handles the click before the id-specific action runs.
        super.onViewClicked(view);
        // An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.btn_yhxy://用户协议
                NavigationUtils.startWebActivity(context,"用户协议", HttpCode.URL_AGREEMENT);

                break;
            case R.id.btn_yszc://隐私政策
                NavigationUtils.startWebActivity(context,"隐私政策", HttpCode.URL_PRIVACY);
                break;
            case R.id.btn_about_we:
                NavigationUtils.startActivity(context, AboutWeActivity.class);
                break;
            case R.id.btn_login_out:
                confirmDialog.show("退出登录后您的好友将不能获取您的及时位置信息，确认退出登录么？");
                break;
            case R.id.btn_logoff:
                // Only opens the cancellation page; the actual deletion waits for confirmation
                // there.
                NavigationUtils.startActivity(context,LogoffActivity.class);
                break;
        }
    }
}
