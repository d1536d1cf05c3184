/*
 * Moves NetWorkCallback results onto the Android main thread by posting each onSuccess or
 * onFailure call through a main-looper Handler. Its UI hooks do nothing by default, so subclasses
 * override only the outcomes they need.
 */
package com.synotor.baselibrary.http;

import android.os.Handler;
import android.os.Looper;

public abstract class OnUiThreadNetWorkCallback<T> extends NetWorkCallback<T> {

    /**
     * Built on the main Looper, so posted work runs on the UI thread even if the network layer
     * calls back from a worker thread.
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
    public void onSuccess(T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUiSuccess(result);
            }
        });
    }

    public void onUiSuccess(T result) {
    }

    public void onUiFailure(String error) {
    }
}
