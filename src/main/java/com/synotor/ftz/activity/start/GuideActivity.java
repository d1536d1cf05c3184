/*
 * Runs the app's start screen: it shows swipeable guide pages on a first run, or a start page
 * followed by a full-screen ad on later runs, and then hands off to the main or login screen.
 * Control flows from a tap on a guide button (or straight from initView on later runs) through
 * checkPermission, the privacy-agreement step and the update check. The update check's "no update"
 * or error callback leads to onNoUpdateAvailable. On later runs that method fetches the first
 * configured ad, and setTimeCount shows it with a countdown before login runs; on a first run it
 * goes straight to login. The ad fields, the countdown timer and the clickJump flag are shared by
 * the network callbacks, the click handler and login, which reads them to build the intent for the
 * next screen.
 */
package com.synotor.ftz.activity.start;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synotor.baselibrary.base.BaseMvpActivity;
import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.http.HttpUtil;
import com.synotor.baselibrary.http.OnUiThreadNetWorkCallbackT;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ConstantUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.login.mvp.LoginPresenter;
import com.synotor.ftz.activity.login.mvp.LoginView;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.dialog.AgreementDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.domain.CssFileBean;
import com.synotor.ftz.domain.UserBean;
import com.synotor.ftz.utils.CleanUserInfo;
import com.synotor.ftz.utils.DeviceInfoUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.synotor.jiguangdemo.bean.EciPushMessage;
import com.synotor.updatelibrary.listener.UpdateListener;
import com.synotor.updatelibrary.presenter.UpdatePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the login view for its presenter and as the update listener, so presenter.login and
 * the update presenter both report back into methods of this class.
 */
public class GuideActivity extends BaseMvpActivity<LoginView, LoginPresenter> implements LoginView, UpdateListener, View.OnClickListener {

    /**
     * Holds either the four guide pages or the start page plus the banner page; swiping is
     * switched on only for the guide pages.
     */
    private NoSrcollViewPage mViewPager;
    // 6.0 权限的请求码
    private static final int PERMISSION_REQUESTCODE = 100;
    /**
     * Pages in display order; in the non-guide layout index 1 must be the banner page, because
     * setTimeCount jumps to item 1 to show the ad.
     */
    private List<View> mList = new ArrayList<>();
    /**
     * Skip button over the guide pages; it starts the same permission chain as the start button on
     * the last guide page.
     */
    private TextView tv_jump;// 跳过
    private LinearLayout ll_point;
    private ImageView point1, point2, point3, point4;

    /**
     * Inflated once in initView and reused by the adapter; bannerView owns the ad image, the
     * countdown skip text and the tap-through text.
     */
    private View view1, view2, view3, view4, viewStart, bannerView;
    private TextView tvJump, tvClick;
    /**
     * Read from the launching intent and may be null; it is passed on unchanged to the main screen
     * or the login page.
     */
    private EciPushMessage message;// 推送消息体
    /**
     * Set only when the user taps the ad itself; login then attaches the ad's target as extra data
     * for the main screen.
     */
    private boolean clickJump;
    private ImageView iv_banner;//banner图

    /**
     * Routes taps: the guide's skip and start buttons begin the permission, agreement and update
     * chain, while the ad's skip and tap-through texts end the countdown and go to login at once,
     * logging in through the presenter when a user name is saved.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        final String userName = SPUtils.getInstance().getString("user_name");
        switch (view.getId()) {
            case R.id.tv_jump:
            case R.id.tv_toStart:
                checkPermission();
                break;
            // The tap-through case falls through into the skip case after setting clickJump, so
            // both share the timer cancel and login code; when IS_RETURN is "0" the tap is ignored
            // and the countdown keeps running.
            case R.id.tvClick:
                if ("0".equals(IS_RETURN)) {
                    return;
                }
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                clickJump = true;
            case R.id.tvJump:
                // Cancelling and clearing the timer keeps its onFinish from calling login a second
                // time after this tap has already done so.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (!ToolUtils.isNullOrEmpty(userName)) {
                    presenter.login(userName);
                } else {
                    // With no saved user name, login is called directly with null, so the next
                    // screen opens without a login request.
                    login(null);
                }
                break;
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * The ad fields below are filled from the first item of the ad search; they keep null or zero
     * when the request fails or returns no item.
     */
    private String bannerUrl;
    private String pageUrl;//消息url
    private int messageType;//消息类型
    private String OPEN_RATE;//开启频次（1：每天首次进入app打开）
    /**
     * "0" hides the tap-through text and makes onClick ignore it; "1" shows it once the ad image
     * has loaded.
     */
    private String IS_RETURN;
    private int TIME_LENGTH;//广告显示时间

    /**
     * Builds both page sets and picks one by whether the guide has already been seen; when it has,
     * the permission chain starts here instead of waiting for a tap.
     */
    @Override
    public void initView() {
        // A null intent leaves message null.
        message = getIntent() == null ? null : (EciPushMessage) getIntent().getSerializableExtra("EciPushMessage");
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // 找到引导页面的视图
        point1 = findViewById(R.id.point1);
        point2 = findViewById(R.id.point2);
        point3 = findViewById(R.id.point3);
        point4 = findViewById(R.id.point4);
        ll_point = findViewById(R.id.ll_point);
        tv_jump = findViewById(R.id.tv_jump);
        // The first dot is lit because the pager opens on item 0.
        setPointImg(true, false, false, false);
        mViewPager = (NoSrcollViewPage) findViewById(R.id.mViewPager);

        view1 = View.inflate(this, R.layout.guide_item1, null);
        view2 = View.inflate(this, R.layout.guide_item2, null);
        view3 = View.inflate(this, R.layout.guide_item3, null);
        view4 = View.inflate(this, R.layout.guide_item4, null);
        viewStart = View.inflate(this, R.layout.guide_start, null);
        bannerView = View.inflate(this, R.layout.guide_banner, null);
        // The start button sits on the last guide page and shares onClick with the skip button.
        view4.findViewById(R.id.tv_toStart).setOnClickListener(this);
        tv_jump.setOnClickListener(this);
        tvJump = bannerView.findViewById(R.id.tvJump);
        tvJump.setOnClickListener(this);
        iv_banner = bannerView.findViewById(R.id.iv_banner);
        tvClick = bannerView.findViewById(R.id.tvClick);
        tvClick.setOnClickListener(this);
        // showGuideView returning false means the guide was already seen (login saves that flag),
        // so only the start and banner pages are added, swiping is turned off and the dots and
        // guide buttons are hidden.
        if (!GuideConfig.showGuideView(GuideConfig.GuideStartKey)) {
            mViewPager.setScanScroll(false);
            mList.add(viewStart);
            mList.add(bannerView);
            ll_point.setVisibility(View.GONE);
            view4.findViewById(R.id.tv_toStart).setVisibility(View.GONE);
            tv_jump.setVisibility(View.GONE);
        } else {
            mViewPager.setScanScroll(true);
            mList.add(view1);
            mList.add(view2);
            mList.add(view3);
            mList.add(view4);
            ll_point.setVisibility(View.VISIBLE);
            view4.findViewById(R.id.tv_toStart).setVisibility(View.VISIBLE);
            tv_jump.setVisibility(View.VISIBLE);
        }
        mViewPager.setAdapter(new GuideAdapter());
        // Lights the dot for the selected page and shows or hides the dots and skip button; on the
        // last guide page (index 3) both are hidden because the start button takes over.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {
                    case 0:
                        setPointImg(true, false, false, false);
                        ll_point.setVisibility(View.VISIBLE);
                        tv_jump.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        setPointImg(false, true, false, false);
                        // Index 1 is the banner page in the non-guide layout, so the dots and skip
                        // button stay hidden there.
                        if (!GuideConfig.showGuideView(GuideConfig.GuideStartKey)) {
                            ll_point.setVisibility(View.GONE);
                            tv_jump.setVisibility(View.GONE);
                        } else {
                            ll_point.setVisibility(View.VISIBLE);
                            tv_jump.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        setPointImg(false, false, true, false);
                        ll_point.setVisibility(View.VISIBLE);
                        tv_jump.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setPointImg(false, false, false, true);
                        ll_point.setVisibility(View.GONE);
                        tv_jump.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Later runs have no guide buttons to tap, so the start chain is kicked off here.
        if (!GuideConfig.showGuideView(GuideConfig.GuideStartKey)) {
            checkPermission();
        }
        // Clears the shared readIds collection each time this screen is built.
        if (!ConstantUtil.readIds.isEmpty()) {
            ConstantUtil.readIds.clear();
        }
        // Stores "0" under the wifi-tip key unless it already holds "0".
        if (!"0".equals(SPUtils.getInstance().getString(CommonDataKey.iswifiTip))) {
            SPUtils.getInstance().put(CommonDataKey.iswifiTip, "0");
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * 获取需要申请的危险权限
     */
    private List<String> getPermissions() {
        // Below Android 6.0 there are no runtime permissions to request, so an empty list is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Collections.emptyList();
        }
        // 用于存放需要申请的权限
        List<String> needPermissions = new ArrayList<>();
        // The returned list decides the path in checkPermission: an empty list skips the system
        // dialog and goes to the privacy agreement.
        return needPermissions;
    }

    /**
     * 检查并申请危险权限
     */
    private void checkPermission() {
        // Three outcomes: no permissions needed goes to the agreement step; a first request shows
        // the system dialog, and its result callback continues the chain; a repeat request skips
        // both and goes straight to the update check.
        List<String> permissions = getPermissions();
        if (permissions.isEmpty()) {
            getAgreementData();
        } else if (!"1".equals(SPUtils.getInstance().getString("RequestPermission"))) {
            // 首次请求权限
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), PERMISSION_REQUESTCODE);
            // This flag stays set, so later calls take the else branch and skip the system
            // request.
            SPUtils.getInstance().put("RequestPermission", "1");
        } else {
            checkUpdate();
        }
    }

    /**
     * 获取用户隐私声明并同意是否继续
     */
    public void getAgreementData() {
        // A stored "1" under ConsentAgreement means the statement was accepted earlier, so the
        // dialog is skipped.
        if ("1".equals(SPUtils.getInstance().getString("ConsentAgreement"))) {
            // 已同意用户隐私声明、继续检测版本更新
            checkUpdate();
        } else {
            //弹出框提示用户同意声明
            AgreementDialog dialog = new AgreementDialog(this);
            // Only confirm continues the chain; cancel leaves the user on this screen with nothing
            // further started.
            dialog.setDialogCallback(new DialogCallback() {
                @Override
                public void confirm() {
                    checkUpdate();
                }

                @Override
                public void cancel() {
                }
            }).showDialog();
        }
    }

    // 6.0权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 100 matches the request made in checkPermission; the chain moves on to the
        // update check whenever any result comes back, whatever was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUESTCODE) {
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                }
                checkUpdate();
            }
        }
    }

    /**
     * Each call creates a fresh UpdatePresenter with this activity as context and listener; the
     * outcome comes back through the UpdateListener methods below, such as onNoUpdateAvailable and
     * onUpdateError.
     */
    public void checkUpdate() {
        new UpdatePresenter(this, this).checkUpdate();
    }

    /**
     * LoginView callback that only shows the message.
     */
    @Override
    public void getCode(String msg) {
        showErrorMsg(msg);
    }

    /**
     * 获取Css文件地址
     */
    private void getCssFile() {
        // The body carries the screen size as strings, e.g. a 1080 by 2340 screen gives H_PIXEL
        // "1080" and V_PIXEL "2340", with SYS_CODE "AN".
        String params = "{entity:{SYS_CODE:\"AN\",H_PIXEL:\"" + DeviceInfoUtils.getDeviceWidth(ContextUtil.get()) + "\",V_PIXEL:\"" + DeviceInfoUtils.getDeviceHeight(ContextUtil.get()) + "\"}}";
        LogUtil.e("要传的参数", params);
        // Runs in the background; the start flow continues without waiting, and the reply's
        // FILE_URL is stored under the same key.
        HttpUtil.getInstance().doPostJson("https://gateway.example/Gateway/V106/s/AppApi/api/WebLogin/GetCssFile", params, CssFileBean.class, new OnUiThreadNetWorkCallbackT<CssFileBean>() {
            @Override
            public void onUiSuccess(BaseResultBean<CssFileBean> t) {
                //处理数据
                LogUtils.e("onUiSuccess  body验证码=" + JsonParseUtil.getInstance().toJson(t));
                if (t != null && t.getResult() != null) {
                    SPUtils.getInstance().put("FILE_URL", t.getResult().getFILE_URL());
                }
            }

            @Override
            public void onUiFailure(String msg) {
                super.onUiFailure(msg);
                // A failed request stores an empty string, so no earlier FILE_URL value remains.
                SPUtils.getInstance().put("FILE_URL", "");
            }
        });
    }

    @Override
    public void getCodeError(String msg) {
        dismissLoading();
        showErrorMsg(msg);
    }

    /**
     * Last step on every path out of this screen: it marks the guide as seen, resets
     * FIRST_CLICK_PLAY, opens either the login page or the main screen, and finishes this
     * activity. The presenter calls it after a login attempt, and the code here calls it directly
     * with null when no user name is saved.
     */
    @Override
    public void login(BaseResultBean<UserBean> userBean) {
        // Saving this flag is what makes later runs skip the guide pages.
        GuideConfig.saveGuide(GuideConfig.GuideStartKey);
        SPUtils.getInstance().put(CommonDataKey.FIRST_CLICK_PLAY, "0");
        Intent intent;
        boolean needLogin = false;
        // A push message whose extra JSON has NEED_LOGIN true sends a user with no stored User_Id
        // to the login page instead of the main screen; bad JSON is logged and treated as false.
        if (message != null && !ToolUtils.isNullOrEmpty(message.getExtra())) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(message.getExtra());
                needLogin = jsonObject.optBoolean("NEED_LOGIN");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (needLogin && ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) {
            ToolUtils.toLoginPage(this, message, "首页注册", false, "0");
            finish();
            return;
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        intent.putExtra("EciPushMessage", message);
        // Ad target for the main screen, e.g. TYPE "2" with URL "123" gives
        // {"MESSAGE_ID":"123","MESSAGE_TYPE":1}, while an unknown type gives
        // {"PAGE_URL":...,"MESSAGE_TYPE":-1}.
        if (clickJump) {
            com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
            if (messageType == -1) {
                data.put("PAGE_URL", pageUrl);
            } else {
                data.put("MESSAGE_ID", pageUrl);
            }
            data.put("MESSAGE_TYPE", messageType);
            intent.putExtra("BannerData", data.toJSONString());
        }
        startActivity(intent);
        finish();
    }

    /**
     * A failed login clears the stored user data and sends the user to the login page with the
     * push message, ending this screen.
     */
    @Override
    public void loginError(String error) {
        dismissLoading();
        showErrorMsg(error);
        //登录失败清除本地用户信息
        CleanUserInfo.cleanUserInfo();
        ToolUtils.toLoginPage(this, message, null, false, "0");
        finish();
    }

    /**
     * Label shown while the presenter's login request runs.
     */
    @Override
    public void showLoading() {
        showLoading("登录中...");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Reached when the update check finds nothing or fails. It starts the CSS-file request and
     * calls ToolUtils.setDeviceInfo, then either logs in straight away on a first run or fetches
     * the start-screen ad.
     */
    @Override
    public void onNoUpdateAvailable() {
        getCssFile();
        ToolUtils.setDeviceInfo();
        // On a first run the guide has just been shown, so no ad is fetched.
        if (GuideConfig.showGuideView(GuideConfig.GuideStartKey)) {
            String userName = SPUtils.getInstance().getString("user_name");
            if (!ToolUtils.isNullOrEmpty(userName)) {
                presenter.login(userName);
            } else {
                login(null);
            }
        } else {
            LogUtil.e("没有新版本");
            //获取首屏广告
            Map<String, String> maps = new HashMap<>(2);
            // The entity holds the screen size and OPER_TYPE "2", serialised to JSON and sent as
            // the single "entity" value.
            Map<String, String> param = new HashMap<>(2);
            param.put("X_PIXEL", DeviceInfoUtils.getDeviceWidth(this) + "");
            param.put("Y_PIXEL", DeviceInfoUtils.getDeviceHeight(this) + "");
            param.put("OPER_TYPE", "2");
            maps.put("entity", JsonParseUtil.getInstance().toJson(param));
            new FtzAsynTask(maps, "https://gateway.example/Gateway/V106/s/AppApi/api/FtzcOpenManage/Search")
                    .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                        @Override
                        public void success(HttpResult result) {
                            // Every outcome, failure included, ends in setTimeCount, which decides
                            // between showing an ad and logging in.
                            if (result == null || !result.isSuccess()) {
                                setTimeCount();
                                return;
                            }
                            try {
                                JSONArray array = JSON.parseArray(result.getResult());
                                com.alibaba.fastjson.JSONObject object = null;
                                // Only the first ad in the array is used; an empty or missing
                                // array leaves the fields unset, so setTimeCount finds no banner
                                // URL.
                                if (array != null && array.size() > 0) {
                                    object = array.getJSONObject(0);
                                }
                                if (object != null) {
                                    bannerUrl = object.getString("IMG_URL");
                                    pageUrl = object.getString("URL");
                                    String type = object.getString("TYPE");
                                    OPEN_RATE = object.getString("OPEN_RATE");
                                    IS_RETURN = object.getString("IS_RETURN");
                                    TIME_LENGTH = object.getInteger("TIME_LENGTH");
                                    // Seconds from the server become milliseconds for the timer,
                                    // e.g. 5 becomes 5000.
                                    TIME_LENGTH = TIME_LENGTH * 1000;
                                    // The tap-through text is hidden up front when the ad may not
                                    // be opened.
                                    if ("0".equals(IS_RETURN) && tvClick != null) {
                                        tvClick.setVisibility(View.GONE);
                                    }
                                    // Maps the ad TYPE to the message type used by the main
                                    // screen: "1" to 0, "2" to 1, "3" to 5, "4" to 4, and anything
                                    // else to -1.
                                    if ("1".equals(type)) {
                                        messageType = 0;
                                    } else if ("2".equals(type)) {
                                        messageType = 1;
                                    } else if ("3".equals(type)) {
                                        messageType = 5;
                                    } else if ("4".equals(type)) {
                                        messageType = 4;
                                    } else {
                                        messageType = -1;
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors are only logged; fields set before the error keep
                                // their values, and setTimeCount still runs.
                                e.printStackTrace();
                            }
                            setTimeCount();
                        }

                        @Override
                        public void failure(String result) {
                            setTimeCount();
                        }
                    }).execute();
        }
    }

    /**
     * 设置广告显示时间
     */
    private CountDownTimer countDownTimer;
    /**
     * Runs the one-second delay before the ad; onDestroy removes its pending callback.
     */
    private final Handler handler = new Handler();

    /**
     * With OPEN_RATE "1" the ad shows only on the first launch of a day: if the stored
     * OPEN_BANNER_DATE equals today's date, login runs at once. Otherwise, after a one-second
     * delay, a non-empty bannerUrl switches to the banner page, loads the image and arms a
     * TIME_LENGTH countdown, while an empty one goes to login.
     */
    private void setTimeCount() {
        String openDate = SPUtils.getInstance().getString(CommonDataKey.OPEN_BANNER_DATE);
        if ("1".equals(OPEN_RATE) && ToolUtils.getDate().equals(openDate)) {
            String userName = SPUtils.getInstance().getString("user_name");
            if (!ToolUtils.isNullOrEmpty(userName)) {
                presenter.login(userName);
            } else {
                login(null);
            }
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ToolUtils.isNullOrEmpty(bannerUrl)) {
                    // The countdown starts only after the image loads or fails, so the ad time is
                    // not spent on a blank page; its onFinish does the same login as the skip
                    // text.
                    countDownTimer = new CountDownTimer(TIME_LENGTH, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Rounds the remaining time up to whole seconds: 4999 ms shows "跳过 5",
                            // and 999 ms shows "跳过 1".
                            long day = millisUntilFinished / 1000 + 1;
                            tvJump.setText("跳过 " + day);
                        }

                        @Override
                        public void onFinish() {
                            String userName = SPUtils.getInstance().getString("user_name");
                            if (!ToolUtils.isNullOrEmpty(userName)) {
                                presenter.login(userName);
                            } else {
                                login(null);
                            }
                        }
                    };
                    // Page 1 is the banner page in the non-guide page list.
                    mViewPager.setCurrentItem(1);
                    // Takes the text after the last dot, in lower case, e.g. "ad.GIF" gives "gif";
                    // a URL with no dot yields the whole URL and falls to the static-image branch.
                    String suffix = bannerUrl.substring(bannerUrl.lastIndexOf(".") + 1).toLowerCase();
                    if ("gif".equals(suffix)) {
                        //GIF格式，则使用Glide加载
                        RequestOptions requestOptions = new RequestOptions().fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA);
                        // GIFs are loaded with asGif so the drawable animates; the source data is
                        // kept in the disk cache and the image is fitted inside the view.
                        Glide.with(GuideActivity.this)
                                .asGif()
                                .load(bannerUrl)
                                .apply(requestOptions)
                                .into(new ImageViewTarget<GifDrawable>(iv_banner) {
                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // The error icon replaces the image and the countdown
                                        // still starts, so the screen still moves on to login when
                                        // the timer ends.
                                        iv_banner.setImageResource(R.drawable.image_error_ico);
                                        if (countDownTimer != null) {
                                            countDownTimer.start();
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                        super.onResourceReady(resource, transition);
                                        // The tap-through text appears only for an ad with
                                        // IS_RETURN "1", and only once its image is on screen.
                                        if ("1".equals(IS_RETURN) && tvClick != null) {
                                            tvClick.setVisibility(View.VISIBLE);
                                        }
                                        if (countDownTimer != null) {
                                            countDownTimer.start();
                                        }
                                    }

                                    @Override
                                    protected void setResource(GifDrawable resource) {
                                        iv_banner.setImageDrawable(resource);
                                    }
                                });
                    } else {
                        // Static images are cropped to fill the view and are not kept in Glide's
                        // disk cache.
                        Glide.with(ContextUtil.get())
                                .load(bannerUrl)
                                .centerCrop()
                                .error(R.drawable.image_error_ico)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .dontAnimate()
                                .into(new ImageViewTarget<Drawable>(iv_banner) {

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        iv_banner.setImageResource(R.drawable.image_error_ico);
                                        if (countDownTimer != null) {
                                            countDownTimer.start();
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        super.onResourceReady(resource, transition);
                                        if ("1".equals(IS_RETURN) && tvClick != null) {
                                            tvClick.setVisibility(View.VISIBLE);
                                        }
                                        if (countDownTimer != null) {
                                            countDownTimer.start();
                                        }
                                    }

                                    @Override
                                    protected void setResource(Drawable resource) {
                                        iv_banner.setImageDrawable(resource);
                                    }
                                });
                    }
                    // Recording today's date is what lets an OPEN_RATE of "1" skip the ad on later
                    // launches that day; the date is stored as soon as loading begins.
                    SPUtils.getInstance().put(CommonDataKey.OPEN_BANNER_DATE, ToolUtils.getDate());
                } else {
                    // With no banner URL there is no ad to show, so login follows the delay.
                    String userName = SPUtils.getInstance().getString("user_name");
                    if (!ToolUtils.isNullOrEmpty(userName)) {
                        presenter.login(userName);
                    } else {
                        login(null);
                    }
                }
            }
        }, 1000);
    }

    /**
     * Removing the delayed runnable and cancelling the timer keeps either one from calling login
     * or touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * An update-check error is logged and handled like "no update", so startup continues.
     */
    @Override
    public void onUpdateError(String error) {
        LogUtil.e("检测更新异常 msg=" + error);
        onNoUpdateAvailable();
    }

    /**
     * The remaining UpdateListener callbacks take no action on this screen.
     */
    @Override
    public void onProgressUpdate(Integer... values) {
    }

    @Override
    public void canUpdate(boolean isCanUpdate) {
    }

    @Override
    public void downloadSuccessful(File file) {
    }

    // 设置点显示
    private void setPointImg(boolean isCheck1, boolean isCheck2, boolean isCheck3, boolean isCheck4) {
        // Each flag sets its dot to the on or off drawable; every caller here passes exactly one
        // true.
        if (isCheck1) {
            point1.setBackgroundResource(R.drawable.point_on);
        } else {
            point1.setBackgroundResource(R.drawable.point_off);
        }
        if (isCheck2) {
            point2.setBackgroundResource(R.drawable.point_on);
        } else {
            point2.setBackgroundResource(R.drawable.point_off);
        }
        if (isCheck3) {
            point3.setBackgroundResource(R.drawable.point_on);
        } else {
            point3.setBackgroundResource(R.drawable.point_off);
        }
        if (isCheck4) {
            point4.setBackgroundResource(R.drawable.point_on);
        } else {
            point4.setBackgroundResource(R.drawable.point_off);
        }
    }

    /**
     * Serves the views in mList directly as pages, each view being both the page and its key
     * object.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return arg0 == arg1;
        }

        /**
         * 将引导页的视图对象添加进容器中的软实现
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added to the container and returned as its own key; destroyItem detaches
            // it again so the same view can be re-added later.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }
    }

}
