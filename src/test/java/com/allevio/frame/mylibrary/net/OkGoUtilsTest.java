/*
 * Drives OkGoUtils calls against AppServer on loopback and reads the answers through Answer, which
 * records one callback and lets the test idle the main looper until it arrives. login goes through
 * the verification code flow and stores the uid, so the later calls run as that user.
 */
package com.allevio.frame.mylibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.allevio.frame.mylibrary.bean.CodeBean;
import com.allevio.frame.mylibrary.bean.TwoTipsBean;
import com.allevio.frame.mylibrary.bean.UserBean;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.stub.server.AppServer;
import com.allevio.www.kyx.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * OkGoBuilder's envelope rules through OkGoUtils, against the server replacement on loopback
 * (the "888" rule is in AccountJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class OkGoUtilsTest {

    @After
    public void settle() {
        TestSupport.settle();
    }

    private static final AppServer server = TestSupport.server();

    /** One answer, waited for on the main looper. */
    static class Answer<T> implements NetWorkDataProcessingCallBack<T> {
        /**
         * done marks any answer and ok marks only a success, so a finished request with ok false
         * ended in onError.
         */
        boolean done, ok;
        T data;
        String path, msg;

        @Override
        public void onSuccess(T data, String path, String msg) {
            this.data = data;
            this.path = path;
            this.msg = msg;
            ok = done = true;
        }

        @Override
        public void onError(String path, String msg) {
            this.path = path;
            this.msg = msg;
            done = true;
        }

        Answer<T> await() {
            TestSupport.idleUntil(() -> done);
            return this;
        }
    }

    private final OkGoUtils net = OkGoUtils.getInstance();
    /**
     * A set-up Robolectric activity serves as the Context that every request needs.
     */
    private final Context context = Robolectric.buildActivity(Activity.class).setup().get();

    private UserBean login(String phone) {
        Answer<CodeBean> code = new Answer<>();
        net.user_getverification(context, code, phone, "user_login");
        Answer<UserBean> user = new Answer<>();
        // The code answer is awaited while the arguments are built, so its verify_list is ready;
        // the code itself is the one AppServer last issued for this phone.
        net.login(context, user, phone, code.await().data.getVerify_list(), server.lastCode(phone), null);
        assertEquals("index/login", user.await().path);
        // The uid goes where the app keeps its login, so the calls that follow are made as this
        // user.
        SPUtils.getInstance().put("uid", user.data.getUid());
        return user.data;
    }

    @Test
    public void objectListEmptyAndRefused() throws Exception {
        assertEquals("0", login("13700000001").getLevel());

        Answer<List<TwoTipsBean>> tips = new Answer<>();
        net.getRemindTips(context, tips);
        // A list answer arrives as parsed beans: the list is not empty, and its first item has a
        // name.
        assertFalse(tips.await().data.isEmpty());
        assertNotNull(tips.data.get(0).getName());

        Answer<Void> monthly = new Answer<>();
        net.setMonthly(context, monthly, new String[]{"1"});
        assertTrue(monthly.await().ok);
        // A Void request succeeds with null data.
        assertNull(monthly.data);

        Answer<Void> refused = new Answer<>();
        net.addAlarmUser(context, refused, "Mum", "123");
        // A refused request ends in onError with the request's path and the server's message, here
        // for a phone number the server rejects.
        assertFalse(refused.await().ok);
        assertEquals("index/addAlarmUser", refused.path);
        assertEquals("请输入正确的手机号", refused.msg);
    }
}
