package com.synotor.ftz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stable id of this installation: made once, kept in its own preferences file and returned on
 * every later call. Sent as the PHONE_ID/AppId of requests and used as the push alias.
 */
public class UniqueIDUtils {

    private static final String PREFS = "unique_id";
    private static final String KEY = "uniqueID";
    private static String uniqueID;

    public static synchronized String getUniqueID(Context context) {
        if (uniqueID != null) {
            return uniqueID;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY, id).apply();
        }
        uniqueID = id;
        return id;
    }
}
