/*
 * Starts activities from the application context, which has no task of its own, so every intent
 * gets FLAG_ACTIVITY_NEW_TASK before launch.
 */
package com.synotor.baselibrary.util;

import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * 从 Application 启动，故加 FLAG_ACTIVITY_NEW_TASK
     */
    public static void startActivity(Intent intent) {
        // Changes the caller's intent; the flag is still set on it after this returns.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
