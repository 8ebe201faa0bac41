/*
 * Tests the reminder screens against the server replacement: the tip hub, custom reminder types,
 * reminders of one type for a friend, low-battery reminders, place appointments backed by a trace
 * fence, and renaming and deleting care people. Most tests first make two users friends so the
 * pickers offer exactly one person. They then drive one screen and check another screen's list
 * once its reload arrives. Fences are read back from LBSTraceClient by service id, and the last
 * test calls three presenters directly to show that each form stops at its first missing field
 * with that field's toast.
 */
package com.allevio.www.kyx.ui.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.allevio.www.kyx.TestSupport.click;
import static com.allevio.www.kyx.TestSupport.row;
import static com.allevio.www.kyx.TestSupport.text;
import static com.allevio.www.kyx.TestSupport.open;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.TestSupport;
import com.allevio.www.kyx.ui.FirendsRailActivity;
import com.allevio.www.kyx.ui.LocationActivity;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.FenceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.remind.AddRemindPresenter;
import app.remind.LocationFencePresenter;
import app.remind.PowerAlarmAddPresenter;

/** The reminder screens against the server replacement, and the forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class RemindJobsTest {

    /**
     * Service id under which fences are listed here and which is given to the fence presenter.
     */
    private static final long SERVICE = 240000L;

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /** Checks the first person of a picker once the friends have loaded. */
    private static void pickFriend(Activity a) {
        RadioGroup group = a.findViewById(R.id.rg_friend);
        // befriend leaves exactly one friend, so the picker waits for one button and checks it.
        TestSupport.idleUntil(() -> group.getChildCount() == 1);
        click(group.getChildAt(0));
    }

    private static void setMyLocation() {
        // Puts a fixed latitude and longitude under the location keys that the place tests need.
        SPUtils.getInstance("user_loc_file").put("user_loc_lat", 39.9);
        SPUtils.getInstance("user_loc_file").put("user_loc_lon", 116.4);
    }

    /**
     * Counts the fences under SERVICE whose circle monitors this phone, so a test can tell whether
     * a fence was made or removed.
     */
    private static int fencesWatching(String tel) {
        int n = 0;
        for (FenceInfo f : LBSTraceClient.getFences(SERVICE)) {
            n += tel.equals(f.getCircleFence().getMonitoredPerson()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void hubShowsTipsAndOpensTheirScreens() {
        TestSupport.login("13600009261");
        LocationActivity hub = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // The hub is expected to list four tips from the server.
        TestSupport.idleUntil(() -> hub.tipsAdapter.getData().size() == 4);
        assertEquals("吃药", text(row(hub.rvTips, 0), R.id.item_name));

        // Clicking the second tip opens RemindSingleActivity with that tip.
        click(row(hub.rvTips, 1));
        RemindSingleActivity single = open(hub, RemindSingleActivity.class);
        assertEquals("喝水", single.tip.getName());

        // The add button opens AddRemindActivity; the other button only shows the maintenance
        // toast.
        click(hub.findViewById(R.id.btn_add));
        open(hub, AddRemindActivity.class);
        click(hub.findViewById(R.id.btn_didianliang));
        assertEquals("该功能正在维护中...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addReminderTypeShowsInTheHub() {
        TestSupport.login("13600009271");
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class).setup().get();
        // Six icons are offered; row 2 is the third, so the saved icon's path ends in
        // remind_3.png.
        TestSupport.idleUntil(() -> add.iconAdapter.getData().size() == 6);
        click(row(add.rvIcon, 2));
        add.etName.setText("遛狗");
        click(add.findViewById(R.id.btn_save));
        // Saving finishes the screen once the server has accepted the new type.
        TestSupport.idleUntil(add::isFinishing);

        LocationActivity hub = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // A fresh hub now lists five tips, with the new one last.
        TestSupport.idleUntil(() -> hub.tipsAdapter.getData().size() == 5);
        assertEquals("遛狗", hub.tipsAdapter.getData().get(4).getName());
        assertTrue(hub.tipsAdapter.getData().get(4).getIcon().endsWith("static/remind_3.png"));
    }

    @Test
    public void addReminderOfOneTypeForAFriend() {
        // b is 13600009282 and a stays logged in, so a adds a reminder for b.
        TestSupport.befriend("13600009281", "13600009282");
        LocationActivity hub = Robolectric.buildActivity(LocationActivity.class).setup().get();
        TestSupport.idleUntil(() -> hub.tipsAdapter.getData().size() == 4);
        click(row(hub.rvTips, 0));
        Intent intent = TestSupport.started(hub, RemindSingleActivity.class);
        RemindSingleActivity single = Robolectric.buildActivity(RemindSingleActivity.class, intent).setup().get();

        click(single.findViewById(R.id.btn_add));
        // With no friend chosen, the add stops with a toast; the screen stays open and no loading
        // dialog is left showing.
        TestSupport.idleUntil(() -> "请选择关心的好友".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(single.isFinishing());
        assertFalse(single.loadingDialog.isShowing());

        pickFriend(single);
        // 8 and 30 are expected back on the row as 08:30.
        single.tpTime.setCurrentHour(8);
        single.tpTime.setCurrentMinute(30);
        click(single.findViewById(R.id.btn_add));
        TestSupport.idleUntil(single::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // A second screen built from the same intent loads the saved reminder; the friend's name
        // is expected as the server gives it, ending in the last four digits of the phone.
        RemindSingleActivity again = Robolectric.buildActivity(RemindSingleActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> again.adapter.getData().size() == 1);
        View r = row(again.findViewById(R.id.rv_remind), 0);
        assertEquals("用户9282", text(r, R.id.item_name));
        assertEquals("08:30", text(r, R.id.item_time));
    }

    @Test
    public void lowBatteryReminderAddedAndListReloaded() {
        TestSupport.befriend("13600009291", "13600009292");
        ReminderLowPowerActivity list = Robolectric.buildActivity(ReminderLowPowerActivity.class).setup().get();

        click(list.findViewById(R.id.btn_add));
        ReminderPowerAddActivity add = open(list, ReminderPowerAddActivity.class);
        pickFriend(add);
        click(add.findViewById(R.id.rb_power_20));
        click(add.findViewById(R.id.btn_save));
        // The list screen reloads by itself after the add screen saves, so the test waits for one
        // row instead of the add screen finishing.
        TestSupport.idleUntil(() -> list.adapter.getData().size() == 1);
        assertTrue(add.isFinishing());
        // The row's text carries the 20 threshold chosen above.
        assertEquals("电量低于20提醒", text(row(list.findViewById(R.id.rv_power), 0), R.id.item_address));
    }

    @Test
    public void placeAppointmentMakesAFenceAndARow() {
        TestSupport.befriend("13600009301", "13600009302");
        setMyLocation();
        // The path runs from the places list through FirendsRailActivity to
        // LocationAgreedActivity, each opened from the intent its predecessor started.
        AddPositionActivity places = Robolectric.buildActivity(AddPositionActivity.class).setup().get();
        click(places.findViewById(R.id.btn_add));
        FirendsRailActivity rail = open(places, FirendsRailActivity.class);
        click(rail.findViewById(R.id.setRailLayout));
        LocationAgreedActivity agreed = open(rail, LocationAgreedActivity.class);

        pickFriend(agreed);
        agreed.etName.setText("学校");
        click(agreed.findViewById(R.id.btn_save));
        // Saving adds a row to the places list and a fence that watches the friend's phone.
        TestSupport.idleUntil(() -> places.adapter.getData().size() == 1);
        assertTrue(agreed.isFinishing());
        assertEquals("学校", text(row(places.findViewById(R.id.rv_position), 0), R.id.item_address));
        assertEquals(1, fencesWatching("13600009302"));
    }

    @Test
    public void refusedAppointmentDeletesItsFenceAndRefusedFenceSaysWhy() {
        TestSupport.befriend("13600009311", "13600009312");
        setMyLocation();
        LocationAgreedActivity agreed = Robolectric.buildActivity(LocationAgreedActivity.class).setup().get();
        pickFriend(agreed);
        agreed.etName.setText("公司");
        // A uid the server does not know makes it refuse the appointment after the fence is
        // created; fenceId above 0 shows that a fence was made, and zero fences watching the
        // friend shows that it was deleted again.
        SPUtils.getInstance().put("uid", "unknown");
        click(agreed.findViewById(R.id.btn_save));
        TestSupport.idleUntil(() -> !agreed.presenter.progressDialog.isShowing());
        assertTrue(agreed.presenter.fenceId > 0);
        assertEquals(0, fencesWatching("13600009312"));

        // The dialog is shown again and the fence listener is called directly with a response
        // carrying a message; the listener must hide the dialog and show that message as a toast.
        agreed.presenter.progressDialog.show();
        agreed.presenter.fenceListener.onCreateFenceCallback(new CreateFenceResponse(0, 1, "围栏创建失败", 0, null));
        assertFalse(agreed.presenter.progressDialog.isShowing());
        assertEquals("围栏创建失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carePeopleRenamedAndDeleted() {
        TestSupport.befriend("13600009321", "13600009322");
        CarePeopleActivity care = Robolectric.buildActivity(CarePeopleActivity.class).setup().get();
        TestSupport.idleUntil(() -> care.adapter.getData().size() == 1);
        RecyclerView rv = care.findViewById(R.id.rv_people);

        // Each action goes through the row's settings dialog, and after each click the next dialog
        // is taken as the latest one.
        click(row(rv, 0).findViewById(R.id.item_set));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.friend_set_rename));
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_text)).setText("老爸");
        click(edit.findViewById(R.id.edit_confirm));
        // The new name shows once the rename has been answered and the row rebinds.
        TestSupport.idleUntil(() -> "老爸".equals(text(row(rv, 0), R.id.item_name)));

        click(row(rv, 0).findViewById(R.id.item_set));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.friend_set_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok));
        // Confirming the delete empties the list after the server answers.
        TestSupport.idleUntil(() -> care.adapter.getData().isEmpty());
    }

    @Test
    public void formsStopAtTheFirstMissingInput() {
        // The presenters are called directly with only the application context; each call fills in
        // one more input and expects the toast for the next missing one.
        Context c = RuntimeEnvironment.getApplication();
        AddRemindPresenter add = new AddRemindPresenter(c);
        add.addRemind("", "");
        assertEquals("请输入提醒名称", ShadowToast.getTextOfLatestToast());
        add.addRemind("遛狗", "");
        assertEquals("请选择提醒图标", ShadowToast.getTextOfLatestToast());

        PowerAlarmAddPresenter power = new PowerAlarmAddPresenter(c);
        power.addPowerAlarm("", "");
        assertEquals("请选择关心的好友！", ShadowToast.getTextOfLatestToast());
        power.addPowerAlarm("13600009331", "");
        assertEquals("请选择电量低于多少提醒！", ShadowToast.getTextOfLatestToast());

        LocationFencePresenter fence = new LocationFencePresenter(c);
        fence.createFence();
        assertEquals("请选择关心的人！", ShadowToast.getTextOfLatestToast());
        fence.watchedPerson = "13600009331";
        fence.createFence();
        // serviceId is still unset, so the service-number check fails before the name is checked.
        assertEquals("服务号不存在！", ShadowToast.getTextOfLatestToast());
        fence.serviceId = SERVICE;
        fence.createFence();
        assertEquals("请输入围栏名称！", ShadowToast.getTextOfLatestToast());
        fence.fenceName = "家";
        fence.createFence();
        assertEquals("请选择地址！", ShadowToast.getTextOfLatestToast());
        // Every attempt stopped at a check, so no fence was created.
        assertEquals(0, fencesWatching("13600009331"));
    }
}
