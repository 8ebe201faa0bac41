/*
 * The Application keeps a static reference to itself for app-wide context access and creates the
 * one-tap login client at start-up. It also offers logout cleanup and a way to close the login
 * page.
 */
package com.allevio.www.kyx.commonality;

import android.app.Application;
import android.content.Context;

import com.allevio.frame.mylibrary.utils.SPUtils;
import com.netease.nis.quicklogin.QuickLogin;

import app.main.common.core.account.UserSession;

/**
 * The application: app-wide context and the one-tap login client.
 */
public class WeiZhiApp extends Application {

    /**
     * Set in onCreate; getContext and getInstance return null before that, which would break
     * SDCardUtils and SPUtils if they were used earlier.
     */
    private static WeiZhiApp instance;

    /**
     * One-tap login client; LoginActivity starts its page when it is set.
     */
    public QuickLogin quickLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        quickLogin = QuickLogin.getInstance(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getInstance() {
        return instance;
    }

    /**
     * Closes the one-tap login page (after a failed mobile login).
     */
    public void closeLoginPage() {
        if (quickLogin != null) {
            quickLogin.quitActivity();
        }
    }

    /**
     * Logout: forgets the stored login and the user's own last location.
     */
    public void clearUserData() {
        UserSession.clear(this);
        // These four keys are the ones UserDataUtils reads, so its getters return 0.0 and empty
        // strings afterwards.
        SPUtils location = SPUtils.getInstance("user_loc_file");
        location.remove("user_loc_lat");
        location.remove("user_loc_lon");
        location.remove("user_loc_time");
        location.remove("user_loc_address");
    }
}
