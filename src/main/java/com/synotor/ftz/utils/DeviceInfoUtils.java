/*
 * Reads width and height in pixels from the display metrics of the context's resources, so they
 * follow that context's configuration; the model is Build.MODEL as reported by the device.
 */
package com.synotor.ftz.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and the device model.
 */
public class DeviceInfoUtils {

    public static int getDeviceWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
