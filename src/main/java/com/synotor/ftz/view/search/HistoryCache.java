package com.synotor.ftz.view.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The older search history, kept in preferences as one comma-joined string, newest first.
 */
public class HistoryCache {
    private static final String PREFS_NAME = "search_history";
    private static final String KEY_HISTORY = "history";

    /**
     * @return the saved keywords, an empty array when there are none
     */
    public static String[] toArray(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String history = sp.getString(KEY_HISTORY, "");
        if (TextUtils.isEmpty(history)) {
            return new String[0];
        }
        return history.split(",");
    }
}
