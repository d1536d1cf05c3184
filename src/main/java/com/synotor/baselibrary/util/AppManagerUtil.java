/*
 * A process-wide singleton, created when the class loads, whose only operation finishes a given
 * activity.
 */
package com.synotor.baselibrary.util;

import android.app.Activity;

/**
 * Activity 管理
 */
public class AppManagerUtil {

    private static final AppManagerUtil INSTANCE = new AppManagerUtil();

    public static AppManagerUtil getAppManager() {
        return INSTANCE;
    }

    /**
     * 结束指定的 Activity
     */
    public void finishActivity(Activity activity) {
        // Null activities and activities already finishing are skipped, so repeated calls do not
        // call finish() twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
