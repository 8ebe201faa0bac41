/*
 * Request result contract: parsed data, path and message, or path and error.
 */
package com.allevio.frame.mylibrary.net;

public interface NetWorkDataProcessingCallBack<T> {
    void onSuccess(T data, String path, String msg);

    void onError(String path, String msg);
}
