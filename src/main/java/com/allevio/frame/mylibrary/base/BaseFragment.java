/*
 * Drives each tab fragment through its view lifecycle. onCreateView inflates and binds the layout,
 * creates the presenter and attaches this fragment to it when it is a RefreshPresenter, calls
 * initView, and loads data at once unless lazy loading is on. With lazy loading, onResume and
 * onHiddenChanged call lazyLoad, which loads only once the view exists and the fragment is
 * visible. dataLoaded allows one load per created view and is reset in onDestroyView. Presenter
 * results arrive in onDataLoaded and onDataError, which close the dialog that showLoading opened.
 */
package com.allevio.frame.mylibrary.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allevio.frame.mylibrary.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.DataView;
import app.project.lib.core.event.UserEvent;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import lib.base.RefreshPresenter;

/**
 * Base of the tab fragments: inflates the layout, binds it with ButterKnife, creates the presenter
 * (which then reports to this fragment), runs initView and loadData. The root view is kept here;
 * getView() is never called, since a subclass may override it.
 */
public abstract class BaseFragment<P> extends Fragment implements DataView {

    /**
     * Set in onAttach and never cleared; it is null only before attachment, which showLoading
     * checks for.
     */
    public Context context;
    public P presenter;

    private View rootView;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;
    /**
     * True once loadData has run for the current view, so lazyLoad cannot load a second time.
     */
    private boolean dataLoaded;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public void initView() {
    }

    /**
     * First load: right after initView, or on first showing when isLazyLoad().
     */
    public void loadData() {
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        // Only a RefreshPresenter is attached; a presenter of any other type is created but never
        // told about this view.
        if (presenter instanceof RefreshPresenter) {
            ((RefreshPresenter) presenter).attachView(this);
        }
        initView();
        if (!isLazyLoad()) {
            dataLoaded = true;
            loadData();
        }
        // EventBus refuses a second registration of the same subscriber, so the check guards
        // against onCreateView running again without onDestroyView in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // rootView is null before onCreateView and after onDestroyView, so an onResume without a
        // view does nothing. For example, a lazy fragment loads on its first onResume, and a later
        // unhide finds dataLoaded true and skips the load.
        if (!dataLoaded && rootView != null && !isHidden()) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closing the dialog here keeps one opened by this fragment from outliving its view.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
        // Reset so that the next created view loads its data again.
        dataLoaded = false;
    }

    /**
     * The one app-event hook; fragments override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        hideLoading();
    }

    @Override
    public void onDataError(String path, String msg) {
        hideLoading();
        DialogUtils.showShortToast(context, msg);
    }

    public void showLoading() {
        if (context == null) {
            return;
        }
        // One dialog is built on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(context, "加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
