// Stand-in for the Umeng share SDK (plain stand-in): sharing goes to the system share sheet
// (UmengShareUtils), so there is no share result to pick up here.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Hands the result of a share page back to the SDK; nothing waits for it here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
