/*
 * Shows one news, topic, policy or briefing item in a web view fragment, with native buttons to
 * collect, like and share it. The item comes from the launching intent as a CommonInformationBean
 * or a JbChildBean. getUrl derives the page address, the item id and the title from it, and the
 * other methods reuse those fields. The page calls back into the activity through the
 * JavascriptInterface methods to get user and item data, to share, to hide the keyboard and to
 * report follow changes. On resume, the page's play icon follows the text-to-speech state. On
 * destroy, the viewing time is reported.
 */
package com.synotor.ftz.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.InputUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.JbChildBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.MyDialog;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.wxapi.WxUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.synotor.ftz.yuyin.TTSUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SubscriptionDetailYSActivity extends ShareWxBaseActivity implements View.OnClickListener {
    /**
     * Rebuilt from scratch on every getUrl call, so the address never carries parts from an
     * earlier build.
     */
    private StringBuffer showUrl;
    private FrameLayout fragmentContain;
    private TextView tv_shoucang, tv_dianzan_number;

    private RelativeLayout rl_h5404;
    private ImageView im_404;
    private TextView tv_explain_404;
    private TextView tv_refresh;

    /**
     * Filled by getUrl, not by onCreate, so any code that reads them must run after initData has
     * created the fragment.
     */
    private String title, MESSAGE_ID, IMAGE_URLS;
    private int type;
    /**
     * Pairs of normal and selected icons for collect and like; bounds are set once in onCreate
     * because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private Drawable keep, zan, keeped, zaned;

    private boolean isZan = false;
    private boolean isKeep = false;
    /**
     * Local like count, shown on tv_dianzan_number and adjusted by one per successful toggle in
     * setData.
     */
    private int zanNumber = 0;

    private String menuCode;
    private String menuName;
    /**
     * The "0" defaults do not survive onCreate: getStringExtra returns null when the extra is
     * absent, and that null is what getUserInfo then hands to the page.
     */
    private String playListSourceFlag = "0";
    private String play_list_history_flag = "0";
    private String click_source;//来源（模块名称）
    private String view_content_modules;//查看模块id
    private String view_content_start_date;//浏览资讯开始时间
    private String searchData;//搜索所输入的文字

    private CommonInformationBean bean;
    private JbChildBean jbBean;


    /**
     * Static handle to the most recently created instance; onDestroy clears it only if it still
     * points to the instance being destroyed.
     */
    public static SubscriptionDetailYSActivity instance;


    @Override
    protected void onStart() {
        super.onStart();
        FloatingChildKeDaView.get().attach(this);// 悬浮窗
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_detail_ys_new);

        //阅读内容开始时间
        view_content_start_date = ToolUtils.getDateTime();

        StatusBarUtil.setStatusBarTranslucent(SubscriptionDetailYSActivity.this, false, "Black");

        ActivityControlUtils.addActivity(SubscriptionDetailYSActivity.this);
        bean = (CommonInformationBean) getIntent().getSerializableExtra("CommonInformationBean");
        jbBean = (JbChildBean) getIntent().getSerializableExtra("JbChildBean");

        menuCode = getIntent().getStringExtra("Menu_Code");
        menuName = getIntent().getStringExtra("Menu_Name");
        playListSourceFlag = getIntent().getStringExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG);
        play_list_history_flag = getIntent().getStringExtra(CommonDataKey.PLAY_LIST_HISTORY_FLAG);
        click_source = getIntent().getStringExtra("click_source");
        view_content_modules = getIntent().getStringExtra("view_content_modules");
        searchData = getIntent().getStringExtra("SearchData");
        instance = this;

        fragmentContain = findViewById(R.id.fragmentContain);

        rl_h5404 = findViewById(R.id.rl_h5404);
        im_404 = findViewById(R.id.im_404);
        tv_explain_404 = findViewById(R.id.tv_explain_404);
        tv_refresh = findViewById(R.id.tv_refresh);

        tv_shoucang = findViewById(R.id.tv_shoucang);
        tv_dianzan_number = findViewById(R.id.tv_dianzan_number);
        // getMinimumWidth and getMinimumHeight give the drawable's natural size, so each icon is
        // drawn at its own size.
        zaned = getResources().getDrawable(R.drawable.zan_selected);
        zaned.setBounds(0, 0, zaned.getMinimumWidth(), zaned.getMinimumHeight());
        keeped = getResources().getDrawable(R.drawable.keeped);
        keeped.setBounds(0, 0, keeped.getMinimumWidth(), keeped.getMinimumHeight());
        zan = getResources().getDrawable(R.drawable.zan_normal);
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        keep = getResources().getDrawable(R.drawable.keep);
        keep.setBounds(0, 0, keep.getMinimumWidth(), keep.getMinimumHeight());
        // Click listeners are attached only when a CommonInformationBean was passed, so a page
        // opened from a JbChildBean shows the buttons but does not react to them, and the flags
        // keep their false and 0 defaults.
        if (bean != null) {
            tv_shoucang.setOnClickListener(this);
            tv_dianzan_number.setOnClickListener(this);
            findViewById(R.id.tv_share).setOnClickListener(this);
            isKeep = bean.shouCangLiked();
            isZan = bean.zanLiked();
            zanNumber = bean.getZanTag();
        }
        // Initial icon state taken from the bean's collected and liked flags, e.g. isZan true with
        // zanNumber 12 shows the selected like icon and "12".
        tv_shoucang.setCompoundDrawables(null, isKeep ? keeped : keep, null, null);
        tv_dianzan_number.setCompoundDrawables(null, isZan ? zaned : zan, null, null);
        tv_dianzan_number.setText(String.valueOf(zanNumber));


        // initData ignores its parameter and works from the bean field through getUrl.
        initData(bean);
    }

    /**
     * Creates the web view fragment once; later calls reuse the existing fragment and only refresh
     * the error-layer visibility and the retry listener.
     */
    public void initData(CommonInformationBean bean) {
        if (fragment == null) {
            fragment = X5WebViewFragment.newInstance(getUrl(), "detail");
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment)
                    .commitAllowingStateLoss();
        }
        // Reads the load result right after the add is committed, so the first visibility choice
        // reflects the fragment's state at that moment.
        boolean visible = fragment.isLoadUrlSuccess();
        setVisible(visible);

        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("synotor", "点击从新加载————重新刷新");
                // Retry reloads the existing fragment instead of creating a new one.
                fragment.refresh();
            }
        });
    }

    @Override
    public void setVisible(boolean visible) {
        // Exactly one of the error layer and the fragment container is visible at a time.
        if (!visible) {
            rl_h5404.setVisibility(View.VISIBLE);
            fragmentContain.setVisibility(View.GONE);
        } else {
            fragmentContain.setVisibility(View.VISIBLE);

            rl_h5404.setVisibility(View.GONE);
        }
    }


    //获取详情地址
    private String getUrl() {

        showUrl = new StringBuffer();

        // A CommonInformationBean sets the title, the id, the first image URL ("" when the list is
        // null, empty or starts with null) and the page route.
        if (bean != null) {
            title = bean.getMESSAGE_TITLE();
            MESSAGE_ID = bean.getMESSAGE_ID();
            if (bean.getIMAGE_URLS() != null && bean.getIMAGE_URLS().size() > 0) {
                if (bean.getIMAGE_URLS().get(0) != null) {
                    IMAGE_URLS = bean.getIMAGE_URLS().get(0);
                } else {
                    IMAGE_URLS = "";
                }
            } else {
                IMAGE_URLS = "";
            }
            // The type is also written to a static field that other code can read; a null type
            // counts as 0.
            CommonDataKey.MESSAGE_TYPE = bean.getMESSAGE_TYPE() == null ? 0 : bean.getMESSAGE_TYPE();
            // Type 0 and any type other than 1, 2 or 4 use the news details page; type 4 shares
            // its page with briefings.
            switch (CommonDataKey.MESSAGE_TYPE) {
                case 0:
                    showUrl.append("https://www.app-host.example/wpV106/#/pages/foreign/news_details/news_details");
                    break;
                case 1://专题
                    showUrl.append("https://www.app-host.example/wpV106/#/pages/foreign/Special/Special");
                    break;
                case 2://法规政策
                    showUrl.append("https://www.app-host.example/wpV106/#/pages/foreign/Policies/Policies");
                    break;
                case 4:
                    showUrl.append("https://www.app-host.example/wpV106/#/pages/foreign/briefing/briefing");
                    break;
                default:
                    showUrl.append("https://www.app-host.example/wpV106/#/pages/foreign/news_details/news_details");
                    break;
            }
        }

        // A JbChildBean always opens the briefing page, has no image and overwrites the id and
        // title if both beans were passed.
        if (jbBean != null) {
            MESSAGE_ID = jbBean.getNEWS_ID();
            title = jbBean.getJB_NEWS_TITLE();
            IMAGE_URLS = "";
            showUrl.append("https://www.app-host.example/wpV106/#/pages/foreign/briefing/briefing");
        }
        //uuid（编号）  wenid（咨询id）
        showUrl.append("?uuid=" + UUID.randomUUID());
        showUrl.append("&wenid=" + MESSAGE_ID);

        LogUtil.e("详情页面地址", showUrl.toString() + "");
        return showUrl.toString();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // speakStatus 1 is treated as speaking; the page shows the pause icon only when the item
        // being read is this one, and the play icon in every other case.
        if (1 == TTSUtils.speakStatus) {
            if (!ToolUtils.isNullOrEmpty(MESSAGE_ID) && MESSAGE_ID.equals(TTSUtils.MESSAGE_ID)) {
                // 如果正在播放，调整为暂停图标
                goChangePic(true, MESSAGE_ID);
            } else {
                goChangePic(false, MESSAGE_ID);
            }
        } else {
            goChangePic(false, MESSAGE_ID);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //浏览资讯填加点击量
        BIZ_TYPE_Util.bizTypeA(MESSAGE_ID, view_content_start_date, menuName, view_content_modules, click_source, searchData);
        ActivityControlUtils.removeActivity(this);
        FloatingChildKeDaView.get().detach(this);// 悬浮窗
        if (instance == this) {
            instance = null;
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Read on every click, so logging in from another screen takes effect without reopening
        // this one.
        String userId = SPUtils.getInstance().getString("User_Id");
        switch (view.getId()) {
            case R.id.tv_shoucang:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(this);
                } else {
                    // Collect and like share setData; the endpoint passed in is how setData later
                    // tells them apart.
                    setData(tv_shoucang, MESSAGE_ID, "", "https://www.app-host.example/ApiGateway/V106/s/AppApi/api/UserHandle/AddCollection");
                }
                break;
            case R.id.tv_share:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(this);
                } else {
                    // Style type 1 shares without an image; other styles use the first image URL
                    // or "".
                    if (1 == bean.getMESSAGE_STYLE_TYPE()) {
                        LogUtil.e("分享=====SubscriptionDetailYSActivity===CommonDataKey.SHARE_HTML + MESSAGE_ID===" + "https://www.app-host.example/wxShareV106/#/pages/share" + "?messageId=" + MESSAGE_ID + "===title===" + title + "===图片的地址" + "=====");

                        MyDialog.showMyDialog(SubscriptionDetailYSActivity.this, "https://www.app-host.example/wxShareV106/#/pages/share" + "?messageId=" + MESSAGE_ID, title, title, "", null);
                    } else {
                        String imgUrl = (bean.getIMAGE_URLS() != null && bean.getIMAGE_URLS().size() > 0) ? bean.getIMAGE_URLS().get(0) : "";
                        LogUtil.e("分享=====SubscriptionDetailYSActivity===CommonDataKey.SHARE_HTML + MESSAGE_ID===" + "https://www.app-host.example/wxShareV106/#/pages/share" + "?messageId=" + MESSAGE_ID + "===title===" + title + "===图片的地址" + "=====" + imgUrl);

                        MyDialog.showMyDialog(SubscriptionDetailYSActivity.this, "https://www.app-host.example/wxShareV106/#/pages/share" + "?messageId=" + MESSAGE_ID, title, title, imgUrl, null);
                    }
                }
                break;
            case R.id.tv_dianzan_number:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(this);
                } else {
                    setData(tv_dianzan_number, MESSAGE_ID, "", "https://www.app-host.example/ApiGateway/V106/s/AppApi/api/UserHandle/AddGiveMeFive");
                }
                break;
        }
    }

    /**
     * Sends the toggle request and, only on success, flips the local state; on failure the icons
     * and counts stay as they were and the error is shown as a toast.
     */
    public void setData(TextView textView, String MESSAGE_ID, String MESSAGE_BOARD_ID, String url) {
        final Map<String, String> params = new HashMap<>();
        // The request body is built by hand as a JSON string with the item id and the board id,
        // which callers here always pass as "".
        params.put("JsonData", "{\"FTZC_INFORMATION_ID\": \"" + MESSAGE_ID + "\",\"MESSAGE_BOARD_ID\": \"" + MESSAGE_BOARD_ID + "\"}");
        final String serviceId = url;
        new FtzAsynTask(params, serviceId).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                LogUtils.e("返回结果====" + result.toString());
                if (result.isSuccess()) {
                    // Any endpoint other than the collection one is handled as a like.
                    if (serviceId.equals("https://www.app-host.example/ApiGateway/V106/s/AppApi/api/UserHandle/AddCollection")) {
                        if (isKeep) {
                            tv_shoucang.setCompoundDrawables(null, keep, null, null);
                        } else {
                            tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                        }
                        isKeep = !isKeep;
                        textView.startAnimation(AnimationUtils.loadAnimation(SubscriptionDetailYSActivity.this, R.anim.anim_recycleview_zan));
                    } else {
                        if (isZan) {
                            tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
                            // Unliking lowers the count and liking raises it; the clamp below
                            // keeps it at zero or more, e.g. a count of 0 with isZan true goes to
                            // -1 and is then set back to 0.
                            zanNumber -= 1;
                        } else {
                            tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                            zanNumber += 1;
                        }
                        if (zanNumber < 0) {
                            zanNumber = 0;
                        }
                        isZan = !isZan;
                        textView.startAnimation(AnimationUtils.loadAnimation(SubscriptionDetailYSActivity.this, R.anim.anim_recycleview_zan));
                        textView.setText(String.valueOf(zanNumber));
                        // Writes the new count and flag back into the shared bean so that screens
                        // refreshed from it can show the change; collection state is not written
                        // back.
                        bean.setZanData(String.valueOf(zanNumber), isZan);
                    }
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.getInstance().showToast(error);
                isKeep = isKeep;
                isZan = isZan;
            }
        }).execute();
    }


    /**
     * @param msg    分享Url
     * @param number 分享方式
     */
    @JavascriptInterface
    public void showMessage(String msg, int number) {

        LogUtils.e("分享的数据==MESSAGE_ID==" + MESSAGE_ID + "====title======" + title + "====msg======" + msg + "====number======" + number);


        // Methods called from the page run off the UI thread, so the share is posted to the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String messageDetale = "";
                if (bean != null) {
                    if (!ToolUtils.isNullOrEmpty(bean.getMESSAGE_DETAIL())) {
                        messageDetale = bean.getMESSAGE_DETAIL();
                        if (!ToolUtils.isNullOrEmpty(messageDetale)) {
                            // The share description is capped at 50 characters, e.g. a
                            // 120-character detail sends only its first 50.
                            if (messageDetale.length() > 50) {
                                messageDetale = messageDetale.substring(0, 50);
                            }
                        }
                    }
                }
                // msg is the share URL and number the share method chosen in the page.
                WxUtils.shareToFriend(SubscriptionDetailYSActivity.this, MESSAGE_ID, title, messageDetale, msg, number, "", "");
            }
        });
    }


    /**
     * 将JSON数据解析为CommonInformationBean，解析失败时返回空对象
     *
     * @param jsonData JSON数据
     * @return 解析得到的对象
     */
    public CommonInformationBean jsonToBean(String jsonData) {
        // Never returns null: malformed JSON, or JSON that parses to null, yields an empty bean.
        CommonInformationBean bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(jsonData, CommonInformationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            bean = new CommonInformationBean();
        }
        return bean;
    }


    @Override
    @JavascriptInterface
    public void closeInput() {
        LogUtils.e("掉了原生的隐藏键盘方法-----------------------");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputUtil.hideKeyboard(SubscriptionDetailYSActivity.this);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void updateFollow() {
        LogUtils.e("H5操作关注回调");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Flips the follow flag locally, then asks the refresh manager to update the
                // matching list item, the keyed item and the follow list; the first two get the
                // bean even when it is null.
                if (bean != null) {
                    bean.setFOLLOW(!bean.isFOLLOW());
                }
                RefreshManager.getInstance().refreshItemData(bean);
                RefreshManager.getInstance().refreshItemData("WZ003_123456", bean);
                RefreshManager.getInstance().refreshItemData("GZFragment", null);
            }
        });
    }

    @Override
    @JavascriptInterface
    public String getUserInfo() {
        // The key names are what the page reads, so renaming any of them changes what the page
        // receives; the map grows past its initial capacity as needed.
        Map<String, String> mAttachedInfo = new HashMap<>(9);
        mAttachedInfo.put("token", SPUtils.getInstance().getString("token"));
        mAttachedInfo.put("userImg", SPUtils.getInstance().getString("imagUrl"));
        mAttachedInfo.put("tqhImg", SPUtils.getInstance().getString("TqhImg"));
        // A device id from UniqueIDUtils is sent together with the stored login token and user
        // fields.
        mAttachedInfo.put("phoneId", UniqueIDUtils.getUniqueID(this));
        mAttachedInfo.put("userId", SPUtils.getInstance().getString("User_Id"));
        mAttachedInfo.put("userName", SPUtils.getInstance().getString("user_name"));
        mAttachedInfo.put("nickName", SPUtils.getInstance().getString("nickName"));
        mAttachedInfo.put("isVip", SPUtils.getInstance().getString("isVip"));//是否是vip
        mAttachedInfo.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));//是否是特权号；
        mAttachedInfo.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        mAttachedInfo.put("menuCode", menuCode);
        mAttachedInfo.put("PLAY_LIST_SOURCE_FLAG", playListSourceFlag);
        mAttachedInfo.put("PLAY_LIST_HISTORY_FLAG", play_list_history_flag);
        mAttachedInfo.put("menuName", menuName);
        mAttachedInfo.put("CSS_FILE_URL", SPUtils.getInstance().getString("FILE_URL"));
        mAttachedInfo.put("publicStr", ToolUtils.getPublicStr());
        String jsonData = JsonParseUtil.getInstance().toJson(mAttachedInfo);
        LogUtils.e("H5调用用户信息UserInfo");
        return jsonData;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Back is handled; the key-up falls through to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragment != null) {
                if (fragment instanceof X5WebViewFragment) {
                    // The fragment gets Back first, for example to go back in web history, and the
                    // activity closes only when the fragment does not consume it.
                    boolean isBack = fragment.onBackPressed();
                    if (isBack) {
                        return false;
                    }
                }
            }
            finish();
            // Returns false after finish instead of passing the event on, so the default Back
            // handling does not run as well.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void goChangePic(boolean isSpeaking, String messageId) {
        // Guards against a call before initData has created the fragment.
        if (fragment == null) {
            return;
        }
        X5WebViewFragment webViewFragment = (X5WebViewFragment) fragment;

        // 如果正在播放，调整为暂停图标
        LogUtils.e("悬浮框=======判断是否播放=======" + TTSUtils.isSpeaking());
        LogUtils.e("悬浮框====传递过来===判断是否播放=======" + isSpeaking);
        // The flag from the caller decides the icon; the TTSUtils value is only logged.
        if (isSpeaking) {
            webViewFragment.goChangeH5PicPlay(messageId);
        } else {
            webViewFragment.goChangeH5PicStop();
        }
    }

    @Override
    @JavascriptInterface
    public String getMsgInfo() {
        // Gives the page the whole item bean, including any like count already changed by setData.
        String jsonData = JsonParseUtil.getInstance().toJson(bean);
        LogUtils.e("H5调用==获取这条信息的列表数据信息信息UserInfo=" + jsonData);
        return jsonData;
    }


}
