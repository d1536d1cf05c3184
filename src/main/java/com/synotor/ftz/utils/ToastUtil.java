/*
 * Shows short or long toasts through one lazily created, process-wide instance. It keeps the last
 * Toast so that a new message cancels the one still on screen instead of queueing behind it.
 * getInstance uses double-checked locking on a volatile field, so concurrent first calls still
 * build only one instance.
 */
package com.synotor.ftz.utils;

import android.widget.Toast;

import com.synotor.baselibrary.util.ContextUtil;

/**
 * @describe Toast统一管理类
 */
public class ToastUtil {
    private Toast toast;

    private static volatile ToastUtil instance;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 显示Toast
     *
     * @param message 显示的内容
     */
    public void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(ContextUtil.get(), message, Toast.LENGTH_SHORT);
        } else {
            // Cancelling first hides the old toast at once; the replacement is built with the
            // context from ContextUtil.get().
            toast.cancel();
            toast = Toast.makeText(ContextUtil.get(), message, Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }
    public void showLongToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(ContextUtil.get(), message, Toast.LENGTH_LONG);
        } else {
            toast.cancel();
            toast = Toast.makeText(ContextUtil.get(), message, Toast.LENGTH_LONG);
        }
        toast.setText(message);
        toast.show();
    }
}
