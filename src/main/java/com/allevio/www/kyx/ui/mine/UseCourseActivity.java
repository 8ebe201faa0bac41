/*
 * Shows a tutorial page with three tab labels over a ViewPager of three UseCourseFragment pages,
 * each built from a different image URL constant. The presenter's initTabs receives the fragment
 * manager, the fragment list and the tab views to set up the tabs. Tapping a label moves the pager
 * to the page with the same position. A share button builds a download link from the stored entity
 * name and shares it to WeChat through Umeng.
 */
package com.allevio.www.kyx.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.UmengShareUtils;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.ui.mine.fragemnt.UseCourseFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.base.Constants;
import app.account.UserSessionPresenter;

import java.util.ArrayList;
import java.util.List;

public class UseCourseActivity extends BaseActivity<UserSessionPresenter> {

    /**
     * The three labels act both as tab captions and as click targets that select pager pages 0, 1
     * and 2.
     */
    @BindView(R.id.tv_one)
    public TextView tvOne;
    @BindView(R.id.tv_two)
    public TextView tvTwo;
    @BindView(R.id.tv_three)
    public TextView tvThree;
    @BindView(R.id.all_tab_manager)
    public LinearLayout allTabManager;
    @BindView(R.id.view_tab)
    public FrameLayout viewTab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_course;
    }

    @Override
    public String getPageTitle() {
        return "使用教程";
    }

    @Override
    public UserSessionPresenter createPresenter() {
        return new UserSessionPresenter(context);
    }

    @Override
    public void initData() {
        // The label texts come from constants rather than string resources.
        tvOne.setText(HttpCode.ONE_TV);
        tvTwo.setText(HttpCode.TWO_TV);
        tvThree.setText(HttpCode.THREE_TV);

        // The list order sets the page indices: the first image is page 0, matching tvOne, and so
        // on through page 2 for tvThree.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UseCourseFragment.newInstance(HttpCode.URL_COURSE_IMG_1));
        fragments.add(UseCourseFragment.newInstance(HttpCode.URL_COURSE_IMG_2));
        fragments.add(UseCourseFragment.newInstance(HttpCode.URL_COURSE_IMG_3));
        // Setup is left to the presenter, which receives all the views it needs at once; the
        // binding must already have filled these fields.
        presenter.initTabs(getSupportFragmentManager(),fragments,allTabManager,viewTab,viewpager);

    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.btn_share})
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.tv_one:
                // Passing true makes the pager scroll to the page smoothly instead of jumping.
                viewpager.setCurrentItem(0,true);
                break;
            case R.id.tv_two:
                viewpager.setCurrentItem(1,true);
                break;
            case R.id.tv_three:
                viewpager.setCurrentItem(2,true);
                break;
            case R.id.btn_share://分享
                // Reads from the default preference store with an empty string as fallback, so a
                // missing name still produces a link, just with nothing appended.
                String entityName = SPUtils.getInstance().get("entityName", "");
                // The name is added directly with no separator or encoding; for a stored name
                // "u1", the link is the base constant followed by "u1".
                String linkUrl = HttpCode.URL_SHARE_LINK_DOWN + entityName;
                // The share uses the tip and promo text constants as title and description, and
                // targets only WeChat.
                UmengShareUtils.ShareLink(this, Constants.LOCATION_TIP_TEXT, Constants.PROMO_TEXT,linkUrl, SHARE_MEDIA.WEIXIN);
                break;
        }
    }
}
