package com.synotor.ftz.utils.okgo;

import android.util.Log;

/**
 * Debug log of the OkGo helpers.
 */
public class OkGoLogUtils {
    private static final String TAG = "OkGo";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
