// Stand-in for the WeChat OpenSDK (billing, not rebuilt): the API handle DialogHelper sends pay
// requests through; see WXAPIFactory for what it answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
