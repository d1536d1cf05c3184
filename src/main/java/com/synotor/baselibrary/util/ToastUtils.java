/*
 * Shows short toasts on the main thread, optionally tinting the background and text with colors
 * kept in static fields that every later toast reads.
 */
package com.synotor.baselibrary.util;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 短提示。setBgColor/setMsgColor 设置之后所有提示的背景色和文字颜色。
 */
public final class ToastUtils {

    /**
     * Sentinel meaning keep the system styling; passing this exact value to a setter restores the
     * default look.
     */
    private static final int COLOR_DEFAULT = 0xFEFFFFFF;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static int sBgColor = COLOR_DEFAULT;
    private static int sMsgColor = COLOR_DEFAULT;

    private ToastUtils() {
    }

    public static void setBgColor(final int backgroundColor) {
        sBgColor = backgroundColor;
    }

    public static void setMsgColor(final int msgColor) {
        sMsgColor = msgColor;
    }

    public static void showShort(final CharSequence text) {
        // Posting to the main looper lets callers on any thread show a toast.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(Utils.getApp(), text == null ? "null" : text, Toast.LENGTH_SHORT);
                View view = toast.getView();
                // getView can return null, and the toast then shows with its default look.
                if (view != null) {
                    if (sBgColor != COLOR_DEFAULT && view.getBackground() != null) {
                        // SRC_IN recolors the background drawable while keeping its shape.
                        view.getBackground().setColorFilter(sBgColor, PorterDuff.Mode.SRC_IN);
                    }
                    TextView message = view.findViewById(android.R.id.message);
                    if (sMsgColor != COLOR_DEFAULT && message != null) {
                        message.setTextColor(sMsgColor);
                    }
                }
                toast.show();
            }
        });
    }
}
