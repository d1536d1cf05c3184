/*
 * Shows the user's collected items in a paged list with pull-to-refresh and load-more, and lets
 * the user open an item's detail screen or delete it after a confirmation. Every onResume calls
 * autoRefresh, which goes through the refresh listener: it resets the page to 1 and calls
 * httpGetData, while load-more advances the page first. Each response is parsed from JSON into
 * beans and passed to loadData, which either replaces or appends the adapter list and switches
 * between the list and the empty-state view. The page counter mCurIndex is shared by all of these
 * and is rolled back when a load-more request fails.
 */
package com.synotor.ftz.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.adapter.my.MyCollectAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.MyCollectBean;
import com.synotor.ftz.dialog.ConfirmDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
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
import java.util.Map;

/**
 * 我的收藏
 */
public class MyCollectActivity extends AppCompatActivity implements View.OnClickListener, OnItemChildClickListener, OnItemClickListener {
    private RelativeLayout rlNoData;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private MyCollectAdapter adapter;
    /**
     * Number of the last page requested, starting at 1. Refresh resets it to 1 and load-more
     * raises it before sending the request. A failed load-more lowers it again, so a failed page 3
     * leaves it at 2 and the next load-more asks for page 3 again.
     */
    private int mCurIndex = 1;
    private ImageView ivCollectOrCarCouponExplain;
    private TextView tvCollectOrCarCouponExplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        View vStatusBar = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = vStatusBar.getLayoutParams();
        // Sizes the spacer view to the status bar height so the title bar sits below the
        // translucent status bar set in onCreate.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_collect));
        RelativeLayout llHeadTitle = findViewById(R.id.ll_head_title);
        llHeadTitle.setBackgroundColor(getResources().getColor(R.color.white));
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        rlNoData = findViewById(R.id.rl_no_data);
        ivCollectOrCarCouponExplain = findViewById(R.id.iv_collect_or_car_coupon_explain);
        tvCollectOrCarCouponExplain = findViewById(R.id.tv_collect_or_car_coupon_explain);
        recyclerView = findViewById(R.id.recycler_view);
        CommonInformationRecycleViewDivider divider = new CommonInformationRecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        divider.setMarginLeft(10);
        divider.setMarginRigt(10);
        recyclerView.addItemDecoration(divider);
        smartRefresh = findViewById(R.id.smartRefresh);
        adapter = new MyCollectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page, whatever was loaded before.
                mCurIndex = 1;
                httpGetData(true, mCurIndex);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request, and the callbacks in httpGetData undo
                // this when the request fails.
                mCurIndex = mCurIndex + 1;
                httpGetData(false, mCurIndex);
            }
        });
        adapter.setOnItemClickListener(this);
        // Only these two child views reach onItemChildClick: front opens the detail screen and
        // ll_delete_collect_msg asks to delete.
        adapter.addChildClickViewIds(R.id.front, R.id.ll_delete_collect_msg);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the list is reloaded from page 1 each
        // time the screen returns to the foreground; this is the only place the first load starts.
        smartRefresh.autoRefresh();
    }

    public void httpGetData(final boolean isRefresh, int pageIndex) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Paging is sent as a JSON string with a fixed page size of 10 and both values quoted, so
        // page 2 becomes {"index": "2","size": "10"}.
        paramsMap.put("paging", "{\"index\": \"" + pageIndex + "\",\"size\": \"10\"}");
        LogUtils.e("收藏传参==" + JsonParseUtil.getInstance().toJson(paramsMap));
        FtzAsynTask asynTask = new FtzAsynTask(paramsMap, "https://news.example/gateway/s/appapi/api/UserHandle/myCollectionList");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult responseStr) {
                LogUtils.e("获取数据==" + responseStr.toString());
                // A success flag with a null result is treated like a failure, so the page counter
                // is rolled back and the server message is shown.
                if (responseStr.isSuccess() && responseStr.getResult() != null) {
                    LogUtils.e("onUiSuccess  body=" + responseStr.toString());
                    List<MyCollectBean> cacheData = jsonToList(responseStr.getResult());
                    // A new list is filled from the parsed one and handed to loadData, so the
                    // adapter gets a list that jsonToList no longer refers to.
                    List<MyCollectBean> testData = new ArrayList<>();
                    testData.addAll(cacheData);
                    loadData(testData, isRefresh);
                } else {
                    // Only load-more moves the counter back, because a refresh already holds page
                    // 1.
                    if (!isRefresh) {
                        mCurIndex = mCurIndex - 1;
                    }
                    ToastUtil.getInstance().showToast(responseStr.getMsg());
                    // Both finish calls are made because the callback does not track which action
                    // is running, so whichever indicator is active stops.
                    smartRefresh.finishRefresh();//传入false表示刷新失败
                    smartRefresh.finishLoadMore();//传入false表示加载失败
                }
            }

            @Override
            public void failure(String responseMsg) {
                if (!isRefresh) {
                    mCurIndex = mCurIndex - 1;
                }
                ToastUtil.getInstance().showToast(responseMsg);
                smartRefresh.finishRefresh();//传入false表示刷新失败
                smartRefresh.finishLoadMore();//传入false表示加载失败
            }
        });
        asynTask.execute();
    }

    /**
     * isRefresh selects the mode. True replaces the whole list and decides between the list and
     * the empty-state view. False appends the page and ends paging when the page is empty.
     */
    public void loadData(List<MyCollectBean> newData, boolean isRefresh) {
        if (isRefresh) {
            adapter.setList(newData);//如果是加载的第一页数据，用 setList()
            // A non-empty first page clears any earlier no-more-data mark. An empty first page
            // shows the empty-state image and text and sets that mark.
            if (newData != null && newData.size() != 0) {//判断是否有数据
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                LogUtil.e("synotor", "刷新操作，还有更多数据");
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();//传入false表示刷新失败
            } else {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivCollectOrCarCouponExplain.setImageResource(R.drawable.my_collect_no_data);
                tvCollectOrCarCouponExplain.setText(getResources().getString(R.string.my_collect_no_data));
                LogUtil.e("synotor", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            }
            // Load-more is switched on after every refresh, whether or not the refresh returned
            // data.
            smartRefresh.setEnableLoadMore(true);
        } else {
            // In append mode the list is always shown, even if the page came back empty.
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.addData(newData);
            // An empty later page ends paging. The counter stays at that page number until the
            // next refresh resets it to 1.
            if (newData != null && newData.size() != 0) {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();//传入false表示加载失败
            } else {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Parses a JSON array of collected items. Parse errors are printed and ignored, and a null
     * result becomes an empty list, so callers never get null; an empty list then takes the
     * no-data path in loadData.
     */
    private List<MyCollectBean> jsonToList(String data) {
        List<MyCollectBean> types = null;
        try {
            Gson gson = new Gson();
            types = gson.fromJson(data, new TypeToken<List<MyCollectBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (types == null) types = new ArrayList<MyCollectBean>(1);
        return types;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Sends the item ID wrapped as an entity JSON string to the given path. On success it reloads
     * from page 1 through autoRefresh instead of removing the row locally. The server's message is
     * shown as a toast whether or not the call succeeds.
     */
    public void deleData(String msgId, String path) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("entity", "{\"ID\": \"" + msgId + "\"}");
        FtzAsynTask asynTask = new FtzAsynTask(paramsMap, path);
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult responseStr) {
                LogUtils.e("返回结果====" + responseStr.toString());
                if (responseStr.isSuccess()) {
                    smartRefresh.autoRefresh();
                }
                ToastUtil.getInstance().showToast(responseStr == null ? "操作失败!" : responseStr.getMsg());
            }

            @Override
            public void failure(String responseMsg) {
                ToastUtil.getInstance().showToast(responseMsg);
            }
        });
        asynTask.execute();
    }

    @SingleClick
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean is looked up by the clicked position in the adapter's current data.
        MyCollectBean bean = (MyCollectBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.front:
                try {
                    Intent intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                    CommonInformationBean msg = new CommonInformationBean();
                    msg.setMESSAGE_ID(bean.getFTZC_INFORMATION_ID());
                    msg.setMESSAGE_TITLE(bean.getINFO_TITLE());
                    // Types JB001 and JB002 both map to 4. Any other type is parsed as an integer,
                    // and an empty type becomes null. A non-numeric type throws, and the catch
                    // below reports it with a toast instead of opening the screen.
                    if ("JB001".equals(bean.getMESSAGE_TYPE()) || "JB002".equals(bean.getMESSAGE_TYPE())) {
                        msg.setMESSAGE_TYPE(4);
                    } else {
                        msg.setMESSAGE_TYPE(ToolUtils.isNullOrEmpty(bean.getMESSAGE_TYPE()) ? null : Integer.parseInt(bean.getMESSAGE_TYPE()));
                    }
                    intent.putExtra("CommonInformationBean", msg);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("数据出问题了");
                }
                break;
            case R.id.ll_delete_collect_msg:
                // Deletion runs only from confirm. Cancel leaves the list unchanged.
                ConfirmDialog.instance(this).showConfirmDialog(getResources().getString(R.string.dele_collect_msg)).setDialogCallback(new DialogCallback() {
                    @Override
                    public void confirm() {
                        deleData(bean.getID(), "https://news.example/gateway/s/appapi/api/UserHandle/delCollection");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Whole-row clicks do nothing; all interaction goes through the child views registered in
     * initView.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
