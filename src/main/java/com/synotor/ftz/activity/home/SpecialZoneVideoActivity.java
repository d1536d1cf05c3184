/*
 * Plays one video at the top of the screen and shows the related list in a
 * CommonInformationFragment below it. getNewestData loads the detail for a message id, creates the
 * fragment on its first success and starts playback from the second image URL. A comment web page
 * can replace the list fragment in the same container; the page calls back through the JavaScript
 * interface methods to get user data, return or go to login. Each watched video is reported
 * through BIZ_TYPE_Util with its start time, both when switching videos and when the activity is
 * destroyed.
 */
package com.synotor.ftz.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.BarUtils;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.fragment.home.CommonInformationFragment;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.view.CustomJzvd.MyJzvdStd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SpecialZoneVideoActivity extends ShareWxBaseActivity implements View.OnClickListener {
    private List<ChannelBean> menu;
    private MyJzvdStd videoView;
    private CommonInformationBean commonInformationBean;
    /**
     * Null until the first successful detail response, so methods that use it depend on that
     * response having arrived.
     */
    private CommonInformationFragment newFragment;
    private String videoId;  //视频id
    private String startDate; //开始时间
    private String from;
    /**
     * Index of the item whose comments are open; goBack refreshes this item.
     */
    private int position;
    private String menuCode;
    private String menuName;
    private String click_source;
    private String view_content_modules;
    private String searchData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_zone_video);
        // Start time of the video now playing, later sent with videoId in the viewing report.
        startDate = ToolUtils.getTime();
        StatusBarUtil.setStatusBarTranslucent(this, false, "");
        BarUtils.setStatusBarColor(this, Color.BLACK);
        if (getIntent().getSerializableExtra("Menu_List") == null) {
            menu = null;
        } else {
            menu = (List<ChannelBean>) getIntent().getSerializableExtra("Menu_List");
        }
        from = getIntent().getStringExtra("from");
        menuCode= getIntent().getStringExtra("Menu_Code");
        menuName= getIntent().getStringExtra("Menu_Name");
        click_source= getIntent().getStringExtra("click_source");
        view_content_modules=getIntent().getStringExtra("view_content_modules");
        searchData=getIntent().getStringExtra("SearchData");
        initData();
    }

    private void initData() {
        View statusBarView = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        if (menu == null) {
            menu = new ArrayList<>(1);
            //这里传固定参数
            menu.add(new ChannelBean("WZData", "特区号 视频号 详情"));
        }
        // When no bean is passed, the id falls back to the "messageId" value stored in SPUtils,
        // the same key onNewIntent reads.
        commonInformationBean = (CommonInformationBean) getIntent().getSerializableExtra("CommonInformationBean");
        if (commonInformationBean == null) {
            commonInformationBean = new CommonInformationBean();
            commonInformationBean.setMESSAGE_ID(SPUtils.getInstance().getString("messageId"));
        }
        videoView = findViewById(R.id.video_play);
        videoId= commonInformationBean.getMESSAGE_ID();
        getNewestData(commonInformationBean.getMESSAGE_ID());
    }

    private  void  setVideo(String url,String head){
        setVideoPlay(url,head);
    }

    public void setVideoPlay(String url, String title) {
        // The mobile-data tip shows only while the stored flag is "0". It is then set to "1", so
        // it appears once until the flag is reset. An empty url still allows the tip but starts no
        // playback.
        if (ToolUtils.getInfoTypeIsFlow(this)) {
            if ("0".equals(SPUtils.getInstance().getString(CommonDataKey.iswifiTip))) {
                ToastUtils.setBgColor(Color.parseColor("#000000"));
                ToastUtils.setMsgColor(Color.parseColor("#ffffff"));
                ToastUtils.showShort(getResources().getString(R.string.info_type_isflow_v103));
                SPUtils.getInstance().put(CommonDataKey.iswifiTip, "1");
            }
        }
        Log.e("视频播放地址====", url);
        if (!TextUtils.isEmpty(url)) {
            videoView.setUp(url, title, 0);
            videoView.startVideo();
        }
    }

    /**
     * Reloads item 0 of the list using the message id of the current header bean.
     */
    public void refreshTopData() {
        Log.e("播放页面请求的数据,刷新顶部====", newFragment.getTqhvideoHead().getMESSAGE_ID());
        newFragment.refreshCurrentClickData(0, newFragment.getTqhvideoHead().getMESSAGE_ID());
    }

    //获取最新数据
    public void getNewestData(String messageid) {
        // Sends the id to the detail endpoint. On success the JSON result becomes a
        // CommonInformationBean whose clone, forced to style type 87, becomes the fragment's
        // header.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", messageid);
        FtzAsynTask render = new FtzAsynTask("https://portal.example/Gateway/V106/m/MdbApi/api/SpecialZone/getSpecialZoneListDetail", map);
        render.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                String list = httpResult.getResult();
                LogUtils.e("详情====" + httpResult.toString());
                if (httpResult.isSuccess()) {
                    if (httpResult.getResult() != null) {
                        Gson gson = new Gson();
                        Type crPojoList = new TypeToken<CommonInformationBean>() {
                        }.getType();
                        CommonInformationBean informationBean = gson.fromJson(httpResult.getResult(), crPojoList);
                        if (informationBean != null) {
                            CommonInformationBean copyConfig = informationBean.clone();
                            //克隆对象后，修改新对象的值，并不会对原对象的值产生影响
                            System.out.println("原对象为：" + informationBean);
                            System.out.println("新对象为：" + copyConfig);
                            copyConfig.setMESSAGE_STYLE_TYPE(87);//优先走这个样式显示
                            InformationParameter informationParameter = new InformationParameter();
                            informationParameter.setAccount(copyConfig.getSPECIAL_ZONE_ACCOUNT());
                            // The fragment is built only on the first successful response; later
                            // responses only replace its header bean and the video. Message_Id is
                            // put into its arguments before the transaction runs, so the fragment
                            // can read it when created.
                            if (newFragment == null) {
                                newFragment = CommonInformationFragment.newInstance(menu, informationParameter);
                                Bundle bundleFragment = newFragment.getArguments();
                                bundleFragment.putString("Message_Id", commonInformationBean.getMESSAGE_ID());
                                getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, newFragment).commitAllowingStateLoss();
                                videoView.setPlayData(commonInformationBean.getMESSAGE_ID(), SpecialZoneVideoActivity.this,from);
                            }
                            newFragment.setTqhvideoHead(copyConfig);

                            String videoTile = copyConfig.getMESSAGE_TITLE();//视频标题
                            String videoUrl = "";//视频播放地址
                            // The video URL is the second entry of IMAGE_URLS. For example, ["a",
                            // "b.mp4"] plays "b.mp4", while a list with one entry leaves the URL
                            // empty and nothing plays.
                            if (copyConfig.getIMAGE_URLS().size() > 1) {
                                videoUrl = (String) copyConfig.getIMAGE_URLS().get(1);
                            }
                            setVideo(videoUrl,videoTile);
                        }
                    }
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.getInstance().showToast(message);
            }
        });
        render.execute();
    }

    /**
     * Switches to another video: it plays the new URL, requests the new detail and reloads the
     * list. The report for the previous video is sent before startDate and videoId are reset, so
     * it covers the old video's time; reversing that order would report the new id with almost no
     * duration.
     */
    public void RefreshPlayRecord(String url, CommonInformationBean mBean) {
        videoView.setPlayData(mBean.getMESSAGE_ID(), this,from);
        Log.e("更换的视频播放地址====", url);
        setVideoPlay(url,mBean.getMESSAGE_TITLE());
        //请求视频播放数据
        getNewestData(mBean.getMESSAGE_ID());
        // 请求视频列表
        newFragment.httpGetData(true);

        BIZ_TYPE_Util.bizTypeA(videoId,startDate,menuName,view_content_modules,click_source,searchData,"V");
        startDate = ToolUtils.getTime();
        videoId=mBean.getMESSAGE_ID();
    }
    /**
     * Lighter switch that only tells the fragment the new message id and plays the URL. It sends
     * no report, makes no detail request and leaves videoId unchanged.
     */
    public void RefreshPlayRecord(String url, String title, String messageid) {
        newFragment.setVideo_messageid(messageid);
        Log.e("视频播放地址====", url);
        setVideoPlay(url,title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (MyJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback whenever the activity leaves the foreground.
        MyJzvdStd.releaseAllVideos();
    }

    /**
     * Opens the comment web page for a bean. Any earlier web fragment is removed, the list
     * fragment is hidden rather than removed, and the new page is added to the same container;
     * goBack later reverses this. The random uuid makes each opened URL distinct.
     */
    public void setCommentView(CommonInformationBean mBean, int position) {
        this.position = position;
        StringBuffer URL = new StringBuffer();
        URL.append("https://portal.example/wpV106/#/pages/foreign/Special/comment");
        URL.append("?uuid=" + UUID.randomUUID());
        URL.append("&wenid=" + mBean.getMESSAGE_ID());
        LogUtil.e("页面地址", URL.toString());
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        //显示启动页面
        fragment = X5WebViewFragment.newInstance(URL.toString(), "detail");
        getSupportFragmentManager().beginTransaction().hide(newFragment).add(R.id.fragmentContain, fragment).commitAllowingStateLoss();
    }

    @Override
    @JavascriptInterface
    public String getUserInfo() {
        // The capacity of 9 is only a starting size; the map grows to hold all 12 entries.
        Map<String, String> arrayList = new HashMap<>(9);
        //token
        arrayList.put("token", SPUtils.getInstance().getString("token"));
        //图片地址
        arrayList.put("userImg", SPUtils.getInstance().getString("imagUrl"));
        //特区号图片地址
        arrayList.put("tqhImg", SPUtils.getInstance().getString("TqhImg"));
        //用户唯一标识
        arrayList.put("phoneId", UniqueIDUtils.getUniqueID(this));
        //用户id
        arrayList.put("userId", SPUtils.getInstance().getString("User_Id"));
        //用户号
        arrayList.put("userName", SPUtils.getInstance().getString("user_name"));
        //昵称
        arrayList.put("nickName", SPUtils.getInstance().getString("nickName"));
        //是否是vip
        arrayList.put("isVip", SPUtils.getInstance().getString("isVip"));
        //是否是特区号
        arrayList.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        //vip 到期时间
        arrayList.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        //css路径
        arrayList.put("CSS_FILE_URL", SPUtils.getInstance().getString("FILE_URL"));
        //公共字段
        arrayList.put("publicStr", ToolUtils.getPublicStr());
        // Returns the values as one JSON string for the page to parse.
        String start = JsonParseUtil.getInstance().toJson(arrayList);
        LogUtils.e("H5调用用户信息UserInfo");
        return start;
    }

    @Override
    @JavascriptInterface
    public void goBack() {
        //JS 接口不在主线程调用，切回主线程操作界面
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                newFragment.refreshCurrentClickData(position, newFragment.getTqhvideoHead().getMESSAGE_ID());
                getSupportFragmentManager().beginTransaction().hide(fragment).show(newFragment).commitAllowingStateLoss();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void toLogin(String from) {
        LogUtils.e("H5跳转到登录页面");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the login page on the UI thread, passing the page's from value.
                ToolUtils.toLoginPage(SpecialZoneVideoActivity.this, null, from, true, null);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //监听实体按钮（在不同状态下拦截重写返回键）
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Hardware Back is decided on ACTION_DOWN. If the web fragment handles it, the
            // activity stays; otherwise onBackPressed handles it. In both cases false is returned and
            // the down event never reaches super.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (fragment != null) {
                    if ((fragment) instanceof X5WebViewFragment) {
                        if (fragment.onBackPressed()) {
                            return false;
                        } else {
                            onBackPressed();
                            return false;
                        }
                    }
                }
                onBackPressed();
                return false;
            } else {
                // The matching ACTION_UP and every other key go to the default handling.
                return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }



    @Override
    protected void onNewIntent(Intent intent) {
        // Used when this activity is brought back with a new intent instead of being recreated.
        // The video, title and id are replayed from values stored in SPUtils, and the list display
        // is refreshed.
        super.onNewIntent(intent);
        Log.e("另一条路====", "走onNewIntent方法");
        Log.e("读取存储的视频地址====", SPUtils.getInstance().getString("videoUrl"));
        Log.e("读取存储的视频标题====", SPUtils.getInstance().getString("videotitle"));
        //传递参数从新播放
        RefreshPlayRecord(SPUtils.getInstance().getString("videoUrl"), SPUtils.getInstance().getString("videotitle"), SPUtils.getInstance().getString("messageId"));
        newFragment.refreshListDisplay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the final viewing report for the video playing when the screen closes, using its
        // own start time.
        BIZ_TYPE_Util.bizTypeA(videoId,startDate,menuName,view_content_modules,click_source,searchData,"V");
    }
}
