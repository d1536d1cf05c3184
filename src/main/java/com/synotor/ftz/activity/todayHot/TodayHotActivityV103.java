/*
 * Shows a paged list of today's hot news items, loaded from a remote endpoint through
 * pull-to-refresh and load-more. onCreate reads the channel list from the intent, and initView
 * wires the list, adapter and refresh listeners before calling autoRefresh, which makes the first
 * request. httpGetData builds the request map with a page index, and on a refresh it also adds a
 * one-shot gatewayCode. Its callback parses the JSON result into CommonInformationBean items and
 * hands them to loadData, which replaces or appends the adapter data and ends the refresh or
 * load-more state. Tapping an item opens a detail screen chosen by the message type and marks the
 * item as read.
 */
package com.synotor.ftz.activity.todayHot;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.adapter.home.TodayHotAdapterV103;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TodayHotActivityV103 extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    private TextView tv_updateTime;
    private List<ChannelBean> menuList; // 每日资讯菜单栏数据

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private BaseQuickAdapter commonInformationAdapter; // 列表适配器
    /**
     * Index of the last page requested: a refresh sets it to 1 and each load more adds one, so the
     * first load more after a refresh asks for page 2.
     */
    private int pageing;
    private int pageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_hot);
        StatusBarUtil.setStatusBarTranslucent(this, false, "");
        // getSerializableExtra returns null when the intent has no "Menu_List" extra, and this
        // value goes straight to the adapter.
        menuList = (List<ChannelBean>) getIntent().getSerializableExtra("Menu_List");

        initView();
    }

    private void initView() {
        // 设置顶部title栏位置
        LinearLayout linearLayout = findViewById(R.id.ll_head_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // A top margin equal to the status bar height keeps the title bar below the translucent
        // status bar set in onCreate.
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(this);

        TextView title = findViewById(R.id.title);
        title.setText("今日热榜");

        tv_updateTime = findViewById(R.id.tv_updateTime);
        recyclerView = findViewById(R.id.recycler_view);
        smartRefresh = findViewById(R.id.smartRefresh);
        //新闻资讯分割线
        CommonInformationRecycleViewDivider divider = new CommonInformationRecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        divider.setMarginLeft(10);
        divider.setMarginRigt(10);
        recyclerView.addItemDecoration(divider);
        commonInformationAdapter = new TodayHotAdapterV103(menuList, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commonInformationAdapter);
        //下拉刷新 上拉加载
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                httpGetData(true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                httpGetData(false);
            }
        });
        commonInformationAdapter.setOnItemClickListener(this);

        // autoRefresh fires the refresh listener above, so the first page loads through
        // httpGetData(true), the same path as a manual pull.
        smartRefresh.autoRefresh();
    }


    /**
     * 请求数据
     */
    public void httpGetData(boolean dataType) {
        HashMap<String, Object> map = new HashMap<>(1);
        // gatewayCode is sent only on a refresh and is cleared at once, so it goes out with at
        // most one request and never with a load more.
        if (dataType && !ToolUtils.isNullOrEmpty(gatewayCode)) {
            //gatewayCode 网关|机房 code
            map.put("gatewayCode", gatewayCode);
            //这里将网关|机房code码置空，避免影响其他接口请求
            gatewayCode = null;
        }
        // A refresh asks for page 1 again, each load more for the page after the last one.
        pageing = dataType ? 1 : pageing + 1;
        // Only the index of the default page is changed. The page is then sent as a JSON string
        // under the "Page" key.
        InformationParameter.Page page = new InformationParameter().getNormalPage();
        page.setIndex(pageing);
        map.put("Page", JsonParseUtil.getInstance().toJson(page));
        new FtzAsynTask(map, "https://www.news-gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInfoHotList")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        // A null or unsuccessful result shows nothing and calls both finish
                        // methods, since the callback does not know which gesture started the
                        // request.
                        if (result != null && result.isSuccess()) {
                            // jsonToNewsList never returns null, so loadData always receives a
                            // list, which is empty when the JSON cannot be parsed.
                            List<CommonInformationBean> datas = jsonToNewsList(result.getResult());
                            loadData(datas, dataType);
                        } else {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void failure(String data) {
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                        ToastUtil.getInstance().showToast(data);
                    }
                }).execute();
    }

    public void loadData(List<CommonInformationBean> datas, boolean dataType) {
        //显示最新的更新时间
        if (datas.size() > 0) {
            // The update time shown comes from the first item of the page just loaded, so a load
            // more can change the label too.
            tv_updateTime.setText("更新时间 " + datas.get(0).getNEWS_TODAY_HOT_UPDATE_TIME());
        }

        // A refresh replaces the list and an empty refresh enters the no-more-data state. A load
        // more appends, and an empty page ends paging until a refresh with data calls
        // resetNoMoreData.
        if (dataType) {
            commonInformationAdapter.setList(datas);
            if (datas != null && datas.size() != 0) {
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            } else {
                smartRefresh.finishRefreshWithNoMoreData();
            }
        } else {
            commonInformationAdapter.addData(datas);
            if (datas != null && datas.size() != 0) {
                smartRefresh.finishLoadMore();
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private List<CommonInformationBean> jsonToNewsList(String json) {
        List<CommonInformationBean> newsList = null;
        try {
            Gson gson = new Gson();
            // A parse failure is caught and Gson returns null for null input. Either way the null
            // check below turns the result into an empty list.
            newsList = gson.fromJson(json, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newsList == null) {
            newsList = new ArrayList<>(1);
        }
        return newsList;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        CommonInformationBean bean = (CommonInformationBean) adapter.getData().get(position);
        Intent intent;
        // Only MESSAGE_TYPE 3 opens TopicActivity. Any other value, such as 1, opens
        // SubscriptionDetailYSActivity, and both screens get the same extras.
        if (bean.getMESSAGE_TYPE() != 3) {
            intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
        } else {
            intent = new Intent(ContextUtil.get(), TopicActivity.class);
        }
        intent.putExtra("CommonInformationBean", bean);
        intent.putExtra("type", bean.getMESSAGE_TYPE());
        intent.putExtra("Message_Id", bean.getMESSAGE_ID());

        //埋点所用数据
        intent.putExtra("click_source", "今日热榜");
        intent.putExtra("Menu_Name", "今日热榜");
        intent.putExtra("view_content_modules", "今日热榜");
        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "3");
        startActivity(intent);
        // The item is marked read after the new screen starts, and notifyItemChanged rebinds only
        // this row so its read state is redrawn.
        bean.setIS_READ(true);
        adapter.notifyItemChanged(position);
    }
}
