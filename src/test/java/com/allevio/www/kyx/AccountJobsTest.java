/*
 * Drives the screens against AppServer and waits on ValidationUtils.isLogin, then checks the
 * latest dialog, toast and started screen; settle runs after every test.
 */
package com.allevio.www.kyx;

import static com.allevio.www.kyx.LoginJobsTest.assertOpened;
import static com.allevio.www.kyx.LoginJobsTest.click;
import static com.allevio.www.kyx.StartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.ui.login.LoginActivity;
import com.allevio.www.kyx.ui.mine.LogoffActivity;
import com.allevio.www.kyx.ui.mine.SetActivity;
import com.baidu.trace.LBSTraceClient;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Session expiry, logout, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Application app;

    @Before
    public void setUp() {
        // Sets AppServer's latest version to a fixed value before each test, so every test gets
        // the same version answer.
        TestSupport.server().setLatestVersion(7);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Test
    public void expiredSessionOffersLogin() {
        // A uid is stored without any login made on AppServer; MainActivity's first requests end
        // the session, and the wait holds until isLogin turns false.
        SPUtils.getInstance().put("uid", "99999");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> !ValidationUtils.isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", text(dialog, R.id.pop_msg));
        assertEquals("去登录", text(dialog, R.id.pop_confirm));
        // Confirming must both open the login screen and close the dialog.
        dialog.findViewById(R.id.pop_confirm).performClick();
        assertOpened(LoginActivity.class);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void expiredSessionDialogClosedOffMainClosesThatScreen() {
        SPUtils.getInstance().put("uid", "99998");
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        click(logoff, R.id.btn_logoff);
        // Confirms the account deletion, whose request meets the dead session.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        TestSupport.idleUntil(() -> !ValidationUtils.isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", text(dialog, R.id.pop_msg));
        dialog.findViewById(R.id.pop_diss).performClick();
        // pop_diss does not close the screen at once; the screen finishes within the next 300 ms
        // of looper time.
        assertFalse(logoff.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(logoff.isFinishing());
    }

    @Test
    public void logoutFromSettings() {
        TestSupport.login("13900000310");
        // A saved address, used to check that logout clears it.
        SPUtils.getInstance("user_loc_file").put("user_loc_address", "北京市");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set, R.id.btn_login_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出登录后您的好友将不能获取您的及时位置信息，确认退出登录么？", text(dialog, R.id.confirm_message));
        dialog.findViewById(R.id.confirm_ok).performClick();
        assertFalse(ValidationUtils.isLogin());
        // Logout completes on confirm without idling: the login is gone, the saved address is
        // cleared, and the settings screen finishes.
        assertEquals("", SPUtils.getInstance("user_loc_file").get("user_loc_address", ""));
        assertTrue(set.isFinishing());
    }

    @Test
    public void deleteAccount() {
        String phone = "13900000311";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText(phone);
        click(login, R.id.btn_code);
        // Waiting for the countdown text lets the code request go out before AppServer's last code
        // is read.
        TestSupport.idleUntil(() -> login.btnCode.getText().toString().equals("60s"));
        login.etCode.setText(TestSupport.server().lastCode(phone));
        click(login, R.id.ll_box);
        click(login, R.id.btn_login);
        TestSupport.idleUntil(ValidationUtils::isLogin);
        String uid = SPUtils.getInstance().get("uid", "");
        long serviceId = SPUtils.getInstance().get("serviceId", 0L);
        // A trace point under the account's serviceId and phone, so the deletion can be seen to
        // remove the trace entity.
        new LBSTraceClient(app).addPoint(serviceId, phone, 39.9, 116.4, 1000L);
        // Clears the screens started by the login, so the later check sees only what the deletion
        // starts.
        shadowOf(app).clearNextStartedActivities();

        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();
        click(logoff, R.id.btn_logoff);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        // The trace entity is already gone right after confirm, before the looper is idled.
        assertFalse(LBSTraceClient.hasEntity(serviceId, phone));
        TestSupport.idleUntil(() -> !ValidationUtils.isLogin());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertOpened(LoginActivity.class);
        assertTrue(logoff.isFinishing());

        TestSupport.login(phone);
        // Logging in again with the same phone gives a new uid, showing the old account was
        // removed and not just logged out.
        assertNotEquals(uid, SPUtils.getInstance().get("uid", ""));
    }
}
