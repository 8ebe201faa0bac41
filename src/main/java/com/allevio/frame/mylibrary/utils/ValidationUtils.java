/*
 * Reads uid, level and exptime from the default preference file to decide login and membership.
 * The ToJump variants open the login or purchase screen when their check fails, and then return
 * false.
 */
package com.allevio.frame.mylibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.allevio.www.kyx.ui.buy.UnlockFunctionActivity;

import app.project.lib.core.util.NavigationUtils;

/**
 * Login and membership checks on the stored session.
 */
public class ValidationUtils {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().get("uid", ""));
    }

    /**
     * Level "1" whose expiry (unix time in seconds or milliseconds, when given) has not passed.
     */
    public static boolean isMember() {
        // The String default makes a level stored as the number 1 read as "1" as well.
        if (!"1".equals(SPUtils.getInstance().get("level", ""))) {
            return false;
        }
        String exptime = SPUtils.getInstance().get("exptime", "");
        try {
            long time = Long.parseLong(exptime.trim());
            // Smaller values are taken as seconds and turned into milliseconds before they are
            // compared with the clock: 5 becomes 5000.
            if (time < 100000000000L) {
                time *= 1000;
            }
            return time > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            // An empty or non-numeric expiry counts as no expiry, so level 1 alone makes a member.
            return true;
        }
    }

    /**
     * True when logged in; otherwise opens the login screen.
     */
    public static boolean isLoginToJump(Context context) {
        if (isLogin()) {
            return true;
        }
        NavigationUtils.toLogin(context);
        return false;
    }

    /**
     * True for a member; otherwise opens the purchase screen.
     */
    public static boolean isMemberToJump(Context context) {
        if (isMember()) {
            return true;
        }
        NavigationUtils.startActivity(context, UnlockFunctionActivity.class);
        return false;
    }
}
