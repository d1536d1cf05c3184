package com.synotor.ftz.utils;

import android.content.Context;
import android.net.Uri;

/**
 * The absolute file path of a content or file URI (same rule as PickUtils.getPath).
 */
public class UriUtil {

    public static String getFileAbsolutePath(Context context, Uri uri) {
        return PickUtils.getPath(context, uri);
    }
}
