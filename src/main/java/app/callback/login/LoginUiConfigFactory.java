/*
 * Builds the screen configuration for the one-tap login SDK. Two layouts are inflated, placed with
 * RelativeLayout rules and passed in as custom views. The number mask, slogan, login button,
 * privacy terms and terms page are styled through the UnifyUiConfig builder. The QuickLogin passed
 * in is captured by the custom "other login" click handler, so the returned config stays tied to
 * that instance. Each call inflates new views.
 */
package app.callback.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.utils.DisplayUtil;
import com.allevio.www.kyx.R;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;

public class LoginUiConfigFactory {

    /**
     * The context is used for inflation, for dp2px conversion and for the final build. The
     * quickLogin argument should be the instance that shows this screen, because the click handler
     * quits through it.
     */
    public static UnifyUiConfig buildUiConfig(Context context, QuickLogin quickLogin) {

        // 自定义标题布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout's own root layout params are not applied and
        // the params built below take their place.
        RelativeLayout titleAndSubView = (RelativeLayout) inflater.inflate(R.layout.custom_login_title, null);

        // 使title 布局水平居中，置于顶部
        RelativeLayout.LayoutParams titleAndSubViewLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin of 105 is converted by DisplayUtil.dp2px. With ALIGN_PARENT_TOP and
        // CENTER_HORIZONTAL, this pins the title block at a fixed gap below the top edge, centred.
        titleAndSubViewLayoutParams.setMargins(0, DisplayUtil.dp2px(context, 105), 0, 0);
        titleAndSubViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleAndSubViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleAndSubView.setLayoutParams(titleAndSubViewLayoutParams);

        // 使authView 水平居中，距底部150dp
        RelativeLayout authView = (RelativeLayout) inflater.inflate(R.layout.custom_other_login, null);
        RelativeLayout.LayoutParams authViewLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The converted bottom margin works with ALIGN_PARENT_BOTTOM, so the block's gap is
        // measured from the bottom edge rather than from the title.
        authViewLayoutParams.setMargins(0, 0, 0, DisplayUtil.dp2px(context, 150));
        authViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        authViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        authView.setLayoutParams(authViewLayoutParams);

        // 设置其他登录方式点击事件--点击直接退出登录页面
        RelativeLayout otherLoginLayout = authView.findViewById(R.id.otherLoginLayout);
        // Quitting the SDK's activity is the whole action here; no other login flow is started
        // from this handler.
        otherLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickLogin.quitActivity();
            }
        });

        // Image, background and checkbox names are passed as strings rather than R ids, so the
        // compiler does not check them. Offsets and sizes are plain numbers handed to the builder.
        // The terms links come from the HttpCode constants, and the privacy state is set to false.
        // The two custom views are added under the ids "titleLayout" and "relative" with null
        // listeners, so clicks in the auth view go only to the listener set above.
        return new UnifyUiConfig.Builder()
                // 设置页面背景图
                .setBackgroundImage("login_bg1")
                .setStatusBarColor(android.R.color.transparent)
                .setHideNavigation(true)
                // 设置手机号码控件样式
                .setMaskNumberColor(Color.WHITE)
                .setMaskNumberSize(20)
                .setMaskNumberTypeface(Typeface.SERIF)
                .setMaskNumberXOffset(0)
                .setMaskNumberTopYOffset(160)
                // 设置slogan控件样式
                .setSloganSize(12)
                .setSloganColor(Color.WHITE)
                .setSloganXOffset(0)
                .setSloganTopYOffset(200)
                .setSloganBottomYOffset(0)
                // 设置登录按钮样式
                .setLoginBtnText("1")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnWidth(60)
                .setLoginBtnHeight(60)
                .setLoginBtnTextSize(1)
                .setLoginBtnBackgroundRes("login_to1")
                .setLoginBtnXOffset(0)
                .setLoginBtnTopYOffset(250)
                .setLoginBtnBottomYOffset(0)
                // 设置条款控件样式
                .setPrivacyTextStart("我已阅读并接受")
                .setProtocolText("《用户协议》")
                .setProtocolLink(HttpCode.URL_AGREEMENT)
                .setProtocol2Text("《隐私协议》")
                .setProtocol2Link(HttpCode.URL_PRIVACY)
                .setPrivacyTextColor(Color.WHITE)
                .setPrivacyProtocolColor(Color.BLACK)
                .setPrivacyTextMarginLeft(1)
                .setPrivacyMarginLeft(30)
                .setPrivacyMarginRight(30)
                .setCheckBoxGravity(Gravity.TOP)
                .setPrivacyState(false)
                .setPrivacySize(12)
                .setPrivacyBottomYOffset(90)
                .setPrivacyTextGravityCenter(true)
                .setPrivacyCheckBoxWidth(15)
                .setPrivacyCheckBoxHeight(15)
                .setCheckedImageName("checkbox_button_login")
                .setUnCheckedImageName("checkbox_button_login_no")
                // 设置协议条款页面样式
                .setProtocolPageNavTitle("易盾一键登录SDK服务条款")
                .setProtocolPageNavBackIcon("login_back")
                .setProtocolPageNavColor(Color.BLUE)
                // 添加自定义View
                .addCustomView(titleAndSubView, "titleLayout",
                        0, null)
                .addCustomView(authView, "relative", 0, null)
                .build(context);
    }
}
