/*
 * Tests AKeyAlarmActivity's one-key alarm against the server replacement. A member adds emergency
 * contacts through the picker dialog, sends one alarm to all of them, and deletes them, after
 * which the alarm is refused in the app. A non-member is sent to UnlockFunctionActivity from both
 * buttons. The server's count of alarms for each phone confirms what was actually sent.
 */
package com.allevio.www.kyx.ui.home;

import static com.allevio.www.kyx.TestSupport.idleUntil;
import static com.allevio.www.kyx.TestSupport.login;
import static com.allevio.www.kyx.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.allevio.www.kyx.TestSupport.click;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.allevio.www.kyx.R;
import com.allevio.www.kyx.TestSupport;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.modules.feature.main.dialog.ContactPickerDialog;

/** The one-key alarm screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AKeyAlarmActivityTest {

    @Before
    public void setUp() {
        server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    private static AKeyAlarmActivity open() {
        return Robolectric.buildActivity(AKeyAlarmActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the latest toast has exactly this text.
     */
    private static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the picker, fills in name and phone, and confirms; the add request is answered later,
     * so callers wait for the toast or the list size.
     */
    private static void addContact(AKeyAlarmActivity screen, String name, String phone) {
        click(screen.findViewById(R.id.btn_contacts));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.contact_name)).setText(name);
        ((EditText) picker.findViewById(R.id.contact_phone)).setText(phone);
        click(picker.findViewById(R.id.contact_confirm));
    }

    @Test
    public void memberAddsContactsSendsAlarmAndDeletesContacts() {
        // loginMember pays an order first, because the screen's actions need membership.
        TestSupport.loginMember("13900002401");
        AKeyAlarmActivity screen = open();
        addContact(screen, "妈妈", "13800002401");
        toast("添加成功");
        idleUntil(() -> screen.contactsAdapter.getData().size() == 1);
        addContact(screen, "爸爸", "13800002402");
        idleUntil(() -> screen.contactsAdapter.getData().size() == 2);
        // Contacts keep the order in which they were added.
        assertEquals("13800002401", screen.contactsAdapter.getData().get(0).getTel());
        assertEquals("13800002402", screen.contactsAdapter.getData().get(1).getTel());

        click(screen.findViewById(R.id.btn_alarm));
        toast("已向2位紧急联系人发送求救信息");
        // A single alarm call reaches the server for both contacts.
        assertEquals(1, server().alarmsSent("13900002401"));

        // left is the number of contacts remaining after each pass, first 1 and then 0; the first
        // row is deleted each time, and settle waits for the delete request and its answer before
        // the count is checked.
        for (int left = 1; left >= 0; left--) {
            click(screen.rv_name.getChildAt(0).findViewById(R.id.btn_del));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok));
            TestSupport.settle();
            assertEquals(left, screen.contactsAdapter.getData().size());
        }
        // With no contacts left the app stops the alarm itself, so the server's count stays at 1.
        click(screen.findViewById(R.id.btn_alarm));
        toast("请先添加紧急联系人");
        assertEquals(1, server().alarmsSent("13900002401"));
    }

    @Test
    public void nonMemberIsSentToPurchaseInstead() {
        login("13900002402");
        // Empties the queue of started activities left by the login, so the checks below see only
        // what the screen starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
        AKeyAlarmActivity screen = open();
        click(screen.findViewById(R.id.btn_alarm));
        click(screen.findViewById(R.id.btn_contacts));

        // Each button started UnlockFunctionActivity once, two intents in all.
        assertEquals(UnlockFunctionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UnlockFunctionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The contacts button opened no picker.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ContactPickerDialog);
        assertEquals(0, server().alarmsSent("13900002402"));
    }
}
