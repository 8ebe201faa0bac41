/*
 * Presenter for UserBean results that also wires a ViewPager of fragments to a row of tab views,
 * keeping the selected tab in step with the page on show.
 */
package app.account;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allevio.frame.mylibrary.bean.UserBean;

import lib.base.RefreshPresenter;
import app.base.DataView;

import java.util.List;

/**
 * Same data type as UserInfoPresenter; also builds the tutorial pager.
 */
public class UserSessionPresenter extends RefreshPresenter<DataView, UserBean> {
    public UserSessionPresenter(Context context) {
        super(context);
    }

    /**
     * Puts the fragments in the pager, one page each, and marks the tab of the shown page as
     * selected (tab i of tabBar is page i).
     */
    public void initTabs(FragmentManager fragmentManager, List<Fragment> fragments, LinearLayout tabBar, FrameLayout tabIndicator, ViewPager viewPager) {
        // Only the page on show is resumed; the other pages are held no further than started.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit equal to the page count keeps every page's fragment alive once created instead
        // of rebuilding it on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(tabBar, position);
            }
        });
        // The listener fires only on later page changes, so the starting page's tab is marked
        // here.
        selectTab(tabBar, viewPager.getCurrentItem());
    }

    /**
     * Selects only the child at index position; with three tabs and position 1, tabs 0 and 2 are
     * cleared. An out-of-range position clears all of them.
     */
    private void selectTab(LinearLayout tabBar, int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }
}
