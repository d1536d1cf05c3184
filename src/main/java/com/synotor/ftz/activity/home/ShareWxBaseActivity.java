/*
 * Bridges an H5 page in an X5WebViewFragment to native features. Its @JavascriptInterface methods
 * let the page share content, open pages, read and store user data, scan codes, get the location,
 * recognise speech, pay and control the floating text-to-speech player. Bridge calls that touch
 * views or start activities are posted to the UI thread. Features that need permissions check them
 * first and carry on in onRequestPermissionsResult by request code: 100 for playback storage, 200
 * for the camera, 300 for location. Activity results come back in onActivityResult (2 speech, 6
 * location settings, 31 scan) and are sent to the page through fragment.callJs. Arguments are kept
 * in fields such as wenId, scanJson and fromH5Page so they survive these round trips.
 */
package com.synotor.ftz.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.baidu.voicerecognition.android.ui.DigitalDialogInput;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.AppManagerUtil;
import com.synotor.baselibrary.util.InputUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.scan.CodeScanActivity;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.activity.vip.OpenVipActivity;
import com.synotor.ftz.activity.webview.H5PageActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.ShareBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.dialog.InformationDeleteDialog;
import com.synotor.ftz.dialog.MapDialog;
import com.synotor.ftz.dialog.PushOpenDialog;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.pay.EciPayUtil;
import com.synotor.ftz.tencentX5.utils.X5DownloadFileUtil;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.wxapi.WxUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.synotor.ftz.yuyin.TTSUtils;
import com.synotor.jiguangdemo.EciPushObservable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity base class whose Resources always report the font scale held in fontScale, and whose
 * latest created instance is published in the static instance field.
 */
public class ShareWxBaseActivity extends AppCompatActivity {
    public static String TAG = "ShareWxBaseActivity";
    /**
     * Set in onCreate to the newest instance. onDestroy clears it only while it still points at
     * the activity being destroyed, so destroying an older screen keeps the reference to a newer
     * one.
     */
    public static ShareWxBaseActivity instance;
    /**
     * Set in onDestroy; isDestroyedCompatible reads it only below API 17, where the framework
     * isDestroyed() is not available.
     */
    private boolean destroyed = false;
    /**
     * Filled by the success callback of httpGetListData, which clears it and copies in the parsed
     * list before handing it to FloatingChildKeDaView.httpGetData; h5Play reads the floating
     * view's own list instead.
     */
    public List<CommonInformationBean> mData = new ArrayList<>();
    /**
     * getResources forces every configuration to this value, so a system font-size setting of,
     * say, 1.3 is rewritten to 1 and text keeps its designed size.
     */
    static float fontScale = 1;
    /**
     * The wenId, history and messType fields keep the last toOpenFloatWindow arguments, so that
     * h5Play can be replayed with them once the storage permission request (code 100) is granted.
     */
    private String wenId = "";
    private String history = "0";
    private String messType = "0";
    /**
     * Opaque string shared by setMsgInfo and getMsgInfo; it is stored and returned unchanged and
     * never parsed.
     */
    String json = "";
    private int clickNumber = 0;

    /**
     * Replaced in setLoacation and stopped in stopLocationClient; at most one client and listener
     * pair is held at a time.
     */
    private LocationClient mLocationClient;
    private MyBDLocationListener myBDLocationListener;
    /**
     * Request code for the storage permissions requested before voice playback; matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUESTCODE = 100;
    /**
     * Scan request JSON saved by h5CallScan; read again after the camera permission is granted and
     * when the scan result arrives, to echo scanType back to the page.
     */
    public String scanJson;
    /**
     * Target of every callJs and nativeCallJs call; this class never assigns it, and while it is
     * null the location, speech, scan and pay results are not delivered.
     */
    protected X5WebViewFragment fragment;
    /**
     * Built fresh for each recognition in startSpeechRecognize and handed to the dialog through a
     * static setter.
     */
    private DigitalDialogInput input;
    /**
     * True from the moment the speech dialog is launched until its result is handled in
     * onActivityResult case 2.
     */
    protected boolean running = false;
    /**
     * The chainRecogListener and myRecognizer fields are recreated on every recognition; the
     * previous recognizer is released first, and released again once its result arrives.
     */
    private ChainRecogListener chainRecogListener;
    private MyRecognizer myRecognizer;
    /**
     * Page identifier from h5CallSpeechRecognize, echoed back with the recognition result so the
     * page can tell which caller it belongs to.
     */
    public String fromH5Page;
    /**
     * Handed to MessageStatusRecogListener; its handleMessage adds nothing beyond the default
     * handling.
     */
    private Handler handler;

    @Override
    protected void onStart() {
        // The floating player view is attached on every start, but it is detached only in
        // onDestroy.
        super.onStart();
        FloatingChildKeDaView.get().attach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the concrete subclass name so each screen built on this base can be identified.
        LogUtil.e("Activity==" + this.getClass().getSimpleName());
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Created in onCreate on the main thread, so the no-argument constructor binds it to the
        // main looper.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
            }
        };

        instance = this;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // When the system font scale changes, getResources re-applies the pinned scale before
        // super hands the new configuration on.
        if (newConfig.fontScale != fontScale)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Checks and rewrites on every access. For example, a configuration with fontScale 1.15 is
        // set to fontScale (1) and pushed through updateConfiguration, so later layouts measure
        // text at scale 1.
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration() != null && resources.getConfiguration().fontScale != fontScale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    public boolean isDestroyedCompatible() {
        // On API 17 and above the framework flag is authoritative; older devices fall back to this
        // class's own flag or to isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return destroyed || super.isFinishing();
        }
    }

    /**
     * Example: isCompatible(23) on an API 29 device returns true.
     */
    protected boolean isCompatible(int apiLevel) {
        return android.os.Build.VERSION.SDK_INT >= apiLevel;
    }

    private boolean isDestroyedCompatible17() {
        // Only reached behind the SDK check in isDestroyedCompatible, because Activity.isDestroyed
        // exists from API 17.
        return super.isDestroyed();
    }

    protected void setStatusBarTranslucent(boolean translucent) {
        StatusBarUtil.setStatusBarTranslucent(ShareWxBaseActivity.this, translucent, "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch, including touches on input fields, before the
        // event is dispatched normally.
        InputUtil.hideKeyboard(ShareWxBaseActivity.this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the floating player's small picture each time the screen returns to the
        // foreground.
        if (FloatingChildKeDaView.get() != null)
            FloatingChildKeDaView.changgeSmallPic();
    }

    @Override
    protected void onDestroy() {
        // Removes this screen from AppManagerUtil and detaches the floating view. It then stops
        // location updates so the listener can no longer call into the page after the activity is
        // gone.
        super.onDestroy();
        AppManagerUtil.getAppManager().finishActivity(this);
        destroyed = true;
        FloatingChildKeDaView.get().detach(this);
        stopLocationClient();
        // Compares identity so that a newer instance registered in its onCreate is not cleared.
        if (instance == this) {
            instance = null;
        }
    }

    protected void showErrorMsg(){
        // Default message used when a request fails without a specific reason.
        showErrorMsg("网络异常，请稍后再试");
    }

    /**
     * Does nothing here, as do the no-argument showInfoMsg and the hooks goBackToJs and
     * goChangePic.
     */
    protected void showWarnMsg() {
    }

    protected void showWarmMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    protected void showErrorMsg(String msg){
        ToastUtils.showShort(msg);
    }

    protected void showInfoMsg() {
    }

    protected void showInfoMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    public void goBackToJs() {
    }

    public void goChangePic(boolean isCollect, String type) {
    }

    /**
     * 分享文字到微信
     *
     * @param msg
     */
    @JavascriptInterface
    public void shareWxMessage(final String msg) {
        // Bridge methods are invoked off the main thread, so the share is posted to the UI thread.
        LogUtils.e("微信分享==msg======" + msg);
        runOnUiThread(new Runnable() {
            public void run() {
                WxUtils.shareText(ShareWxBaseActivity.this, msg);
            }
        });
    }

    /**
     * 返回上一级页面
     */
    @JavascriptInterface
    public void goBack() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Finishing is posted to the UI thread, matching the other bridge calls that
                // change activity state.
                finish();
            }
        });
    }

    /**
     * H5跳转视频播放页面
     *
     * @param json
     */
    @JavascriptInterface
    public void toVideoPage(final String json) {
        LogUtil.e("H5接口json=" + json);
        runOnUiThread(new Runnable() {
            public void run() {
                // Parses the page JSON and forces MESSAGE_TYPE to 5 before the jump. For example,
                // {"MESSAGE_ID":"a"} becomes {"MESSAGE_ID":"a","MESSAGE_TYPE":5}, labelled "H5资讯".
                JSONObject jsonObject = JSON.parseObject(json);
                jsonObject.put("MESSAGE_TYPE", 5);
                ToolUtils.bannerJump(ShareWxBaseActivity.this, jsonObject.toJSONString(), "H5资讯");
            }
        });
    }

    /**
     * H5调用用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Returns synchronously on the bridge thread. Several keys are renamed between storage and
        // page: imagUrl becomes userImg, TqhImg becomes tqhImg, User_Id becomes userId, VipEndDate
        // becomes vipEndDate and FILE_URL becomes CSS_FILE_URL.
        HashMap userInfoMap = new HashMap(9);
        userInfoMap.put("token", SPUtils.getInstance().getString("token"));
        userInfoMap.put("userImg", SPUtils.getInstance().getString("imagUrl"));
        userInfoMap.put("tqhImg", SPUtils.getInstance().getString("TqhImg"));
        userInfoMap.put("phoneId", UniqueIDUtils.getUniqueID(ShareWxBaseActivity.this));
        userInfoMap.put("userId", SPUtils.getInstance().getString("User_Id"));
        userInfoMap.put("userName", SPUtils.getInstance().getString("user_name"));
        userInfoMap.put("nickName", SPUtils.getInstance().getString("nickName"));
        userInfoMap.put("isVip", SPUtils.getInstance().getString("isVip"));
        userInfoMap.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        userInfoMap.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        userInfoMap.put("CSS_FILE_URL", SPUtils.getInstance().getString("FILE_URL"));//css地址
        // Adds the shared public string and the device id next to the stored profile values, so
        // the page gets everything in one JSON object.
        userInfoMap.put("publicStr", ToolUtils.getPublicStr());
        String userInfoJson = JsonParseUtil.getInstance().toJson(userInfoMap);
        LogUtils.e("H5调用用户信息UserInfo");
        return userInfoJson;
    }

    /**
     * 看板埋点数据（主要是点赞、取消点赞、收藏、分享传输的json）
     */
    @JavascriptInterface
    public void bizTypeB(final String json) {
        LogUtils.e("H5看板数据回调，json=" + json);

        // Null or empty payloads are logged and dropped before reaching BIZ_TYPE_Util.
        if (ToolUtils.isNullOrEmpty(json)) {
            LogUtil.e("点赞、取消、分享、收藏分析数据为空");
            return;
        }
        BIZ_TYPE_Util.bizTypeB(json);
    }

    /**
     * 埋点数据
     */
    @JavascriptInterface
    public void bizTypeBp(final String json) {
        LogUtils.e("H5埋点" +json);
        // Unlike bizTypeB, the payload goes straight to BIZ_TYPE_Util without an empty check.
        BIZ_TYPE_Util.bizTypeBuryPoint(json);
    }

    /**
     * 点击资讯不喜欢（资讯点击举报）
     *
     * @param msgId
     */
    @JavascriptInterface
    public void newsReported(final String msgId) {
        LogUtils.e("H5资讯举报操作msgId=" + msgId);
        runOnUiThread(new Runnable() {
            public void run() {
                // The bean handed to the dialog carries only MESSAGE_ID; no other field is filled.
                CommonInformationBean bean = new CommonInformationBean();
                bean.setMESSAGE_ID(msgId);
                InformationDeleteDialog disLikeDialog = new InformationDeleteDialog(ShareWxBaseActivity.this, bean, 10);
                disLikeDialog.showDialog();
            }
        });
    }

    /**
     * 跳转新页面
     */
    @JavascriptInterface
    public void openH5Page(String pageUrl) {
        LogUtils.e("H5调用--页面跳转pageUrl=" + pageUrl);
        runOnUiThread(new Runnable() {
            public void run() {
                // The URL is forwarded unchanged with an empty second argument; no validation
                // happens here.
                ToolUtils.toJumpX5WebView(ShareWxBaseActivity.this, pageUrl, "");
            }
        });
    }

    /**
     * 园区H5关注
     */
    @JavascriptInterface
    public void h5YqFollowCallBack() {
        LogUtils.e("H5调用--关注园区");
        runOnUiThread(new Runnable() {
            public void run() {
                // Asks RefreshManager to update the current page after the page reports a follow.
                RefreshManager.getInstance().updatePage();
            }
        });
    }

    /**
     * 跳转能操作按钮的新页面
     */
    @JavascriptInterface
    public void openH5NaviBarPage(String json) {
        LogUtils.e("H5调用--页面跳转pageUrl=" + json);
        runOnUiThread(new Runnable() {
            public void run() {
                // The whole JSON string is passed as the "Url" extra; H5PageActivity receives
                // JSON, not a bare URL.
                Intent intent = new Intent(ShareWxBaseActivity.this, H5PageActivity.class);
                intent.putExtra("Url", json);
                startActivity(intent);
            }
        });
    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    public void downLoad(String url) {
        LogUtils.e("H5下载文件");
        runOnUiThread(new Runnable() {
            public void run() {
                // The check runs on the UI thread so the toast can be shown there; null and empty
                // URLs both stop the download.
                if (ToolUtils.isNullOrEmpty(url)) {
                    ToastUtil.getInstance().showToast("下载地址不能为空");
                    return;
                }
                X5DownloadFileUtil.build(ShareWxBaseActivity.this)
                        .setDownLoadType(2)
                        .download(url, "", "", "", 10240L);
            }
        });
    }

    /**
     * 关注操作回调
     */
    @JavascriptInterface
    public void updateFollow() {
        LogUtils.e("H5操作关注回调");
        runOnUiThread(new Runnable() {
            public void run() {
                // Refreshes only the item registered under "GZFragment", with no data attached.
                RefreshManager.getInstance().refreshItemData("GZFragment", null);
            }
        });
    }

    /**
     * H5跳转到登录页面
     */
    @JavascriptInterface
    public void toLogin(String register_from) {
        LogUtils.e("H5跳转到登录页面");
        runOnUiThread(new Runnable() {
            public void run() {
                // Passes the page's register_from value through to the login flow.
                ToolUtils.toLoginPage(ShareWxBaseActivity.this, null, register_from, true, null);
            }
        });
    }

    /**
     * 分享方法
     *
     * @param MESSAGE_ID
     * @param title
     * @param url
     * @param type
     * @param messageType
     */
    @JavascriptInterface
    public void showMessage(final String MESSAGE_ID, final String title, final String url, final int type, final String messageType) {
        LogUtils.e("分享==MESSAGE_ID==" + MESSAGE_ID + "====title======" + title + "====url======" + url + "====type======" + type);
        runOnUiThread(new Runnable() {
            public void run() {
                // Type 2 shares the title as plain text and ignores url; any other type shares a
                // link card with empty content and an empty open-URL.
                if (2 == type) {
                    WxUtils.shareText(ShareWxBaseActivity.this, title);
                } else {
                    WxUtils.shareToFriend(ShareWxBaseActivity.this, MESSAGE_ID, title, "", url, type, messageType, "");
                }
            }
        });
    }

    /**
     * 分享方法（带内容）
     *
     * @param MESSAGE_ID
     * @param title
     * @param url
     * @param type
     * @param messageType
     */
    @JavascriptInterface
    public void showMessage(final String MESSAGE_ID, final String title, final String url, final int type, final String messageType, final String content) {
        LogUtils.e("分享==MESSAGE_ID==" + MESSAGE_ID + "====title======" + title + "====content======" + content + "====url======" + url + "====type======" + type);
        runOnUiThread(new Runnable() {
            public void run() {
                // Same split as the five-argument overload, but the content argument fills the
                // card's description.
                if (2 == type) {
                    WxUtils.shareText(ShareWxBaseActivity.this, title);
                } else {
                    WxUtils.shareToFriend(ShareWxBaseActivity.this, MESSAGE_ID, title, content, url, type, messageType, "");
                }
            }
        });
    }

    /**
     * 园区调用分享通知
     *
     * @param shareJson
     */
    @JavascriptInterface
    public void shareToFriend(final String shareJson) {
        LogUtils.e("调用shareToFriend方法======参数shareJson======" + shareJson);
        // Parsed on the bridge thread. Malformed or null JSON gives an empty ShareBean, which the
        // title check then stops.
        final ShareBean shareBean = jsonToShareBean(shareJson);
        if (shareBean == null) {
            LogUtils.e("参数错误");
            return;
        }
        if (ToolUtils.isNullOrEmpty(shareBean.getTitle())) {
            LogUtils.e("标题参数必传");
            return;
        }
        // A missing open-URL is only logged; the share still goes ahead.
        if (ToolUtils.isNullOrEmpty(shareBean.getShareOpenUrl())) {
            LogUtils.e("分享打开后页面的链接地址为空");
        }


        runOnUiThread(new Runnable() {
            public void run() {
                if (2 == shareBean.getType()) {
                    WxUtils.shareText(ShareWxBaseActivity.this, shareBean.getTitle());
                } else {
                    // For card shares, picurl takes the argument position where showMessage passes
                    // url, and MESSAGE_ID and messageType are sent empty.
                    WxUtils.shareToFriend(ShareWxBaseActivity.this, "", shareBean.getTitle(), shareBean.getContent(), shareBean.getPicurl(), shareBean.getType(), "", shareBean.getShareOpenUrl());
                }
            }
        });
    }

    /**
     * H5传递过来的数据，也可以读取，注意两者使用同一变量
     *
     * @param json
     */
    @JavascriptInterface
    public void setH5Data(String json) {
        // Each top-level key is stored as "H5_" plus the key, with its value turned into a string.
        // For example, {"a":1} stores H5_a = "1"; keys not in the JSON are left as they were.
        JSONObject jsonObject = JSON.parseObject(json);
        if (jsonObject != null) {
            for (String key : jsonObject.keySet()) {
                SPUtils.getInstance().put("H5_" + key, jsonObject.getString(key));
            }
        }
    }

    /**
     * 获取存储的H5数据
     *
     * @param key
     * @return
     */
    @JavascriptInterface
    public String getH5Data(String key) {
        // Reads the same "H5_" namespace as setH5Data; a missing or empty value comes back as ""
        // so the page always gets a string.
        String value = SPUtils.getInstance().getString("H5_" + key);
        if (ToolUtils.isNullOrEmpty(value)) {
            value = "";
        }
        return value;
    }

    /**
     * Gson errors are printed and swallowed, and a null result is replaced by a new ShareBean, so
     * callers always receive a bean.
     */
    private ShareBean jsonToShareBean(String json) {
        ShareBean bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(json, new TypeToken<ShareBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            bean = new ShareBean();
        }
        return bean;
    }

    /**
     * H5调用悬浮框语音播放
     */
    @JavascriptInterface
    public void toOpenFloatWindow(String wenId, String pageSource, String history) {
        // The arguments are stored before the permission check so that onRequestPermissionsResult
        // can replay the same playback request.
        this.wenId = wenId;
        this.messType = pageSource;
        this.history = history;
        LogUtils.e("H5调用悬浮框===语音播放======id======" + wenId + "=======消息类型==messagetype========" + pageSource + "=======是浏览历史还是推送历史history========" + history);
        LogUtils.e("H5调用悬浮框===语音播放按下时间==========" + TimeUtil.getNextMouthDateTime());
        List<String> permissions = getPermissions();
        // With storage already granted, the view is added and playback starts on the UI thread.
        // Otherwise the request goes through code 100, which is only reached on API 23 and above,
        // because getPermissions is empty below that.
        if (permissions.isEmpty()) {
            runOnUiThread(new Runnable() {
                public void run() {
                    FloatingChildKeDaView.get().add();
                    h5Play(wenId, pageSource, history);
                }
            });
        } else {
            requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSION_REQUESTCODE);
        }
    }

    /**
     * 跳转到会员充值页面
     */
    @JavascriptInterface
    public void toRechargeVip() {
        LogUtils.e("H5调用========会员充值页面");
        runOnUiThread(new Runnable() {
            public void run() {
                // Opens OpenVipActivity with no extras.
                Intent intent = new Intent();
                intent.setClass(ShareWxBaseActivity.this, OpenVipActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Decides between resuming and reloading. It resumes only when the floating view's list holds
     * an item with this id and that id is the one TTSUtils is currently speaking; otherwise it
     * resets the index to 1 and fetches a new list.
     */
    public void h5Play(String id, String pageSource, String history) {
        // This local list belongs to FloatingChildKeDaView and hides the field of the same name
        // inside this method.
        final List<CommonInformationBean> mData = FloatingChildKeDaView.mData;
        if (mData == null || mData.size() == 0) {
            {
                LogUtils.e("悬浮框=======第一次点击播放");

                //流量提示
                if (ToolUtils.getInfoTypeIsFlow(ShareWxBaseActivity.this) && "0".equals(SPUtils.getInstance().getString(CommonDataKey.FIRST_CLICK_PLAY))) {
                    ToastUtils.setBgColor(Color.parseColor("#000000"));
                    ToastUtils.setMsgColor(Color.parseColor("#ffffff"));
                    ToastUtils.showShort(getResources().getString(R.string.info_type_isflow_v103));
                    SPUtils.getInstance().put(CommonDataKey.FIRST_CLICK_PLAY, "1");
                }
            }
            FloatingChildKeDaView.mCurIndex = 1;
            httpGetListData(id, pageSource, ShareWxBaseActivity.this, history);
        } else {
            // Example: with three items where the item at index 1 matches the id but TTSUtils is
            // speaking another id, the loop continues to i = 2, the last index, and fetches a new
            // list.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getMESSAGE_ID().equals(id)) {
                    if (id.equals(TTSUtils.MESSAGE_ID)) {
                        LogUtils.e("悬浮框=======暂停后点击播放");
                        FloatingChildKeDaView.get().changePlayUI(true, mData.get(i));
                        TTSUtils.getInstance().resumeSpeaking();
                        return;
                    }
                }
                if (i == mData.size() - 1) {
                    FloatingChildKeDaView.mCurIndex = 1;
                    httpGetListData(id, pageSource, ShareWxBaseActivity.this, history);
                }
            }
        }
    }

    /**
     * Lists only the storage permissions not yet granted; an empty list means playback may start.
     * Below API 23 the list is always empty.
     */
    private List<String> getPermissions() {
        // Android {@value android.os.Build.VERSION_CODES#M} 以下无需运行时申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }

        List<String> needPermissions = new ArrayList<String>();

        //写入的权限判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        //读取的权限判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        return needPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code resumes the feature that asked for the permissions. An empty
        // grantResults array, as when the request is cancelled, ends cases 100 and 200 silently.
        switch (requestCode) {
            case PERMISSION_REQUESTCODE:
                if (grantResults.length <= 0) {
                    return;
                }

                // A single denied permission shows a toast and stops the replay; playback restarts
                // only when every permission is granted.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.getInstance().showToast("请开启语音播报相关权限");
                        return;
                    }
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        FloatingChildKeDaView.get().add();
                        h5Play(wenId, messType, history);
                    }
                });
                break;
            case 200:
                if (grantResults.length <= 0) {
                    return;
                }
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.getInstance().showToast("请开启扫码相关权限");
                        return;
                    }
                }
                // Uses the scanJson saved by h5CallScan, because the permission callback carries
                // no arguments.
                scan(this.scanJson);
                break;
            case 300:
                // getLocationPermission is true only when both location permissions are granted
                // and GPS is on. Denied permissions and GPS off therefore both open location
                // settings.
                if (grantResults.length > 0) {
                    if (getLocationPermission()) {
                        if (ToolUtils.checkGPSIsOpen(ShareWxBaseActivity.this)) {
                            setLoacation();
                        } else {
                            toOpenGPS();
                        }
                    } else {
                        toOpenGPS();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code 6 is handled in onActivityResult. Devices without the location settings screen
     * fall back to the general settings screen, and a second failure is ignored.
     */
    private void toOpenGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            startActivityForResult(intent, 6);
        } catch (ActivityNotFoundException ex) {
            //这个动作有些机型上是没有的
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivityForResult(intent, 6);
            } catch (Exception e) {
            }
        }
    }

    /**
     * H5调用悬浮框暂停语音播放
     */
    @JavascriptInterface
    public void toCloseFloatWindow(String wenId, String pageSource, String history) {
        LogUtils.e("H5调用悬浮框===语音播放==暂停播放");
        runOnUiThread(new Runnable() {
            public void run() {
                // The player UI switches to paused and speech is paused; the arguments are not
                // read.
                FloatingChildKeDaView.get().changePlayUI(false, null);
                TTSUtils.getInstance().pauseSpeaking();
            }
        });
    }

    /**
     * H5调用刷新方法
     */
    @JavascriptInterface
    public void goRefresh() {
        runOnUiThread(new Runnable() {
            public void run() {
                // finish() does not end the Runnable, so the special-area list screen is still
                // reinitialised if its static instance is set.
                finish();
                if (MySpecialAreaCodeListV105Activity.instance != null) {
                    MySpecialAreaCodeListV105Activity.instance.initView();
                }
            }
        });
    }

    /**
     * H5　input　输入框失去焦点，调用终端原生让键盘隐藏方法
     */
    @JavascriptInterface
    public void closeInput() {
        LogUtils.e("H5调用了原生的隐藏键盘方法-----------------------");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread because hiding the keyboard touches views.
                InputUtil.hideKeyboard(ShareWxBaseActivity.this);
            }
        });
    }

    /**
     * 检测 app 通知授权状态
     *
     * @return
     */
    @JavascriptInterface
    public boolean checkNotifyPermissions() {
        LogUtils.e("H5调用--通知权限");
        // Returns the notification permission state synchronously to the page.
        return EciPushObservable.checkNotifyPermissions(ShareWxBaseActivity.this);
    }

    /**
     * H5调用跳转到特区号
     */
    @JavascriptInterface
    public void openTQH(final String json) {
        LogUtils.e("H5调用调转到特区号" + json);
        runOnUiThread(new Runnable() {
            public void run() {
                // Malformed JSON or a null result makes the call return without opening anything.
                Gson gson = new Gson();
                CommonInformationBean privilegeAreaBean = null;
                try {
                    privilegeAreaBean = gson.fromJson(json, new TypeToken<CommonInformationBean>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (privilegeAreaBean == null) {
                    return;
                }
                // MESSAGE_DETAIL is cleared, so the bean passed in the Intent extra carries no
                // detail.
                privilegeAreaBean.setMESSAGE_DETAIL(null);
                //前往特区号首页
                Intent intent = new Intent(ShareWxBaseActivity.this, SpecialZoneChannelActivity.class);
                intent.putExtra("CommonInformationBean", privilegeAreaBean);
                startActivity(intent);
            }
        });
    }

    /**
     * H5调用用户播放信息
     *
     * @return
     */
    @JavascriptInterface
    public String getUserPlayInfo() {
        // A speakStatus of 1 is reported as "1"; every other value is reported as "0".
        LogUtils.e("悬浮框===H5调用====当前播放的MASSAGE_ID=======" + TTSUtils.MESSAGE_ID + "==当前播放的状态=" + (1 == TTSUtils.speakStatus ? "1" : "0"));
        HashMap userPlayInfoMap = new HashMap(9);
        userPlayInfoMap.put("PLAY_MESSAGE_ID", TTSUtils.MESSAGE_ID);
        userPlayInfoMap.put("SPEAKSTATUS", 1 == TTSUtils.speakStatus ? "1" : "0");
        String userInfoJson = JsonParseUtil.getInstance().toJson(userPlayInfoMap);
        LogUtils.e("H5调用用户信息UserInfo=" + userInfoJson);
        return userInfoJson;
    }

    /**
     * 获取收藏、浏览历史、推送历史列表数据
     *
     * @param id
     * @param pageSource
     */
    public void httpGetListData(String id, String pageSource, Context context, String history) {
        // Chooses the endpoint and parameters for the playback list from pageSource: "1"
        // collections, "2" browse or push history, "3" hot items, "4" more attention, "5" no
        // request, and anything else the main feed of MainActivity. The result always ends in
        // FloatingChildKeDaView.httpGetData, after a successful request, a failed request or no
        // request at all.
        String httpUrl = "";
        HashMap<String, String> hashMap = new HashMap<>();

        LogUtils.e("播放===请求==" + pageSource + "==history====" + history);
        if ("1".equals(pageSource)) {//收藏数据
            hashMap.clear();
            HashMap collMap = new HashMap<>(2);
            collMap.put("COLLECTION_TYPE", "");
            String value = JsonParseUtil.getInstance().toJson(collMap);
            hashMap.put("entity", value);
            // Paging is a JSON string with string values: the first page of 20 items.
            hashMap.put("paging", "{\"index\": \"1\",\"size\": \"20\"}");
            httpUrl = "https://gateway.example/WmttGateway/V106/s/wmttappapi/api/UserHandle/myCollectionReadList";
        } else if ("2".equals(pageSource)) {//浏览、推送历史
            hashMap.clear();
            // A history of "0" sends Page with string values to one endpoint; any other history
            // value sends Page built from numbers, {"index":1,"size":20}, to the other.
            if ("0".equals(history)) {
                hashMap.put("Page", "{\"index\": \"1\",\"size\": \"20\"}");
                httpUrl = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisReadList";
            } else {
                Map pageInfoMap = new HashMap<>();
                pageInfoMap.put("index", 1);
                pageInfoMap.put("size", 20);
                hashMap.put("Page", JsonParseUtil.getInstance().toJson(pageInfoMap));

                httpUrl = "https://gateway.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisReadList";
            }
        } else if ("3".equals(pageSource)) {//热点数据
            // The hot and more-attention endpoints ("3" and "4") are called with an empty
            // parameter map.
            httpUrl = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoHotReadList";
        } else if ("4".equals(pageSource)) {
            httpUrl = "https://gateway.example/WmttGateway/V106/s/WmttAppApi/api/Infomation/MoreAttentionLDSearch";
        } else if (!"5".equals(pageSource)) {
            hashMap.clear();
            // Uses the first MainActivity in the activity list, and reuses its current feed
            // parameters and menu so that playback follows the channel on screen.
            List<Activity> activitys = ActivityControlUtils.activitys;
            MainActivity mainActivity = null;
            if (activitys != null && activitys.size() > 0) {
                for (Activity activity : activitys) {
                    if (activity instanceof MainActivity) {
                        mainActivity = (MainActivity) activity;
                        break;
                    }
                }
            }
            if (mainActivity != null) {
                hashMap = mainActivity.getCurrentZXApiPara();
                List<ChannelBean> menuList = mainActivity.getCurrentMenu();

                if (hashMap != null && menuList != null && menuList.size() > 0) {
                    httpUrl = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoReadAppList";
                    String jsonData = hashMap.get("JsonData");
                    if (!ToolUtils.isNullOrEmpty(jsonData)) {
                        JSONObject jsonObject = JSON.parseObject(jsonData);
                        if (jsonObject != null) {
                            // A first menu entry with class_code GZ01 chooses the follow-list
                            // endpoint, unless the second entry's lable_id is "gz_no_channel";
                            // TJ01 and that exception both use the recommendation-history
                            // endpoint.
                            if ("GZ01".equals(menuList.get(0).getClass_code())) {
                                if (!"gz_no_channel".equals(menuList.get(1).getLable_id())) {
                                    httpUrl = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoFollowAppReadList";
                                } else {
                                    httpUrl = "https://gateway.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getInforReadHisList";
                                }
                            } else if ("TJ01".equals(menuList.get(0).getClass_code())) {
                                httpUrl = "https://gateway.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getInforReadHisList";
                            }
                            // isDefault is true only when the first menu is WZ003 and
                            // CommonDataKey.isTeQuHaoMenuList is set; every other case writes
                            // false.
                            if ("WZ003".equals(menuList.get(0).getClass_code()) && CommonDataKey.isTeQuHaoMenuList) {
                                jsonObject.put("isDefault", true);
                            } else {
                                jsonObject.put("isDefault", false);
                            }
                            hashMap.put("JsonData", jsonObject.toJSONString());
                        }
                    }

                    // The existing Page object keeps its other fields, but index and size are
                    // forced to 1 and 20 so that playback always starts from the first page.
                    String requesJson = hashMap.get("Page");
                    if (!ToolUtils.isNullOrEmpty(requesJson)) {
                        JSONObject pageObj = JSON.parseObject(requesJson);
                        if (pageObj != null) {
                            pageObj.put("index", 1);
                            pageObj.put("size", 20);
                            hashMap.put("Page", pageObj.toJSONString());
                        }
                    }
                }
            }
            // Falls back to the general feed endpoint when no MainActivity, parameters or menu are
            // found.
            if (ToolUtils.isNullOrEmpty(httpUrl)) {
                httpUrl = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoReadAppList";
            }
        }

        // Only pageSource "5" reaches this with an empty URL, because every other branch sets one.
        // The floating view then gets the current list without a request.
        if (ToolUtils.isNullOrEmpty(httpUrl)) {
            FloatingChildKeDaView.get().httpGetData(id, pageSource, ShareWxBaseActivity.this, "0", history, mData);
            return;
        }
        FtzAsynTask ftzAsynTask = new FtzAsynTask(hashMap, httpUrl);
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // mData is replaced only on a successful result with a non-null body. A body that
                // fails to parse gives an empty list, so mData is cleared.
                if (httpResult.isSuccess()) {
                    String result = httpResult.getResult();
                    if (result != null) {
                        List<CommonInformationBean> _mData = jsonToList(result);
                        LogUtils.e("悬浮框====列表数量====" + _mData.size());
                        mData.clear();
                        mData.addAll(_mData);
                    }
                }
                FloatingChildKeDaView.get().httpGetData(id, pageSource, ShareWxBaseActivity.this, "0", history, mData);
            }

            @Override
            public void failure(String message) {
                // A failed request still notifies the floating view, passing whatever mData
                // already held.
                FloatingChildKeDaView.get().httpGetData(id, pageSource, ShareWxBaseActivity.this, "0", history, mData);
            }
        });
        ftzAsynTask.execute();
    }

    /**
     * Never returns null: parse errors are printed and an empty list is returned.
     */
    private List<CommonInformationBean> jsonToList(String json) {
        List<CommonInformationBean> result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new ArrayList<CommonInformationBean>(1);
        }
        return result;
    }

    /**
     * H5调用信息在列表中的数据信息
     *
     * @return
     */
    @JavascriptInterface
    public String getMsgInfo() {
        // Returns the string last stored by setMsgInfo on this activity instance; another instance
        // has its own value.
        LogUtils.e("H5调用信息在列表中的数据信息getMsgInfo=" + json);
        return json;
    }

    /**
     * H5调用用户写入在列表中的数据信息
     */
    @JavascriptInterface
    public void setMsgInfo(final String json) {
        this.json = json;
        LogUtils.e("H5调用用户写入在列表中的数据信息setMsgInfo=" + this.json);
    }

    /**
     * H5调用推送提示框
     */
    @JavascriptInterface
    public void showH5PushDialog(final String json) {
        LogUtil.e("H5调用推送通知提示,json=" + json);
        runOnUiThread(new Runnable() {
            public void run() {
                // Shows the push-permission dialog with the page's JSON on the UI thread.
                PushOpenDialog.instance(ShareWxBaseActivity.this).showDialog(json);
            }
        });
    }

    /**
     * 页面返回结果处理（定位设置、语音识别、扫码）
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result other than RESULT_OK is ignored, whichever screen returned it.
        if (resultCode == Activity.RESULT_OK) {
            String result = "";

            switch (requestCode) {
                case 6:
                    // After the settings screen returns, locating starts only if GPS is now on.
                    if (ToolUtils.checkGPSIsOpen(ShareWxBaseActivity.this)) {
                        setLoacation();
                    }
                    break;
                case 2://语音识别
                    running = false;
                    if (resultCode == Activity.RESULT_OK) { // 识别正确，返回结果
                        // Only the first candidate is used. For example, results ["hello","hallo"]
                        // give recognizeResult "hello".
                        ArrayList<String> results = data.getStringArrayListExtra("results");
                        if (null != results && results.size() > 0) {
                            result = result + results.get(0);
                        }
                    } else {
                        result = result + "" + "";
                    }

                    // The recognizer is released before the result is sent to the page as
                    // {fromH5Page, recognizeResult} through speechRecognizerCallH5.
                    myRecognizer.release();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("fromH5Page", fromH5Page);
                    jsonObject.put("recognizeResult", result);
                    LogUtil.e("识别结果：" + result);
                    if (fragment != null)
                        fragment.callJs("speechRecognizerCallH5", jsonObject.toString());
                    break;
                case 31:
                    // The scan result comes from the "result" extra; scanType is read back from
                    // the stored scanJson rather than from the returned Intent.
                    Bundle bundle = data.getExtras();
                    if (null != bundle) {
                        result = bundle.getString("result");
                    }
                    LogUtil.e("扫码结果：" + result);
                    //判断入参
                    JSONObject jsonObject2 = JSON.parseObject(this.scanJson);
                    JSONObject jsonObject3 = new JSONObject();
                    jsonObject3.put("scanType", jsonObject2.getString("scanType"));
                    jsonObject3.put("scanResult", result);

                    if (fragment != null)
                        fragment.callJs("scanResultCallH5", jsonObject3.toString());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * H5调用扫码接口-------------------------------------------------扫码功能
     */
    @JavascriptInterface
    public void h5CallScan(final String scanJson) {
        // Stored before the permission flow so the code-200 branch of onRequestPermissionsResult
        // can start the scan with it.
        this.scanJson = scanJson;
        LogUtil.e("H5调用扫码功能,json=" + scanJson);
        runOnUiThread(new Runnable() {
            public void run() {
                checkScanPermission(scanJson);
            }
        });
    }

    /**
     * 扫码第一步
     *
     * @return
     */
    public List<String> getScanPermissions() {
        // Android {@value android.os.Build.VERSION_CODES#M} 以下无需运行时申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 no runtime request is needed; otherwise only an ungranted CAMERA
            // permission is listed.
            return Collections.emptyList();
        }

        List<String> needPermissions = new ArrayList<String>();

        //相机的权限判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.CAMERA);
        }

        return needPermissions;
    }

    public void checkScanPermission(String scanJson) {
        List<String> permissions = getScanPermissions();
        // With the camera already granted, the scan starts at once; otherwise request code 200
        // resumes it.
        if (permissions.isEmpty()) {
            scan(scanJson);
        } else {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 200);
        }
    }

    /**
     * 进入自定义相机界面
     *
     * @param scanJson
     */
    public void scan(String scanJson) {
        // scanType and scanTip from the page JSON are passed to CodeScanActivity; request code 31
        // routes its result back in onActivityResult.
        JSONObject jsonObject2 = JSON.parseObject(scanJson);
        Intent intent = new Intent();
        intent.setClass(ShareWxBaseActivity.this, CodeScanActivity.class);
        intent.putExtra("scanType", jsonObject2.getString("scanType"));
        intent.putExtra("scanTip", jsonObject2.getString("scanTip"));
        ShareWxBaseActivity.this.startActivityForResult(intent, 31);
    }

    @JavascriptInterface
    public void h5callLocation() {
        LogUtils.e("H5调用--h5callLocation()--定位权限");
        // The permission check is posted to the UI thread because it may start the permission
        // request or the settings screen.
        runOnUiThread(new Runnable() {
            public void run() {
                //请求权限
                checkLocationPermission();
            }
        });
    }

    /**
     * H5调用地图组件接口
     */
    @JavascriptInterface
    public void openRouteGuide(final String json) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Shows the route dialog with the page's JSON on the UI thread.
                MapDialog.instance(ShareWxBaseActivity.this).showDialog(json);
            }
        });
    }

    @JavascriptInterface
    public boolean getLocationPermission() {
        // Reports to the page whether location is usable right now. It returns true only when
        // coarse and fine location are both granted and GPS is on, and the two SDK branches reach
        // the same answer.
        LogUtils.e("H5调用--getLocationPermission()--获取定位权限");
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//29
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int checkCallPhoneP = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int checkCallPhonePB = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED &&
                    checkCallPhoneP == PackageManager.PERMISSION_GRANTED) {
                flag = ToolUtils.checkGPSIsOpen(this);
                if (flag) {
                    LogUtils.e("H5调用--getLocationPermission()--获取定位权限==true");
                    return true; //具有权限
                } else {
                    LogUtils.e("H5调用--getLocationPermission()--获取定位权限==false");
                    return false; //不具备
                }
            } else {
                LogUtils.e("H5调用--getLocationPermission()--获取定位权限==false");
                return false;
            }
        } else {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            int checkCallPhoneP = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED && checkCallPhoneP == PackageManager.PERMISSION_GRANTED) {
                flag = ToolUtils.checkGPSIsOpen(this);
                if (flag) {
                    LogUtils.e("H5调用--getLocationPermission()--获取定位权限==true");
                    return true; //具有权限
                } else {
                    LogUtils.e("H5调用--getLocationPermission()--获取定位权限==false");
                    return false; //不具备
                }
            } else {
                LogUtils.e("H5调用--getLocationPermission()--获取定位权限==false");
                return false;
            }
        }
    }

    /**
     * 外贸数据切换到相应的页面展示
     */
    @JavascriptInterface
    public void toForeignTradeTab(String pageNum) {
        // Calls toForeignTradeTab with the page number on each MainActivity in the activity list,
        // unlike httpGetListData, which stops at the first.
        List<Activity> activitys = ActivityControlUtils.activitys;
        for (Activity activity : activitys) {
            if (activity instanceof MainActivity) {
                MainActivity mActivity = (MainActivity) activity;
                mActivity.toForeignTradeTab(pageNum);
            }
        }
    }

    /**
     * 切换到外贸数据页面
     */
    @JavascriptInterface
    public void toForeignTradeTab() {
        // Same forwarding without a page number.
        List<Activity> activitys = ActivityControlUtils.activitys;
        for (Activity activity : activitys) {
            if (activity instanceof MainActivity) {
                MainActivity mActivity = (MainActivity) activity;
                mActivity.toForeignTradeTab();
            }
        }
    }

    /**
     * H5调用pay接口--------------------------------------------------支付功能
     */
    @JavascriptInterface
    public void h5CallPay(String payJson) {
        LogUtils.e("H5调用--h5CallPay()--H5调用支付" + payJson);
        // The pay helper is built with the current fragment. Its callback posts the result JSON to
        // nativeCallJs on the UI thread, and the result is dropped when the fragment is null.
        EciPayUtil.instance(ShareWxBaseActivity.this, fragment, payJson).setPayListener(new EciPayUtil.PayListener() {
            @Override
            public void payCallBack(final X5WebViewFragment fragment, final JSONObject json) {
                if (null != fragment) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment.nativeCallJs(json.toJSONString());
                        }
                    });
                }
            }
        }).pay(payJson);
    }

    /**
     * 地图---------------------------------------------------------------定位功能
     */
    public void checkLocationPermission() {
        // With permissions granted, it locates if GPS is on and opens the settings screen if not;
        // otherwise request code 300 resumes the flow.
        List<String> permissions = getLocationPermissions();
        if (permissions.isEmpty()) {
            if (ToolUtils.checkGPSIsOpen(ShareWxBaseActivity.this)) {
                setLoacation();
            } else {
                toOpenGPS();
            }
        } else {
            requestPermissions(permissions.toArray(new String[permissions.size()]), 300);
        }
    }

    public List<String> getLocationPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            //6.0以上系统才可以判断权限
            int checkPermission = ShareWxBaseActivity.this.checkSelfPermission("android.permission-group.LOCATION");
            Log.e("获取定位权限=====", "" + checkPermission);
        }
        // Android {@value android.os.Build.VERSION_CODES#M} 以下无需运行时申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }

        List<String> needPermissions = new ArrayList<String>();

        //定位的权限判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        //定位的权限判断
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // On API 29 and above, background location is requested as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                needPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }
        return needPermissions;
    }

    private void stopLocationClient() {
        // Does nothing when no client has been created; the listener is removed after stopping so
        // that a later client does not share it.
        if (mLocationClient != null) {
            mLocationClient.stop();
            if (myBDLocationListener != null) {
                mLocationClient.unRegisterLocationListener(myBDLocationListener);
            }
        }
    }

    public void setLoacation() {
        // Stops any earlier client first, so only one client and listener report at a time.
        stopLocationClient();
        mLocationClient = new LocationClient(this);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        // Asks for address data because the listener ignores fixes without an address.
        option.setIsNeedAddress(true);//地址
        option.setNeedNewVersionRgc(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式：高精度
        option.setCoorType("bd09ll");
        //设置返回经纬度坐标类型
        //bd09ll：百度经纬度坐标；
        option.setScanSpan(100);
        //设置发起定位请求的间隔，单位ms
        mLocationClient.setLocOption(option);
        // The listener is registered before start() so it receives the first fix.
        myBDLocationListener = new MyBDLocationListener();
        mLocationClient.registerLocationListener(myBDLocationListener);
        //注册监听函数
        mLocationClient.start();
        //发起定位请求
    }

    /**
     * Handles each fix from the client, which repeats every 100 ms, and acts only on the first fix
     * that has an address.
     */
    private class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                Log.e("位置信息", JsonParseUtil.getInstance().toJson(location));
                // A fix without an address is ignored and the client keeps running, so a later fix
                // with an address can still be used.
                if (!TextUtils.isEmpty(location.getAddrStr())) {
                    Log.e("可以存储位置信息了", location.getAddrStr());
                    // Ten fields are persisted to SPUtils; the map for the page is then rebuilt
                    // from those stored strings, so the page sees exactly what was saved.
                    SPUtils.getInstance().put("latitude", String.valueOf(location.getLatitude()));
                    SPUtils.getInstance().put("longitude", String.valueOf(location.getLongitude()));
                    SPUtils.getInstance().put("addr", location.getAddrStr());
                    SPUtils.getInstance().put("country", location.getCountry());
                    SPUtils.getInstance().put("province", location.getProvince());
                    SPUtils.getInstance().put("city", location.getCity());
                    SPUtils.getInstance().put("district", location.getDistrict());
                    SPUtils.getInstance().put("street", location.getStreet());
                    SPUtils.getInstance().put("adcode", location.getAdCode());
                    SPUtils.getInstance().put("town", location.getTown());
                    // Stops the repeating updates once a usable address has been stored.
                    if (mLocationClient.isStarted()) {
                        mLocationClient.stop();
                    }
                    HashMap LocationMap = new HashMap();
                    LocationMap.put("latitude", SPUtils.getInstance().getString("latitude"));
                    LocationMap.put("longitude", SPUtils.getInstance().getString("longitude"));
                    LocationMap.put("addr", SPUtils.getInstance().getString("addr"));
                    LocationMap.put("country", SPUtils.getInstance().getString("country"));
                    LocationMap.put("province", SPUtils.getInstance().getString("province"));
                    LocationMap.put("city", SPUtils.getInstance().getString("city"));
                    LocationMap.put("district", SPUtils.getInstance().getString("district"));
                    LocationMap.put("street", SPUtils.getInstance().getString("street"));
                    LocationMap.put("adcode", SPUtils.getInstance().getString("adcode"));
                    LocationMap.put("town", SPUtils.getInstance().getString("town"));
                    Log.e("H5获取定位信息===", JsonParseUtil.getInstance().toJson(LocationMap));
                    if (fragment != null)
                        fragment.callJs("locationCallH5", JsonParseUtil.getInstance().toJson(LocationMap));
                }
            }
        }
    }


    /**
     * Sends the page the same ten location keys, all empty, through locationCallH5 on the UI
     * thread, and returns the same JSON synchronously.
     */
    public String setEmptyData() {
        HashMap LocationMap = new HashMap();
        LocationMap.put("latitude", "");
        LocationMap.put("longitude", "");
        LocationMap.put("addr", "");
        LocationMap.put("country", "");
        LocationMap.put("province", "");
        LocationMap.put("city", "");
        LocationMap.put("district", "");
        LocationMap.put("street", "");
        LocationMap.put("adcode", "");
        LocationMap.put("town", "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment != null)
                    fragment.callJs("locationCallH5", JsonParseUtil.getInstance().toJson(LocationMap));
            }
        });
        return JsonParseUtil.getInstance().toJson(LocationMap);
    }

    /**
     * h5CallSpeechRecognize----------------------------------------------语音识别功能
     *
     * @param fromH5Page
     */
    @JavascriptInterface
    public void h5CallSpeechRecognize(String fromH5Page) {
        LogUtils.e("H5调用--麦克风权限");
        // Stored so the recognition result can be labelled with the page that asked for it.
        this.fromH5Page = fromH5Page;
        runOnUiThread(new Runnable() {
            public void run() {
                //请求权限
                checkSpeechPermission();
            }
        });
    }

    public void checkSpeechPermission() {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // The microphone permission goes through AndPermission with type "1", not through
            // onRequestPermissionsResult.
            requestPermission(permissions, "1");
        } else {
            startSpeechRecognize();
        }
    }

    public void requestPermission(final String[] permissions, final String type) {
        AndPermission.with(ShareWxBaseActivity.this)
                .runtime()
                .permission(permissions)
                .onGranted(permissionsAll -> {
                    // Type "0" starts locating and "1" starts recognition; other types, and
                    // denials, do nothing.
                    switch (type) {
                        case "0":
                            setLoacation();
                            break;
                        case "1":
                            startSpeechRecognize();
                            break;
                    }
                })
                .onDenied(permissionsAll -> {
                }).start();
    }

    public void startSpeechRecognize() {
        // An initialised recognizer from an earlier run is released before a new one is built.
        if (myRecognizer != null && myRecognizer.isIsInited()) {
            myRecognizer.release();
        }
        final HashMap<String, Object> params = new HashMap<String, Object>();
        chainRecogListener = new ChainRecogListener();
        chainRecogListener.addListener(new MessageStatusRecogListener(handler));
        myRecognizer = new MyRecognizer(this, chainRecogListener);
        input = new DigitalDialogInput(myRecognizer, chainRecogListener, params);
        // The dialog reads its input from a static setter, so setInput must run before the Intent
        // is started.
        BaiduASRDigitalDialog.setInput(input);
        Intent intent = new Intent(this, BaiduASRDigitalDialog.class);
        running = true;
        // Request code 2 sends the recognition result to onActivityResult, which resets running
        // and releases the recognizer.
        this.startActivityForResult(intent, 2);
    }

    /**
     * Empty override: calls to setVisible have no effect on this activity.
     */
    @Override
    public void setVisible(boolean aVisible) {

    }
}
