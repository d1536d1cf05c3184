/*
 * Paints the status bar of one activity's window in a given colour.
 */
package com.synotor.baselibrary.util;

import android.app.Activity;
import android.view.WindowManager;

public final class BarUtils {

    private BarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The window must draw the system bar background itself before setStatusBarColor has any
        // effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
