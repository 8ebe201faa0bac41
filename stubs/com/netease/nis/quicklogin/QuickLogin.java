// Stand-in for the NetEase one-tap login SDK (sign-in, plain stand-in): onePass shows no page and
// only keeps the listener; a test answers it with handToken or handError.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    private static QuickLogin instance;

    private UnifyUiConfig uiConfig;
    private QuickLoginTokenListener listener;

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance(Context context) {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        uiConfig = config;
    }

    /**
     * Starts one-tap login: nothing is shown, the listener waits for handToken or handError.
     */
    public void onePass(QuickLoginTokenListener listener) {
        this.listener = listener;
    }

    /**
     * Closes the login page (there is none here).
     */
    public void quitActivity() {
    }

    /**
     * Test-only: answers the waiting listener with a token. Returns false when no onePass waits.
     */
    public boolean handToken(String ydToken, String accessCode) {
        QuickLoginTokenListener waiting = takeListener();
        if (waiting == null) {
            return false;
        }
        waiting.onGetTokenSuccess(ydToken, accessCode);
        return true;
    }

    /**
     * Test-only: answers the waiting listener with an error code. Returns false when no onePass waits.
     */
    public boolean handError(String ydToken, String code) {
        QuickLoginTokenListener waiting = takeListener();
        if (waiting == null) {
            return false;
        }
        waiting.onGetTokenError(ydToken, code);
        return true;
    }

    private QuickLoginTokenListener takeListener() {
        QuickLoginTokenListener waiting = listener;
        listener = null;
        return waiting;
    }
}
