/*
 * ACTION_DIAL only opens the dialer with the number filled in and places no call, so it needs no
 * call permission; the stored activity launches the intent.
 */
package com.synotor.baselibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨号：打开拨号盘并填入号码。
 */
public class PhoneUtils {

    private final Activity activity;

    public PhoneUtils(Activity activity) {
        this.activity = activity;
    }

    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        activity.startActivity(intent);
    }
}
