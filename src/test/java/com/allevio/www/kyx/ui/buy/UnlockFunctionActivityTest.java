/*
 * Tests UnlockFunctionActivity's purchase flow against the server replacement: choose a plan,
 * agree to the terms, pick a pay channel in the dialog, and let the activity check the order when
 * it resumes. Membership follows only from an order marked paid on the server; cancelled or unpaid
 * orders leave the user as before. open, order and comeBack fix the order of steps that every test
 * repeats.
 */
package com.allevio.www.kyx.ui.buy;

import static com.allevio.www.kyx.TestSupport.idleUntil;
import static com.allevio.www.kyx.TestSupport.login;
import static com.allevio.www.kyx.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.allevio.www.kyx.TestSupport.click;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.TestSupport;
import com.allevio.www.kyx.wicket.PayErrDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Buying a membership; only an order paid on the server makes a member. */
@RunWith(RobolectricTestRunner.class)
public class UnlockFunctionActivityTest {

    /**
     * Kept so that comeBack can pause and resume the same activity.
     */
    private ActivityController<UnlockFunctionActivity> controller;
    private UnlockFunctionActivity screen;

    @Before
    public void setUp() {
        server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    private void open(String phone) {
        login(phone);
        controller = Robolectric.buildActivity(UnlockFunctionActivity.class).setup();
        screen = controller.get();
        // The screen is ready once its price list shows three plans.
        idleUntil(() -> screen.rvPrice.getChildCount() == 3);
    }

    /** Buy, choose the channel, wait for the order. */
    private String order(int payTypeRow) {
        // The previous order number, which may be null, lets the wait below tell a new order from
        // an old one.
        String before = server().lastOrderNo();
        click(screen.findViewById(R.id.btn_buy));
        Dialog types = ShadowDialog.getLatestDialog();
        // the server's show_* flags: both channels offered, no discount tags
        assertEquals(View.VISIBLE, types.findViewById(payTypeRow).getVisibility());
        assertEquals(View.GONE, types.findViewById(R.id.pay_wechat_discounts).getVisibility());
        click(types.findViewById(payTypeRow));
        // The wait ends once the screen holds a pay bean for a new order, meaning the server has
        // answered the order request.
        idleUntil(() -> screen.fsPayBean != null && !screen.fsPayBean.getOrderNo().equals(before));
        return screen.fsPayBean.getOrderNo();
    }

    /** The user comes back from the pay app; the status is asked 3 s later. */
    private void comeBack() {
        // Pausing and resuming imitates the return from the pay app; the status check this
        // triggers is delayed, so the clock is moved 3 s.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void paidOrderOfTheChosenPlanMakesMember() {
        open("13900002501");
        // The first plan is selected by default; clicking row 1 changes the shown price.
        assertEquals("30元", screen.tv_price.getText().toString());
        click(screen.rvPrice.getChildAt(1));
        assertEquals("68元", screen.tv_price.getText().toString());
        // The agreement box must be checked before buying, as withoutAgreementNothingIsOrdered
        // shows.
        click(screen.cbArgree);

        String orderNo = order(R.id.pay_wechat);
        // The order is paid on the server alone, before the user comes back.
        server().markOrderPaid(orderNo);
        comeBack();
        idleUntil(() -> screen.isFinishing());
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ValidationUtils.isMember());

        // Removing uid makes login's wait depend on this new login, so the exptime read below
        // comes from it.
        SPUtils.getInstance().remove("uid");
        login("13900002501");
        long seconds = Long.parseLong(SPUtils.getInstance().get("exptime", "")) - System.currentTimeMillis() / 1000;
        // exptime is in seconds since the epoch; 90 days is 7,776,000 s, and rounding to whole
        // days absorbs the seconds the test takes, so the 68 plan gives about 90 days.
        assertEquals(90, Math.round(seconds / 86400.0));
    }

    @Test
    public void withoutAgreementNothingIsOrdered() {
        open("13900002502");
        click(screen.findViewById(R.id.btn_buy));
        assertEquals("请勾选阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // Neither a pay-type dialog nor an order follows.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(screen.fsPayBean);
    }

    @Test
    public void unpaidOrdersLeaveNonMember() {
        open("13900002503");
        click(screen.cbArgree);
        // With the Alipay row the test expects the cancelled toast, without any return to the app.
        order(R.id.pay_alipay);
        idleUntil(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));

        order(R.id.pay_wechat);
        // Coming back with the order unpaid shows the unpaid toast and hides the progress dialog;
        // a second return must also leave the screen open.
        comeBack();
        idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.progressDialog.isShowing());
        comeBack();
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(screen.isFinishing());
        assertFalse(ValidationUtils.isMember());

        // Leaving with the order unpaid asks first through PayErrDialog, and its leave button
        // finishes the screen.
        screen.onBackPressed();
        PayErrDialog leave = (PayErrDialog) ShadowDialog.getLatestDialog();
        click(leave.findViewById(R.id.pay_err_leave));
        assertTrue(screen.isFinishing());
    }
}
