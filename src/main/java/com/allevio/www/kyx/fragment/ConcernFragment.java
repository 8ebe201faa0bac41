/*
 * Shows the user's list of cared-for friends under a header card with the user's own location,
 * avatar and a demo entry. The presenter loads the home data on loadData and on the
 * login-exception and refresh-home user events, and the result arrives in onDataLoaded under
 * "index/index". That handler updates the header, the notice icon, stored preferences and app-wide
 * share and link fields. Tapping a row's child view records clickedPosition and opens the option
 * dialog. That dialog leads to the rename or delete-confirm dialog, whose listeners send requests
 * through OkGoUtils using the recorded position.
 */
package com.allevio.www.kyx.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseFragment;
import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.UserDataUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.HomeAdapter;
import com.allevio.www.kyx.ui.DemoTrackActvity;
import com.allevio.www.kyx.ui.home.AKeyAlarmActivity;
import com.allevio.www.kyx.ui.mine.HisLocationActivity;
import com.allevio.www.kyx.ui.msg.MsgActivity;
import com.allevio.www.kyx.ui.track.TrackActivity;
import com.allevio.www.kyx.wicket.FriendSetDialog;
import com.meetsl.scardview.SCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.Constants;
import app.project.lib.core.util.NavigationUtils;
import app.project.lib.core.event.UserEvent;
import app.project.lib.core.dialog.NicknameDialog;
import app.update.ui.ConfirmDialog;
import app.project.main.core.presenter.home.FriendsListPresenter;
import common.modules.application.core.presenter.DeleteFriendCallback;
import common.modules.application.core.presenter.NicknameCallback;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

public class ConcernFragment extends BaseFragment<FriendsListPresenter> {

    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created with an empty list when the field is initialised, so the same adapter instance is
     * both attached in initView and handed to the presenter in createPresenter.
     */
    public HomeAdapter homeAdapter = new HomeAdapter(new ArrayList<>());
    public TextView timeTv;
    public TextView addressTv;
    public SCardView demoCard;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_msg)
    public TextView img_msg;

    public CircleImageView headImg;

    public FriendSetDialog friendSetDialog;
    public NicknameDialog remarkDialog;
    public ConfirmDialog deleteDialog;
    /**
     * Index into the adapter data of the row whose child view was last tapped; the rename, delete
     * and option listeners all read it when they fire, so they act on that row.
     */
    public int clickedPosition;


    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_concern;
    }

    @Override
    public void loadData() {
        presenter.loadData();
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(homeAdapter);
        // getView() here is the override below, which inflates a fresh header and assigns headImg,
        // timeTv, addressTv and demoCard, which later code writes to.
        homeAdapter.addHeaderView(getView());
        deleteDialog = new ConfirmDialog(context);
        // The friend id is read at confirm time from the current data at clickedPosition, not when
        // the dialog is built.
        deleteDialog.setOnConfirmListener(() -> OkGoUtils.getInstance().deleteFriend(context, new DeleteFriendCallback(ConcernFragment.this), homeAdapter.getData().get(clickedPosition).getId()));
        remarkDialog = new NicknameDialog(context);
        // NicknameCallback receives the new nickname as well as the fragment, so the response
        // handler can use the entered name.
        remarkDialog.setOnConfirmListener(nickname -> OkGoUtils.getInstance().setMyheartUserNickname(context, new NicknameCallback(this, nickname),
                nickname, homeAdapter.getData().get(clickedPosition).getId()));
        friendSetDialog = new FriendSetDialog(context);
        // Any option other than OPTION_RENAME opens the delete confirmation.
        friendSetDialog.setOnOptionClickListener(type -> {
            if (type == FriendSetDialog.OPTION_RENAME) {
                remarkDialog.show("请编辑备注", homeAdapter.getData().get(clickedPosition).getName());
            } else {
                deleteDialog.show("确认移除该好友？");
            }
        });
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clickedPosition=position;
            friendSetDialog.show(position);
        });
        // A tap on the row itself opens TrackActivity with that friend's tel and baidu_sid as
        // extras.
        homeAdapter.setOnItemClickListener((adapter, view, position) -> NavigationUtils.startActivityWithExtras(context, TrackActivity.class,
                homeAdapter.getData().get(position).getTel(),homeAdapter.getData().get(position).getBaidu_sid()));
        // 关闭布局为空时的可见状态
        homeAdapter.setUseEmpty(false);
    }

    @Override
    public FriendsListPresenter createPresenter() {
        // The presenter gets the refresh layout, list and adapter so it can fill the list and
        // drive the refresh state.
        return new FriendsListPresenter(context, mRefreshLayout, mRecyclerView, homeAdapter);
    }

    @Override
    public View getView() {
        // The RecyclerView's parent supplies layout params, but attachToRoot is false because the
        // adapter inserts the view as a header.
        View view = getLayoutInflater().inflate(R.layout.header_home, (ViewGroup) mRecyclerView.getParent(), false);
        headImg = view.findViewById(R.id.img_mine);

        timeTv = view.findViewById(R.id.tv_time);
        addressTv = view.findViewById(R.id.tv_address);
        demoCard = view.findViewById(R.id.demoLayout);
        demoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.startActivity(context, DemoTrackActvity.class);
            }
        });
        // The header starts with the last stored location time and address; onUserEvent rewrites
        // them after each successful location update.
        timeTv.setText(UserDataUtils.getUserLocTime());
        addressTv.setText(UserDataUtils.getUserLocAddress());
        view.findViewById(R.id.btn_my_location).setOnClickListener(v -> {
            NavigationUtils.startActivity(context, TrackActivity.class);

        });
        return view;
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        // Only the home index response is handled here; other paths reach just the base class.
        if ("index/index".equals(path)) {
            HomeBean homeBean = (HomeBean) data;
            // Stores true only when ishowad is exactly "1"; any other value, including "0", stores
            // false.
            SPUtils.getInstance("first_pref").put("isShowAd", homeBean.getIshowad().equals("1"));

            // Any alarm count above zero shows the "on" notice icon; zero or less shows the plain
            // one, drawn above the text.
            if (homeBean.getAlarm() > 0) {
                img_msg.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_nav_notice_on), null, null);

            } else {
                img_msg.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_nav_notice_n), null, null);

            }
            // demoCard is null until a header has been built, so the visibility update is skipped
            // in that case.
            if (demoCard != null)
                demoCard.setVisibility(homeBean.getIshowdemo().equals("1") ? View.VISIBLE : View.GONE);
            GlideImgLoaderUtils.showHead(context, headImg, homeBean.getUserinfo().getHeadpic());
            SPUtils.getInstance().put("level", homeBean.getUserinfo().getLevel());
            SPUtils.getInstance().put("exptime", homeBean.getUserinfo().getExptime());
            SPUtils.getInstance().put("headpic", homeBean.getUserinfo().getHeadpic());
            // 文案
            HttpCode.URL_SHARE_LINK_DOWN = homeBean.getShare().getUrl();
            Constants.LOCATION_TIP_TEXT = homeBean.getShare().getTitle();
            Constants.PROMO_TEXT = homeBean.getShare().getContent();
            HttpCode.URL_FAQ = homeBean.getLink().getFaq();
            HttpCode.URL_AGREEMENT = homeBean.getLink().getAgreement();
            HttpCode.URL_PRIVACY = homeBean.getLink().getPrivacy();
        }
    }

    @OnClick({R.id.img_msg, R.id.btn_add, R.id.btn_jingbao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_msg:
                NavigationUtils.startActivity(context, MsgActivity.class);
                break;
            case R.id.btn_add:
                // Until home data with a share URL has arrived, the add button shows a toast and
                // returns without navigating.
                if (TextUtils.isEmpty(HttpCode.URL_SHARE_LINK_DOWN)) {
                    DialogUtils.showShortToast(context, "信息获取失败，请刷新重新尝试");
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
    public void onUserEvent(UserEvent event) {
        super.onUserEvent(event);
        // Each event type is checked separately, so one event can update the header text, reload
        // the data, or neither.
        if (event.getType().equals("rx_service_location_success")) {
            timeTv.setText(UserDataUtils.getUserLocTime());
            addressTv.setText(UserDataUtils.getUserLocAddress());
        }
        if (event.getType().equals("rx_login_exaption") || event.getType().equals("rx_refresh_home")) {
            presenter.loadData();
        }
    }
}
