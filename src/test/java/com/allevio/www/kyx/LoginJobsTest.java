/*
 * Drives the login screens under Robolectric against the stub AppServer from TestSupport.server(),
 * covering code login, one-tap login, password login, registration and password reset. Each test
 * builds the screen activities itself, types into their fields, clicks views through click, and
 * then checks toasts, saved preferences and the next started activity. Server replies arrive
 * asynchronously, so tests wait with TestSupport.idleUntil before reading results such as
 * server.lastCode. TestSupport.settle runs after every test.
 */
package com.allevio.www.kyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.stub.server.AppServer;
import com.allevio.www.kyx.commonality.WeiZhiApp;
import com.allevio.www.kyx.ui.login.ForgetPsdActivity;
import com.allevio.www.kyx.ui.login.LoginActivity;
import com.allevio.www.kyx.ui.login.LoginPsdActivity;
import com.allevio.www.kyx.ui.login.RegistActivity;
import com.netease.nis.quicklogin.QuickLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.login.LoginPresenter;
import app.main.common.core.account.UserSession;

/** Code, one-tap and password login, register, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Stub server used to read the verification code it issued for a phone (lastCode, null when
     * none was issued) and to register one-tap tokens (oauthToken).
     */
    private AppServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Idling before the click lets pending posted work finish so the listener sees current state;
     * idling after runs what the listener posted, such as toasts or activity starts, before the
     * caller asserts.
     */
    static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen of this app started (system pages skipped) is screen. */
    static void assertOpened(Class<?> screen) {
        // Consumes intents from the application's started queue in order, so each call checks the
        // next navigation and discards the ones already read; intents without a component are
        // skipped.
        Intent next;
        do {
            next = shadowOf((Application) WeiZhiApp.getInstance()).getNextStartedActivity();
        } while (next.getComponent() == null);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The session is saved, MainActivity opens and no login screen stays under it. */
    private void loggedIn(String phone, String toast, Activity... loginScreens) {
        // The login reply comes after the click, so this waits until ValidationUtils reports a
        // login before reading the preferences it wrote.
        TestSupport.idleUntil(ValidationUtils::isLogin);
        assertEquals(phone, SPUtils.getInstance().get("entityName", ""));
        assertEquals("0", SPUtils.getInstance().get("level", ""));
        // The long default and cast read serviceId as a long value.
        assertEquals(240000L, (long) SPUtils.getInstance().get("serviceId", 0L));
        // showedToast matches any toast shown so far, not only the latest, so a later toast cannot
        // hide the success message.
        assertTrue(ShadowToast.showedToast(toast));
        assertOpened(MainActivity.class);
        // Each passed login screen must be finishing, so back from MainActivity cannot return to
        // it; one-tap login passes none because its screen is checked before this call.
        for (Activity screen : loginScreens) {
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void codeLogin() {
        // Opening MainActivity without a session leads to LoginActivity, which TestSupport.open
        // yields from the gated screen.
        MainActivity gated = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = TestSupport.open(gated, LoginActivity.class);
        login.etPhone.setText("13900000204");
        click(login, R.id.btn_code);
        // The first countdown value shows the code request succeeded and the button is counting
        // down.
        TestSupport.idleUntil(() -> login.btnCode.getText().toString().equals("60s"));
        // performClick returns false when no click listener ran, so the button cannot request
        // another code during the countdown.
        assertFalse(login.btnCode.performClick());
        login.etCode.setText(server.lastCode("13900000204"));
        // Clicked before login; loginChecksPhoneCodeAndAgreement leaves this step out and gets the
        // agreement toast instead.
        click(login, R.id.ll_box);
        click(login, R.id.btn_login);
        loggedIn("13900000204", "登录成功", login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two back presses are sent, and only after both is the screen expected to be finishing.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginChecksPhoneCodeAndAgreement() {
        // Each click below trips one check in order: empty phone, malformed phone on the code
        // button, missing code, then the unticked agreement.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        assertToast("请输入手机号码");
        login.etPhone.setText("1390000");
        click(login, R.id.btn_code);
        assertToast("请输入正确的手机号");
        click(login, R.id.btn_login);
        assertToast("请输入验证码");
        // Although every attempt was rejected, the typed phone has been stored in the
        // user_data_file preferences.
        assertEquals("1390000", SPUtils.getInstance("user_data_file").get("phone", ""));
        login.etCode.setText("123456");
        click(login, R.id.btn_login);
        assertToast("请勾选已阅读并同意《用户协议》和《隐私政策》");
        // No code exists for the short number, so the malformed phone never reached the server.
        assertNull(server.lastCode("1390000"));
        assertFalse(ValidationUtils.isLogin());
    }

    @Test
    public void oneTapLoginAndItsFailure() {
        // Maps the token to the phone on the stub server; handToken then passes it to QuickLogin
        // as if the SDK had returned it.
        server.oauthToken("token-205", "13900000205");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(QuickLogin.getInstance(login).handToken("CM", "token-205"));
        assertTrue(login.isFinishing());
        loggedIn("13900000205", "登录成功");

        // Clears the session so the failure half starts logged out and isLogin is false again.
        UserSession.clear(login);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An unknown token: the screen still finishes, and the failure toast only follows the
        // server reply, hence the wait below.
        QuickLogin.getInstance(login).handToken("CM", "unknown");
        assertTrue(login.isFinishing());
        TestSupport.idleUntil(() -> ShadowToast.showedToast("登录失败，请稍后重试"));
        assertFalse(ValidationUtils.isLogin());
    }

    @Test
    public void passwordLogin() {
        // Creates the account through the presenter without any screen: sendVerifyCode fills
        // verifyCode when the server answers, and register needs the phone, password, issued code
        // and that value.
        LoginPresenter presenter = new LoginPresenter(WeiZhiApp.getContext());
        presenter.sendVerifyCode(new MyButton(WeiZhiApp.getContext()), "13900000206");
        TestSupport.idleUntil(() -> presenter.verifyCode != null);
        presenter.register("13900000206", "secret6", server.lastCode("13900000206"), presenter.verifyCode);
        TestSupport.idleUntil(ValidationUtils::isLogin);
        // Logging out and emptying the started queue make assertOpened below see only navigation
        // from the login screen.
        UserSession.clear(WeiZhiApp.getContext());
        shadowOf((Application) WeiZhiApp.getInstance()).clearNextStartedActivities();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.pwTv);
        assertOpened(LoginPsdActivity.class);
        // Robolectric records the start but does not launch it, so the password screen is built
        // here.
        LoginPsdActivity screen = Robolectric.buildActivity(LoginPsdActivity.class).setup().get();
        screen.etPhone.setText("13900000206");
        screen.etPsd.setText("secret6");
        click(screen, R.id.btn_login);
        loggedIn("13900000206", "登录成功", login, screen);
    }

    @Test
    public void register() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.egisterTv);
        assertOpened(RegistActivity.class);
        RegistActivity screen = Robolectric.buildActivity(RegistActivity.class).setup().get();
        screen.etPhone.setText("13900000207");
        click(screen, R.id.btn_code);
        // Waits until the server has issued a code for the number before copying it into the
        // field.
        TestSupport.idleUntil(() -> server.lastCode("13900000207") != null);
        screen.etCode.setText(server.lastCode("13900000207"));
        screen.etPsd.setText("secret7");
        click(screen, R.id.btn_login);
        loggedIn("13900000207", "注册成功", login, screen);
    }

    @Test
    public void forgotPasswordChecksFieldsThenResets() {
        // Makes a registered account, then clears the session and the started queue so the reset
        // runs logged out and assertOpened sees only the forget link's start.
        TestSupport.login("13900000208");
        UserSession.clear(WeiZhiApp.getContext());
        shadowOf((Application) WeiZhiApp.getInstance()).clearNextStartedActivities();
        LoginPsdActivity psd = Robolectric.buildActivity(LoginPsdActivity.class).setup().get();
        click(psd, R.id.btn_forget);
        assertOpened(ForgetPsdActivity.class);

        ForgetPsdActivity screen = Robolectric.buildActivity(ForgetPsdActivity.class).setup().get();
        // Submit is tried after each field is filled so each missing one gives its own toast:
        // phone, code, then password; the code is requested only once a phone is set.
        click(screen, R.id.btn_login);
        assertToast("请输入手机号码");
        screen.etPhone.setText("13900000208");
        click(screen, R.id.btn_login);
        assertToast("请输入验证码");
        click(screen, R.id.btn_code);
        TestSupport.idleUntil(() -> screen.presenter.verifyCode != null);
        screen.etCode.setText(server.lastCode("13900000208"));
        click(screen, R.id.btn_login);
        assertToast("请设置登录密码");
        screen.etPsd.setText("secret8");
        click(screen, R.id.btn_login);
        // A successful reset logs the user in and finishes both the password screen and the reset
        // screen.
        loggedIn("13900000208", "密码已重置", psd, screen);
    }
}
