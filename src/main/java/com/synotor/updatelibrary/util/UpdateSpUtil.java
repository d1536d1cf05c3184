package com.synotor.updatelibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The update check's own preferences (last offered version and time, download QR code).
 */
public class UpdateSpUtil {

    private static final String PREFS = "update_sp";
    private static UpdateSpUtil instance;
    private final SharedPreferences sp;

    private UpdateSpUtil(Context context) {
        sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UpdateSpUtil getInstance() {
        if (instance == null) {
            instance = new UpdateSpUtil(UpdateUtil.getContext());
        }
        return instance;
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** The stored text, or def when there is none (the type follows def). */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        return sp.contains(key) ? (T) sp.getString(key, null) : def;
    }
}
