// Stand-in for the WeChat OpenSDK (billing, not rebuilt): the base of the requests
// DialogHelper hands to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty, unlike the OpenSDK's BaseReq, which carries transaction and openId fields.
 */
public abstract class BaseReq {
}
