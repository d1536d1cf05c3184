/*
 * A singleton floating player panel reads articles aloud one after another through `TTSUtils`.
 * `httpGetData` seeds the queue `mData` and the current `MESSAGE_ID`, fetches that article's
 * detail, and `toSpeak` starts speech and switches the panel into its playing state. Taps on the
 * panel's child views reach `childMyViewClick` through a static listener, which opens the play
 * list, skips ahead, stops, or toggles pause. Skipping uses `getNextID` to walk `mData`; when the
 * queue runs out, `getReadList` fetches the next page for the current list type, appends it and
 * plays its first item. Almost all state is static and is shared with `TTSUtils` (`MESSAGE_ID`,
 * `mTts`, `speakStatus`), and every dead end resets the panel to an idle state with the next
 * button dimmed.
 */
package com.synotor.ftz.yuyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.newyuyin.FloatingMagnetView;
import com.synotor.baselibrary.newyuyin.FloatingView;
import com.synotor.baselibrary.newyuyin.MyChildViewClickListener;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.home.PlayListV103Activity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one panel per process via `get()`. It implements the speech synthesizer callbacks, but all
 * of them are empty except progress logging.
 */
public class FloatingChildKeDaView extends FloatingView implements MyChildViewClickListener, SynthesizerListener {
    /**
     * Queue of loaded articles that `getNextID` searches. `httpGetData` replaces it, each fetched
     * page is appended to it, and `stopSpeaking` empties it.
     */
    public static List<CommonInformationBean> mData = new ArrayList<CommonInformationBean>();
    /**
     * Page index sent with list requests; it starts at 1 and is only ever incremented, just before
     * each page fetch in `startNextSpeaking`.
     */
    public static int mCurIndex = 1;//列表页数

    /**
     * Volatile so the double-checked locking in `get()` never exposes a partly built instance to
     * another thread.
     */
    private static volatile FloatingChildKeDaView mInstance = null;
    /**
     * Set by `httpGetData`; while it is still null, `changePlayUI` skips loading the animated
     * playing icon.
     */
    public static Context mContext = null;

    /**
     * Detail text of the most recently fetched article; `getText` copies it into the instance
     * field `nextNrText`.
     */
    public static String nextText;
    public String nextNrText;

    /**
     * Decides what the pause button does. Only the initializer sets it true, and every stop or
     * failure path sets it false, after which the button resumes or replays instead of pausing.
     */
    public static boolean isfirst = true;
    //子控件点击回调
    public static MyChildViewClickListener myChildViewClickListener = new MyChildViewClickListener() {
        @Override
        public void onItemChildClick(View view) {
            //根据view的id进行区分
            LogUtils.e("悬浮框=======传递点击事件====");
            childMyViewClick(view);
        }
    };

    /**
     * Private so that `get()` is the only way to create the panel.
     */
    private FloatingChildKeDaView() {
        super(myChildViewClickListener);
    }

    /**
     * 单例模式获取
     */
    public static FloatingChildKeDaView get() {
        // First check avoids locking once the instance exists; the second check inside the lock
        // stops two threads from each creating one.
        if (mInstance == null) {
            synchronized (FloatingChildKeDaView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingChildKeDaView();
                }
            }
        }
        return mInstance;
    }

    //子控件点击事件
    public static void childMyViewClick(View view) {
        // Dispatches on the tapped view's id; any other id is ignored.
        switch (view.getId()) {
            case R.id.im_video_list:
                // The list screen receives the current article id, list type and history flag.
                // `FLAG_ACTIVITY_NEW_TASK` is required because the activity is started from the
                // application context rather than an Activity.
                Intent intent = new Intent(MyApplication.getAppContext(), PlayListV103Activity.class);
                intent.putExtra("Message_Id", MESSAGE_ID);
                intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, MESSAGE_TYPE);
                intent.putExtra(CommonDataKey.PLAY_LIST_HISTORY_FLAG, HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
                break;

            case R.id.im_video_next:
                //播放下一个
                LogUtils.e("悬浮框=======播放下一个");
                // Drops the pending chunks that `toSpeak` left from the current long article so
                // none of them are spoken after the skip. The empty id then makes
                // `startNextSpeaking` choose the next entry itself.
                if (textList != null && textList.size() > 0) {
                    textList.clear();
                }
                startNextSpeaking("");
                break;

            case R.id.im_stop_close:
                //停止播放
                stopSpeaking();
                break;

            case R.id.im_pause:
                //暂停、继续或重新播放
                LogUtils.e("播放状态：" + TTSUtils.mTts.isSpeaking() + ",isfirst=" + isfirst);
                // While `isfirst` is true a tap only pauses. Afterwards, a tap resumes if the
                // engine reports it is speaking, otherwise it replays the current `MESSAGE_ID`
                // from the start.
                if (isfirst) {
                    pauseSpeaking();
                } else {
                    if (TTSUtils.mTts.isSpeaking()) {
                        resumeSpeaking();
                    } else {
                        startNextSpeaking(MESSAGE_ID);
                    }
                }
                break;
        }
    }

    /**
     * An empty id is resolved through `getNextID`. If the queue has nothing after the current
     * item, the page counter advances and `getReadList` loads more; otherwise the detail for the
     * chosen id is fetched and spoken.
     */
    public static void startNextSpeaking(String messageId) {
        LogUtils.e("悬浮框=======播放下一个");
        if (ToolUtils.isNullOrEmpty(messageId)) {
            messageId = getNextID();
        }
        if (ToolUtils.isNullOrEmpty(messageId)) {
            mCurIndex++;
            getReadList();
            return;
        }
        // Must run before `MESSAGE_ID` is overwritten so the stop notice refers to the article
        // that was playing.
        TTSUtils.getInstance().playVoiceToH5(false, MESSAGE_ID);
        TTSUtils.MESSAGE_ID = messageId;
        MESSAGE_ID = messageId;
        getPlayListNext(messageId);
    }

    /**
     * 根据type 刷新列表
     */
    public static void getReadList() {
        LogUtils.e("播放=======CommonDataKey.isTeQuHaoMenuList==" + CommonDataKey.isTeQuHaoMenuList);
        // Default endpoint, kept when no `MainActivity` is found in the activity list or its first
        // menu code is neither `GZ01` nor `TJ01`.
        String url = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoReadAppList";
        HashMap<String, String> params = new HashMap<>();

        //type是否有效
        if ("3".equals(MESSAGE_TYPE) || "4".equals(MESSAGE_TYPE)) {
            TTSUtils.getInstance().playVoiceToH5(false, MESSAGE_ID);
            changePlayUI(false, null);
            if (TTSUtils.mTts != null) {
                TTSUtils.mTts.stopSpeaking();
            }
            setNoNextReadUI();
            TTSUtils.speakStatus = 0;
            isfirst = false;
            return;
        }

        if ("1".equals(MESSAGE_TYPE)) {
            url = "https://gateway.example/WmttGateway/V106/s/wmttappapi/api/UserHandle/myCollectionReadList";
            params.clear();
            Map<String, Object> entityMap = new HashMap<>(2);
            entityMap.put("COLLECTION_TYPE", "");
            params.put("entity", JsonParseUtil.getInstance().toJson(entityMap));
            // Paging is built by string concatenation with quoted values; for example `mCurIndex`
            // 2 gives {"index": "2","size": "20"}. Page size is fixed at 20.
            params.put("paging", "{\"index\": \"" + mCurIndex + "\",\"size\": \"" + 20 + "\"}");
        } else if ("2".equals(MESSAGE_TYPE)) {
            params.clear();
            // HISTORY "0" sends the string-valued page object. Any other value sends a page
            // serialized from a map holding integer index and size.
            if ("0".equals(HISTORY)) {
                url = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisReadList";
                params.put("Page", "{\"index\": \"" + mCurIndex + "\",\"size\": \"" + 20 + "\"}");
            } else {
                url = "https://gateway.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisReadList";
                Map<String, Object> pageMap = new HashMap<>();
                pageMap.put("index", mCurIndex);
                pageMap.put("size", 20);
                params.put("Page", JsonParseUtil.getInstance().toJson(pageMap));
            }
        } else if ("3".equals(MESSAGE_TYPE)) {
            url = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoHotReadList";
        } else if ("4".equals(MESSAGE_TYPE)) {
            url = "https://gateway.example/WmttGateway/V106/s/WmttAppApi/api/Infomation/MoreAttentionLDSearch";
        } else if ("5".equals(MESSAGE_TYPE)) {
            //没有可继续的列表
            url = "";
        } else {
            //将参数移动到页面中
            params.clear();
            // For other types, the request reuses the parameters of the list currently shown in
            // `MainActivity`. `params` becomes that same map object, so the edits to `mMap` below
            // go into the request.
            List<Activity> activityList = ActivityControlUtils.activitys;
            if (activityList != null && activityList.size() > 0) {
                for (Activity activity : activityList) {
                    if (activity instanceof MainActivity) {
                        HashMap<String, String> mMap = ((MainActivity) activity).getCurrentZXApiPara();
                        List<ChannelBean> menuList = ((MainActivity) activity).getCurrentMenu();
                        params = mMap;
                        if (mMap != null && menuList != null && menuList.size() > 0) {
                            String jsonData = mMap.get("JsonData");
                            if (!ToolUtils.isNullOrEmpty(jsonData)) {
                                JSONObject jsonObject = JSON.parseObject(jsonData);
                                if (jsonObject != null) {
                                    // The first menu entry's class code picks the endpoint; for
                                    // `GZ01`, the second entry's label id chooses between the
                                    // follow list and the history list.
                                    if ("GZ01".equals(menuList.get(0).getClass_code())) {
                                        if (!"gz_no_channel".equals(menuList.get(1).getLable_id())) {
                                            url = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoFollowAppReadList";
                                        } else {
                                            url = "https://gateway.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getInforReadHisList";
                                        }
                                    } else if ("TJ01".equals(menuList.get(0).getClass_code())) {
                                        url = "https://gateway.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getInforReadHisList";
                                    }
                                    // For `WZ003`, `isDefault` in `JsonData` mirrors
                                    // `CommonDataKey.isTeQuHaoMenuList`.
                                    if ("WZ003".equals(menuList.get(0).getClass_code()) && CommonDataKey.isTeQuHaoMenuList) {
                                        jsonObject.put("isDefault", true);
                                        mMap.put("JsonData", jsonObject.toJSONString());
                                    } else if ("WZ003".equals(menuList.get(0).getClass_code())) {
                                        jsonObject.put("isDefault", false);
                                        mMap.put("JsonData", jsonObject.toJSONString());
                                    }
                                }
                            }
                            // The page object is rewritten with this class's own counter and size
                            // 20, so fetching continues from `mCurIndex` rather than from the main
                            // screen's page.
                            String Page = mMap.get("Page");
                            if (!ToolUtils.isNullOrEmpty(Page)) {
                                JSONObject jsonObject = JSON.parseObject(Page);
                                if (jsonObject != null) {
                                    jsonObject.put("index", mCurIndex);
                                    jsonObject.put("size", 20);
                                    mMap.put("Page", jsonObject.toJSONString());
                                }
                            }
                        }
                        LogUtils.e("播放列表传参===11====" + JsonParseUtil.getInstance().toJson(params));
                        // Only the first `MainActivity` found in the activity list is used.
                        break;
                    }
                }
            }else {
                url = "https://gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoReadAppList";
            }
        }
        // An empty url (type "5") means there is nothing to continue with, so playback ends in the
        // idle state.
        if (ToolUtils.isNullOrEmpty(url)) {
            TTSUtils.getInstance().playVoiceToH5(false, MESSAGE_ID);
            changePlayUI(false, null);
            if (TTSUtils.mTts != null) {
                TTSUtils.mTts.stopSpeaking();
            }
            setNoNextReadUI();
            TTSUtils.speakStatus = 0;
            isfirst = false;
            return;
        }
        // On success with a non-empty list, the page is appended to `mData` so that later
        // `getNextID` calls can walk through it. Its first item becomes the current article and is
        // fetched for speaking.
        new FtzAsynTask(params, url).setOnDataUserCallbackListener(
                new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result.isSuccess()) {
                            if (result.getResult() != null) {
                                List<CommonInformationBean> mList = jsonToList(result.getResult());
                                if (mList != null && mList.size() > 0) {
                                    mData.addAll(mList);
                                    MESSAGE_ID = mList.get(0).getMESSAGE_ID();
                                    TTSUtils.MESSAGE_ID = MESSAGE_ID;
                                    //请求详情合成语音
                                    getPlayListNext(mList.get(0).getMESSAGE_ID());
                                } else {
                                    TTSUtils.getInstance().playVoiceToH5(false, MESSAGE_ID);
                                    changePlayUI(false, null);
                                    if (TTSUtils.mTts != null) {
                                        TTSUtils.mTts.stopSpeaking();
                                    }
                                    setNoNextReadUI();
                                    TTSUtils.speakStatus = 0;
                                    isfirst = false;
                                }
                            } else {
                                //result.getResult()null
                                TTSUtils.getInstance().playVoiceToH5(false, MESSAGE_ID);
                                changePlayUI(false, null);
                                if (TTSUtils.mTts != null) {
                                    TTSUtils.mTts.stopSpeaking();
                                }
                                setNoNextReadUI();
                                TTSUtils.speakStatus = 0;
                                isfirst = false;
                            }
                        } else {
                            TTSUtils.getInstance().playVoiceToH5(false, MESSAGE_ID);
                            changePlayUI(false, null);
                            if (TTSUtils.mTts != null) {
                                TTSUtils.mTts.stopSpeaking();
                            }
                            setNoNextReadUI();
                            TTSUtils.speakStatus = 0;
                            isfirst = false;
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        TTSUtils.getInstance().playVoiceToH5(false, MESSAGE_ID);
                        changePlayUI(false, null);
                        if (TTSUtils.mTts != null) {
                            TTSUtils.mTts.stopSpeaking();
                        }
                        setNoNextReadUI();
                        TTSUtils.speakStatus = 0;
                        isfirst = false;
                    }
                }).execute();
    }

    /**
     * Dims the next button to 30% opacity. `changePlayUI` always restores full opacity, so every
     * end path calls it after `changePlayUI` for the dimming to stay.
     */
    public static void setNoNextReadUI() {
        FloatingMagnetView magnetView = FloatingChildKeDaView.get().getView();
        if (magnetView != null) {
            ImageView next = magnetView.findViewById(R.id.im_video_next);
            next.setAlpha(0.3f);
        }
    }

    /**
     * 字符串转list
     */
    private static List<CommonInformationBean> jsonToList(String jsonString) {
        List<CommonInformationBean> list = null;
        try {
            Gson gson = new Gson();
            list = gson.fromJson(jsonString, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>(1);
        }
        return list;
    }

    /**
     * Fetches one article's detail by id. Speech starts only when the detail text is non-empty,
     * but the panel title is updated either way. Failure stops speech and shows a toast, but
     * leaves the next button undimmed.
     */
    public static void getPlayListNext(String messageidd) {
        String url = "https://gateway.example/WmttGateway/V106/m/WmttMdbApi/api/FtzcInformation/getInfoReadAppDetail?id="
                + messageidd;
        HashMap<String, String> params = new HashMap<>();
        new FtzAsynTask(params, url).setOnDataUserCallbackListener(
                new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result != null && result.isSuccess()
                                && result.getResult() != null) {
                            CommonInformationBean informationBean = jsonToBean(result.getResult());
                            if (informationBean != null) {
                                String message_detail = informationBean.getMESSAGE_DETAIL();
                                nextText = message_detail;
                                LogUtils.e("悬浮框======------nextText.length()--------" + nextText.length());
                                if (nextText.length() > 0) {
                                    toSpeak(informationBean);
                                }
                                //修改标题
                                FloatingMagnetView magnetView = FloatingChildKeDaView.get().getView();
                                if (magnetView != null) {
                                    TextView titleTv = magnetView.findViewById(R.id.tv_title_play);
                                    titleTv.setText(informationBean.getMESSAGE_TITLE());
                                }
                            } else {
                                failure("获取数据失败");
                            }
                        } else {
                            failure("获取数据失败");
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        TTSUtils.getInstance().playVoiceToH5(false, MESSAGE_ID);
                        changePlayUI(false, null);
                        if (TTSUtils.mTts != null) {
                            TTSUtils.mTts.stopSpeaking();
                        }
                        TTSUtils.speakStatus = 0;
                        isfirst = false;
                        ToastUtil.getInstance().showToast(msg);
                    }
                }).execute();

    }

    /**
     * Builds a snapshot of the current article from the panel's widgets, or returns null when the
     * panel has no view. The id comes from `TTSUtils` and the title from the title text view.
     */
    public static CommonInformationBean getCurrentReadTitle() {
        FloatingMagnetView magnetView = FloatingChildKeDaView.get().getView();
        if (magnetView != null) {
            CommonInformationBean informationBean = new CommonInformationBean();
            informationBean.setMESSAGE_ID(TTSUtils.MESSAGE_ID);
            TextView titleTv = magnetView.findViewById(R.id.tv_title_play);
            String title = titleTv.getText().toString();
            informationBean.setMESSAGE_TITLE(title);
            //计算总时间
            String showTime = "01:52";
            TextView showTv = magnetView.findViewById(R.id.tv_show_time);
            String showText = showTv.getText().toString();
            if (!ToolUtils.isNullOrEmpty(showText)) {
                // The time label is read as "elapsed/total". For example "00:45/01:30" yields
                // "01:30", which the two-part branch turns into 1*60+30 = 90 seconds. A three-part
                // "01:02:03" gives 3600+120+3 = 3723.
                String[] times = showText.split("/");
                if (times.length > 1) {
                    showTime = times[1];
                    if (!ToolUtils.isNullOrEmpty(showTime) && showTime.contains(":")) {
                        String[] times1 = showTime.split(":");
                        if (times1.length == 2) {
                            try {
                                int m = Integer.parseInt(times1[0]);
                                int se = Integer.parseInt(times1[1]);
                                int total = m * 60 + se;
                                informationBean.setTIME_SECONDS(total);
                            } catch (Exception e) {

                            }
                        } else if (times1.length == 3) {
                            try {
                                int h = Integer.parseInt(times1[0]);
                                int m = Integer.parseInt(times1[1]);
                                int se = Integer.parseInt(times1[2]);
                                int total = h * 60 * 60 + m * 60 + se;
                                informationBean.setTIME_SECONDS(total);
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
            // This parse only succeeds when the total part is a plain integer, such as "95" from
            // "10/95". A colon in it, including the fallback "01:52" used when the label is empty,
            // makes it throw, and any value set above is kept.
            try {
                int total = Integer.parseInt(showTime);
                informationBean.setTIME_SECONDS(total);
            } catch (Exception e) {

            }
            return informationBean;
        }
        return null;
    }

    /**
     * Emptying `mData` before removing the panel makes any later `getNextID` return "".
     * `destroySpeaking` then releases the speech engine.
     */
    public static void stopSpeaking() {
        LogUtils.e("悬浮框=======停止播放");
        mData.clear();
        get().remove();
        TTSUtils.getInstance().destroySpeaking();
    }

    public static void pauseSpeaking() {
        LogUtils.e("悬浮框=======暂停播放");
        TTSUtils.getInstance().pauseSpeaking();
    }

    public static void resumeSpeaking() {
        LogUtils.e("悬浮框=======继续播放");
        TTSUtils.getInstance().resumeSpeaking();
    }

    /**
     * Instance form of the click callback; it shares the same dispatch as the static listener.
     */
    @Override
    public void onItemChildClick(View view) {
        LogUtils.e("悬浮框=======66666666666666666666666666");
        childMyViewClick(view);
    }

    /**
     * Returns the id after `MESSAGE_ID` in `mData` and records it in `NEXT_MESSAGE_ID`. With
     * `mData` [A,B,C]: B gives C; C gives "" (which triggers a page fetch); an id not in the list
     * gives A; an empty queue gives "".
     */
    public static String getNextID() {
        boolean isNext = false;
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (MESSAGE_ID.equals(mData.get(i).getMESSAGE_ID())) {
                    if (i != mData.size() - 1) {
                        //找到该数据，并且不是最后一个
                        String nextId = mData.get(i + 1).getMESSAGE_ID();
                        NEXT_MESSAGE_ID = nextId;
                        return nextId;
                    } else {
                        //是最后一个
                        isNext = true;
                    }
                }
            }
        }

        if (!isNext) {//未找到时默认取list第一条
            if (mData != null && mData.size() > 0) {
                String nextId = mData.get(0).getMESSAGE_ID();
                NEXT_MESSAGE_ID = nextId;
                return nextId;
            }
        }

        return "";
    }

    /**
     * Id of the article now playing, kept equal to `TTSUtils.MESSAGE_ID` wherever it is assigned
     * in this class.
     */
    public static String MESSAGE_ID;
    /**
     * Selects the list source in `getReadList` and is passed to the play list screen.
     */
    public static String MESSAGE_TYPE;
    /**
     * Selects between the two history endpoints when the type is "2".
     */
    public static String HISTORY;
    public static String NEXT_MESSAGE_ID;
    public static String MESSAGE_TITLE;
    /**
     * Remaining chunks of a long article after `toSpeak` has spoken the first one; cleared when
     * the user skips ahead.
     */
    public static List<String> textList;

    /**
     * 首页传递过来的数据
     */
    public void httpGetData(String messageId, String messageType, Context mContextt, String request_type, String history, List<CommonInformationBean> datalist) {
        mContext = mContextt;
        MESSAGE_ID = messageId;
        TTSUtils.MESSAGE_ID = messageId;
        MESSAGE_TYPE = messageType;
        HISTORY = history;
        mData.clear();
        mData.addAll(datalist);
        String url = "https://gateway.example/WmttGateway/V106/m/WmttMdbApi/api/FtzcInformation/getInfoReadAppDetail?id="
                + messageId;
        HashMap<String, String> params = new HashMap<>();
        new FtzAsynTask(params, url).setOnDataUserCallbackListener(
                new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result != null && result.isSuccess()
                                && result.getResult() != null) {
                            CommonInformationBean informationBean = jsonToBean(result.getResult());
                            if (informationBean != null) {
                                nextNrText = informationBean.getMESSAGE_DETAIL();
                                nextText = nextNrText;
                                LogUtils.e("悬浮框======------nextText.length()--------" + nextNrText.length());
                                if (nextNrText.length() > 0) {
                                    toSpeak(informationBean);
                                }
                            } else {
                                failure("获取数据失败");
                            }
                        } else {
                            failure("获取数据失败");
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        changePlayUI(false, null);
                        isfirst = false;
                        ToastUtil.getInstance().showToast(msg);
                    }
                }).execute();
    }

    /**
     * Text longer than 4048 characters is split by `StringUtil.geStringList`; the first chunk is
     * spoken and removed, and the rest stay in `textList`. Shorter text is spoken whole. The panel
     * switches to playing in both cases, even if the split produced no chunks.
     */
    public static void toSpeak(CommonInformationBean informationBean) {
        String text = informationBean.getMESSAGE_DETAIL();
        if (text.length() > 4048) {
            textList = StringUtil.geStringList(text);
            if (textList.size() >= 1) {
                TTSUtils.getInstance().speak(
                        textList.get(0));
                textList.remove(0);
            }
        } else {
            TTSUtils.getInstance().speak(
                    text);
        }
        changePlayUI(true, informationBean);
    }

    /**
     * Always restores the next button to full opacity. Playing shows the title, the pause icon and
     * a circular animated icon loaded by Glide, falling back to a static icon on error; idle shows
     * the play icon and the static icon.
     */
    public static void changePlayUI(boolean isPlay, CommonInformationBean informationBean) {
        FloatingMagnetView magnetView = FloatingChildKeDaView.get().getView();
        if (magnetView != null) {
            ImageView next = magnetView.findViewById(R.id.im_video_next);
            next.setAlpha(1f);
            ImageView smallImg = (ImageView) magnetView.findViewById(R.id.im_one_show);
            if (isPlay) {
                if (informationBean != null) {
                    //改标题
                    TextView titleTv = (TextView) magnetView.findViewById(R.id.tv_title_play);
                    titleTv.setText(informationBean.getMESSAGE_TITLE());
                }
                ImageView imageView = magnetView.findViewById(R.id.im_pause);
                imageView.setImageResource(R.mipmap.pause);
                if (smallImg != null && mContext != null) {
                    Glide.with(MyApplication.getAppContext())
                            .load(R.mipmap.play_load)
                            //圆形裁剪
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .error(R.drawable.icon_videoing)// 加载错误显示的图片
                            .into(smallImg);
                }
            } else {
                ImageView imageView = magnetView.findViewById(R.id.im_pause);
                imageView.setImageResource(R.mipmap.play);
                smallImg.setImageResource(R.mipmap.icon_videoing);
            }
        }
    }

    /**
     * The synthesizer callbacks below do nothing; only progress is logged.
     */
    @Override
    public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
    }

    @Override
    public void onCompleted(SpeechError arg0) {
    }

    @Override
    public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
    }

    @Override
    public void onSpeakBegin() {
    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {
        LogUtils.e("悬浮框=======FloatingChildKeDaView--------onSpeakProgress--------------" + i + "==i1=" + i1 + "==i2=" + i2);
    }

    @Override
    public void onSpeakResumed() {
    }

    /**
     * Returns null when Gson cannot parse the text; the detail callers treat null as a failed
     * fetch.
     */
    public static CommonInformationBean jsonToBean(String jsonString) {
        CommonInformationBean usuallyAppBean = null;
        try {
            Gson gson = new Gson();
            usuallyAppBean = gson.fromJson(jsonString, CommonInformationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usuallyAppBean;
    }

    /**
     * Copies the shared static detail text into this instance before returning it.
     */
    public String getText() {
        nextNrText = nextText;
        return nextNrText;
    }

    /**
     * `View.setOnScrollChangeListener` exists only from API 23 (M), so older devices get no
     * listener. Any scroll of the given view collapses the panel.
     */
    public static void setScrollView(View scrollview) {
        if (scrollview != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    changgeSmallPic();
                }
            });
        }
    }

    /**
     * Collapses the panel by showing the small round icon and hiding the full `ll_all` layout; it
     * does nothing when either view is missing.
     */
    public static void changgeSmallPic() {
        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView floatingChildKeDaView = FloatingChildKeDaView.get();
            if (floatingChildKeDaView.getView() != null) {
                ImageView smallImg = (ImageView) floatingChildKeDaView.getView().findViewById(R.id.im_one_show);
                LinearLayout linearLayout = (LinearLayout) floatingChildKeDaView.getView().findViewById(R.id.ll_all);
                if (smallImg != null && linearLayout != null) {
                    smallImg.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
