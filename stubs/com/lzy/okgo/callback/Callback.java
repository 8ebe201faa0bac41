// Replacement for OkGo's Callback (com.lzy.okgo.callback, not served): the steps of one request, all
// called on the main thread except convertResponse (called on OkHttp's thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * Has no onCacheSuccess, uploadProgress or downloadProgress, unlike OkGo's Callback.
 */
public interface Callback<T> extends Converter<T> {

    void onStart(PostRequest<T> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
