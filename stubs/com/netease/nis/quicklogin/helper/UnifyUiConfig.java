// Stand-in for the NetEase one-tap login SDK (sign-in, plain stand-in): the look of the one-tap
// login page. No page is shown, so the builder accepts every setting and drops it.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

public class UnifyUiConfig {

    private UnifyUiConfig() {
    }

    public static class Builder {

        public Builder setBackgroundImage(String value) {
            return this;
        }

        public Builder setLoginBtnText(String value) {
            return this;
        }

        public Builder setLoginBtnBackgroundRes(String value) {
            return this;
        }

        public Builder setPrivacyTextStart(String value) {
            return this;
        }

        public Builder setProtocolText(String value) {
            return this;
        }

        public Builder setProtocolLink(String value) {
            return this;
        }

        public Builder setProtocol2Text(String value) {
            return this;
        }

        public Builder setProtocol2Link(String value) {
            return this;
        }

        public Builder setCheckedImageName(String value) {
            return this;
        }

        public Builder setUnCheckedImageName(String value) {
            return this;
        }

        public Builder setProtocolPageNavTitle(String value) {
            return this;
        }

        public Builder setProtocolPageNavBackIcon(String value) {
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setMaskNumberColor(int value) {
            return this;
        }

        public Builder setMaskNumberSize(int value) {
            return this;
        }

        public Builder setMaskNumberXOffset(int value) {
            return this;
        }

        public Builder setMaskNumberTopYOffset(int value) {
            return this;
        }

        public Builder setSloganSize(int value) {
            return this;
        }

        public Builder setSloganColor(int value) {
            return this;
        }

        public Builder setSloganXOffset(int value) {
            return this;
        }

        public Builder setSloganTopYOffset(int value) {
            return this;
        }

        public Builder setSloganBottomYOffset(int value) {
            return this;
        }

        public Builder setLoginBtnTextColor(int value) {
            return this;
        }

        public Builder setLoginBtnWidth(int value) {
            return this;
        }

        public Builder setLoginBtnHeight(int value) {
            return this;
        }

        public Builder setLoginBtnTextSize(int value) {
            return this;
        }

        public Builder setLoginBtnXOffset(int value) {
            return this;
        }

        public Builder setLoginBtnTopYOffset(int value) {
            return this;
        }

        public Builder setLoginBtnBottomYOffset(int value) {
            return this;
        }

        public Builder setPrivacyTextColor(int value) {
            return this;
        }

        public Builder setPrivacyProtocolColor(int value) {
            return this;
        }

        public Builder setPrivacyTextMarginLeft(int value) {
            return this;
        }

        public Builder setPrivacyMarginLeft(int value) {
            return this;
        }

        public Builder setPrivacyMarginRight(int value) {
            return this;
        }

        public Builder setCheckBoxGravity(int value) {
            return this;
        }

        public Builder setPrivacySize(int value) {
            return this;
        }

        public Builder setPrivacyBottomYOffset(int value) {
            return this;
        }

        public Builder setPrivacyCheckBoxWidth(int value) {
            return this;
        }

        public Builder setPrivacyCheckBoxHeight(int value) {
            return this;
        }

        public Builder setProtocolPageNavColor(int value) {
            return this;
        }

        public Builder setHideNavigation(boolean value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setPrivacyTextGravityCenter(boolean value) {
            return this;
        }

        public Builder setMaskNumberTypeface(Typeface typeface) {
            return this;
        }

        /**
         * Adds a view of the app's own to the page; listener is the click listener of the SDK (the
         * app passes null).
         */
        public Builder addCustomView(View view, String viewId, int positionType, Object listener) {
            // The view is neither kept nor added to any page here, so code that waits for clicks
            // on it never runs; in the SDK the view is placed on the login page.
            return this;
        }

        /**
         * build ignores the context and returns a config that holds none of the values given to
         * the setters, unlike the NetEase SDK, whose built config carries them to the one-tap
         * login page it draws.
         */
        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
