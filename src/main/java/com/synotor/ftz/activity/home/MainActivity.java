/*
 * Hosts the app's five bottom tabs and acts as the native side of a bridge for in-app web pages.
 * onCreate handles any launch banner, registers this activity as a web listener and initializes
 * the SDK before super.onCreate; initView then builds the tabs, subscribes to push events and
 * starts a five-minute reporting timer. fragmentList and lastSelectedIndex are shared by nearly
 * every method and use fixed tab indices 0 to 4, so changing the tab order breaks the casts and
 * index lookups below. The @JavascriptInterface methods are invoked off the UI thread, so any view
 * work is posted through runOnUiThread. Location and speech results are requested asynchronously
 * and reach the page later, through stored preferences or through callJs.
 */
package com.synotor.ftz.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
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
import com.synotor.baselibrary.bean.TabItem;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.ResourceUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.my.PushServiceSetingSwitchV105Activity;
import com.synotor.ftz.activity.vip.GoToPayActivity;
import com.synotor.ftz.activity.vip.OpenVipActivity;
import com.synotor.ftz.activity.vip.VipCenterActivitry;
import com.synotor.ftz.activity.webview.H5PageActivity;
import com.synotor.ftz.base.BaseFragmentActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.ShareBean;
import com.synotor.ftz.bean.VipMsgBean;
import com.synotor.ftz.callback.NewIntentListener;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.config.Config;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.config.UrlConstants;
import com.synotor.ftz.dialog.AgreementDialog;
import com.synotor.ftz.domain.MessIsReadBean;
import com.synotor.ftz.dialog.MapDialog;
import com.synotor.ftz.dialog.PushOpenDialog;
import com.synotor.ftz.dialog.PushPermissionDialog;
import com.synotor.ftz.fragment.home.HomeFragment;
import com.synotor.ftz.fragment.home.ToolFragment;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.fragment.my.MyFragmentV103;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.pay.EciPayUtil;
import com.synotor.ftz.tencentX5.utils.X5DownloadFileUtil;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.IWebViewListener;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.utils.WebViewListenerManager;
import com.synotor.ftz.wxapi.WxUtils;
import com.synotor.jiguangdemo.EciPushObservable;
import com.synotor.jiguangdemo.bean.EciPushMessage;
import com.synotor.jiguangdemo.impl.MessageArrivedEvent;
import com.synotor.jiguangdemo.impl.MessageClickedEvent;
import com.synotor.jiguangdemo.impl.MessagePassThroughEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * Main tab container; its IWebViewListener role is satisfied by refreshBottomDisplay, which lets a
 * web fragment show or hide the tab bar.
 */
public class MainActivity extends BaseFragmentActivity implements IWebViewListener {

    /**
     * Time in milliseconds of the last back press that showed the exit toast; dispatchKeyEvent
     * compares against it for the two-second double-press exit.
     */
    private long lastClickTime = 0;
    /**
     * Plain main-looper handler created in onCreate; its only use here is as the target of
     * MessageStatusRecogListener in startSpeechRecognize.
     */
    private Handler handler;
    private LinearLayout llTab;
    private FrameLayout flContent;
    /**
     * Created by startTimer and cancelled in onDestroy, so the reporting task stops with the
     * activity.
     */
    private Timer timer;
    /**
     * Replaced on every setLoacation call; onDestroy can only unregister the most recent instance
     * from the most recent client.
     */
    private MyBDLocationListener myBDLocationListener;
    /**
     * Rebuilt for each speech session in startSpeechRecognize and released in onDestroy only when
     * no session is active.
     */
    private MyRecognizer myRecognizer;
    private DigitalDialogInput input;
    private ChainRecogListener chainRecogListener;


    /**
     * True from the moment the speech dialog is launched until onActivityResult runs, whatever the
     * request code; onDestroy skips releasing the recognizer while it is true.
     */
    protected boolean running = false;       //百度语音识别
    /**
     * Static marker set to 1 at the end of initView and back to 0 in onDestroy, so other code can
     * tell whether this screen is alive.
     */
    public static int startedMainActivity = 0;


    /**
     * bannerJump runs first and reads the launch intent, so a banner page is started before the
     * tab UI exists. Config.initSdk is called before super.onCreate, so the SDK is initialized
     * before the base class builds the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        bannerJump();   //开机广告返回的跳转数据


        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

        };
        WebViewListenerManager.getInstance().registerListtener(this);
        Config.initSdk(this);//SDK初始化
        super.onCreate(savedInstanceState);


    }

    /**
     * 开机广告返回跳转数据
     */
    private void bannerJump() {
        // A banner payload with MESSAGE_TYPE -1 opens a page directly:
        // {"MESSAGE_TYPE":-1,"PAGE_URL":"p"} starts H5PageActivity with the Url extra
        // {"pageUrl":"p"}. Any other type is routed through ToolUtils.bannerJump with the
        // launch-ad source label. A null or empty extra does nothing.
        String bannerData = getIntent().getStringExtra("BannerData");
        if (!ToolUtils.isNullOrEmpty(bannerData)) {
            JSONObject parseObject = JSON.parseObject(bannerData);
            int messageType = parseObject.getInteger("MESSAGE_TYPE");
            if (messageType == -1) {

                Intent intent = new Intent(MainActivity.this, H5PageActivity.class);
                JSONObject object = new JSONObject();
                object.put("pageUrl", parseObject.getString("PAGE_URL"));
                intent.putExtra("Url", object.toJSONString());
                startActivity(intent);

            } else {
                ToolUtils.bannerJump(this, bannerData, "开机广告");
            }
        }
    }


    /**
     * The platform only accepts requestWindowFeature before content is attached to the window, so
     * the no-title request is placed in the hook that supplies the layout id rather than later in
     * initView.
     */
    @Override
    protected int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_home;
    }

    /**
     * 透传消息事件
     */
    private MessagePassThroughEvent messagePassThrough = new MessagePassThroughEvent() {
        @Override
        public void messagePassThrough(EciPushObservable observable, EciPushMessage message) {
            Log.e("EciPush", "首页收到消息透传事件");
            Log.e("EciPush", "消息推送接受到的数据：" + message.toString());
        }
    };

    /**
     * 消息到达事件
     */
    private MessageArrivedEvent messageArrived = new MessageArrivedEvent() {
        @Override
        public void messageArrived(EciPushObservable observable, EciPushMessage message) {
            Log.e("EciPush", "首页收到消息抵达事件");
            Log.e("EciPush", "消息推送接受到的数据：" + message.toString());
        }
    };

    /**
     * 消息点击事件
     */
    private MessageClickedEvent messageClicked = new MessageClickedEvent() {
        @Override
        public void messageClick(EciPushObservable observable, EciPushMessage message) {
            Log.e("EciPush", "首页收到消息点击事件");
            Log.e("EciPush", "消息推送接受到的数据：" + message.toString());
            ToolUtils.clickPushMessageToJump(MainActivity.this, message);
        }
    };


    /**
     * The three observers are kept as fields so onDestroy can remove these exact instances;
     * anonymous instances created here could not be deregistered later.
     */
    @Override
    protected void initView() {
        // 透传消息观察者
        EciPushObservable.getInstance().addObserver(messagePassThrough);
        // 消息到达观察者
        EciPushObservable.getInstance().addObserver(messageArrived);
        // 消息点击观察者
        EciPushObservable.getInstance().addObserver(messageClicked);

        StatusBarUtil.setStatusBarTranslucent(this, false, "");
        ActivityControlUtils.addActivity(this);
        flContent = findViewById(R.id.fl_content);
        llTab = findViewById(R.id.ll_tab);

        // ll_mask and line are the overlay and divider that addMaskView recolours; the divider
        // starts at #DEDEDE, and removeMaskView restores the same value.
        ll_mask = findViewById(R.id.ll_mask);
        line = findViewById(R.id.line);
        line.setBackgroundColor(Color.parseColor("#DEDEDE"));


        // Builds the start URL of the second tab. The query carries the device unique id as
        // userId, the stored User_Id as userName and the status bar height as safeArea, e.g.
        // ...?userId=abc&userName=42&safeArea=63.
        Map<String, String> params = new HashMap<>(2);
        params.put("userId", UniqueIDUtils.getUniqueID(this));
        params.put("userName", SPUtils.getInstance().getString("User_Id"));
        StringBuffer buffer = new StringBuffer("https://www.app-host.example/KWM/V106/#/");
        buffer.append("?");
        buffer.append("userId=" + params.get("userId"));
        buffer.append("&userName=" + params.get("userName"));
        buffer.append("&safeArea=" + StatusBarUtil.getStatusBarHeight(this));
        LogUtil.d("数据Url=======", buffer.toString());
        // Math.random() is in [0,1), so the cast floors to a valid index; with four search keys,
        // 0.99*4 = 3.96 gives index 3. The chosen key seeds the home tab's search hint.
        int random = (int) (Math.random() * (CommonDataKey.searchKeyArr.length));
        // Width 0 with weight 1 splits the bar into equal fifths, and the same params object is
        // shared by all five tabs.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params1.weight = 1;
        // Tab order fixes the indices used throughout the class: 0 home, 1 and 3 web fragments, 2
        // tools, 4 mine. fragmentList.get(1), get(3) and get(4), the labels in switchFragment and
        // the guide children all rely on this order.
        addTabItem(new TabItem(this, R.layout.tab_item_layout
                , R.drawable.home_normal
                , R.drawable.home_selected
                , "首页"
                , "Main_Home"
                , ResourceUtils.getColor(R.color.color_home_choose_no)
                , ResourceUtils.getColor(R.color.color_home_choose)
                , params1
                , HomeFragment.newInstance(CommonDataKey.searchKeyArr[random])), new TabItem(this, R.layout.tab_item_layout
                , R.drawable.data_normal
                , R.drawable.data_selected
                , "看外贸"
                , "Main_Data"
                , ResourceUtils.getColor(R.color.color_home_choose_no)
                , ResourceUtils.getColor(R.color.color_home_choose)
                , params1
                , X5WebViewFragment.newInstance(buffer.toString(), "")), new TabItem(this, R.layout.tab_item_layout
                , R.drawable.tool_normal
                , R.drawable.tool_selected
                , "工具"
                , "Main_Tool"
                , ResourceUtils.getColor(R.color.color_home_choose_no)
                , ResourceUtils.getColor(R.color.color_home_choose)
                , params1
                , new ToolFragment()), new TabItem(this, R.layout.tab_item_layout
                , R.drawable.special_nomal
                , R.drawable.special_selected
                , "轻松招"
                , "Main_Special"
                , ResourceUtils.getColor(R.color.color_home_choose_no)
                , ResourceUtils.getColor(R.color.color_home_choose)
                , params1
                , X5WebViewFragment.newInstance("https://www.app-host.example/QSZ/V106/#/?hidecode=1", "")), new TabItem(this, R.layout.tab_item_layout
                , R.drawable.mine_nomal
                , R.drawable.mine_selected
                , "我的"
                , "Main_Mine"
                , ResourceUtils.getColor(R.color.color_home_choose_no)
                , ResourceUtils.getColor(R.color.color_home_choose)
                , params1
                , MyFragmentV103.newInstance()));
        setFragments(llTab, R.id.fl_content);


        //设置推送ID
        if (!EciPushObservable.getPushSettingStatus()) {
            EciPushObservable.setPushId(this, UniqueIDUtils.getUniqueID(this));
        }

        startedMainActivity = 1;             //APP正在运行标志
        // toJump runs after the tabs exist, so a push message from the launch intent can switch or
        // open pages on a built UI.
        toJump();   //推送消息跳转



        /**
         * 开启定时器，每5分钟执行一次
         */
        startTimer();

        /**
         * 推送权限弹框
         */
        PushPermissionDialog.instance(MainActivity.this).showDialog();


    }


    /**
     * 跳转指定页面并携带参数
     */
    private void toJump() {
        // When there is no intent or no EciPushMessage extra, null is still passed on and
        // ToolUtils.clickPushMessageToJump decides what to do with it.
        EciPushMessage message= getIntent() == null ? null : (EciPushMessage) getIntent().getSerializableExtra("EciPushMessage");

        ToolUtils.clickPushMessageToJump(this,message);
    }


    /**
     * Each tab view and its fragment are appended in the same loop, so fragmentList index equals
     * tab position. Only index 0 is committed to the container here; later tabs are left to
     * switchFragment.
     */
    @Override
    public void setFragments(ViewGroup linearLayout, int replace) {
        int l = tabItemList.size();
        for (int i = 0; i < l; i++) {

            final TabItem tabItem = tabItemList.get(i);
            linearLayout.addView(tabItem.getView());

            fragmentList.add(tabItem.getFragment());
            if (i == 0) {
                tabItem.setSelected(true);
            }

            final int indexTemp = i;
            tabItem.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // noSwitch is raised while a web mask or the tab guide is active, and taps on
                    // any tab are ignored until it is cleared.
                    if (noSwitch) return;


                    // The view tag is compared against the keys given to the tabs above to choose
                    // the status bar style: default for home and mine, "Black" for the two web
                    // tabs and tools.
                    if ("Main_Mine".equals(v.getTag())) {
                        LogUtil.e("synotor", "选择我的");
                        StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "");
                    } else if ("Main_Data".equals(v.getTag()) || "Main_Special".equals(v.getTag())) {
                        StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "Black");

                        if ("Main_Data".equals(v.getTag())) {

                        }
                        // The cast holds because the tabs keyed Main_Data and Main_Special were
                        // both created with X5WebViewFragment.newInstance. A page whose earlier
                        // load failed is reloaded when its tab is tapped.
                        X5WebViewFragment webViewFragment = (X5WebViewFragment) fragmentList.get(indexTemp);
                        if (!webViewFragment.isLoadUrlSuccess()) webViewFragment.refresh();

                        if ("Main_Data".equals(v.getTag())) {
                            LogUtil.e("首页最后一次选中的项为：" + lastSelectedIndex);
                        }


                    } else if ("Main_Tool".equals(v.getTag())) {
                        StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "Black");
                    } else if ("Main_Home".equals(v.getTag())) {
                        StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "");
                    }

                    // Uses the two-argument variant so the page-view report happens exactly once
                    // per tap.
                    switchFragment(indexTemp, true);
                }
            });
        }

        // The first fragment is added under the first tab's title as its fragment tag, making home
        // the initial screen without a tap.
        getSupportFragmentManager().beginTransaction()
                .add(replace, fragmentList.get(0), tabItemList.get(0).getTitle()).commit();//默认显示首页


        // Reports the initial home view, since no switchFragment call happens for it.
        BIZ_TYPE_Util.bizTypeP("首页");
    }

    /**
     * Maps the index to a page label for analytics: 0 home, 1 the trade tab, 2 tools, 3 the
     * recruiting tab, and anything else the mine label. Index 4 and an out-of-range 7 are both
     * reported as mine.
     */
    @Override
    protected void switchFragment(int index, int replace) {
        super.switchFragment(index, replace);
        BIZ_TYPE_Util.bizTypeP(index == 0 ? "首页" : (1 == index ? "看外贸" : (2 == index ? "工具" : (3 == index ? "轻松招" : "我的"))));
    }

    /**
     * Goes through the overriding switchFragment(int,int), so one report is sent.
     */
    public void switchFragment(int index) {
        this.switchFragment(index, R.id.fl_content);
    }

    /**
     * Calls the base switchFragment directly rather than the override, so the label is reported
     * once here instead of twice.
     */
    public void switchFragment(int index, boolean isClick) {
        super.switchFragment(index, R.id.fl_content);
        BIZ_TYPE_Util.bizTypeP(index == 0 ? "首页" : (1 == index ? "看外贸" : (2 == index ? "工具" : (3 == index ? "轻松招" : "我的"))));
    }

    /**
     * Public gate read by the tab click listener; addMaskView sets it, and removeMaskView or
     * finishing the guide clears it.
     */
    public boolean noSwitch;
    public boolean hasDialog;//弹窗显示中
    private LinearLayout ll_mask;
    private View line;

    /**
     * Shows a two-step tab guide unless GuideConfig records it as already seen. alwaysShow(true)
     * hands the show-once decision entirely to GuideConfig. Only a tap on the second page's view
     * closes it, which also re-enables switching and home scrolling and marks both the P2 and P3
     * guides as done.
     */
    public void setGuidViewPage2() {
        if (!(GuideConfig.showGuideView(GuideConfig.GuideP2Key))) {
            return;
        }
        // Children 1 and 2 of the tab bar are the trade tab and the tools tab, in the order they
        // were added in initView.
        View v2 = llTab.getChildAt(1);
        View v3 = llTab.getChildAt(2);
        NewbieGuide.with(this).setLabel("page2").alwaysShow(true)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {


                    }

                    @Override
                    public void onRemoved(Controller controller) {


                    }
                })
                .addGuidePage(GuidePage.newInstance().addHighLight(v2, HighLight.Shape.OVAL)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {

                                RelativeLayout guidView = view.findViewById(R.id.guidView);

                            }
                        }).setLayoutRes(R.layout.view_guide_p2, R.id.guidView))
                .addGuidePage(GuidePage.newInstance().addHighLight(v3, HighLight.Shape.OVAL)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {

                                RelativeLayout guidView = view.findViewById(R.id.guidView);
                                guidView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        noSwitch = false;
                                        setHomeCanScroll(true);
                                        GuideConfig.saveGuide(GuideConfig.GuideP2Key);
                                        GuideConfig.saveGuide(GuideConfig.GuideP3Key);
                                    }
                                });
                            }
                        }).setLayoutRes(R.layout.view_guide_p3)).show();
    }

    /**
     * Only switches tab; the index is passed straight to switchFragment, which also reports it.
     */
    public void setGuidViewPage3(final int index) {

        switchFragment(index);

    }

    /**
     * 跳转到指定菜单
     *
     * @param menuCode 菜单标识
     */
    public void jumpMenu(String menuCode) {
        // Menu calls are delegated to the home fragment at index 0 and do nothing while
        // fragmentList is empty.
        if (fragmentList != null && fragmentList.size() > 0) {
            ((HomeFragment) fragmentList.get(0)).jumpMenu(menuCode);
        }
    }

    /**
     * 根据菜单标识获取当前菜单
     *
     * @param menuCode 菜单标示
     * @return ChannelBean 当前菜单
     */
    public ChannelBean getMenuByCode(String menuCode) {
        // Returns null while no fragments exist; otherwise the home fragment resolves the code.
        if (fragmentList != null && fragmentList.size() > 0) {
            return ((HomeFragment) fragmentList.get(0)).getMenuByCode(menuCode);
        }
        return null;
    }

    /**
     * 设置是否允许左右滚动
     */
    public void setHomeCanScroll(boolean isCan) {
        // setGuidViewPage2 calls this with true when the guide closes.
        if (fragmentList != null && fragmentList.size() > 0) {
            ((HomeFragment) fragmentList.get(0)).setHomeCanScroll(isCan);
        }
    }

    /**
     * 切换到看外贸并把数据传给当前H5页面
     *
     * @param json 传给H5的数据
     */
    public void jumpReportRebate(final String json) {
        // Switches to the trade tab and then takes the web fragment for the now-selected index. If
        // it is already attached, any pending page-finished callback is cleared and the JSON is
        // sent at once. Otherwise a one-shot callback sends it on the first pageFinished; the load
        // flag stops a second finish event, such as a redirect, from sending it twice.
        switchFragment(1);
        final X5WebViewFragment webViewFragment = getCurrentWebViewFragment();
        if (webViewFragment.isAdded()) {
            if (webViewFragment.getH5PageFinished() != null) {
                webViewFragment.setH5PageFinished(null);
            }
            webViewFragment.nativeCallJs(json);
        } else {

            webViewFragment.setH5PageFinished(new X5WebViewFragment.H5PageFinished() {
                private boolean load;

                @Override
                public void pageFinished(WebView view, String url) {
                    if (load) return;

                    load = true;

                    webViewFragment.nativeCallJs(json);
                }
            });
        }
    }

    /**
     * 获取首页当前资讯接口参数
     */
    public HashMap<String, String> getCurrentZXApiPara() {
        // Null while fragmentList is empty, so callers must handle a missing parameter map.
        if (fragmentList != null && fragmentList.size() > 0) {
            return ((HomeFragment) fragmentList.get(0)).getCurrentZXApiPara();
        }
        return null;
    }

    /**
     * 获取首页当前菜单
     */
    public List<ChannelBean> getCurrentMenu() {
        // Returns the home fragment's currentChannel field, read after getCurrentZXApiPara has
        // been called on it.
        if (fragmentList != null && fragmentList.size() > 0) {
            ((HomeFragment) fragmentList.get(0)).getCurrentZXApiPara();
            return ((HomeFragment) fragmentList.get(0)).currentChannel;
        }
        return null;
    }

    /**
     * 刷新我的页面未读标识
     */
    public void setMyFragmentNoReadUI() {
        // Index 4 is the mine tab from initView; the unread badge is refreshed from the count
        // stored by onResume.
        if (fragmentList != null && fragmentList.size() > 0) {
            ((MyFragmentV103) fragmentList.get(4)).setReadUI();
        }
    }

    /**
     * 显示协议弹框
     */
    public void getAgreementData() {
        new AgreementDialog(this).showDialog();
    }

    /**
     * Refreshes the home fragment and each X5WebViewFragment; the tools and mine tabs are left
     * untouched.
     */
    public void refreshH5() {
        if (fragmentList != null && fragmentList.size() > 0) {

            for (Fragment fragment : fragmentList) {

                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).refreshH5();
                } else if (fragment instanceof X5WebViewFragment) {
                    ((X5WebViewFragment) fragment).refreshH5();
                    LogUtils.e("刷新主页中的看外贸、轻松招H5页面");

                }
            }
        }
    }

    /**
     * APP运行状态中接受通知跳转
     */
    @Override
    public void onNewIntent(Intent intent) {
        // Forwards the new intent to every fragment implementing NewIntentListener. setIntent is
        // not called, so getIntent() in this activity still returns the launch intent.
        super.onNewIntent(intent);
        LogUtil.e("MainActivity,onNewIntent");
        if (fragmentList != null && fragmentList.size() > 0) {

            for (Fragment fragment : fragmentList) {
                if (fragment instanceof NewIntentListener) {
                    ((NewIntentListener) fragment).onNewIntent(intent);
                }
            }
        }


    }

    /**
     * 定时器
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {

            BIZ_TYPE_Util.bizTypeG();

        }
    };

    /**
     * 1000 * 60 * 5 = 300000 ms, so the report runs immediately (delay 0) and then every five
     * minutes until onDestroy cancels the timer.
     */
    private void startTimer() {

        timer = new Timer();
        long period = 1000 * 60 * 5;
        timer.schedule(timerTask, 0, period);//第一次立即执行的，


    }

    /**
     * 搜索页面获取搜索信息
     */
    public String getSearchData() {

        // Returns an empty string when index 0 does not hold a HomeFragment.
        Fragment fragment = fragmentList.get(0);
        if (fragment instanceof HomeFragment) {
            return ((HomeFragment) fragment).getSearchData();
        }


        return "";

    }

    //点击返回键回退Android原生的WebView的返回键回退机制
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only back key-down is handled; returning false without calling super swallows the event.
        // Each tab's fragment gets the first chance to consume it, guarded by instanceof so a
        // non-web fragment is never consulted. Anything not consumed drives the double-press exit:
        // a press at t=10000 ms toasts, a second at 11500 ms (1500 ≤ 2000) finishes, and one at
        // 12500 ms toasts again and resets the timer.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (lastSelectedIndex == 0) {


                Fragment fragment = (Fragment) fragmentList.get(lastSelectedIndex);
                if (fragment != null && fragment instanceof HomeFragment) {


                    if (((HomeFragment) fragment).onBackPressed()) return false;
                }


            }

            if (lastSelectedIndex == 1) {   //看外贸
                Fragment fragment = (Fragment) fragmentList.get(lastSelectedIndex);
                if (fragment != null && fragment instanceof X5WebViewFragment) {
                    if (((X5WebViewFragment) fragment).onBackPressed()) return false;
                }
            }
            if (lastSelectedIndex == 2) {   //工具

                Fragment fragment = (Fragment) fragmentList.get(lastSelectedIndex);
                if (fragment != null && fragment instanceof X5WebViewFragment) {
                    if (((X5WebViewFragment) fragment).onBackPressed()) return false;
                }
            }

            if (lastSelectedIndex == 3) {   //轻松招

                Fragment fragment = (Fragment) fragmentList.get(lastSelectedIndex);
                if (fragment != null && fragment instanceof X5WebViewFragment) {

                    if (((X5WebViewFragment) fragment).onBackPressed()) return false;
                }
            }

            if (System.currentTimeMillis() - lastClickTime > 2000) {
                ToastUtil.getInstance().showToast("再按一次返回退出程序");
                lastClickTime = System.currentTimeMillis();
            } else
                finish();

            return false;
        }


        return super.dispatchKeyEvent(event);
    }


    /**
     * H5接口方法，播放视频
     *
     * @param json 视频数据，MESSAGE_TYPE固定设为5
     */
    @JavascriptInterface
    public void toVideoPage(final String json) {
        // MESSAGE_TYPE is forced to 5 before routing, e.g. {"id":1} becomes
        // {"id":1,"MESSAGE_TYPE":5}. Parsing happens inside the UI runnable, after the bridge call
        // has returned.
        LogUtil.e("H5接口json=" + json);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject myJson = JSON.parseObject(json);
                myJson.put("MESSAGE_TYPE", 5);


                ToolUtils.bannerJump(MainActivity.this, myJson.toJSONString(), "H5资讯");
            }
        });


    }


    /**
     * 获取首页中选中的项
     */
    @JavascriptInterface
    public String getHomeSelectedIndex() {

        // Returned as a decimal string, e.g. "2", because the bridge hands strings back to the
        // page.
        return "" + lastSelectedIndex;
    }

    /**
     * 修改当前状态栏颜色
     *
     * @param color 颜色默认为白色，输入Black为黑色
     */
    @JavascriptInterface
    public void setStatusBar(final String color) {
        // Only the exact string "Black" selects the dark style; any other value, including null,
        // falls back to the default.
        LogUtil.e("H5调用========改变状态栏颜色");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if ("Black".equals(color)) {
                    StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "Black");

                } else {
                    StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "");

                }
            }
        });

    }


    /**
     * 查询是否某个功能使用过
     */
    @JavascriptInterface
    public String showH5Guide(String bizPara) {


        // The page's bizPara is converted to a guide key, and the seen or not-seen result is
        // wrapped back into a JSON string with Config.setH5Data.
        boolean showGuideView = GuideConfig.showGuideView(Config.getBizParaForString(bizPara));


        return Config.setH5Data(bizPara, showGuideView);
    }


    /**
     * 保存某个功能已使用过
     */
    @JavascriptInterface
    public void saveH5Guide(String bizPara) {

        // Marks the guide key from bizPara as seen, so the next showH5Guide call for the same
        // bizPara reports it as seen.
        GuideConfig.saveGuide(Config.getBizParaForString(bizPara));

    }


    /**
     * 下载文件
     */
    @JavascriptInterface
    public void downLoad(final String url) {
        // The empty check runs inside the UI runnable because it shows a toast; a non-empty URL is
        // handed to the download helper with type 2.
        LogUtils.e("H5调用========下载文件");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ToolUtils.isNullOrEmpty(url)) {
                    ToastUtil.getInstance().showToast("下载地址不能为空");
                    return;
                }
                X5DownloadFileUtil.build(MainActivity.this).setDownLoadType(2)
                        .download(url, "", "", "", 1024L * 10);
            }
        });

    }

    /**
     * 跳转到指定菜单
     *
     * @param code 菜单标识
     */
    @JavascriptInterface
    public void selectMenu(final String code) {

        // Posted to the UI thread because jumpMenu drives the home fragment's views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                jumpMenu(code);
            }
        });

    }


    /**
     * 埋点
     *
     * @param bp 埋点事件
     */
    @JavascriptInterface
    public void bizTypeBp(String bp) {
        // Runs on the bridge thread with no UI work, so it is not posted.
        LogUtils.e("H5埋点" + bp);
        BIZ_TYPE_Util.bizTypeBuryPoint(bp);
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {

        // Serializes stored login and VIP fields plus the two click flags that toForeignTradeTab
        // and toEasyMoveTab set to "1", so a page can tell whether those tabs were opened through
        // the bridge.
        Map<String, String> params = new HashMap<>(9);
        params.put("token", SPUtils.getInstance().getString("token"));
        params.put("userImg", SPUtils.getInstance().getString("imagUrl"));
        params.put("phoneId", UniqueIDUtils.getUniqueID(this));
        params.put("userId", SPUtils.getInstance().getString("User_Id"));
        params.put("userName", SPUtils.getInstance().getString("user_name"));
        params.put("nickName", SPUtils.getInstance().getString("nickName"));
        params.put("isVip", SPUtils.getInstance().getString("isVip"));
        params.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        params.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        params.put("isClickLookForeignTrade", CommonDataKey.isUseLookWaiMaoClick);
        params.put("isClickEasyMove", CommonDataKey.isUseEasyMove);
        params.put("publicStr", ToolUtils.getPublicStr());
        String json = JsonParseUtil.getInstance().toJson(params);
        LogUtils.e("H5调用========用户信息UserInfo");


        return json;
    }


    /**
     * 首页跳到看外贸
     *
     * @param bizPara
     */
    @JavascriptInterface
    public void toForeignTradeTab(final String bizPara) {

        // The flag is set before anything else so getUserInfo reports it at once. If the trade
        // fragment is attached, bizPara is sent immediately; otherwise a one-shot callback sends
        // it 1000 ms after the first page finish. The callback is installed before the tab switch,
        // so it is already in place when the fragment loads.
        LogUtils.a("H5调用首页跳到看外贸" + bizPara);
        CommonDataKey.isUseLookWaiMaoClick = "1";
        if (fragmentList != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "Black");

                    final X5WebViewFragment kwm = (X5WebViewFragment) fragmentList.get(1);// 看外贸
                    if (kwm.isAdded()) {
                        if (kwm.getH5PageFinished() != null) {
                            kwm.setH5PageFinished(null);
                        }
                        ((X5WebViewFragment) fragmentList.get(1)).nativeCallJs(bizPara);
                    } else {

                        kwm.setH5PageFinished(new X5WebViewFragment.H5PageFinished() {
                            private boolean load;

                            @Override
                            public void pageFinished(WebView view, String url) {
                                if (load) return;

                                load = true;

                                LogUtils.a("pageFinished" + url);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        kwm.nativeCallJs(bizPara);
                                    }
                                }, 1000);

                            }
                        });
                    }
                    switchFragment(1, R.id.fl_content);
                }
            });
        }

    }


    /**
     * 跳到看外贸
     */
    @JavascriptInterface
    public void toForeignTradeTab() {

        // Same switch as the overload with a parameter, but it sends no data to the page.
        LogUtils.a("H5调用========刷新到指定页面");
        CommonDataKey.isUseLookWaiMaoClick = "1";
        if (fragmentList != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "Black");
                    switchFragment(1, R.id.fl_content);

                }
            });
        }

    }


    /**
     * 跳到轻松招
     */
    @JavascriptInterface
    public void toEasyMoveTab() {

        // The recruiting tab at index 3 is reloaded before it is shown, so the page starts fresh
        // each time.
        LogUtils.a("H5调用========刷新到指定页面");
        CommonDataKey.isUseEasyMove = "1";


        if (fragmentList != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StatusBarUtil.setStatusBarTranslucent(MainActivity.this, false, "Black");


                    final int EASY_MOVE_TAB_INDEX = 3;    //轻松招页面，
                    X5WebViewFragment webViewfragment = (X5WebViewFragment) fragmentList.get(EASY_MOVE_TAB_INDEX);
                    if (webViewfragment != null) {
                        webViewfragment.refreshH5();
                    }
                    switchFragment(EASY_MOVE_TAB_INDEX, R.id.fl_content);

                }
            });
        }

    }


    /**
     * 添加H5数据
     *
     * @param para H5全局数据
     */
    @JavascriptInterface
    public void setH5Data(String para) {
        // Each top-level key is stored under an "H5_" prefix as a string, e.g. {"city":"X","n":3}
        // stores H5_city="X" and H5_n="3". When parsing yields no object, nothing is stored.
        JSONObject object = JSON.parseObject(para);
        if (object == null) {

            return;
        }

        Set<String> strings = object.keySet();


        for (String str : strings) {
            String value = object.getString(str);

            SPUtils.getInstance().put("H5_" + str, value);
        }

    }


    /**
     * 获取H5全局数据
     *
     * @param key 键
     */
    @JavascriptInterface
    public String getH5Data(String key) {
        // Reads back values written by setH5Data under the same prefix, returning "" rather than
        // null for a missing key.
        String str = SPUtils.getInstance().getString("H5_" + key);


        return ToolUtils.isNullOrEmpty(str) ? "" : str;
    }


    /**
     * H5跳转原生登录页面
     *
     * @param register_from 注册来源
     */
    @JavascriptInterface
    public void toLogin(final String register_from) {
        // The page's register_from value is passed through as the registration source; the other
        // arguments are null and true.
        LogUtils.e("H5调用========登录,register_from=" + register_from);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ToolUtils.toLoginPage(MainActivity.this, null, register_from, true, null);
            }
        });
    }


    /**
     * H5跳到会员充值页面
     */
    @JavascriptInterface
    public void toRechargeVip() {

        // Opens the VIP purchase screen with no extras.
        LogUtils.e("H5调用========会员充值页面");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, OpenVipActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * H5页面跳转--无头
     *
     * @param pageUrl
     */
    @JavascriptInterface
    public void openH5Page(final String pageUrl) {

        // Hands the URL to the web-view helper with an empty second argument.
        LogUtils.e("H5调用--页面跳转pageUrl=" + pageUrl);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ToolUtils.toJumpX5WebView(MainActivity.this, pageUrl, "");
            }
        });

    }

    /**
     * H5页面跳转--有头
     *
     * @param json
     */
    @JavascriptInterface
    public void openH5NaviBarPage(final String json) {

        LogUtils.e("H5调用--页面跳转pageUrl=" + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw JSON goes into the same Url extra that bannerJump fills with
                // {"pageUrl":...}, so the page is expected to send that shape.
                Intent intent = new Intent(MainActivity.this, H5PageActivity.class);
                intent.putExtra("Url", json);
                startActivity(intent);
            }
        });

    }


    /**
     * H5调用--- 检查通知权限
     */
    @JavascriptInterface
    public boolean checkNotifyPermissions() {

        LogUtils.e("H5调用--通知权限");
        // Returns synchronously on the bridge thread with no UI work.
        return EciPushObservable.checkNotifyPermissions(MainActivity.this);
    }


    /**
     * Resolves the web fragment the user is looking at. On home it asks HomeFragment for its
     * current view and casts it; on other tabs it returns the fragment only if it is an
     * X5WebViewFragment, so the tools and mine tabs give null.
     */
    private X5WebViewFragment getCurrentWebViewFragment() {

        if (lastSelectedIndex == 0) {   //首页
            return (X5WebViewFragment) ((HomeFragment) fragmentList.get(0)).getCurrentView();
        }


        Fragment fragment = fragmentList.get(lastSelectedIndex);

        if (fragment instanceof X5WebViewFragment) {
            return (X5WebViewFragment) fragment;
        }

        return null;
    }

    /**
     * @param payJson 支付参数
     */
    @JavascriptInterface
    public void h5CallPay(String payJson) {
        // Payment needs a web fragment to report back to, so a null lookup ends the call after
        // logging. The result JSON is pushed back to the fragment that started the payment, on the
        // UI thread, because the callback may arrive on another thread.
        LogUtil.e("h5CallPay");
        X5WebViewFragment webViewFragment = getCurrentWebViewFragment();

        if (webViewFragment == null) {
            LogUtil.e("当前页面非WebView");
            return;
        }
        EciPayUtil.instance(this, webViewFragment, payJson).setPayListener(new EciPayUtil.PayListener() {
            @Override
            public void payCallBack(final X5WebViewFragment fragment, final JSONObject jsonObject) {
                if (fragment != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            fragment.nativeCallJs(jsonObject.toJSONString());
                        }
                    });
                }
            }
        }).pay(payJson);
    }


    /**
     * The listener opens the app's system details screen: on API 9 and above through
     * ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI, and on older versions through the
     * legacy settings component with the package name as an extra.
     */
    private void showAskPermission() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 9) {

                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));

                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        };
    }


    /**
     * Runtime permissions exist only from API 23, so older devices get an empty list. Otherwise it
     * lists the storage and phone-state permissions not yet granted, and an empty list means all
     * are held.
     */
    private List<String> getPermissions() {
        if (Build.VERSION.SDK_INT < 23) {
            return Collections.emptyList();
        }
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);

        }


        return permissions;
    }

    /**
     * 退出程序时注销推送监听,
     * 销毁定时器
     */
    @Override
    protected void onDestroy() {
        // Resets the running flag and Config.sdkInit, and removes the same observer instances
        // added in initView. The recognizer is released only when no speech dialog is in progress.
        super.onDestroy();

        startedMainActivity = 0;
        Config.sdkInit = false;
        ActivityControlUtils.removeActivity(this);

        // 注销透传消息观察者
        EciPushObservable.getInstance().deleteObserver(messagePassThrough);
        // 注销消息到达观察者
        EciPushObservable.getInstance().deleteObserver(messageArrived);
        // 注销消息点击观察者
        EciPushObservable.getInstance().deleteObserver(messageClicked);
        if (timer != null) timer.cancel();
        if (mLocationClient != null)
            mLocationClient.unRegisterLocationListener(myBDLocationListener); //注销掉监听
        if (!running) {
            if (myRecognizer != null)
                myRecognizer.release(); //释放识别资源
        }

    }

    /**
     * VIP中心获取会员信息
     */
    private void getUsertData() {

        // Posts an empty parameter map. On success, an empty order list or a first order with no
        // status name leads to GoToPayActivity, the latter carrying that order. A null first entry
        // or a named status leads to VipCenterActivitry. A failure toasts and also goes to the
        // payment screen, while a non-successful result does nothing.
        Map<String, String> map = new HashMap<>(2);
        LogUtils.e(" 会员信息UID==" + SPUtils.getInstance().getString("User_Id"));
        LogUtils.e(" 会员信息查询传参==" + JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(map, "https://www.app-host.example/WmttGateway/V106/s/WmttAppApi/api/VipEmployee/VipEmployeeOrderSearch")                           //获取用户的订单详情接口
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result.isSuccess() && result.getResult() != null) {


                            List<VipMsgBean> listData = jsonToList(result.getResult());
                            Intent intent = new Intent();
                            if (listData.size() > 0) {
                                if (listData.get(0) != null) {
                                    if (ToolUtils.isNullOrEmpty(listData.get(0).getORDER_STATUS_NAME())) {
                                        intent.setClass(MainActivity.this, GoToPayActivity.class);
                                        intent.putExtra("VipMsgBean", listData.get(0));
                                        startActivity(intent);
                                    } else {
                                        intent.setClass(MainActivity.this, VipCenterActivitry.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    intent.setClass(MainActivity.this, VipCenterActivitry.class);
                                    startActivity(intent);
                                }
                            } else {
                                intent.setClass(MainActivity.this, GoToPayActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.getInstance().showToast(msg);
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, GoToPayActivity.class);
                        startActivity(intent);
                    }
                })
                .execute();
    }

    /**
     * Never returns null: a parse failure or a null result gives an empty list, which getUsertData
     * routes to the payment screen.
     */
    private List<VipMsgBean> jsonToList(String str) {
        List<VipMsgBean> webPageBeans = null;
        try {
            Gson gson = new Gson();
            webPageBeans = gson.fromJson(str, new TypeToken<List<VipMsgBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return webPageBeans == null ? new ArrayList<VipMsgBean>() : webPageBeans;
    }

    /**
     * 查询未读消息数量，刷新我的页面未读标识
     */
    @Override
    protected void onResume() {
        // Skipped when no User_Id is stored. Otherwise it fetches the unread count on every
        // resume, stores it in CommonDataKey.NO_READ_MESSAGE_COUNT and refreshes the mine tab
        // badge; failures are ignored.
        super.onResume();
        if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) return;
        new FtzAsynTask(new HashMap<String, String>(), UrlConstants.MessageNum_url_v103)
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result.isSuccess() && result.getResult() != null) {
                            MessIsReadBean bean = new Gson().fromJson(result.getResult(), MessIsReadBean.class);
                            CommonDataKey.NO_READ_MESSAGE_COUNT = Integer.parseInt(bean.getUNREAD_COUNT());
                            setMyFragmentNoReadUI();
                        }
                    }

                    @Override
                    public void failure(String msg) {
                    }
                })
                .execute();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * H5调用--展示标签栏
     */
    @JavascriptInterface
    public void isShowTabBar() {

        // Posted to the UI thread because the bridge thread cannot change view visibility.
        LogUtils.e("H5调用========展示标签栏");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                llTab.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * H5调用--隐藏标签栏
     */
    @JavascriptInterface
    public void isHideTabBar() {

        // GONE rather than INVISIBLE, so the content area can take the freed space.
        LogUtils.e("H5调用========隐藏标签栏");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llTab.setVisibility(View.GONE);
            }
        });
    }


    /**
     * H5添加遮罩层
     *
     * @param json
     */
    @JavascriptInterface
    public void addMaskView(final String json) {
        // Colours both the divider and the overlay with one parsed color, e.g.
        // {"color":"#80000000"}, then blocks tab switching. Color.parseColor throws
        // IllegalArgumentException on an unknown format; the catch absorbs it, and because
        // noSwitch is set last, a bad color leaves switching enabled.
        LogUtils.e("H5调用addMaskView");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ll_mask != null) {
                        JSONObject object = Config.getBizParaForJson(json);
                        String color = object.getString("color");
                        line.setBackgroundColor(Color.parseColor(color));
                        ll_mask.setBackgroundColor(Color.parseColor(color));
                        ll_mask.setVisibility(View.VISIBLE);
                        noSwitch = true;
                    }
                } catch (Exception e) {

                }
            }
        });


    }

    /**
     * 移除H5遮罩层
     */
    @JavascriptInterface
    public void removeMaskView() {
        // Undoes addMaskView: it clears noSwitch, hides the overlay and restores the divider's
        // #DEDEDE.
        LogUtils.e("H5调用removeMaskView");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ll_mask != null) {
                    noSwitch = false;
                    ll_mask.setVisibility(View.GONE);
                    line.setBackgroundColor(Color.parseColor("#DEDEDE"));
                }
            }
        });

    }


    /**
     * H5跳转原生推送服务设置页面
     */
    @JavascriptInterface
    public void toPushServiceSeting() {

        // Opens the push settings screen with no extras.
        LogUtils.e("H5调用===H5跳转到推送服务设置页面=====");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, PushServiceSetingSwitchV105Activity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * H5调用原生相关页面弹出推送通知提示
     */
    @JavascriptInterface
    public void showH5PushDialog(final String json) {

        // The page's JSON is passed unchanged to PushOpenDialog.showDialog.
        LogUtil.e("H5调用推送通知提示,json=" + json);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PushOpenDialog.instance(MainActivity.this).showDialog(json);
            }
        });
    }

    /**
     * H5调用--- 获取定位信息
     */
    @JavascriptInterface
    public String h5callLocation() {

        // Answers synchronously, so the page receives stored location fields rather than a fresh
        // fix.
        LogUtils.e("H5调用--定位权限");
        return checkLocationPermission();

    }

    //检查定位权限
    public String checkLocationPermission() {
        // When nothing is missing, location is started at once; otherwise a platform permission
        // request with code 300 is made, which is only reachable on API 23 and above because the
        // list is empty below that. The return value depends on hasPermission, set only by an
        // earlier result callback; both branches return the same stored fields, and with
        // hasPermission true and permissions already held, the client is started twice, the second
        // replacing the first.
        List<String> locationPermissions = getLocationPermissions();
        if (locationPermissions.isEmpty()) {
            setLoacation();
        } else {
            /**
             * 请求权限
             */
            requestPermissions(
                    locationPermissions.toArray(new String[locationPermissions.size()]),
                    LOCATION_REQUEST_CODE
            );

        }
        if (hasPermission) return setLoacation();
        return setEmptyData();
    }


    /**
     * Written only in onRequestPermissionsResult, so it stays false until a location request has
     * been answered by the user in this activity.
     */
    public boolean hasPermission = false;//权限

    /**
     * Request code matched in onRequestPermissionsResult to single out location requests.
     */
    final int LOCATION_REQUEST_CODE = 300;

    //使用原生自带的权限请求，处理定位权限结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied entry sets the flag false and toasts, and the loop stops at the first denial.
        // All entries granted triggers a location fix. An empty grantResults array, which the
        // platform gives for an interrupted request, changes nothing.
        if (requestCode == LOCATION_REQUEST_CODE) {

            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        ToastUtil.getInstance().showToast("请开启定位相关权限");
                        return;
                    }
                }
                hasPermission = true;
                setLoacation();
            }
        }

    }

    /**
     * Lists the coarse and fine location permissions not yet granted, or an empty list below API
     * 23.
     */
    public List<String> getLocationPermissions() {
        if (Build.VERSION.SDK_INT < 23) {
            return Collections.emptyList();
        }
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        return permissions;
    }

    /**
     * @param str 一次申请多个权限， 0：定位权限，1:麦克风权限
     */
    public void requestPermission(String[] str, final String requestType) {
        // Runtime request through AndPermission with the outcome chosen by requestType. "0" starts
        // location on grant and reads stored data on denial, with both returned strings discarded.
        // "1" starts speech recognition on grant, and its denial has no case.
        AndPermission.with(this)
                .runtime()
                .permission(str)
                .onGranted(permissions -> {


                    switch (requestType) {
                        case "0":           //获取H5定位权限
                            setLoacation();
                            break;

                        case "1":        //麦克风权限
                            startSpeechRecognize();
                            break;

                    }


                })
                .onDenied(permissions -> {


                    switch (requestType) {
                        case "0":           //获取H5定位权限

                            setEmptyData();


                            break;


                    }
                })
                .start();
    }

    /**
     * One-shot fix handler: each field is written to preferences with String.valueOf, so a null
     * field is stored as the text "null". The client is stopped after the first callback.
     */
    private class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                SPUtils.getInstance().put("latitude", String.valueOf(location.getLatitude()));
                SPUtils.getInstance().put("longitude", String.valueOf(location.getLongitude()));
                SPUtils.getInstance().put("addr", String.valueOf(location.getAddrStr()));
                SPUtils.getInstance().put("country", String.valueOf(location.getCountry()));
                SPUtils.getInstance().put("province", String.valueOf(location.getProvince()));
                SPUtils.getInstance().put("city", String.valueOf(location.getCity()));
                SPUtils.getInstance().put("district", String.valueOf(location.getDistrict()));
                SPUtils.getInstance().put("street", String.valueOf(location.getStreet()));
                SPUtils.getInstance().put("adcode", String.valueOf(location.getAdCode()));
                SPUtils.getInstance().put("town", String.valueOf(location.getTown()));
            }

            // Stops whichever client mLocationClient currently holds, which is the one created by
            // the latest setLoacation call.
            if (mLocationClient.isStarted()) {
                mLocationClient.stop();//停止定位
            }
        }
    }

    private LocationClient mLocationClient;

    /**
     * Tears down any previous client, then starts a new high-accuracy request with address data.
     * start() is asynchronous, so the JSON returned here holds the fields stored by the previous
     * fix; the new fix lands in preferences later through MyBDLocationListener.
     */
    public String setLoacation() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myBDLocationListener);
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this); //声明LocationClient

        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);                                                  // 是否需要地址信息
        option.setNeedNewVersionRgc(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);      // 设置定位模式，高精度
        option.setCoorType("bd09ll");                                 // 设置坐标类型，bd09ll：百度经纬度坐标
        mLocationClient.setLocOption(option);

        myBDLocationListener = new MyBDLocationListener();
        mLocationClient.registerLocationListener(myBDLocationListener);//注册监听函数
        mLocationClient.start();

        Map<String, String> params = new HashMap<>();

        params.put("latitude", SPUtils.getInstance().getString("latitude"));
        params.put("longitude", SPUtils.getInstance().getString("longitude"));
        params.put("addr", SPUtils.getInstance().getString("addr"));
        params.put("country", SPUtils.getInstance().getString("country"));
        params.put("province", SPUtils.getInstance().getString("province"));
        params.put("city", SPUtils.getInstance().getString("city"));
        params.put("district", SPUtils.getInstance().getString("district"));
        params.put("street", SPUtils.getInstance().getString("street"));
        params.put("adcode", SPUtils.getInstance().getString("adcode"));
        params.put("town", SPUtils.getInstance().getString("town"));

        return JsonParseUtil.getInstance().toJson(params);
    }

    /**
     * Builds the same JSON as setLoacation from the stored fields without starting a location
     * request, so a denied page still gets the last known values.
     */
    public String setEmptyData() {

        Map<String, String> params = new HashMap<>();

        params.put("latitude", SPUtils.getInstance().getString("latitude"));
        params.put("longitude", SPUtils.getInstance().getString("longitude"));
        params.put("addr", SPUtils.getInstance().getString("addr"));
        params.put("country", SPUtils.getInstance().getString("country"));
        params.put("province", SPUtils.getInstance().getString("province"));
        params.put("city", SPUtils.getInstance().getString("city"));
        params.put("district", SPUtils.getInstance().getString("district"));
        params.put("street", SPUtils.getInstance().getString("street"));
        params.put("adcode", SPUtils.getInstance().getString("adcode"));
        params.put("town", SPUtils.getInstance().getString("town"));

        return JsonParseUtil.getInstance().toJson(params);
    }

    /**
     * Tag from the page that asked for speech input; onActivityResult echoes it back so the page
     * can match the result to its request.
     */
    public String fromH5Page;


    /**
     * H5调用---- 唤醒语音识别
     */
    @JavascriptInterface
    public void h5CallSpeechRecognize(final String fromH5Page) {

        // Stored before the permission check because the result comes back much later, in
        // onActivityResult.
        this.fromH5Page = fromH5Page;
        LogUtils.e("H5调用--麦克风权限");
        checkSpeechPermission();
    }

    //打开路线导航弹框
    @JavascriptInterface
    public void openRouteGuide(final String json) {

        // The page's JSON is passed unchanged to MapDialog.showDialog on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MapDialog.instance(MainActivity.this).showDialog(json);

            }
        });

    }

    //检查麦克风权限
    public void checkSpeechPermission() {

        // With the microphone permission already held, recognition starts at once; otherwise
        // AndPermission asks with requestType "1", whose grant starts recognition.
        String str[] = new String[1];
        str[0] = Manifest.permission.RECORD_AUDIO;


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {

            requestPermission(str, "1");
        } else {

            startSpeechRecognize();
        }
    }

    /**
     * 开始语音识别
     */
    public void startSpeechRecognize() {
        // A new listener chain and recognizer are created for every session. The input is handed
        // to the dialog activity through a static setter before it starts, and request code 2 ties
        // the result to onActivityResult.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("enable.long.speech", true);
        params.put("accept-audio-volume", false);

        chainRecogListener = new ChainRecogListener();
        chainRecogListener.addListener(new MessageStatusRecogListener(handler)); // 支持同时使用多个 listener

        myRecognizer = new MyRecognizer(this, chainRecogListener);

        //使用识别弹框
        input = new DigitalDialogInput(myRecognizer, chainRecogListener, params);
        BaiduASRDigitalDialog.setInput(input);
        Intent intent = new Intent(this, BaiduASRDigitalDialog.class);
        running = true;
        startActivityForResult(intent, 2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // running is cleared for every result, not just speech. For code 2, RESULT_OK takes the
        // first result (["hello","hallo"] gives "hello") or "" when the list is empty; any other
        // result code sends the no-result text. org.json drops a key whose value is null, so a
        // null fromH5Page is omitted, and the JSON is delivered only when the current tab has a
        // web fragment.
        super.onActivityResult(requestCode, resultCode, data);
        running = false;
        if (requestCode == 2) {
            String text = "";

            if (resultCode == RESULT_OK) {
                ArrayList results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    text += results.get(0);
                }
            } else {
                text += "没有结果";
            }

            org.json.JSONObject jsonObject = new org.json.JSONObject();

            try {
                jsonObject.put("fromH5Page", fromH5Page);
                jsonObject.put("recognizeResult", text);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            X5WebViewFragment webViewFragment = getCurrentWebViewFragment();
            if (webViewFragment != null) {
                webViewFragment.callJs("speechRecognizerCallH5", jsonObject.toString());
            }

        }

    }

    @JavascriptInterface
    public void shareToFriend(String shareJson) {
        // The title is required and stops the call when empty; an empty open URL is only logged.
        // Type 2 shares the title as plain text, and every other type shares title, content,
        // picture, type and open URL through WxUtils.shareToFriend.
        LogUtils.e("调用shareToFriend()方法======参数shareJson======" + shareJson);
        final ShareBean shareBean = jsonToShareBean(shareJson);
        if (shareBean == null) {
            LogUtils.e("参数错误");
            return;
        }
        if (ToolUtils.isNullOrEmpty(shareBean.getTitle())) {
            LogUtils.e("标题参数必传");
            return;
        }

        if (ToolUtils.isNullOrEmpty(shareBean.getShareOpenUrl())) {
            LogUtils.e("分享打开后页面的链接地址为空");

        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (2 == shareBean.getType()) {
                    WxUtils.shareText(MainActivity.this, shareBean.getTitle());
                } else
                    WxUtils.shareToFriend(MainActivity.this, "", shareBean.getTitle(), shareBean.getContent(), shareBean.getPicurl(), shareBean.getType(), "", shareBean.getShareOpenUrl());
            }
        });
    }

    /**
     * Never returns null: malformed JSON yields an empty ShareBean, whose empty title then stops
     * shareToFriend at the title check.
     */
    private ShareBean jsonToShareBean(String str) {
        ShareBean shareBean = null;
        try {
            Gson gson = new Gson();
            shareBean = gson.fromJson(str, ShareBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareBean == null ? new ShareBean() : shareBean;
    }

    /**
     * 刷新底部显示或者隐藏（显示或者隐藏）
     * @param visiable
     */
    @Override
    public void refreshBottomDisplay(int visiable) {
        // The value is a View visibility constant (VISIBLE, INVISIBLE or GONE) passed straight to
        // the tab bar, so the caller must supply one of these.
        llTab.setVisibility(visiable);

    }
}
