/*
 * Tracks the foreground activity for MyActivityManager. Each resume makes that activity current,
 * and destroying the current one clears it, so a destroyed activity is not kept. All other
 * callbacks are empty.
 */
package com.synotor.ftz.other;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps MyActivityManager's current activity: the one last resumed.
 */
public class FtzActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MyActivityManager.getInstance().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares by identity so that destroying a background activity does not clear a newer
        // one: if A resumes, then B resumes, then A is destroyed, B stays current.
        if (MyActivityManager.getInstance().getCurrentActivity() == activity) {
            MyActivityManager.getInstance().setCurrentActivity(null);
        }
    }
}
