/*
 * Lets a user edit their special-zone profile and send it for review. The screen is filled from
 * the TeQuStatusBean in the intent, which supplies the current avatar, nickname and introduction.
 * Tapping the picture button goes through checkPermission, which either opens the image chooser at
 * once or first requests camera and storage permissions and opens it from
 * onRequestPermissionsResult. A picked image comes back through onActivityResult into selectList
 * and is previewed as a circle. Submitting checks the introduction and calls upLoadImg, which
 * sends a multipart POST, compressing the first pick if there is one. A successful reply, parsed
 * by jsonToBean, sets a shared flag in CommonDataKey, opens UnderReviewActivity and closes this
 * screen.
 */
package com.synotor.ftz.activity.tequhao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.CompressHelper;
import com.synotor.ftz.utils.LuckSiegePictureSelectorUtils;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.picselect.PictureSelectDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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

public class FixSpecialAreaCodeActivity extends BaseActivity implements View.OnClickListener {
    //权限请求码
    private static final int PERMISSION_REQUESTCODE = 106;
    private EditText etFeedbackInput;
    private ImageView tvFix;
    /**
     * Its text, filled from the bean in initView, is what upLoadImg sends as FTZNO_NAME.
     */
    private TextView tvFeedbackContacts;
    private TextView tvSubmitReview;
    /**
     * Holds the latest picker result. upLoadImg uses only its first item, and an empty list means
     * the request carries no file part.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Read once in initView from the intent extra and used only to fill the screen when it opens.
     */
    private TeQuStatusBean teQuStatusBean;
    private ImageView imPersionShow;
    /**
     * Overwritten in upLoadImg with the cut path of the first picked image just before that file
     * is compressed.
     */
    private String picUrl = "";
    private LinearLayout ll_tequhao_explain;
    private TextView tv_tequhao_explain;
    /**
     * Static handle to the live activity, used as the Glide context. It is set in onCreate and
     * cleared in onDestroy.
     */
    public static FixSpecialAreaCodeActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_special_area_code);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // Must be assigned before initView, because the Glide call there passes instance as its
        // context.
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The next instance's onCreate can run before this onDestroy, so instance is cleared only
        // while it still refers to this activity.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        // The caller must put a TeQuStatusBean under this key, since the nickname, introduction
        // and avatar below are all read from it.
        teQuStatusBean = (TeQuStatusBean) getIntent().getSerializableExtra("TeQuStatusBean");
        View viewById = findViewById(R.id.v_h);
        // Sizes the spacer view to the status bar height, so the content starts below the
        // translucent status bar set in onCreate.
        viewById.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText("我的特区号");
        imPersionShow = findViewById(R.id.im_persion_show);
        ll_tequhao_explain = findViewById(R.id.ll_tequhao_explain);
        tv_tequhao_explain = findViewById(R.id.tv_tequhao_explain);
        tvFix = findViewById(R.id.tv_fix);
        tvFeedbackContacts = findViewById(R.id.tv_feedback_contacts);
        etFeedbackInput = findViewById(R.id.et_feedback_input);
        tvSubmitReview = findViewById(R.id.tv_submit_review);
        tvSubmitReview.setOnClickListener(this);
        tvFix.setOnClickListener(this);
        // An exception thrown while starting the load is only logged. A load that fails later
        // falls back to the tequ_persion drawable, which is also cropped to a circle.
        try {
            Glide.with(instance).load(teQuStatusBean.getLOGO_IMG())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.tequ_persion).into(imPersionShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvFeedbackContacts.setText(teQuStatusBean.getFTZNO_NAME());
        etFeedbackInput.setText(teQuStatusBean.getFTZNO_DESCIPTION());


    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_fix://上传图片
                // Picking an image uploads nothing yet. The image is sent only when the review is
                // submitted.
                checkPermission();

                break;
            case R.id.tv_submit_review://提交审核
                // The checks run in order: an empty introduction is rejected first, then one whose
                // trimmed length is below 5. For example, "  abcd " trims to 4 characters and is
                // rejected, while "abcde" passes on to upLoadImg.
                if (ToolUtils.isNullOrEmpty(etFeedbackInput.getText().toString())) {
                    ToastUtils.showShort("特区号个人简介不能为空");
                    return;
                }
                if (etFeedbackInput.getText().toString().trim().length() < 5) {
                    ToastUtils.showShort("特区号个人简介在5-30个字符");
                    return;
                }
                upLoadImg();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        //选择图片回调
        if (requestCode == 188) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);

            // Only the first item's cut path is previewed. This is the same file that upLoadImg
            // later compresses and sends.
            if (selectList.size() != 0) {

                try {
                    Glide.with(instance).load(selectList.get(0).getCutPath())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .error(R.drawable.tequ_persion).into(imPersionShow);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * 做权限校验，相机以及存储
     */
    private void checkPermission() {
        List<String> permissions = getPermissions();
        // An empty list means everything is already granted, or the device is below API 23, so the
        // chooser opens at once. Otherwise the chooser can only open later, from
        // onRequestPermissionsResult.
        if (permissions.isEmpty()) {
            //有权限去拍照
            openImageChooserActivity();
        } else {
            //请求权限方法
            String[] requestPermissions = permissions.toArray(new String[permissions.size()]);
            // This request code is what lets onRequestPermissionsResult recognise the answer.
            ActivityCompat.requestPermissions(this, requestPermissions, PERMISSION_REQUESTCODE);
        }
    }

    /**
     * 打开图片选择对话框，里头包括拍照和相册功能
     */
    public void openImageChooserActivity() {

        // The earlier pick stays in selectList until a new one comes back, so backing out of
        // the picker keeps the previewed avatar for upLoadImg.

        PictureSelectDialog pictureSelectDialog = new PictureSelectDialog(this, R.style.ActionSheetDialogStyle);
        pictureSelectDialog.setOnItemClickListener(new PictureSelectDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Index 1 opens the camera and index 2 opens the gallery. Both start with an empty
                // selection, and the result comes back through onActivityResult into selectList.
                if (index == 1) {
                    LuckSiegePictureSelectorUtils.openCameraActivity(FixSpecialAreaCodeActivity.this, new ArrayList<LocalMedia>(), 1, 1);
                } else if (index == 2) {
                    LuckSiegePictureSelectorUtils.openImageChooserActivity(FixSpecialAreaCodeActivity.this, new ArrayList<LocalMedia>(), 1, 1);
                } else if (index == 0) {
                    // Index 0 only applies an exit animation and starts no picker.
                    overridePendingTransition(0, R.anim.activity_out);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_REQUESTCODE) {
            // granted becomes true if any single permission was granted, so the chooser can open
            // even when others were refused. For example, camera allowed with both storage
            // permissions denied gives two toasts and then the chooser.
            boolean granted = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                    granted = true; // 只打开一次选择框

                } else {
                    // All three branches show the same toast, so each denied permission gives one
                    // toast whether or not "don't ask again" was chosen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(permissions[i])) {//选择了“禁止”并且不再询问
                            ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                        } else {//选择禁止
                            ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                        }
                    } else {
                        ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                    }
                }
            }
            if (granted) {
                openImageChooserActivity();
            }
        }
    }

    /**
     * 查询还没有授予的权限
     */
    private List<String> getPermissions() {

        // Below API 23, permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }

        // Only ungranted permissions are added, in the order camera, read storage, write storage.
        // checkPermission passes them straight to requestPermissions.
        List<String> list = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //没有权限的话，添加
            list.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有权限的话，添加
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //没有权限的话，添加
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return list;
    }


    /**
     * 上传特区号资料（昵称、简介、头像），OKGO
     */
    public void upLoadImg() {

        Map<String, String> stringMap = new HashMap<>();

        // These three fields are serialized into one JSON string that is sent as the entity form
        // field. USER_ID is read from SPUtils under User_Id.
        Map<String, String> params = new HashMap<>(3);
        params.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        params.put("FTZNO_NAME", tvFeedbackContacts.getText().toString().trim());//特区号昵称
        params.put("FTZNO_DESCIPTION", etFeedbackInput.getText().toString().trim());//个人简介
        String json = JsonParseUtil.getInstance().toJson(params);//请求的json字符串
        LogUtils.e("OKGO文件上传==参数==" + json);

        stringMap.put("entity", json);

        File file =null;
        // Only the first selection is sent, after CompressHelper compresses it, and the sizes
        // before and after are logged. With no selection, file stays null and the request has no
        // file part.
        if (selectList.size() != 0) {
            picUrl = selectList.get(0).getCutPath();
            LogUtils.e("OKGO文件上传==图片压缩前==" + new File(picUrl).length());
            file = CompressHelper.getDefault(FixSpecialAreaCodeActivity.this).compressToFile(new File(picUrl));
            LogUtils.e("OKGO文件上传==图片压缩后==" + file.length());
        }

        LogUtils.e("OKGO文件上传==参数=file=" + file);

        // Both branches build the same multipart POST, with the same token header and entity
        // field, and handle the reply the same way. They differ only in whether a file part is
        // added.
        if (file == null) {
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://www.api.example/Gateway/V106/s/AppApi/api/SpecialZone/SpecialZoneSave")
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .params("entity", json)
                    .isMultipart(true);
            // OkGo calls onStart before sending, then onSuccess or onError, then onFinish.
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String responseData = response.body().toString();//这个就是返回来的结果
                    LogUtils.e("OKGO文件上传==onSuccess==" + responseData);

                    // jsonToBean never returns null, so isSuccess can be called without a check.
                    HttpResult jsonToBean = jsonToBean(responseData);
                    if (jsonToBean.isSuccess()) {
                        // Sets the shared flag, shows the server message, then opens
                        // UnderReviewActivity with menuType "0". finish() then removes this form
                        // from the back stack.
                        CommonDataKey.Tq_Name_Picture_fix = true;
                        ToastUtils.showShort(jsonToBean.getMsg());

                        Intent intent = new Intent();
                        intent.setClass(FixSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                        intent.putExtra("menuType", "0");
                        startActivity(intent);
                        finish();
                    } else {
                        // When the server reports failure, the screen stays open with the server's
                        // message, so the user can change the data and submit again.
                        ToastUtils.showShort(jsonToBean.getMsg());
                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                    // Network and HTTP errors get a generic toast, and the form stays open for
                    // another try.
                    ToastUtils.showShort("请求失败，请稍后在试");

                    LogUtils.e("OKGO文件上传==onError==" + response.toString());

                    if (response.body() != null) {
                        String responseData = response.body().toString();//这个就是返回来的结果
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

        }else {

            // Same endpoint, token header and entity field as the branch above, with the
            // compressed image added as the file part.
            PostRequest<String> stringPostRequest = OkGo.<String>post("https://www.api.example/Gateway/V106/s/AppApi/api/SpecialZone/SpecialZoneSave")
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .params("entity", json)//
                    .params("file", file)//
                    .isMultipart(true);
            stringPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String responseData = response.body().toString();//这个就是返回来的结果
                    LogUtils.e("OKGO文件上传==onSuccess==" + responseData);


                    HttpResult jsonToBean = jsonToBean(responseData);
                    if (jsonToBean.isSuccess()) {

                        // Same success path as the branch without a file: flag, toast, hand-off to
                        // UnderReviewActivity, finish.
                        CommonDataKey.Tq_Name_Picture_fix = true;
                        ToastUtils.showShort(jsonToBean.getMsg());

                        Intent intent = new Intent();
                        intent.setClass(FixSpecialAreaCodeActivity.this, UnderReviewActivity.class);
                        intent.putExtra("menuType", "0");
                        startActivity(intent);
                        finish();

                    } else {
                        ToastUtils.showShort(jsonToBean.getMsg());

                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                    ToastUtils.showShort("请求失败，请稍后在试");

                    LogUtils.e("OKGO文件上传==onError==" + response.toString());

                    if (response.body() != null) {

                        String responseData = response.body().toString();//这个就是返回来的结果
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
     * json转实体
     *
     * @param json
     * @return
     */
    public HttpResult jsonToBean(String json) {
        HttpResult httpResult = null;
        try {
            // Gson throws on malformed JSON. The exception is logged and httpResult stays null.
            httpResult = new Gson().fromJson(json, HttpResult.class);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returning a fresh HttpResult lets both upload callbacks call isSuccess and getMsg
        // without null checks. What those report then depends on HttpResult's default values.
        if (httpResult == null) {//解析失败时返回空结果
            return new HttpResult();
        }
        return httpResult;
    }
}
