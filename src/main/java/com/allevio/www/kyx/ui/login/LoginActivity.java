/*
 * Runs the login screen, which has two paths. The form path checks the phone, the code and the
 * agreement checkbox, then calls presenter.login. The quick path uses the application's QuickLogin
 * instance in initData: it applies a UI config and starts onePass. On success it packs the
 * returned token and access code into JSON for presenter.loginByOauth. initData also restores the
 * last saved phone. The screen closes on back, on quick-login cancel, error or success, and on a
 * "rx_login_success" event. Every close plays a custom exit animation.
 */
package com.allevio.www.kyx.ui.login;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.commonality.WeiZhiApp;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import app.project.lib.core.util.NavigationUtils;
import app.login.LoginPresenter;
import app.project.lib.core.event.UserEvent;
import app.callback.login.LoginUiConfigFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * description: 登陆操作
 */
public class LoginActivity extends BaseActivity<LoginPresenter> {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_code)
    public MyButton btnCode;
    @BindView(R.id.cb_argree)
    public CheckBox cbArgree;
    @BindView(R.id.express_container)
    public FrameLayout mExpressContainer;

    /**
     * Copied from the application in initData. When it is null the quick-login path is skipped and
     * only the form is used.
     */
    public QuickLogin  quickLogin;
    /**
     * Passed as the last argument of presenter.login. No code in this class assigns it.
     */
    public String token;

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getPageTitle() {
        return null;
    }


    @OnClick({R.id.btn_back, R.id.btn_xieyi, R.id.btn_yinsi, R.id.btn_login,
            R.id.pwTv, R.id.egisterTv, R.id.btn_code, R.id.ll_box})
    @Override
    public void onViewClicked(View v) {
        // Unlike the other screens' handlers, this one does not call super.onViewClicked, so only
        // the cases below react to clicks.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_box:
                // Tapping the surrounding row flips the checkbox, so the agreement can be toggled
                // without hitting the box itself.
                cbArgree.setChecked(!cbArgree.isChecked());
                break;
            case R.id.btn_xieyi:
                // 跳转web
                NavigationUtils.startWebActivity(context, "用户协议", HttpCode.URL_AGREEMENT);
                break;
            case R.id.btn_yinsi:
                // 跳转web
                NavigationUtils.startWebActivity(context, "隐私政策", HttpCode.URL_PRIVACY);
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    DialogUtils.showShortToast(context, "请输入手机号码");
                    return;
                }

                // The phone is saved before the code and agreement checks, so it is stored even
                // when login does not go ahead. initData reads it back from the same file and key.
                SPUtils.getInstance("user_data_file").put("phone",etPhone.getText().toString());

                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    DialogUtils.showShortToast(context, "请输入验证码");
                    return;
                }

                if (!cbArgree.isChecked()) {
                    DialogUtils.showShortToast(context, "请勾选已阅读并同意《用户协议》和《隐私政策》");
                    return;
                }

                //登录
                presenter.phone = etPhone.getText().toString();
                presenter.login(etPhone.getText().toString(), presenter.verifyCode,
                        etCode.getText().toString(),token);


                break;
            case R.id.btn_code:
                // 发送验证码
                presenter.sendVerifyCode(btnCode, etPhone.getText().toString());
                break;
            case R.id.pwTv://密码登录
                NavigationUtils.startActivity(context, LoginPsdActivity.class);
                break;
            case R.id.egisterTv://立即注册
                NavigationUtils.startActivity(context, RegistActivity.class);
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_stay, R.anim.top_to_bottom);
    }


    @Override
    public void initData() {

        // The layout flags are applied only on API level M (23) and above. Older devices keep the
        // default system UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // The phone is read from the same file and key the login branch writes to. It falls back
        // to "" when nothing has been saved yet.
        etPhone.setText(SPUtils.getInstance("user_data_file").get("phone",""));

        // The cast requires the running application object to be a WeiZhiApp.
        WeiZhiApp application = (WeiZhiApp) WeiZhiApp.getInstance();

        quickLogin = application.quickLogin;

        if (quickLogin != null) {
            //设置UI界面
            quickLogin.setUnifyUiConfig(LoginUiConfigFactory.buildUiConfig(getApplicationContext(), quickLogin));

            //开启一键登录
            quickLogin.onePass(new QuickLoginTokenListener() {
                @Override
                public void onCancelGetToken() {
                    // Cancelling the one-pass flow also closes this screen, leaving no form
                    // behind.
                    super.onCancelGetToken();
                    finish();
                }

                @Override
                public void onGetTokenError(String ydToken, String yiDunCode) {
                    // On error both the quick-login UI and this screen are closed. No fallback to
                    // the form happens here.
                    quickLogin.quitActivity();
                    finish();
                }

                @Override
                public void onGetTokenSuccess(String ydToken, String accessCode) {
                    // Both screens are closed first. The presenter is still used afterwards to
                    // send the token to the server.
                    quickLogin.quitActivity();
                    finish();
                    //拿到网易一点Token和accessCode再掉用服务器做一键登录

                    Map<String,String> map=new HashMap<String,String>();

                    map.put("YDToken",ydToken);

                    map.put("accessCode",accessCode);

                        String result = new JSONObject(map).toString();

                    // 一键登录逻辑
                    presenter.loginByOauth("yidun",result);
                }
            });

        }



    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(context);
    }

    @Override
    public void onUserEvent(UserEvent event) {
        super.onUserEvent(event);
        // Only this event type closes the screen. Every event is passed to the base class first.
        if ("rx_login_success".equals(event.getType())) {
            finish();
        }
    }

}
