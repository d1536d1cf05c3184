/*
 * Lazily creates one shared instance that remembers the current Activity through a weak reference,
 * so holding it here does not keep a finished Activity from being garbage collected.
 */
package com.synotor.ftz.other;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class MyActivityManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MyActivityManager singleton = null;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        if (singleton == null) {
            synchronized (MyActivityManager.class) {
                if (singleton == null) {
                    singleton = new MyActivityManager();
                }
            }
        }
        return singleton;
    }


    private WeakReference<Activity> sCurrentActivityWeakRef;

    /**
     * Returns null if no Activity was ever set or the referenced one has been collected.
     */
    public Activity getCurrentActivity() {
        Activity currentActivity = null;
        if (sCurrentActivityWeakRef != null) {
            currentActivity = sCurrentActivityWeakRef.get();
        }
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }
}
