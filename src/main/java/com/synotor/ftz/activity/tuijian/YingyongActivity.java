/*
 * Shows the app-recommendation page: a title bar with a back button, the installed version name
 * and a QR image. The QR image is loaded with Glide from the qr_url string read through
 * UpdateSpUtil, with memory and disk caching turned off. Tapping the version text first asks for
 * storage permission and, once it is granted, has the UpdatePresenter check for an update. Results
 * come back through the UpdateListener methods here, which show a toast when no update exists or
 * when the check fails.
 */
package com.synotor.ftz.activity.tuijian;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.updatelibrary.listener.UpdateListener;
import com.synotor.updatelibrary.presenter.UpdatePresenter;
import com.synotor.updatelibrary.util.UpdateSpUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;

/**
 * 应用推荐页面
 */
public class YingyongActivity extends BaseActivity implements View.OnClickListener, UpdateListener {

    private LinearLayout ll_image;

    private TextView tv_version;

    private ImageView iv_tuiijanCode;

    UpdatePresenter updatePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijian);
        StatusBarUtil.setStatusBarTranslucent(this, false, "");
        // Must exist before any click reaches checkUpdate, which uses it; the second argument
        // registers this activity as the listener that receives the check results.
        updatePresenter = new UpdatePresenter(this, this);//初始化更新组件
            /*头标题*/
            ((TextView) findViewById(R.id.title)).setText("应用推荐");
            /*返回图标的点击事件*/
            ImageButton ib = (ImageButton) findViewById(R.id.title_back);
            ib.setVisibility(View.VISIBLE);
            ib.setOnClickListener(this);

        ll_image  = (LinearLayout) findViewById(R.id.ll_image);

        tv_version = findViewById(R.id.tv_version);
        tv_version.setText("版本信息:"+ToolUtils.getVersionName(this));
        tv_version.setOnClickListener(this);
        iv_tuiijanCode = (ImageView) findViewById(R.id.iv_tuiijanCode);
        String packageName = getPackageName();
        // Keeps the text after the last dot of the package name, so a package ending in ".debug"
        // yields "debug"; with no dot at all, lastIndexOf gives -1 and the whole name is kept.
        String debugStr = packageName.substring(packageName.lastIndexOf(".") + 1);
        if("debug".equals(debugStr)){//如果是测试环境
            System.out.println("测试环境二维码！");
            if (packageName.contains(".kshg.debug")) {
                // Every branch here and in the release path loads the same qr_url value,
                // defaulting to an empty string; skipping both caches means a changed address or
                // image shows the next time the page opens.
                Glide.with(this).load((String) UpdateSpUtil.getInstance().get("qr_url", "")).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_tuiijanCode);
            }else if(packageName.contains(".gsys.debug")){
                Glide.with(this).load((String) UpdateSpUtil.getInstance().get("qr_url", "")).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_tuiijanCode);
            }else{
                Glide.with(this).load((String) UpdateSpUtil.getInstance().get("qr_url", "")).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_tuiijanCode);
            }
        }else{
            System.out.println("正式环境二维码！");
            Glide.with(this).load((String) UpdateSpUtil.getInstance().get("qr_url", "")).centerCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_tuiijanCode);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                super.onBackPressed();
                break;
            case  R.id.tv_version:
                // Storage access is requested before the check because the update flow can hand
                // back a downloaded APK file (see downloadSuccessful); if the user refuses, the
                // whole page closes.
                AndPermission.with(this)
                        .runtime()
                        .permission(Permission.Group.STORAGE)
                        .onGranted(permissions -> {
                            checkUpdate();
                        })
                        .onDenied(permissions -> {
                            // Storage permission are not allowed.
                            finish();
                        })
                        .start();

                break;


        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        updatePresenter.checkUpdate();
    }

    @Override
    public void canUpdate(boolean enable) {

    }

    @Override
    public void onNoUpdateAvailable() {
        // Called by the presenter when the check finds that the installed version is already the
        // latest one.
        Toast.makeText(this,"已经是最新版本",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        getSupportFragmentManager();
    }

    @Override
    public void downloadSuccessful(File apkFile) {

    }

    @Override
    public void onUpdateError(String version) {
        // The version argument is not used; any update error is shown to the user as a network
        // problem.
        Toast.makeText(this,"网络异常，请稍后再试",Toast.LENGTH_SHORT).show();

    }
}
