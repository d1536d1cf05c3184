/*
 * Rejects a repeat click on the same view within the given interval, using static fields shared by
 * all callers that hold the last accepted click's time and view id.
 */
package com.dradevo.file.utils;

import android.view.View;

import com.synotor.baselibrary.util.LogUtil;

/**
 * @dw 防抖动
 */
public final class XClickUtil {
    private static long mLastClickTime;
    private static int mLastClickViewId;

    public static boolean isFastDoubleClick(View view, long timeInterval) {
        int viewId = view.getId();
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Example: with a 500 ms interval, same-view clicks at 1000 and 1300 ms give 300 < 500, so
        // the second is filtered. A different view is always accepted.
        if (Math.abs(timeD) < timeInterval && viewId == mLastClickViewId) {
            LogUtil.e("synotor", "过滤重复点击");
            return true;
        }
        LogUtil.e("synotor", "可以执行点击事件了");
        // Only accepted clicks update this state, so filtered clicks never extend the window.
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
