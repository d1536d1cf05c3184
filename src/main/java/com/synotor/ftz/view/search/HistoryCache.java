package com.synotor.ftz.view.search;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Search history kept in the preferences as one comma-joined text.
 */
public class HistoryCache {

    private static final String PREFS = "search_history";
    private static final String KEY = "history";

    /** The kept searches, oldest first. */
    public static ArrayList<String> toArray(Context context) {
        String text = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
        ArrayList<String> list = new ArrayList<>();
        if (!text.isEmpty()) {
            list.addAll(Arrays.asList(text.split(",")));
        }
        return list;
    }
}
