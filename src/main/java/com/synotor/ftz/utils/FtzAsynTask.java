package com.synotor.ftz.utils;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.SPUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's main request, run off the UI thread with the listener called on the UI thread. It
 * sends what middle/HttpUtils sends (the params, the stored token and the device id as AppId;
 * a JSON text also the client info as publicStr) straight with OkHttp, the params as a form body
 * instead of in the URL. Any reply in the server's envelope (it carries IsSuccess) goes to
 * success, whatever its IsSuccess; a request that gets no such reply (offline, connection error,
 * another body) goes to failure with a message.
 */
public class FtzAsynTask extends AsyncTask<Void, Void, HttpResult> {

    public interface HttpCallbackListener {
        void success(HttpResult<String> httpResult);

        void failure(String msg);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map params;
    private final String json;
    private final String url;
    private final boolean get;
    private HttpCallbackListener listener;
    private String errorMsg;

    /** Form params, posted. Values are sent as text; null values are left out. */
    public FtzAsynTask(Map params, String url) {
        this(params, null, url, false);
    }

    /** Look-up by params (item detail), sent as a GET with the params in the query. */
    public FtzAsynTask(String url, Map params) {
        this(params, null, url, true);
    }

    /** A JSON text posted as the request body. */
    public FtzAsynTask(String json, String url) {
        this(null, json, url, false);
    }

    private FtzAsynTask(Map params, String json, String url, boolean get) {
        this.params = params;
        this.json = json;
        this.url = url;
        this.get = get;
    }

    public FtzAsynTask setOnDataUserCallbackListener(HttpCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected HttpResult doInBackground(Void... voids) {
        Boolean online = NetworkUtils.isNetworkAvailable(null);
        if (online == null || !online) {
            errorMsg = "网络断开连接，请检查网络!";
            return null;
        }
        try (Response response = CLIENT.newCall(buildRequest()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            JsonObject reply = new Gson().fromJson(body, JsonObject.class);
            if (reply == null || !reply.has("IsSuccess")) {
                errorMsg = "服务器连接异常:" + response.code() + " " + response.message();
                return null;
            }
            // Result and Data are kept as text (nested JSON as its JSON text) by HttpResult.
            return new Gson().fromJson(body, HttpResult.class);
        } catch (JsonParseException e) {
            errorMsg = "服务器连接异常:数据格式错误";
        } catch (Exception e) {
            errorMsg = "服务器连接异常:" + e.getMessage();
        }
        return null;
    }

    private Request buildRequest() {
        String token = SPUtils.getInstance().getString("token");
        Request.Builder builder = new Request.Builder()
                .header("token", token)
                .header("AppId", UniqueIDUtils.getUniqueID(ContextUtil.get()));
        if (json != null) {
            return builder.url(url)
                    .header("publicStr", ClientInfo.publicStr())
                    .post(RequestBody.create(JSON, json))
                    .build();
        }
        if (get) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (entry.getValue() != null) {
                        query.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
            }
            return builder.url(query.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getValue() != null) {
                    form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.url(url).post(form.build()).build();
    }

    @Override
    protected void onPostExecute(HttpResult httpResult) {
        if (listener == null) {
            return;
        }
        if (httpResult == null) {
            listener.failure(errorMsg);
        } else {
            listener.success(httpResult);
        }
    }
}
