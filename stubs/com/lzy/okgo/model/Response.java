// Replacement for OkGo's Response (com.lzy.okgo.model, not served): the outcome of one request,
// either a converted body or the exception that ended it.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final int code;
    private final Throwable exception;

    private Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body, int code) {
        return new Response<>(body, code, null);
    }

    public static <T> Response<T> error(Throwable exception, int code) {
        return new Response<>(null, code, exception);
    }

    public T body() {
        return body;
    }

    /** The HTTP status, -1 when no answer came. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
