/*
 * Makes the status bar see-through with content laid out beneath it, chooses dark or light bar
 * icons, and reads the bar height so callers can offset their content.
 */
package com.synotor.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：沉浸式透明状态栏，"Black" 模式为深色图标。
 */
public class StatusBarUtil {

    /**
     * @param translucent true 时状态栏带半透明黑底，false 时全透明
     * @param mode        "Black" 为深色状态栏图标（浅色背景页面），其它为浅色图标
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent, String mode) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the window is told to draw bar backgrounds so that
        // setStatusBarColor below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(translucent ? 0x33000000 : Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if ("Black".equals(mode)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces the whole visibility value, so flags set earlier on the decor view are
        // dropped.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, and the height is then reported as
        // 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
