/*
 * Collects a name, a short bio and an optional cropped avatar for a first-time 特区号 application,
 * then posts them as one multipart form. The upload button runs checkPermission, which either
 * opens the picture dialog or requests the missing camera and storage permissions.
 * onRequestPermissionsResult opens the dialog once at least one of them was granted. The picker's
 * answer comes back through onActivityResult into selectList, and upLoadImg later reads and
 * compresses it from there. Submitting first validates both text fields, then upLoadImg sends the
 * form, parses the reply with jsonToBean and, on success, opens UnderReviewActivity with menuType
 * "0" and finishes itself.
 */
package com.synotor.ftz.activity.tequhao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.CompressHelper;
import com.synotor.ftz.utils.LuckSiegePictureSelectorUtils;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.picselect.PictureSelectDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第一次申办特区号
 *
 * **/
public class NoHaveSpecialAreaCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the last created instance, set in onCreate and cleared in onDestroy, so
     * UnderReviewActivity can finish this form when the user leaves the review page.
     */
    public static NoHaveSpecialAreaCodeActivity instance;
    private LinearLayout ll_tequhao_explain;
    private TextView tv_tequhao_explain,tvUpload,tvSubmitReview;
    private EditText etFeedbackContacts,etFeedbackInput;
    private ImageView imPersionShow;
    /**
     * Holds the picked avatar. Only the first entry is shown and uploaded. It keeps the last pick
     * until a new one comes back; an empty list means the form is submitted without a file.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set by upLoadImg to the cut path of the first pick just before compression. It keeps the
     * last submitted path between calls and is not read anywhere else here.
     */
    private String picUrl = "";
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; a permission reply
     * with any other request code is ignored by this screen.
     */
    private static final int PERMISSION_REQUESTCODE = 106;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_have_special_area_code);
        StatusBarUtil.setStatusBarTranslucent(this,false,"Black");
        // Published before initView so UnderReviewActivity can finish this form. Glide in
        // onActivityResult also loads through this static reference rather than through this.
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only while it still points at this object, so an older form being
        // destroyed does not unregister a newer one opened later from UnderReviewActivity.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        View v_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams v_h_layoutParams = v_h.getLayoutParams();
        // Sizes the spacer view to the status bar height so the page content starts below the
        // translucent status bar set in onCreate.
        v_h_layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.title);//标题
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的特区号");
        imPersionShow = (ImageView) findViewById(R.id.im_persion_show);
        ll_tequhao_explain = (LinearLayout) findViewById(R.id.ll_tequhao_explain);
        tv_tequhao_explain = (TextView) findViewById(R.id.tv_tequhao_explain);
        tvUpload = (TextView) findViewById(R.id.tv_upload);

        etFeedbackContacts = (EditText)findViewById(R.id.et_feedback_contacts);
        etFeedbackInput = (EditText)findViewById(R.id.et_feedback_input);
        tvSubmitReview = (TextView) findViewById(R.id.tv_submit_review);

        imPersionShow.setOnClickListener(this);
        tvSubmitReview.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_upload:
                checkPermission();
                break;
            case R.id.tv_submit_review:
                // Checks run in order and stop at the first failure with a toast. isNullOrEmpty
                // sees the raw text while the length check uses trimmed text, so a name of three
                // spaces passes the first check and fails the second with the 2-8 message, and "ab
                // " trims to 2 and passes.
                if(ToolUtils.isNullOrEmpty(etFeedbackContacts.getText().toString())){
                    ToastUtils.showShort("请输入特区号名称");
                    return;
                }
                if(etFeedbackContacts.getText().toString().trim().length()<2){
                    ToastUtils.showShort("特区号名称需要2-8个字");
                    return;
                }

                if(ToolUtils.isNullOrEmpty(etFeedbackInput.getText().toString())){
                    ToastUtils.showShort("请编辑个人简介");
                    return;
                }
                // Same pattern for the bio: "hi" trims to length 2, below 5, and is rejected. Only
                // when both fields pass does upLoadImg start the request.
                if(etFeedbackInput.getText().toString().trim().length()<5){
                    ToastUtils.showShort("个人简介需要5-30个字");
                    return;
                }
                upLoadImg();
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored. selectList then
        // keeps the earlier pick, which the preview still shows.
        if (resultCode == RESULT_OK) {
            // Only the picture selector's request code is handled; any other successful result is
            // passed to super and otherwise ignored.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getOriginalPath()); 如果同时开启裁剪和压缩，则取压缩路径为准因为是先裁剪后压缩
                    if (selectList.size() != 0) {  //有图片则显示为圆形头像
                        // Only the first item's cut path is previewed, which matches the file
                        // upLoadImg sends. A failed load shows the default avatar drawable, and a
                        // thrown exception is only printed, so the rest of the form is unaffected.
                        try {
                            //加载裁剪后的图片
                            Glide.with(instance).load(selectList.get(0).getCutPath()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.tequ_persion).into(imPersionShow);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    //打开拍照/相册选择框
    public void openImageChooserActivity() {
        // The earlier pick stays in selectList until a new one comes back, so a cancelled or
        // dismissed pick keeps the shown avatar for upLoadImg.
        //选择头像
        new PictureSelectDialog(NoHaveSpecialAreaCodeActivity.this,  R.style.ActionSheetDialogStyle).setOnItemClickListener(new PictureSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 1 opens the camera and 2 the gallery, each with a fresh empty
                // preselected list, so an earlier pick is never shown as preselected. Position 0
                // only plays the exit animation and launches nothing.
                if (position == 1) {
                    //拍照
                    LuckSiegePictureSelectorUtils.openCameraActivity(NoHaveSpecialAreaCodeActivity.this,new ArrayList<LocalMedia>(),1,1);
                } else if (position == 2) {
                    //相册
                    LuckSiegePictureSelectorUtils.openImageChooserActivity(NoHaveSpecialAreaCodeActivity.this,new ArrayList<LocalMedia>(),1,1);
                }else if (position == 0) {
                    //关闭
                    overridePendingTransition(0, R.anim.activity_out);
                }
            }
        });
    }

    /**
     * 检查相机和读写权限，已全部授予则打开选择框，否则申请权限
     */

    private void checkPermission() {
        // The list holds only permissions not yet granted, so an empty list means the dialog can
        // open at once.
        List<String> needPermissions = getPermissions();
        if (needPermissions.isEmpty()) {
            openImageChooserActivity();
        } else {
            // When something is missing the dialog is not opened here; it opens from
            // onRequestPermissionsResult after the user answers.
            ActivityCompat.requestPermissions(
                    this,
                    needPermissions.toArray(new String[needPermissions.size()]),
                    PERMISSION_REQUESTCODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUESTCODE) {
            // granted turns true if any permission in the reply was granted, so the dialog opens
            // once after the loop even if others were denied. Each denied permission shows a
            // toast, so three denials give three toasts.
            boolean granted = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted = true; // 只打开一次选择框
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                    } else {
                        ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                    }
                } else {
                    ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                }
            }
            if (granted) {
                openImageChooserActivity();
            }
        }
    }

    private List<String> getPermissions() {
        // Below API 23 permissions are granted at install, so returning an empty list sends
        // checkPermission straight to the dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }
        // Camera, read storage and write storage are each added only if not yet granted. Example:
        // with the camera already granted, the list holds just the two storage permissions and
        // only those are requested.
        List<String> needPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return needPermissions;
    }

    //特区号信息及个人简介上传反馈服务器及上传个人头像
    public void upLoadImg(){
        // Endpoint shared by both request branches below.
        String SpecialZoneSave = "https://gateway.example/WmttGateway/V106/s/WmttAppApi/api/SpecialZone/SpecialZoneSave";
        Map<String, String> params = new HashMap<>();
        // The three values are serialised into one JSON string and sent as the single form field
        // entity. The user id comes from stored preferences under User_Id.
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        map.put("FTZNO_NAME", etFeedbackContacts.getText().toString().trim());
        map.put("FTZNO_DESCIPTION", etFeedbackInput.getText().toString().trim());
        String dataString = JsonParseUtil.getInstance().toJson(map);

        // Stays null when nothing was picked, which selects the text-only request branch below.
        File upLoadFile =null;
        if(selectList.size()!=0){
            // The first pick's cut path is the source. CompressHelper returns the compressed file
            // that is sent, and the two logs record the size before and after compression.
            picUrl = selectList.get(0).getCutPath();
            LogUtils.e("OKGO文件上传==图片压缩前=="+new File(picUrl).length());
            //图片指定压缩
            upLoadFile=CompressHelper.getDefault(this).compressToFile(new File(picUrl));
            LogUtils.e("OKGO文件上传==图片压缩后=="+upLoadFile.length());
        }
        LogUtils.e("OKGO文件上传==参数=file="+upLoadFile);

        // Both branches send the same token header and entity field as multipart. They differ only
        // in the file part, and their callbacks behave the same way.
        if(upLoadFile ==null){
            OkGo.<String>post(SpecialZoneSave)
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .params("entity", dataString)
                    .isMultipart(true)  //使用表单上传
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // jsonToBean never returns null, so isSuccess can be called even on a
                            // malformed reply, which just yields a default HttpResult.
                            String responseString = response.body().toString();
                            LogUtils.e("OKGO文件上传==onSuccess=="+responseString);
                            HttpResult result = jsonToBean(responseString);
                            if (result.isSuccess() ) {
                                // Raising this shared flag makes the 特区号 info list reload its
                                // data. The review page then opens with menuType "0", which
                                // UnderReviewActivity shows as under review, and this form
                                // finishes.
                                CommonDataKey.Tq_Name_Picture_fix=true;//重新申请特区号后 我的特区信息列表刷新初始特区号数据
                                ToastUtils.showShort(result.getMsg());
                                Intent intent = new Intent();
                                intent.setClass(NoHaveSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                                intent.putExtra("menuType", "0");
                                startActivity(intent);
                                finish();
                            }else {
                                // On failure the form stays open with its inputs and picked image,
                                // so the user can submit again.
                                ToastUtils.showShort(result.getMsg());
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            //这里回调的参数 response 是一个error，可以通过 response.getException() 获得
                            ToastUtils.showShort("请求失败，请稍后在试");
                            LogUtils.e("OKGO文件上传==onError=="+response.toString());
                            if (response.body() != null){
                                String bodyString = response.body().toString();
                            }
                        }

                        /**
                         * 主线程 请求网络之前会回调开始方法.
                         */
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            LogUtils.e("OKGO文件上传==onStart=="+request.toString());

                        }

                        /**
                         * 会在所有网络请求动作结束后回调（包括网络请求成功和失败）.
                         */
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            LogUtils.e("OKGO文件上传==onFinish==");
                        }
                    });
        }else{
            // Same request as the text-only branch, plus the compressed image under the form key
            // file.
            OkGo.<String>post(SpecialZoneSave)
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .isMultipart(true)  //使用表单上传
                    .params("entity", dataString)
                    .params("file", upLoadFile)  // 这种方式为一个key，对应一个文件
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            /**
                             * 文件上传 结果回调
                             */
                            String responseString = response.body().toString();
                            LogUtils.e("OKGO文件上传==onSuccess=="+responseString);
                            HttpResult result = jsonToBean(responseString);
                            // Success and failure handling mirror the text-only branch: flag,
                            // toast, review page and finish, or just the toast.
                            if (result.isSuccess() ) {
                                CommonDataKey.Tq_Name_Picture_fix=true;//重新申请特区号后 我的特区信息列表刷新初始特区号数据
                               ToastUtils.showShort(result.getMsg());
                                Intent intent = new Intent();
                                intent.setClass(NoHaveSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                                intent.putExtra("menuType", "0");
                                startActivity(intent);
                                finish();
                            }else {
                               ToastUtils.showShort(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            //这里回调的参数 response 是一个error，可以通过 response.getException() 获得
                            ToastUtils.showShort("请求失败，请稍后在试");
                            LogUtils.e("OKGO文件上传==onError=="+response.toString());
                            if (response.body() != null){
                                String bodyString = response.body().toString();
                            }
                        }

                        /**
                         * 主线程 请求网络之前会回调开始方法.
                         */
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            LogUtils.e("OKGO文件上传==onStart=="+request.toString());

                        }

                        /**
                         * 会在所有网络请求动作结束后回调（包括网络请求成功和失败）.
                         */
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            LogUtils.e("OKGO文件上传==onFinish==");
                        }
                    });
        }


    }
    /**
     * Parses the reply with a new Gson. A parse exception is printed, and both that case and a
     * null result, as Gson gives for empty input, are replaced by a default HttpResult, so callers
     * always get an object.
     */
    public HttpResult jsonToBean(String json) {
        Gson gson = new Gson();
        HttpResult result =null;
        try {
            result = gson.fromJson(json, HttpResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new HttpResult();
        }
        return result;
    }

}
