/*
 * Resolves colors, dimension sizes, strings and drawables by resource id through the Application
 * from ContextUtil, so ContextUtil.init must run first.
 */
package com.synotor.baselibrary.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * 资源文件查询工具
 */
public class ResourcesUtil {
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(ContextUtil.get(), id);
    }

    /**
     * 获取配置信息中Dimen类型的数值对应的像素大小
     *
     * @param id id
     * @return 像素大小
     */
    public static int getDimensionPixelSize(@DimenRes int id) {
        // Returns whole pixels, rounded, and keeps any non-zero dimension at least one pixel.
        return ContextUtil.get().getResources().getDimensionPixelSize(id);
    }

    /**
     * 获取String配置文件的字符串
     */
    public static String getString(@StringRes int id) {
        return ContextUtil.get().getResources().getString(id);
    }


    /**
     * 获取drawable
     */
    public static Drawable getDrawable(@DrawableRes int id) {
        // The drawable is resolved against the Application context, so the Application's theme
        // applies, not an Activity's.
        return ContextCompat.getDrawable(ContextUtil.get(), id);
    }

}
