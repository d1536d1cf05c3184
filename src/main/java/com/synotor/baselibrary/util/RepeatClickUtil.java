/*
 * Rejects a repeat tap on the same view id within a time window, using static fields shared by
 * every caller.
 */
package com.synotor.baselibrary.util;

import android.view.View;

/**
 * 过滤重复点击
 */
public final class RepeatClickUtil {
    private static long mLastClickTime;
    private static int mLastClickViewId;


    public static boolean isFastDoubleClick(View v, long duration) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // A rejected tap does not reset the window; a different view id always passes and becomes
        // the new reference.
        if (Math.abs(timeD) < duration && viewId == mLastClickViewId) {
            LogUtil.e("synotor", "过滤重复点击");
            return true;
        } else {
            LogUtil.e("synotor", "可以执行点击事件了");
            mLastClickTime = time;
            mLastClickViewId = viewId;
            return false;
        }
    }

}
