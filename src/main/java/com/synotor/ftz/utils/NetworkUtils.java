/*
 * Tells whether the device has an active, connected network, using the application context from
 * ContextUtil when no context is passed.
 */
package com.synotor.ftz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.synotor.baselibrary.util.ContextUtil;

/**
 * Connectivity check for the HTTP helpers. A null context means the application context.
 */
public class NetworkUtils {

    public static Boolean isNetworkAvailable(Context context) {
        Context ctx = context != null ? context : ContextUtil.get();
        // Returns false instead of throwing when neither context exists, so callers treat the
        // device as offline.
        if (ctx == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
