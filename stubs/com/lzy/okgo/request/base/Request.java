// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request): url, tag, query or form
// params and headers, sent with OkHttp from execute(). Failed sends (I/O errors) are retried
// OkGo.getRetryCount() times; HTTP 404 and 5xx count as errors.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    /**
     * OkGo also copies the common headers and params set on OkGo into each new request; this stub
     * sends only those set on the request itself.
     */
    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** isReplace (default true) replaces an earlier value of the key; false adds another. */
    public R params(String key, String value, boolean... isReplace) {
        if (key == null) return self();
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value == null ? "" : value);
        return self();
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()), isReplace);
            }
        }
        return self();
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    protected Headers buildHeaders() {
        Headers.Builder b = new Headers.Builder();
        for (Map.Entry<String, String> e : headers.entrySet()) b.add(e.getKey(), e.getValue());
        return b.build();
    }

    /** The OkHttp request this builder describes. */
    protected abstract okhttp3.Request generateRequest();

    /** Sends the request; the callback's type decides how the body is converted. */
    public void execute(AbsCallback<?> callback) {
        run(callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <X> void run(final AbsCallback<X> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Request<X, ? extends Request> request = (Request) this;
        okGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
            }
        });
        final okhttp3.Request okRequest;
        try {
            okRequest = generateRequest();
        } catch (final RuntimeException e) {
            deliver(callback, Response.<X>error(e, null));
            return;
        }
        final int retries = okGo.getRetryCount();
        okGo.getOkHttpClient().newCall(okRequest).enqueue(new Callback() {
            private int tried;

            @Override
            public void onFailure(Call call, IOException e) {
                // OkGo retries only after a SocketTimeoutException; this stub retries after any
                // I/O failure of a call that was not cancelled, up to the retry count.
                if (!call.isCanceled() && tried++ < retries) {
                    call.clone().enqueue(this);
                } else {
                    deliver(callback, Response.<X>error(e, null));
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliver(callback, Response.<X>error(new IOException("HTTP " + code + " " + response.message()), response));
                    return;
                }
                try {
                    X body = callback.convertResponse(response);
                    deliver(callback, Response.success(body, response));
                } catch (Throwable t) {
                    deliver(callback, Response.<X>error(t, response));
                }
            }
        });
    }

    private static <X> void deliver(final AbsCallback<X> callback, final Response<X> response) {
        OkGo.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url=" + url + ", params=" + params + ", headers=" + headers + "}";
    }
}
