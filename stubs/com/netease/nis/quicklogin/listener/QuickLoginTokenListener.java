// Stand-in for the NetEase one-tap login SDK (sign-in, plain stand-in): the answer of onePass.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {

    public abstract void onGetTokenSuccess(String operatorType, String token);

    public abstract void onGetTokenError(String operatorType, String code);

    /**
     * The user left the login page.
     */
    public void onCancelGetToken() {
    }
}
