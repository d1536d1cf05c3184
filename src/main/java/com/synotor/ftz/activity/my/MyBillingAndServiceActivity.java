/*
 * Shows a paged list of CommonInformationBean records inside a SmartRefreshLayout, with a header
 * button that opens CustomerServiceActivity. Each onResume calls autoRefresh, and its refresh
 * listener resets the page to 1 and calls httpGetData. The load-more listener moves to the next
 * page first. httpGetData posts the page through FtzAsynTask, and its callbacks either pass a list
 * to loadData, which replaces or appends adapter rows and toggles the empty view, or close the
 * refresh and load-more states. The listeners and callbacks share mCurIndex, and a failed
 * load-more rolls it back. deleData posts one record id and refreshes again when the call
 * succeeds.
 */
package com.synotor.ftz.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.my.MyBillingAndServiceAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.Page;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is itself the click listener for the header views and for the adapter's item and
 * child clicks.
 */
public class MyBillingAndServiceActivity extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    private SmartRefreshLayout smartRefresh;
    private List<CommonInformationBean> mData = new ArrayList<>();
    private MyBillingAndServiceAdapter adapter;
    /**
     * Holds the 1-based page last requested. For example, after pages 1 and 2 have loaded,
     * load-more sets it to 3; if that request fails it drops back to 2, so the next load-more asks
     * for page 3 again.
     */
    private int mCurIndex = 1; //当前页面的值
    private RecyclerView recyclerView;
    private RelativeLayout rlNoData;
    private ImageView ivCollectOrCarCouponExplain;
    private TextView tvCollectOrCarCouponExplain;
    private TextView tvComplete;


    @SingleClick
    @Override
    public void onClick(View v) {
        // Views whose ids match neither case are ignored.
        switch (v.getId()) {
            case R.id.iv_back: //返回
                onBackPressed();
                break;
            case R.id.tv_complete:  //客服
                Intent intent = new Intent(this, CustomerServiceActivity.class);
                intent.putExtra("TYPE", "2");
                startActivity(intent);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views in this layout, so it has to run after setContentView.
        setContentView(R.layout.activity_my_collect);
        // 设置状态为透明色
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }


    private void initView() {
        //设置StatusBar高度
        View statusBar = findViewById(R.id.v_h);
        // The spacer is sized to the status bar height so the header starts below the translucent
        // status bar set up in onCreate.
        statusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_billing));

        RelativeLayout rlHeadTitle = findViewById(R.id.ll_head_title);
        rlHeadTitle.setBackgroundColor(getResources().getColor(R.color.white));

        tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setText(getResources().getString(R.string.my_billing_service));
        tvComplete.setTextColor(getResources().getColor(R.color.billing_kefu));
        tvComplete.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        rlNoData = findViewById(R.id.rl_no_data);
        ivCollectOrCarCouponExplain = findViewById(R.id.iv_collect_or_car_coupon_explain);
        tvCollectOrCarCouponExplain = findViewById(R.id.tv_collect_or_car_coupon_explain);


        recyclerView = findViewById(R.id.recycler_view);
        // Draws a vertical list divider inset on both sides by the margins set below.
        CommonInformationRecycleViewDivider decor = new CommonInformationRecycleViewDivider(this, RecyclerView.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        decor.setMarginLeft(10);
        decor.setMarginRigt(10);
        recyclerView.addItemDecoration(decor);

        smartRefresh = findViewById(R.id.smartRefresh);
        // The adapter starts from mData, and later updates go through the adapter's setList and
        // addData.
        adapter = new MyBillingAndServiceAdapter(mData, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 刷新状态监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so loadData replaces the list instead of
                // appending to it.
                mCurIndex = 1;
                httpGetData(true, mCurIndex);
            }
        });

        //加载状态监听
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request is sent; the callbacks undo this when
                // the load fails.
                mCurIndex++;
                httpGetData(false, mCurIndex);
            }
        });

        adapter.setOnItemClickListener(this);
        // Only views registered here trigger onItemChildClick.
        adapter.addChildClickViewIds(R.id.ll_item, R.id.bt_delete_msg);
        adapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 every time the screen comes back to the foreground, for
        // example on return from CustomerServiceActivity.
        smartRefresh.autoRefresh();
    }

    //开启网络请求
    public void httpGetData(final boolean isRefresh, int curIndex) {
        // The request sends an empty JsonData and a Page object serialized to JSON, built from the
        // page number as a string, such as "3".
        HashMap<String, String> params = new HashMap();
        params.put("JsonData", "");
        Page mPage = new Page("" + curIndex);
        params.put("Page", JsonParseUtil.getInstance().toJson(mPage));
        LogUtils.e("收藏传参==" + JsonParseUtil.getInstance().toJson(params));


        FtzAsynTask mFtzAsynTask = new FtzAsynTask(params, "https://gateway.example/api/UserHandle/myCollectionList");
        mFtzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("获取数据==" + httpResult.toString());
                // A reply counts as data only if its success flag is set and its result is
                // non-null; otherwise it is handled like a failure.
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    LogUtils.e("onUiSuccess  body=" + httpResult.toString());
                    List<CommonInformationBean> mList = jsonToList(httpResult.getResult());
                    mList.clear();
                    loadData(mList, isRefresh);
                } else {
                    // Only load-more rolls the page back, because a refresh always asks for page
                    // 1.
                    if (!isRefresh) {
                        mCurIndex--;
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.getInstance().showToast(error);
                // One callback serves both refresh and load-more, so both are closed. A failed
                // load-more gives back its page number.
                if (!isRefresh) {
                    mCurIndex--;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
        mFtzAsynTask.execute();
    }

    /**
     * 获取数据之后更新界面
     *
     * @param data      数据
     * @param isRefresh 是否刷新
     */
    public void loadData(List<CommonInformationBean> data, final boolean isRefresh) {
        // In a refresh, the adapter's list is replaced as a whole, so rows from earlier pages are
        // dropped.
        if (isRefresh) { //true表示刷新数据完成
            adapter.setList(data);

            // An empty first page shows the empty-state image and text, hides the list, and ends
            // the refresh with the no-more-data flag set.
            if (data == null || data.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ivCollectOrCarCouponExplain.setImageResource(R.drawable.my_billing_no_data);
                tvCollectOrCarCouponExplain.setText(getResources().getString(R.string.my_billing_no_data));
                LogUtil.e("AppTag", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                LogUtil.e("AppTag", "刷新操作，还有更多数据");
                // This clears any no-more-data flag left by an earlier empty result, so load-more
                // can fetch pages again.
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is switched back on after every refresh, whatever the refresh returned.
            smartRefresh.setEnableLoadMore(true);
        } else { //添加数据
            // When appending, the list is always shown and the empty view hidden, even if the new
            // page is empty.
            recyclerView.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            adapter.addData(data);

            // An empty page sets the no-more-data state, which stops further load-more until a
            // refresh resets it.
            if (data == null || data.size() == 0) {
                LogUtil.e("AppTag", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("AppTag", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }

        }
    }

    //json字符串转集合
    private List<CommonInformationBean> jsonToList(String json) {
        // If parsing throws or yields null, an empty list is returned instead, so callers never
        // get null from this method.
        List<CommonInformationBean> mList = null;
        try {
            mList = new Gson().fromJson(json, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mList == null) {
            mList = new ArrayList<>(1);
        }
        return mList;
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    /**
     * Puts the id into a JsonData object string and posts it to the given URL. On success it calls
     * autoRefresh, which reloads from page 1, and the reply's message is shown as a toast.
     */
    public void deleData(String information_Id, String mUrl) {
        HashMap<String, String> params = new HashMap();
        params.put("JsonData", "{\"FTZC_INFORMATION_ID\": \"" + information_Id + "\"}");
        FtzAsynTask mFtzAsynTask = new FtzAsynTask(params, mUrl);

        mFtzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("返回结果====" + httpResult.toString());
                if (httpResult.isSuccess()) {
                    smartRefresh.autoRefresh();
                }
                ToastUtil.getInstance().showToast(httpResult == null ? "操作失败!" : httpResult.getMsg());

            }

            @Override
            public void failure(String error) {
                // A failed request only shows the error, and the list is left unchanged.
                ToastUtil.getInstance().showToast(error);
            }
        });
        mFtzAsynTask.execute();
    }

}
