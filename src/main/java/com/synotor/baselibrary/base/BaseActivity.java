/*
 * Base screen for the app's activities. It logs each created activity's class name, drops the
 * window title and hides the soft keyboard on every touch. It also shows short toasts for error,
 * warning and info messages. On destroy it removes itself from the app manager and sets a flag
 * that isDestroyedCompatible reads on devices below API 17.
 */
package com.synotor.baselibrary.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.baselibrary.util.AppManagerUtil;
import com.synotor.baselibrary.util.InputUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;

public class BaseActivity extends AppCompatActivity {
    private boolean destroyed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the concrete subclass name, so each screen opening can be traced.
        LogUtil.e("Activity==" + getClass().getSimpleName());
        // 去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int currentVersion = Build.VERSION.SDK_INT;
    }


    /**
     * From API 17 the platform's isDestroyed answers; below it, the flag set in onDestroy or a
     * finishing state is used instead.
     */
    public boolean isDestroyedCompatible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    protected boolean isCompatible(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Kept separate so the API 17 call is reached only through the version check in
     * isDestroyedCompatible.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the app-wide manager; the flag set next only matters for
        // isDestroyedCompatible on old devices.
        AppManagerUtil.getAppManager().finishActivity(this);
        destroyed = true;
    }

    protected void setStatusBarTranslucent(boolean isWhiteColor) {
        StatusBarUtil.setStatusBarTranslucent(this, isWhiteColor, "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        InputUtil.hideKeyboard(this);
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 显示错误信息
     */
    protected void showErrorMsg() {
        // Falls back to a generic network-failure text.
        showErrorMsg("网络异常，请稍后再试");
    }

    protected void showErrorMsg(String message) {
        ToastUtils.showShort(message);
    }

    protected void showWarnMsg() {
    }

    protected void showWarmMsg(String message) {
        ToastUtils.showShort(message);
    }

    protected void showInfoMsg() {
    }

    protected void showInfoMsg(String message) {
        ToastUtils.showShort(message);
    }
}
