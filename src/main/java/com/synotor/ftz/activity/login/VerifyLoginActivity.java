/*
 * Runs a one-tap login through the JVerification SDK and falls back to the SMS-code LoginActivity
 * when that is not possible. initView reads the launch extras and calls loginAuth, which
 * configures the SDK's auth page and starts it. A success code returns a token, which httpGetData
 * sends to the gateway to get the phone number and user flags. New users first get a province from
 * an IP lookup, and then presenter.verifyLogin runs. The LoginView callback login() hands off to
 * toMain, which routes to MainActivity, the interest picker, a push target or a web page. The
 * fields carry the extras and server answers across these asynchronous callbacks.
 */
package com.synotor.ftz.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.synotor.baselibrary.base.BaseMvpActivity;
import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.login.mvp.LoginPresenter;
import com.synotor.ftz.activity.login.mvp.LoginView;
import com.synotor.ftz.activity.my.MyLikeV103Activity;
import com.synotor.ftz.bean.PersionMsgBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.domain.UserBean;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.jiguangdemo.bean.EciPushMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 一键登录页
 */
public class VerifyLoginActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView {

    /**
     * Read from the "Use_Single_Top" extra and only passed on to LoginActivity in toLoginActivity.
     */
    private boolean useSingleTop;

    /**
     * Loading view that getFullScreenPortraitConfig inflates and adds to the auth page. It stays
     * null until that config is built, so every use checks for null first. Auth event 8 shows it,
     * and the failure paths hide it.
     */
    private LinearLayout progressBar;
    /**
     * Thirty days in milliseconds: 1000*60*60*24 = 86,400,000 still fits in an int, and
     * multiplying by 30L widens it to 2,592,000,000 as a long. In toMain, an interest choice made
     * within this window counts as already made.
     */
    public static long HOW_LONG_CHECK = 1000 * 60 * 60 * 24 * 30L; //月 30

    /**
     * register_from, message, jumpFlag and url come from the launch intent and are forwarded
     * unchanged to LoginActivity or to the next screen.
     */
    private String register_from;
    private EciPushMessage message;
    private String jumpFlag;
    private String url;
    /**
     * Set from the "intrestStatus" key of the phone-number response; toMain only treats the exact
     * string "1" as chosen.
     */
    private String intrestStatus; //用户是否点击选择过感兴趣的话题标签 0-没有， 1-有
    /**
     * Token from the SDK's success callback, kept so that a later 6006 result can send it to the
     * server again.
     */
    private String tokenFromJG;
    /**
     * "isNewUser" from the server; the value "1" sends login through getAddressV103 first.
     */
    private String newUser;
    /**
     * Compared with jumpFlag in toMain: "0" marks a normal entry, which clears the tracked
     * activities before opening the next screen.
     */
    public static final String GOTO_MAIN_ACTIVITY = "0";
    /**
     * Filled by httpGetData and read by both verifyLogin calls, including the one in
     * getAddressV103's callback.
     */
    private String phoneNumber;
    /**
     * Single loading dialog; showLoadingDialog dismisses any previous one before creating a new
     * one.
     */
    private AlertDialog alertDialog;
    /**
     * Pixel width that the dialog-style configs convert to dp with px2dip.
     */
    private int winWidth;

    /**
     * 返回activity的layout id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_verifylogin;
    }

    /**
     * 创建presenter
     *
     * @return
     */
    @Override
    protected LoginPresenter createPresenter() {
        // The base class keeps this presenter; httpGetData and getAddressV103 call verifyLogin on
        // it.
        return new LoginPresenter();
    }

    /**
     * 初始化布局控件
     */
    @Override
    protected void initView() {
        // Extras are read before loginAuth because every later route, success or fallback,
        // forwards them. message stays null when there is no intent or no such extra.
        message = getIntent() == null ? null : (EciPushMessage) getIntent().getSerializableExtra("EciPushMessage");
        useSingleTop = getIntent().getBooleanExtra("Use_Single_Top", false);
        register_from = getIntent().getStringExtra("register_from");
        jumpFlag = getIntent().getStringExtra("Jump_Flag");
        url = getIntent().getStringExtra("Url");

        // false makes setUIConfig pick the full-screen portrait and landscape configs instead of
        // the dialog ones.
        loginAuth(false);
    }

    /**
     * 设置监听事件
     */
    @Override
    protected void setListener() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * The code-request and loading callbacks of LoginView do nothing here; this screen shows its
     * own loading dialog and progressBar instead.
     */
    @Override
    public void getCode(String type) {

    }

    @Override
    public void getCodeError(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 接收验证码操作的结果
     *
     * @param verifyCodeResult
     */
    @Override
    public void login(BaseResultBean<UserBean> verifyCodeResult) {
        // The result bean is not inspected; reaching this callback is enough to continue routing.
        toMain();
    }

    /**
     * Routes the user after a successful login. It closes the SDK auth page, resets the play flag
     * and notifies RefreshManager, then picks the next screen from jumpFlag, intrestStatus and the
     * saved interest time.
     */
    public void toMain() {
        // Closes the SDK auth page first so that it does not stay on top of the screen started
        // below.
        JVerificationInterface.dismissLoginAuthActivity();

        SPUtils.getInstance().put(CommonDataKey.FIRST_CLICK_PLAY, "0");
        RefreshManager.getInstance().loginSuccess();

        // The time of the last interest choice is stored as a string under "InterestStatus" and
        // parsed by ToolUtils.stringToDate; the empty check before it means an empty value is
        // never parsed.
        String lastSelectedTime = SPUtils.getInstance().getString("InterestStatus"); //表示上次选择兴趣的时间

        // Example: with intrestStatus "0" and an interest choice made 10 days ago, 864,000,000 ms
        // <= 2,592,000,000, so MainActivity opens. At 31 days (2,678,400,000 ms) the interest page
        // opens instead.
        if (GOTO_MAIN_ACTIVITY.equals(jumpFlag)) {
            //普通进来
            if ("1".equals(intrestStatus) || (!ToolUtils.isNullOrEmpty(lastSelectedTime)
                    && System.currentTimeMillis() - ToolUtils.stringToDate(lastSelectedTime).getTime() <= HOW_LONG_CHECK)) {

                // The tracked activities are closed before MainActivity starts; the push message
                // is passed along in the extras.
                ActivityControlUtils.finishAll();
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("EciPushMessage", message);
                startActivity(intent);
                finish();
            } else {
                ActivityControlUtils.finishAll();
                // The interest page gets jumpFlag and url so it can continue the same route after
                // the user picks topics; SETTING_FLAG "0" marks a normal entry.
                Intent intent = new Intent(this, MyLikeV103Activity.class);
                intent.putExtra("EciPushMessage", message);
                intent.putExtra("Jump_Flag", jumpFlag);
                intent.putExtra(CommonDataKey.SETTING_FLAG, "0"); // 0:普通进入
                intent.putExtra("Url", url);
                startActivity(intent);
                finish();
            }

        } else {
            // For other entries, the push message target is opened first, if there is one. Then
            // either the running MainActivity refreshes and url opens, or the interest page opens.
            // This activity finishes without clearing the others, so the user returns to the
            // screen that launched login.
            if (message != null) {
                ToolUtils.clickPushMessageToJump(this, message);
            }
            if ("1".equals(intrestStatus) || (!ToolUtils.isNullOrEmpty(lastSelectedTime)
                    && System.currentTimeMillis() - ToolUtils.stringToDate(lastSelectedTime).getTime() <= HOW_LONG_CHECK)) {
                //说明选择过了
                if (MainActivity.startedMainActivity == 1) {
                    for (Activity a : ActivityControlUtils.activitys) {
                        if (a instanceof MainActivity) {
                            ((MainActivity) a).getAgreementData();
                        }
                    }
                }
                // url is optional; when it is present it opens in the X5 web view with an empty
                // title argument.
                if (!ToolUtils.isNullOrEmpty(url)) {
                    ToolUtils.toJumpX5WebView(this, url, "");
                }
            } else {
                Intent intent = new Intent(this, MyLikeV103Activity.class);
                intent.putExtra("EciPushMessage", message);
                intent.putExtra("Jump_Flag", jumpFlag);
                intent.putExtra(CommonDataKey.SETTING_FLAG, "0"); // 0:普通进入
                intent.putExtra("Url", url);
                startActivity(intent);
            }

            finish();
        }
    }

    /**
     * 接收验证码操作的失败结果
     *
     * @param errorMsg
     */
    @Override
    public void loginError(String errorMsg) {
        // Hands the presenter's error text to the base class display.
        showErrorMsg(errorMsg);
    }


    /**
     * ------------- 以下是授权Activity事件处理  --------------
     */

    private static final int PERMISSION_REQUESTCODE = 120;

    /**
     * @param requestCode  The request code passed in {@link androidx.core.app.ActivityCompat#requestPermissions(android.app.Activity, String[], int)}
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If any requested permission was denied, login falls back to LoginActivity. If all were
        // granted, loginAuth runs again. An empty grantResults array, as on an interrupted
        // request, does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUESTCODE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) { //权限被拒绝
                    toLoginActivity();
                    finish();
                    return;
                }
            }
            loginAuth(false);
        }
    }

    /**
     * Offers to open this app's system settings page. The return is handled in onActivityResult
     * under the same request code, and cancelling falls back to SMS login.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请到应用信息中授予相关权限");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivityForResult(intent, PERMISSION_REQUESTCODE);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toLoginActivity();
                finish();
            }
        });
        builder.show();
    }

    /**
     * 设置Activity跳转返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUESTCODE) {
            // Permissions are checked again after returning from settings, because the user may or
            // may not have granted them there.
            if (getPermissions().isEmpty()) { //授权成功
                loginAuth(false);
            } else { //权限被拒绝
                toLoginActivity();
                finish();
            }
        }
    }

    /**
     * Requests only the missing permissions; the answer comes back in onRequestPermissionsResult,
     * which retries loginAuth.
     */
    private void checkPermission() { //6.0以上需手动申请权限
        List<String> permissionList = getPermissions();
        if (permissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            loginAuth(false);
        } else {//请求权限方法
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUESTCODE);
        }
    }

    private List<String> getPermissions() {
        // Below Android 6.0, permissions are granted at install time, so nothing is reported as
        // missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return Collections.emptyList();
        List<String> permissionList = new ArrayList<>();
        //读取手机信息权限是登录授权必要权限，必须授予
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        return permissionList;
    }

    /**
     * isFinish is passed to setUIConfig as its dialog switch: true picks the dialog configs and
     * false the full-screen ones. Devices the SDK cannot verify go straight to LoginActivity.
     * Otherwise the pre-login cache is cleared, the loading dialog is shown, the UI is configured
     * and the SDK auth page is requested.
     */
    private void loginAuth(final boolean isFinish) {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            toLoginActivity();
            finish();
            return;
        }

        // Drops any cached pre-login result before a new attempt; the loading dialog then covers
        // the wait until the SDK reports back.
        JVerificationInterface.clearPreLoginCache();
        showLoadingDialog();

        setUIConfig(isFinish);
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                LogUtil.e("一键登录code=" + code + ",operator=" + operator);
                // UI work from the SDK callback is posted with runOnUiThread, so it runs on the
                // main thread whichever thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //关闭授权页后，停止loading
                        dismissLoadingDialog();
                        // On 6000, content holds the login token; it is stored and sent to the
                        // server for the phone number.
                        if (code == 6000) { // 成功
                            tokenFromJG = content;
                            httpGetData(content);
                        } else if (code == 6002 || code == 6006 || code == 6004 || code == 8000) {
                            if (code == 6006 && !ToolUtils.isNullOrEmpty(tokenFromJG)) {
                                httpGetData(tokenFromJG);
                            }
                        } else if (code == 2002) {
                            // 2002 and every code not handled above go to LoginActivity with an
                            // empty FromActivity and finish this activity; the final branch also
                            // hides progressBar.
                            toLoginActivity("");
                            finish();
                        } else { // 免密登录失败，推荐使用短信验证码进行登录
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            toLoginActivity("");
                            finish();
                        }
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String msg) {
                // Any auth page event closes the loading dialog. Event 1, the page closing,
                // finishes this host activity. Event 8, after the login button is tapped, shows
                // progressBar.
                dismissLoadingDialog();
                if (code == 1) { // 授权页关闭
                    finish();
                } else if (code == 8) { // 点击登录按钮后显示loading
                    if (progressBar != null)
                        progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Dismisses the old dialog first, so at most one dialog is tracked in alertDialog. The dialog
     * cannot be cancelled, and the key listener swallows the back key and key code 84.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //返回键时
                if (keyCode == 84 || keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the key, so neither key can close the dialog.
                    return true;
                } else {
                    return false;
                }
            }
        });
        alertDialog.show();
        // setContentView comes after show() so the custom loading layout replaces the content the
        // dialog builds when it is shown. The window is then made transparent and full size.
        alertDialog.setContentView(R.layout.jverification_demo_loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden, so onDestroy and loginAuth
        // can call it freely.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 转圈动画
     *
     * @return
     */
    public Animation getAnimation() {
        // Rotates about the view's centre, one linear 360° turn every 1500 ms, repeated forever;
        // it is attached to the image in progressBar.
        Animation mAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setDuration(1500);
        return mAnimation;
    }



    /**
     * 设置授权页的样式，
     */
    private void setUIConfig(boolean isDialog) {
        // The SDK receives both a portrait and a landscape config for the auth page.
        JVerifyUIConfig portraitConfig;
        JVerifyUIConfig landscapeConfig;
        if (isDialog) {
            portraitConfig = getDialogPortraitConfig();
            landscapeConfig = getDialogLandscapeConfig();
        } else {
            portraitConfig = getFullScreenPortraitConfig();
            landscapeConfig = getFullScreenLandscapeConfig();
        }
        JVerificationInterface.setCustomUIWithConfig(portraitConfig, landscapeConfig);
    }

    private JVerifyUIConfig getDialogPortraitConfig() {
        //设置垂直位置
        int offsetY = 0;
        // Width example: winWidth 1080 px at density 3.0 gives 360 dp, and the dialog is set 60
        // less, so 300 wide by 300 high, with no offsets.
        int dialogWidth = px2dip(this, winWidth);
        int dialogHeight = 300;

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setDialogTheme(dialogWidth - 60, dialogHeight, 0, offsetY, false);

        builder.setLogoHidden(true);
        //号码栏属性
        builder.setNumFieldOffsetY(104).setNumberColor(0xFF000000);

        //slogan文字属性
        builder.setSloganOffsetY(135);
        builder.setSloganTextColor(0xFFD0D0D9);

        //设置登录按钮
        builder.setLogBtnOffsetY(161);

        //隐私条款
        //设置隐私条款相对于屏幕下方的偏移
        builder.setPrivacyOffsetY(15);

        //隐私条款check框图片
        builder.setCheckedImgPath("jverification_demo_cb_chosen");
        builder.setUncheckedImgPath("jverification_demo_cb_unchosen");
        builder.setNumberColor(0xFF222328);
        builder.setLogBtnImgPath("jverification_demo_selector_btn_main");
        builder.setPrivacyState(true);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnHeight(44);
        builder.setLogBtnWidth(250);
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        builder.setPrivacyText("登录即同意《", "》并授权示例应用获取本机号码");
        //设置隐私栏checkbox是否隐藏
        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(10);

        //1.添加已有效果图的自定义控件示例
        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, dp2Pix(this, 50), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.jverification_demo_logo_login_land);
        TextView textView = new TextView(this);
        textView.setText("极光认证");
        textView.setTextSize(19);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, 0, dp2Pix(this, 6), 0);
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, 0, dp2Pix(this, 4), 0);
        linearLayout.addView(imageView, linearParams);
        linearLayout.addView(textView, linearParams1);

        builder.addCustomView(linearLayout, false, null);

        //2.添加自定义关闭按钮
        ImageView v1 = new ImageView(this);
        RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam1.setMargins(0, dp2Pix(this, 10), dp2Pix(this, 10), 0);
        layoutParam1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        v1.setLayoutParams(layoutParam1);
        v1.setImageResource(R.drawable.jverification_demo_btn_close);
        builder.addCustomView(v1, true, null);

        return builder.build();
    }

    private JVerifyUIConfig getDialogLandscapeConfig() {
        // In landscape, the dialog is 480 wide and its height comes from the screen width: for 360
        // dp it is 260.
        int dialogWidth = px2dip(this, winWidth);
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setDialogTheme(480, dialogWidth - 100, 0, 0, false);

        builder.setLogoHidden(true);

        //号码栏属性
        builder.setNumFieldOffsetY(104).setNumberColor(0xFF000000).setNumberSize(22);

        //slogan文字属性
        builder.setSloganOffsetY(135);
        builder.setSloganTextColor(0xFFD0D0D9);

        //设置登录按钮
        builder.setLogBtnOffsetY(161);

        //隐私条款
        //设置隐私条款相对于屏幕下方的偏移
        builder.setPrivacyOffsetY(15);

        //隐私条款check框图片
        builder.setCheckedImgPath("jverification_demo_cb_chosen");
        builder.setUncheckedImgPath("jverification_demo_cb_unchosen");
        builder.setNumberColor(0xFF222328);
        builder.setLogBtnImgPath("jverification_demo_selector_btn_main");
        builder.setPrivacyState(true);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnHeight(44);
        builder.setLogBtnWidth(250);
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        builder.setPrivacyText("登录即同意《", "》并授权示例应用获取本机号码");
        //设置隐私栏checkbox是否隐藏
        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(10);

        //1.添加已有效果图的自定义控件示例
        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp2Pix(this, 20), dp2Pix(this, 15), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.jverification_demo_logo_login_land);
        TextView textView = new TextView(this);
        textView.setText("极光认证");
        textView.setTextSize(19);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, 0, dp2Pix(this, 6), 0);
        LinearLayout.LayoutParams linearParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearParams.setMargins(0, 0, dp2Pix(this, 4), 0);
        linearLayout.addView(imageView, linearParams);
        linearLayout.addView(textView, linearParams1);
        builder.addCustomView(linearLayout, false, null);

        //2.添加自定义关闭按钮
        ImageView v1 = new ImageView(this);
        RelativeLayout.LayoutParams layoutParam1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam1.setMargins(0, dp2Pix(this, 10), dp2Pix(this, 10), 0);
        layoutParam1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParam1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        v1.setLayoutParams(layoutParam1);
        v1.setImageResource(R.drawable.jverification_demo_btn_close);
        builder.addCustomView(v1, true, null);

        return builder.build();
    }

    /**
     * Full-screen portrait page used by initView's flow. The privacy box starts unchecked and
     * stays visible, and tapping login unchecked shows hintToast. Both agreements are set
     * individually and as a PrivacyBean list whose third values are the separators between names.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        //slogan text
        builder.setSloganTextColor(0xFFD0D0D9);

        //1.logo offset
        builder.setLogoOffsetY(103);

        //2.number textfield offset
        builder.setNumFieldOffsetY(190);

        //privacy
        builder.setPrivacyState(false);

        builder.setLogoImgPath("login_logo");

        //导航返回
        builder.setNavTransparent(true);

        builder.setNavReturnImgPath("close");
        builder.setNavReturnBtnRightOffsetX(10);

        builder.setNumberColor(0xFF222328);
        builder.setLogBtnImgPath("selector_btn_normal");

        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("本机号码一键登录");
        builder.setLogBtnOffsetY(255);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF127CF9);  //协议文案
        builder.setPrivacyText("登录即同意《", "》");

        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyCheckboxSize(30);
        builder.setUncheckedImgPath("verify_uncheck");
        builder.setCheckedImgPath("verify_check");
        builder.setPrivacyCheckboxInCenter(true);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyOffsetX(10);
        Toast hintToast = Toast.makeText(this, "请阅读并勾选协议", Toast.LENGTH_SHORT);
        hintToast.setText("请阅读并勾选协议");
        builder.enableHintToast(true, hintToast);

        builder.setAppPrivacyOne("用户协议", "https://www.app.example/mytqh/#/userAgreement");
        builder.setAppPrivacyTwo("隐私协议", "https://www.app.example/xy/#/pages/privacyAgreement");

        builder.setPrivacyNavColor(Color.parseColor("#ffffff"));
        // Custom return button for the agreement pages' navigation bar: a back image inside a
        // vertically centred row.
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lpLl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lpLl.gravity = Gravity.CENTER_VERTICAL;
        lpLl.setMargins(ToolUtils.intToDp(this, 10), 0, 0, 0);
        linearLayout.setLayoutParams(lpLl);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView imageViewBack = new ImageView(this);
        imageViewBack.setImageResource(R.drawable.back);
        imageViewBack.setScaleType(ImageView.ScaleType.CENTER);
        imageViewBack.setBackground(null);
        imageViewBack.setPadding(10, 10, 10, 10);
        linearLayout.addView(imageViewBack);


        builder.setPrivacyNavReturnBtn(linearLayout);
        builder.setPrivacyNavTitleTextColor(Color.parseColor("#2F343A"));
        builder.setPrivacyNavTitleTextSize(18);
        builder.setPrivacyNavTitleTextBold(true);

        List<PrivacyBean> privacyBeans = new ArrayList<>();
        PrivacyBean userArgeement = new PrivacyBean("用户协议", "https://www.app.example/mytqh/#/userAgreement", "》和《");
        PrivacyBean privacyAgreement = new PrivacyBean("隐私协议", "https://www.app.example/xy/#/pages/privacyAgreement", "》、《");
        privacyBeans.add(userArgeement);
        privacyBeans.add(privacyAgreement);
        builder.setPrivacyNameAndUrlBeanList(privacyBeans);


        // "Switch to SMS code" text 320 dp from the top; tapping it opens LoginActivity with
        // FromActivity "1", which tells that screen how it was reached.
        RelativeLayout.LayoutParams lpTxt = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTxt.setMargins(0, dp2Pix(this, 320), 0, 0);
        lpTxt.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lpTxt.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tv = new TextView(this);
        tv.setText("手机验证码登录");
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#8D9299"));
        tv.setLayoutParams(lpTxt);
        builder.addCustomView(tv, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                toLoginActivity("1");
            }
        });

        //progerssbar
        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(300, 170);
        lpProgress.setMargins(0, 740, 0, 0);
        lpProgress.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        progressBar = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.login_loading, null, false);
        progressBar.setVisibility(View.GONE);
        ImageView imageView = progressBar.findViewById(R.id.image);
        imageView.setAnimation(getAnimation());
        progressBar.setLayoutParams(lpProgress);
        builder.addCustomView(progressBar, false, null);

        return builder.build();
    }

    /**
     * Full-screen landscape page: the status bar is hidden, the privacy box is hidden, and the
     * text is centred. It adds a nav-bar switch to SMS login, a row of three icons and a custom
     * title view.
     */
    private JVerifyUIConfig getFullScreenLandscapeConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        //隐藏状态栏
        builder.setStatusBarHidden(true);

        //slogan text
        builder.setSloganTextColor(0xFFD0D0D9);

        //1.slogan offset
        builder.setSloganOffsetY(145);

        //2.logo offset
        builder.setLogoOffsetY(20);

        //3.number textfield offset
        builder.setNumFieldOffsetY(110);

        //privacy
        builder.setPrivacyState(false);

        builder.setLogoImgPath("jverification_demo_ic_icon");

        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("jverification_demo_btn_back");

        builder.setCheckedImgPath("jverification_demo_cb_chosen");
        builder.setUncheckedImgPath("jverification_demo_cb_unchosen");
        builder.setNumberColor(0xFF222328);

        builder.setLogBtnImgPath("jverification_demo_selector_btn_main");
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnOffsetY(175);
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(45);
        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        builder.setPrivacyText("登录即同意《", "》并授权极光认证Demo获取本机号码");

        //设置隐私栏checkbox是否隐藏
        builder.setPrivacyCheckboxHidden(true);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyOffsetY(18);

        builder.setCheckedImgPath("login_xiyi_select");
        builder.setUncheckedImgPath("login_xiyi_not_select");

        //4.switch tv
        RelativeLayout.LayoutParams lpTxt = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTxt.setMargins(0, dp2Pix(this, 15), dp2Pix(this, 15), 0);
        lpTxt.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lpTxt.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        TextView tv = new TextView(this);
        tv.setText("手机号码登录");
        tv.setLayoutParams(lpTxt);
        // Tapping the nav text opens LoginActivity with an empty FromActivity; this activity keeps
        // running.
        builder.addNavControlView(tv, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                toLoginActivity();
            }
        });

        //5.add login other way button
        LinearLayout ll = new LinearLayout(this);
        RelativeLayout.LayoutParams lpLl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpLl.setMargins(0, dp2Pix(this, 235), 0, 0);
        lpLl.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lpLl.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lpLl.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        ll.setLayoutParams(lpLl);

        ImageView wechatIv = new ImageView(this);
        ImageView qqIv = new ImageView(this);
        ImageView weiboIv = new ImageView(this);
        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        qqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        weiboIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        wechatIv.setImageResource(R.drawable.jverification_demo_o_wechat);
        qqIv.setImageResource(R.drawable.jverification_demo_o_qqx);
        weiboIv.setImageResource(R.drawable.jverification_demo_o_weibo);

        // Each icon gets 25 px margins on the left and right inside the horizontal row.
        LinearLayout.LayoutParams lpll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpll.setMargins(25, 0, 25, 0);
        ll.addView(wechatIv, lpll);
        ll.addView(qqIv, lpll);
        ll.addView(weiboIv, lpll);

        builder.addCustomView(ll, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
            }
        });

        //6.自定义标题栏的内容
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.jverification_demo_dialog_login_title, null, false);
        builder.addNavControlView(v, new JVerifyUIClickCallback() {

            @Override
            public void onClicked(Context context, View view) {
            }
        });

        return builder.build();
    }

    /**
     * Default route to SMS login with an empty FromActivity.
     */
    private void toLoginActivity() {
        toLoginActivity("");
    }

    /**
     * Forwards every launch extra so LoginActivity can continue the same route. It does not finish
     * this activity; each caller decides that.
     */
    private void toLoginActivity(String gotoVerifyActivity) {
        Intent intent = new Intent(VerifyLoginActivity.this, LoginActivity.class);
        intent.putExtra("register_from", register_from);
        intent.putExtra("EciPushMessage", message);
        intent.putExtra("Use_Single_Top", useSingleTop);
        intent.putExtra("Jump_Flag", jumpFlag);
        intent.putExtra("Url", url);
        intent.putExtra("FromActivity", gotoVerifyActivity); // 表明从哪个界面过来，来显示一些按钮信息
        startActivity(intent);
    }

    private int px2dip(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 1080 px at density 2.75 gives 392.7,
        // plus 0.5 gives 393.2, truncated to 393 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 50 dp at density 3.0 gives 150.0, plus 0.5, truncated to 150 px. If reading the display
     * metrics throws, the dp value is returned unscaled.
     */
    private int dp2Pix(final Context context, final float dpValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sends the SDK token as "key". newUser, intrestStatus and phoneNumber are stored before the
     * code check, and org.json's optString yields "" for missing keys. Only code "8000" continues
     * login. A different code, an unsuccessful or null result, bad JSON or a network failure each
     * hide progressBar and show the same toast, leaving the user on the auth page.
     */
    public void httpGetData(String key) {
        Map<String, String> params = new HashMap<>(2);
        params.put("key", key);
        new FtzAsynTask(params, "https://www.app.example/WmttGateway/V106/s/WmttAppApi/api/WebLogin/GetPhoneNoByJG")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result != null && result.isSuccess()) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.getResult());
                                String code = jsonObject.optString("code");
                                newUser = jsonObject.optString("isNewUser");
                                intrestStatus = jsonObject.optString("intrestStatus");
                                phoneNumber = jsonObject.optString("phone");
                                if ("8000".equals(code)) {
                                    // New users need a province from the IP lookup before login;
                                    // others log in with an empty province.
                                    if ("1".equals(newUser)) { // 新用户，需要先根据IP获取地址信息然后再登录
                                        getAddressV103();
                                    } else { // 直接登录
                                        presenter.verifyLogin(phoneNumber, "");
                                    }
                                } else {
                                    if (progressBar != null)
                                        progressBar.setVisibility(View.GONE);
                                    ToastUtil.getInstance().showLongToast("服务器异常，请使用手机验证码登录");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);
                                ToastUtil.getInstance().showLongToast("服务器异常，请使用手机验证码登录");
                            }
                        } else {
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                            ToastUtil.getInstance().showLongToast("服务器异常，请使用手机验证码登录");
                        }

                    }

                    @Override
                    public void failure(String error) {
                        if (progressBar != null)
                            progressBar.setVisibility(View.GONE);
                        ToastUtil.getInstance().showLongToast("服务器异常，请使用手机验证码登录");
                    }
                }).execute();
    }

    /**
     * 获取IP相关信息
     */
    private void getAddressV103() {

        Map<String, String> params = new HashMap<>();
        params.put("IP", ToolUtils.getIPAddress(ContextUtil.get()));
        LogUtils.e("根据IP查找地址传参==" + JsonParseUtil.getInstance().toJson(params));
        new FtzAsynTask(params, "https://www.app.example/WmttGateway/V106/getIP/m/wmttmdbapi/newApi/getIpInfo")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        String province = ""; //省份
                        if (result != null && result.isSuccess()) {
                            if (result.getResult() != null) {
                                Gson gson = new Gson();
                                try {
                                    PersionMsgBean addressBean = gson.fromJson(result.getResult(),
                                            new TypeToken<PersionMsgBean>() {
                                            }.getType());
                                    province = addressBean.getDISTRICT(); //省份
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        presenter.verifyLogin(phoneNumber, province);
                    }

                    @Override
                    public void failure(String error) {
                        presenter.verifyLogin(phoneNumber, "");
                    }
                }).execute();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is closed when the activity is destroyed, so its window does not
        // outlive the activity.
        dismissLoadingDialog();
    }
}
