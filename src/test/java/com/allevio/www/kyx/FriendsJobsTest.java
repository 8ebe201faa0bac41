/*
 * Robolectric tests of the friend features against AppServer. TestSupport.befriend and login set
 * up the accounts, then MainActivity or a single screen is built, and each test clicks through
 * views and idles the looper until the list, text or toast it expects appears. Navigation is
 * checked through the next started activity with open and started, and rows are read through row.
 */
package com.allevio.www.kyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.allevio.www.kyx.TestSupport.row;
import static com.allevio.www.kyx.TestSupport.text;
import static com.allevio.www.kyx.TestSupport.click;
import static com.allevio.www.kyx.TestSupport.started;
import static com.allevio.www.kyx.TestSupport.open;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;


import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.fragment.ConcernFragment;
import com.allevio.www.kyx.fragment.LocationFragment;
import com.allevio.www.kyx.ui.DemoTrackActvity;
import com.allevio.www.kyx.ui.FriendsListActivity;
import com.allevio.www.kyx.ui.MapLocationActivity;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;
import com.allevio.www.kyx.ui.home.AKeyAlarmActivity;
import com.allevio.www.kyx.ui.mine.HisLocationActivity;
import com.allevio.www.kyx.ui.msg.MsgActivity;
import com.allevio.www.kyx.ui.remind.AddPositionActivity;
import com.allevio.www.kyx.ui.track.TrackActivity;
import com.allevio.www.kyx.ui.web.WebActivity;
import com.baidu.trace.LBSTraceClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BiConsumer;

import lib.event.RxEventBus;

/** Friend lists, rename and delete, add a friend, messages, tracks, location tab. */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {

    /**
     * Trace service id that the track and location tests file and read points under.
     */
    private static final long SERVICE = 240000L;
    private String base;

    @Before
    public void setUp() {
        // AppServer's base url, which the expected share links are built on.
        base = TestSupport.server().baseUrl();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** One request of the app's client as the logged-in user, until it succeeds. */
    private static void call(BiConsumer<Context, NetSimpleCallBack<Object>> request) {
        // An array so the anonymous callback can set it; only onSuccess sets it, so an error
        // answer leaves it false.
        boolean[] done = {false};
        request.accept(app(), new NetSimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data, String path, String msg) {
                done[0] = true;
            }
        });
        TestSupport.idleUntil(() -> done[0]);
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home tab once its list holds the given number of friends. */
    private static ConcernFragment home(MainActivity main, int rows) {
        ConcernFragment f = main.concernFragment;
        // Settles pending work first, then waits until the home adapter holds exactly rows
        // friends; rows 0 means an empty list.
        TestSupport.settle();
        TestSupport.idleUntil(() -> f.homeAdapter.getData().size() == rows);
        return f;
    }

    /** Renames through a row's settings: set, rename, the remark dialog. */
    private static void rename(View row, Dialog set, Dialog remark, String name) {
        // Each step needs the dialog before it: item_set shows the set dialog, whose rename button
        // leads to the remark dialog.
        click(row.findViewById(R.id.item_set));
        click(set.findViewById(R.id.friend_set_rename));
        ((EditText) remark.findViewById(R.id.edit_text)).setText(name);
        click(remark.findViewById(R.id.edit_confirm));
    }

    private static void delete(View row, Dialog set, Dialog confirm) {
        click(row.findViewById(R.id.item_set));
        click(set.findViewById(R.id.friend_set_delete));
        click(confirm.findViewById(R.id.confirm_ok));
    }

    @Test
    public void homeListShowsFriendsHeaderAndReloadsOnEventAndPull() {
        TestSupport.befriend("13700007121", "13700007122");
        TestSupport.server().setLocation("13700007122", 39.9, 116.4, "东城区");
        SPUtils.getInstance("user_loc_file").put("user_loc_address", "我的住址");
        // Set true here so the assertion below shows that MainActivity turned it false.
        SPUtils.getInstance("first_pref").put("isShowAd", true);
        MainActivity main = main();
        ConcernFragment f = home(main, 1);
        assertFalse(SPUtils.getInstance("first_pref").get("isShowAd", true));

        // Row 1 is the first friend: the home list has a header at position 0, while adapter data
        // index 0 is this same friend.
        View row = row(f.mRecyclerView, 1);
        assertEquals("用户7122", text(row, R.id.item_name));
        assertEquals("13700007122", text(row, R.id.item_phone));
        assertEquals("东城区", text(row, R.id.tv_address));
        assertEquals("我的住址", f.addressTv.getText().toString());
        // The demo card stays hidden while the list has a friend; with no friends it shows.
        assertEquals(View.GONE, f.demoCard.getVisibility());
        // By now the share link prefix carries AppServer's base url.
        assertEquals(base + "page/share?tel=", HttpCode.URL_SHARE_LINK_DOWN);
        assertEquals(R.mipmap.ic_nav_notice_n, shadowOf(f.img_msg.getCompoundDrawables()[1]).getCreatedFromResId());

        // A third user invites the first one, and then the first logs back in, so the next reload
        // finds an invite and a changed address.
        TestSupport.login("13700007123");
        call((c, cb) -> OkGoUtils.getInstance().getAppInviteUser(c, cb, "13700007121"));
        TestSupport.login("13700007121");
        TestSupport.server().setLocation("13700007122", 39.9, 116.3, "西城区");
        // The home list reloads on the rx_refresh_home event, picking up the new address and
        // switching the message icon to the notice-on image.
        RxEventBus.post("rx_refresh_home");
        TestSupport.idleUntil(() -> "西城区".equals(f.homeAdapter.getData().get(0).getAddress()));
        assertEquals(R.mipmap.ic_nav_notice_on, shadowOf(f.img_msg.getCompoundDrawables()[1]).getCreatedFromResId());

        TestSupport.server().setLocation("13700007122", 40.0, 116.3, "海淀区");
        // pull the list down at its top
        f.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The finger moves 290 pixels down in 50 ms, and the layout must already be refreshing.
        f.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertTrue(f.mRefreshLayout.isRefreshing());
        TestSupport.idleUntil(() -> "海淀区".equals(text(row(f.mRecyclerView, 1), R.id.tv_address)));
        // Once the reloaded rows show the new address, the spinner has stopped.
        assertFalse(f.mRefreshLayout.isRefreshing());
    }

    @Test
    public void friendIsRenamedOnHomeAndOnFriendsList() {
        TestSupport.befriend("13700007131", "13700007132");
        ConcernFragment f = home(main(), 1);
        rename(row(f.mRecyclerView, 1), f.friendSetDialog, f.remarkDialog, "老王");
        TestSupport.idleUntil(() -> "老王".equals(text(row(f.mRecyclerView, 1), R.id.item_name)));

        FriendsListActivity list = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        // The remark set on home is stored on AppServer, so the friends list opens with it.
        TestSupport.idleUntil(() -> "老王".equals(text(row(list.mRecyclerView, 1), R.id.item_name)));
        // FriendsListActivity has its own set and nickname dialogs, driven by the same rename
        // steps.
        rename(row(list.mRecyclerView, 1), list.setDialog, list.nicknameDialog, "王叔");
        TestSupport.idleUntil(() -> "王叔".equals(text(row(list.mRecyclerView, 1), R.id.item_name)));
    }

    @Test
    public void friendIsDeletedOnHomeAndOnFriendsList() {
        TestSupport.befriend("13700007141", "13700007142");
        TestSupport.befriend("13700007141", "13700007143");
        // Two friends, so removing one leaves a row and shows that only the clicked row went.
        ConcernFragment f = home(main(), 2);
        delete(row(f.mRecyclerView, 1), f.friendSetDialog, f.deleteDialog);
        TestSupport.idleUntil(() -> f.homeAdapter.getData().size() == 1);

        FriendsListActivity list = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        TestSupport.idleUntil(() -> list.adapter.getData().size() == 1);
        delete(row(list.mRecyclerView, 1), list.setDialog, list.deleteDialog);
        TestSupport.idleUntil(() -> list.adapter.getData().isEmpty());
        // Home is checked after the rx_refresh_home event, which makes it reload from AppServer.
        RxEventBus.post("rx_refresh_home");
        TestSupport.idleUntil(() -> f.homeAdapter.getData().isEmpty());
    }

    @Test
    public void friendsListDialsAndGatesAddFriendAndOpensAlarm() {
        TestSupport.befriend("13700007151", "13700007152");
        SPUtils.getInstance("first_pref").put("isShowAd", true);
        FriendsListActivity list = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        TestSupport.idleUntil(() -> !SPUtils.getInstance("first_pref").get("isShowAd", true));
        click(row(list.mRecyclerView, 1).findViewById(R.id.callImg));
        // The phone icon starts a dial intent with the friend's number, not a direct call.
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13700007152"), dial.getData());

        click(list.findViewById(R.id.btn_add));
        // The first tap on the add button opens UnlockFunctionActivity.
        started(list, UnlockFunctionActivity.class);
        // With the share link prefix cleared, the add button toasts instead of opening a screen.
        HttpCode.URL_SHARE_LINK_DOWN = "";
        click(list.findViewById(R.id.btn_add));
        assertEquals("信息获取失败，请刷新重新尝试", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        click(list.findViewById(R.id.btn_jingbao));
        started(list, AKeyAlarmActivity.class);
    }

    @Test
    public void invitationLinkIsSharedAndOpensTheInviteDialog() throws Exception {
        TestSupport.login("13700007161");
        MainActivity main = main();
        home(main, 0);
        // btn_add on the main screen opens HisLocationActivity, which shows this user's share
        // link.
        click(main.findViewById(R.id.btn_add));
        HisLocationActivity his = open(main, HisLocationActivity.class);
        String link = base + "page/share?tel=13700007161";
        assertEquals(link, his.tvLink.getText().toString());
        click(his.findViewById(R.id.btn_share));
        // The share goes through a chooser, and the real share intent is its EXTRA_INTENT.
        Intent share = shadowOf(his).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        TestSupport.login("13700007162");
        // the shared page links to the app's invite deep link
        String page = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().body().string();
        // The greedy (?s).* skips to the last href in the page, whose value becomes the deep-link
        // uri; a page with hrefs a and b yields b.
        Intent invite = new Intent(Intent.ACTION_VIEW, Uri.parse(page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1")));
        // Opening MainActivity with that VIEW intent as another user must show the invite dialog.
        MainActivity friend = Robolectric.buildActivity(MainActivity.class, invite).setup().get();
        TestSupport.idleUntil(() -> friend.inviteDialog.isShowing());
    }

    @Test
    public void inviteIsAcceptedFromMessages() {
        TestSupport.login("13700007172");
        // The second user invites the first, so the first user's messages hold one pending invite.
        call((c, cb) -> OkGoUtils.getInstance().getAppInviteUser(c, cb, "13700007171"));
        TestSupport.login("13700007171");
        MainActivity main = main();
        ConcernFragment f = home(main, 0);
        click(f.img_msg);
        MsgActivity msg = open(main, MsgActivity.class);
        // The message list has no header, so the invite is row 0.
        View invite = row(msg.mRecyclerView, 0);
        assertEquals("用户7172", text(invite, R.id.item_name));
        assertEquals("处理", text(invite, R.id.item_accept));

        click(invite.findViewById(R.id.item_accept));
        // Accepting asks for confirmation in the presenter's confirmDialog first.
        click(msg.presenter.confirmDialog.findViewById(R.id.confirm_ok));
        TestSupport.idleUntil(() -> "已同意，你们已成为好友".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.idleUntil(() -> "已处理".equals(text(row(msg.mRecyclerView, 0), R.id.item_accept)));
        // Acceptance also reaches home, which ends with one friend.
        TestSupport.idleUntil(() -> f.homeAdapter.getData().size() == 1);
    }

    @Test
    public void friendTrackIsDrawnFromTheTraceService() {
        TestSupport.befriend("13700007181", "13700007182");
        LBSTraceClient trace = new LBSTraceClient(app());
        // Two points for the friend, the later one at time 2000.
        trace.addPoint(SERVICE, "13700007182", 39.90, 116.40, 1000);
        trace.addPoint(SERVICE, "13700007182", 39.91, 116.41, 2000);
        MainActivity main = main();
        ConcernFragment f = home(main, 1);
        click(row(f.mRecyclerView, 1));
        TrackActivity track = open(main, TrackActivity.class);

        assertEquals(2, track.baiduMap.getTraceOverlays().get(0).getPoints().size());
        // The map centres on the later point, 39.91.
        assertEquals(39.91, track.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals("13700007182 的轨迹：2 个位置点", track.tvTips.getText().toString());
    }

    @Test
    public void ownTrackWithoutPointsShowsSavedLocationAndDemoRouteIsDrawn() {
        TestSupport.login("13700007191");
        // With no trace points, the map falls back to this saved latitude.
        SPUtils.getInstance("user_loc_file").put("user_loc_lat", 31.2);
        MainActivity main = main();
        ConcernFragment f = home(main, 0);
        click(f.addressTv.getRootView().findViewById(R.id.btn_my_location));
        TrackActivity track = open(main, TrackActivity.class);
        assertEquals("暂无轨迹记录，地图显示最后保存的位置", track.tvTips.getText().toString());
        assertEquals(31.2, track.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertTrue(track.baiduMap.getTraceOverlays().isEmpty());

        // With no friends the demo card is shown; it opens a demo route of 10 points with
        // my-location turned on.
        assertEquals(View.VISIBLE, f.demoCard.getVisibility());
        click(f.demoCard);
        DemoTrackActvity demo = open(main, DemoTrackActvity.class);
        assertEquals(10, demo.mBaiduMap.getTraceOverlays().get(0).getPoints().size());
        assertTrue(demo.mBaiduMap.isMyLocationEnabled());
    }

    @Test
    public void locationTabSavesAndReportsTheDeviceLocation() {
        TestSupport.login("13700007201");
        // Grants fine location and plants a GPS fix, which the location tab reads as the device
        // location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = main();
        click(main.findViewById(R.id.locationTv));
        LocationFragment f = main.locationFragment;
        TestSupport.idleUntil(() -> f.tvAddress.getText().length() > 0);
        // The address shows the fix as latitude and longitude with six decimals: 31.23 gives
        // 31.230000.
        assertEquals("31.230000, 121.470000", f.tvAddress.getText().toString());
        assertEquals(121.47, SPUtils.getInstance("user_loc_file").get("user_loc_lon", 0.0), 1e-9);
        assertEquals(31.23, f.baiduMap.getMapStatus().target.latitude, 1e-9);
        // The fix also reaches the trace service as this user's latest point.
        assertEquals(31.23, new LBSTraceClient(app()).queryLatestPoint(SERVICE, "13700007201").latitude, 1e-9);

        click(f.btnGuiji);
        // btnGuiji opens UnlockFunctionActivity for this user.
        started(main, UnlockFunctionActivity.class);
        click(main.findViewById(R.id.mineImg));
        assertEquals(main.mineFragment, main.currentFragment);

        Intent intent = new Intent(app(), MapLocationActivity.class).putExtra("uid", "7");
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, intent).setup().get();
        click(map.findViewById(R.id.biaodianLayout));
        // The marking url appends lng, then lat, then the uid extra to URL_MAP_BIAODIAN, using the
        // saved location 121.47, 31.23.
        assertEquals(HttpCode.URL_MAP_BIAODIAN + "lng=121.47&lat=31.23&uid=7", started(map, WebActivity.class).getStringExtra("url"));
        click(map.findViewById(R.id.myPositionLayout));
        // Each remaining button starts its own screen, and back finishes the map screen.
        started(map, MainActivity.class);
        click(map.findViewById(R.id.firendsLayout));
        started(map, AddPositionActivity.class);
        click(map.findViewById(R.id.backImg));
        assertTrue(map.isFinishing());
    }
}
