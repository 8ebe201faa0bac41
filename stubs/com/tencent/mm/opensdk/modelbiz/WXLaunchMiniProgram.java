// Stand-in for the WeChat OpenSDK (billing, not rebuilt): the request that opens a mini program
// (the WeChat mini-program payment DialogHelper starts).
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {

    public static class Req extends BaseReq {

        /** The SDK's own spelling. */
        public static final int MINIPTOGRAM_TYPE_RELEASE = 0;

        /** The mini program's original id. */
        public String userName;
        public String path;
        public int miniprogramType;
    }
}
