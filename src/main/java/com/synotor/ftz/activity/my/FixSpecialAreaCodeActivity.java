/*
 * Shows a 特区号 profile passed in through the launching intent and lets the user change its avatar
 * and description before submitting them. The profile has a circular avatar, a name and a
 * description. Tapping the avatar control checks the camera permission, asks for it if needed, and
 * then opens the picture selector with request code 21; the picked image is kept in pictureBean
 * and previewed. Submitting checks the description, and then upLoadImg posts a multipart request
 * whose JSON entity carries the user id, name and description, plus a compressed image when one
 * was picked. A successful reply opens UnderReviewActivity and closes this screen, and an inner
 * AsyncTask can send the same entity through UploadFile.
 */
package com.synotor.ftz.activity.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.base.BaseActivity;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.utils.CompressHelper;
import com.synotor.ftz.utils.PickUtils;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UploadFile;
import com.synotor.ftz.view.picselect.PictureBean;
import com.synotor.ftz.view.picselect.PictureSelector;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改特区号页
 */

public class FixSpecialAreaCodeActivity extends BaseActivity implements View.OnClickListener {

    public static FixSpecialAreaCodeActivity instance;
    private LinearLayout ll_tequhao_explain;
    private TextView tv_tequhao_explain;
    private ImageView tvFix;
    private TextView tvSubmitReview;
    private ImageView imPersionShow;
    private EditText etFeedbackInput;
    private TextView tvFeedbackContacts;

    /**
     * Request code used by both requestPermissions and onRequestPermissionsResult to recognise the
     * camera request; it is separate from the picture-selector code 21.
     */
    private final static int PERMISSION_REQUESTCODE = 106;

    /**
     * Most recent picture returned by the selector; it stays null until a pick comes back, and in
     * that case upLoadImg sends no file part.
     */
    private PictureBean pictureBean;

    /**
     * Profile read from the launching intent; it supplies the initial avatar, name and
     * description.
     */
    private TeQuStatusBean teQuStatusBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_special_area_code);

        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        // Holds the most recently created instance until it is destroyed; it is also used as the
        // Glide context in this class.
        instance = this;

        // initView runs after instance is assigned, so the Glide call there gets this activity
        // rather than null.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only while it still points at this object, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        // Precondition: the launching intent must carry a TeQuStatusBean under this key, because
        // the lines after the Glide try block use it without a null check.
        teQuStatusBean = (TeQuStatusBean) getIntent().getSerializableExtra("TeQuStatusBean");

        View v_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams params = v_h.getLayoutParams();
        // The status bar is set translucent in onCreate, so this spacer is sized to the status bar
        // height to keep the title bar below it.
        params.height = StatusBarUtil.getStatusBarHeight(this);

        View iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的特区号");
        imPersionShow = (ImageView) findViewById(R.id.im_persion_show);

        ll_tequhao_explain = (LinearLayout) findViewById(R.id.ll_tequhao_explain);
        tv_tequhao_explain = (TextView) findViewById(R.id.tv_tequhao_explain);
        tvFix = (ImageView) findViewById(R.id.tv_fix);
        tvFeedbackContacts = (TextView) findViewById(R.id.tv_feedback_contacts);

        etFeedbackInput = (EditText) findViewById(R.id.et_feedback_input);
        tvSubmitReview = (TextView) findViewById(R.id.tv_submit_review);
        tvSubmitReview.setOnClickListener(this);

        tvFix.setOnClickListener(this);

        // Any exception from the avatar load is caught and printed, so the name and description
        // still fill in.
        try {
            Glide.with(instance).load(teQuStatusBean.getLOGO_IMG())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imPersionShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The name is only displayed, never edited here; both upload paths read it back from this
        // view and send it as FTZNO_NAME.
        tvFeedbackContacts.setText(teQuStatusBean.getFTZNO_NAME());
        etFeedbackInput.setText(teQuStatusBean.getFTZNO_DESCIPTION());

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit_review:
                // The description is rejected if empty, or if its trimmed length is under 5; for
                // example "  abc " trims to "abc", length 3, and shows the second toast. Only
                // input that passes both checks reaches upLoadImg.
                if (ToolUtils.isNullOrEmpty(etFeedbackInput.getText().toString())) {
                    ToastUtils.showShort("特区号个人简介不能为空");
                    return;
                } else if (etFeedbackInput.getText().toString().trim().length() < 5) {
                    ToastUtils.showShort("特区号个人简介在5-30个字符");
                    return;
                } else {
                    upLoadImg();
                }

                break;
            case R.id.tv_fix:
                //修改特区号图像
                checkPermission();
                break;
            default:
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the request code given to PictureSelector.create in both picker calls. A null data
        // intent leaves the previous pick, or none, in place.
        if (requestCode == 21 && data != null) {
            pictureBean = data.getParcelableExtra("picture_result");
            try {
                // A cropped pick is loaded from its file path and an uncropped one from its Uri,
                // the same rule upLoadImg uses when it picks the file to compress.
                Glide.with(instance)
                        .load(pictureBean.isCut() ? pictureBean.getPath() : pictureBean.getUri())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imPersionShow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkPermission() {
        List<String> permissions = getPermissions();
        // An empty list means the camera permission is already held, or the device is below
        // Android 6.0, so the picker opens at once; otherwise it opens only after
        // onRequestPermissionsResult sees a grant.
        if (permissions.isEmpty()) {
            PictureSelector.create(this, 21).selectPicture(true);
        } else {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]),
                    PERMISSION_REQUESTCODE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //请求码
        if (requestCode == PERMISSION_REQUESTCODE) {
            // An empty result array, which Android returns when the request is interrupted, opens
            // nothing; the user has to tap again.
            if (grantResults.length > 0) {
                boolean isHasPermission = true;
                //未授权
                for (int i = 0; i < grantResults.length; i++) {
                    // A single denied entry is enough to stop the loop and skip the picker.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                        isHasPermission = false;
                        break;
                    }
                }

                if (isHasPermission) {
                    //授权后选择图片
                    PictureSelector.create(this, 21).selectPicture(true);
                }
            }
        }
    }

    /**
     * 检查权限
     *
     * @return 缺失权限
     */
    private List<String> getPermissions() {
        // Below Android 6.0, permissions are granted at install time, so nothing has to be
        // requested at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>();
        // Only the camera permission is checked; any other permission the selector needs is not
        // asked for here.
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.CAMERA);
        }

        return list;
    }

    //提交特区号信息的异步线程
    @SuppressLint("StaticFieldLeak")
    public class FtzAsynTask1 extends AsyncTask<Void, Void, HttpResult> {
        HashMap params = new HashMap<>();
        private Context mContext;
        private String url;
        private HttpResult httpResult;
        private boolean isSuccess;
        private String message;

        /**
         * The context and URL are kept for doInBackground, which passes the URL to
         * defaultUploadMethod as the argument after the token.
         */
        public FtzAsynTask1(Context context, HashMap myParams, String URL) {
            mContext = context;
            params = myParams;
            url = URL;
        }

        @Override
        protected HttpResult doInBackground(Void... arg0) {
            // Reset first, so an exception before the result is read still reports failure to
            // onPostExecute.
            isSuccess = false;
            try {
                HashMap<String, String> paramsMap;
                paramsMap = new HashMap<>();
                // Holds the same three keys, USER_ID, FTZNO_NAME and FTZNO_DESCIPTION, that
                // upLoadImg builds, serialised as the single "entity" form field.
                HashMap<Object, Object> itemHashMap = new HashMap<>(3);
                itemHashMap.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
                itemHashMap.put("FTZNO_NAME", tvFeedbackContacts.getText().toString().trim());
                itemHashMap.put("FTZNO_DESCIPTION", etFeedbackInput.getText().toString().trim());
                String s = JsonParseUtil.getInstance().toJson(itemHashMap);
                paramsMap.put("entity", s);
                LogUtils.e("图片上传参数====" + s);
                httpResult = new UploadFile().defaultUploadMethod(mContext, "https://www.news-portal.example/wmttgateway/s/WmttAppApi/api/SpecialZone/SpecialZoneSave", SPUtils.getInstance().getString("token"), url, paramsMap);
                // A null result becomes the generic server-error message instead of being
                // dereferenced.
                if (httpResult == null) {
                    message = "服务器异常！";
                } else {
                    isSuccess = httpResult.isSuccess();
                    message = httpResult.getMsg();
                }
            } catch (Exception e) {
                e.printStackTrace();
                isSuccess = false;
                message = "服务器异常！";

            }
            // May return null; onPostExecute decides from the isSuccess and message fields, not
            // from this value.
            return httpResult;
        }

        @Override
        protected void onPostExecute(HttpResult httpResult) {
            // Runs on the main thread, so it can start the next screen or show the failure message
            // that doInBackground stored.
            if (isSuccess) {
                Intent intent = new Intent();
                intent.setClass(FixSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                intent.putExtra("menuType", "0");
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showShort(message);
            }
        }
    }

    /**
     * 上传图片
     */
    public void upLoadImg() {
        // Stays null unless a picture was picked, and that choice selects which of the two
        // requests below is sent.
        File file1 = null;
        Map<String, String> map = new HashMap<>();
        HashMap<Object, Object> itemHashMap = new HashMap<>(3);
        itemHashMap.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        itemHashMap.put("FTZNO_NAME", tvFeedbackContacts.getText().toString().trim());
        itemHashMap.put("FTZNO_DESCIPTION", etFeedbackInput.getText().toString().trim());
        String s = JsonParseUtil.getInstance().toJson(itemHashMap);
        LogUtils.e("OKGO文件上传==参数==" + s);
        map.put("entity", s);
        // Cropped picks already have a file path; uncropped ones have only a Uri, which PickUtils
        // turns into a path before compression.
        if (pictureBean != null) {
            String imagePath;
            if (pictureBean.isCut()) {
                imagePath = pictureBean.getPath();
            } else {
                imagePath = PickUtils.getPath(this, pictureBean.getUri());
            }
            LogUtils.e("OKGO文件上传==图片压缩前==" + new File(imagePath).length());
            File file = new File(imagePath);
            // The compressed copy, not the original file, is what goes into the "file" part.
            file1 = CompressHelper.getDefault(this).compressToFile(file);
            LogUtils.e("OKGO文件上传==图片压缩后==" + file1.length());
        }
        LogUtils.e("OKGO文件上传==参数=file=" + file1);
        // Without a picture, only the entity field is posted; the request is still sent as
        // multipart, so both branches share one body format.
        if (file1 == null) {
            PostRequest postRequest = OkGo.<String>post("https://www.news-portal.example/wmttgateway/s/WmttAppApi/api/SpecialZone/SpecialZoneSave").headers("token", SPUtils.getInstance().getString("token"))
                    .params("entity", s);
            postRequest.isMultipart(true);
            postRequest.execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    LogUtils.e("OKGO文件上传==onStart==" + request.toString());
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String testResponse = response.body().toString();
                    LogUtils.e("OKGO文件上传==onSuccess==" + testResponse);
                    // jsonToBean never returns null, so isSuccess can be called here without a
                    // check, even on an empty or malformed body.
                    HttpResult httpResult = jsonToBean(testResponse);
                    if (httpResult.isSuccess()) {
                        ToastUtils.showShort(httpResult.getMsg());
                        Intent intent = new Intent();
                        intent.setClass(FixSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                        // On success, both branches open UnderReviewActivity with menuType "0" and
                        // finish this screen, so Back does not return to the form.
                        intent.putExtra("menuType", "0");
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(httpResult.getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A transport or HTTP failure only shows a generic retry toast; the form stays
                    // filled in for another attempt.
                    ToastUtils.showShort("请求失败，请稍后在试");
                    LogUtils.e("OKGO文件上传==onError==" + response.toString());
                    if (response.body() != null) {
                        String json = response.body().toString();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LogUtils.e("OKGO文件上传==onFinish==");
                }
            });
        } else {
            // Same request as the branch above, plus the compressed image sent as the "file"
            // multipart part.
            PostRequest postRequest = OkGo.<String>post("https://www.news-portal.example/wmttgateway/s/WmttAppApi/api/SpecialZone/SpecialZoneSave").headers("token", SPUtils.getInstance().getString("token"))
                    .params("entity", s)
                    .params("file", file1);
            postRequest.isMultipart(true);
            postRequest.execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    LogUtils.e("OKGO文件上传==onStart==" + request.toString());
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String testResponse = response.body().toString();
                    LogUtils.e("OKGO文件上传==onSuccess==" + testResponse);
                    HttpResult httpResult = jsonToBean(testResponse);
                    if (httpResult.isSuccess()) {
                        ToastUtils.showShort(httpResult.getMsg());
                        Intent intent = new Intent();
                        intent.setClass(FixSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                        intent.putExtra("menuType", "0");
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(httpResult.getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.showShort("请求失败，请稍后在试");
                    LogUtils.e("OKGO文件上传==onError==" + response.toString());
                    if (response.body() != null) {
                        String json = response.body().toString();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    LogUtils.e("OKGO文件上传==onFinish==");
                }
            });
        }

    }

    /**
     * Turns a response body into an HttpResult and falls back to a new, empty HttpResult when
     * parsing fails.
     */
    public HttpResult jsonToBean(String jsonResult) {
        Gson gson = new Gson();
        HttpResult leader = null;
        try {
            leader = gson.fromJson(jsonResult, HttpResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // leader is null when Gson throws on malformed JSON, or returns null for empty input, such
        // as an empty body; both cases get a default instance.
        if (leader == null) {
            return new HttpResult();
        }
        return leader;
    }

}
