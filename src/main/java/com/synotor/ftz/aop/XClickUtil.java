/*
 * Decides whether a click repeats the last accepted one. It uses one static time and one view id
 * shared by every caller.
 */
package com.synotor.ftz.aop;

import android.view.View;

import com.synotor.baselibrary.util.LogUtil;

/**
 * Describe: 节流工具
 */

public final class XClickUtil {
    /**
     * 上次点击时间
     */
    private static long mLastClickTime;
    /**
     * 上次点击控件的id
     */
    private static int mLastClickViewId;

    /**
     * 是否是快速点击
     *
     * @param v            点击的控件
     * @param intervaltime 时间间隔
     */
    public static boolean isFastDoubleClick(View v, long intervaltime) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Example with a 1000 ms interval: view A is accepted at 5000, and A again at 5600 is
        // filtered. The stored time stays 5000, so A at 6100 passes, and a different view passes
        // at once.
        if (Math.abs(timeD) < intervaltime && viewId == mLastClickViewId) {
            LogUtil.e("synotor","过滤重复点击");
            return true;
        } else {
            LogUtil.e("synotor","可以执行点击事件了");
            mLastClickTime = time;
            mLastClickViewId = viewId;
            return false;
        }
    }
}
