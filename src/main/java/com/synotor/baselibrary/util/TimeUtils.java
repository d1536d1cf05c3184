/*
 * Returns a new Date holding the current moment on each call.
 */
package com.synotor.baselibrary.util;

import java.util.Date;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static Date getNowDate() {
        return new Date();
    }
}
