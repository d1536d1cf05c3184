package com.synotor.ftz.utils;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.middle.HttpUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's main request: posts the params with the stored token through HttpUtils (Apache
 * HttpClient) off the UI thread, then calls the listener on the UI thread. Any reply in the
 * server's envelope (it carries IsSuccess) goes to success, whatever its IsSuccess; a request
 * that got no such reply (offline, connection or parse error) goes to failure with the message.
 */
public class FtzAsynTask extends AsyncTask<Void, Void, HttpResult> {

    public interface HttpCallbackListener {
        void success(HttpResult<String> httpResult);

        void failure(String msg);
    }

    private final Map params;
    private final String json;
    private final String url;
    private final int method;
    private HttpCallbackListener listener;
    private String errorMsg;

    /** Form params, sent as a POST. Values are sent as text. */
    public FtzAsynTask(Map params, String url) {
        this.params = params;
        this.json = null;
        this.url = url;
        this.method = HttpUtils.POST;
    }

    /** Detail look-up by params, sent as a GET. */
    public FtzAsynTask(String url, Map params) {
        this.params = params;
        this.json = null;
        this.url = url;
        this.method = HttpUtils.GET;
    }

    /** A JSON text posted as the request body. */
    public FtzAsynTask(String json, String url) {
        this.params = null;
        this.json = json;
        this.url = url;
        this.method = HttpUtils.POST;
    }

    public FtzAsynTask setOnDataUserCallbackListener(HttpCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected HttpResult doInBackground(Void... voids) {
        String token = SPUtils.getInstance().getString("token");
        JSONObject reply;
        if (json != null) {
            reply = HttpUtils.doPostByJson(url, token, json);
        } else {
            List<NameValuePair> pairs = new ArrayList<>();
            if (params != null) {
                for (Object o : params.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    Object value = entry.getValue();
                    pairs.add(new BasicNameValuePair(String.valueOf(entry.getKey()), value == null ? null : String.valueOf(value)));
                }
            }
            reply = HttpUtils.getResponse(null, url, pairs, token, method);
        }
        if (!reply.has("IsSuccess")) {
            errorMsg = reply.optString("Msg", "服务器连接异常");
            return null;
        }
        try {
            // Result and Data are kept as text (nested JSON as its JSON text) by HttpResult.
            return new Gson().fromJson(reply.toString(), HttpResult.class);
        } catch (JsonParseException e) {
            errorMsg = "数据解析异常";
            return null;
        }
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
