/*
 * Lists the friends from the home index call and lets the user rename or remove one. Tapping a
 * row's child view stores that row in position and opens FriendSetDialog. Its option opens either
 * NicknameDialog or ConfirmDialog, whose confirm listeners send the request for the friend at
 * position. Each request goes with a callback that is given this activity.
 */
package com.allevio.www.kyx.ui.remind;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.HomeAdapter;
import com.allevio.www.kyx.wicket.FriendSetDialog;

import java.util.ArrayList;

import app.base.DataView;
import app.callback.remind.CarePeopleDeleteCallback;
import app.callback.remind.CarePeopleRenameCallback;
import app.project.lib.core.dialog.NicknameDialog;
import app.update.ui.ConfirmDialog;
import lib.base.RefreshPresenter;

/**
 * The people I care about (the friends of the home list); a row's settings rename or delete one.
 */
public class CarePeopleActivity extends BaseActivity<RefreshPresenter<DataView, HomeBean>> {

    /**
     * Filled only from the index answer in onDataLoaded.
     */
    public HomeAdapter adapter = new HomeAdapter(new ArrayList<>());
    /**
     * The row last acted on; the rename and delete callbacks read it.
     */
    public int position;
    /**
     * The three dialogs are created once in initData and reused for every row.
     */
    public FriendSetDialog setDialog;
    public NicknameDialog nicknameDialog;
    public ConfirmDialog deleteDialog;

    /**
     * Static accessors for code that is given this activity, such as the callbacks built with
     * this.
     */
    public static HomeAdapter getAdapter(CarePeopleActivity activity) {
        return activity.adapter;
    }

    public static int getPosition(CarePeopleActivity activity) {
        return activity.position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_care_people;
    }

    @Override
    public String getPageTitle() {
        return "我关心的人";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public RefreshPresenter<DataView, HomeBean> createPresenter() {
        // A plain RefreshPresenter, whose netClient makes the index call in initData.
        return new RefreshPresenter<>(context);
    }

    @Override
    public void initData() {
        RecyclerView rvPeople = findViewById(R.id.rv_people);
        rvPeople.setLayoutManager(new LinearLayoutManager(context));
        rvPeople.setAdapter(adapter);

        deleteDialog = new ConfirmDialog(context);
        // The friend id is read when the user confirms, so it follows the row stored at that
        // moment.
        deleteDialog.setOnConfirmListener(() -> OkGoUtils.getInstance().deleteFriend(context,
                new CarePeopleDeleteCallback(this), adapter.getData().get(position).getId()));
        nicknameDialog = new NicknameDialog(context);
        // The new name goes to the callback as well as to the request.
        nicknameDialog.setOnConfirmListener(name -> OkGoUtils.getInstance().setMyheartUserNickname(context,
                new CarePeopleRenameCallback(this, name), name, adapter.getData().get(position).getId()));
        setDialog = new FriendSetDialog(context);
        // Any option other than OPTION_RENAME is handled as a delete.
        setDialog.setOnOptionClickListener(type -> {
            if (type == FriendSetDialog.OPTION_RENAME) {
                nicknameDialog.show("请编辑备注", adapter.getData().get(position).getName());
            } else {
                deleteDialog.show("确认移除该好友？");
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Stored before the dialog opens, because every later step reads this field rather
            // than the lambda argument.
            this.position = position;
            setDialog.show(position);
        });
        // Loads the home data with the presenter as listener, so the answer arrives in
        // onDataLoaded with path "index/index".
        presenter.netClient.index(context, presenter);
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        super.onDataLoaded(data, path, msg);
        if ("index/index".equals(path)) {
            // Only the friends under heart_list are shown.
            adapter.setNewData(((HomeBean) data).getHeart_list().getList());
        }
    }
}
