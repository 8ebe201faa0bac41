/*
 * Callback base whose onError shows msg as a short toast through the application context;
 * subclasses supply onSuccess.
 */
package com.allevio.frame.mylibrary.net;

import com.allevio.frame.mylibrary.utils.DialogUtils;

import app.base.App;

public abstract class NetSimpleCallBack<T> implements NetWorkDataProcessingCallBack<T> {

    @Override
    public void onError(String path, String msg) {
        DialogUtils.showShortToast(App.getContext(), msg);
    }
}
