// Stand-in for OkGo's result wrapper (com.lzy.okgo.model.Response): the converted body, or the
// exception, with the raw OkHttp response when there was one.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(body, null, raw);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        return new Response<>(null, exception, raw);
    }

    public T body() {
        return body;
    }

    /** The HTTP status, or -1 when no response came. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public Throwable getException() {
        return exception;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public String toString() {
        return "Response{code=" + code() + ", body=" + body + ", exception=" + exception + "}";
    }
}
