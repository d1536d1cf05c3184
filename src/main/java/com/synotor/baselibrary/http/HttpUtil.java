/*
 * Wraps one shared OkHttp client for asynchronous GET, form POST and JSON POST requests. Each
 * NetWorkCallback request method builds a Request, adds optional headers, enqueues it, and hands
 * the body or error to onResultSuccess or onResultFailure, which pick a parsing step by the
 * callback's runtime type. The Object-based doPostJson instead reads a token from SPUtils, expects
 * an IsSuccess/Result/Msg envelope and reports through HttpCallback. contactGetUrl builds the
 * query strings used by doGet and by the params overloads. All callbacks run on OkHttp's
 * dispatcher threads, not the caller's.
 */
package com.synotor.baselibrary.http;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.bean.BaseResultListBean;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description:Okhttp的封装类
 */

public class HttpUtil {
    private static final String TAG = "HttpUtil";
    /**
     * Built only inside getInstance, so requests need the object obtained through getInstance.
     */
    private static OkHttpClient client;
    /**
     * volatile makes a thread that sees a non-null instance outside the lock also see the client
     * written before it.
     */
    private static volatile HttpUtil instance = null;

    /**
     * Double-checked locking: the unlocked check skips synchronization once built, and the locked
     * check stops two threads that both saw null from building twice. Each timeout is 200000 ms,
     * i.e. 200 seconds.
     */
    public static HttpUtil getInstance() {
        if(instance == null) {
            synchronized(HttpUtil.class) {
                if(instance == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(200000, TimeUnit.MILLISECONDS)
                            .writeTimeout(200000, TimeUnit.MILLISECONDS)
                            .readTimeout(200000, TimeUnit.MILLISECONDS)
                            .build();
                    // Assigned after client so the volatile write publishes the finished client to
                    // threads that skip the lock.
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    //---------------------GET请求-----------------------------------------
    public <T> void doGet(String url, Map<String,String> params,Class<T> clazz,NetWorkCallback callback) {
        doGet(url,null,params,clazz,callback);
    }

    /**
     * Query params are appended through contactGetUrl, which URL-encodes their values. An
     * IOException message passed to onFailure may be null.
     */
    public <T> void doGet(String url, Map<String,String> header,Map<String,String> params,Class<T> clazz,NetWorkCallback callback) {
        String _url=contactGetUrl(url,params);
        Log.e(TAG, "url==" + _url);

        // No body is set, so OkHttp sends this as GET.
        final Request.Builder builder = new Request.Builder().url(_url);

        //header
        if(header!=null) {
            for(Map.Entry<String,String> entry:header.entrySet()) {
                builder.addHeader(entry.getKey(),entry.getValue());
            }
        }
        Request request = builder.build();

        // enqueue returns at once; the result arrives later through the callback.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultFailure(e.getMessage(),callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(TAG,"doGet response=="+response);
                Log.e(TAG,"doGet response.code()=="+response.code());
                if(response.isSuccessful()) {
                    // string() reads the whole body into memory and closes it, so this branch
                    // needs no separate close.
                    String body=response.body().string();
                    onResultSuccess(body,clazz,callback);
                } else {
                    // close releases the connection; message() is the HTTP reason phrase kept on
                    // the Response, so it is still readable afterwards and may be empty.
                    response.close();
                    onResultFailure(response.message(),callback);
                }
            }
        });
    }



    //---------------------JSON请求-----------------------------------------
    public <T> void doGetJson(String url,String json,Map<String,String> header, final Class<T> clazz, final NetWorkCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        // FormBody.create is the RequestBody.create it inherits, so the text is sent as is, not
        // form-encoded.
        builder.post(FormBody.create(MediaType.parse("application/json"), json==null?"":json));

        //header
        if(header!=null) {
            for(Map.Entry<String,String> entry:header.entrySet()) {
                builder.addHeader(entry.getKey(),entry.getValue());
            }
        }

        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // e.getMessage() may be null, and that null reaches the callback.
                onResultFailure(e.getMessage(),callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.e("doPostJson response=="+response);
                LogUtil.e("doPostJson response.code()=="+response.code());
                if(response.isSuccessful()) {
                    String body=response.body().string();
                    onResultSuccess(body,clazz,callback);
                } else {
                    response.close();
                    onResultFailure(response.message(),callback);
                }
            }
        });
    }

    //---------------------POST请求-----------------------------------------
    public <T> void doPost(String url, Map<String,String> form,final Class<T> clazz, final NetWorkCallback callback) {
        doPost(url,form,null,clazz,callback);
    }

    /**
     * params go into the URL through contactGetUrl while form goes into the body.
     */
    public <T> void doPost(String url, Map<String,String> params,Map<String,String> form,Map<String,String> header, final Class<T> clazz, final NetWorkCallback callback) {
        doPost(contactGetUrl(url,params),form,header,clazz,callback);
    }

    /**
     * Sends form as an application/x-www-form-urlencoded body in the map's iteration order; when
     * form is null no body is set and OkHttp sends a GET to url instead.
     */
    public <T> void doPost(String url, Map<String,String> form,Map<String,String> header, final Class<T> clazz, final NetWorkCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);

        //form-data
        if(form!=null) {
            FormBody.Builder builder1 = new FormBody.Builder();
            for(Map.Entry<String,String> entry2:form.entrySet()) {
                builder1.add(entry2.getKey(),entry2.getValue());
            }
            builder.post(builder1.build());
        }
        //header
        if(header!=null) {
            for(Map.Entry<String,String> entry:header.entrySet()) {
                builder.addHeader(entry.getKey(),entry.getValue());
            }
        }

        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HttpUtil","doPost onFailure="+e.getMessage());
                onResultFailure(e.getMessage(),callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("HttpUtil","doPost onResponse="+response.toString());
                if(response.isSuccessful()) {
                    String body=response.body().string();
                    onResultSuccess(body,clazz,callback);
                } else {
                    response.close();
                    onResultFailure(response.message(),callback);
                }
            }
        });

    }


    //---------------------构造JSON请求-----------------------------------------
    public <T> void doPostJson(String url,String json,final Class<T> clazz, final NetWorkCallback callback) {
        doPostJson(url,json,null,clazz,callback);
    }

    /**
     * params become the query string via contactGetUrl; json stays the body.
     */
    public <T> void doPostJson(String url,String json,Map<String,String> params,Map<String,String> header, final Class<T> clazz, final NetWorkCallback callback) {
        doPostJson(contactGetUrl(url,params),json,header,clazz,callback);
    }

    public <T> void doPostJson(String url,String json,Map<String,String> header, final Class<T> clazz, final NetWorkCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        Log.e("HttpUtil", "doPostJson json==" + json);
        builder.post(FormBody.create(MediaType.parse("application/json"), json==null?"":json));

        //header
        if(header!=null) {
            for(Map.Entry<String,String> entry:header.entrySet()) {
                builder.addHeader(entry.getKey(),entry.getValue());
                // Each header key and value is written to the log.
                Log.e("HttpUtil","doPostJson header key=="+entry.getKey()+"      value=="+entry.getValue());
            }
        }


        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResultFailure(e.getMessage(),callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("HttpUtil","doPostJson response=="+response);
                Log.e("HttpUtil","doPostJson response.code()=="+response.code());
                if(response.isSuccessful()) {
                    String body=response.body().string();
                    Log.e("HttpUtil","doPostJson body=="+body);
                    onResultSuccess(body,clazz,callback);
                } else {
                    response.close();
                    onResultFailure(response.message(),callback);
                }
            }
        });
    }




    /**
     * 请求方法
     *
     * @param url      请求地址
     * @param data     请求参数
     * @param callback @note 请求回调对象
     */
    public void doPostJson(String url, Object data, final HttpCallback callback) {
        String json = "";
        try {
            // If conversion throws, json stays "" and the request still goes out with an empty
            // body.
            json = JsonParseUtil.getInstance().toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("请求参数转JSON异常");
        }

        Request.Builder builder = new Request.Builder().url(url);
        // Read at call time, so a token saved later affects only later requests.
        final String token = SPUtils.getInstance().getString("token");
        // A final copy is needed because json is reassigned above, and the anonymous Callback can
        // only capture effectively final locals.
        final String jsonPara = json;
        builder.post(FormBody.create(MediaType.parse("application/json"), json != null ? json : ""));
        builder.addHeader("token", token);
        Request request = builder.build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Goes straight to HttpCallback; onResultFailure serves only NetWorkCallback.
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Logs url and request json only here, so a transport failure is not logged by
                // this method.
                LogUtil.e("请求地址url=" + url);
                LogUtil.e("请求参数=" + jsonPara);
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    String successResult = null;
                    try {
                        //创建JSONObject 对象
                        JSONObject jsonObject = new JSONObject(result);
                        LogUtil.e("请求结果：" + jsonObject);

                        // IsSuccess:true/false
                        // Result:通常是接口的返回的信息
                        // Msg:通常是接口报错的提示语

                        // IsSuccess为true则返回Result字符串，否则返回Msg错误提示
                        if (jsonObject.optBoolean("IsSuccess")) {
                            // Result text defaults to "{}". Later checks override earlier ones:
                            // {"IsSuccess":true,"Result":[1,2]} gives "[1,2]", a Result of {"a":1}
                            // gives "{"a":1}", a Result of "ok" gives "ok", and a missing or null
                            // Result keeps "{}".
                            JSONObject jsonObjectNull = new JSONObject();
                            String RESULT = jsonObjectNull.toString();
                            if (!jsonObject.isNull("Result")) {
                                RESULT = jsonObject.optString("Result");
                            }
                            if (jsonObject.optJSONObject("Result") != null) {
                                RESULT = jsonObject.optJSONObject("Result").toString();
                            }
                            if (jsonObject.optJSONArray("Result") != null) {
                                RESULT = jsonObject.optJSONArray("Result").toString();
                            }

                            successResult = RESULT;

                        } else {
                            // optString gives "" for a missing Msg, so both missing and empty Msg
                            // fall back to the fixed server-error text.
                            if (TextUtils.isEmpty(jsonObject.optString("Msg"))) {
                                callback.onFailure("服务器异常！");
                            } else {
                                callback.onFailure(jsonObject.optString("Msg"));
                            }
                        }
                    } catch (Exception e) {
                        // Reached when the body is not a JSON object, so a non-JSON reply also
                        // ends in the fixed server-error text.
                        e.printStackTrace();
                        callback.onFailure("服务器异常！");
                    }
                    // Called after the try, so an exception thrown from onSuccess propagates
                    // instead of turning into an onFailure call.
                    if (successResult != null) {
                        callback.onSuccess(successResult);
                    }
                } else {
                    response.close();
                    callback.onFailure(response.message());
                }
            }
        });
    }
    //-------------------------------------------------------

    /**
     * 请求是否成功的回调方法
     *
     * @param body
     * @param clazz
     * @param callback
     */
    private <T> void onResultSuccess(final String body, final Class<T> clazz, final NetWorkCallback<T> callback) {
        if(callback instanceof OnUiThreadNetWorkCallbackT) {
            OnUiThreadNetWorkCallbackT callback2=(OnUiThreadNetWorkCallbackT) callback;
            BaseResultBean baseResultBean= JsonParseUtil.getInstance().parseJsonT(body,clazz);
            // Re-serializes the parsed bean only for the log line, so each response is converted
            // twice.
            Log.e("HttpUtil","doPost T  body=="+ JsonParseUtil.getInstance().toJson(baseResultBean));
            callback2.onSuccess(baseResultBean);
        } else if(callback instanceof NotOnUiThreadNetWorkCallbackT) {
            NotOnUiThreadNetWorkCallbackT callback2=(NotOnUiThreadNetWorkCallbackT) callback;
            callback2.onSuccess(JsonParseUtil.getInstance().parseJsonT(body,clazz));
        } else if(callback instanceof OnUiThreadNetWorkListCallbackT) {
            OnUiThreadNetWorkListCallbackT callback2=(OnUiThreadNetWorkListCallbackT) callback;
            BaseResultListBean baseResultBean= JsonParseUtil.getInstance().parseJsonListT(body,clazz);
            Log.e("HttpUtil","doPost T list body=="+ JsonParseUtil.getInstance().toJson(baseResultBean));
            callback2.onSuccess(baseResultBean);
        } else if(callback instanceof NotOnUiThreadNetWorkListCallbackT) {
            NotOnUiThreadNetWorkListCallbackT callback2=(NotOnUiThreadNetWorkListCallbackT) callback;
            callback2.onSuccess(JsonParseUtil.getInstance().parseJsonListT(body,clazz));
        } else if(callback instanceof OnUiThreadNetWorkCallback) {
            OnUiThreadNetWorkCallback<T> callback2=(OnUiThreadNetWorkCallback) callback;
            T bean= (T) JsonParseUtil.getInstance().parseJson(body,clazz);
            Log.e("HttpUtil","doPost body=="+ JsonParseUtil.getInstance().toJson(bean));
            callback2.onSuccess(bean);
        } else if(callback instanceof NotOnUiThreadNetWorkCallback) {
            NotOnUiThreadNetWorkCallback<T> callback2=(NotOnUiThreadNetWorkCallback) callback;
            callback2.onSuccess(JsonParseUtil.getInstance().parseJson(body,clazz));
        } else if(callback instanceof OnUiThreadNetWorkCallback2) {
            OnUiThreadNetWorkCallback2 callback2=(OnUiThreadNetWorkCallback2)callback;
            callback2.onSuccess(body);
        } else {
            // The cast is unchecked and erased, so the body String reaches onSuccess unchanged;
            // this fits callbacks whose T is String.
            callback.onSuccess((T)body);
        }
    }

    /**
     * 请求失败的回调方法
     *
     * @param message
     * @param callback
     */
    private <T> void onResultFailure(String message,final NetWorkCallback<T> callback) {
        if(callback instanceof OnUiThreadNetWorkCallbackT) {
            OnUiThreadNetWorkCallbackT callback2=(OnUiThreadNetWorkCallbackT)callback;
            callback2.onFailure(message);
        } else if(callback instanceof NotOnUiThreadNetWorkCallbackT) {
            NotOnUiThreadNetWorkCallbackT callback2=(NotOnUiThreadNetWorkCallbackT)callback;
            callback2.onFailure(message);
        } else if(callback instanceof OnUiThreadNetWorkListCallbackT) {
            OnUiThreadNetWorkListCallbackT callback2=(OnUiThreadNetWorkListCallbackT)callback;
            callback2.onFailure(message);
        } else if(callback instanceof NotOnUiThreadNetWorkListCallbackT) {
            NotOnUiThreadNetWorkListCallbackT callback2=(NotOnUiThreadNetWorkListCallbackT)callback;
            callback2.onFailure(message);
        } else if(callback instanceof OnUiThreadNetWorkCallback) {
            OnUiThreadNetWorkCallback<T> callback2=(OnUiThreadNetWorkCallback)callback;
            callback2.onFailure(message);
        } else if(callback instanceof NotOnUiThreadNetWorkCallback) {
            NotOnUiThreadNetWorkCallback<T> callback2=(NotOnUiThreadNetWorkCallback)callback;
            callback2.onFailure(message);
        } else if(callback instanceof OnUiThreadNetWorkCallback2) {
            OnUiThreadNetWorkCallback2 callback2=(OnUiThreadNetWorkCallback2)callback;
            callback2.onFailure(message);
        } else {
            callback.onFailure(message);
        }
    }


    //--------------------拼接GET url+param---------------------------
    public String contactGetUrl(String url,Map<String,String> params) {
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(url);
        if(!stringBuilder.toString().contains("?")) {
            stringBuilder.append("?");
        } else if(params!=null && !params.isEmpty() && !url.endsWith("?") && !url.endsWith("&")) {
            stringBuilder.append("&");
        }
        //拼接参数
        if(params!=null) {
            StringBuilder paramsBuilder=new StringBuilder();
            for(Map.Entry<String,String> entry:params.entrySet()) {
                // The separator goes before every entry after the first, so no & trails the last
                // pair.
                if(paramsBuilder.length()>0)
                    paramsBuilder.append("&");
                // An entry with an empty or null key adds no pair.
                if(!TextUtils.isEmpty(entry.getKey())) {
                    paramsBuilder.append(entry.getKey());
                    paramsBuilder.append("=");
                    // Uri.encode percent-encodes reserved characters and spaces, e.g. "a&b c"
                    // becomes "a%26b%20c".
                    paramsBuilder.append(Uri.encode(entry.getValue()));
                }
            }
            stringBuilder.append(paramsBuilder);
        }
        return stringBuilder.toString();
    }

}
