/*
 * A static wrapper that forwards colour resource lookups to ResourcesUtil.getColor.
 */
package com.synotor.baselibrary.util;

import androidx.annotation.ColorRes;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(@ColorRes int id) {
        return ResourcesUtil.getColor(id);
    }
}
