/*
 * Collects a name and an icon for a new reminder type. RemindIconPresenter loads the server's
 * icons into a five-column grid, and a tap stores that icon's url in iconName and highlights its
 * cell. The save button passes the trimmed name and iconName to AddRemindPresenter.
 */
package com.allevio.www.kyx.ui.remind;

import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.RemindStyleAdapter;

import java.util.ArrayList;

import app.remind.AddRemindPresenter;
import app.remind.RemindIconPresenter;

/**
 * A new reminder type: a name and an icon picked from the server's icons. The presenter closes
 * the screen once the server has it.
 */
public class AddRemindActivity extends BaseActivity<AddRemindPresenter> {

    public EditText etName;
    public RecyclerView rvIcon;
    public RemindStyleAdapter iconAdapter = new RemindStyleAdapter(new ArrayList<>());
    /**
     * A second presenter beside the base one, used only to load the icon list.
     */
    public RemindIconPresenter iconPresenter;
    /**
     * The picked icon's url; empty until one is tapped.
     */
    public String iconName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_remind;
    }

    @Override
    public String getPageTitle() {
        return "添加提醒";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public AddRemindPresenter createPresenter() {
        return new AddRemindPresenter(context);
    }

    @Override
    public void initData() {
        etName = findViewById(R.id.et_name);
        rvIcon = findViewById(R.id.rv_icon);
        // Five icons per row.
        rvIcon.setLayoutManager(new GridLayoutManager(context, 5));
        rvIcon.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((adapter, view, position) -> {
            iconName = iconAdapter.getData().get(position).getUrl();
            // Clears the background of every attached cell first, so only the tapped cell stays
            // highlighted.
            for (int i = 0; i < rvIcon.getChildCount(); i++) {
                rvIcon.getChildAt(i).setBackgroundResource(0);
            }
            view.setBackgroundResource(R.color.remind_icon_checked);
        });
        // Saving before any icon is tapped sends the initial empty iconName, because nothing is
        // checked at this point.
        findViewById(R.id.btn_save).setOnClickListener(v -> presenter.addRemind(etName.getText().toString().trim(), iconName));
        iconPresenter = new RemindIconPresenter(context, null, rvIcon, iconAdapter);
        // Icons load only after the grid has its layout manager and adapter.
        iconPresenter.refresh();
    }
}
