/*
 * Lets subclasses receive a raw JSON string or an error string on the Android main thread: both
 * HttpCallback methods post a Runnable, and the Runnable calls onUiSuccess or onUiFailure.
 */
package com.synotor.baselibrary.http;

import android.os.Handler;
import android.os.Looper;

public abstract class OnUiHttpCallBack implements HttpCallback {

    /**
     * Bound to the main Looper, so posted Runnables run on the UI thread no matter which thread
     * builds this callback.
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
    public void onSuccess(String json) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onUiSuccess(json);
            }
        });
    }

    public abstract void onUiSuccess(String json);

    public abstract void onUiFailure(String error);
}
