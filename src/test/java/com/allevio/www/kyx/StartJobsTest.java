/*
 * Drives MainActivity under Robolectric against the server replacement: the redirect to login, tab
 * switching by click and by an EventBus counter, recreation, the double back press, the invite
 * deep link, and the start-up chain of advertising service, notification prompt and upgrade
 * dialog. Each test logs in its own phone number through TestSupport. The server's latest version,
 * set to 7 before every test, decides whether an upgrade dialog appears. After each test, settle
 * drains the HTTP client so that no answer reaches the next test.
 */
package com.allevio.www.kyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.allevio.frame.mylibrary.service.AdvertisingService;
import com.allevio.stub.server.AppServer;
import com.allevio.www.kyx.ui.login.LoginActivity;
import com.king.app.updater.service.DownloadService;

import java.util.Collections;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.model.Counters;

/** The login gate and tabs, the invite link, the start-up checks. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The server replacement shared with the other tests; setUp resets its latest version so that
     * a version raised within one test does not carry into the next.
     */
    private AppServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // With 7, startUpChecks expects only the notification prompt; raising it to 8 there is
        // what brings the upgrade dialog.
        server.setLatestVersion(7);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Runs every message already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void gateThenFourTabsAndBackTwice() {
        // No login has happened in this test yet, so MainActivity is expected to start
        // LoginActivity and finish itself.
        MainActivity gated = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(gated).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gated.isFinishing());

        TestSupport.login("13900000101");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Idling lets the fragment transactions commit before their visibility is checked.
        idle();
        assertTrue(main.concernFragment.isVisible());
        main.locationTv.performClick();
        idle();
        assertTrue(main.locationFragment.isVisible());
        assertTrue(main.concernFragment.isHidden());
        // Posting a counter for TAB_MINE switches tabs the same way a click does, and the previous
        // tab is hidden, not removed.
        EventBus.getDefault().post(new Counters.Counter(MainActivity.TAB_MINE));
        idle();
        assertTrue(main.mineFragment.isVisible());
        assertTrue(main.locationFragment.isHidden());
        main.interactionTv.performClick();
        idle();
        assertTrue(main.interactionFragment.isVisible());

        // Recreated (as on rotation): the new home tab alone, with no restored tab beside it.
        main = controller.recreate().get();
        idle();
        // Only fragments whose tag ends in Fragment are compared, so other fragments the manager
        // holds do not count; any restored tab fragment would make this list longer than one.
        assertEquals(Collections.singletonList(main.concernFragment), main.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f.getTag().endsWith("Fragment")).collect(Collectors.toList()));

        // The first back press only shows the toast and keeps the activity; the second, sent right
        // after it, finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void inviteLinkShowsDialogAndSendsInvite() {
        TestSupport.login("13900000102");
        // The link carries the inviting phone in tel, and the dialog text below quotes that
        // number.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kyx://invite?tel=13900000103"));
        Robolectric.buildActivity(MainActivity.class, link).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000103邀请您加他为好友？", text(dialog, R.id.confirm_message));
        dialog.findViewById(R.id.confirm_ok).performClick();
        // Confirming sends the invite over HTTP, so the toast appears only after OkHttp's answer
        // runs on the main looper, which is why this uses idleUntil and not idle.
        TestSupport.idleUntil(() -> ShadowToast.showedToast("邀请已发送，等待对方同意"));
    }

    /**
     * Discards started activities until it finds one with the given action and returns it; it
     * depends on such an intent having been started, because the loop ends only on a match.
     */
    private Intent started(String action) {
        Intent next;
        do {
            next = shadowOf(app).getNextStartedActivity();
        } while (!action.equals(next.getAction()));
        return next;
    }

    @Test
    public void startUpChecks() {
        // Notifications are switched off so that MainActivity shows the prompt to open the
        // notification settings.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        TestSupport.login("13900000104");
        Robolectric.buildActivity(MainActivity.class).setup();

        // The first started service is expected to be AdvertisingService; building and creating it
        // from that intent should post its foreground notification, whose text is read from the
        // extras.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AdvertisingService.class.getName(), started.getComponent().getClassName());
        AdvertisingService service = Robolectric.buildService(AdvertisingService.class, started).create().get();
        assertEquals("正在后台运行", shadowOf(service).getLastForegroundNotification().extras.getString("android.text"));

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("检测到您还没有打开通知是否去打开...", text(prompt, R.id.pop_msg));
        prompt.findViewById(R.id.pop_confirm).performClick();
        // Confirming the prompt opens the app's notification settings; other started activities
        // are skipped.
        started(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

        // A newer version: the upgrade dialog comes on top of the prompt; closing it leaves the prompt.
        server.setLatestVersion(8);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The upgrade dialog is told apart from the prompt by its progress bar, and it shows only
        // after the version check's answer.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.progressBar) != null);
        Dialog closed = ShadowDialog.getLatestDialog();
        // The prompt underneath is the shown dialog that is still showing, has a message view and
        // is not the upgrade dialog.
        Dialog under = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d != closed && d.isShowing() && d.findViewById(R.id.pop_msg) != null).findFirst().get();
        assertEquals("检测到您还没有打开通知是否去打开...", text(under, R.id.pop_msg));
        // Dismissing the upgrade dialog must leave the prompt open and still working, as its
        // confirm button then shows.
        closed.findViewById(R.id.pop_diss).performClick();
        idle();
        assertFalse(closed.isShowing());
        assertTrue(under.isShowing());
        under.findViewById(R.id.pop_confirm).performClick();
        started(Settings.ACTION_APP_NOTIFICATION_SETTINGS);

        // The upgrade dialog's button downloads it through the app updater's service.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The storage permission is granted and binding to DownloadService is routed to a real
        // instance built here, so the download can run inside the test.
        DownloadService download = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), download.onBind(null));
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.progressBar) != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.0.8", text(upgrade, R.id.pop_title));
        // Confirming starts the download; once the dialog has closed, the app is expected to open
        // the file as an Android package through a VIEW intent.
        upgrade.findViewById(R.id.pop_confirm).performClick();
        TestSupport.idleUntil(() -> !upgrade.isShowing());
        assertEquals("application/vnd.android.package-archive", started(Intent.ACTION_VIEW).getType());
    }
}
