/*
 * compressToFile first reads only the picture's size, then picks a power-of-two sample size. It
 * decodes the picture, scales it exactly down if it is still too large, and writes a JPEG named
 * with a timestamp prefix. The singleton keeps the directory from the application context of the
 * first caller. Every failure path returns the input file, so callers always get a file back.
 */
package com.synotor.ftz.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture before upload: at most 1280 px on its longer side, JPEG at quality 80, written
 * to the cache dir. A file that cannot be read as a picture is returned as it is.
 */
public class CompressHelper {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static CompressHelper instance;
    private final File dir;

    private CompressHelper(Context context) {
        dir = new File(context.getApplicationContext().getCacheDir(), "compress");
    }

    public static synchronized CompressHelper getDefault(Context context) {
        if (instance == null) {
            instance = new CompressHelper(context);
        }
        return instance;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        // A file that is not a picture reports a width or height of zero or less.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        // Doubles while the halved side stays at least 1280. For 5000 px, 5000/2 = 2500 gives 2,
        // then 5000/4 = 1250 stops, so about 2500 px is decoded. For 2000 px, 1000 is below 1280,
        // so the sample size stays 1.
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        int decodedLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Scaling keeps the aspect ratio: 2500×1875 gives a scale of 0.512, so 1280×960.
        // Math.max(1, …) keeps a very thin side from rounding to zero.
        if (decodedLonger > MAX_SIDE) {
            float scale = (float) MAX_SIDE / decodedLonger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, which must not be recycled here.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        dir.mkdirs();
        // The regex removes the last extension, so "IMG_1.png" becomes "<millis>_IMG_1.jpg".
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out;
        } catch (Exception e) {
            return file;
        } finally {
            // Recycles on success and on failure; the returned file is already on disk and stays
            // valid.
            bitmap.recycle();
        }
    }
}
