/*
 * Shows the account page and keeps its member state current. onResume shows loading and asks
 * MinePresenter for user info. The result arrives in onDataLoaded, which stores userInfo, fills
 * the head and name, switches between the member and non-member button sets, saves level, expiry
 * and head picture to SPUtils, and copies server links, course entries and share text into static
 * fields of HttpCode and Constants. The click handlers later read those fields. Nickname and
 * head-picture edits go through OkGoUtils.setUserInfo, the monthly toggle goes through setMonthly,
 * and activity and permission results are forwarded to PhotoUtil.
 */
package com.allevio.www.kyx.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseFragment;
import com.allevio.frame.mylibrary.bean.UserInfoBean;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.Base64Utils;
import com.allevio.frame.mylibrary.utils.DateUtils;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.frame.mylibrary.utils.PhotoUtil;
import com.allevio.frame.mylibrary.utils.SDCardUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.UmengShareUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;
import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.frame.mylibrary.view.MyLinearLayout;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.ui.MapLocationActivity;
import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;
import com.allevio.www.kyx.ui.mine.HisLocationActivity;
import com.allevio.www.kyx.ui.mine.LogoffActivity;
import com.allevio.www.kyx.ui.mine.SetActivity;
import com.allevio.www.kyx.ui.mine.UseCourseActivity;
import com.allevio.www.kyx.ui.track.TrackActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import shared.common.app.core.mine.HeadCallback;
import shared.common.app.core.mine.MinePresenter;
import shared.common.app.core.mine.MonthlyCallback;
import shared.common.app.core.mine.NicknameCallback;
import app.base.Constants;
import app.update.ui.ConfirmDialog;
import app.project.lib.core.dialog.NicknameDialog;
import app.project.lib.core.util.NavigationUtils;

/**
 * Covers the concatenated text set in the member branch of onDataLoaded.
 */
@SuppressLint("SetTextI18n")
public class MineFragment extends BaseFragment<MinePresenter> {
    @BindView(R.id.img_head)
    public CircleImageView mineHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_name_tips)
    public TextView tvNameTips;
    @BindView(R.id.img_hkj_title)
    public ImageView imgHkjTitle;
    @BindView(R.id.tv_hkj_title)
    public TextView tvHkjTitle;
    @BindView(R.id.tv_hkj_hint)
    public TextView tvHkjHint;
    @BindView(R.id.btn_hkj)
    public MyButton btn_hkj;
    @BindView(R.id.btn_change)
    public MyButton btn_change;
    @BindView(R.id.btn_renew)
    public MyButton btn_renew;
    @BindView(R.id.btn_faq)
    public MyLinearLayout btn_faq;
    @BindView(R.id.view_faq)
    public FrameLayout view_faq;
    public NicknameDialog nicknameDialog;
    /**
     * This is null until the first onDataLoaded, so click handlers that read it depend on data
     * having loaded.
     */
    public UserInfoBean userInfo;
    public PhotoUtil photoUtil;
    public ConfirmDialog monthlyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initView() {
        photoUtil = new PhotoUtil(context);
        // 昵称
        nicknameDialog = new NicknameDialog(context);
        // The request uses a five-slot array: the field key, its text value, image data and two
        // empty slots; the head upload below uses the same layout with the value in the image
        // slot.
        nicknameDialog.setOnConfirmListener(nickname -> OkGoUtils.getInstance().setUserInfo(context,
                new NicknameCallback(MineFragment.this, nickname), new String[]{"nickname", nickname, "", "", ""}));
        // 连续包月
        monthlyDialog = new ConfirmDialog(context);
        // Toggles continuous monthly: a current monthly of "1" sends "-1" to turn it off, and any
        // other value sends "1". userInfo must be loaded by then; the dialog opens only from
        // btn_change, which becomes visible only after onDataLoaded.
        monthlyDialog.setOnConfirmListener(() -> OkGoUtils.getInstance().setMonthly(context,
                new MonthlyCallback(MineFragment.this),
                new String[]{userInfo.getUserinfo().getMonthly().equals("1") ? "-1" : "1"}));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same result goes to both PhotoUtil and the share API, and each one handles the
        // request codes it recognises.
        photoUtil.onActivityMyResult(requestCode, resultCode, data);
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The temporary picture folder is deleted when the fragment is destroyed.
        SDCardUtils.delDir(SDCardUtils.DIRS_CJTEMPPIC);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PhotoUtil gets the permission result before the base class does.
        photoUtil.onRequestMyPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is loaded on every resume, so membership, expiry and links update after the
        // user returns from the unlock, settings or other screens.
        showLoading();
        presenter.loadUserInfo();

    }

    @Override
    public void onStop() {
        super.onStop();
        // PhotoUtil is stopped together with the fragment.
        photoUtil.onStop();
    }

    @OnClick({R.id.btn_set, R.id.btn_share, R.id.btn_fuli_zhuanxiang, R.id.btn_zhuxiao,
            R.id.img_head, R.id.nichengLayout, R.id.btn_my_track, R.id.btn_hkj, R.id.btn_faq,
            R.id.btn_renew, R.id.btn_change, R.id.btn_use_course, R.id.btn_check_location, R.id.btn_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_faq:
                // 常见问题
                NavigationUtils.startWebActivity(context, "常见问题", HttpCode.URL_FAQ);
                break;
            case R.id.btn_share:
                // UM.分享
                UmengShareUtils.ShareLink(getActivity(), Constants.LOCATION_TIP_TEXT, Constants.PROMO_TEXT, HttpCode.URL_SHARE_LINK_DOWN, SHARE_MEDIA.WEIXIN);
                break;
            // btn_hkj and btn_renew share this case, so both open the unlock screen whatever the
            // membership state.
            case R.id.btn_hkj:
            case R.id.btn_renew:
                NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
                break;
            case R.id.btn_check_location:
                // 判断是否为会员
                if (!ValidationUtils.isMember()) {
                    // 解锁
                    NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
                } else {
                    NavigationUtils.startActivity(context, HisLocationActivity.class);
                }
                break;
            case R.id.btn_use_course:
                // 使用教程
                NavigationUtils.startActivity(context, UseCourseActivity.class);
                break;
            case R.id.btn_my_track:
                // 判断是否为会员
                if (!ValidationUtils.isMember()) {
                    // 解锁
                    NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
                } else {
                    // 跳转到轨迹界面
                    NavigationUtils.startActivity(context, TrackActivity.class);
                }
                break;
            case R.id.btn_location:
                // 定位
                if (!ValidationUtils.isMember()) {
                    // 解锁
                    NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
                } else {
                    // If user info has not loaded yet, the tap does nothing; otherwise the uid is
                    // passed to the map screen as the "uid" extra.
                    if (userInfo != null && userInfo.getUserinfo() != null) {
                        String uid = userInfo.getUserinfo().getUid();
                        Intent i = new Intent(context, MapLocationActivity.class);
                        i.putExtra("uid", uid);
                        startActivity(i);
                    }
                }
                break;
            case R.id.btn_change:
                // 订阅
                String title, hint;
                // No null guard here: this button is visible only for members, which onDataLoaded
                // sets after userInfo is assigned.
                if (userInfo.getUserinfo().getMonthly().equals("1")) {
                    title = "确认关闭连续包月？";
                    hint = "目前：连续包月";
                } else {
                    title = "确认开启连续包月？";
                    hint = "目前：非连续包月";
                }
                monthlyDialog.show(title, hint);
                break;
            case R.id.btn_set:
                // 设置
                NavigationUtils.startActivity(context, SetActivity.class);
                break;
            case R.id.btn_fuli_zhuanxiang:
                // 福利专享
                NavigationUtils.startWebActivity(context, "福利专享", HttpCode.URL_FULI);
                break;
            case R.id.btn_zhuxiao:
                // 注销账号
                NavigationUtils.startActivity(context, LogoffActivity.class);
                break;
            case R.id.nichengLayout:
                // The dialog is filled with the current name text, which is the login prompt when
                // no username is set.
                if (ValidationUtils.isLoginToJump(context))
                    nicknameDialog.show("请编辑昵称", tvName.getText().toString());
                break;
            case R.id.img_head:
                if (ValidationUtils.isLoginToJump(context)) {
                    // PhotoUtil returns the chosen picture's path, the image is sent as Base64 in
                    // the third slot, and HeadCallback keeps the path.
                    photoUtil.showImgPop(picPath -> {
                        OkGoUtils.getInstance().setUserInfo(context, new HeadCallback(MineFragment.this, picPath),
                                new String[]{"headpic", "", Base64Utils.imageToBase64(picPath), "", ""});
                    });
                }
                break;
        }
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(context);
    }

    @Override
    public <T> void onDataLoaded(T data, String path, String msg) {
        // The downcast needs the presenter to deliver a UserInfoBean here.
        super.onDataLoaded(data, path, msg);
        // The cast assumes the presenter reports only UserInfoBean through onDataLoaded.
        userInfo = (UserInfoBean) data;
        // 显示头像和昵称
        GlideImgLoaderUtils.showHead(context, mineHead, userInfo.getUserinfo().getHeadpic());
        String username = userInfo.getUserinfo().getUsername();
        // Both labels depend on the same empty-username check: an empty name shows the login
        // prompt and "立即登录"; otherwise the name and the edit hint appear.
        tvName.setText(TextUtils.isEmpty(username) ? "登录探索黑科技" : username);
        tvNameTips.setText(TextUtils.isEmpty(username) ? "立即登录" : "点击昵称可自定义昵称");
        // 检查是否为会员，非会员不显示"订阅"控件
        String level = userInfo.getUserinfo().getLevel();
        // A level of "0" or an empty level counts as non-member. For example, level "2" takes the
        // member branch: btn_hkj is hidden, renew and change are shown, and the hint shows the
        // expiry formatted as yyyy-MM-dd.
        if (level.equals("0") || TextUtils.isEmpty(level)) {
            // 非会员
            btn_hkj.setVisibility(View.VISIBLE);
            btn_renew.setVisibility(View.GONE);
            btn_change.setVisibility(View.GONE);
            tvHkjTitle.setText("功能未解锁");
            tvHkjHint.setText("解锁使用更多功能");
        } else {
            // 会员
            btn_hkj.setVisibility(View.GONE);
            btn_renew.setVisibility(View.VISIBLE);
            btn_change.setVisibility(View.VISIBLE);
            tvHkjTitle.setText("会员");
            tvHkjHint.setText("到期时间：" + DateUtils.getDateToString(userInfo.getUserinfo().getExptime(), "yyyy-MM-dd"));
        }
        // SP
        SPUtils.getInstance().put("level", userInfo.getUserinfo().getLevel());
        SPUtils.getInstance().put("exptime", userInfo.getUserinfo().getExptime());
        SPUtils.getInstance().put("headpic", userInfo.getUserinfo().getHeadpic());
        // WEB链接
        HttpCode.URL_FAQ = userInfo.getLink().getFaq();
        HttpCode.URL_AGREEMENT = userInfo.getLink().getAgreement();
        HttpCode.URL_PRIVACY = userInfo.getLink().getPrivacy();
        HttpCode.URL_FULI = userInfo.getLink().getShop();
        // A non-null course list must hold at least three entries, because indices 0 to 2 are read
        // without a size check.
        if (userInfo.course != null) {
            HttpCode.URL_COURSE_IMG_1 = userInfo.course.get(0).url;
            HttpCode.ONE_TV = userInfo.course.get(0).title;
            HttpCode.URL_COURSE_IMG_2 = userInfo.course.get(1).url;
            HttpCode.TWO_TV = userInfo.course.get(1).title;
            HttpCode.URL_COURSE_IMG_3 = userInfo.course.get(2).url;
            HttpCode.THREE_TV = userInfo.course.get(2).title;
        }
        // 分享
        HttpCode.URL_SHARE_LINK_DOWN = userInfo.getShare().getUrl();
        Constants.LOCATION_TIP_TEXT = userInfo.getShare().getTitle();
        Constants.PROMO_TEXT = userInfo.getShare().getContent();
    }
}
