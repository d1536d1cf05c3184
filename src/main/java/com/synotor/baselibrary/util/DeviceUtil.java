/*
 * Reads display metrics, app and APK version data and free external storage, and opens a file
 * picker for a folder. Most methods reach Android through ContextUtil.get(), so ContextUtil.init
 * must have run first. The dp, sp and px converters build on getDensity and getScaledDensity, and
 * getActionBarHeight falls back to dp2px. Lookups that can fail return fixed fallbacks (-1,
 * "0.0.1" or an empty string) instead of throwing.
 */
package com.synotor.baselibrary.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.FileProvider;

import java.io.File;

public class DeviceUtil {

    /**
     * 屏幕宽
     */
    public static int getScreenWidth() {
        return ContextUtil.get().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高
     */
    public static int getScreenHeight() {
        return ContextUtil.get().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕density
     */
    public static float getDensity() {
        return ContextUtil.get().getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕scaledDensity
     */
    public static float getScaledDensity() {
        return ContextUtil.get().getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 将dp单位转换成px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dp2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative results:
        // 10dp at density 2.75 is 27.5, plus 0.5 is 28.0, giving 28px. For negative input the cast
        // truncates toward zero, so -10dp gives -27.
        return (int) (dpValue * getDensity() + 0.5f);
    }

    /**
     * 将sp单位转换成px
     *
     * @param spValue sp值
     * @return px值
     */
    public static int sp2px(float spValue) {
        // Uses the same rounding as dp2px, but scaledDensity also carries the user's font-size
        // setting.
        return (int) (spValue * getScaledDensity() + 0.5f);
    }

    /**
     * 将px单位转换成dp
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int px2dp(float pxValue) {
        // Inverse of dp2px with the same rounding: 28px at density 2.75 is about 10.18, plus 0.5
        // truncates to 10dp.
        return (int) (pxValue / getDensity() + 0.5f);
    }

    /**
     * 获取标题栏高度
     */
    public static int getActionBarHeight() {
        int actionBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedArray actionbarSizeTypedArray = ContextUtil.get().obtainStyledAttributes(new int[]{
                    android.R.attr.actionBarSize
            });
            // getDimension returns the default 0 when the theme does not resolve actionBarSize,
            // and the cast drops any fraction.
            actionBarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0);
            actionbarSizeTypedArray.recycle();
        }
        if (actionBarHeight > 0) {
            return actionBarHeight;
        } else {
            // Reached on old platforms or a zero result; 50dp is 150px at density 3.
            return dp2px(50);
        }
    }

    /**
     * 获取当前应用程序包信息的VersionCode
     */
    public static long getVersionCode() {
        PackageManager manager = ContextUtil.get().getPackageManager();
        long versionCode;
        try {
            PackageInfo info = manager.getPackageInfo(ContextUtil.get().getPackageName(), 0);
            // The int versionCode widens to long; -1 signals that the package lookup failed.
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * 获取当前应用程序包信息的VersionName
     */
    public static String getVersionName() {
        PackageManager manager = ContextUtil.get().getPackageManager();
        String versionName;
        try {
            PackageInfo info = manager.getPackageInfo(ContextUtil.get().getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "0.0.1";
        }
        return versionName;
    }

    /**
     * 获取apk包信息的VersionCode
     */
    public static long getApkVersionCode(String pkgPath) {
        PackageInfo info = ContextUtil.get().getPackageManager().getPackageArchiveInfo(pkgPath, PackageManager.GET_ACTIVITIES);
        // getPackageArchiveInfo gives null when the path cannot be parsed as an APK, so -1 is
        // returned.
        return info != null ? info.versionCode : -1;
    }

    /**
     * 获取apk包信息的包名
     */
    public static String getApkPackageName(String pkgPath) {
        PackageInfo info = ContextUtil.get().getPackageManager().getPackageArchiveInfo(pkgPath, PackageManager.GET_ACTIVITIES);
        return info != null ? info.packageName : "";
    }


    /**
     * 判断磁盘空间是否足够下载升级文件
     */
    public static boolean isEnoughForDownload(long totalSize) {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        LogUtil.e("ray", "blockCounts" + stat.getBlockCount());
        int avCounts = stat.getAvailableBlocks();
        LogUtil.e("ray", "avCounts" + avCounts);
        long blockSize = stat.getBlockSize();
        LogUtil.e("ray", "blockSize" + blockSize);
        // avCounts is an int but blockSize is a long, so the product is computed in long. For
        // example, 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes, which is past the int
        // range but exact here.
        long spaceLeft = avCounts * blockSize;
        LogUtil.e("ray", "spaceLeft" + spaceLeft);
        LogUtil.e("ray", "downloadSize" + totalSize);
        return spaceLeft >= totalSize;
    }

    /**
     * 打开指定文件夹
     */
    public static void openAssignFolder(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            LogUtil.e("文件不存在");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus ".provider". It must match a FileProvider
            // declared in the manifest, or getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(context, ContextUtil.get().getPackageName() + ".provider", file);
            LogUtil.e("文件路径为:" + contentUri.getPath());
            intent.setDataAndType(contentUri, "file/*");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "file/*");
        }
        try {
            // When no app can handle the intent, the exception is only printed and the method
            // returns quietly.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
