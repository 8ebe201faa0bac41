/*
 * Shows an interaction page with a horizontal strip of user avatars, a vertical review list, VIP
 * and user counts, and a button. initView builds both adapters, starts the avatar auto-scroll
 * timer and asks the presenter for data. onDataLoaded refills the lists the adapters hold in place
 * and notifies them. The timer ticks on the main thread and moves the avatar strip by one position
 * per tick until onDestroy cancels it. onResume and onClickView both branch on
 * ValidationUtils.isMember, the first to set the button label and the second to choose the
 * destination.
 */
package com.allevio.www.kyx.fragment;

import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseFragment;
import com.allevio.frame.mylibrary.bean.AppriseBean;
import com.allevio.frame.mylibrary.bean.InteractionBean;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.MainActivity;
import com.allevio.www.kyx.adapter.HeadGroupAdapter;
import com.allevio.www.kyx.adapter.InteractionAdapter;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;

import app.project.lib.core.util.NavigationUtils;
import common.modules.application.core.presenter.InteractionPresenter;
import app.main.model.Counters;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class InteractionFragment extends BaseFragment<InteractionPresenter> {

    @BindView(R.id.headRecycle)
    public RecyclerView headRecycle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public HeadGroupAdapter headAdapter;
    /**
     * The adapter is built around this same list, so onDataLoaded clears and refills it rather
     * than replacing it.
     */
    public List<String> headUserList;
    public InteractionAdapter interactionAdapter;
    /**
     * Held by interactionAdapter the same way headUserList is held by headAdapter.
     */
    public List<AppriseBean> appriseList;
    /**
     * A single scroller is reused for every tick, with only its target position changed.
     */
    public LinearSmoothScroller smoothScroller;
    @BindView(R.id.toLockTv)
    public TextView toLockTv;
    @BindView(R.id.vipNumTv)
    public TextView vipNumTv;
    @BindView(R.id.userNumTv)
    public TextView userNumTv;

    public Disposable timerDisposable;


    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interaction;
    }

    @Override
    public void initView() {
        initAdapters();
        startHeadScroll();
        presenter.requestData();
    }

    public void initAdapters() {
        headUserList = new ArrayList<>();
        headAdapter = new HeadGroupAdapter(getActivity(), headUserList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecycle.setLayoutManager(linearLayoutManager);
        headRecycle.setAdapter(headAdapter);

        //此处用于设置RecycleView滑动时的速度，否则自动滑动的速度会很快
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
            @Override
            public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                // The return value is milliseconds per pixel: at density 2 each pixel takes 1.5
                // ms, so a 300-pixel scroll lasts about 450 ms.
                return 3f / displayMetrics.density;
            }
        };

        appriseList = new ArrayList<>();
        interactionAdapter = new InteractionAdapter(getActivity(), appriseList);
        LinearLayoutManager reviewLayoutManager = new LinearLayoutManager(getActivity());
        reviewLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(reviewLayoutManager);
        recyclerView.setAdapter(interactionAdapter);

    }

    public void startHeadScroll(){
        // Disposes a running timer first, so calling this again does not leave two timers
        // scrolling the strip.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // The first tick comes after 1 second with value 0, then one every 3 seconds with values
        // 1, 2, 3 and so on. Ticks are moved to the main thread because they drive view scrolling.
        timerDisposable = Observable.interval(1, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The tick count is the target index, so after 7 seconds (tick 2) the
                        // strip scrolls to item 2.
                        smoothScroller.setTargetPosition(aLong.intValue());
                        headRecycle.getLayoutManager().startSmoothScroll(smoothScroller);
                    }
                });
    }

    private void cancelTimer() {
        // The field is set to null only when a live timer was disposed here.
        if (timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }
    @OnClick(R.id.toLockTv)
    public void onClickView(){
        // Non-members go to the unlock screen. Members switch to the concern tab.
        if (!ValidationUtils.isMember()) {
            NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
        } else {
            EventBus.getDefault().post(new Counters.Counter(MainActivity.TAB_CONCERN));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer when the fragment is destroyed, so ticks stop reaching headRecycle.
        cancelTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the label follows membership changes made while another
        // screen was shown.
        if (!ValidationUtils.isMember()) {
            toLockTv.setText("解锁查看位置");
        } else {
            toLockTv.setText("添加关心的人");
        }
    }

    @Override
    public InteractionPresenter createPresenter() {
        return new InteractionPresenter(context);
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        // Every response is treated as an InteractionBean; a null one returns early and leaves all
        // views as they were.
        InteractionBean interactionBean = (InteractionBean) data;
        if (interactionBean == null) {
            return;
        }
        // The VIP count is shown after a leading "..." prefix, while the user count is shown as
        // the bare number.
        vipNumTv.setText("..."+interactionBean.vip_amount+"人已开通VIP");
        headUserList.clear();
        headUserList.addAll(interactionBean.userlist);
        headAdapter.notifyDataSetChanged();

        userNumTv.setText(String.valueOf(interactionBean.user_amount));
        appriseList.clear();
        appriseList.addAll(interactionBean.apprise_list);
        interactionAdapter.notifyDataSetChanged();
    }
}
