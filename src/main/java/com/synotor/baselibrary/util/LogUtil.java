/*
 * Thin wrappers over android.util.Log for error and debug output.
 */
package com.synotor.baselibrary.util;

import android.util.Log;

/**
 * 日志工具，默认 tag 为 "synotor"。
 */
public class LogUtil {

    private static final String TAG = "synotor";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf logs the text "null" instead of passing a null message to Log.
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
