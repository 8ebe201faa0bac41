/*
 * Checks MainActivity's interaction and profile tabs, plus the settings, about and use-course
 * pages reached from the profile, against the stub server. main logs a phone in through
 * TestSupport, builds MainActivity and clicks a tab; mine then waits until the profile fragment
 * has loaded its user info, so tests reading profile views call it first. Pages started by clicks
 * are read with TestSupport.started and open, and their URLs are compared with the server's
 * baseUrl captured in setUp. Both a plain account and a member account, set up through loginMember
 * before main, are covered.
 */
package com.allevio.www.kyx;

import static com.allevio.www.kyx.TestSupport.open;
import static com.allevio.www.kyx.TestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.allevio.www.kyx.TestSupport.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.fragment.InteractionFragment;
import com.allevio.www.kyx.fragment.MineFragment;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;
import com.allevio.www.kyx.ui.mine.AboutWeActivity;
import com.allevio.www.kyx.ui.mine.SetActivity;
import com.allevio.www.kyx.ui.mine.UseCourseActivity;
import com.allevio.www.kyx.ui.mine.fragemnt.UseCourseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** Interaction tab, profile, settings pages, use course; member and non-member views. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Stub server base URL; every page, image and share link checked below is expected to be built
     * on it.
     */
    private String base;

    @Before
    public void setUp() {
        base = TestSupport.server().baseUrl();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    /**
     * Returns the controller rather than the activity so a test can drive lifecycle steps, as the
     * profile test does with pause and resume.
     */
    private static ActivityController<MainActivity> main(String phone, int tab) {
        TestSupport.login(phone);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(tab).performClick();
        // With an always-true condition, idleUntil only serves to let the tab switch's queued work
        // run before returning.
        TestSupport.idleUntil(() -> true);
        return c;
    }

    private static MineFragment mine(MainActivity main) {
        // userInfo stays null until the profile request returns, and names and membership buttons
        // are filled from it, so profile tests wait here first.
        TestSupport.idleUntil(() -> main.mineFragment.userInfo != null);
        return main.mineFragment;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void interactionTabShowsCountsAvatarsAndReviews() {
        MainActivity main = main("13900000801", R.id.interactionTv).get();
        InteractionFragment f = main.interactionFragment;
        // Waits until the review list holds the three entries the test expects from the server.
        TestSupport.idleUntil(() -> f.appriseList.size() == 3);

        assertTrue(text(f.vipNumTv).endsWith("人已开通VIP"));
        assertTrue(Integer.parseInt(text(f.userNumTv)) >= 1);
        assertTrue(f.headUserList.size() >= 1);
        // Rows attach only after layout, so the child count is waited on before reading the first
        // row's name.
        TestSupport.idleUntil(() -> f.recyclerView.getChildCount() > 0);
        assertEquals("王女士", text(f.recyclerView.getChildAt(0).findViewById(R.id.nameTv)));

        // Without membership the view offers unlocking and starts UnlockFunctionActivity; the
        // member test shows the same view switching tab instead.
        assertEquals("解锁查看位置", text(f.toLockTv));
        click(f.toLockTv);
        assertEquals(UnlockFunctionActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void profileLoadsEditsNameAndHeadSharesAndOpensPages() throws Exception {
        ActivityController<MainActivity> c = main("13900000802", R.id.mineTv);
        MainActivity main = c.get();
        MineFragment f = mine(main);
        // A new account has a default name with a fixed prefix; this plain account shows btn_hkj
        // and hides btn_change, the reverse of the member view.
        assertTrue(text(f.tvName).startsWith("用户"));
        assertEquals(View.VISIBLE, f.btn_hkj.getVisibility());
        assertEquals(View.GONE, f.btn_change.getVisibility());

        // Opens the dialog held in nicknameDialog; the new name appears only after the server
        // accepts it, hence the wait.
        click(main.findViewById(R.id.nichengLayout));
        ((EditText) f.nicknameDialog.findViewById(R.id.edit_text)).setText("小明");
        click(f.nicknameDialog.findViewById(R.id.edit_confirm));
        TestSupport.idleUntil(() -> "小明".equals(text(f.tvName)));

        Uri pic = Uri.parse("content://media/external/images/media/1");
        // Registering bytes for the content URI lets the app open a stream for the picked image
        // without a real media store.
        shadowOf(main.getContentResolver()).registerInputStream(pic, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        click(f.mineHead);
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing the first list item starts an activity, and receiveResult answers that same
        // started intent with RESULT_OK and the URI.
        items.performItemClick(null, 0, 0);
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, new Intent().setData(pic));
        TestSupport.idleUntil(() -> "头像已修改".equals(ShadowToast.getTextOfLatestToast()));
        // The pause and resume cycle comes before the wait for the stored headpic URL to point
        // under the server's head path.
        c.pause().resume();
        TestSupport.idleUntil(() -> SPUtils.getInstance().get("headpic", "").startsWith(base + "head/"));

        click(main.findViewById(R.id.btn_share));
        // Sharing goes through a chooser, so the real share intent sits in the chooser's
        // EXTRA_INTENT.
        Intent share = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(base + "page/share?tel="));

        // Web pages start with title and url extras, the url built on the server base.
        click(f.btn_faq);
        Intent faq = started(main);
        assertEquals("常见问题", faq.getStringExtra("title"));
        assertEquals(base + "page/faq", faq.getStringExtra("url"));
        click(main.findViewById(R.id.btn_fuli_zhuanxiang));
        assertEquals(base + "page/shop", started(main).getStringExtra("url"));
    }

    @Test
    public void settingsOpenAgreementPrivacyAndAbout() {
        MainActivity main = main("13900000803", R.id.mineTv).get();
        mine(main);
        click(main.findViewById(R.id.btn_set));
        SetActivity set = open(main, SetActivity.class);

        click(set.findViewById(R.id.btn_yhxy));
        assertEquals(base + "page/agreement", started(set).getStringExtra("url"));
        click(set.findViewById(R.id.btn_yszc));
        Intent privacy = started(set);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(base + "page/privacy", privacy.getStringExtra("url"));

        click(set.findViewById(R.id.btn_about_we));
        AboutWeActivity about = open(set, AboutWeActivity.class);
        // The about text comes from the server, so a non-empty release time shows the reply landed
        // before both fields are read.
        TestSupport.idleUntil(() -> about.tvReleaseTime.getText().length() > 0);
        assertTrue(text(about.tvIntro).startsWith("守护家人位置"));
        assertEquals("发布时间：2021-06-01", text(about.tvReleaseTime));
    }

    @Test
    public void useCourseShowsThreeTabsOverThePagerAndShares() {
        MainActivity main = main("13900000804", R.id.mineTv).get();
        mine(main);
        click(main.findViewById(R.id.btn_use_course));
        UseCourseActivity course = open(main, UseCourseActivity.class);

        assertEquals("添加好友", text(course.tvOne));
        assertEquals("设置提醒", text(course.tvThree));
        assertEquals(3, course.viewpager.getAdapter().getCount());
        assertTrue(course.tvOne.isSelected());
        // The first pager fragment gets its image URL through the url argument.
        UseCourseFragment page = (UseCourseFragment) course.getSupportFragmentManager().getFragments().get(0);
        assertEquals(base + "static/course_1.png", page.getArguments().getString("url"));

        // Tab and pager stay in step both ways: a tab click moves the pager, and setCurrentItem
        // selects the matching tab and clears the others.
        click(course.tvTwo);
        assertEquals(1, course.viewpager.getCurrentItem());
        assertTrue(course.tvTwo.isSelected());
        course.viewpager.setCurrentItem(2);
        assertTrue(course.tvThree.isSelected());
        assertTrue(!course.tvOne.isSelected() && !course.tvTwo.isSelected());

        click(course.findViewById(R.id.btn_share));
        Intent share = started(course).getParcelableExtra(Intent.EXTRA_INTENT);
        // Unlike the profile share, this link ends with the stored entityName after tel=.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(base + "page/share?tel=" + SPUtils.getInstance().get("entityName", "")));
    }

    @Test
    public void memberSeesRenewAndMonthlyAndAddCareGoesToConcernTab() {
        String phone = "13900000805";
        // Sets the account up as a member before main logs the phone in and opens the profile tab.
        TestSupport.loginMember(phone);

        MainActivity main = main(phone, R.id.mineTv).get();
        MineFragment f = mine(main);
        assertEquals(View.GONE, f.btn_hkj.getVisibility());
        // Members get btn_renew instead of btn_hkj, and tvHkjHint carries an expiry time.
        assertEquals(View.VISIBLE, f.btn_renew.getVisibility());
        assertEquals("会员", text(f.tvHkjTitle));
        assertTrue(text(f.tvHkjHint).startsWith("到期时间：20"));

        click(f.btn_change);
        // The same monthlyDialog is reused: its title asks about turning monthly renewal on, and
        // after the server sets Monthly to "1" it asks about turning it off.
        Dialog dialog = f.monthlyDialog;
        assertEquals("确认开启连续包月？", text(dialog.findViewById(R.id.confirm_title)));
        click(dialog.findViewById(R.id.confirm_ok));
        TestSupport.idleUntil(() -> "1".equals(f.userInfo.getUserinfo().getMonthly()));
        click(f.btn_change);
        assertEquals("确认关闭连续包月？", text(dialog.findViewById(R.id.confirm_title)));

        click(main.findViewById(R.id.interactionTv));
        assertEquals("添加关心的人", text(main.interactionFragment.toLockTv));
        // For a member this view offers adding people and switches MainActivity to concernFragment
        // instead of starting a page.
        click(main.interactionFragment.toLockTv);
        assertEquals(main.concernFragment, main.currentFragment);
    }
}
