/*
 * Helpers for placing a floating window: screen size and status bar height, each cached in a
 * static field shared by all callers.
 */
package com.synotor.ftz.yuyin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 手机悬浮窗口框帮助类
 */
public class Utils {

    /**
     * -1 means not measured; any non-positive value makes getStatusBarHeight measure again.
     */
    private static int statusBarHeight = -1;
    /**
     * The same Point instance is returned to every caller, so changing it changes the cached size.
     */
    private static final Point screenSize = new Point();

    public static Point getScreenSize(Activity activity){
        // A null activity gets the cached size, 0 by 0 before any measurement.
        if (activity == null){
            return screenSize;
        }
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getMetrics(outMetrics);
                int w = outMetrics.widthPixels;
                int h = outMetrics.heightPixels;
                if (w * h > 0) {
                    // If either dimension exceeds the cache, both are replaced: after 1080x2340, a
                    // 2340x1080 reading replaces it because its width is larger.
                    if (w > screenSize.x || h > screenSize.y) {
                        screenSize.set(w, h);
                    }
                }
            }
        }
        return screenSize;
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight <= 0) {
            // The first try reads the top of the visible display frame and requires the context to
            // be an Activity.
            Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }

        if (statusBarHeight <= 0) {
            try {
                // When the frame top is not positive, the resource id is read by reflection from
                // the platform's internal dimen class and resolved to pixels; if that also fails,
                // the non-positive value is returned and the next call tries again.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
}
