package com.synotor.ftz.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Files of the app: a picture kept from bytes, and the cached read-aloud audio of an article.
 */
public class FilesUtil {

    /** Writes the bytes to a new file in the cache dir; its path, or "" when it could not. */
    public static String getFileByBytes(Context context, byte[] bytes) {
        File dir = new File(context.getCacheDir(), "pictures");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + bytes.length + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The audio file of an article's read-aloud text in dir: named by the article id and the text,
     * so changed text gets a new file.
     */
    public static File getVideoFile(String dir, String text, String messageId) {
        String name = "tts_" + messageId + "_" + Integer.toHexString(String.valueOf(text).hashCode()) + ".wav";
        return new File(dir, name);
    }

    /** An existing file with content. */
    public static boolean isFileExists(File file) {
        return file != null && file.exists() && file.length() > 0;
    }
}
