/*
 * Downloads a file requested by a web page once storage permission is granted, in one of three
 * ways chosen by downLoadType: the system DownloadManager into a public folder after a confirm
 * dialog, an OkGo download into the app's private Downloads folder inside a custom progress
 * dialog, or handing the URL to another app through a view intent. The file name comes from the
 * Content-Disposition header, else the last URL path segment, cut to its last 64 characters, else
 * an MD5 of the URL. The DownloadManager route keeps the task id and registers a receiver that
 * reports that task's status on completion and then unregisters. The custom dialog moves
 * updateType from CHECK to DOWNLOADING to DOWNLOADED, and its confirm button acts according to
 * that state.
 */
package com.synotor.ftz.tencentX5.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.synotor.baselibrary.util.DeviceUtil;
import com.synotor.baselibrary.util.FileUtils;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.updatelibrary.util.UpdateUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.dradevo.file.activity.FolderActivity;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class X5DownloadFileUtil {

    /**
     * Values for setDownLoadType; download() branches on them, and any other value does nothing
     * after permission is granted.
     */
    public static final int USE_ANDROID_DOWNLOAD = 0;
    public static final int USE_CUSTOMIZE_DOWN = 1;
    public static final int USE_ANDROID_BROWSER = 2;//使用Android内置浏览器下载
    /**
     * Used for dialogs, system services, starting activities and the receiver; the custom dialog
     * casts it to FragmentActivity.
     */
    private Context context;

    /**
     * Name the current download is saved under; set by downloadFile or showDialogType1 and read
     * when the download finishes.
     */
    private String fileName;
    private DownloadManager downloadManager;
    /**
     * Id returned by DownloadManager.enqueue; the receiver compares each completion broadcast
     * against it.
     */
    private long mTaskId;
    private int downLoadType = USE_ANDROID_BROWSER;//设置下载方式：默认为使用浏览器下载
    /**
     * Relative public directory name for the DownloadManager route; showDialogType1 overwrites it
     * with the absolute path of the private folder.
     */
    private String saveDirPath = Environment.DIRECTORY_DOWNLOADS;//文件保存的文件夹
    /**
     * App-private download folder set by showDialogType1; download() writes into it and the
     * DOWNLOADED action opens it.
     */
    private File saveDir;
    // 接收系统下载完成的广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Completion broadcasts arrive for other downloads too; a different id, or -1 when the
            // extra is absent, is ignored and the receiver stays registered.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != mTaskId) {
                return;
            }
            checkDownloadStatus();
            // Unregistered through the same outer context it was registered on, so each
            // registration in downloadFile is removed after its own task completes.
            X5DownloadFileUtil.this.context.unregisterReceiver(this);
        }
    };
    /**
     * Views bound in showDialogType1's bindView; they stay null until that dialog is shown, and
     * the OkGo callbacks and progress methods write to them.
     */
    private ProgressBar progressBar;
    private TextView tv_title;
    private TextView tv_content;
    private Button tvConfirm;
    private Button btn_cacle;
    /**
     * Custom-dialog state, one of the three constants below; it starts at CHECK and goes back to
     * CHECK on cancel, on download failure and after the folder is opened.
     */
    private String updateType;

    /**
     * 检查
     */
    private static final String UPDATE_TYPE_CHECK = "CHECK";

    /**
     * 下载中
     */
    private static final String UPDATE_TYPE_DOWNLOADING = "DOWNLOADING";

    /**
     * 已下载
     */
    private static final String UPDATE_TYPE_DOWNLOADED = "DOWNLOADED";

    public X5DownloadFileUtil(Context context) {
        this.context = context;
        updateType = UPDATE_TYPE_CHECK;
    }

    /**
     * Factory that allows chaining, for example
     * build(ctx).setDownLoadType(USE_CUSTOMIZE_DOWN).download(...).
     */
    public static X5DownloadFileUtil build(Context context) {
        return new X5DownloadFileUtil(context);
    }

    public int getDownLoadType() {
        return downLoadType;
    }

    public X5DownloadFileUtil setDownLoadType(int downLoadType) {
        this.downLoadType = downLoadType;
        return this;
    }

    /**
     * @param url                the full url to the content that should be downloaded
     * @param userAgent          the user agent to be used for the download
     * @param contentDisposition content-disposition http header, if present. may be null
     * @param mimetype           the mimetype of the content reported by the server
     * @param contentLength      the file size reported by the server
     */
    public void download(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // Nothing happens until the storage permission group is granted; on denial only a toast is
        // shown.
        AndPermission.with(context).runtime().permission(Permission.Group.STORAGE).onGranted(permissions -> {
            if (downLoadType == USE_ANDROID_DOWNLOAD) {
                showDialogType0(url, userAgent, contentDisposition, mimetype, contentLength, getFileName(url, contentDisposition));
            } else if (downLoadType == USE_CUSTOMIZE_DOWN) {
                showDialogType1(url, userAgent, contentDisposition, mimetype, contentLength, getFileName(url, contentDisposition));
            } else if (downLoadType == USE_ANDROID_BROWSER) {
                // Browser route: an ACTION_VIEW intent with the BROWSABLE category lets another
                // app fetch the URL, with no name or space check here.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(uri);
                context.startActivity(intent);
            }
        }).onDenied(permissions -> Toast.makeText(context, "需要开启存储卡权限", Toast.LENGTH_SHORT).show()).start();
    }

    /**
     * Confirm dialog for the DownloadManager route; nothing is enqueued until the user confirms
     * and the space check passes.
     */
    public void showDialogType0(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength, final String fileName) {
        new AlertDialog.Builder(context)
                .setTitle("确定下载吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The check uses the size reported by the server.
                        if (!DeviceUtil.isEnoughForDownload(contentLength)) {
                            ToastUtil.getInstance().showToast("您的存储空间不够，无法下载");
                            return;
                        }
                        downloadFile(url, userAgent, contentDisposition, mimetype, contentLength, fileName);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                })
                .show();
    }

    private void downloadFile(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, String fileName) {
        this.fileName = fileName;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(true);
        // The MIME type is guessed from the URL's extension, for example ".../a.pdf" gives
        // "application/pdf"; an unknown extension yields null.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(type);
        //在通知栏中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        //sdcard的目录下的download文件夹
        String defaultDirPath = Environment.DIRECTORY_DOWNLOADS;
        // The destination is set only if the public folder exists or can be created; otherwise the
        // request keeps DownloadManager's default destination.
        if (isFolderExist(saveDirPath)) {
            Log.e("X5", "文件下载地址：" + saveDirPath);
            Log.e("X5", "文件存在或者创建文件夹成功");
            request.setDestinationInExternalPublicDir(saveDirPath, fileName);
        }
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id is stored before the receiver is registered, so a completion broadcast can
        // already be matched against it.
        mTaskId = downloadManager.enqueue(request);
        // 注册广播接收者，监听下载状态  IntentFilter()---其中的参数表示下载完成这个广播。
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private boolean isFolderExist(String directory) {
        // Resolves the name under public external storage and creates missing folders; it returns
        // false if the path exists as a file or mkdirs fails.
        File folder = Environment.getExternalStoragePublicDirectory(directory);
        boolean result = false;
        if (folder.exists() && folder.isDirectory()) {
            result = true;
        } else {
            result = folder.mkdirs();
        }
        return result;
    }

    /**
     * Reads the status of the task in mTaskId; only a successful download shows a toast, and other
     * statuses are only logged.
     */
    private void checkDownloadStatus() {
        //检查下载状态
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mTaskId);
        Cursor c = downloadManager.query(query);
        // With no matching row nothing is reported, but the cursor is still closed below.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    LogUtils.e(">>>下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    LogUtils.e(">>>下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    LogUtils.e(">>>正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    LogUtils.e(">>>下载完成");
                    // Built from saveDirPath and fileName; with the default settings this is a
                    // file in the public Downloads folder.
                    String savePath = Environment.getExternalStoragePublicDirectory(saveDirPath).getAbsolutePath() + File.separator + fileName;
                    LogUtils.e(">>>下载文件地址：" + savePath);
                    ToastUtil.getInstance().showLongToast("文件下载成功，请到" + saveDirPath + "文件夹查看");
                    break;
                case DownloadManager.STATUS_FAILED:
                    LogUtils.e(">>>下载失败");
                    break;
            }
        }
        c.close();
    }

    private String getFileName(String url, String contentDisposition) {
        String filename = "";
        Log.e("X5", "处理后的url数据为：" + UpdateUtil.toUtf8String(url));
        try {
            filename = baseName(getFileName(contentDisposition));
            if (TextUtils.isEmpty(filename) && !TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                // A URL without a path leaves the name empty, and the MD5 fallback applies.
                String path = uri.getPath();
                if (path != null)
                    filename = baseName(path.substring(path.lastIndexOf('/') + 1));
            }
            // Keeps the last 64 characters so the extension survives; a 70-character name keeps
            // characters 6 to 69.
            if (!TextUtils.isEmpty(filename) && filename.length() > 64)
                filename = filename.substring(filename.length() - 64, filename.length());
            if (TextUtils.isEmpty(filename))
                filename = StringUtil.md5(url);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return !TextUtils.isEmpty(filename) ? filename : "";
    }

    /**
     * Strips directory parts split by either slash, then trims; "../../x.txt" gives "x.txt", while
     * "." or ".." gives "" so the caller falls back.
     */
    private static String baseName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(index + 1).trim();
        if (".".equals(base) || "..".equals(base)) {
            return "";
        }
        return base;
    }

    private String getFileName(String contentDisposition) {
        if (TextUtils.isEmpty(contentDisposition)) {
            return "";
        }
        // "filename=" is matched in any case and the name keeps its case. The capture stops at a
        // quote or ';'. For example, attachment; filename="A.pdf" gives "A.pdf" without quotes.
        Pattern pattern = Pattern.compile("filename\\s*=\\s*\"?([^\";]*)\"?", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(contentDisposition);
        // Only the first match is used, and empty quotes yield "".
        if (matcher.find())
            return matcher.group(1);
        return "";
    }

    /**
     * Sets saveDir, saveDirPath and fileName before showing the dialog; download() and the
     * DOWNLOADED action rely on them.
     */
    private void showDialogType1(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength, final String fileName) {
        saveDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);//使用应用私有的下载文件夹
        saveDirPath = saveDir.getPath();
        this.fileName = fileName;
        new TDialog.Builder(((FragmentActivity) context).getSupportFragmentManager())
                .setLayoutRes(R.layout.base_dialog_confirm)
                .setScreenWidthAspect(context, 0.8F)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setDialogAnimationRes(R.style.animate_scale_dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is consumed, and together with setCancelableOutside(false) the
                        // dialog closes only through its buttons.
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        progressBar = viewHolder.getView(R.id.pg);
                        // The progress bar stays hidden until confirm starts a download.
                        progressBar.setVisibility(View.GONE);
                        tv_title = viewHolder.getView(R.id.tv_title);
                        tv_content = viewHolder.getView(R.id.tv_content);
                        tvConfirm = viewHolder.getView(R.id.tv_confirm);
                        btn_cacle = viewHolder.getView(R.id.btn_cacle);
                    }
                })
                .addOnClickListener(R.id.tv_confirm, R.id.btn_cacle)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialogFragment) {
                        if (view.getId() == R.id.tv_confirm) {
                            // CHECK starts a download after the space check; DOWNLOADING only
                            // shows a wait toast; DOWNLOADED closes the dialog and opens the
                            // folder.
                            if (UPDATE_TYPE_CHECK.equals(updateType)) {
                                if (!DeviceUtil.isEnoughForDownload(contentLength)) {
                                    ToastUtil.getInstance().showToast("您的存储空间不够，无法下载");
                                    return;
                                }
                                tv_title.setText("文件下载");
                                updateType = UPDATE_TYPE_DOWNLOADING;//下载中
                                progressBar.setVisibility(View.VISIBLE);
                                // Cancel is disabled while downloading and re-enabled by
                                // downloadSuccessful or onError.
                                btn_cacle.setAlpha(0.3f);
                                btn_cacle.setEnabled(false);
                                download(url);
                            } else if (UPDATE_TYPE_DOWNLOADING.equals(updateType)) {
                                ToastUtil.getInstance().showToast("正在下载，请稍等");
                            } else if (UPDATE_TYPE_DOWNLOADED.equals(updateType)) {
                                tDialogFragment.dismiss();
                                updateType = UPDATE_TYPE_CHECK;//检查
                                // Opens FolderActivity on the private download folder, not on the
                                // file itself.
                                Intent intent = new Intent(context, FolderActivity.class);
                                intent.putExtra("Title", "下载");
                                intent.putExtra("FilePath", saveDir.getAbsolutePath());
                                intent.putExtra("Select", false);
                                context.startActivity(intent);
                                Log.e("X5", "点击确定看下文件的地址：" + saveDirPath + File.separator + fileName);
                            }
                        } else if (view.getId() == R.id.btn_cacle) {
                            // Cancel resets the state so the next dialog starts from CHECK.
                            tDialogFragment.dismiss();
                            updateType = UPDATE_TYPE_CHECK;//检查
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 下载文件
     */
    private void download(final String url) {
        // Whether or not the folder is created, the method goes on to the file check.
        if (saveDir.isDirectory() || saveDir.mkdirs()) {
            Log.e("X5", "文件存在或者创建文件夹成功");
        }
        File file = new File(saveDir, fileName);
        // An existing file with the same name counts as downloaded, and no request is made.
        if (file.exists()) {
            Log.e("X5", "文件已经存在，不用下载，直接显示成功");
            downloadSuccessful(file);
        } else {
            // FileCallback saves into saveDirPath under fileName, and each callback below updates
            // the dialog views.
            OkGo.<File>get(url).execute(new FileCallback(saveDirPath, fileName) {
                @Override
                public void onSuccess(Response<File> response) {
                    downloadSuccessful(response.body());
                }

                @Override
                public void onError(Response<File> response) {
                    // Shows the failure, deletes any partial file, re-enables cancel and returns
                    // to CHECK so that confirm retries.
                    super.onError(response);
                    tv_content.setText("下载失败，请重新下载");
                    //当前文件存在，则删除
                    if (FileUtils.isFileExists(response.body())) {
                        FileUtils.delete(response.body());
                        Log.e("X5", "删除文件成功");
                    }
                    btn_cacle.setAlpha(1f);
                    btn_cacle.setEnabled(true);
                    updateType = UPDATE_TYPE_CHECK;//检查
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    // The fraction runs from 0 to 1 and the cast truncates; for example 0.457
                    // gives 45.
                    final int percent = (int) (progress.fraction * 100);
                    //更新界面上的数值
                    updateProgress(percent);
                }
            });
        }
    }

    /**
     * 更新进度条
     */
    private void updateProgress(int percent) {
        // Mirrors the percentage in the progress bar and the text line.
        progressBar.setProgress(percent);
        tv_content.setText("正在下载文件，下载进度 " + percent + "%");
    }

    /**
     * Used for both a fresh download and an existing file; the state becomes DOWNLOADED, so the
     * next confirm opens the folder.
     */
    private void downloadSuccessful(File file) {
        //flie.getAbsolutePath()   文件的下载地址
        Log.e("X5", "文件下载地址：" + file.getAbsolutePath());
        progressBar.setProgress(100);
        updateType = UPDATE_TYPE_DOWNLOADED;//已下载
        btn_cacle.setAlpha(1f);
        btn_cacle.setEnabled(true);
        tv_content.setText("正在下载文件，下载进度100%");
        tvConfirm.setText("确定");
    }
}
