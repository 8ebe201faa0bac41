/*
 * Main screen for logged-in users, with four bottom tabs. Each tab is backed by a fragment that is
 * created with the activity and shown under a fixed tag. initData registers for EventBus events,
 * drops any tab fragments restored with a recreated screen, opens the first tab, builds the unlock
 * and invite dialogs and starts AdvertisingService. It then runs the startup tasks, which also
 * handle a link carried by the launch intent. Tabs change by click through onViewClick or by a
 * Counters.Counter event; both paths end in showTab and switchFragment, which record the visible
 * fragment in currentFragment. A link whose query has tel stores that value as invite_phone; the
 * invite dialog sends it on confirm and removes it on dismiss.
 */
package com.allevio.www.kyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.service.AdvertisingService;
import com.allevio.frame.mylibrary.utils.LogUtils;
import com.allevio.frame.mylibrary.utils.NotificationUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.SetBackgroundUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.fragment.ConcernFragment;
import com.allevio.www.kyx.fragment.InteractionFragment;
import com.allevio.www.kyx.fragment.LocationFragment;
import com.allevio.www.kyx.fragment.MineFragment;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;
import com.allevio.www.kyx.ui.mine.HisLocationActivity;

import java.util.List;

import app.project.lib.core.event.UserEvent;
import app.project.lib.core.util.NavigationUtils;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import app.update.ui.ConfirmDialog;
import app.update.ui.UpdateHelper;
import app.main.InviteCallback;
import app.kit.main.core.dialog.FriendGuideDialog;
import app.project.main.core.dialog.UnlockDialog;
import app.main.model.Counters;
import app.map.MapLocationPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MapLocationPresenter>{

    @BindView(R.id.concernTv)
    public TextView concernTv;
    @BindView(R.id.locationTv)
    public TextView locationTv;
    @BindView(R.id.interactionTv)
    public TextView interactionTv;
    @BindView(R.id.mineTv)
    public TextView mineTv;
    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    public FragmentManager fragmentManager;
    public Fragment currentFragment;

    public UnlockDialog unlockDialog;
    public ConcernFragment concernFragment = new ConcernFragment();
    public LocationFragment locationFragment = new LocationFragment();
    public InteractionFragment interactionFragment = new InteractionFragment();
    public MineFragment mineFragment = new MineFragment();
    public ConfirmDialog inviteDialog;
    // 用于记录上次按下返回键的时间
    public long lastBackPressTime = 0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The MineFragment is found by the tag that switchFragment gave it when adding it, and it
        // gets every result whatever the request code. Until that tab has been opened, nothing is
        // forwarded.
        if (fragmentManager != null && fragmentManager.findFragmentByTag("MineFragment") != null) {
            fragmentManager.findFragmentByTag("MineFragment").onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Moves the whole task to the background instead of finishing, so the activity and its
        // fragments stay alive.
        moveTaskToBack(true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData, so no events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back key-down goes to handleBackPress. Returning false for every key reports
            // the event as not handled here.
            handleBackPress();

        }
        return false;

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A link that arrives while the activity is running is handled only when is_show_service
        // is nonzero. With the default 0 it is ignored.
        int showServiceFlag = SPUtils.getInstance("user_data_file").get("is_show_service", 0);
        if(showServiceFlag!=0){
            handleIntent(intent);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Once isReady is cleared, a later onResume shows the friend guide only if isReady is set
        // again. In this class only the single delayed task in setupStartupTasks sets it.
        isReady = false;
        isResumed = false;
    }
    public boolean isReady;
    public boolean isResumed;

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // showFriendGuide runs only when the flag from the delayed task is set and no pause has
        // cleared it since.
        if (isReady && isResumed) {
            showFriendGuide();
        }

    }
    public void showTab(int index) {

        // All four tabs first go back to the normal icon and black_80 text, so only the chosen tab
        // ends up highlighted. An index outside 0 to 3 matches no case: every tab stays unselected
        // and the shown fragment does not change.
        resetTabStyles();

        switch (index) {
            case TAB_CONCERN:

                concernTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_concern_s), null, null);

                concernTv.setTextColor(getResources().getColor(R.color.FF1678FF));

                // currentFragment is null only on the first call, which comes from initData, and
                // switchFragment then skips the hide.
                switchFragment(currentFragment, concernFragment,"ConcernFragment");

                break;
            case TAB_LOCATION:

                locationTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_location_s), null, null);

                locationTv.setTextColor(getResources().getColor(R.color.FF1678FF));

                switchFragment(currentFragment, locationFragment,"LocationFragment");

                break;
            case TAB_INTERACTION:

                interactionTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_interaction_s), null, null);

                interactionTv.setTextColor(getResources().getColor(R.color.FF1678FF));

                switchFragment(currentFragment, interactionFragment,"InteractionFragment");

                break;
            case TAB_MINE:

                mineTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_mine_s), null, null);

                mineTv.setTextColor(getResources().getColor(R.color.FF1678FF));

                switchFragment(currentFragment, mineFragment, "MineFragment");

                break;
        }
    }
    public void switchTab(int tab) {
        showTab(tab);
    }
    @OnClick({R.id.concernTv, R.id.locationTv, R.id.interactionTv, R.id.mineTv})
    public void  onViewClick(View view){
        switch (view.getId()) {
            case R.id.concernTv:
                switchTab(TAB_CONCERN);
                break;
            case R.id.locationTv:
                switchTab(TAB_LOCATION);
                break;
            case R.id.interactionTv:
                switchTab(TAB_INTERACTION);
                break;
            case R.id.mineTv:
                switchTab(TAB_MINE);
                break;
        }
    }
    @Override
    public MapLocationPresenter createPresenter() {
        return new MapLocationPresenter(context);
    }

    private void setupStartupTasks() {
        SetBackgroundUtils.ignoreBatteryOptimization(this);
        UpdateHelper.checkForUpdate(  context   ,false);
        // The launch intent's link is handled here whatever is_show_service holds, unlike in
        // onNewIntent. This relies on inviteDialog, which initData builds before calling this
        // method.
        handleIntent(getIntent());
        if(!NotificationUtils.isNotifyEnabled(context)){
            UpdateHelper.showCustomDialog(context, "提示","检测到您还没有打开通知是否去打开...", "去打开",new UpdateHelper.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    NavigationUtils.openNotificationSettings(context);
                }
            });
        }
        // After 500 ms the isReady flag checked in onResume becomes true.
        new Handler() .postDelayed(new Runnable() {
            @Override
            public void run() {
                    isReady=true;
            }
        }, 500);

    }

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must be assigned before switchTab, because switchFragment returns at once while
        // fragmentManager is null.
        fragmentManager = getSupportFragmentManager();
        // Tabs restored with a recreated screen are removed; the new ones take their place.
        for (String tag : new String[]{"ConcernFragment", "LocationFragment", "InteractionFragment", "MineFragment"}) {
            Fragment restored = fragmentManager.findFragmentByTag(tag);
            if (restored != null) {
                fragmentManager.beginTransaction().remove(restored).commitNowAllowingStateLoss();
            }
        }
        switchTab(TAB_CONCERN);
        unlockDialog = new UnlockDialog(context);
        unlockDialog.setOnConfirmListener(() -> NavigationUtils.startActivity(context, UnlockFunctionActivity.class));
        inviteDialog = new ConfirmDialog(MainActivity.this  );

        // From API 26 on, the service is started with startForegroundService; earlier versions use
        // startService.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            startForegroundService(new Intent(MainActivity.this, AdvertisingService.class));
        } else {
            startService(new Intent(MainActivity.this, AdvertisingService.class));
        }
        setupStartupTasks();
        // invite_phone is removed whenever the dialog closes, so each invitation uses only the
        // number stored by the latest link. The confirm listener reads the number before that
        // removal.
        inviteDialog.setOnDismissListener(dialog -> SPUtils.getInstance("user_data_file").remove("invite_phone"));
        inviteDialog.setOnConfirmListener(() -> {
            String invite_phone=SPUtils.getInstance("user_data_file").get("invite_phone", "");
            OkGoUtils.getInstance().getAppInviteUser(context, new InviteCallback(MainActivity.this) ,new String[]{invite_phone});
        });
    }
    /**
     * 重置所有标签的样式
     */
    public void resetTabStyles() {

        concernTv.setTextColor(getResources().getColor(R.color.black_80));
        concernTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_concern_n), null, null);
        locationTv.setTextColor(getResources().getColor(R.color.black_80));
        locationTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_location_n), null, null);
        interactionTv.setTextColor(getResources().getColor(R.color.black_80));

        interactionTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_interaction_n), null, null);
        mineTv.setTextColor(getResources().getColor(R.color.black_80));

        mineTv.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.tab_mine_n), null, null);

    }

    public static final int TAB_CONCERN = 0;
    public static final int TAB_LOCATION = 1;
    public static final int TAB_INTERACTION = 2;
    public static final int TAB_MINE = 3;


    /**
     * 首次进入时显示好友引导弹窗
     */
    public void showFriendGuide() {
        // The flag is cleared before the dialog is built, so the guide appears at most once per
        // stored preference, even if it is closed without confirming.
        if (SPUtils.getInstance("user_data_file").get("FIRST_LOOK_FFIENDS", true)) {
            SPUtils.getInstance("user_data_file").put("FIRST_LOOK_FFIENDS", false);

            FriendGuideDialog dialog = new FriendGuideDialog(context);
            dialog.showGuide();
            dialog.setListener(new FriendGuideDialog.FriendGuideListener() {
                @Override
                public void onConfirm() {
                    NavigationUtils.startActivity(context,HisLocationActivity.class);
                    dialog.dismiss();
                }
            });
        }
    }
    // 用于处理返回键逻辑
    private void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // Example: with the last press time at 0, a press at 10000 differs by more than 2000, so
        // the toast shows and the time becomes 10000. A press at 11500 (difference 1500) finishes
        // the activity; one at 12500 (difference 2500) shows the toast again.
        if (currentTime - lastBackPressTime > 2000) {
            DialogUtils.showShortToast(this, "再按一次退出");
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }

    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        // Intents without data, such as a plain launch, pass through untouched.
        if (data != null) {
            String userId = data.getQueryParameter("userId");
            // 清除原始数据
            intent.setData(null);
            // 处理解析出来的参数
            handleDeepLink(data);
        }
    }
    public static final String TAG=MainActivity.class.getCanonicalName();
    public void handleDeepLink(Uri uri) {
        if (uri != null) {
            String url = uri.toString();
            LogUtils.v(TAG, "url: " + uri);
            String scheme = uri.getScheme();
            LogUtils.v(TAG, "scheme: " + scheme);
            String host = uri.getHost();
            LogUtils.v(TAG, "host: " + host);
            int port = uri.getPort();
            LogUtils.v(TAG, "host: " + port);
            String path = uri.getPath();
            LogUtils.v(TAG, "path: " + path);
            List<String> pathSegments = uri.getPathSegments();
            String query = uri.getQuery();
            LogUtils.v(TAG, "query: " + query);
            String tel = uri.getQueryParameter("tel");
            LogUtils.v(TAG, "tel: " + tel);
            // Whatever getQueryParameter returned, null included, is written to invite_phone, even
            // when no dialog follows.
            SPUtils.getInstance("user_data_file").put("invite_phone",tel);
            // The invite dialog appears only for a logged-in user and a non-empty tel.
            if(ValidationUtils.isLogin() && !TextUtils.isEmpty(tel)){
                inviteDialog.show("提示", tel+"邀请您加他为好友？", "邀请他");
            }
        }
    }
    /**
     * The first time, the target is added into R.id.content under its tag; after that it is only
     * hidden and shown, so each fragment keeps its state between tabs. Commits allow state loss,
     * so a switch after the state is saved does not throw. Choosing the current tab hides and then
     * shows the same fragment, which leaves it visible.
     */
    private void switchFragment(Fragment from, Fragment to, String tag) {
        try {
            if (fragmentManager == null) return;

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (!to.isAdded()) {
                if (from != null) {
                    transaction.hide(from);
                }

                transaction.add(R.id.content, to, tag).show(to).commitAllowingStateLoss();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
            currentFragment = to;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitchEvent(Counters.Counter counter) {
        // The counter value is used as a TAB_ index; any other value leaves every tab unselected.
        switchTab(counter.getValue());
    }
    @Override
    public String getPageTitle() {
        return "首页";
    }

    @Override
    public int getLayoutId() {
        return  R.layout.activity_main;
    }
    @Override
    public void onUserEvent(UserEvent userEvent) {
    }
}
