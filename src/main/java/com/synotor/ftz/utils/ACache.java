/*
 * Instances are shared per absolute directory path through a static map, so two get calls with the
 * same cache name return the same object. put writes the value as UTF-8 to a file named by the
 * key's hashCode in decimal, replacing any earlier content. clear deletes the files in the
 * directory.
 */
package com.synotor.ftz.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache: one directory per cache name under the app's cache dir, one file per key.
 */
public class ACache {

    private static final Map<String, ACache> instances = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        // Creates the directory again in case it was removed since construction, for example when
        // the system clears the app cache.
        dir.mkdirs();
        // For example, key "a" has hashCode 97 and is written to the file "97".
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        // listFiles returns null when the directory is missing, so that case deletes nothing.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
