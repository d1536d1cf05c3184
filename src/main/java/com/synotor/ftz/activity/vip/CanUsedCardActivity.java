/*
 * Lists the VIP-trial coupons a user can apply, pages through them and returns the chosen one to
 * the caller. onResume triggers a refresh, and the refresh and load-more listeners call
 * httpGetData with the page index kept in mCurIndex. Each response is parsed by jsonToList and
 * marked against the card id passed in, then handed to loadData, which fills the adapter and
 * updates the empty view and paging state. Both the response handler and item taps write the
 * shared CARDID, DISCOUNT and COUPON_TYPE_NAME fields. The confirm button sends those three fields
 * back as the activity result.
 */
package com.synotor.ftz.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.my.CanUsedCardAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.MyCardCouponBean;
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
 * VIP试用 选择优惠券,选择一张可用的优惠券
 */
public class CanUsedCardActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    private ImageView ivCollectOrCarCouponExplain;
    private TextView tvCollectOrCarCouponExplain;
    private RelativeLayout rlNoData;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private CanUsedCardAdapter adapter;

    /**
     * One-based page index; reset to 1 on refresh and incremented before each load-more request.
     */
    private int mCurIndex = 1;
    private TextView tvComplete;
    /**
     * Hold the current selection returned on confirm; all three are null when nothing is selected.
     */
    private String CARDID;
    private String DISCOUNT;
    private String COUPON_TYPE_NAME;

    /**
     * VIP class sent as the VIP_CLASS filter; defaults to 1 when the intent has no "PayType"
     * extra.
     */
    private int PayType = 1;
    /**
     * Id of the coupon already chosen by the caller, used to pre-mark that coupon in each loaded
     * page.
     */
    private String cardid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_use_card);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        initView();
    }

    private void initView() {
        cardid = getIntent().getStringExtra("CARDID");
        PayType = getIntent().getIntExtra("PayType", 1);
        View v_h = findViewById(R.id.v_h);
        v_h.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        //标题
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_card_coupon));
        RelativeLayout ll_head_title = findViewById(R.id.ll_head_title);
        ll_head_title.setBackgroundColor(getResources().getColor(R.color.white));

        tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setText("确定");
        tvComplete.setTextColor(Color.parseColor("#2F343A"));
        tvComplete.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        //数据
        rlNoData = findViewById(R.id.rl_no_data);
        ivCollectOrCarCouponExplain = findViewById(R.id.iv_collect_or_car_coupon_explain);
        tvCollectOrCarCouponExplain = findViewById(R.id.tv_collect_or_car_coupon_explain);
        recyclerView = findViewById(R.id.recycler_view);
        smartRefresh = findViewById(R.id.smartRefresh);
        // The adapter also receives the preselected id, so it can use it before any data is
        // marked.
        adapter = new CanUsedCardAdapter(this, cardid);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                mCurIndex = 1;
                httpGetData(true, mCurIndex);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                mCurIndex++;
                httpGetData(false, mCurIndex);
            }
        });

        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh on every resume resets paging to page 1 and reloads the list, which also
        // reapplies the caller's preselected coupon.
        smartRefresh.autoRefresh();
    }

    public void httpGetData(boolean isRefresh, int currentIndex) {
        HashMap<String, Object> map = new HashMap<>();
        // Filters on DISCOUNT_EXPLAIN "1", COUPON_STATUS "0" and the VIP class; the __QUERY part
        // maps each key to a column, a string type and an "=" comparison. For PayType 2 the
        // request carries "VIP_CLASS":"2".
        String entity = "{\"DISCOUNT_EXPLAIN\":\"1\",\"COUPON_STATUS\":\"0\",\"VIP_CLASS\":\"" + PayType + "\",\"__QUERY\":\"DISCOUNT_EXPLAIN@M.DISCOUNT_EXPLAIN|string|=,COUPON_STATUS@M.COUPON_STATUS|string|=,VIP_CLASS@M.VIP_CLASS|string|=\"}";
        map.put("entity", entity);
        // Page currentIndex, with rows sorted by COUPON_STATUS, then by DISCOUNT in descending order.
        String paging = "{\"index\": \"" + currentIndex + "\",\"SortExpression\": \"COUPON_STATUS,DISCOUNT DESC\"}";
        map.put("paging", paging);
        LogUtils.e("我的卡券传参=="+ JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(map, "https://app.example/WmttGateway/V106/s/WmttAppApi/api/VipTryCoupon/VipTryCouponSearch")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult httpResult) {
                        if (httpResult.isSuccess() && httpResult.getResult() != null) {
                            LogUtils.e("onUiSuccess  body=" + httpResult.toString());
                            // jsonToList never returns null, so the size check and addAll below
                            // work even when parsing fails.
                            List<MyCardCouponBean> oneTypeLocalResults = jsonToList(httpResult.getResult());
                            if (oneTypeLocalResults!=null && oneTypeLocalResults.size()>0){
                                for (int i = 0; i < oneTypeLocalResults.size(); i++) {
                                    // Marks only the coupon whose id equals the incoming cardid
                                    // and clears the rest; if cardid is null, no item matches and
                                    // the selection fields stay as they were.
                                    if (oneTypeLocalResults.get(i).getID().equals(cardid)){
                                        oneTypeLocalResults.get(i).setChoosed(true);
                                        CARDID = cardid;
                                        DISCOUNT = oneTypeLocalResults.get(i).getDISCOUNT();
                                        COUPON_TYPE_NAME = oneTypeLocalResults.get(i).getCOUPON_TYPE_NAME();
                                    }else{
                                        oneTypeLocalResults.get(i).setChoosed(false);
                                    }
                                }
                            }
                            List<MyCardCouponBean> oneAllResults = new ArrayList<>();
                            oneAllResults.addAll(oneTypeLocalResults);
                            loadData(oneAllResults, isRefresh);
                        } else {
                            // A result that fails or has no body only stops the spinners, leaving
                            // the list and paging state unchanged.
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {
                        ToastUtil.getInstance().showToast(errorMsg);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                }).execute();
    }

    /**
     * On refresh, replaces the list; an empty page shows the no-data view, hides confirm and ends
     * with no-more-data, while a full page resets that flag. On load-more, appends the page; an
     * empty page marks the end of the data.
     */
    public void loadData(List<MyCardCouponBean> oneAllResults, boolean isRefresh) {
        if (isRefresh) {
            adapter.setList(oneAllResults);
            if (oneAllResults == null || oneAllResults.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                tvComplete.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                LogUtil.e("synotor", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rlNoData.setVisibility(View.GONE);
                tvComplete.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                LogUtil.e("synotor", "刷新操作，还有更多数据");
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is enabled again after every refresh, whether or not the page was empty.
            smartRefresh.setEnableLoadMore(true);
        } else {
            rlNoData.setVisibility(View.GONE);
            tvComplete.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.addData(oneAllResults);
            if (oneAllResults == null || oneAllResults.size() == 0) {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * Parses a JSON array into coupon beans; a parse exception or a null result becomes an empty
     * list, so callers never receive null.
     */
    private List<MyCardCouponBean> jsonToList(String json) {
        List<MyCardCouponBean> myCardInfoBeans = null;
        try {
            myCardInfoBeans = new Gson().fromJson(json, new TypeToken<List<MyCardCouponBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (myCardInfoBeans == null) {
            myCardInfoBeans = new ArrayList<>(1);
        }
        return myCardInfoBeans;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns result code 11 with the current selection; each extra is null when no coupon
            // is selected. onBackPressed then closes the page, so the result reaches the caller.
            case R.id.tv_complete:
                Intent intent = new Intent();
                intent.setClass(this, GoToPayActivity.class);
                intent.putExtra("CARDID",CARDID);
                intent.putExtra("DISCOUNT",DISCOUNT);
                intent.putExtra("COUPON_TYPE_NAME",COUPON_TYPE_NAME);
                setResult(11,intent);
                onBackPressed();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyCardCouponBean historyBean = (MyCardCouponBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_item:
                // Status "2" (expired) and "1" (used) are rejected with a toast, and the selection
                // does not change.
                if ("2".equals(historyBean.getCOUPON_STATUS())){
                    ToastUtils.showShort("此券已过期");
                    break;
                }
                if ("1".equals(historyBean.getCOUPON_STATUS())){
                    ToastUtils.showShort("此券已使用");
                    break;
                }
                int size = adapter.getData().size();
                List<MyCardCouponBean> adapterData = adapter.getData();
                // Keeps a single selection. Tapping a selected coupon A clears it and nulls the
                // three fields. Tapping B while A is selected marks B, copies B's id, discount and
                // type name, and unmarks A and every other row.
                for (int i = 0;i <size;i++){
                    if (historyBean.getID().equals(adapterData.get(i).getID())){
                        if (adapterData.get(i).isChoosed()){
                            adapterData.get(i).setChoosed(false);
                            CARDID = null;
                            DISCOUNT = null;
                            COUPON_TYPE_NAME = null;
                        }else{
                            adapterData.get(i).setChoosed(true);
                            CARDID = adapterData.get(i).getID();
                            DISCOUNT = adapterData.get(i).getDISCOUNT();
                            COUPON_TYPE_NAME = adapterData.get(i).getCOUPON_TYPE_NAME();
                        }
                    }else{
                        adapterData.get(i).setChoosed(false);
                    }
                }
                // Refreshes every row because up to two rows change state: the one being selected
                // and the one being cleared.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
