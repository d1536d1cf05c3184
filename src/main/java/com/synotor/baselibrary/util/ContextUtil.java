/*
 * Holds one Application statically; get returns null until init runs, and each init replaces it.
 */
package com.synotor.baselibrary.util;

import android.app.Application;

public class ContextUtil {
    private static Application context;

    public static void init(Application appContext) {
        context = appContext;
    }

    public static Application get() {
        return context;
    }

}
