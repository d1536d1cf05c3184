/*
 * Static helpers that send OkGo GET, POST and multipart upload requests, each tagged with the
 * caller's object. getRequets and postRequest pass the JsonCallback straight to OkGo, so it parses
 * the body itself. GET, POST and both upload helpers instead run a StringCallback that forwards
 * lifecycle events to the given JsonCallback. GET, POST and filepost first check connectivity and
 * only show a toast when offline.
 */
package com.synotor.ftz.utils.okgo;

import android.util.Log;

import com.synotor.baselibrary.util.NetworkUtils;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.config.CommonDataKey;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OkUtil {
    public static <T> void getRequets(String url, Object tag, Map<String, String> maps, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method " + "get");
        // The tag groups requests so they can later be handled together by that tag.
        GetRequest request = OkGo.get(url).tag(tag);
        // OkGo calls the callback's convertResponse before onSuccess, so the parsed T arrives
        // there.
        request.params(maps).execute(callback);
    }

    public static <T> void postRequest(String url, Object tag, Map<String, String> maps, JsonCallback<T> callback) {
        Log.d("OkGoUtil", "method " + "post");
        PostRequest request = OkGo.post(url).tag(tag);
        request.params(maps).execute(callback);
    }

    /*
     * *
     * 公共get函数
     * @baseUrl(String)接口地址
     * @maps(Map)参数信息.
     * @mTag(Object)请求标签.
     * @okGoUtilsInterFace(JsonCallback)请求结果
     * */

    public static void GET(int CODE, String baseUrl, Map maps, Object mTag, final JsonCallback okGoUtilsInterFace) {
        // With no connection nothing is sent and no callback method runs; only the toast in the
        // else branch appears.
        if (NetworkUtils.isConnected()) {
            GetRequest getRequest = OkGo.get(baseUrl).tag(mTag);
            // StringCallback reads the body as a String, and the wrapper hands that Response to
            // the JsonCallback unchanged. So onSuccess gets a String body, not a value produced by
            // JsonCallback's convertResponse. Only this method sets the JSON Content-Type header.
            getRequest.params(maps).headers("Content-Type", "application/json; charset=utf-8").execute(new StringCallback() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    // Forwarding onStart lets a DialogCallback show its spinner.
                    okGoUtilsInterFace.onStart(request);
                }

                @Override
                public void onSuccess(Response response) {
                    Log.i("执行了", "执行了");
                    okGoUtilsInterFace.onSuccess(response);
                }

                @Override
                public void onError(Response response) {
                    super.onError(response);
                    // This reaches JsonCallback.onError, which logs the failure and may show the
                    // "1200" toast.
                    okGoUtilsInterFace.onError(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    okGoUtilsInterFace.onFinish();
                }
            });
        } else {
            ToastUtils.showShort(CommonDataKey.TIP_INFO);
        }

    }

    /*
     * *
     * 多图上传，同一个key下多个文件
     * @url(String)接口地址
     * @paths(List<File>)上传文件集合.
     * @mTag(Object)请求标签.
     * @okgoUtilsInterFace(JsonCallback)请求结果
     * */
    public static void fileonemorepost(int CODE, String url, List paths, Object mTag, final JsonCallback okgoUtilsInterFace) {

        PostRequest postRequest = OkGo.post(url).tag(mTag);
        // All files go under the single key "files". No connectivity check is made and onStart is
        // not forwarded, so a DialogCallback never shows its dialog here. Its onFinish still runs
        // the dismiss check.
        postRequest.addFileParams("files", paths).execute(new StringCallback() {
            @Override
            public void onSuccess(Response response) {
                okgoUtilsInterFace.onSuccess(response);
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                okgoUtilsInterFace.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                okgoUtilsInterFace.onFinish();
            }
        });
    }

    /*
     * *
     * 文件上传**公共函数,不同参数名称多个图片到服务器
     * @baseUrl(String)接口地址
     * @paths(List<File>)上传文件集合.
     * @mTag(Object)请求标签.
     * @okGoUtilsInterFace(JsonCallback)请求结果
     * */

    public static void filepost(int CODE, String baseUrl, List<File> paths, Object mTag, final JsonCallback okGoUtilsInterFace) {
        if (NetworkUtils.isConnected()) {
            PostRequest postRequest = OkGo.post(baseUrl).tag(mTag);
            for (int i = 0; i < paths.size(); i++) {
                // Each file gets its own key by index; for example, three files become file_0,
                // file_1 and file_2.
                postRequest.params("file_" + i, paths.get(i));
            }
            // Here too onStart is not forwarded, so a DialogCallback's spinner does not appear.
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response s) {
                    okGoUtilsInterFace.onSuccess(s);
                }

                @Override
                public void onError(Response response) {
                    super.onError(response);
                    okGoUtilsInterFace.onError(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    okGoUtilsInterFace.onFinish();
                }

                // Progress events arrive here but are not passed to the caller's callback.
                @Override
                public void uploadProgress(Progress progress) {
                }
            });
        } else {
            ToastUtils.showShort(CommonDataKey.TIP_INFO);
        }

    }

    /*
     * *
     * 公共post函数
     * @baseUrl(String)接口地址
     * @params(Map)参数信息.
     * @mTag(Object)请求标签.
     * @okGoUtilsInterFace(JsonCallback)请求结果
     * */

    public static void POST(int CODE, String baseUrl, Map params, Object mTag, final JsonCallback okGoUtilsInterFace) {
        if (NetworkUtils.isConnected()) {
            PostRequest postRequest = OkGo.post(baseUrl).tag(mTag);
            // Params are sent as form fields, without the JSON Content-Type header that GET sets.
            postRequest.params(params).execute(new StringCallback() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    // Same forwarding as GET, so a DialogCallback's spinner appears for POST.
                    okGoUtilsInterFace.onStart(request);
                }

                @Override
                public void onSuccess(Response s) {
                    okGoUtilsInterFace.onSuccess(s);
                }

                @Override
                public void onError(Response response) {
                    super.onError(response);
                    okGoUtilsInterFace.onError(response);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    okGoUtilsInterFace.onFinish();
                }
            });
        } else {
            ToastUtils.showShort(CommonDataKey.TIP_INFO);
        }

    }

}
