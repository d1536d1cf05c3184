/*
 * Shows and edits the signed-in user's avatar and nickname. On every resume it posts the stored
 * User_Id to the employee search endpoint, parses the reply into persionMsgBean and lets setData
 * fill the views, falling back to the nickName, user_name and imagUrl values cached in SPUtils.
 * Tapping the avatar opens a bottom popup whose buttons route back through onClick, either to the
 * album picker (request code 21) or to a second popup of bundled default pictures. Both paths end
 * in setUserImg, which uploads a multipart file and then calls getData again so the labels and
 * permissions match the server. The nickname row opens FixNickNameActivity with the last fetched
 * bean.
 */
package com.synotor.ftz.activity.my;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.base.BaseActivity;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.my.ItemDefaultImageBean;
import com.synotor.ftz.adapter.my.MydefaultImageAdapter;
import com.synotor.ftz.adapter.my.MydefaultImageBean;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.PersionMsgBean;
import com.synotor.ftz.utils.CompressHelper;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ImageUtil;
import com.synotor.ftz.utils.PickUtils;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.MyPopupWindow;
import com.synotor.ftz.view.picselect.PictureBean;
import com.synotor.ftz.view.picselect.PictureSelectActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FixPersionMsgActivity extends BaseActivity implements View.OnClickListener {
    private String LOGIN_NO = "";
    private TextView tvEdittextMyBirthday;
    private TextView tvEdittextMyWork;
    private TextView tvEdittextMyGender;
    /**
     * Holds the default picture that showChoosedefaultPic writes to a file before passing it to
     * setUserImg; setUserImg declares a local of the same name, so the album path never writes
     * this field.
     */
    private File newfile;
    private TextView tvEdittextMyAddress;
    /**
     * The one progress dialog, created in initView and shared by the fetch and upload callbacks,
     * each of which dismisses it only if it is showing.
     */
    private ProgressDialog pd;
    private TextView tvPersionShow;
    private TextView tvPhoneNumber;
    private TextView tvChoosePersionPic;
    /**
     * Resource id and name of the default picture last found marked as chosen; they keep their
     * earlier values (0 and null at first) when a scan finds no chosen item.
     */
    private int chooseDrable;
    private String chooseName;
    /**
     * The last profile parsed from a successful search reply. It is null until then, and setData,
     * onClick and showOperaDialog each treat null as the unrestricted case with editing allowed.
     */
    private PersionMsgBean persionMsgBean = null;
    private TextView tvStatus;
    /**
     * Written by setData, from the fetched profile and from the nickname status code.
     */
    boolean isCanFixImg=true;
    boolean isCanFixName=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_my_persion_msg);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        // Views and the dialog are set up once here; the fetch is left to onResume so it also runs
        // each time the screen comes back to the front.
        initView();
    }

    private void initView() {
        View v_h = findViewById(R.id.v_h);
        // Sizes the spacer view to the status bar height, so the header sits below the translucent
        // status bar requested in onCreate.
        ViewGroup.LayoutParams layoutParams = v_h.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.edittext_data));
        RelativeLayout ll_head_title = findViewById(R.id.ll_head_title);
        ll_head_title.setBackgroundColor(getResources().getColor(R.color.white));
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        imPersionShow = findViewById(R.id.im_persion_show);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvPersionShow = findViewById(R.id.tv_persion_show);
        tvChoosePersionPic = findViewById(R.id.tv_choose_persion_pic);
        tvStatus = findViewById(R.id.tv_status);
        imPersionShow.setOnClickListener(this);
        findViewById(R.id.rl_phone_number).setOnClickListener(this);
        findViewById(R.id.tv_choose_persion_pic).setOnClickListener(this);
        tvEdittextMyBirthday = (TextView) findViewById(R.id.tv_edittext_my_birthday);
        tvEdittextMyWork = (TextView) findViewById(R.id.tv_edittext_my_work);
        tvEdittextMyGender = (TextView) findViewById(R.id.tv_edittext_my_gender);
        tvEdittextMyAddress = (TextView) findViewById(R.id.tv_edittext_my_address);
        // pd starts as null and initView runs only from onCreate, so the else branch builds the
        // dialog. It cannot be cancelled by Back or by an outside touch, so the user waits until a
        // getData callback dismisses it.
        if (pd != null) {
            pd.show();
        } else {
            pd = new ProgressDialog(FixPersionMsgActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            pd.setMessage("正在查询，请稍候......");
            pd.setCancelable(false);// 设置是否可以通过点击Back键取消
            pd.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条

            pd.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen resumes, for example after FixNickNameActivity closes, so
        // a change made there is shown here.
        getData();
    }

    /**
     * 获取用户信息
     */
    private void getData() {

        // The request body has one "entity" parameter whose value is itself a JSON string; with
        // User_Id 42 in SPUtils it is {"USER_ID":"42"}.
        HashMap<String, Object> map = new HashMap<>(2);
        Map<String, String> requestParameterBean = new HashMap<>(1);
        requestParameterBean.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        map.put("entity", JsonParseUtil.getInstance().toJson(requestParameterBean));
        LogUtils.e("获取查询头像与昵称传参==" + JsonParseUtil.getInstance().toJson(map));


        FtzAsynTask ftzAsynTask = new FtzAsynTask(map, "https://api.example/gateway/s/AppApi/api/VipEmployee/VipEmployeeSearch");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // Both callbacks dismiss the dialog before they touch the views, so it never
                // outlives the reply.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss(); //取消等待框
                }
                LogUtils.e("获取数据==" + result.toString());
                // Only a successful reply with a non-null result replaces persionMsgBean and
                // redraws. Any other reply leaves the views as the previous setData drew them.
                if (result.isSuccess()) {
                    if (result.getResult() != null) {
                        LogUtils.e("onUiSuccess  body=" + result.toString());
                        persionMsgBean = new Gson().fromJson(result.getResult(), new TypeToken<PersionMsgBean>() {
                        }.getType());
                        setData(persionMsgBean);
                    }
                }
            }

            @Override
            public void failure(String msg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss(); //取消等待框
                }
                ToastUtil.getInstance().showToast(msg);
                // On failure the last good bean is drawn again. Before any success it is null, so
                // setData falls back to the values cached in SPUtils.
                setData(persionMsgBean);
            }
        });
        ftzAsynTask.execute();
    }

    /**
     * Round avatar view. It is also a click target that opens the picture popup.
     */
    private ImageView imPersionShow;

    /**
     * Fills the nickname row, the avatar, the hint text under the avatar and the nickname status
     * label. Values from the server are used when present. When the bean or one of its fields is
     * empty, the cached nickName, or else user_name passed through StringUtil.changPhoneNumber,
     * and the cached imagUrl are used instead.
     */
    private void setData(PersionMsgBean msg) {
        // A reply that comes after the screen was destroyed has no views to fill.
        if (isDestroyed()) {
            return;
        }
        // With no bean only cached values are shown: the bundled default picture when imagUrl is
        // empty, the normal hint text, and both status labels hidden.
        if (msg == null) {
            if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("nickName"))) {
                String phoneNumber = SPUtils.getInstance().getString("user_name");
                tvPhoneNumber.setText(StringUtil.changPhoneNumber(phoneNumber));
            } else {
                tvPhoneNumber.setText(SPUtils.getInstance().getString("nickName"));
            }
            Glide.with(this).load(ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("imagUrl")) ? R.drawable.my_persion : SPUtils.getInstance().getString("imagUrl"))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.my_persion).into(imPersionShow);
            tvChoosePersionPic.setText(getResources().getString(R.string.fix_nickname_normal));
            isCanFixImg = true;
            tvStatus.setVisibility(View.GONE);
            tvPersionShow.setVisibility(View.GONE);
        } else {
            if (ToolUtils.isNullOrEmpty(msg.getNICK_NAME())) {
                if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("nickName"))) {
                    String phoneNumber = SPUtils.getInstance().getString("user_name");
                    tvPhoneNumber.setText(StringUtil.changPhoneNumber(phoneNumber));
                } else {
                    tvPhoneNumber.setText(SPUtils.getInstance().getString("nickName"));
                }
            } else {
                tvPhoneNumber.setText(msg.getNICK_NAME());
                // The nickname is written to SPUtils only for status codes 1, 3 and 5. A name with
                // any other code is shown but not cached, so a later fallback still shows the name
                // cached earlier.
                if ("1".equals(msg.getNICK_NAME_STATUS_CODE()) || "3".equals(msg.getNICK_NAME_STATUS_CODE()) || "5".equals(msg.getNICK_NAME_STATUS_CODE())) {
                    SPUtils.getInstance().put("nickName", msg.getNICK_NAME());
                }
            }
            if (ToolUtils.isNullOrEmpty(msg.getHEAD_IMG())) {
                if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("imagUrl"))) {
                    Glide.with(this).load(R.drawable.my_persion)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.my_persion).into(imPersionShow);
                } else {
                    Glide.with(this).load(SPUtils.getInstance().getString("imagUrl"))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.my_persion).into(imPersionShow);
                }
                tvPersionShow.setVisibility(View.GONE);
            } else {
                // Codes 0 and 2 show tvPersionShow and leave imagUrl alone. Codes 1, 3 and 5 hide
                // it and cache the URL. Any other code hides it without caching. In every case the
                // server image is loaded, with the default picture on error. Example: HEAD_IMG
                // "a.png" with code "2" gives a visible label, an unchanged imagUrl and a.png in
                // the view.
                if ("0".equals(msg.getHEAD_IMG_STATUS_CODE()) || "2".equals(msg.getHEAD_IMG_STATUS_CODE())) {
                    tvPersionShow.setVisibility(View.VISIBLE);
                } else {
                    tvPersionShow.setVisibility(View.GONE);
                    if ("1".equals(msg.getHEAD_IMG_STATUS_CODE()) || "3".equals(msg.getHEAD_IMG_STATUS_CODE()) || "5".equals(msg.getHEAD_IMG_STATUS_CODE())) {
                        SPUtils.getInstance().put("imagUrl", msg.getHEAD_IMG());
                    }
                }
                Glide.with(this).load(msg.getHEAD_IMG())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.my_persion).into(imPersionShow);
            }
            tvChoosePersionPic.setText(msg.getExamineImgStatus());
            // The bean's nickname flag is only a starting value. Every branch of the chain below
            // assigns isCanFixName again, so code 2 ends false and every other code ends true.
            isCanFixImg=msg.isCanFixImg();
            isCanFixName=msg.isExamineNickName();
            if ("2".equals(msg.getNICK_NAME_STATUS_CODE())) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(msg.getNICK_NAME_STATUS());
                // Code 2 draws the status text in blue and the final branch in grey. Codes 0, 1, 3
                // and 5 keep whatever color the label had last.
                tvStatus.setTextColor(Color.parseColor("#127CF9"));
                isCanFixName=false;
            } else if ("0".equals(msg.getNICK_NAME_STATUS_CODE())) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(msg.getNICK_NAME_STATUS());
                isCanFixName=true;
            } else if ("1".equals(msg.getNICK_NAME_STATUS_CODE()) || "3".equals(msg.getNICK_NAME_STATUS_CODE()) || "5".equals(msg.getNICK_NAME_STATUS_CODE())) {//界面不显示状态
                tvStatus.setVisibility(View.GONE);
                tvStatus.setText(msg.getNICK_NAME_STATUS());
                isCanFixName=true;
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(msg.getNICK_NAME_STATUS());
                tvStatus.setTextColor(Color.parseColor("#8D9299"));
                isCanFixName=true;
            }
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // One handler serves the back arrow, the avatar, the hint text, the nickname row and the
        // buttons of both popups, because each popup registers this activity as its listener.
        switch (view.getId()) {
            case R.id.btn_camera_form_default:
                // The open popup must be dismissed first, because showChoosedefaultPic returns at
                // once while mPopupWindow is still showing.
                closePopwindow();
                showChoosedefaultPic();
                break;
            case R.id.btn_camera_form_album:
                closePopwindow();
                // Opens the picker with cropping on and all crop and ratio sizes set to 0. Its
                // result comes back to onActivityResult under request code 21.
                Intent mIntent = new Intent(this, PictureSelectActivity.class);
                mIntent.putExtra("enable_crop", true);
                mIntent.putExtra("crop_width", 0);
                mIntent.putExtra("crop_Height", 0);
                mIntent.putExtra("ratio_Width", 0);
                mIntent.putExtra("ratio_Height", 0);
                mIntent.putExtra("XCXQ", 0);
                startActivityForResult(mIntent, 21);

                break;
            case R.id.btn_cancel:
            case R.id.iv_close:
            case R.id.tv_cancel:
                closePopwindow();
                break;
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.im_persion_show:
            case R.id.tv_choose_persion_pic:
                showOperaDialog();
                break;
            case R.id.rl_phone_number:
                // With a fetched bean, its isExamineNickName decides. When it is false, a toast
                // shows the current status label text between two string resources and the editor
                // stays closed. With no bean the editor opens and the extra is null.
                if (persionMsgBean!=null){
                    if (persionMsgBean.isExamineNickName()){
                        Intent intent10 = new Intent(FixPersionMsgActivity.this, FixNickNameActivity.class);
                        intent10.putExtra("PersionMsgBean",persionMsgBean);
                        startActivity(intent10);
                    }else {
                        ToastUtils.showShort(getResources().getString(R.string.fix_name_wait_head)+tvStatus.getText().toString()+getResources().getString(R.string.fix_name_wait_over));
                        return;
                    }
                }else {
                    Intent intent = new Intent(FixPersionMsgActivity.this, FixNickNameActivity.class);
                    intent.putExtra("PersionMsgBean",persionMsgBean);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Uri of the last album pick. It is passed on as chooseUrl, so a successful upload can show
     * that picture.
     */
    private Uri results;

    /**
     * Only a result with request code 21 and a picture in its Intent triggers an upload. Type "0"
     * marks it as an album image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            if (pictureBean != null) {
                LogUtils.e("加载图片" + pictureBean.toString()+"===pictureBean.getPath()==="+pictureBean.getPath()+"===pictureBean.getUri()===="+pictureBean.getUri());
                results = pictureBean.getUri();

                setUserImg(results, "0",null);
            }

        }
    }

    /**
     * 上传图片
     *
     * @param chooseUrl 选择的图片地址
     */
    private void setUserImg(Uri chooseUrl, String heard_type,File file) {
        // Type "0" ignores the file argument and builds the upload from the Uri: PickUtils
        // resolves the path and CompressHelper shrinks that file first. Type "1" uploads the given
        // file unchanged with a null Uri.
        File newfile=file;
        if ("0".equals(heard_type)) {
            String keyPath = PickUtils.getPath(FixPersionMsgActivity.this, chooseUrl);
            LogUtils.e("OKGO文件上传==获取的图片路径转化为的String格式==========path==========" + keyPath + "============new File(path)================" + new File(keyPath));
            LogUtils.e("OKGO文件上传==图片压缩前==" + new File(keyPath).length());
            newfile = CompressHelper.getDefault(this).compressToFile(new File(keyPath));
            LogUtils.e("OKGO文件上传==图片压缩后==" + newfile.length());

        }
        HashMap<String,Object> map = new HashMap<>();
        // The entity JSON carries USER_ID and HEAD_IMG_TYPE, for example
        // {"USER_ID":"42","HEAD_IMG_TYPE":"1"} for a default picture. It is sent as a form field
        // beside the file part, with the token from SPUtils as a header.
        Map<String, String> requestParameterBean = new HashMap<>(3);
        requestParameterBean.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        requestParameterBean.put("HEAD_IMG_TYPE", heard_type);
        String entity = JsonParseUtil.getInstance().toJson(requestParameterBean);
        LogUtils.e("OKGO文件上传==参数==" + entity);
        map.put("entity", entity);
        // newfile is reassigned above, so it is not effectively final and the anonymous callback
        // cannot capture it; this copy never changes, so onSuccess can use it.
        File fileDefault = newfile;
        OkGo.<String>post("https://api.example/gateway/s/AppApi/api/VipEmployee/AddEmployeeHeadImg")//
                .headers("token", SPUtils.getInstance().getString("token"))
                .params("entity", entity)
                .params("file", newfile)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // After the screen was destroyed there is no view to show the picture in.
                        if (isDestroyed()) {
                            return;
                        }
                        String responses = response.body().toString();
                        LogUtils.e("OKGO文件上传==onSuccess==" + responses);
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss(); //取消等待框
                        }
                        HttpResult httpResult = jsonToBean(responses);
                        // On success an album upload (type "0") shows the picked Uri, shows
                        // tvPersionShow and sets the waiting hint, but does not touch imagUrl. A
                        // default picture hides tvPersionShow and caches the local file's Uri
                        // string as imagUrl, which the fallback in setData later loads.
                        if (httpResult.isSuccess()) {
                            ToastUtils.showShort(httpResult.getMsg());
                            Glide.with(FixPersionMsgActivity.this).load(chooseUrl)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imPersionShow);
                            if ("0".equals(heard_type)){
                                tvPersionShow.setVisibility(View.VISIBLE);
                                tvChoosePersionPic.setText(getResources().getString(R.string.persion_pic_wait));
                            }else {
                                tvPersionShow.setVisibility(View.GONE);
                                SPUtils.getInstance().put("imagUrl", Uri.fromFile(fileDefault).toString());
                            }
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
                            response.body().toString();
                        }
                        // After a failed upload the avatar label is hidden and the failure hint is
                        // shown. onFinish still runs afterwards and refetches.
                        tvPersionShow.setVisibility(View.GONE);
                        tvChoosePersionPic.setText(getResources().getString(R.string.fix_nickname_pic_fail));
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        LogUtils.e("OKGO文件上传==onStart==" + request.toString());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after onSuccess or onError, so each upload triggers exactly
                        // one refetch. When that refetch returns a profile, setData replaces the
                        // temporary hint text with the server's own status.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss(); //取消等待框
                        }
                        getData();
                        LogUtils.e("OKGO文件上传==onFinish==");
                    }

                });

    }


    /**
     * 将json转换成bean类
     * @param str json串
     * @return 解析结果，解析失败时返回空的HttpResult
     */
    public  HttpResult jsonToBean(String str) {
        Gson gson = new Gson();
        HttpResult bean = null;
        try {
            // Gson returns null instead of throwing for empty input, so the null check below also
            // covers "": that input yields a new HttpResult, just as malformed JSON does.
            bean = gson.fromJson(str, HttpResult.class);//   这个str就是json串
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return new HttpResult();
        }
        return bean;
    }


    /**
     * The one popup on screen. Both show methods refuse to open another while it is showing, and
     * closePopwindow clears it so the next one can be built.
     */
    private MyPopupWindow mPopupWindow;

    public void closePopwindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            // Clearing the reference lets the next show call build a new window. A popup that
            // exists but is not showing is left as it is.
            mPopupWindow = null;
        }
    }

    /**
     * 显示默认头像和相册操作的弹出窗口
     */
    private void showOperaDialog() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.dialog_fix_persion_msg, null);
        TextView tvExplain = view.findViewById(R.id.tv_fix_nickname_explain);
        Button tvDefault = view.findViewById(R.id.btn_camera_form_default);
        Button btnFormAlbum = view.findViewById(R.id.btn_camera_form_album);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        // With a bean, both branches put getExamineImgStatus in the explanation line, and
        // head-image code 2 disables both choices whatever isExamineImg says. Only the no-bean
        // case uses the default string resource.
        if (persionMsgBean!=null){
            if ("2".equals(persionMsgBean.getHEAD_IMG_STATUS_CODE())) {//审核的时候不能选择
                tvExplain.setText(persionMsgBean.getExamineImgStatus());
                tvDefault.setTextColor(Color.parseColor("#8D9299"));
                btnFormAlbum.setTextColor(Color.parseColor("#8D9299"));
                tvDefault.setEnabled(false);
                btnFormAlbum.setEnabled(false);
            }else {
                if (persionMsgBean.isExamineImg()){//允许修改头像的时候可以点击
                    tvDefault.setTextColor(Color.parseColor("#2F343A"));
                    btnFormAlbum.setTextColor(Color.parseColor("#2F343A"));
                    tvDefault.setEnabled(true);
                    btnFormAlbum.setEnabled(true);
                }else {//不允许修改头像的时候不能选择
                    tvDefault.setTextColor(Color.parseColor("#8D9299"));
                    btnFormAlbum.setTextColor(Color.parseColor("#8D9299"));
                    tvDefault.setEnabled(false);
                    btnFormAlbum.setEnabled(false);
                }
                tvExplain.setText(persionMsgBean.getExamineImgStatus());
            }
        }else {//正常的时候可以选择
            tvExplain.setText(getResources().getString(R.string.fix_nickname_pic));
            tvDefault.setTextColor(Color.parseColor("#2F343A"));
            btnFormAlbum.setTextColor(Color.parseColor("#2F343A"));
            tvDefault.setEnabled(true);
            btnFormAlbum.setEnabled(true);
        }
        // The popup is as wide as the screen and as tall as its content, pinned to the bottom.
        // Behind it a dark layer of #a0000000 (black at alpha 160 of 255) covers the whole screen.
        mPopupWindow = new MyPopupWindow(view,
                ScreenUtils.getScreenWidth(this),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopupWindow.setDarkStyle(-1);
        mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopupWindow.resetDarkPosition();
        mPopupWindow.darkFillScreen();
        //显示PopupWindow
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The listeners are set after the popup is shown. Each one routes to onClick, which closes
        // this popup before it acts.
        tvDefault.setOnClickListener(this);
        btnFormAlbum.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * 显示选择默认头像的弹出窗口
     */
    private void showChoosedefaultPic() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.choose_default_pic_pow, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        RecyclerView defualRecycle = (RecyclerView) view.findViewById(R.id.defual_recycle);
        // 数据
        List<MydefaultImageBean> mydatas = jsonToList();
        MydefaultImageAdapter recyclerAdapter = new MydefaultImageAdapter(mydatas, ContextUtil.get());
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(ContextUtil.get());
        // 设置布局管理器
        defualRecycle.setLayoutManager(layoutManager);
        // 设置Adapter
        defualRecycle.setAdapter(recyclerAdapter);

        mPopupWindow = new MyPopupWindow(view,
                ScreenUtils.getScreenWidth(this),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        mPopupWindow.setDarkStyle(-1);
        mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopupWindow.resetDarkPosition();
        mPopupWindow.darkFillScreen();
        //显示PopupWindow
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopwindow();
                // pd is reused as the upload wait dialog. setUserImg's onSuccess and onFinish
                // dismiss it.
                pd.show();
                // Every item of every group is scanned. If several are marked chosen, the last one
                // in group order and then item order wins. If none is, the previous chooseDrable
                // and chooseName are used again.
                for (int i = 0; i < mydatas.size(); i++) {
                    for (int i1 = 0; i1 < mydatas.get(i).getmImagelist().size(); i1++) {
                        if (mydatas.get(i).getmImagelist().get(i1).isChoose()) {
                            chooseDrable = mydatas.get(i).getmImagelist().get(i1).getRedId();
                            chooseName = mydatas.get(i).getmImagelist().get(i1).getImageName();

                        }
                    }
                }
        // ImageUtil turns the chosen drawable and its name into a file, which is uploaded as type
        // "1" with no Uri.
        newfile = ImageUtil.drawableToFile(FixPersionMsgActivity.this, chooseName, chooseDrable);
        LogUtils.e("OKGO文件上传============file=========="+newfile);
                setUserImg(null, "1",newfile);

            }
        });
    }

    /**
     * Builds the fixed catalogue of default pictures: three titled groups of ten drawables each,
     * every one paired with its resource name as a string, in the list order the adapter receives.
     */
    private List<MydefaultImageBean> jsonToList() {
        List<MydefaultImageBean> mList = new ArrayList<>();
        MydefaultImageBean mydefaultImageBean01 = new MydefaultImageBean();
        mydefaultImageBean01.setTitle("动物");

        List<ItemDefaultImageBean> imagelistAn = new ArrayList<>();
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_1, "animal_1"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_2, "animal_2"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_3, "animal_3"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_4, "animal_4"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_5, "animal_5"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_6, "animal_6"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_7, "animal_7"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_8, "animal_8"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_9, "animal_9"));
        imagelistAn.add(new ItemDefaultImageBean(R.drawable.animal_10, "animal_10"));
        mydefaultImageBean01.setmImagelist(imagelistAn);
        mList.add(mydefaultImageBean01);
        MydefaultImageBean mydefaultImageBean02 = new MydefaultImageBean();
        mydefaultImageBean02.setTitle("人物");
        List<ItemDefaultImageBean> imagelistPer = new ArrayList<>();
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_1, "personage_1"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_2, "personage_2"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_3, "personage_3"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_4, "personage_4"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_5, "personage_5"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_6, "personage_6"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_7, "personage_7"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_8, "personage_8"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_9, "personage_9"));
        imagelistPer.add(new ItemDefaultImageBean(R.drawable.personage_10, "personage_10"));
        mydefaultImageBean02.setmImagelist(imagelistPer);
        mList.add(mydefaultImageBean02);
        MydefaultImageBean mydefaultImageBean03 = new MydefaultImageBean();
        mydefaultImageBean03.setTitle("植物");
        List<ItemDefaultImageBean> imagelistZw = new ArrayList<>();
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_1, "plant_1"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_2, "plant_2"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_3, "plant_3"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_4, "plant_4"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_5, "plant_5"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_6, "plant_6"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_7, "plant_7"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_8, "plant_8"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_9, "plant_9"));
        imagelistZw.add(new ItemDefaultImageBean(R.drawable.plant_10, "plant_10"));
        mydefaultImageBean03.setmImagelist(imagelistZw);
        mList.add(mydefaultImageBean03);
        return mList;
    }


}
