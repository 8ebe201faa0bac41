/*
 * Helpers for the job tests, built around the shared server replacement and the main looper.
 * Network answers come back on OkHttp's threads and are posted to the main looper, so most helpers
 * call idleUntil, which idles the looper and polls a condition until it holds or ten seconds pass.
 * login drives the app's own LoginPresenter, and loginMember and befriend build on it with calls
 * through the app's client. settle is meant for @After, so that no request outlives its test.
 */
package com.allevio.www.kyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.bean.MsgBean;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.stub.server.AppServer;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;

import okhttp3.Dispatcher;

import java.util.function.BooleanSupplier;

import app.login.LoginPresenter;
import app.main.common.core.account.UserSession;
import com.allevio.www.kyx.commonality.WeiZhiApp;

/** Shared by the job tests: the server replacement in this JVM, waiting for answers, logging in. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The app server replacement on a free loopback port; the app's base URL points at it. */
    public static AppServer server() {
        try {
            return AppServer.shared();
        } catch (Exception e) {
            // Wrapping the checked exception lets setUp methods and lambdas call this without
            // declaring it.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // The ten-second deadline is wall-clock time because the answers arrive from real threads;
        // the condition is checked after each idle, so a condition that already holds returns at
        // once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test with timed out once the deadline has passed and the condition still
            // does not hold.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A short real sleep gives OkHttp's threads time to post before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs phone in (replacing any earlier session) through the app's own LoginPresenter with the code the server sends. */
    public static void login(String phone) {
        // Calls server() first so that the server exists before any request is sent.
        server();
        // Clearing the session first makes this login replace the user that any earlier call
        // logged in.
        UserSession.clear(WeiZhiApp.getContext());
        LoginPresenter presenter = new LoginPresenter(WeiZhiApp.getContext());
        presenter.sendVerifyCode(new MyButton(WeiZhiApp.getContext()), phone);
        // The send is finished once the presenter's verifyCode has been set from the server's
        // answer.
        idleUntil(() -> presenter.verifyCode != null);
        // The code to enter is read straight from the server's record of the last code it sent to
        // this phone.
        presenter.login(phone, presenter.verifyCode, server().lastCode(phone), null);
        // The wait ends once the uid preference is no longer the empty default, which the tests
        // take as the login having been stored.
        idleUntil(() -> !"".equals(SPUtils.getInstance().get("uid", "")));
    }

    /** Logs phone in as a member: an order paid on the server (a test's own call), then a fresh login. */
    public static void loginMember(String phone) {
        login(phone);
        // The last order number before paying is kept so that the wait below can recognise a new
        // one; it may be null if no order exists yet.
        String before = server().lastOrderNo();
        OkGoUtils.getInstance().getPaySkInfo(WeiZhiApp.getContext(), new NetSimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String path, String msg) {
            }
        }, "alipay", "1");
        // For example, with before null and a new order X, lastOrderNo is non-null and differs
        // from before, so the wait ends; an unchanged number keeps it waiting.
        idleUntil(() -> server().lastOrderNo() != null && !server().lastOrderNo().equals(before));
        // The order is marked paid on the server directly, and the second login is what loads the
        // member state into the app.
        assertTrue(server().markOrderPaid(server().lastOrderNo()));
        login(phone);
    }

    /** b invites a and a accepts, through the app's client: they are friends; a stays logged in. */
    public static void befriend(String a, String b) {
        login(b);
        // One-element arrays let the anonymous callbacks write results that the lambdas below can
        // poll.
        MsgBean[] got = {null};
        boolean[] done = {false};
        // This is sent while b is logged in, so the invite goes from b to a.
        OkGoUtils.getInstance().getAppInviteUser(WeiZhiApp.getContext(), new NetSimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String path, String msg) {
                done[0] = true;
            }
        }, a);
        idleUntil(() -> done[0]);
        login(a);
        // After switching to a, the normal alarm list is fetched, and its first entry is taken as
        // b's invite to accept.
        OkGoUtils.getInstance().getAlarmList(WeiZhiApp.getContext(), new NetSimpleCallBack<MsgBean>() {
            @Override
            public void onSuccess(MsgBean data, String path, String msg) {
                got[0] = data;
            }
        }, "normal", 1);
        idleUntil(() -> got[0] != null);
        // done is reused, so it is reset before the wait for the accept call.
        done[0] = false;
        OkGoUtils.getInstance().acceptInviteFriend(WeiZhiApp.getContext(), new NetSimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String path, String msg) {
                done[0] = true;
            }
        }, got[0].getList().get(0).getId());
        idleUntil(() -> done[0]);
    }

    /** Clicks v and runs what the click posted on the main looper. */
    public static void click(View v) {
        v.performClick();
        // idle runs only what is already due, so delayed work posted by the click stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown row at a list position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        // Rows exist only after layout, which may wait on loaded data, so this polls instead of
        // reading once.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The newest screen a started (older ones are dropped). */
    public static Intent started(Activity a) {
        // The first read returns the newest intent; the loop consumes the older ones so that none
        // of them surfaces in a later read.
        Intent newest = shadowOf(a).getNextStartedActivity();
        while (shadowOf(a).getNextStartedActivity() != null) {
            // older ones
        }
        // Fails if the activity started nothing.
        assertNotNull(newest);
        return newest;
    }

    /** The newest screen a started, which must be of class cls. */
    public static Intent started(Activity a, Class<?> cls) {
        Intent newest = started(a);
        assertEquals(cls.getName(), newest.getComponent().getClassName());
        return newest;
    }

    /** The newest screen from started, created and shown. */
    public static <A extends Activity> A open(Activity from, Class<A> cls) {
        // The built activity receives the started intent, so it sees the extras its opener put
        // there.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** Waits until no request of the app's client is in flight and runs its answers, so that none reaches the next test. */
    public static void settle() {
        // Counts both running and queued calls on the client's dispatcher.
        Dispatcher dispatcher = OkGo.getOkHttpClient().dispatcher();
        do {
            idleUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            // Idling runs answers posted after the count reached zero; if those answers send new
            // requests, the loop waits again.
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }
}
