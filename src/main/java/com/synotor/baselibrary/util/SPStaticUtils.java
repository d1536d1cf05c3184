/*
 * Gives static access to SPUtils key-value storage so callers need not hold an instance. Every
 * operation has two overloads. One takes no store; it picks one through getDefaultSPUtils and
 * forwards to the other, which makes a single call on an explicit SPUtils. Typed put and get pairs
 * cover String, int, long, float, boolean and Set<String>, and getAll, contains, remove and clear
 * complete the set. Each write also has a variant carrying isCommit, which this class passes on
 * without acting on it.
 */
package com.synotor.baselibrary.util;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

/**
 * 封装的Util提供者（您也可封装成自己项目的）
 */
public final class SPStaticUtils {

    /**
     * Replacing the default affects only calls made afterwards, since the field is read fresh on
     * every call. Passing null returns to SPUtils.getInstance().
     */
    public static void setDefaultSPUtils(final SPUtils spUtils) {
        sDefaultSPUtils = spUtils;
    }

    /**
     * Null until setDefaultSPUtils is called; only getDefaultSPUtils reads it.
     */
    private static SPUtils sDefaultSPUtils;

    public static void put(@NonNull final String key, @NonNull final String value) {
        // A value written here and later read with getString(key) reaches the same store only if
        // the default was not switched in between.
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key,
                           @NonNull final String value,
                           final boolean isCommit) {
        // isCommit is passed through unchanged; how it changes the write is decided inside
        // SPUtils.
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static String getString(@NonNull final String key) {
        // No default is supplied, so the result for a missing key is whatever
        // SPUtils.getString(key) returns.
        return getString(key, getDefaultSPUtils());
    }

    public static String getString(@NonNull final String key,
                                   @NonNull final String defaultValue) {
        return getString(key, defaultValue, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final int value) {
        // Overload choice follows the argument's static type. put("k", 5) stores through the int
        // form and put("k", 5L) through the long form, while byte, short or char values widen to
        // int.
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key,
                           final int value,
                           final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    /**
     * Read back with the getter that matches the type written. Mixing int and long for one key
     * depends on how SPUtils handles the stored type.
     */
    public static int getInt(@NonNull final String key) {
        return getInt(key, getDefaultSPUtils());
    }

    public static int getInt(@NonNull final String key,
                             final int defaultValue) {
        return getInt(key, defaultValue, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final long value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key,
                           final long value,
                           final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static long getLong(@NonNull final String key) {
        return getLong(key, getDefaultSPUtils());
    }

    public static long getLong(@NonNull final String key,
                               final long defaultValue) {
        return getLong(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * No double overload exists and double does not narrow to float implicitly, so put("k", 1.5)
     * fails to compile and needs 1.5f.
     */
    public static void put(@NonNull final String key, final float value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key,
                           final float value,
                           final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static float getFloat(@NonNull final String key) {
        return getFloat(key, getDefaultSPUtils());
    }

    public static float getFloat(@NonNull final String key,
                                 final float defaultValue) {
        return getFloat(key, defaultValue, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key, final boolean value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key,
                           final boolean value,
                           final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static boolean getBoolean(@NonNull final String key) {
        return getBoolean(key, getDefaultSPUtils());
    }

    public static boolean getBoolean(@NonNull final String key,
                                     final boolean defaultValue) {
        return getBoolean(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * The Set goes to SPUtils as given; this layer makes no copy of it.
     */
    public static void put(@NonNull final String key,
                           @NonNull final Set<String> value) {
        put(key, value, getDefaultSPUtils());
    }

    public static void put(@NonNull final String key,
                           @NonNull final Set<String> value,
                           final boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }

    public static Set<String> getStringSet(@NonNull final String key) {
        return getStringSet(key, getDefaultSPUtils());
    }

    public static Set<String> getStringSet(@NonNull final String key,
                                           @NonNull final Set<String> defaultValue) {
        return getStringSet(key, defaultValue, getDefaultSPUtils());
    }

    /**
     * Returns exactly what the store's getAll returns, with no filtering or copying here.
     */
    public static Map<String, ?> getAll() {
        return getAll(getDefaultSPUtils());
    }

    /**
     * Tells an absent key apart from one stored with the same value a getter would return as its
     * default.
     */
    public static boolean contains(@NonNull final String key) {
        return contains(key, getDefaultSPUtils());
    }

    /**
     * Removes only the named key, and only from the store resolved at this moment.
     */
    public static void remove(@NonNull final String key) {
        remove(key, getDefaultSPUtils());
    }

    public static void remove(@NonNull final String key, final boolean isCommit) {
        remove(key, isCommit, getDefaultSPUtils());
    }

    /**
     * Clears whichever store getDefaultSPUtils resolves right now; keys in any other SPUtils
     * instance stay.
     */
    public static void clear() {
        clear(getDefaultSPUtils());
    }

    public static void clear(final boolean isCommit) {
        clear(isCommit, getDefaultSPUtils());
    }

    /**
     * The explicit-store overloads make one call on spUtils. A null store throws
     * NullPointerException at that call whatever the annotations say, since nothing checks it.
     */
    public static void put(@NonNull final String key,
                           @NonNull final String value,
                           @NonNull SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           @NonNull final String value,
                           final boolean isCommit,
                           SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    /**
     * These getters pass the key through untouched, so an empty or unknown key is handled entirely
     * by SPUtils.
     */
    public static String getString(@NonNull final String key,
                                   SPUtils spUtils) {
        return spUtils.getString(key);
    }

    public static String getString(@NonNull final String key,
                                   @NonNull final String defaultValue,
                                   SPUtils spUtils) {
        return spUtils.getString(key, defaultValue);
    }

    public static void put(@NonNull final String key, final int value, SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final int value,
                           final boolean isCommit,
                           SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static int getInt(@NonNull final String key, SPUtils spUtils) {
        return spUtils.getInt(key);
    }

    public static int getInt(@NonNull final String key,
                             final int defaultValue,
                             SPUtils spUtils) {
        return spUtils.getInt(key, defaultValue);
    }

    public static void put(@NonNull final String key, final long value, SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final long value,
                           final boolean isCommit,
                           SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static long getLong(@NonNull final String key, SPUtils spUtils) {
        return spUtils.getLong(key);
    }

    public static long getLong(@NonNull final String key,
                               final long defaultValue,
                               SPUtils spUtils) {
        return spUtils.getLong(key, defaultValue);
    }

    public static void put(@NonNull final String key, final float value, SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final float value,
                           final boolean isCommit,
                           SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static float getFloat(@NonNull final String key, SPUtils spUtils) {
        return spUtils.getFloat(key);
    }

    public static float getFloat(@NonNull final String key,
                                 final float defaultValue,
                                 SPUtils spUtils) {
        return spUtils.getFloat(key, defaultValue);
    }

    public static void put(@NonNull final String key, final boolean value, SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           final boolean value,
                           final boolean isCommit,
                           SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    public static boolean getBoolean(@NonNull final String key, SPUtils spUtils) {
        return spUtils.getBoolean(key);
    }

    public static boolean getBoolean(@NonNull final String key,
                                     final boolean defaultValue,
                                     SPUtils spUtils) {
        return spUtils.getBoolean(key, defaultValue);
    }

    public static void put(@NonNull final String key,
                           @NonNull final Set<String> value,
                           SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void put(@NonNull final String key,
                           @NonNull final Set<String> value,
                           final boolean isCommit,
                           SPUtils spUtils) {
        spUtils.put(key, value, isCommit);
    }

    /**
     * Returns what the store returns for the set, with no copy made at this layer.
     */
    public static Set<String> getStringSet(@NonNull final String key, SPUtils spUtils) {
        return spUtils.getStringSet(key);
    }

    public static Set<String> getStringSet(@NonNull final String key,
                                           @NonNull final Set<String> defaultValue,
                                           SPUtils spUtils) {
        return spUtils.getStringSet(key, defaultValue);
    }

    /**
     * Passing a store explicitly reads all entries of that store even when a different default is
     * set.
     */
    public static Map<String, ?> getAll(SPUtils spUtils) {
        return spUtils.getAll();
    }

    public static boolean contains(@NonNull final String key, SPUtils spUtils) {
        return spUtils.contains(key);
    }

    /**
     * Removal goes to the given store only; the default store is left alone unless it is the same
     * object.
     */
    public static void remove(@NonNull final String key, SPUtils spUtils) {
        spUtils.remove(key);
    }

    public static void remove(@NonNull final String key,
                              final boolean isCommit,
                              SPUtils spUtils) {
        spUtils.remove(key, isCommit);
    }

    public static void clear(SPUtils spUtils) {
        // Empties every key in the given store only.
        spUtils.clear();
    }

    public static void clear(final boolean isCommit, SPUtils spUtils) {
        spUtils.clear(isCommit);
    }

    /**
     * Resolved on every call. Before any setDefaultSPUtils, or after setDefaultSPUtils(null),
     * calls reach SPUtils.getInstance(); after setDefaultSPUtils(custom), they reach custom.
     */
    private static SPUtils getDefaultSPUtils() {
        return sDefaultSPUtils == null ? SPUtils.getInstance() : sDefaultSPUtils;
    }
}
