/*
 * A reminder and location hub. It shows a four-column grid of tips that the presenter loads on
 * every resume while the user is logged in, plus buttons that lead to the reminder and position
 * screens. Actions that need a login show unlockDialog, and confirming that dialog opens
 * UnlockFunctionActivity. The dialog is created in initData, so the click handlers depend on
 * initData having run. Tapping a tip passes that tip object to RemindSingleActivity.
 */
package com.allevio.www.kyx.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.www.kyx.MainActivity;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.TwoTipsAdapter;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;
import com.allevio.www.kyx.ui.remind.AddPositionActivity;
import com.allevio.www.kyx.ui.remind.AddRemindActivity;
import com.allevio.www.kyx.ui.remind.RemindSingleActivity;

import app.project.main.core.dialog.UnlockDialog;
import app.project.main.core.presenter.home.LocationPresenter;
import app.project.lib.core.util.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class LocationActivity extends BaseActivity<LocationPresenter> {

    @BindView(R.id.rv_tips)
    public RecyclerView rvTips;

    /**
     * Starts with an empty list; onDataLoaded replaces it with the presenter's data.
     */
    public TwoTipsAdapter tipsAdapter = new TwoTipsAdapter(new ArrayList<>());
    public UnlockDialog unlockDialog;

    @Override
    @OnClick({R.id.btn_add, R.id.btn_my_address, R.id.btn_address_yueding, R.id.btn_didianliang})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // A user who is not logged in sees the unlock dialog instead of the add screen.
                // btn_address_yueding below works the same way.
                if (!ValidationUtils.isLogin()) {
                    unlockDialog.show();
                    return;
                }
                NavigationUtils.startActivity(context, AddRemindActivity.class);
                break;
            case R.id.btn_my_address:
                NavigationUtils.startActivity(context, MainActivity.class);
                break;
            case R.id.btn_address_yueding:
                if (!ValidationUtils.isLogin()) {
                    unlockDialog.show();
                    return;
                } else {
                    NavigationUtils.startActivity(context, AddPositionActivity.class);
                }
                break;
            case R.id.btn_didianliang:
                // Only shows a maintenance toast; it opens no screen.
                DialogUtils.showShortToast(context, "该功能正在维护中...");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public LocationPresenter createPresenter() {
        return new LocationPresenter(context);
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from an add screen shows fresh tips. Nothing is
        // loaded while logged out.
        if (ValidationUtils.isLogin()) {
            presenter.loadData();
        }
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void initData() {
        // Lays the tips out in four columns.
        rvTips.setLayoutManager(new GridLayoutManager(context, 4));
        rvTips.setAdapter(tipsAdapter);
        tipsAdapter.addHeaderView(createHeaderView());
        tipsAdapter.setOnItemClickListener((adapter, view, position) ->
                NavigationUtils.startActivityWithData(context, RemindSingleActivity.class, tipsAdapter.getData().get(position)));
        unlockDialog = new UnlockDialog(context);
        unlockDialog.setOnConfirmListener(() -> {
            NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
        });
    }

    public View createHeaderView() {
        View headView = getLayoutInflater().inflate(R.layout.header_twotips, (ViewGroup) rvTips.getParent(), false);
        // A tap on the header shows the unlock dialog whatever the login state.
        headView.setOnClickListener(view -> unlockDialog.show());
        return headView;
    }

    public View createFooterView() {
        View footView = getLayoutInflater().inflate(R.layout.footer_twotips, (ViewGroup) rvTips.getParent(), false);
        footView.setOnClickListener(view -> {
            NavigationUtils.startActivity(context, AddRemindActivity.class);
        });
        return footView;
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        // The header added in initData is removed on every response, so it shows only until the
        // first load returns. data is taken as the tip list whatever path arrived.
        tipsAdapter.removeAllHeaderView();
        tipsAdapter.setNewData((List) data);
    }
}
