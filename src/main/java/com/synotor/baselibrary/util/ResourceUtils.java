/*
 * Like ColorUtils, it forwards colour resource lookups to ResourcesUtil.getColor.
 */
package com.synotor.baselibrary.util;

import androidx.annotation.ColorRes;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(@ColorRes int id) {
        return ResourcesUtil.getColor(id);
    }
}
