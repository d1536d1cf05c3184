// Stand-in for OkGo's GET request (com.lzy.okgo.request.GetRequest): params go in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("bad url: " + url);
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String v : e.getValue()) b.addQueryParameter(e.getKey(), v);
        }
        return new okhttp3.Request.Builder().url(b.build()).headers(buildHeaders()).tag(tag).get().build();
    }
}
