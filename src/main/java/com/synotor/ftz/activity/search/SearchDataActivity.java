/*
 * Shows a paged list of information items matching a keyword passed in by the launching intent,
 * loaded from a remote API through FtzAsynTask. initView builds the list and pull-to-refresh
 * layout, then starts an automatic refresh that calls httpGetData. httpGetData tracks the page
 * index in pageing, and its callback parses the response with jsonToNewsList (which also stores
 * the total in pageCount) before loadData replaces or appends adapter rows and settles the refresh
 * footer state. Row and child clicks open detail, topic or channel screens, mark the item read and
 * redraw that row.
 */
package com.synotor.ftz.activity.search;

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.base.BaseActivity;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SpecialZoneChannelActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.adapter.home.CommonInformationAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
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

import org.json.JSONObject;

public class SearchDataActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener{

    private RecyclerView recyclerView;
    private BaseQuickAdapter commonInformationAdapter;
    /**
     * Empty list handed to the adapter at creation; rows are later replaced or appended through
     * the adapter's setList and addData.
     */
    private List<ChannelBean> menuList = new ArrayList<>(1);
    /**
     * Index of the last page requested: reset to 1 on refresh, raised by one for each load-more,
     * and lowered again if that load-more fails.
     */
    private int pageing;
    private int pageCount;  //返回的数据总条数
    private SmartRefreshLayout smartRefresh;
    /**
     * Keyword from the "SearchData" intent extra; it is sent as-is in every request, including
     * null when the extra is absent.
     */
    private String searchData;
    private TextView tv_count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.synotor.ftz.R.layout.activity_search_data);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        // Read before initView because initView ends by triggering the first request, which uses
        // this value.
        searchData = getIntent().getStringExtra("SearchData");

        initView();

    }

    /**
     * Ends with autoRefresh, which fires the refresh listener and so makes the first
     * httpGetData(true) call.
     */
    private void initView() {
        View llHeadTitle = findViewById(com.synotor.ftz.R.id.ll_head_title);
        // The cast requires the header's parent to be a LinearLayout; any other parent makes this
        // throw ClassCastException.
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) llHeadTitle.getLayoutParams();
        mParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0); //使topbar不被状态栏覆盖

        findViewById(com.synotor.ftz.R.id.iv_back).setOnClickListener(this);
        TextView title = findViewById(com.synotor.ftz.R.id.title);
        title.setText("搜索");

        tv_count = findViewById(com.synotor.ftz.R.id.tv_count);

        recyclerView = findViewById(com.synotor.ftz.R.id.recycler_view);
        smartRefresh = findViewById(com.synotor.ftz.R.id.smartRefresh);
        // 设置需要分割线
        RecyclerView.ItemDecoration divider = new CommonInformationRecycleViewDivider(this,
                LinearLayoutManager.VERTICAL,
                2,
                Color.parseColor("#EFF2F5")
        );
        ((CommonInformationRecycleViewDivider) divider).setMarginLeft(10);
        ((CommonInformationRecycleViewDivider) divider).setMarginRigt(10);
        recyclerView.addItemDecoration(divider);
        commonInformationAdapter = new CommonInformationAdapter(this, menuList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commonInformationAdapter);
        // 下拉刷新与上拉加载
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging from page 1.
                httpGetData(true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after pageing.
                httpGetData(false);
            }
        });

        // 单击每一行的监听
        commonInformationAdapter.setOnItemClickListener(this);
        // 子控件单击监听
        commonInformationAdapter.addChildClickViewIds(
                com.synotor.ftz.R.id.title,
                com.synotor.ftz.R.id.iv_delete,
                com.synotor.ftz.R.id.tv_gz,
                com.synotor.ftz.R.id.ll_special_L2,
                com.synotor.ftz.R.id.tv_tqhgz,
                com.synotor.ftz.R.id.rl_special_zone_head
        );
        commonInformationAdapter.setOnItemChildClickListener(this);
        // 刷新
        smartRefresh.autoRefresh();
    }

    public void httpGetData(final boolean isRefresh){
        // Holds two keys: "KeyWords" and "Page", where "Page" is the page object serialized to a
        // JSON string rather than nested.
        HashMap<String, String> requestParams = new HashMap<>(2);
        requestParams.put("KeyWords", searchData);

        // 构建 page属性
        InformationParameter.Page page = new InformationParameter.Page();
        // Fixed page size of 10.
        page.setSize(10);
        if (isRefresh) {
            page.setIndex(1);
            this.pageing = 1;
        } else {
            // For example, after a refresh pageing is 1, so this load-more requests page 2.
            this.pageing = this.pageing + 1;
            page.setIndex(pageing);
        }
        String pageJson = JsonParseUtil.getInstance().toJson(page);
        requestParams.put("Page",pageJson);

        FtzAsynTask ftzAsynTask = new FtzAsynTask(requestParams, "https://gateway.example/gateway/m/mdbapi/api/FtzcInformation/getAllInfoAppList");
        // The listener is registered before execute so the result always has a handler.
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                //总的条目数
                jsonToNewsList(result.getResult());
                // jsonToNewsList has already run above and stored COUNT in pageCount, so the
                // header shows this response's total; load-more responses leave the text
                // unchanged.
                if (isRefresh) {
                    tv_count.setText("已为您找到"+pageCount+"条相关资讯");
                }
                // Parsing again gives the rows; the result is never null, so loadData receives at
                // least an empty list.
                List<CommonInformationBean> list = jsonToNewsList(result.getResult());
                loadData(list, isRefresh);
            }

            @Override
            public void failure(String errorMsg) {
                // Undo the increment so the next load-more retries the same page, for example 2
                // falls back to 1 and the retry asks for 2 again.
                if (!isRefresh) {
                    pageing--;
                }
                // Both finish calls are made because the failed request may have come from either
                // gesture.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastUtil.getInstance().showToast(errorMsg);
            }
        });
        ftzAsynTask.execute();
    }

    public void loadData(List<CommonInformationBean> mapList, boolean isRefresh){
        if (isRefresh) {
            // Replaces all rows with the first page.
            commonInformationAdapter.setList(mapList);
            if (mapList == null || mapList.size() == 0){
                // An empty first page shows the no-more-data state straight away.
                smartRefresh.finishRefreshWithNoMoreData();
            }else {
                // Clears a no-more-data flag left by an earlier search or page so load-more works
                // again.
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is re-enabled after each refresh, whatever it returned.
            smartRefresh.setEnableLoadMore(true);
        }else {
            // Appends the next page below the existing rows.
            commonInformationAdapter.addData(mapList);
            if (mapList == null || mapList.size() == 0){
                // An empty page marks the end of the results; nothing further is requested by
                // load-more.
                smartRefresh.finishLoadMoreWithNoMoreData();
            }else {
                smartRefresh.finishLoadMore();
            }
        }
    }

    private List<CommonInformationBean> jsonToNewsList(String jsonString){
        List<CommonInformationBean> list = null;
        try {
            String json = "";
            if (!ToolUtils.isNullOrEmpty(jsonString)){
                JSONObject jsonObject = new JSONObject(jsonString);
                // Side effect: overwrites pageCount, which becomes 0 when COUNT is missing; with
                // empty input it keeps its previous value.
                pageCount = jsonObject.optInt("COUNT");
                if (jsonObject.optJSONArray("DATA")!=null){
                    json = jsonObject.optJSONArray("DATA").toString();
                }
            }
            // If the input is empty or has no DATA array, json is still the initial value, and the
            // null check below turns a null result into an empty list.
            list = new Gson().fromJson(json, new TypeToken<List<CommonInformationBean>>() {}.getType());

        } catch (Exception e) {
            // Any parse error is only logged; the method still returns an empty list.
            e.printStackTrace();
        }
        if (list == null){
            list = new ArrayList<>(1);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // The back icon acts like the system back key.
            super.onBackPressed();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        List<CommonInformationBean> data = adapter.getData();
        // Position comes from the adapter, so it indexes the same list the adapter currently
        // holds.
        CommonInformationBean commonInformationBean = data.get(position);
        int ivImage = view.getId();
        if (ivImage == R.id.title) {
            // A title tap opens the detail screen with "click_source" set to "1".
            Intent intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
            intent.putExtra("CommonInformationBean", commonInformationBean);
            intent.putExtra("Message_Id", commonInformationBean.getMESSAGE_ID());
            intent.putExtra("click_source", "1");
            startActivity(intent);

            // Marking the bean read mutates the adapter's own object; notifyItemChanged redraws
            // just that row with the new state.
            commonInformationBean.setIS_READ(true);
            adapter.notifyItemChanged(position);
        } else if (ivImage == R.id.iv_delete) {
            // Removes the row from the adapter only; no request is sent.
            adapter.remove(position);
        } else if (ivImage == R.id.rl_special_zone_head) {
            Intent intent = new Intent(ContextUtil.get(), SpecialZoneChannelActivity.class);
            intent.putExtra("CommonInformationBean", commonInformationBean);
            startActivity(intent);
        }

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        List<?> data = adapter.getData();
        CommonInformationBean commonInformationBean = (CommonInformationBean) data.get(position);

        Intent intent;
        // Items whose MESSAGE_TYPE is 3 open TopicActivity; every other type opens the detail
        // screen.
        if (commonInformationBean.getMESSAGE_TYPE() != 3) {
            intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
        }else {
            intent = new Intent(ContextUtil.get(), TopicActivity.class);
        }

        intent.putExtra("CommonInformationBean", commonInformationBean);
        // Unlike the title tap, a row tap also passes "type" so the target screen gets
        // MESSAGE_TYPE.
        intent.putExtra("type", commonInformationBean.getMESSAGE_TYPE());
        intent.putExtra("Message_Id", commonInformationBean.getMESSAGE_ID());
        intent.putExtra("click_source", "1");
        startActivity(intent);

        // Marked read after starting the screen, so the row shows as read on return.
        commonInformationBean.setIS_READ(true);
        adapter.notifyItemChanged(position);

    }
}
