/*
 * Lets the user edit a titled post with no cover image, one or three, then sends it as a multipart
 * request, either as a draft or as a release. On creation it parses the shared
 * Config.publicMessage JSON into a PublicNextBean and fills in the title. If the bean carries an
 * encoded image list, each piece is decoded, drawn into a frame and written to a local file, and
 * the file paths go into map under slot keys 1 to 3. The mode in position (0, 1 or 3) is chosen
 * with the three tag views and drives changeUI. clickPostion records which slot the picker result
 * fills in onActivityResult. Deleting a slot calls DeleChangePhotos, which packs the remaining
 * paths down to the lowest keys and redraws the frames. Draft and release both check the title and
 * the filled slots, then upData posts the entity JSON and the files with STATUS set to -1 or 0.
 */
package com.synotor.ftz.activity.tequhao;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.TQHPublishAllUseH5Activity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.PublicNextBean;
import com.synotor.ftz.config.Config;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.FilesUtil;
import com.synotor.ftz.utils.LuckSiegePictureSelectorUtils;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

import org.json.JSONObject;

/**
 * 特区号  发布图片信息
 *
 */
public class TeQuHaoPublishPtotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate so other screens can reach this one statically; nothing in this class
     * resets it.
     */
    public static TeQuHaoPublishPtotoActivity instance;

    private EditText etInfoTitle;
    private TextView tv_no_photo, tv_choose_one_photo, tv_choose_three_photo;
    private FrameLayout flCoverOne, flCoverTwo, flCoverThree;
    private RelativeLayout rlCoverOne, rlCoverTwo, rlCoverThree;
    private ImageView im_cover_one, im_cover_two, im_cover_three;
    private ImageView imDeleCoverOne, imDeleCoverTwo, imDeleCoverThree;
    private TextView tv_cover_one_explain, tv_cover_two_explain, tv_cover_three_explain;
    private LinearLayout ll_keep_operation;
    private TextView tv_keep_draft, tv_release;
    private StringBuffer showUrl = new StringBuffer();
    private String url = "";
    private String MSG_ID = "";
    /**
     * Cut path of the first item from the latest picker result; onActivityResult writes it here
     * and then stores it under the tapped slot.
     */
    String results = "";
    String ulrMsg = "";
    private String ulrMsg1 = "";
    /**
     * Layout mode: 0 for no image, 1 for one image, 3 for three images. It is also the number of
     * filled slots the mode needs, which ChangeBottomButtonStatus, judge and the save handlers
     * compare with map.size().
     */
    private int position = 0;
    /**
     * Slot number 1, 2 or 3 whose add control was tapped last. It must be set before the picker
     * opens, because onActivityResult reads it only when the picker returns.
     */
    private int clickPostion = 0;
    /**
     * Maps slot number to a local image file path. DeleChangePhotos packs the filled slots from
     * key 1 upward, so a map of size n is expected to hold keys 1 to n; judge and upData read keys
     * 1, 2 and 3 directly.
     */
    HashMap<Integer, String> map = new HashMap<>();

    /**
     * Request code that onActivityResultAboveL answers; with any other code it returns without
     * touching the callback.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    public static ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI callback. onActivityResultAboveL answers it once and then sets it to null;
     * it is static, so every instance of this screen shares it.
     */
    public static ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Read in dispatchKeyEvent: if it is an X5WebViewFragment whose onBackPressed reports it
     * handled the press, the screen stays open.
     */
    private Fragment fragment;
    private PublicNextBean publicNextBean;
    /**
     * Built in initView with rounded corners of radius 6 and a 300 by 200 size override; only the
     * images restored from the saved draft use it.
     */
    private RequestOptions mRequestOptions;
    private int post = 1;
    /**
     * True when initView restored images from the encoded list, false when it found none.
     */
    private boolean isHavePhoto = false;

    public JSONObject result;
    /**
     * List handed to the picker; onActivityResult replaces it with the picker's result and reads
     * only its first element.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Links the runtime request in goCheckPermission to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUESTCODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, because every findViewById there looks up
        // views in this layout.
        this.setContentView(R.layout.activity_public_tequhao_ptoto);

        // Set before initView, so the static reference is live once the views are wired.
        instance = this;

        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        initView();
    }

    private void initView() {
        // The status bar is translucent, so the spacer view v_h gets the status bar's height and
        // pushes the content below it. The height is written into the existing LayoutParams object
        // before the first layout pass reads it.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        View viewById = findViewById(R.id.v_h);
        ViewGroup.LayoutParams params = viewById.getLayoutParams();
        params.height = statusBarHeight;

        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setVisibility(View.GONE);

        etInfoTitle = (EditText) findViewById(R.id.et_info_title);
        tv_no_photo = (TextView) findViewById(R.id.tv_no_photo);
        tv_choose_one_photo = (TextView) findViewById(R.id.tv_choose_one_photo);
        tv_choose_three_photo = (TextView) findViewById(R.id.tv_choose_three_photo);
        tv_no_photo.setOnClickListener(this);
        tv_choose_one_photo.setOnClickListener(this);
        tv_choose_three_photo.setOnClickListener(this);

        flCoverOne = (FrameLayout) findViewById(R.id.fl_cover_one);
        flCoverTwo = (FrameLayout) findViewById(R.id.fl_cover_two);
        flCoverThree = (FrameLayout) findViewById(R.id.fl_cover_three);

        rlCoverOne = (RelativeLayout) findViewById(R.id.rl_cover_one);
        rlCoverTwo = (RelativeLayout) findViewById(R.id.rl_cover_two);
        rlCoverThree = (RelativeLayout) findViewById(R.id.rl_cover_three);
        im_cover_one = (ImageView) findViewById(R.id.im_cover_one);
        im_cover_two = (ImageView) findViewById(R.id.im_cover_two);
        im_cover_three = (ImageView) findViewById(R.id.im_cover_three);
        imDeleCoverOne = (ImageView) findViewById(R.id.im_dele_cover_one);
        imDeleCoverTwo = (ImageView) findViewById(R.id.im_dele_cover_two);
        imDeleCoverThree = (ImageView) findViewById(R.id.im_dele_cover_three);
        tv_cover_one_explain = (TextView) findViewById(R.id.tv_cover_one_explain);
        tv_cover_two_explain = (TextView) findViewById(R.id.tv_cover_two_explain);
        tv_cover_three_explain = (TextView) findViewById(R.id.tv_cover_three_explain);

        ll_keep_operation = (LinearLayout) findViewById(R.id.ll_keep_operation);
        tv_keep_draft = (TextView) findViewById(R.id.tv_keep_draft);
        tv_release = (TextView) findViewById(R.id.tv_release);

        // The draft and release buttons, the three add icons, the three add hints, the three inner
        // containers and the three delete icons all go to onClick, which tells them apart by view
        // id.
        tv_keep_draft.setOnClickListener(this);
        tv_release.setOnClickListener(this);

        rlCoverOne.setOnClickListener(this);
        rlCoverTwo.setOnClickListener(this);
        rlCoverThree.setOnClickListener(this);
        im_cover_one.setOnClickListener(this);
        im_cover_two.setOnClickListener(this);
        im_cover_three.setOnClickListener(this);
        tv_cover_one_explain.setOnClickListener(this);
        tv_cover_two_explain.setOnClickListener(this);
        tv_cover_three_explain.setOnClickListener(this);
        imDeleCoverOne.setOnClickListener(this);
        imDeleCoverTwo.setOnClickListener(this);
        imDeleCoverThree.setOnClickListener(this);

        // Parses the shared draft JSON. jsonToList falls back to a new PublicNextBean, so
        // publicNextBean is never null here.
        publicNextBean = jsonToList(Config.publicMessage);

        mRequestOptions = RequestOptions.bitmapTransform(new RoundedCorners(6))
                .override(300, 200);

        if (publicNextBean != null) {
            // The saved draft may have no entity; the title then starts empty.
            if (publicNextBean.getEntity() != null) {
                etInfoTitle.setText(publicNextBean.getEntity().getINFO_TITLE());
            } else {
                etInfoTitle.setText("");
            }

            // Images are restored only when the draft carries an encoded image list; otherwise the
            // no-image branch below sets mode 0.
            if (!ToolUtils.isNullOrEmpty(publicNextBean.getIMAGE_URLS_BASE64())) {

                // 将再次进入的数据进行重置赋值
                map.clear();

                isHavePhoto = true;

                String image_urls_base64 = publicNextBean.getIMAGE_URLS_BASE64();
                // Number of pieces that ToolUtils.getSpileNumber reports for the encoded list.
                // Exactly 1 restores one-image mode. Any larger count restores three-image mode
                // and reads pieces 0, 1 and 2. A count of 0 or less matches neither branch, so
                // only frame one is made visible and no slot is filled.
                int spileNumber = ToolUtils.getSpileNumber(image_urls_base64);

                // 将保存的多张图片的base64集合值 ---》再转为byte数组在转为图片  并 显示
                // 初始化的时候，存在三种情况，1，有1的图的时候 2，有3张图的时候 没有图赖进行{初始化默认没有图}
                flCoverOne.setVisibility(View.VISIBLE);
                if (spileNumber == 1) {
                    String spile = ToolUtils.getSpile(image_urls_base64, 0);
                    // Decodes piece 0 into image bytes; the same bytes are drawn into frame one
                    // and written to a file below.
                    byte[] base64Spile = ToolUtils.getBase64Spile(spile);
                    // DiskCacheStrategy.NONE keeps these decoded bytes out of Glide's disk cache.
                    // The CustomTarget sets the result as the frame's background, so the add and
                    // delete icons inside the frame are still drawn on top of it.
                    Glide.with(this)
                            .load(base64Spile)
                            .apply(mRequestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    flCoverOne.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });

                    // Highlights the one-image tag and shows frame one; frames two and three
                    // become INVISIBLE, not GONE.
                    changeUI(1);

                    // 将获取的 bytes字节 图片重新保存 并赋值给 map集合
                    String fileByBytes = FilesUtil.getFileByBytes(this, base64Spile);
                    LogUtils.e("保存的图片的地址====fileByBytes====" + fileByBytes);
                    map.put(1, fileByBytes);

                    // 有值，不显示+号，只显示删除按钮
                    tv_cover_one_explain.setVisibility(View.GONE);
                    // A filled slot hides its add icon and hint and shows its delete icon; every
                    // place in this class that fills a slot sets this same trio.
                    im_cover_one.setVisibility(View.GONE);
                    imDeleCoverOne.setVisibility(View.VISIBLE);

                    // position must match the restored layout, so the save checks expect exactly
                    // one filled slot.
                    position = 1;
                } else if (spileNumber > 1) {
                    // Set first so the three-slot checks apply; pieces 0, 1 and 2 fill keys 1, 2
                    // and 3 in that order.
                    position = 3;

                    String spile = ToolUtils.getSpile(image_urls_base64, 0);
                    byte[] base64Spile = ToolUtils.getBase64Spile(spile);
                    Glide.with(this)
                            .load(base64Spile)
                            .apply(mRequestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    flCoverOne.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                    // 将获取的 bytes字节 图片重新保存 并赋值给 map集合
                    String fileByBytes = FilesUtil.getFileByBytes(this, base64Spile);
                    LogUtils.e("保存的图片的地址====fileByBytes====" + fileByBytes);
                    map.put(1, fileByBytes);

                    // The second piece goes to frame two and slot 2.
                    String spile1 = ToolUtils.getSpile(image_urls_base64, 1);
                    byte[] base64Spile1 = ToolUtils.getBase64Spile(spile1);
                    Glide.with(this)
                            .load(base64Spile1)
                            .apply(mRequestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    flCoverTwo.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                    // 将获取的 bytes字节 图片重新保存 并赋值给 map集合
                    String fileByBytes1 = FilesUtil.getFileByBytes(this, base64Spile1);
                    LogUtils.e("保存的图片的地址====fileByBytes121====" + fileByBytes1);
                    map.put(2, fileByBytes1);

                    // The third piece goes to frame three and slot 3. With three pieces present,
                    // map.size() then equals position.
                    String spile2 = ToolUtils.getSpile(image_urls_base64, 2);
                    byte[] base64Spile2 = ToolUtils.getBase64Spile(spile2);
                    Glide.with(this)
                            .load(base64Spile2)
                            .apply(mRequestOptions)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    flCoverThree.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });

                    // Highlights the three-image tag and makes all three frames VISIBLE.
                    changeUI(3);

                    // 将获取的 bytes字节 图片重新保存 并赋值给 map集合
                    String fileByBytes2 = FilesUtil.getFileByBytes(this, base64Spile2);
                    LogUtils.e("保存的图片的地址====fileByBytes131====" + fileByBytes2);
                    map.put(3, fileByBytes2);

                    // 显示完图片，去掉+号，只显示删除按钮
                    im_cover_one.setVisibility(View.GONE);
                    im_cover_two.setVisibility(View.GONE);
                    im_cover_three.setVisibility(View.GONE);
                    tv_cover_one_explain.setVisibility(View.GONE);
                    tv_cover_two_explain.setVisibility(View.GONE);
                    tv_cover_three_explain.setVisibility(View.GONE);
                    imDeleCoverOne.setVisibility(View.VISIBLE);
                    imDeleCoverTwo.setVisibility(View.VISIBLE);
                    imDeleCoverThree.setVisibility(View.VISIBLE);
                }
            } else {
                // No encoded images: mode and flag are reset, so the save handlers skip every
                // image check.
                position = 0;
                isHavePhoto = false;

                // changeUI(0) makes the frames GONE, and the lines after it change them to
                // INVISIBLE so they keep their space in the layout. The order of these calls
                // matters.
                changeUI(0);
                // 无图默认时，整体显示item为 占位常量 4 ，而非gone
                flCoverOne.setVisibility(View.INVISIBLE);
                flCoverTwo.setVisibility(View.INVISIBLE);
                flCoverThree.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 改变标签和图片的容器的样式和显示
     *
     * @param postion 0 无图，1 一张图，3 三张图
     */
    private void changeUI(int postion) {
        // Mode 0: the no-image tag gets the msg_special_gz_color text and msg_tyzj_tag background,
        // the other two tags get the hint color and msg_tag_has_bg, and all three frames are
        // removed from the layout with GONE.
        if (0 == postion) {
            // 无图时，隐藏图片item
            tv_no_photo.setTextColor(getResources().getColor(R.color.msg_special_gz_color));
            tv_choose_one_photo.setTextColor(getResources().getColor(R.color.input_login_hint_color));
            tv_choose_three_photo.setTextColor(getResources().getColor(R.color.input_login_hint_color));

            tv_no_photo.setBackground(getResources().getDrawable(R.drawable.msg_tyzj_tag));
            tv_choose_one_photo.setBackground(getResources().getDrawable(R.drawable.msg_tag_has_bg));
            tv_choose_three_photo.setBackground(getResources().getDrawable(R.drawable.msg_tag_has_bg));
            flCoverOne.setVisibility(View.GONE);
            flCoverTwo.setVisibility(View.GONE);
            flCoverThree.setVisibility(View.GONE);
        } else if (1 == postion) {
            // Mode 1: only frame one is visible. Frames two and three are INVISIBLE, so they still
            // take space but their controls cannot be tapped, which leaves slot 1 as the only
            // reachable slot.
            tv_no_photo.setTextColor(getResources().getColor(R.color.input_login_hint_color));
            tv_choose_one_photo.setTextColor(getResources().getColor(R.color.msg_special_gz_color));
            tv_choose_three_photo.setTextColor(getResources().getColor(R.color.input_login_hint_color));

            tv_no_photo.setBackground(getResources().getDrawable(R.drawable.msg_tag_has_bg));
            tv_choose_one_photo.setBackground(getResources().getDrawable(R.drawable.msg_tyzj_tag));
            tv_choose_three_photo.setBackground(getResources().getDrawable(R.drawable.msg_tag_has_bg));
            flCoverOne.setVisibility(View.VISIBLE);
            flCoverTwo.setVisibility(View.INVISIBLE);
            flCoverThree.setVisibility(View.INVISIBLE);
        } else if (3 == postion) {
            // Mode 3: all three frames are visible. Values other than 0, 1 and 3 match no branch
            // and leave the views unchanged.
            tv_no_photo.setTextColor(getResources().getColor(R.color.input_login_hint_color));
            tv_choose_one_photo.setTextColor(getResources().getColor(R.color.input_login_hint_color));
            tv_choose_three_photo.setTextColor(getResources().getColor(R.color.msg_special_gz_color));

            tv_no_photo.setBackground(getResources().getDrawable(R.drawable.msg_tag_has_bg));
            tv_choose_one_photo.setBackground(getResources().getDrawable(R.drawable.msg_tag_has_bg));
            tv_choose_three_photo.setBackground(getResources().getDrawable(R.drawable.msg_tyzj_tag));
            flCoverOne.setVisibility(View.VISIBLE);
            flCoverTwo.setVisibility(View.VISIBLE);
            flCoverThree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 检测 按钮的切换状态
     */
    private void ChangeBottomButtonStatus() {
        // 更改按钮的状态
        if (map.size() >= position) {
            // The filled slots meet what the mode needs, so the release button is drawn solid
            // blue. Example: position 1 with map {1: path} gives 1 >= 1. With position 0 this
            // branch is taken for any map size.
            tv_keep_draft.setBackground(getResources().getDrawable(R.drawable.shape_cammer_radio_6_light_blue));
            tv_release.setBackground(getResources().getDrawable(R.drawable.shape_cammer_radio_6_blue));
        } else {
            tv_keep_draft.setBackground(getResources().getDrawable(R.drawable.shape_cammer_radio_6_light_blue));
            // Fewer filled slots than the mode needs, for example position 3 with two paths: the
            // release button gets the 60blue shape. The draft button keeps the same light blue
            // shape in both branches.
            tv_release.setBackground(getResources().getDrawable(R.drawable.shape_cammer_radio_6_60blue));
        }
    }

    /**
     * json转为Bean对象，jsonToList并非是转为List<>，而是打算直接只转为一个PublicNextBean对象
     *
     * @param json
     * @return
     */
    private PublicNextBean jsonToList(String json) {
        // Gson parses the draft JSON into a single PublicNextBean. A parse error is printed and
        // swallowed, and a null result is replaced by an empty bean, so callers never receive
        // null.
        PublicNextBean list = null;
        try {
            Gson g = new Gson();
            list = g.fromJson(json, new TypeToken<PublicNextBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list == null) {
            list = new PublicNextBean();
        }
        return list;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles only ACTION_DOWN of the back key; other keys and the ACTION_UP event go to the
        // superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 判断是否处理WebView内的“后退”按钮
            if (fragment != null && fragment instanceof X5WebViewFragment && ((X5WebViewFragment) fragment).onBackPressed()) {
                return false;
            }
            // 点击返回键，关闭发布信息的缓存
            Config.publicMessage = "";
            // 关闭本Activity
            finish();
            // Neither branch calls super, so the Activity's default back handling does not run on
            // top of this one.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * H5调用原生，返回
     */
    @JavascriptInterface
    public void goBack() {
        // JavaScript interface methods run on a WebView background thread, so finish is posted to
        // the UI thread. Unlike the back paths, this leaves Config.publicMessage as it is.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    public void goCheckPermission() {
        // When no permission is missing the picker opens at once. Otherwise only the missing
        // storage permissions are requested, and onRequestPermissionsResult opens the picker once
        // all of them are granted.
        List<String> permissions = getPermissions();
        if (permissions.isEmpty()) {
            //打开相机或sd卡读取
            openImageChooserActivity();
        } else {
            ActivityCompat.requestPermissions(TeQuHaoPublishPtotoActivity.this, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUESTCODE);
        }
    }

    private List<String> getPermissions() {
        // Before Android 6.0 permissions are granted at install time, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return Collections.emptyList();
        List<String> permissionList = new ArrayList<>();
        // Read and write are checked separately, so the list holds zero, one or both of them.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissionList;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUESTCODE:
                // An empty grantResults array, as when the request is interrupted, only shows a
                // toast and leaves the screen open.
                if ((grantResults.length > 0)) {
                    for (int result : grantResults) {
                        // A single denial closes the screen. Unlike the back paths, this does not
                        // clear Config.publicMessage.
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            // 权限未开启
                            finish();
                            return;
                        }
                    }
                    //权限开启
                    openImageChooserActivity();
                } else {
                    //权限未开启
                    ToastUtil.getInstance().showToast("权限未开启");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns with the picker's CHOOSE_REQUEST code are handled; a cancelled
        // pick leaves map and the frames as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces selectList with the picker's result; only the first item's cut path
                    // is used.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() != 0) {
                        results = selectList.get(0).getCutPath();
                    }
                    // Stored under the tapped slot before the emptiness check below. If that slot
                    // ends up holding a null path, judge rejects it, because new File(null) throws
                    // inside its try and the file stays null.
                    map.put(clickPostion, results);

                    if (!ToolUtils.isNullOrEmpty(results)) {
                        // In one-image mode only slot 1's controls can be reached, since frames
                        // two and three are INVISIBLE. The result is therefore drawn straight into
                        // frame one.
                        if (1 == position) {
                            Glide.with(this).load(results).into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    flCoverOne.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                            imDeleCoverOne.setVisibility(View.VISIBLE);
                            im_cover_one.setVisibility(View.GONE);
                            tv_cover_one_explain.setVisibility(View.GONE);
                        } else if (3 == position) {
                            // In three-image mode the tapped slot decides the frame, and the path
                            // is read back from map under that slot.
                            if (1 == clickPostion) {
                                Glide.with(this).load(map.get(clickPostion)).into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        flCoverOne.setBackground(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                                imDeleCoverOne.setVisibility(View.VISIBLE);
                                im_cover_one.setVisibility(View.GONE);
                                tv_cover_one_explain.setVisibility(View.GONE);

                            } else if (2 == clickPostion) {
                                Glide.with(this).load(map.get(clickPostion)).into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        flCoverTwo.setBackground(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                                imDeleCoverTwo.setVisibility(View.VISIBLE);
                                im_cover_two.setVisibility(View.GONE);
                                tv_cover_two_explain.setVisibility(View.GONE);

                            } else if (3 == clickPostion) {
                                Glide.with(this).load(map.get(clickPostion)).into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        flCoverThree.setBackground(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                                imDeleCoverThree.setVisibility(View.VISIBLE);
                                im_cover_three.setVisibility(View.GONE);
                                tv_cover_three_explain.setVisibility(View.GONE);

                            }
                        }
                    }

                    // map.size() may have changed, so the release button's look is recomputed.
                    ChangeBottomButtonStatus();

                    break;
            }
        }

    }

    /**
     * JsonString转为Gson对象
     *
     * @param json
     * @return
     */
    public HttpResult jsonToBean(String json) {
        // Same fallback as jsonToList: a parse error or a null result gives an empty HttpResult,
        // so the request callbacks can call isSuccess and getMsg without a null check.
        HttpResult result = null;
        try {
            Gson g = new Gson();
            result = g.fromJson(json, HttpResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result == null) {
            result = new HttpResult();
        }
        return result;
    }

    /**
     * 处理文件选择器返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    public void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Ignores other request codes, and returns when no callback is waiting.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        // A cancelled pick or a missing intent leaves results null.
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multi-select results arrive as ClipData; each item's URI is copied in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // The data URI is used only when no ClipData list was built above.
                if (results == null && dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Delivered even when null, so the waiting caller always gets an answer. Clearing the
        // static field afterwards means each callback is answered once.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    public void openImageChooserActivity() {
        // Cleared first, so the list handed to the picker starts empty.
        selectList.clear();
        LuckSiegePictureSelectorUtils.openImageChooserActivity(this, selectList, 3, 2);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Clears the cached draft before leaving, as the hardware back path in
                // dispatchKeyEvent does.
                Config.publicMessage = "";
                // 返回键退出
                onBackPressed();
                break;
            case R.id.tv_no_photo:
                // 切换为0时，则为无图默认状态
                position = 0;
                changeUI(0);
                DeleChangePhotos();
                break;
            case R.id.tv_choose_one_photo:
                // 选择1这个样式
                position = 1;
                changeUI(1);
                DeleChangePhotos();
                break;
            case R.id.tv_choose_three_photo:
                // 切换选择3这个布局
                position = 3;
                changeUI(3);
                DeleChangePhotos();
                break;
            case R.id.tv_keep_draft:
                // 保存草稿
                if (position == 1) {
                    // Quick count check before judge: one-image mode needs at least one slot and
                    // three-image mode at least three; mode 0 needs none.
                    if (map.size() < 1) {
                        ToastUtils.showShort("请选择图片");
                        return;
                    }
                }
                if (position == 3) {
                    if (map.size() < 3) {
                        ToastUtils.showShort("请选择图片");
                        return;
                    }
                }
                // judge checks the title and that the required slot keys hold paths; a failed
                // check has already shown a toast.
                if (!judge()) {
                    return;
                }
                // STATUS -1 saves the post as a draft.
                upData("-1");
                break;
            case R.id.tv_release:
                // 直接发布
                if (position == 1) {
                    if (map.size() < 1) {
                        ToastUtils.showShort("请选择图片");
                        return;
                    }
                }
                if (position == 3) {
                    if (map.size() < 3) {
                        ToastUtils.showShort("请选择图片");
                        return;
                    }
                }
                if (!judge()) {
                    return;
                }
                // STATUS 0 publishes; the checks before it are the same as for the draft.
                upData("0");
                break;
            case R.id.im_cover_one:
            case R.id.tv_cover_one_explain:
                // 添加封面1
                // 点击了哪个图片
                clickPostion = 1;
                // clickPostion is set before the permission check so the picker result lands in
                // slot 1. The add controls for slots 2 and 3 follow the same order.
                goCheckPermission();
                break;
            case R.id.im_cover_two:
            case R.id.tv_cover_two_explain:
                // 添加2
                clickPostion = 2;
                goCheckPermission();
                break;
            case R.id.im_cover_three:
            case R.id.tv_cover_three_explain:
                // 添加3
                clickPostion = 3;
                goCheckPermission();
                break;
            case R.id.im_dele_cover_one:
                // Removing a slot leaves a gap. For example, {1: a, 2: b, 3: c} without key 1 is
                // {2: b, 3: c}, and DeleChangePhotos then moves the rest down to keys 1 and 2 and
                // redraws.
                if (map.size() > 0) {
                    map.remove(1);
                }
                // 删除 封面1
                DeleChangePhotos();
                break;
            case R.id.im_dele_cover_two:
                // 删除 封面2
                map.remove(2);
                DeleChangePhotos();
                break;
            case R.id.im_dele_cover_three:
                // 删除 封面3
                map.remove(3);
                DeleChangePhotos();
                break;
        }
    }

    /**
     * 判断框框是否为空
     *
     * @return 标题和所需图片都已填写时为true
     */
    private boolean judge() {
        // The title must not be empty. Mode 0 needs nothing more; modes 1 and 3 also need their
        // slot keys to hold paths.
        if (ToolUtils.isNullOrEmpty(etInfoTitle.getText().toString())) {
            ToastUtils.showShort("请选择输入标题");
            return false;
        }

        if (position == 1) {
            // 判断是否有图片
            File file = null;
            try {
                // A File is built only when key 1 exists. If map holds only key 2, or key 1 holds
                // a null path (new File(null) throws a NullPointerException, which is caught
                // below), file stays null and the check fails.
                if (map.size() < 1) {
                    ToastUtils.showShort("请选择图片");
                    return false;
                } else {
                    if (map.containsKey(1)) {
                        String s = map.get(1);
                        file = new File(s);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            if (null == file) {
                ToastUtils.showShort("请选择图片");
                return false;
            }
        }

        if (position == 3) {
            // 判断是否有图片
            if (map.size() < 3) {
                ToastUtils.showShort("请选择图片");
                return false;
            } else {
                // Keys 1, 2 and 3 must all be present. A null path throws inside the try, leaving
                // that file and every later one null, so the first null File below ends the check
                // with a toast.
                File file1 = null, file2 = null, file3 = null;
                try {
                    if (map.containsKey(1)) {
                        String s1 = map.get(1);
                        file1 = new File(s1);
                    }
                    if (map.containsKey(2)) {
                        String s2 = map.get(2);
                        file2 = new File(s2);
                    }
                    if (map.containsKey(3)) {
                        String s3 = map.get(3);
                        file3 = new File(s3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (null == file1) {
                    ToastUtils.showShort("请选择图片");
                    return false;
                } else if (null == file2) {
                    ToastUtils.showShort("请选择图片");
                    return false;
                } else if (null == file3) {
                    ToastUtils.showShort("请选择图片");
                    return false;
                }
            }
        }
        // Reached in mode 0, or when every required slot produced a File.
        return true;
    }

    /**
     * 再次图片进入页面显示之后删除了部分图片之间的位置的移动和显示切换
     */
    private void DeleChangePhotos() {
        // Packs map so the filled slots sit at keys 1 upward, then redraws the frames for the
        // current position and refreshes the release button. Sizes 1, 2 and 3 each have their own
        // branch; any other size clears map and resets all three frames to the empty placeholder.
        if (map.size() == 1) {
            // 将全部左移
            String s1 = map.get(1);
            String s2 = map.get(2);
            String s3 = map.get(3);
            // Example: after slots 1 and 2 are deleted from three, map is {3: c}. s1 and s2 are
            // null, so map becomes {1: c}. A lone path already under key 1 is written back
            // unchanged.
            if (ToolUtils.isNullOrEmpty(s1)) {
                if (ToolUtils.isNullOrEmpty(s2)) {
                    // 有3
                    if (!ToolUtils.isNullOrEmpty(s3)) {
                        map.clear();
                        map.put(1, s3);
                    }
                } else {
                    // 有2
                    map.clear();
                    map.put(1, s2);
                }
            } else {
                // 有1
                map.clear();
                map.put(1, s1);
            }

            // 初始化显示。图片1
            Glide.with(this)
                    .load(map.get(1))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            flCoverOne.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });

            // One path: in mode 1 frame one shows it with its delete icon. In mode 3, frames two
            // and three go back to the placeholder with their add controls. In any other mode all
            // three frames show as empty add slots, although map keeps its entry.
            if (1 == position) {
                flCoverOne.setVisibility(View.VISIBLE);
                imDeleCoverOne.setVisibility(View.VISIBLE);
                im_cover_one.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.GONE);
            } else if (3 == position) {
                flCoverOne.setVisibility(View.VISIBLE);
                imDeleCoverOne.setVisibility(View.VISIBLE);
                im_cover_one.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.GONE);
                flCoverTwo.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
                im_cover_two.setVisibility(View.VISIBLE);
                imDeleCoverTwo.setVisibility(View.GONE);
                tv_cover_two_explain.setVisibility(View.VISIBLE);
                flCoverThree.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
                im_cover_three.setVisibility(View.VISIBLE);
                imDeleCoverThree.setVisibility(View.GONE);
                tv_cover_three_explain.setVisibility(View.VISIBLE);
            } else {
                flCoverOne.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
                im_cover_one.setVisibility(View.VISIBLE);
                imDeleCoverOne.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.VISIBLE);
                flCoverTwo.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
                im_cover_two.setVisibility(View.VISIBLE);
                imDeleCoverTwo.setVisibility(View.GONE);
                tv_cover_two_explain.setVisibility(View.VISIBLE);
                flCoverThree.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
                im_cover_three.setVisibility(View.VISIBLE);
                imDeleCoverThree.setVisibility(View.GONE);
                tv_cover_three_explain.setVisibility(View.VISIBLE);
            }

        } else if (map.size() == 2) {
            String s1 = map.get(1);
            String s2 = map.get(2);
            String s3 = map.get(3);
            // Two paths. Example: {2: b, 3: c} has no s1 and becomes {1: b, 2: c}. {1: a, 3: c}
            // keeps a, drops key 2 and moves c from 3 to 2, giving {1: a, 2: c}. {1: a, 2: b}
            // stays as it is.
            if (ToolUtils.isNullOrEmpty(s1)) {
                map.clear();
                map.put(1, s2);
                map.put(2, s3);
            } else {
                map.put(1, s1);
                if (ToolUtils.isNullOrEmpty(s2)) {
                    map.remove(2);
                    if (!ToolUtils.isNullOrEmpty(s3)) {
                        map.remove(3);
                        map.put(2, s3);
                    }
                } else {
                    map.put(2, s2);
                }
            }

            // Frames one and two are redrawn from the packed keys; the branches below decide what
            // frame three shows.
            Glide.with(this)
                    .load(map.get(1))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            flCoverOne.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
            Glide.with(this)
                    .load(map.get(2))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            flCoverTwo.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });

            // Mode 1 only updates slot 1's controls. Mode 3 shows two filled slots and an empty
            // third. Mode 0 shows all three as empty add slots.
            if (1 == position) {
                imDeleCoverOne.setVisibility(View.VISIBLE);
                im_cover_one.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.GONE);
            } else if (3 == position) {
                flCoverOne.setVisibility(View.VISIBLE);
                imDeleCoverOne.setVisibility(View.VISIBLE);
                im_cover_one.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.GONE);
                imDeleCoverTwo.setVisibility(View.VISIBLE);
                im_cover_two.setVisibility(View.GONE);
                tv_cover_two_explain.setVisibility(View.GONE);
                flCoverThree.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
                im_cover_three.setVisibility(View.VISIBLE);
                imDeleCoverThree.setVisibility(View.GONE);
                tv_cover_three_explain.setVisibility(View.VISIBLE);
            } else {
                im_cover_one.setVisibility(View.VISIBLE);
                imDeleCoverOne.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.VISIBLE);
                im_cover_two.setVisibility(View.VISIBLE);
                imDeleCoverTwo.setVisibility(View.GONE);
                tv_cover_two_explain.setVisibility(View.VISIBLE);
                flCoverThree.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
                im_cover_three.setVisibility(View.VISIBLE);
                imDeleCoverThree.setVisibility(View.GONE);
                tv_cover_three_explain.setVisibility(View.VISIBLE);
            }
        } else if (map.size() == 3) {
            String s1 = map.get(1);
            String s2 = map.get(2);
            String s3 = map.get(3);
            // With three paths there are no gaps. Removing and re-putting each key leaves the same
            // contents, so this branch only redraws all three frames from s1, s2 and s3.
            map.remove(1);
            map.put(1, s1);
            map.remove(2);
            map.put(2, s2);
            map.remove(3);
            map.put(3, s3);


            // 初始化显示。图片1
            Glide.with(this)
                    .load(s1)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            flCoverOne.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
            Glide.with(this)
                    .load(s2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            flCoverTwo.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
            Glide.with(this)
                    .load(s3)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            flCoverThree.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });

            // Mode 3 shows delete icons on all three frames, mode 1 only updates slot 1, and mode
            // 0 shows all three add controls.
            if (1 == position) {
                imDeleCoverOne.setVisibility(View.VISIBLE);
                im_cover_one.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.GONE);
            } else if (3 == position) {
                imDeleCoverOne.setVisibility(View.VISIBLE);
                im_cover_one.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.GONE);
                imDeleCoverTwo.setVisibility(View.VISIBLE);
                im_cover_two.setVisibility(View.GONE);
                tv_cover_two_explain.setVisibility(View.GONE);
                imDeleCoverThree.setVisibility(View.VISIBLE);
                im_cover_three.setVisibility(View.GONE);
                tv_cover_three_explain.setVisibility(View.GONE);
            } else {
                im_cover_one.setVisibility(View.VISIBLE);
                imDeleCoverOne.setVisibility(View.GONE);
                tv_cover_one_explain.setVisibility(View.VISIBLE);
                im_cover_two.setVisibility(View.VISIBLE);
                imDeleCoverTwo.setVisibility(View.GONE);
                tv_cover_two_explain.setVisibility(View.VISIBLE);
                im_cover_three.setVisibility(View.VISIBLE);
                imDeleCoverThree.setVisibility(View.GONE);
                tv_cover_three_explain.setVisibility(View.VISIBLE);
            }
        } else {
            // 初始化显示。图片0
            map.clear();
            // Every frame goes back to the tqh_photo_bg placeholder, with its add icon and hint
            // showing and its delete icon hidden.
            flCoverOne.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
            im_cover_one.setVisibility(View.VISIBLE);
            imDeleCoverOne.setVisibility(View.GONE);
            tv_cover_one_explain.setVisibility(View.VISIBLE);
            flCoverTwo.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
            im_cover_two.setVisibility(View.VISIBLE);
            imDeleCoverTwo.setVisibility(View.GONE);
            tv_cover_two_explain.setVisibility(View.VISIBLE);
            flCoverThree.setBackground(getResources().getDrawable(R.drawable.tqh_photo_bg));
            im_cover_three.setVisibility(View.VISIBLE);
            imDeleCoverThree.setVisibility(View.GONE);
            tv_cover_three_explain.setVisibility(View.VISIBLE);

        }

        // Runs after every branch, so the release button matches the packed map.
        ChangeBottomButtonStatus();
    }

    /**
     * 上传发布信息
     * 通过STATUS的值区分：-1 保存草稿，0 发布
     *
     * @param STATE
     */
    private void upData(String STATE) {
        Map<String, String> map2 = new HashMap<>();

        // The entity fields come from the restored draft's entity when there is one, otherwise
        // null; only the title is taken from the screen, trimmed.
        Map<String, String> map1 = new HashMap<>(3);
        map1.put("ID", publicNextBean.getEntity() != null ? publicNextBean.getEntity().getID() : null);
        map1.put("REFERENCE_LABEL", publicNextBean.getEntity() != null ? publicNextBean.getEntity().getINFO_LABEL() : null);
        map1.put("INFO_TITLE", etInfoTitle.getText().toString().trim());
        // String concatenation makes IS_ORIG a non-null string; with no entity it becomes the
        // four-letter text null.
        map1.put("IS_ORIG", "" + (publicNextBean.getEntity() != null ? publicNextBean.getEntity().getIS_ORIG() : null));

        map1.put("RELEASE_TYPE", "1");
        // STATUS carries the caller's value, -1 for a draft or 0 for a release; RELEASE_TYPE above
        // is always 1.
        map1.put("STATUS", STATE);
        map1.put("INFO_TEXT", publicNextBean.getEntity() != null ? publicNextBean.getEntity().getINFO_TEXT() : null);

        // The entity map is turned into JSON once and sent in every mode as the single form field
        // entity.
        String json = JsonParseUtil.getInstance().toJson(map1);
        LogUtils.e("OKGO文件上传==参数==" + json);
        map2.put("entity", json);

        File file1 = null;
        File file2 = null;
        File file3 = null;

        try {
            // Slot 1 is read here for every mode. A null path throws inside new File and leaves
            // file1 null.
            if (this.map.containsKey(1)) {
                String s = this.map.get(1);
                file1 = new File(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Mode 0 posts only the entity field, still as a multipart request, with the token header
        // read from SPUtils.
        if (position == 0){
            OkGo.<String>post("https://api.publisher.example/WmttGateway/V106/s/wmttappapi/api/SpecialZone/AddSpecialZoneApp")
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .params("entity", json)
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The body is parsed with jsonToBean, which never returns null.
                            String s = response.body().toString();
                            LogUtils.e("OKGO文件上传==onSuccess==" + s);
                            HttpResult bean = jsonToBean(s);
                            // On success the live TQHPublishAllUseH5Activity is finished, the live
                            // MySpecialAreaCodeListV105Activity re-runs initView, and this screen
                            // finishes. This mode shows no toast on success, unlike modes 1 and 3.
                            if (bean.isSuccess()) {

                                if (TQHPublishAllUseH5Activity.instance != null) {
                                    TQHPublishAllUseH5Activity.instance.finish();
                                }

                                if (MySpecialAreaCodeListV105Activity.instance != null) {
                                    MySpecialAreaCodeListV105Activity.instance.initView();
                                }

                                finish();
                            } else {
                                // A failed result shows the server's message and keeps the screen
                                // open, so the user can try again.
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A transport failure shows a generic retry toast and leaves the
                            // screen open.
                            ToastUtils.showShort("请求失败，请稍后在试");
                            LogUtils.e("OKGO文件上传==onError==" + response.toString());
                            if (response.body() != null) {
                                String s = response.body().toString();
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

        }else if (position == 1) {
            // Mode 1 sends slot 1's file as the file part next to the entity field.
            OkGo.<String>post("https://api.publisher.example/WmttGateway/V106/s/wmttappapi/api/SpecialZone/AddSpecialZoneApp")
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .params("entity", json)
                    .params("file", file1)
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body().toString();
                            LogUtils.e("OKGO文件上传==onSuccess==" + s);
                            HttpResult bean = jsonToBean(s);
                            if (bean.isSuccess()) {
                                // Shows the server's message before the screens are closed.
                                ToastUtils.showShort(bean.getMsg());

                                if (TQHPublishAllUseH5Activity.instance != null) {
                                    TQHPublishAllUseH5Activity.instance.finish();
                                }

                                if (MySpecialAreaCodeListV105Activity.instance != null) {
                                    MySpecialAreaCodeListV105Activity.instance.initView();
                                }

                                finish();
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.showShort("请求失败，请稍后在试");
                            LogUtils.e("OKGO文件上传==onError==" + response.toString());
                            if (response.body() != null) {
                                String s = response.body().toString();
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
        } else if (position == 3) {
            // Slots 2 and 3 are read only in mode 3, with the same null handling as slot 1.
            try {
                if (this.map.containsKey(2)) {
                    String s = this.map.get(2);
                    file2 = new File(s);
                }
                if (this.map.containsKey(3)) {
                    String s = this.map.get(3);
                    file3 = new File(s);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Mode 3 adds the three files under the same field name file, in slot order 1, 2, 3;
            // judge has already confirmed that all three keys exist.
            OkGo.<String>post("https://api.publisher.example/WmttGateway/V106/s/wmttappapi/api/SpecialZone/AddSpecialZoneApp")
                    .headers("token", SPUtils.getInstance().getString("token"))
                    .params("entity", json)
                    .params("file", file1)
                    .params("file", file2)
                    .params("file", file3)
                    .isMultipart(true)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body().toString();
                            LogUtils.e("OKGO文件上传==onSuccess==" + s);
                            HttpResult bean = jsonToBean(s);
                            if (bean.isSuccess()) {
                                // Same success handling as mode 1: toast, close the H5 publish
                                // screen, reload the list through its initView, then finish.
                                ToastUtils.showShort(bean.getMsg());

                                if (TQHPublishAllUseH5Activity.instance != null) {
                                    TQHPublishAllUseH5Activity.instance.finish();
                                }

                                if (MySpecialAreaCodeListV105Activity.instance != null) {
                                    MySpecialAreaCodeListV105Activity.instance.initView();
                                }

                                finish();
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Same error handling as the other modes: a generic toast, a log line,
                            // and the screen stays open.
                            ToastUtils.showShort("请求失败，请稍后在试");
                            LogUtils.e("OKGO文件上传==onError==" + response.toString());
                            if (response.body() != null) {
                                String s = response.body().toString();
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


}
