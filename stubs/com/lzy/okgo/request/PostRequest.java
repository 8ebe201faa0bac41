// Replacement for OkGo's PostRequest (com.lzy.okgo.request, not served): sends its params as a
// form-encoded POST through OkHttp and hands the result to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest<T> {

    private final String url;
    private HttpParams params;
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Starts the request; onStart runs now, the rest later on the main thread. */
    public void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // Params go only into a form body; OkGo's PostRequest can also send JSON or raw text
        // through upJson and upString.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
        }
        callback.onStart(this);
        Request request;
        try {
            request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            deliver(main, callback, Response.error(e, -1));
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, Response.error(e, -1));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                int code = raw.code();
                Response<T> result;
                try {
                    if (!raw.isSuccessful()) {
                        raw.close();
                        result = Response.error(new IOException("HTTP " + code), code);
                    } else {
                        result = Response.success(callback.convertResponse(raw), code);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, code);
                }
                deliver(main, callback, result);
            }
        });
    }

    private static <T> void deliver(Handler main, Callback<T> callback, Response<T> result) {
        main.post(() -> {
            if (result.getException() == null) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
