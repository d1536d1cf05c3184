/*
 * Shows a paged playlist of information items read aloud by the text-to-speech player, and keeps
 * its list, highlighted row and page index in step with FloatingChildKeDaView. initView reads the
 * source flag, history flag and message id from the intent, wires the refresh and load-more
 * listeners and starts an automatic refresh. Each listener calls httpGetData, which picks an
 * endpoint and parameters by source flag, posts them through FtzAsynTask and passes the parsed
 * items to loadData. The page index lives both here and in FloatingChildKeDaView.mCurIndex and the
 * two are changed together; a refresh replaces FloatingChildKeDaView.mData while load-more appends
 * to it. Speech-start callbacks from TTSUtils and item taps both re-mark which rows have ISREAD
 * set.
 */
package com.synotor.ftz.activity.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.PlayListV103Adapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.synotor.ftz.yuyin.TTSUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayListV103Activity extends AppCompatActivity implements View.OnClickListener, OnItemChildClickListener, TTSUtils.OnSpeakBegin {
    /**
     * "0" selects the reading-history endpoint for source "2"; any other value, null included,
     * selects the recommendation endpoint.
     */
    private String history;

    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private PlayListV103Adapter adapter;
    /**
     * Compared with each result's MESSAGE_ID to find and mark the item being played.
     */
    private String msg_id;//首次进入广播的标题id

    /**
     * Source flag that chooses the request; initView overwrites this default with the intent
     * extra, so it is null when the extra is absent, and null falls to the final else branch of
     * httpGetData.
     */
    private String messagetype = "2";
    /**
     * 1-based page number: set to 1 on refresh, raised before a load-more request and lowered
     * again when that request does not succeed.
     */
    private int mCurIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list_v103);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView() {
        msg_id = getIntent().getStringExtra("Message_Id");
        messagetype = getIntent().getStringExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG);
        history = getIntent().getStringExtra(CommonDataKey.PLAY_LIST_HISTORY_FLAG);

        View view_h = findViewById(R.id.v_h);
        // The spacer takes the status bar height so the header sits below the translucent status
        // bar.
        view_h.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.play_list_title_v103));
        RelativeLayout ll_head_title = findViewById(R.id.ll_head_title);
        ll_head_title.setBackgroundColor(getResources().getColor(R.color.white));
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        // Vertical divider 2 thick with a 10 margin on each side.
        CommonInformationRecycleViewDivider commonInformationRecycleViewDivider = new CommonInformationRecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        commonInformationRecycleViewDivider.setMarginLeft(10);
        commonInformationRecycleViewDivider.setMarginRigt(10);
        recyclerView.addItemDecoration(commonInformationRecycleViewDivider);
        smartRefresh = findViewById(R.id.smartRefresh);
        adapter = new PlayListV103Adapter(PlayListV103Activity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(PlayListV103Activity.this));
        recyclerView.setAdapter(adapter);
        // Registers this activity so speakBegin runs when an utterance starts; onDestroy clears
        // it.
        TTSUtils.getInstance().setSpeakBegin(this);//设置动态广播监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurIndex = 1;
                // Both counters move together so the floating player pages on the same index as
                // this list.
                FloatingChildKeDaView.mCurIndex = 1;
                httpGetData(true, mCurIndex);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request; the non-success paths of httpGetData
                // lower it back, so a failed page is asked for again next time.
                mCurIndex++;
                FloatingChildKeDaView.mCurIndex++;
                httpGetData(false, mCurIndex);
            }
        });
        adapter.addChildClickViewIds(R.id.ll_all_item);
        adapter.setOnItemChildClickListener(this);
        // Fires the refresh listener, so the first page loads through the same path as
        // pull-to-refresh.
        smartRefresh.autoRefresh();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void httpGetData(boolean isReFresh, int mCurIndex) {
        Map<String, String> map = new HashMap<String, String>();
        String url = "";
        LogUtils.e("播放===请求==" + messagetype + "==history====" + history);
        if ("1".equals(messagetype)) {//首页我的收藏
            map.clear();
            Map<String, Object> data = new HashMap<String, Object>(2);
            data.put("COLLECTION_TYPE", "");
            map.put("entity", JsonParseUtil.getInstance().toJson(data));
            //页面信息
            map.put("paging", "{\"index\": \"" + mCurIndex + "\",\"size\": \"20\"}");
            url = "https://www.wm-toutiao.com/WmttGateway/V106/s/wmttappapi/api/UserHandle/myCollectionReadList";//新首页，用户-我的收藏，1
        } else if ("2".equals(messagetype)) {//首页最新资讯
            map.clear();
            if ("0".equals(history)) {
                map.put("Page", "{\"index\": \"" + mCurIndex + "\",\"size\": \"20\"}");
                url = "https://www.wm-toutiao.com/WmttGateway/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisReadList";//首页，2
            } else {
                Map<String, Object> data = new HashMap<String, Object>();
                data.put("index", mCurIndex);
                data.put("size", 20);
                // This branch serialises index and size as numbers, unlike the string form used
                // for the history endpoint above.
                map.put("Page", JsonParseUtil.getInstance().toJson(data));
                url = "https://www.wm-toutiao.com/WmttGateway/zntj/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisReadList";//智能推荐，2
            }
        } else if ("3".equals(messagetype)) {//热度资讯
            url = "https://www.wm-toutiao.com/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoHotReadList";//热度，3
        } else if ("4".equals(messagetype)) {//搜索结果
            url = "https://www.wm-toutiao.com/WmttGateway/V106/s/WmttAppApi/api/Infomation/MoreAttentionLDSearch";//资讯-关注-我的关注，4
        } else if ("5".equals(messagetype)) {
            //不请求接口，只显示当前播放的标题
        } else {
            map.clear();
            //未找到首页时使用默认接口
            url = "https://www.wm-toutiao.com/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoReadAppList";
            // Searches the tracked activities for a MainActivity; the first one found supplies the
            // parameters and the loop stops. With none found the map stays empty and the default
            // endpoint is used.
            List<Activity> activitys = ActivityControlUtils.activitys;
            if (activitys != null && activitys.size() > 0) {
                for (Activity activity : activitys) {
                    if (activity instanceof MainActivity) {
                        // The returned map replaces the local one, so the JsonData and Page edits
                        // below are written into the map MainActivity returned.
                        map = ((MainActivity) activity).getCurrentZXApiPara();
                        List<ChannelBean> currentMenu = ((MainActivity) activity).getCurrentMenu();
                        if (map != null && currentMenu != null && currentMenu.size() > 0) {
                            String jsonData = map.get("JsonData");
                            if (!ToolUtils.isNullOrEmpty(jsonData)) {
                                JSONObject jsonDataObj = JSON.parseObject(jsonData);
                                if (jsonDataObj != null) {
                                    // The first menu entry's class code picks the endpoint: "GZ01"
                                    // uses the follow list unless the second entry's label id is
                                    // "gz_no_channel", which uses recommendation; "TJ01" also uses
                                    // recommendation.
                                    if ("GZ01".equals(currentMenu.get(0).getClass_code())) {//关注
                                        if (!"gz_no_channel".equals(currentMenu.get(1).getLable_id())) {
                                            url = "https://www.wm-toutiao.com/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoFollowAppReadList";
                                        } else {//智能推荐
                                            url = "https://www.wm-toutiao.com/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getInforReadHisList";
                                        }
                                    } else if ("TJ01".equals(currentMenu.get(0).getClass_code())) {//推荐/
                                        url = "https://www.wm-toutiao.com/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getInforReadHisList";
                                    }
                                    // For "WZ003" the isDefault flag in JsonData copies
                                    // CommonDataKey.isTeQuHaoMenuList.
                                    if ("WZ003".equals(currentMenu.get(0).getClass_code()) && CommonDataKey.isTeQuHaoMenuList) {
                                        jsonDataObj.put("isDefault", true);
                                        map.put("JsonData", jsonDataObj.toJSONString());
                                    } else if ("WZ003".equals(currentMenu.get(0).getClass_code())) {
                                        jsonDataObj.put("isDefault", false);
                                        map.put("JsonData", jsonDataObj.toJSONString());
                                    }
                                }
                            }
                            // Page is rewritten with this list's own index and size 20, e.g.
                            // load-more to page 3 sends index 3 and size 20 whatever MainActivity
                            // held.
                            String pageStr = map.get("Page");
                            if (!ToolUtils.isNullOrEmpty(pageStr)) {
                                JSONObject pageJson = JSON.parseObject(pageStr);
                                if (pageJson != null) {
                                    pageJson.put("index", mCurIndex);
                                    pageJson.put("size", 20);
                                    map.put("Page", pageJson.toJSONString());
                                }
                            }
                        }
                        LogUtils.e("播放列表传参===11====" + JsonParseUtil.getInstance().toJson(map));
                        break;
                    }
                }
            }
        }
        // With no url, a refresh shows only the current title marked read, while load-more passes
        // an empty list, which ends load-more with no more data.
        if (ToolUtils.isNullOrEmpty(url)) {//=null或者=""
            List<CommonInformationBean> commonInformationBeans = new ArrayList<>(1);
            if (isReFresh) {
                CommonInformationBean currentReadTitle = FloatingChildKeDaView.getCurrentReadTitle();
                if (currentReadTitle != null) {
                    currentReadTitle.setISREAD(true);
                    commonInformationBeans.add(currentReadTitle);
                }
            }
            loadData(commonInformationBeans, isReFresh);
            return;
        }
        new FtzAsynTask(map, url).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    List<CommonInformationBean> resultList = jsonToList(httpResult.getResult());
                    int selectIndex = -1;
                    boolean isBackSameSign = false;//是否返回有msg_id来标记的
                    // Every item's ISREAD is reset; only items whose MESSAGE_ID equals msg_id are
                    // set, and selectIndex keeps the last such position.
                    if (resultList != null && resultList.size() > 0) {
                        for (int i = 0; i < resultList.size(); i++) {
                            if (msg_id.equals(resultList.get(i).getMESSAGE_ID())) {
                                resultList.get(i).setISREAD(true);
                                if (isReFresh) {//刷新时，不移除重复集合位置
                                } else {//加载时，移除重复集合位置,因为播放时以第一条记录开始
                                    // On load-more the matching item is removed below, since
                                    // playback starts from the first record and that item is
                                    // already listed.
                                    selectIndex = i;
                                }
                                isBackSameSign = true;
                            } else {
                                resultList.get(i).setISREAD(false);
                            }
                        }
                    }
                    // A refresh replaces the player's shared data; if no result matched msg_id,
                    // the player's current title is put first, e.g. 20 results without it become
                    // 21 rows with it on top.
                    if (isReFresh) {//刷新
                        FloatingChildKeDaView.mData.clear();
                        if (!isBackSameSign) {
                            CommonInformationBean currentReadTitle = FloatingChildKeDaView.getCurrentReadTitle();
                            if (currentReadTitle != null) {
                                currentReadTitle.setISREAD(true);
                                resultList.add(0, currentReadTitle);
                            }
                        }
                        FloatingChildKeDaView.mData.addAll(resultList);
                    } else {
                        // Only one matching position is removed from the page.
                        if (selectIndex != -1) {
                            resultList.remove(selectIndex);
                        }
                        FloatingChildKeDaView.mData.addAll(resultList);
                    }
                    loadData(resultList, isReFresh);
                } else {
                    // A non-success reply on load-more rolls both counters back so the same page
                    // is asked for again.
                    if (!isReFresh) {
                        PlayListV103Activity.this.mCurIndex--;
                        FloatingChildKeDaView.mCurIndex--;
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void failure(String error) {
                // On a refresh failure, the current title is shown. On a load-more failure, the
                // page index is stepped back. Both indicators are stopped.
                List<CommonInformationBean> commonInformationBeans = new ArrayList<>();
                if (isReFresh) {
                    CommonInformationBean currentReadTitle = FloatingChildKeDaView.getCurrentReadTitle();
                    if (currentReadTitle != null) {
                        currentReadTitle.setISREAD(true);
                        commonInformationBeans.add(0, currentReadTitle);//默认加载当前列表移入动态
                    }
                    loadData(commonInformationBeans, isReFresh);
                } else {
                    PlayListV103Activity.this.mCurIndex--;
                    FloatingChildKeDaView.mCurIndex--;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        }).execute();
    }

    /**
     * Refresh replaces the adapter list and marks no more data when it is empty; load-more appends
     * and stops further load-more when the page is empty.
     */
    public void loadData(List<CommonInformationBean> commonBeans, boolean isRefresh) {
        if (isRefresh) {//刷新
            adapter.setList(commonBeans);
            if (commonBeans == null || commonBeans.size() == 0) {
                smartRefresh.finishRefreshWithNoMoreData();//将整个加载更新事件标记为真正的结束，并且显示没有更多数据，以后不再触发加载更多事件。
            } else {
                smartRefresh.resetNoMoreData();//重置没有更多数据的状态
                smartRefresh.finishRefresh();//完成刷新
            }
            // Load-more is turned back on after each refresh except for sources "3" and "4", where
            // it is left as it was.
            if (!"3".equals(messagetype) && !"4".equals(messagetype)) {
                smartRefresh.setEnableLoadMore(true);//启用加载更多。
            }
        } else {
            adapter.addData(commonBeans);
            if (commonBeans != null && commonBeans.size() != 0) {
                smartRefresh.finishLoadMore();//完成加载
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData();//将整个加载更新事件标记为真正的结束，并且显示没有更多数据，以后不再触发加载更多事件。
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Parses the JSON array with Gson; any exception is printed and, like a null result, becomes
     * an empty list, so callers never get null.
     */
    private List<CommonInformationBean> jsonToList(String jsonArrays) {
        List<CommonInformationBean> lists = null;
        try {
            // 使用Gson来解析JSON字符串为List<CommonInformationBean>集合
            Gson gson = new Gson();
            lists = (List<CommonInformationBean>) gson.fromJson(jsonArrays, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lists == null) lists = new ArrayList<>(1);
        return lists;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            super.onBackPressed();
        }
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        CommonInformationBean commonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        // Tapping the row already marked read does nothing.
        if (commonInformationBean.isISREAD())
            return;

        int i = view.getId();
        if (i == R.id.ll_all_item) {//条目
            // Tells the player to jump to this message id, then marks every row with the same id
            // read and all others unread.
            FloatingChildKeDaView.startNextSpeaking(commonInformationBean.getMESSAGE_ID());
            for (int m = 0; m < adapter.getData().size(); m++) {
                if (commonInformationBean.getMESSAGE_ID().equals(((CommonInformationBean) adapter.getData().get(m)).getMESSAGE_ID())) {
                    ((CommonInformationBean) adapter.getData().get(m)).setISREAD(true);
                } else {
                    ((CommonInformationBean) adapter.getData().get(m)).setISREAD(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the speech engine no longer calls back into this destroyed activity.
        TTSUtils.getInstance().setSpeakBegin(null);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void speakBegin(String utteranceId) {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            for (CommonInformationBean bean : adapter.getData()) {
                if (bean.getMESSAGE_ID().equals(utteranceId)) {
                    bean.setISREAD(true);
                } else {
                    bean.setISREAD(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
