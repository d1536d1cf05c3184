/*
 * Finds the caller's own pid among the running app processes and reports whether that process's
 * name differs from the package name.
 */
package com.synotor.ftz.yuyin;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * 进程判断：语音合成只在应用的主进程里初始化（推送等服务跑在别的进程）。
 */
public class CourseUtils {

    /** true when the calling process is not the app's main process. */
    public static boolean resultProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list can't be read, or the pid isn't found in it, the answer is false,
        // as if this were the main process.
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return !context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
