// Replacement for OkGo's Converter (com.lzy.okgo.convert, not served): turns an OkHttp response into
// the body a callback receives.
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
