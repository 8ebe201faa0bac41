/*
 * Password login screen. The back button closes it, the forget button opens ForgetPsdActivity, and
 * the login button checks that phone and password are filled in, then hands them to
 * LoginPresenter. The activity stays open until a UserEvent of type rx_login_success arrives,
 * which closes it.
 */
package com.allevio.www.kyx.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.R;

import app.login.LoginPresenter;
import app.project.lib.core.event.UserEvent;
import app.project.lib.core.util.NavigationUtils;

/**
 * description: 密码登录
 */
public class LoginPsdActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_psd)
    public EditText etPsd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_psd;
    }

    @OnClick({R.id.btn_back, R.id.btn_login, R.id.btn_forget})
    @Override
    public void onViewClicked(View v) {
        // The base handler runs first for every click, before the switch below.
        super.onViewClicked(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:
                // Checks run in order, and the first empty field stops the login with its own
                // toast; text is not trimmed, so spaces count as filled.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    DialogUtils.showShortToast(context, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText().toString())) {
                    DialogUtils.showShortToast(context, "请输入登录密码");
                    return;
                }
                presenter.phone = etPhone.getText().toString();
                // The phone is saved to user_data_file before the request, so it is kept even when
                // the login fails.
                SPUtils.getInstance("user_data_file").put("phone", etPhone.getText().toString());
                presenter.loginByPassword(etPhone.getText().toString(), etPsd.getText().toString());
                break;
            case R.id.btn_forget:
                NavigationUtils.startActivity(context, ForgetPsdActivity.class);
                break;
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(context);
    }

    @Override
    public void onUserEvent(UserEvent event) {
        super.onUserEvent(event);
        if ("rx_login_success".equals(event.getType())) {
            finish();
        }
    }
}
