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

/** Job 24: the one-key alarm screen against the server replacement. */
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

    private static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void memberAddsContactSendsAlarmAndDeletesContact() {
        TestSupport.loginMember("13900002401");
        AKeyAlarmActivity screen = open();
        click(screen.findViewById(R.id.btn_contacts));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.contact_name)).setText("妈妈");
        ((EditText) picker.findViewById(R.id.contact_phone)).setText("13800002401");
        click(picker.findViewById(R.id.contact_confirm));
        toast("添加成功");

        AKeyAlarmActivity again = open();
        idleUntil(() -> again.contactsAdapter.getData().size() == 1);
        assertEquals("13800002401", again.contactsAdapter.getData().get(0).getTel());

        click(again.findViewById(R.id.btn_alarm));
        toast("已向1位紧急联系人发送求救信息");
        assertEquals(1, server().alarmsSent("13900002401"));

        click(again.rv_name.getChildAt(0).findViewById(R.id.btn_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok));
        TestSupport.settle();
        assertEquals(0, again.contactsAdapter.getData().size());
        click(again.findViewById(R.id.btn_alarm));
        toast("请先添加紧急联系人");
        assertEquals(1, server().alarmsSent("13900002401"));
    }

    @Test
    public void nonMemberIsSentToPurchaseInstead() {
        login("13900002402");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
        AKeyAlarmActivity screen = open();
        click(screen.findViewById(R.id.btn_alarm));
        click(screen.findViewById(R.id.btn_contacts));

        assertEquals(UnlockFunctionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UnlockFunctionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ContactPickerDialog);
        assertEquals(0, server().alarmsSent("13900002402"));
    }
}
