/*
 * Static helpers that inspect the device and its running components. isEMUI reads a build system
 * property through reflection. isMIUI and getPhoneType compare Build.MANUFACTURER, ignoring case,
 * against fixed brand strings, and getPhoneType returns one of the int constants below.
 * isProessRunning and isServiceRunning ask ActivityManager for the running processes or services
 * and match a name exactly. The methods share no state and can be called in any order.
 */
package com.synotor.jiguangdemo.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

public class DeviceUtils {
    /**
     * 手机类型标志
     */
    public static final int HW_PHONE = 2;
    public static final int VIVO_PHONE = 4;
    public static final int OPPO_PHONE = 3;
    public static final int MI_PHONE = 1;
    public static final int MZ_PHONE = 5;
    /**
     * getPhoneType returns exactly one of these values, and OTHER_PHONE is its result for any
     * manufacturer it does not match.
     */
    public static final int OTHER_PHONE = 10000;

    /**
     * 判断设备是否为华为EMUI版本
     *
     * @return true is EMUI OS
     */
    public static boolean isEMUI() {
        boolean flag = false;
        int apiLevel = 0;
        try {
            Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertyClazz.getDeclaredMethod("get", String.class);
            // The static get is invoked reflectively, so the receiver argument is ignored. A
            // missing class or method, or a value that does not parse as an int, throws and is
            // caught below, which leaves apiLevel at 0.
            apiLevel = Integer.parseInt((String) getMethod.invoke(systemPropertyClazz, "ro.build.hw_emui_api_level"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a positive level counts, so a failed lookup and a stored zero both read as false.
        if (apiLevel > 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * 判断设备是否为小米MIUI版本
     *
     * @return true is MIUI OS
     */
    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        Log.e("EciPush", "看下是否是小米手机" + "manufacturer=" + manufacturer);
        // equalsIgnoreCase ignores case and returns false for a null manufacturer, so a null value
        // gives false rather than throwing.
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            Log.e("EciPush", "该手机为小米手机");
            return true;
        } else {
            Log.e("EciPush", "该手机不是小米手机");
            return false;
        }
    }

    /***
     * 判断手机的类型
     */
    public static int getPhoneType() {
        String manufacturer = Build.MANUFACTURER;
        Log.e("EciPush", "看下手机的" + "manufacturer=" + manufacturer);
        // The first matching branch wins, and because matching ignores case, the capitalisation
        // the device reports does not matter.
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            Log.e("EciPush", "该手机为小米手机");
            return MI_PHONE;
        } else if ("huawei".equalsIgnoreCase(manufacturer)) {
            Log.e("EciPush", "该手机为华为手机");
            return HW_PHONE;
        } else if ("oppo".equalsIgnoreCase(manufacturer)) {
            Log.e("EciPush", "该手机为oppo手机");
            return OPPO_PHONE;
        } else if ("vivo".equalsIgnoreCase(manufacturer)) {
            Log.e("EciPush", "该手机为vivo手机");
            return VIVO_PHONE;
        } else if ("meizu".equalsIgnoreCase(manufacturer)) {
            Log.e("EciPush", "该手机为meizu手机");
            return MZ_PHONE;
        } else {
            // Any other manufacturer ends here, including a null one, since every equalsIgnoreCase
            // above is false for null.
            Log.e("EciPush", "该手机为其他手机");
            return OTHER_PHONE;
        }

    }

    /**
     * 判断当前进程是否存活
     */
    public static boolean isProessRunning(Context context, String proessName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        // The loop has no break, so it scans every entry. The result is still true if any process
        // name equals proessName exactly, with case counted.
        for (ActivityManager.RunningAppProcessInfo info : lists) {
            if (info.processName.equals(proessName)) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * 判断当前服务是否处于运行状态
     *
     * @return true 表示正在使用，false表示为终止
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        // At most 30 running services are returned, so a service beyond that count reads as not
        // running.
        List<ActivityManager.RunningServiceInfo> servicelist = activityManager.getRunningServices(30);
        for (ActivityManager.RunningServiceInfo serviceInfo : servicelist) {
            ComponentName serviceName = serviceInfo.service;
            // getClassName gives the fully qualified class name, so className must be passed in
            // that form, not as the simple class name.
            if (serviceName.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
