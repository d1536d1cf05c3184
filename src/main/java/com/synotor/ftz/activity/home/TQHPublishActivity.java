/*
 * Hosts a web page in an X5WebViewFragment and gives that page a JavaScript bridge for closing
 * itself, refreshing the area-code list screen, picking and uploading a picture, and reading
 * stored user data. The page asks for a picture through goCheckPermission, which leads to the
 * camera permission check, then PictureSelector, then onActivityResult, then upData. upData ends
 * by copying the uploaded image address into ulrMsg, and the page reads it back through
 * goUploadMessage. User values come from SPUtils and are returned as JSON strings.
 */
package com.synotor.ftz.activity.home;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.CompressHelper;
import com.synotor.ftz.utils.PickUtils;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.view.picselect.PictureBean;
import com.synotor.ftz.view.picselect.PictureSelector;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * The static instance field lets other screens reach the live activity; onDestroy clears it only
 * while it still points here.
 */
public class TQHPublishActivity extends BaseActivity {
    public JSONObject result;
    public static TQHPublishActivity instance;
    /**
     * Built once by initView; because it is a field, calling initView a second time would append
     * onto the earlier URL.
     */
    private StringBuffer showUrl = new StringBuffer();
    private String url="";
    private String MSG_ID="";
    /**
     * Static file-chooser callbacks; onActivityResultAboveL clears uploadMessageAboveL after one
     * use so the page gets exactly one answer per chooser.
     */
    public static ValueCallback<Uri> uploadMessage;
    public static ValueCallback<Uri[]> uploadMessageAboveL;
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    private Fragment fragment;

    private static final int PERMISSION_REQUESTCODE = 100;

    /**
     * Last local picture path from onActivityResult; it is not reset between picks.
     */
    String results = "";
    /**
     * Image address that goUploadMessage returns; written only in the upload's onFinish, after
     * onSuccess or onError has set ulrMsg1.
     */
    String ulrMsg = "";
    private String ulrMsg1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_tequ);

        instance = this;
        // 沉浸
        StatusBarUtil.setStatusBarTranslucent(this, false, "");

        initView();
    }

    @Override
    protected void onDestroy() {
        // Without this check, an older instance being destroyed after a newer one was created
        // would wipe the newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Adds token and optional article id as query parameters, plus a random int so each load has a
     * distinct URL; for example url "base", token "t", MSG_ID "7" gives
     * "base?token=t&wenid=7&random=-815" (nextInt can be negative).
     */
    private void initView() {
        this.url=getIntent().getStringExtra("URL");
        this.MSG_ID=getIntent().getStringExtra("MSG_ID");
        showUrl.append(url);
        if(!ToolUtils.isNullOrEmpty(MSG_ID)){
            showUrl.append("?token="+ SPUtils.getInstance().getString("token"));
            showUrl.append("&wenid="+MSG_ID);
        }else{
            showUrl.append("?token="+ SPUtils.getInstance().getString("token"));
        }
        showUrl.append("&random="+new Random().nextInt());
        fragment = X5WebViewFragment.newInstance(showUrl.toString(), "detail");
        // commitAllowingStateLoss lets the add go through even if the state was already saved,
        // accepting that it may be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is handled here; its up event and all other keys go to
        // the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragment != null && fragment instanceof X5WebViewFragment) {
                X5WebViewFragment x5WebViewFragment = (X5WebViewFragment) fragment;
                // If the fragment takes the back press (for example by stepping back in its own
                // history), the activity stays open; the default back handling is skipped either
                // way.
                if (x5WebViewFragment.onBackPressed()) {
                    return false;
                }
            }
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Bridge calls arrive off the main thread, so finish() is posted to the UI thread.
     */
    @JavascriptInterface
    public void goBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    public void goRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes this page and, if the list screen is still alive, rebuilds it so a new
                // post appears; if it is gone, nothing is refreshed.
                finish();
                if (MySpecialAreaCodeListV105Activity.instance != null) {
                    MySpecialAreaCodeListV105Activity.instance.initView();
                }
            }
        });
    }

    @JavascriptInterface
    public void goCheckPermission() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty list means the camera is already allowed (or the device is below
                // Android M), so the chooser opens at once; otherwise it opens from
                // onRequestPermissionsResult.
                List<String> permissions = getPermissions();
                if (permissions.isEmpty()) {
                    openImageChooserActivity();
                } else {
                    ActivityCompat.requestPermissions(TQHPublishActivity.this, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUESTCODE);
                }
            }
        });
    }

    /**
     * Before Android M, permissions are granted at install time, so nothing has to be requested at
     * runtime.
     */
    private List<String> getPermissions() {
        // 获取权限列表
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            list.add(android.Manifest.permission.CAMERA);
        }
        return list;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A cancelled request gives an empty grantResults and is ignored; a single denial closes
        // the whole page instead of opening the chooser.
        if (requestCode == PERMISSION_REQUESTCODE && grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    finish();
                    return;
                }
            }
            openImageChooserActivity();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 21 matches the one passed to PictureSelector.create in
        // openImageChooserActivity.
        if (requestCode == 21 && data != null){
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            if (pictureBean != null){
                LogUtils.e("调用手机相册====pictureBean.isCut()===" + pictureBean.isCut()+"==pictureBean.getPath()==="+pictureBean.getPath()+"==pictureBean.getUri()==="+pictureBean.getUri());
                // A cropped picture only has a content URI, which PickUtils turns into a file
                // path; an uncropped one already carries its path.
                if (pictureBean.isCut()){
                    results = PickUtils.getPath(this, pictureBean.getUri());
                }else{
                    results = pictureBean.getPath();
                }
            }
            if (!ToolUtils.isNullOrEmpty(results)) {
                upData(results);
            }
        }
    }

    /**
     * Gson fills these fields by exact name, so the server's JSON keys must be spelled with the
     * same capitals (IsSuccess, Result, Msg and so on).
     */
    public class HttpResults implements Serializable {
        private String ErrorCode;
        private String Prompt;
        private List<String> Result;
        private boolean IsSuccess;
        private String Msg;
        private String Data;
        private String Id;

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String errorCode) {
            ErrorCode = errorCode;
        }

        public String getPrompt() {
            return Prompt;
        }

        public void setPrompt(String prompt) {
            Prompt = prompt;
        }

        public List<String> getResult() {
            return Result;
        }

        public void setResult(List<String> result) {
            Result = result;
        }

        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setSuccess(boolean success) {
            IsSuccess = success;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getData() {
            return Data;
        }

        public void setData(String data) {
            Data = data;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }
    }

    /**
     * 返回数据
     */
    public HttpResults jsonToBean(String result) {
        // Never returns null: bad JSON or a null body leaves an empty HttpResults, whose
        // isSuccess() is false, so callers take the failure branch.
        Gson gson = new Gson();
        HttpResults centerResult = null;
        try {
            centerResult = gson.fromJson(result, HttpResults.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (centerResult == null) {
            centerResult = new HttpResults();
        }
        return centerResult;
    }

    private void upData(String str) {
        String url = "https://upload.example/gateway/V106/s/AppApi/api/SpecialZone/SpecialZoneAppImgUpload";
        // Cleared before each upload so that a failed or empty reply ends with ulrMsg set to ""
        // rather than the previous image address.
        ulrMsg1 = "";
        LogUtils.e("OKGO文件上传==图片压缩前==" + (new File(str).length()));
        // The compressed copy is what gets sent; the original file is only measured for the logs.
        File file = CompressHelper.getDefault(TQHPublishActivity.this).compressToFile(new File(str));
        LogUtils.e("OKGO文件上传==图片压缩后==" + file.length());
        // Multipart POST with the stored token as a header and the image as the "file" part; the
        // callbacks below run after the request completes.
        OkGo.<String>post(url)
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("file", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String ulrMsg = response.body().toString();
                        LogUtils.e("OKGO文件上传==onSuccess==" + ulrMsg);
                        HttpResults centerResult = jsonToBean(ulrMsg);
                        if (centerResult.isSuccess()) {
                            List dataLists = centerResult.getResult();
                            // Only the first entry of Result is kept; a success reply with an
                            // empty list leaves ulrMsg1 as "".
                            if (dataLists != null && dataLists.size() > 0) {
                                String ulrMsg1 = (String) dataLists.get(0);
                                LogUtils.e("OKGO文件上传==onSuccess==" + ulrMsg1);
                                TQHPublishActivity.this.ulrMsg1 = (String) dataLists.get(0);
                                LogUtils.e("OKGO文件上传==ulrMsg1==" + TQHPublishActivity.this.ulrMsg1);
                            }
                        } else {
                            // On failure the server's Msg text is shown directly; from
                            // jsonToBean's empty fallback this is null.
                            ToastUtils.showShort(centerResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("请求失败，请稍后在试");
                        LogUtils.e("OKGO文件上传==onError==" + response.toString());
                        if (response.body() != null) {
                            String errMsg = response.body().toString();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        LogUtils.e("OKGO文件上传==onStart==" + request.toString());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so this is the one place
                        // ulrMsg changes; until then the page polling goUploadMessage still sees
                        // the previous value.
                        ulrMsg=ulrMsg1;
                        LogUtils.e("OKGO文件上传==onFinish===ulrMsg==" + ulrMsg);
                    }
                });
    }

    @JavascriptInterface
    public String goUploadMessage() {
        LogUtils.e("调用手机相册==被js调用==goUploadMessage==ulrMsg====" + ulrMsg);
        return ulrMsg;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Results are handed back only for this request code and only while a chooser callback is
        // waiting.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select returns every item in ClipData; a single pick comes through the
                // data string; a cancel or a missing intent sends null.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (results == null && dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }
    }


    public void openImageChooserActivity() {
        // The chosen picture comes back through onActivityResult with request code 21.
        PictureSelector.create(this, 21).selectPicture();
    }

    @JavascriptInterface
    public String getMsg() {
        // Five fields as a JSON string for the page; phoneId here is the stored PHONE_ID value,
        // while getUserInfo computes it with UniqueIDUtils.
        Map map = new HashMap(5);
        map.put("token",SPUtils.getInstance().getString("token"));
        map.put("REPLY_WHO_NAME", "9999999999999999999");
        map.put("LOGO_IMG", SPUtils.getInstance().getString("imagUrl"));
        map.put("phoneId",SPUtils.getInstance().getString("PHONE_ID"));
        map.put("userId",SPUtils.getInstance().getString("User_Id"));
        String s= JsonParseUtil.getInstance().toJson(map);
        return s;
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Builds the profile JSON from stored preferences plus two computed values, the device id
        // and ToolUtils.getPublicStr(); the HashMap grows beyond its initial size of 9 to hold all
        // twelve entries.
        Map map = new HashMap(9);
        map.put("token",SPUtils.getInstance().getString("token"));
        map.put("userImg",SPUtils.getInstance().getString("imagUrl"));
        map.put("tqhImg",SPUtils.getInstance().getString("TqhImg"));
        map.put("phoneId",UniqueIDUtils.getUniqueID(this));
        map.put("userId",SPUtils.getInstance().getString("User_Id"));
        map.put("userName",SPUtils.getInstance().getString("user_name"));
        map.put("nickName",SPUtils.getInstance().getString("nickName"));
        map.put("isVip",SPUtils.getInstance().getString("isVip"));
        map.put("isTeQuHao",SPUtils.getInstance().getString("isTeQuHao"));
        map.put("vipEndDate",SPUtils.getInstance().getString("VipEndDate"));
        map.put("CSS_FILE_URL",SPUtils.getInstance().getString("FILE_URL"));
        map.put("publicStr", ToolUtils.getPublicStr());
        String s= JsonParseUtil.getInstance().toJson(map);
        return s;
    }


}
