/*
 * Exercises shared app plumbing with little setup: presenter errors reaching a screen, RxEventBus
 * events reaching a listening screen, AppActivityManager finishing activities by class, and
 * InviteListPresenter paging. Login is faked by writing a uid preference, and setUp only obtains
 * the stub server. Tests drive presenters, the bus and the manager directly rather than clicking.
 */
package com.allevio.www.kyx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.bean.MsgBean;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.www.kyx.adapter.MsgAdapter;
import com.allevio.www.kyx.commonality.WeiZhiApp;
import com.allevio.www.kyx.ui.FriendsListActivity;
import com.allevio.www.kyx.ui.mine.LogoffActivity;
import com.allevio.www.kyx.ui.mine.SetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.invite.InviteListPresenter;
import lib.event.RxEventBus;
import lib.navigation.AppActivityManager;
import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * The rules the app shell carries: presenter errors, events, finishing by class, paging (the
 * login gate is in StartJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void settle() {
        TestSupport.settle();
    }

    private static void login() {
        // Only the uid preference is written, which the logoff screen test uses in place of a
        // server login.
        SPUtils.getInstance().put("uid", "1");
    }

    @Test
    public void presenterErrorsReachTheScreen() {
        login();
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();

        // onError with the request path hides the loading dialog shown here and toasts the
        // message, yet leaves the screen open.
        logoff.showLoading();
        logoff.presenter.onError("index/deleteMyself", "注销失败");
        assertEquals("注销失败", ShadowToast.getTextOfLatestToast());
        assertFalse(logoff.loadingDialog.isShowing());
        assertFalse(logoff.isFinishing());
    }

    @Test
    public void eventReachesTheListeningScreen() {
        ActivityController<FriendsListActivity> controller = Robolectric.buildActivity(FriendsListActivity.class).setup();
        // Location values are stored in user_loc_file first; the screen shows them on the event,
        // and the check follows post with no looper idle in between.
        SPUtils.getInstance("user_loc_file").put("user_loc_time", "2024-01-01 08:00");
        SPUtils.getInstance("user_loc_file").put("user_loc_address", "北京市朝阳区");

        RxEventBus.post("rx_service_location_success");
        assertEquals("2024-01-01 08:00", controller.get().tv_time.getText().toString());
        assertEquals("北京市朝阳区", controller.get().tv_address.getText().toString());
        controller.destroy();
    }

    @Test
    public void activityIsFinishedByClass() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        LogoffActivity logoff = Robolectric.buildActivity(LogoffActivity.class).setup().get();

        // Only instances of the given class finish; LogoffActivity stays open.
        AppActivityManager.getInstance().finishActivity(SetActivity.class);
        assertTrue(set.isFinishing());
        assertFalse(logoff.isFinishing());
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        WeiZhiApp app = (WeiZhiApp) WeiZhiApp.getInstance();
        MaterialSmoothRefreshLayout layout = new MaterialSmoothRefreshLayout(app);
        MsgAdapter adapter = new MsgAdapter(new ArrayList<>());
        InviteListPresenter presenter = new InviteListPresenter(app, layout, new RecyclerView(app), adapter);
        List<Integer> requested = new ArrayList<>();
        // The callback records pageIndex at each load request, so requested lists the pages asked
        // for.
        presenter.bindRefresh(() -> requested.add(presenter.pageIndex));

        // A lastepage of 0 leaves more to load, so autoLoadMore fires a request for page 2;
        // lastepage 1 then sets noMoreData and later autoLoadMore returns false.
        presenter.onSuccess(page(0, 2), "index/getAlarmList", "");
        assertTrue(layout.autoLoadMore());
        presenter.onSuccess(page(1, 1), "index/getAlarmList", "");

        // Traced: page 1 from the first load, page 2 from autoLoadMore, and the rows accumulate to
        // 2 + 1 = 3.
        assertEquals(Arrays.asList(1, 2), requested);
        assertEquals(3, adapter.getData().size());
        assertTrue(presenter.noMoreData);
        assertFalse(layout.autoLoadMore());
        assertEquals(2, requested.size());
    }

    /**
     * Builds a response with the given lastepage value and that many empty rows.
     */
    private static MsgBean page(int lastPage, int rows) {
        MsgBean bean = new MsgBean();
        bean.setLastepage(lastPage);
        List<MsgBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            list.add(new MsgBean.ListBean());
        }
        bean.setList(list);
        return bean;
    }
}
