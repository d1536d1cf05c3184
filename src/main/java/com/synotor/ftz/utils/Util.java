package com.synotor.ftz.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap bytes for WeChat shares (whose thumbnail must stay under 32 KB) and dp to px.
 */
public class Util {

    /** WeChat refuses a share thumbnail of 32 KB or more. */
    private static final int THUMB_LIMIT = 32 * 1024;

    /** The bitmap as PNG bytes; with needRecycle the bitmap is recycled afterwards. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** The bitmap as JPEG bytes under 32 KB: lower quality first, then a smaller picture. */
    public static byte[] keepCompress(Bitmap bmp) {
        Bitmap current = bmp;
        while (true) {
            for (int quality = 90; quality >= 10; quality -= 20) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                current.compress(Bitmap.CompressFormat.JPEG, quality, output);
                if (output.size() < THUMB_LIMIT) {
                    return output.toByteArray();
                }
            }
            int w = Math.max(1, current.getWidth() / 2), h = Math.max(1, current.getHeight() / 2);
            current = Bitmap.createScaledBitmap(current, w, h, true);
            if (w == 1 && h == 1) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                current.compress(Bitmap.CompressFormat.JPEG, 10, output);
                return output.toByteArray();
            }
        }
    }

    public static int intToDp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
