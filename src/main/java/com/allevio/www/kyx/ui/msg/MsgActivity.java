/*
 * Lists friend invites in a refreshable list. The activity owns the adapter and hands it, with the
 * refresh layout and the list, to InviteListPresenter, which fills and pages it. initData attaches
 * the adapter and starts the first load.
 */
package com.allevio.www.kyx.ui.msg;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.MsgAdapter;

import app.invite.InviteListPresenter;

import java.util.ArrayList;

import me.dkzwm.widget.srl.MaterialSmoothRefreshLayout;

/**
 * Friend invites, page by page; accepting one marks its row handled and reloads the home list.
 */
public class MsgActivity extends BaseActivity<InviteListPresenter> {

    @BindView(R.id.mRefreshLayout)
    public MaterialSmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * Created together with the field, so it already exists when createPresenter passes it on.
     */
    public MsgAdapter adapter = new MsgAdapter(new ArrayList<>());

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public String getPageTitle() {
        return "消息";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public InviteListPresenter createPresenter() {
        return new InviteListPresenter(context, mRefreshLayout, mRecyclerView, adapter);
    }

    @Override
    public void initData() {
        // The layout manager and adapter are set before refresh, so the first answer has a list to
        // fill.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        presenter.refresh();
    }
}
