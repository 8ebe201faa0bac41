/*
 * Fluent request builder. getInstance makes a new builder and also keeps it in a static field; the
 * setters record the context, url, method, dialog, params, target class and callback, and build()
 * sends the request. A POST goes to HttpCode.BASE_URL + url through OkGo with a
 * StringDialogCallback. The reply is read as a code/data/msg envelope and routed to the callback.
 * The inner callback reads url, clazz and callback from the fields only when the response arrives.
 */
package com.allevio.frame.mylibrary.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.allevio.frame.mylibrary.utils.GsonUtil;
import com.allevio.frame.mylibrary.utils.LogUtils;

import app.main.common.core.account.UserSession;
import app.project.lib.core.util.NavigationUtils;
import app.update.ui.UpdateHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;


import org.json.JSONException;
import org.json.JSONObject;

public class OkGoBuilder<T> {
    /**
     * Values for method(). build() treats anything but GET as a POST, including the default 0.
     */
    public static final int GET = 1;
    public static final int POST = 2;
    public static OkGoBuilder mOkGoBuilder;

    public Context mContext;
    public boolean isShow;//是否显示dialog
    public boolean isCancel;
    public String url;
    public String msg;
    public int methodType;
    public HttpParams params;
    public NetWorkDataProcessingCallBack<T> callback;
    /**
     * The element type used to decode data. Void.class forces a null result even when data is
     * present.
     */
    public Class<T> clazz;

    public static OkGoBuilder getInstance() {
        mOkGoBuilder = new OkGoBuilder();
        return mOkGoBuilder;
    }

    public OkGoBuilder Builder(Context context) {
        this.mContext = context;
        return this;
    }



    public OkGoBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkGoBuilder method(int method) {
        this.methodType = method;
        return this;
    }

    public OkGoBuilder show(boolean isShow) {
        this.isShow = isShow;
        return this;
    }

    public OkGoBuilder show(boolean isShow, String msg) {
        this.isShow = isShow;
        this.msg = msg;
        return this;
    }

    public OkGoBuilder cls(Class clazz) {
        this.clazz = clazz;
        return this;
    }

    public OkGoBuilder isCancel(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    public OkGoBuilder params(HttpParams params) {
        this.params = params;
        return this;
    }

    public OkGoBuilder callback(NetWorkDataProcessingCallBack<T> callback) {
        this.callback = callback;
        return this;
    }



    public OkGoBuilder build() {
        if (methodType == GET) {
            getRequest();
        } else {
            postRequest();
        }
        return this;
    }

    private void getRequest() {

    }

    private void postRequest() {
        LogUtils.i("http", "====请求地址：" + HttpCode.BASE_URL + url);
        // Tagging with mContext groups requests by that context, so OkGo can cancel them all by
        // that tag.
        OkGo.<String>post(HttpCode.BASE_URL + url).params(params).tag(mContext)
                .execute(new StringDialogCallback(mContext, isShow, msg) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            LogUtils.v("http", "onSuccess--->" + response.body());
                            // With no callback, the response is only logged.
                            if (callback == null) {
                                return;
                            }
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString turns a numeric code into text, so both 0 and "0" count as
                            // success.
                            if (jsonObject.getString("code").equals("0")) {
                                if (jsonObject.has("data")) {
                                    String data = jsonObject.getString("data");
                                    // For example, data "" or clazz Void.class gives
                                    // onSuccess(null, url, msg).
                                    if (TextUtils.isEmpty(data) || clazz == Void.class) {
                                        //没有必要 传进去一个空的数据给第一个参数
                                        callback.onSuccess(null, url, jsonObject.getString("msg"));
                                    } else {
                                        // The shape choice matches JsonConvert: "[" gives a list
                                        // of clazz cast to T, "{" gives one clazz bean, and
                                        // anything else passes the raw string cast to T.
                                        if (data.startsWith("[")) {
                                            callback.onSuccess((T) GsonUtil.GsonToList(data, clazz), url, jsonObject.getString("msg"));
                                        } else if (data.startsWith("{")) {
                                            callback.onSuccess(GsonUtil.GsonToBean(data, clazz), url, jsonObject.getString("msg"));
                                        } else {
                                            callback.onSuccess((T) data, url, jsonObject.getString("msg"));
                                        }
                                    }

                                } else {
                                    callback.onSuccess(null, url, jsonObject.getString("msg"));
                                }
                            } else if (jsonObject.getString("code").equals("888") && !UserSession.isHandling()) {
                                        //登录失效，提示重新登录
                                        UserSession.clear(mContext);
                                        UpdateHelper.showCancellableDialog(mContext, "提示",
                                                jsonObject.getString("msg"), "去登录",
                                                () -> NavigationUtils.toLogin(mContext), () ->
                                                {
                                                    if (!mContext.getClass().getSimpleName().contains("MainActivity"))
                                                        new Handler().postDelayed(((Activity) mContext)::finish, 300);
                                                }, false);
                                // This branch passes "999999" where the other branches pass the
                                // url.
                                callback.onError("999999",jsonObject.getString("msg"));
                            } else {
                                    callback.onError(url, jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            // A body that isn't JSON, or a missing code or msg key, ends up here
                            // and gets the same generic network message as a transport failure.
                            e.printStackTrace();
                            callback.onError(url, "无法连接到服务器(1,-1),请检查你的网络或稍后重试");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (callback == null) {
                            return;
                        }
                        Log.i("http", "===========response:" + response.code() + "  " + response.getException());
                        callback.onError(url, "无法连接到服务器(1,-1),请检查你的网络或稍后重试");
                    }

                });
    }


}
