package com.synotor.ftz.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synotor.baselibrary.bean.HttpResult;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file with form fields as a multipart POST (run off the UI thread). The file goes in
 * the part "file", the token and device id in the headers.
 */
public class UploadFile {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /** The server's reply, or null when the upload or its reply failed. */
    public HttpResult defaultUploadMethod(Context context, String url, String token, String filePath, Map<String, String> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Request request = new Request.Builder()
                .url(url)
                .header("token", token == null ? "" : token)
                .header("AppId", UniqueIDUtils.getUniqueID(context))
                .post(body.build())
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (response.body() == null) {
                return null;
            }
            return new Gson().fromJson(response.body().string(), HttpResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
