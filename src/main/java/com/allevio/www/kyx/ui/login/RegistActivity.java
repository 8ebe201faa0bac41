/*
 * Registration screen. btn_code asks LoginPresenter to send a verification code to the typed
 * phone, and btn_login checks phone, code and password before it calls register. The screen closes
 * on a rx_login_success UserEvent, and btn_back closes it directly.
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
import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.www.kyx.R;

import app.login.LoginPresenter;
import app.project.lib.core.event.UserEvent;

/**
 * description: 注册
 */
public class RegistActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_psd)
    public EditText etPsd;
    @BindView(R.id.btn_code)
    public MyButton btnCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @OnClick({R.id.btn_back, R.id.btn_code, R.id.btn_login})
    @Override
    public void onViewClicked(View v) {
        super.onViewClicked(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_code:
                // 发送验证码
                presenter.sendVerifyCode(btnCode, etPhone.getText().toString());
                break;
            case R.id.btn_login:
                // Fields are checked in the order phone, code, password, and the first empty one
                // shows its toast and stops; untrimmed spaces count as filled.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    DialogUtils.showShortToast(context, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    DialogUtils.showShortToast(context, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText().toString())) {
                    DialogUtils.showShortToast(context, "请设置登录密码");
                    return;
                }
                // 注册
                SPUtils.getInstance("user_data_file").put("phone", etPhone.getText().toString());
                // The phone was saved to user_data_file just above, before the request, so it
                // stays even if registration fails. The typed code goes in together with
                // presenter.verifyCode, whatever value that field holds when the button is
                // pressed.
                presenter.register(etPhone.getText().toString(), etPsd.getText().toString(),
                        etCode.getText().toString(), presenter.verifyCode);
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
