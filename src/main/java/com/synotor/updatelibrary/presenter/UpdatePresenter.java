/*
 * Checks a remote endpoint for a newer app version and shows an update dialog in the host
 * activity. The user can then be sent to a phone-brand app market, or the APK is downloaded and
 * the system installer is started. checkUpdate and canUpdate start the flow. getUpdateInfo decides
 * whether to show the dialog, using the server version, the version list in the response and the
 * last prompt stored in UpdateSpUtil. The dialog's confirm button drives a small state machine
 * held in updateType, and the download callbacks write to dialog views saved in fields. The
 * activity is held weakly, and results go to the optional UpdateListener.
 */
package com.synotor.updatelibrary.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.synotor.baselibrary.http.HttpUtil;
import com.synotor.baselibrary.http.OnUiThreadNetWorkCallback;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.DateUtils;
import com.synotor.baselibrary.util.DeviceUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.updatelibrary.R;
import com.synotor.updatelibrary.bean.PhoneBrandBean;
import com.synotor.updatelibrary.bean.UpdateBean;
import com.synotor.updatelibrary.listener.UpdateListener;
import com.synotor.updatelibrary.market.MarketTools;
import com.synotor.updatelibrary.util.UpdateSpUtil;
import com.synotor.updatelibrary.util.UpdateUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okserver.download.DownloadTask;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测更新业务类
 */
public class UpdatePresenter {

    /**
     * 一周后再更新
     */
    public static long HOW_LONG_CHECK = 7 * 86400000;
    /**
     * Values of updateType: CHECK before any download or after a failed or refused one,
     * DOWNLOADING while a download runs, and DOWNLOADED once the file has arrived.
     */
    private static final String UPDATE_TYPE_CHECK = "CHECK";
    private static final String UPDATE_TYPE_DOWNLOADING = "DOWNLOADING";
    private static final String UPDATE_TYPE_DOWNLOADED = "DOWNLOADED";
    private static final String UPDATE_TYPE_INSTALL = "INSTALL";

    /**
     * 手机市场升级数据
     */
    private static final String PHONE_BRAND_NAME_URL = "s/WmttAppApi/api/UserHandle/getSysPara";
    /**
     * The activity is held weakly so a pending request does not keep a finished activity alive;
     * isAlive reports whether it is still reachable.
     */
    private WeakReference<AppCompatActivity> wk = null;
    private UpdateListener listener = null;
    /**
     * Set only by checkUpdate(boolean) and kept for later calls. When true, every newer version is
     * shown without the weekly throttle, and the dialog can be dismissed by an outside touch or
     * the back key.
     */
    private boolean cancelableOutside;
    private File newApkFile, saveDir;
    private String saveDirPath;
    /**
     * These views are captured when the dialog binds its layout. toUpdateClick, install and the
     * download callbacks write to them, so they hold values only after showUpdateDialog has bound
     * a dialog.
     */
    private TextView tvConfirm, tv_cancel;
    private ProgressBar progressBar;
    private DownloadTask downloadTask;
    private String updateType = UPDATE_TYPE_CHECK;

    public UpdatePresenter(AppCompatActivity activity, UpdateListener listener) {
        this.wk = new WeakReference<>(activity);
        this.listener = listener;
        // saveDir and saveDirPath name the same app-specific external folder. The File form builds
        // file paths, while FileCallback takes the String form.
        this.saveDir = activity.getExternalFilesDir("downloadApk");
        this.saveDirPath = saveDir.getPath();
    }

    private boolean isAlive() {
        return !(wk == null || wk.get() == null);
    }

    public void checkUpdate() {
        if (!isAlive()) {
            return;
        }
        getUpdateInfo();
    }

    /**
     * The flag also becomes the dialog's outside-cancel setting and disables the reminder throttle
     * in getUpdateInfo.
     */
    public void checkUpdate(boolean param) {
        if (!isAlive()) {
            return;
        }
        cancelableOutside = param;
        getUpdateInfo();
    }

    /**
     * Sends the same request as getUpdateInfo but shows no dialog; it only reports through
     * listener.canUpdate or onUpdateError, while still saving the QR code URL.
     */
    public void canUpdate() {
        String url = UpdateUtil.getCheckUpdateUrl();
        HttpUtil.getInstance().doGet(url, null, UpdateBean.class, new OnUiThreadNetWorkCallback<UpdateBean>() {
            @Override
            public void onUiSuccess(UpdateBean o) {
                if (o != null) {
                    if (o.isSuccess()) {
                        // An empty version string becomes 0, which is never newer than the
                        // installed build. A non-numeric string makes Long.parseLong throw.
                        long newVersion = TextUtils.isEmpty(o.getVersion()) ? 0L : Long.parseLong(o.getVersion());
                        UpdateSpUtil.getInstance().save("qr_url", o.getQrCode());
                        // Example: with installed version code 12, a server version of "13"
                        // reports true, while "12" or "11" reports false.
                        if (UpdateUtil.getApkVersionCode() < newVersion) {
                            if (listener != null) {
                                listener.canUpdate(true);
                            }
                        } else {
                            if (listener != null) {
                                listener.canUpdate(false);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onUpdateError(o.getMessage());
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onUpdateError("没有获取到版本");
                    }
                }
            }

            @Override
            public void onUiFailure(String request) {
                super.onUiFailure(request);
                if (listener != null) {
                    listener.onUpdateError(request);
                }
            }
        });
    }

    private void getUpdateInfo() {
        String url = UpdateUtil.getCheckUpdateUrl();
        HttpUtil.getInstance().doGet(url, null, UpdateBean.class, new OnUiThreadNetWorkCallback<UpdateBean>() {
            @Override
            public void onUiSuccess(UpdateBean o) {
                if (o != null) {
                    if (o.isSuccess()) {
                        long newVersion = TextUtils.isEmpty(o.getVersion()) ? 0L : Long.parseLong(o.getVersion());
                        UpdateSpUtil.getInstance().save("qr_url", o.getQrCode());
                        if (UpdateUtil.getApkVersionCode() < newVersion) {
                            // When cancelableOutside is true, the dialog is shown for every newer
                            // version.
                            if (cancelableOutside) {
                                showUpdateDialog(o);
                            } else {
                                // The installed version code is matched as a substring of the
                                // response's version info. A match makes the update optional and
                                // subject to the reminder throttle; no match shows the dialog
                                // every time, with the cancel button hidden.
                                if (o.getAndroidVersionInfo() != null && o.getAndroidVersionInfo().contains(String.valueOf(UpdateUtil.getApkVersionCode()))) {
                                    String lastVersion = UpdateSpUtil.getInstance().get("update_version", "");
                                    String lastTime = UpdateSpUtil.getInstance().get("update_time", "");
                                    // First prompt ever: the version and time are recorded so the
                                    // throttle has a starting point.
                                    if (TextUtils.isEmpty(lastVersion)) {
                                        UpdateSpUtil.getInstance().save("update_version", newVersion + "");
                                        UpdateSpUtil.getInstance().save("update_time", DateUtils.getTime());
                                        showUpdateDialog(o);
                                    } else {
                                        long lastV = Long.parseLong(lastVersion);
                                        if (lastV == newVersion) {
                                            // Milliseconds since the last prompt, with the stored
                                            // time string parsed back by DateUtils.stringToDate.
                                            long every = System.currentTimeMillis() - DateUtils.stringToDate(lastTime).getTime();
                                            // Example: a prompt 3 days ago gives 259,200,000 ms,
                                            // which is below 604,800,000, so nothing is shown.
                                            // After 8 days the dialog appears and the window
                                            // restarts.
                                            if (every < HOW_LONG_CHECK) {
                                                if (listener != null) {
                                                    listener.onNoUpdateAvailable();
                                                }
                                            } else {
                                                UpdateSpUtil.getInstance().save("update_version", newVersion + "");
                                                UpdateSpUtil.getInstance().save("update_time", DateUtils.getTime());
                                                showUpdateDialog(o);
                                            }
                                        } else if (lastV < newVersion) {
                                            UpdateSpUtil.getInstance().save("update_version", newVersion + "");
                                            UpdateSpUtil.getInstance().save("update_time", DateUtils.getTime());
                                            showUpdateDialog(o);
                                        } else {
                                            if (listener != null) {
                                                listener.onNoUpdateAvailable();
                                            }
                                        }
                                    }
                                } else {
                                    showUpdateDialog(o);
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onNoUpdateAvailable();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onUpdateError(o.getMessage());
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onUpdateError("没有获取到版本");
                    }
                }
            }

            @Override
            public void onUiFailure(String request) {
                super.onUiFailure(request);
                if (listener != null) {
                    listener.onUpdateError(request);
                }
            }
        });
    }

    private void showUpdateDialog(UpdateBean bean) {
        File apkFile = new File(saveDir, bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1));
        new TDialog.Builder(wk.get().getSupportFragmentManager())
                .setLayoutRes(R.layout.base_dialog_layout)
                .setScreenWidthAspect(wk.get(), 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(cancelableOutside)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener((dialog, keyCode, event) -> {
                    // Consuming the back key when cancelableOutside is false keeps the dialog open
                    // until the user acts on it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (!cancelableOutside) {
                            return true;
                        }
                    }
                    return false;
                }).setOnBindViewListener(new OnBindViewListener() {
            @Override
            public void bindView(BindViewHolder viewHolder) {
                String updateMsg = "";
                if (!TextUtils.isEmpty(bean.getUpdateMsg())) {
                    updateMsg = bean.getUpdateMsg();
                }
                viewHolder.setText(R.id.tv_content, updateMsg);
                progressBar = viewHolder.getView(R.id.pg);
                tvConfirm = viewHolder.getView(R.id.tv_confirm);
                tv_cancel = viewHolder.getView(R.id.tv_cancel);
                // This uses the same substring rule as getUpdateInfo. Only an optional update gets
                // a cancel button; otherwise the spacer next to it is hidden as well.
                if (bean.getAndroidVersionInfo() != null && bean.getAndroidVersionInfo().contains(String.valueOf(UpdateUtil.getApkVersionCode()))) {
                    tv_cancel.setVisibility(View.VISIBLE);
                } else {
                    tv_cancel.setVisibility(View.GONE);
                    viewHolder.getView(R.id.v_empty).setVisibility(View.GONE);
                }
            }
        }).addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.tv_confirm) {
                            //获取手机品牌名称
                            String controlUrl = SPUtils.getInstance().getString("api_url");
                            // The package name passed to the app market comes from the response's
                            // description field. Without it, or without a stored api_url, the
                            // built-in download runs directly.
                            String packageName = bean.getDescription() == null ? "" : bean.getDescription().trim();
                            if (TextUtils.isEmpty(controlUrl) || TextUtils.isEmpty(packageName)) {
                                LogUtil.e("LogUtil:未配置应用市场升级数据，跳转到公司平台升级");
                                toUpdateClick(tDialog, bean);
                                return;
                            }
                            JSONObject jsonObject = new JSONObject();
                            JSONObject paraObject = new JSONObject();
                            try {
                                // The request body nests the device model and brand as a JSON
                                // string under "entity".
                                paraObject.put("PARA_CODE", Build.MODEL);
                                paraObject.put("BRAND_NAME", Build.BRAND);
                                jsonObject.put("entity", paraObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The stored base URL and the relative path are joined with no
                            // separator added.
                            HttpUtil.getInstance().doPostJson(controlUrl + PHONE_BRAND_NAME_URL, jsonObject.toString(), PhoneBrandBean.class, new OnUiThreadNetWorkCallback<PhoneBrandBean>() {
                                @Override
                                public void onUiSuccess(PhoneBrandBean o) {
                                    // noUse stays true unless a market was named in the first
                                    // result and MarketTools reported that it launched.
                                    boolean noUse = true;
                                    if (o != null) {
                                        if (o.getResult() != null && o.getResult().size() > 0) {
                                            if (o.isSuccess()) {
                                                String localMarket = o.getResult().get(0).getREMARK() == null ? "" : o.getResult().get(0).getREMARK().toUpperCase();
                                                if (!TextUtils.isEmpty(localMarket)) {
                                                    boolean b = MarketTools.getTools().startMarketUpdate(packageName, localMarket);
                                                    if (b) {
                                                        noUse = false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (noUse) {
                                        // Reusing onUiFailure routes every miss to toUpdateClick,
                                        // so the built-in download is the fallback for both
                                        // network errors and unknown markets.
                                        onUiFailure("");
                                    }
                                }

                                @Override
                                public void onUiFailure(String request) {
                                    //跳转到公司升级平台
                                    toUpdateClick(tDialog, bean);
                                }
                            });

                        } else if (view.getId() == R.id.tv_cancel) {
                            // Cancel is ignored during a download so the dialog stays up to show
                            // progress.
                            if (UPDATE_TYPE_DOWNLOADING.equals(updateType)) {
                                return;
                            }
                            if (listener != null) {
                                listener.onNoUpdateAvailable();
                            }
                            tDialog.dismiss();
                        }
                    }
                }).create().show();

    }

    /**
     * Confirm taps advance the state: CHECK starts a download and DOWNLOADED installs. Taps while
     * DOWNLOADING fall through both branches and do nothing.
     */
    private void toUpdateClick(TDialog tDialog, UpdateBean bean) {
        if (UPDATE_TYPE_CHECK.equals(updateType)) {
            updateType = UPDATE_TYPE_DOWNLOADING;
            tvConfirm.setText("下载中...");
            downloadApk(bean);
        } else if (UPDATE_TYPE_DOWNLOADED.equals(updateType)) {
            install(bean);
        }
    }

    private void install(UpdateBean bean) {
        LogUtil.e("点击安装 newApkFile==" + newApkFile);
        // If the downloaded file is gone, the state returns to DOWNLOADING and a fresh download
        // starts, with the progress bar reset.
        if (!newApkFile.exists()) {
            Toast.makeText(wk.get(), "更新包损坏，重新下载", Toast.LENGTH_SHORT).show();
            updateType = UPDATE_TYPE_DOWNLOADING;
            progressBar.setProgress(0);
            tvConfirm.setText("下载中...");
            downloadApk(bean);
            return;
        }
        // A negative version code from DeviceUtil is treated as an unreadable package. The file is
        // deleted and downloaded again.
        if (DeviceUtil.getApkVersionCode(newApkFile.getPath()) < 0L) {
            Toast.makeText(wk.get(), "更新包损坏，重新下载", Toast.LENGTH_SHORT).show();
            newApkFile.delete();
            updateType = UPDATE_TYPE_DOWNLOADING;
            progressBar.setProgress(0);
            tvConfirm.setText("下载中...");
            downloadApk(bean);
            return;
        }
        //版本大于8.0，就要校验权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later without install permission, the settings screen opens and the
            // method returns. The state stays DOWNLOADED, so the next confirm tap retries the
            // install.
            boolean b = wk.get().getPackageManager().canRequestPackageInstalls();
            if (!b) {
                Uri packageURI = Uri.parse("package:" + wk.get().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                wk.get().startActivity(intent);
                return;
            }
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {//如果>=24版本，使用FileProvider授权给第三方操作
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(wk.get(), ContextUtil.get().getPackageName() + ".provider", newApkFile);
            installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(newApkFile), "application/vnd.android.package-archive");
        }
        wk.get().startActivity(installIntent);
    }

    /**
     * Storage permission is requested before downloading. Refusal puts the state back to CHECK, so
     * the next confirm tap asks again.
     */
    private void downloadApk(UpdateBean bean) {
        //升级要读写的权限
        AndPermission.with(wk.get())
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    downloadApk(bean.getUrl());
                })
                .onDenied(permissions -> {
                    Toast.makeText(wk.get(), "请开启存储卡权限", Toast.LENGTH_SHORT).show();
                    tvConfirm.setText("立即更新");
                    updateType = UPDATE_TYPE_CHECK;
                }).start();
    }

    /*下载*/
    private void downloadApk(String url) {
        // The file name is the last path segment of the raw URL, while the request uses the URL
        // after UpdateUtil.toUtf8String.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String newUrl = UpdateUtil.toUtf8String(url);
        LogUtil.e("fileName=" + fileName);
        LogUtil.e("url=" + newUrl);
        File file = new File(saveDir, fileName);
        // A leftover file with the same name is logged by checksum and deleted, so the download
        // writes a fresh copy.
        if (file.exists()) {
            LogUtil.e("md5==" + md5(file));
            file.delete();
        }
        OkGo.get(newUrl).execute(new FileCallback(saveDirPath, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                downloadSuccessful(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // A failed download resets the state to CHECK so the confirm button retries from
                // the start.
                updateType = UPDATE_TYPE_CHECK;
                tvConfirm.setText("立即更新");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // The fraction from 0 to 1 becomes a truncated percentage; for example, 0.437
                // gives 43.
                int pg = (int) (progress.fraction * 100);
                updateProgress(pg);
            }
        });
    }

    /**
     * Pushes one percentage to the progress bar, the confirm button label and the listener.
     */
    private void updateProgress(int progress) {
        progressBar.setProgress(progress);
        tvConfirm.setText("下载进度 " + progress + "%");
        if (listener != null) {
            listener.onProgressUpdate(progress);
        }
    }

    /**
     * @param file 下载之后的文件
     */
    public void downloadSuccessful(File file) {
        // The activity may have gone while the download ran; then nothing is updated.
        if (!isAlive()) {
            return;
        }
        this.newApkFile = file;
        progressBar.setProgress(100);
        // DOWNLOADED makes the next confirm tap go to install with the file stored just above.
        updateType = UPDATE_TYPE_DOWNLOADED;
        tvConfirm.setText("去安装");
        if (listener != null) {
            listener.downloadSuccessful(file);
        }
    }

    /**
     * Reads the file in 1024-byte chunks into an MD5 digest. It returns "" when the path is not a
     * regular file and null if reading or hashing throws.
     */
    public static String md5(File file) {
        try {
            if (!file.isFile()) {
                return "";
            }
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in;
            byte buffer[] = new byte[1024];
            int len;
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // The %032x format pads to 32 hex digits because BigInteger drops leading zeros; a
            // digest starting with byte 0x0a would otherwise print only 31 characters.
            return String.format("%1$032x", bigInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
