/*
 * Wraps HTTP calls into HttpResult objects carrying a success flag, a message and a Result string.
 * Each method turns its parameters into form pairs or a JSON body, calls HttpUtils, then copies
 * IsSuccess, Msg and Result from the returned JSON. An empty website, or any exception while
 * reading the response, yields the same failure result: not successful, a fixed error message and
 * an empty Result. The class keeps no fields, so one instance can serve any number of calls.
 */
package com.synotor.ftz.middle;

import android.content.Context;
import android.util.Log;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DataWare {

    public DataWare() {
    }


    /**
     * 请求方法
     *
     * @param context    当前上下文对象
     * @param Parameters 请求参数
     * @param WebSite    请求地址
     * @return Result对象
     */
    public HttpResult GetData(Context context, Object Parameters, String BToken, String WebSite) {
        Map<String, String> Para;
        String msg = "请求方法获取失败！";
        boolean IsSuccess = false;
        HttpResult httpResult;

        // A Map is cast unchecked and used directly, so its values must be strings; any other
        // object, including the empty Object substituted for null, is converted by
        // ToolUtils.objectToMap.
        if (Parameters == null) {
            Parameters = new Object();
        }
        if (Parameters instanceof Map) {
            Para = (Map<String, String>) Parameters;
        } else {
            Para = ToolUtils.objectToMap(Parameters);
        }

        httpResult = new HttpResult();

        // Without a website no request is made and the default failure result is returned.
        if (!ToolUtils.isNullOrEmpty(WebSite)) {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            // A null or empty map sends the request with no pairs.
            if (Para != null && !Para.isEmpty()) {
                for (Map.Entry<String, String> entry : Para
                        .entrySet()) {
                    nameValuePairs.add(new BasicNameValuePair(entry.getKey(),
                            entry.getValue()));
                }
            }

            // If the response is null, the first optBoolean throws and the catch below turns it
            // into the failure result.
            JSONObject jsonObject = HttpUtils.getResponse(context, WebSite, nameValuePairs, BToken, 0);

            try {
                httpResult.setSuccess(jsonObject.optBoolean("IsSuccess"));
                httpResult.setMsg(jsonObject.optString("Msg"));
                // Result is read three ways and the last match wins: optString returns an empty
                // string when the key is missing, so this branch always sets it, and a JSON object
                // or array then overwrites it with its serialized form, e.g. Result:[{"a":1}] ends
                // as the array's toString().
                if (jsonObject.optString("Result") != null)
                    httpResult.setResult(jsonObject.optString("Result"));
                if (jsonObject.optJSONObject("Result") != null)
                    httpResult.setResult(jsonObject.optJSONObject("Result").toString());
                if (jsonObject.optJSONArray("Result") != null)
                    httpResult.setResult(jsonObject.optJSONArray("Result").toString());
            } catch (Exception e) {
                e.printStackTrace();
                // The catch resets all three fields, discarding any values already copied before
                // the exception.
                httpResult.setSuccess(IsSuccess);
                httpResult.setMsg(msg);
                httpResult.setResult("");
            }

        } else {
            httpResult.setSuccess(IsSuccess);
            httpResult.setMsg(msg);
            httpResult.setResult("");
        }


        return httpResult;
    }

    /**
     * 请求方法，以Json方式POST
     *
     * @param Parameters 请求参数，非字符串时转为Json
     * @param WebSite    请求地址
     * @return Result对象
     */
    public HttpResult GetDataByJson(Object Parameters, String BToken, String WebSite) {
        String Para;
        String msg = "请求方法获取失败！";
        boolean IsSuccess = false;
        HttpResult httpResult;

        if (Parameters == null) {
            Parameters = new Object();
        }

        // A String is sent as the body unchanged, so callers can pass ready-made JSON; anything
        // else is serialized.
        if (Parameters instanceof String) {
            Para = (String) Parameters;
        } else {
            try {
                Para = JsonParseUtil.getInstance().toJson(Parameters);

            } catch (Exception e) {
                // A serialization failure does not stop the call; the request is still sent, with
                // an empty body.
                Para = "";
                LogUtil.e("转成Json参数出错");

            }

        }


        httpResult = new HttpResult();

        if (!ToolUtils.isNullOrEmpty(WebSite)) {
            // Unlike GetData, no context and no form pairs are used here; the whole request body
            // is Para.
            JSONObject jsonObject = HttpUtils.doPostByJson(WebSite, BToken, Para);

            try {
                httpResult.setSuccess(jsonObject.optBoolean("IsSuccess"));
                httpResult.setMsg(jsonObject.optString("Msg"));
                // Same three-step Result mapping as GetData: an object or array value replaces the
                // plain string.
                if (jsonObject.optString("Result") != null)
                    httpResult.setResult(jsonObject.optString("Result"));
                if (jsonObject.optJSONObject("Result") != null)
                    httpResult.setResult(jsonObject.optJSONObject("Result").toString());
                if (jsonObject.optJSONArray("Result") != null)
                    httpResult.setResult(jsonObject.optJSONArray("Result").toString());
            } catch (Exception e) {
                e.printStackTrace();
                httpResult.setSuccess(IsSuccess);
                httpResult.setMsg(msg);
                httpResult.setResult("");
            }

        } else {
            httpResult.setSuccess(IsSuccess);
            httpResult.setMsg(msg);
            httpResult.setResult("");
        }


        return httpResult;
    }


    /**
     * 请求方法
     *
     * @param Parameters 请求参数
     * @param WebSite    请求地址
     * @return Result对象
     */
    public HttpResult GetData(Map<String, String> Parameters, String WebSite) {
        String msg = "请求方法获取失败！";
        boolean IsSuccess = false;
        HttpResult httpResult;

        httpResult = new HttpResult();
        // The address and parameters are logged before the website is checked, so even a rejected
        // call leaves these log lines.
        Log.e("GetData","请求地址：" + WebSite);
        Log.e("GetData","请求参数：" + Parameters);
        if (!ToolUtils.isNullOrEmpty(WebSite)) {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            if (Parameters != null && !Parameters.isEmpty()) {
                for (Map.Entry<String, String> entry : Parameters
                        .entrySet()) {
                    nameValuePairs.add(new BasicNameValuePair(entry.getKey(),
                            entry.getValue()));
                }
            }

            // The token comes from the stored "token" preference instead of a parameter, and no
            // context is passed.
            JSONObject jsonObject = HttpUtils.getResponse(null, WebSite, nameValuePairs, SPUtils.getInstance().getString("token"), 0);
            LogUtil.e("GetData请求结果："+jsonObject);
            try {
                httpResult.setSuccess(jsonObject.optBoolean("IsSuccess"));
                httpResult.setMsg(jsonObject.optString("Msg"));
                if (jsonObject.optString("Result") != null)
                    httpResult.setResult(jsonObject.optString("Result"));
                if (jsonObject.optJSONObject("Result") != null)
                    httpResult.setResult(jsonObject.optJSONObject("Result").toString());
                if (jsonObject.optJSONArray("Result") != null)
                    httpResult.setResult(jsonObject.optJSONArray("Result").toString());
            } catch (Exception e) {
                // Unlike the other methods, this catch prints no stack trace, so after a failure
                // here only the earlier log lines remain.
                httpResult.setSuccess(IsSuccess);
                httpResult.setMsg(msg);
                httpResult.setResult("");
            }

        } else {
            httpResult.setSuccess(IsSuccess);
            httpResult.setMsg(msg);
            httpResult.setResult("");
        }


        return httpResult;
    }
}
