/*
 * Lists the user's friends in a list that can be pulled to refresh. A header row shows the user's
 * own avatar and last known location time and address. The presenter is given the refresh layout,
 * the recycler and the adapter, and loads the data. Responses come back through onDataLoaded,
 * where the index/index response writes flags and profile fields to SPUtils and fills static URL
 * and text fields, including the share link that the add button checks. position records the row
 * last acted on, and the rename and delete dialogs both act on that row.
 */
package com.allevio.www.kyx.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.UserDataUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.HomeAdapter;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;
import com.allevio.www.kyx.ui.home.AKeyAlarmActivity;
import com.allevio.www.kyx.ui.mine.HisLocationActivity;
import com.allevio.www.kyx.ui.track.TrackActivity;
import com.allevio.www.kyx.wicket.FriendSetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.Constants;
import app.project.lib.core.util.NavigationUtils;
import app.project.lib.core.event.UserEvent;
import app.project.lib.core.dialog.NicknameDialog;
import app.update.ui.ConfirmDialog;
import app.project.main.core.presenter.home.FriendsListPresenter;
import app.callback.friends.FriendDeleteCallback;
import app.callback.friends.FriendRenameCallback;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class FriendsListActivity extends BaseActivity<FriendsListPresenter> {

    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created when the field is initialised, so it already exists when createPresenter passes it
     * to the presenter.
     */
    public HomeAdapter adapter = new HomeAdapter(new ArrayList<>());
    /**
     * Index into adapter.getData() of the row chosen through a child click. The delete, rename and
     * prefill code all read it later, so it must still point at the same row when a dialog is
     * confirmed.
     */
    public int position;
    public FriendSetDialog setDialog;
    public ConfirmDialog deleteDialog;
    public CircleImageView avatar;
    public NicknameDialog nicknameDialog;
    public TextView tv_time;
    public TextView tv_address;

    /**
     * Give outside code access to this activity's adapter and selected row.
     */
    public static HomeAdapter getAdapter(FriendsListActivity activity) {
        return activity.adapter;
    }

    public static int getPosition(FriendsListActivity activity) {
        return activity.position;
    }

    @OnClick({R.id.btn_add, R.id.btn_jingbao})
    @Override
    public void onViewClicked(View v) {
        // super runs first, so the base class handles the click before the cases below.
        super.onViewClicked(v);
        switch (v.getId()) {
            case R.id.btn_add:
                // URL_SHARE_LINK_DOWN is filled by the index/index response in onDataLoaded. Until
                // that arrives, adding a friend is refused with a toast.
                if (TextUtils.isEmpty(HttpCode.URL_SHARE_LINK_DOWN)) {
                    DialogUtils.showShortToast(context, "信息获取失败，请刷新重新尝试");
                    return;
                }
                // Users who are not members are sent to the unlock screen instead of the add
                // screen.
                if (!ValidationUtils.isMember()) {
                    NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
                    return;
                }
                NavigationUtils.startActivity(context, HisLocationActivity.class);
                break;
            case R.id.btn_jingbao:
                NavigationUtils.startActivity(context, AKeyAlarmActivity.class);

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_list;
    }

    @Override
    public String getPageTitle() {
        setLeftIcon(R.mipmap.close_white);
        setTitleBarColor(context.getResources().getColor(R.color.FF1678FF));
        setTitleColor(context.getResources().getColor(R.color.white));
        return "我的好友";
    }

    @Override
    public FriendsListPresenter createPresenter() {
        return new FriendsListPresenter(context, mRefreshLayout, mRecyclerView, adapter);
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());
        //初始化dialog
        deleteDialog = new ConfirmDialog(context);
        deleteDialog.setOnConfirmListener(() -> {
            // Sends the id of the row at position as a one-element array, and hands this activity
            // to the callback.
            OkGoUtils.getInstance().deleteFriend(context, new FriendDeleteCallback(this), new String[]{adapter.getData().get(position).getId()});
        });

        nicknameDialog = new NicknameDialog(context);
        nicknameDialog.setOnConfirmListener(nickName -> {
            // The argument order is the new nickname, then the friend's id.
            OkGoUtils.getInstance().setMyheartUserNickname(context, new FriendRenameCallback(this, nickName), new String[]{nickName, adapter.getData().get(position).getId()});
        });

        setDialog = new FriendSetDialog(context);
        setDialog.setOnOptionClickListener(type -> {
            // Rename, or else delete.
            if (type == FriendSetDialog.OPTION_RENAME) {
                // Opens the rename dialog with the friend's current name filled in.
                nicknameDialog.show("请编辑备注", adapter.getData().get(position).getName());
            } else {
                deleteDialog.show("确认移除该好友？");
            }
        });

        // 电话图标拨号，其余子控件打开好友设置
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.position = position;
            // The choice depends on the view's type, so any ImageView child in a row starts a
            // phone call.
            if (view instanceof ImageView) {
                NavigationUtils.callPhone(this, this.adapter.getData().get(position).getTel());
            } else {
                setDialog.show(position);
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens TrackActivity with the tapped friend's tel and baidu_sid as extras.
            NavigationUtils.startActivityWithExtras(context, TrackActivity.class, this.adapter.getData().get(position).getTel(),
                    this.adapter.getData().get(position).getBaidu_sid());
        });

        // No empty-state view is shown when the list has no friends.
        adapter.setUseEmpty(false);
        // The first load starts only after all dialogs and listeners are set up.
        presenter.loadData();
    }

    public View createHeaderView() {
        // Passing the parent with attachToRoot false gives the header the right layout params
        // without attaching it; the adapter adds it as a header.
        View headView = getLayoutInflater().inflate(R.layout.header_home, (ViewGroup) mRecyclerView.getParent(), false);
        avatar = headView.findViewById(R.id.img_mine);
        tv_time = headView.findViewById(R.id.tv_time);
        tv_address = headView.findViewById(R.id.tv_address);
        // Filled from the stored location. onUserEvent fills it again after each location update.
        tv_time.setText(UserDataUtils.getUserLocTime());
        tv_address.setText(UserDataUtils.getUserLocAddress());
        headView.findViewById(R.id.btn_my_location).setOnClickListener(view -> NavigationUtils.startActivity(context, TrackActivity.class));
        return headView;
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        // Only this path is handled here; any other path gets only the base class handling.
        if ("index/index".equals(path)) {
            HomeBean bean = (HomeBean) data;
            // The flag is stored as true only when ishowad is exactly "1". Any other string stores
            // false.
            SPUtils.getInstance("first_pref").put("isShowAd", (bean.getIshowad().equals("1")) ? true : false);
            GlideImgLoaderUtils.showHead(context, avatar, bean.getUserinfo().getHeadpic());
            SPUtils.getInstance().put("level", bean.getUserinfo().getLevel());
            SPUtils.getInstance().put("exptime", bean.getUserinfo().getExptime());
            SPUtils.getInstance().put("headpic", bean.getUserinfo().getHeadpic());

            // Once this is set, the add button stops showing its "could not fetch" toast.
            HttpCode.URL_SHARE_LINK_DOWN = bean.getShare().getUrl();
            Constants.LOCATION_TIP_TEXT = bean.getShare().getTitle();
            Constants.PROMO_TEXT = bean.getShare().getContent();

            HttpCode.URL_FAQ = bean.getLink().getFaq();
            HttpCode.URL_AGREEMENT = bean.getLink().getAgreement();
            HttpCode.URL_PRIVACY = bean.getLink().getPrivacy();
        }
    }

    @Override
    public void onUserEvent(UserEvent event) {
        super.onUserEvent(event);
        // A location success event reads the stored time and address again into the header.
        if (event.getType().equals("rx_service_location_success")) {
            tv_time.setText(UserDataUtils.getUserLocTime());
            tv_address.setText(UserDataUtils.getUserLocAddress());
        }
        // A login exception or a home refresh event reloads the list from the server.
        if (event.getType().equals("rx_login_exaption") || event.getType().equals("rx_refresh_home")) {
            presenter.loadData();
        }
    }
}
