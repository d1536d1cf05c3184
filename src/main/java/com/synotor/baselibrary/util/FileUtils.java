/*
 * File existence checks and a recursive delete that removes a directory's contents depth-first
 * before the directory itself.
 */
package com.synotor.baselibrary.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * 删除文件或目录（含目录内容）
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The children's results are ignored; the return value reports only this file and is true
        // if it is gone afterwards, including when it never existed.
        return !file.exists() || file.delete();
    }
}
