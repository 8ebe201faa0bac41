// Stand-in for the WeChat OpenSDK (billing, not rebuilt): no WeChat app is at hand, so a sent
// request opens nothing and nothing is ever reported paid. Whether an order is paid is known only
// to the app server (its replacement marks an order paid only when a test says so).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.i("WXAPI", "stand-in: " + req.getClass().getSimpleName() + " sent, nothing paid");
                return true;
            }
        };
    }
}
