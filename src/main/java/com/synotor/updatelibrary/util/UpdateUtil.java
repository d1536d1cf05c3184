package com.synotor.updatelibrary.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.synotor.baselibrary.util.SPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Settings of the update check: the app context, the check URL under the app's API address and
 * the installed version code.
 */
public class UpdateUtil {

    /** Update check, under the API address that the app keeps as "api_url". */
    private static final String CHECK_UPDATE_PATH = "s/WmttAppApi/api/UserHandle/CheckUpdate?SYS_CODE=AN";
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }

    public static String getCheckUpdateUrl() {
        return SPUtils.getInstance().getString("api_url") + CHECK_UPDATE_PATH;
    }

    public static long getApkVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Percent-encodes (UTF-8) the characters of a URL that are not ASCII; the rest stays. */
    public static String toUtf8String(String url) {
        if (url == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c < 128) {
                sb.append(c);
                continue;
            }
            int end = Character.isHighSurrogate(c) && i + 1 < url.length() ? i + 2 : i + 1;
            try {
                sb.append(URLEncoder.encode(url.substring(i, end), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(url, i, end);
            }
            i = end - 1;
        }
        return sb.toString();
    }
}
