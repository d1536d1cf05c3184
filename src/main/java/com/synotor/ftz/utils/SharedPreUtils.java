/*
 * Stores and reads string and boolean values in one private preferences file named
 * "singleWindowCq". The SharedPreferences object and a single Editor are cached in static fields
 * so that later calls reuse them. Writers create both lazily when the editor is missing, while
 * readers only create the preferences object. Once they are cached, the Context argument of later
 * calls is ignored.
 */
package com.synotor.ftz.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {
    /**
     * Shared by every method; whichever method runs first initialises it from its own Context.
     */
    private static SharedPreferences mySharedPreferences;
    /**
     * One editor is reused by all put and remove calls; clear opens a fresh editor instead.
     */
    private static SharedPreferences.Editor editor;

    /**
     * 存值
     */
    public static void setSharedString(Context context, String key, String value) {

        if (editor == null) {
            mySharedPreferences = context.getSharedPreferences("singleWindowCq", context.MODE_PRIVATE);
            editor = mySharedPreferences.edit();
        }
        editor.putString(key, value);

        // commit writes synchronously on the calling thread and returns whether it succeeded, but
        // that result is discarded here.
        editor.commit();
    }

    /**
     * 取值
     */
    public static String getSharedString(Context context, String key, String defValue) {
        if (mySharedPreferences == null) {
            mySharedPreferences = context.getSharedPreferences("singleWindowCq", context.MODE_PRIVATE);
        }
        // Returns defValue when the key is absent, whereas a value stored under the same key with
        // another type makes getString throw ClassCastException.
        return mySharedPreferences.getString(key, defValue);
    }

    /**
     * 清空sp
     */
    public static void clear(Context context) {
        if (mySharedPreferences == null) {
            mySharedPreferences = context.getSharedPreferences("singleWindowCq", context.MODE_PRIVATE);
        }
        // Removes every key in the file, not only the ones written through this class.
        mySharedPreferences.edit().clear().commit();
    }

    public static void removeShared(Context context, String key) {
        if (editor == null) {
            mySharedPreferences = context.getSharedPreferences("singleWindowCq", context.MODE_PRIVATE);
            editor = mySharedPreferences.edit();
        }
        editor.remove(key);
        editor.commit();
    }


    /**
     * 存值
     */
    public static void setSharedBoolean(Context context, String key, boolean value) {
        if (editor == null) {
            mySharedPreferences = context.getSharedPreferences("singleWindowCq", context.MODE_PRIVATE);
            editor = mySharedPreferences.edit();
        }
        editor.putBoolean(key, value);

        editor.commit();
    }

    /**
     * 取值
     */

    public static Boolean getSharedBoolean(Context context, String key, boolean defValue) {
        if (mySharedPreferences == null) {
            mySharedPreferences = context.getSharedPreferences("singleWindowCq", context.MODE_PRIVATE);
        }
        return mySharedPreferences.getBoolean(key, defValue);
    }


}
