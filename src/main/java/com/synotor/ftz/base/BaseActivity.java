/*
 * Common base for the app's activities. It attaches the shared FloatingChildKeDaView on start and
 * detaches it on destroy. It keeps text at a font scale of 1 by rewriting the configuration each
 * time resources are fetched, and it hides the soft keyboard on every touch. It also offers toast
 * and loading-popup helpers, a destroyed check that works on any API level, and the gatewayCode
 * intent extra.
 */
package com.synotor.ftz.base;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.synotor.baselibrary.util.AppManagerUtil;
import com.synotor.baselibrary.util.InputUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public class BaseActivity extends AppCompatActivity {

    protected LoadingPopupView loadingPopup;

    public static String TAG = "BaseActivity";
    private boolean destroyed = false;

    protected String gatewayCode;

    @Override
    protected void onStart() {
        super.onStart();

        FloatingChildKeDaView.get().attach(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("Activity==" + this.getClass().getSimpleName());

        // Must run before any content view is set; once content exists, the window throws on this
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Null when the starting intent carries no gatewayCode extra.
        gatewayCode = getIntent().getStringExtra("gatewayCode");

    }
    /**
     * Target font scale. getResources forces the configuration back to this value, so the system
     * font-size setting does not resize text.
     */
    static float fontScale = 1;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Calling getResources here rewrites the configuration to fontScale before the superclass
        // handles the change.
        if (newConfig.fontScale != fontScale) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            // Example: with a system scale of 1.3, config.fontScale becomes 1 and is applied
            // through updateConfiguration. When it is already 1, nothing is updated.
            if (config != null && config.fontScale != fontScale) {

                config.fontScale = fontScale;
                DisplayMetrics metrics = res.getDisplayMetrics();
                res.updateConfiguration(config, metrics);
            }
        }
        return res;
    }

    public boolean isDestroyedCompatible() {
        // From API 17 on, the framework's isDestroyed is used. Earlier versions rely on the flag
        // set in onDestroy or on isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    protected boolean isCompatible(int apiLevel) {
        return android.os.Build.VERSION.SDK_INT >= apiLevel;
    }

    @TargetApi(17)
    private boolean isDestroyedCompatible17() {
        return super.isDestroyed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManagerUtil.getAppManager().finishActivity(this);
        destroyed = true;
        FloatingChildKeDaView.get().detach(this);

    }


    protected void setStatusBarTranslucent(boolean translucent) {

        StatusBarUtil.setStatusBarTranslucent(this, translucent, "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every touch event, moves included, before the event is dispatched.
        InputUtil.hideKeyboard(this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.changgeSmallPic();
        }

    }


    protected void showErrorMsg() {
        showErrorMsg("网络异常，请稍后再试");
    }

    protected void showErrorMsg(String msg) {

        ToastUtils.showShort( msg);
    }

    protected void showWarnMsg() {

    }

    protected void showWarmMsg(String msg) {
        ToastUtils.showShort( msg);
    }

    protected void showInfoMsg() {

    }

    protected void showInfoMsg(String msg) {

        ToastUtils.showShort( msg);
    }


    /**
     * The popup is built once and then reused, so msg only labels the first one. Back and outside
     * touches do not close it, so dismissLoading must be called.
     */
    protected void showLoading(String msg) {
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(msg);
        }
        loadingPopup.show();

    }

    protected void dismissLoading() {
        if (loadingPopup != null) {

            loadingPopup.dismiss();
        }
    }


}
