/*
 * Logs any number of objects under one fixed tag by joining their string forms.
 */
package com.synotor.baselibrary.util;

import android.util.Log;

/**
 * 日志工具：参数可为任意对象，依次拼接输出。
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void e(final Object... contents) {
        Log.e(TAG, join(contents));
    }

    public static void a(final Object... contents) {
        // Log.wtf logs at assert level, for conditions that should never occur.
        Log.wtf(TAG, join(contents));
    }

    private static String join(Object... contents) {
        if (contents == null) {
            // A null varargs array, as in e((Object[]) null), logs "null"; null elements print as
            // "null" through append, and nothing is put between items, so e("a", 1) logs "a1".
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            sb.append(content);
        }
        return sb.toString();
    }
}
