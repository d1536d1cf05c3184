/*
 * Reads screen dimensions in pixels from the display metrics of a given Context or of the
 * application returned by Utils.getApp.
 */
package com.synotor.baselibrary.util;

import android.content.Context;

/**
 * 屏幕尺寸（像素）。
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(Utils.getApp());
    }

    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕短边的像素数
     */
    public static int getDeviceSmallWidth(Context context) {
        // Width and height follow the current orientation, so the minimum is the same short edge
        // either way: a 1080 by 2340 screen yields 1080 in portrait and in landscape.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        return Math.min(width, height);
    }
}
