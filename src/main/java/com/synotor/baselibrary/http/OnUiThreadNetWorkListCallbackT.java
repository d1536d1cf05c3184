/*
 * A NetWorkCallback for BaseResultListBean results that posts the result, or the error string, to
 * the Android main thread. On that thread it calls onUiSuccess or onUiFailure, both of which are
 * empty until a subclass overrides them.
 */
package com.synotor.baselibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.synotor.baselibrary.bean.BaseResultListBean;

public abstract class OnUiThreadNetWorkListCallbackT<T> extends NetWorkCallback<BaseResultListBean<T>> {

    /**
     * Built on the main Looper, so both hooks run on the UI thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onFailure(String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUiFailure(error);

            }
        });
    }

    @Override
    public void onSuccess(BaseResultListBean<T> result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUiSuccess(result);
            }
        });
    }

    public void onUiSuccess(BaseResultListBean<T> result) {
    }

    public void onUiFailure(String error) {
    }
}
