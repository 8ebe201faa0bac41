package com.allevio.frame.mylibrary.net;

public interface NetWorkDataProcessingCallBack<T> {
    void onSuccess(T data, String code, String content);

    void onError(String code, String content);
}
