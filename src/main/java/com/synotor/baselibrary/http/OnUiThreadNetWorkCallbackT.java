/*
 * A NetWorkCallback for results wrapped in BaseResultBean that hands them to the main thread
 * through a Handler. Subclasses must implement onUiSuccess, while onUiFailure is optional and
 * empty by default.
 */
package com.synotor.baselibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.synotor.baselibrary.bean.BaseResultBean;

public abstract class OnUiThreadNetWorkCallbackT<T> extends NetWorkCallback<BaseResultBean<T>> {

    /**
     * Tied to the main Looper, so posted hooks run on the UI thread.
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
    public void onSuccess(BaseResultBean<T> result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUiSuccess(result);
            }
        });
    }

    public abstract void onUiSuccess(BaseResultBean<T> result);

    /**
     * Failures are dropped silently unless a subclass overrides this.
     */
    public void onUiFailure(String error) {
    }
}
