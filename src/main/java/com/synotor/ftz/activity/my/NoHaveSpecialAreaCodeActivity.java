/*
 * Lets the user apply for a special zone number by entering a name and a short profile, optionally
 * picking a picture, and posting it all to a server as a multipart request. Clicks pass through a
 * double-click filter and then into a single switch that validates input, starts the upload or
 * asks for the camera permission. The picture picker is opened once the permission is granted, and
 * its result comes back through onActivityResult, which stores the choice in pictureBean for later
 * use by upLoadImg. A successful response opens UnderReviewActivity and closes this screen.
 */
package com.synotor.ftz.activity.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.synotor.ftz.aop.ClickFilterHook;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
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
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * The activity registers itself as the click listener for each clickable view, so every tap goes
 * through onClick and its filter.
 */
public class NoHaveSpecialAreaCodeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_tequhao_explain ;
    private TextView tv_tequhao_explain ;
    private ImageView imPersionShow;
    private TextView tvUpload;
    private EditText etFeedbackContacts;
    private EditText etFeedbackInput;
    private TextView tvSubmitReview;
    /**
     * Static handle to the live activity; onCreate sets it and onDestroy clears it, and the image
     * load in onActivityResult uses it as its Glide context.
     */
    public static NoHaveSpecialAreaCodeActivity instance = null;
    /**
     * Picture returned by the picker; stays null until one is chosen, and upLoadImg sends the
     * entity without a file part while it is null.
     */
    private PictureBean pictureBean;

    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult; the two must match
     * for the picker to open after a grant.
     */
    private static final int PERMISSION_REQUESTCODE = 106;
    /**
     * Static join point describing onClick, built once in the static initializer and reused on
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @Override
    @SingleClick
    public void onClick(View view) {
        // The click is wrapped in a join point and handed to the filtering advice instead of
        // running the switch directly.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, point, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * The real click handling, reached only through the advice below; a view id not listed in the
     * switch does nothing.
     */
    private static final void onClick_aroundBody0(NoHaveSpecialAreaCodeActivity activity, View view, JoinPoint point) {

        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.tv_submit_review:
                // Each check shows a toast and returns early, so the upload starts only when all
                // four pass, in this order.
                if (ToolUtils.isNullOrEmpty(activity.etFeedbackContacts.getText().toString())){
                    ToastUtils.showShort("请输入特区号名称") ;
                    return ;
                }
                // Only the lower bound is enforced here. For example, " a " trims to "a" (length
                // 1) and is rejected, and a name of only spaces trims to length 0 and is stopped
                // here at the latest.
                if (activity.etFeedbackContacts.getText().toString().trim().length() < 2){
                    ToastUtils.showShort("特区号名称需要2-8个字") ;
                    return ;
                }
                if (ToolUtils.isNullOrEmpty(activity.etFeedbackInput.getText().toString())){
                    ToastUtils.showShort("请编辑个人简介") ;
                    return ;
                }
                // The profile must be at least 5 characters after trimming; "abcd" (length 4) is
                // rejected.
                if (activity.etFeedbackInput.getText().toString().trim().length() < 5){
                    ToastUtils.showShort("个人简介需要5-30个字") ;
                    return ;
                }
                // The values are read again inside upLoadImg, so they must not change between
                // validation and this call.
                activity.upLoadImg();
                break ;
            case R.id.tv_upload:
                // Opens the picker at once if the camera permission is already held; otherwise it
                // first asks for the permission.
                activity.checkPermission();
                break;
        }
    }

    // 过滤快速重复点击
    private static final void onClick_aroundBody1$advice(NoHaveSpecialAreaCodeActivity activity, View view, JoinPoint point, ClickFilterHook hook, ProceedingJoinPoint joinPoint) {
        // Finds the first View among the call arguments, which for onClick is the clicked view.
        Object[] args = joinPoint.getArgs();
        int length = args.length;

        View clickedView = null;
        int i;
        Object arg;
        for(i = 0; i < length; ++i) {
            arg = args[i];
            if (arg instanceof View) {
                clickedView = (View)arg;
                break;
            }
        }

        // If no View argument is found, or onClick lacks the SingleClick annotation, the click is
        // dropped and the body never runs.
        if (clickedView != null) {
            Method method = ((MethodSignature)joinPoint.getSignature()).getMethod();
            // The annotation's value is passed to XClickUtil.isFastDoubleClick, and the switch
            // runs only when that call returns false for this view.
            if (method.isAnnotationPresent(SingleClick.class)) {
                if (!XClickUtil.isFastDoubleClick(clickedView, ((SingleClick)method.getAnnotation(SingleClick.class)).value())) {
                    onClick_aroundBody0(activity, view, joinPoint);
                    return;
                }
            }
        }
    }

    static {
        // Must run before any click so that ajc$tjp_0 is set when onClick builds its join point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NoHaveSpecialAreaCodeActivity.java", NoHaveSpecialAreaCodeActivity.class);
        // Describes onClick as a public method taking one View and returning void, which lets the
        // advice read its annotation through MethodSignature.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.synotor.ftz.activity.my.NoHaveSpecialAreaCodeActivity", "android.view.View", "v", "", "void"), 188);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_have_special_area_code);
        StatusBarUtil.setStatusBarTranslucent(this ,false ,"Black") ;// 设置状态栏透明
        // The instance must be set before any picker result arrives, because onActivityResult
        // loads the image with it as the Glide context.
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points to this activity, so a newer instance that has already
        // replaced it is not wiped when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        View statueV = findViewById(R.id.v_h);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView title = findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText("我的特区号");
        imPersionShow = findViewById(R.id.im_persion_show);
        ll_tequhao_explain = findViewById(R.id.ll_tequhao_explain) ;
        tv_tequhao_explain = findViewById(R.id.tv_tequhao_explain) ;
        tvUpload = findViewById(R.id.tv_upload);
        etFeedbackContacts = findViewById(R.id.et_feedback_contacts);
        etFeedbackInput = findViewById(R.id.et_feedback_input);
        tvSubmitReview = findViewById(R.id.tv_submit_review);
        // Sizes the placeholder view to the status bar height so content starts below the
        // translucent status bar.
        statueV.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this) ;// 状态栏高度
        iv_back.setOnClickListener(this);
        imPersionShow.setOnClickListener(this);
        tvSubmitReview.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21 is the request code passed to PictureSelector.create when the picker is opened, so
        // only picker results are handled here.
        if (requestCode == 21) {    //图片选择器回调
            if (data != null) {
                // The chosen picture is kept for upLoadImg, which reads the same isCut flag to
                // decide between path and uri.
                pictureBean = data.getParcelableExtra("picture_result");
                LogUtils.e("加载图片" + pictureBean.toString() + "===pictureBean.getPath()===" + pictureBean.getPath() + "===pictureBean.getUri()====" + pictureBean.getUri());

                try {
                    // Cropped pictures load from their file path and uncropped ones from their
                    // content uri, shown with a circle crop; load errors are only printed.
                    Glide.with(instance).load(pictureBean.isCut() ? (Object) pictureBean.getPath() : (Object) pictureBean.getUri()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imPersionShow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void checkPermission() {
        // An empty list means nothing is missing, either because the permission was granted or
        // because the device is below Android M.
        List<String> permissions = getPermissions();
        //if list is empty, all permissions are granted
        if (permissions.isEmpty()) {
            // Passing true to selectPicture is the same call made after a permission grant, so
            // both paths open the picker the same way.
            PictureSelector.create(NoHaveSpecialAreaCodeActivity.this, 21).selectPicture(true);
        } else {
            //不是所有权限都已授予
            ActivityCompat.requestPermissions(this,
                    permissions.toArray(new String[permissions.size()]), PERMISSION_REQUESTCODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, for example when the request is interrupted, is ignored and
        // the picker stays closed.
        if (requestCode == PERMISSION_REQUESTCODE && grantResults.length > 0) {
            boolean isAllPermissionGranted = true;
            // One denied entry is enough to stop; the picker opens only when every requested
            // permission was granted.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllPermissionGranted = false;
                    break;
                }
            }
            if (isAllPermissionGranted) {   // 权限全部授予，进行后续操作
                //此处跳转图片选择库
                PictureSelector.create(NoHaveSpecialAreaCodeActivity.this, 21).selectPicture(true);

            }
        }
    }

    /**
     * 返回尚未授予的权限
     */
    private List<String> getPermissions() {
        // Before Android M, permissions are granted at install time, so no runtime request is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }
        List<String> permissions = new ArrayList<>();
        // Only the camera permission is checked; any others the picker may use are not requested
        // here.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        return permissions;
    }

    /**
     * OKhttpUtils文件上传
     */
    public void upLoadImg() {
        Map<String, String> params = new HashMap<>();
        Map<String, String> FZparams = new HashMap<>(3);
        // The entity is one JSON string with the user id from preferences and the trimmed name and
        // profile, sent as a single form field named entity.
        FZparams.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        FZparams.put("FTZNO_NAME", etFeedbackContacts.getText().toString().trim());
        FZparams.put("FTZNO_DESCIPTION", etFeedbackInput.getText().toString().trim());
        String json = JsonParseUtil.getInstance().toJson(FZparams);
        File file = null;
        // With a picture, the path comes from the cropped file or is resolved from the uri, and
        // the file is compressed before upload; the log lines record its size before and after.
        if (pictureBean != null) {
            String path = "" ;
            if (pictureBean.isCut()) {
                path = pictureBean.getPath() ;
            } else {
                path = PickUtils.getPath(this, pictureBean.getUri()) ;
            }

            //文件压缩前
            LogUtils.e("OKGO文件上传==图片压缩前==" + new File(path).length());
            //文件压缩后
            file = CompressHelper.getDefault(this).compressToFile(new File(path));
            LogUtils.e("OKGO文件上传==图片压缩后==" + file.length());
        }
        LogUtils.e("OKGO文件上传==参数=file=" + file);
        // The two branches send the same request and handle the response the same way; the only
        // difference is that the second one adds the compressed file as a multipart part named
        // file.
        if (file == null) {
            OkGo.<String>post("https://gateway.example/wmttgateway/s/WmttAppApi/api/SpecialZone/SpecialZoneSave").
                    headers("token", SPUtils.getInstance().getString("token")).
                    params("entity", json, new boolean[0])
                    .isMultipart(true).
                    execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // jsonToBean never returns null, so a body that fails to parse still
                            // reaches the isSuccess check instead of throwing.
                            String result = response.body().toString();
                            LogUtils.e("OKGO文件上传==onSuccess==" + result);
                            HttpResult specialResult = jsonToBean(result);

                            //在这里对返回的数据进行处理
                            if (specialResult.isSuccess()) {
                                ToastUtils.showShort(specialResult.getMsg());
                                Intent intent = new Intent();
                                intent.setClass(NoHaveSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                                intent.putExtra("menuType", "0");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showShort(specialResult.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Network or HTTP failures only show a generic toast and log the
                            // response; the user stays on this screen and can submit again.
                            ToastUtils.showShort("请求失败，请稍后在试");
                            LogUtils.e("OKGO文件上传==onError==" + response.toString());
                            if (response.body() != null) {
                                String result = response.body().toString();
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
                            LogUtils.e("OKGO文件上传==onFinish==");
                        }
                    });
        } else {
            // Same request as above, with the compressed file added as the file part.
            OkGo.<String>post("https://gateway.example/wmttgateway/s/WmttAppApi/api/SpecialZone/SpecialZoneSave").
                    headers("token", SPUtils.getInstance().getString("token")).
                    isMultipart(true).
                    params("entity", json, new boolean[0])
                    .params("file", file)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body().toString();
                            LogUtils.e("OKGO文件上传==onSuccess==" + result);
                            HttpResult specialResult = jsonToBean(result);
                            //在这里对返回的数据进行处理
                            if (specialResult.isSuccess()) {
                                ToastUtils.showShort(specialResult.getMsg());
                                Intent intent = new Intent();
                                intent.setClass(NoHaveSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                                intent.putExtra("menuType", "0");
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showShort(specialResult.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.showShort("请求失败，请稍后在试");
                            LogUtils.e("OKGO文件上传==onError==" + response.toString());
                            if (response.body() != null) {
                                String result = response.body().toString();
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
                            LogUtils.e("OKGO文件上传==onFinish==");
                        }
                    });
        }
    }

    /**
     * Parses a response body into HttpResult using Gson.
     */
    public HttpResult jsonToBean(String data) {
        HttpResult specialResult = null;
        try {//防止json字符串转换失败,做try catch处理
            specialResult = new Gson().fromJson(data, HttpResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson returns null for empty input, and a parse error leaves the value null, so both
        // cases give a new default HttpResult; callers can rely on a non-null result.
        return specialResult == null ? new HttpResult() : specialResult;
    }


    /**
     * Upload path that runs in the background: UploadFile sends the entity, and the outcome is
     * kept in fields that onPostExecute reads back on the main thread.
     */
    public class FtzAsynTask1 extends AsyncTask<Void, Void, HttpResult> {
        HashMap pa = new HashMap() ;
        private String url ;
        private Context mContext;
        private String message;
        private boolean isSuccess;
        private HttpResult httpResult;

        /**
         * The url argument is passed as the fourth argument to UploadFile.defaultUploadMethod,
         * after the endpoint and the token.
         */
        public FtzAsynTask1(Context mContext, HashMap pa, String url) {
            this.mContext = mContext;
            this.pa = pa ;
            this.url = url ;
        }

        @Override
        protected HttpResult doInBackground(Void... voids) {
            // Reset first so that any exit without a parsed result counts as a failure.
            isSuccess = false;
            try {
                HashMap<String, String> params = new HashMap<>();
                Map<String, String> FZparams = new HashMap<>(3);
                FZparams.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
                FZparams.put("FTZNO_NAME", etFeedbackContacts.getText().toString().trim());
                FZparams.put("FTZNO_DESCIPTION", etFeedbackInput.getText().toString().trim());
                String json = JsonParseUtil.getInstance().toJson(FZparams);
                params.put("entity",json) ;
                LogUtils.e("图片上传参数====" + json) ;
                // Builds the same entity JSON as upLoadImg, wrapped in a map under the key entity,
                // and uploads it through UploadFile.
                httpResult = new UploadFile().defaultUploadMethod(mContext, "https://gateway.example/wmttgateway/s/WmttAppApi/api/SpecialZone/SpecialZoneSave", SPUtils.getInstance().getString("token"), url,params) ;
                // A null result and an exception both set the same server error message for
                // onPostExecute to show.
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
            return httpResult;
        }

        @Override
        protected void onPostExecute(HttpResult s) {

            // Uses the isSuccess field set in doInBackground rather than the returned result, so a
            // thrown exception also lands in the toast branch.
            if (isSuccess) {
                Intent intent = new Intent();
                intent.setClass(NoHaveSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                intent.putExtra("menuType", "0");
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showShort(message);
            }
        }
    }

}
