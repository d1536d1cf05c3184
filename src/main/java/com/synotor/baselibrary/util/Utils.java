package com.synotor.baselibrary.util;

import android.app.Application;

/**
 * 全局 Application 的入口。MyApplication.onCreate 调用 ContextUtil.init(this)；在那之前
 * （例如 onCreate 里第一句 SPUtils.getInstance()）从 ActivityThread 取当前 Application。
 */
public final class Utils {

    private Utils() {
    }

    public static Application getApp() {
        Application app = ContextUtil.get();
        if (app != null) {
            return app;
        }
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            app = (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("Application 未初始化", e);
        }
        if (app == null) {
            throw new IllegalStateException("Application 未初始化");
        }
        ContextUtil.init(app);
        return app;
    }
}
