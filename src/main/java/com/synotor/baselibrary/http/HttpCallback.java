package com.synotor.baselibrary.http;

/**
 * Used by doPostJson(url, data, callback). Both methods are called on OkHttp's background thread.
 */
public interface HttpCallback {
    /**
     * 请求成功
     *
     * @param data
     */
    public void onSuccess(String data);

    /**
     * 请求失败
     *
     * @param error
     */
    public void onFailure(String error);
}
