// Stand-in for the NetEase one-tap login SDK (sign-in, plain stand-in): the answer of onePass.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {

    public abstract void onGetTokenSuccess(String ydToken, String accessCode);

    public abstract void onGetTokenError(String ydToken, String code);

    /**
     * The user left the login page.
     */
    public void onCancelGetToken() {
    }
}
