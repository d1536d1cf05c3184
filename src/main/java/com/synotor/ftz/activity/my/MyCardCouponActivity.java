/*
 * Shows the signed-in user's card coupons in a paged, pull-to-refresh list and lets the user
 * redeem some of them. initView ends with an automatic refresh, which requests page 1 from the
 * coupon search service through FtzAsynTask. Load-more requests the next page, and loadData either
 * replaces or appends the adapter's rows. mCurIndex is the page counter shared by the refresh and
 * load-more listeners and the network callbacks, which roll it back when a load-more fails.
 * Tapping the use button on a coupon with status "0" or "3" either opens a confirmation dialog,
 * whose OK button posts the coupon ID for redemption, or hands navigation to a running
 * MainActivity and closes this screen.
 */
package com.synotor.ftz.activity.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.adapter.my.MyCardCouponAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.MyCardCouponBean;
import com.synotor.ftz.bean.VipMsgBean;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.VipRefreshUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的卡券活动
 */
public class MyCardCouponActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    /**
     * Empty-state layout shown in place of recyclerView; loadData toggles the two so that only one
     * of them is visible after each load.
     */
    private RelativeLayout rlNoData;
    private ImageView ivCollectOrCarCouponExplain;
    private TextView tvCollectOrCarCouponExplain;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private MyCardCouponAdapter adapter;
    /**
     * First record returned by the member lookup in getUsertData; it is kept between calls, so a
     * failed lookup re-applies the previous value, or null, through setUserData.
     */
    private VipMsgBean mVipMsgBean;

    //当前刷到了第几页数据
    private int mCurIndex = 1;
    /**
     * 每次加载的条目数
     */
    private int LoadDataCount = 100;
    private String maturityTime = "";

    /**
     * Only the back arrow is handled here, and it goes straight to the default back behaviour; any
     * other id falls through to default and does nothing.
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * item中子控件的点击事件
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row behind the tapped child view; the cast relies on the adapter holding
        // MyCardCouponBean rows, as the MyCardCouponAdapter set in initView does.
        MyCardCouponBean item = (MyCardCouponBean) adapter.getItem(position);
        switch (view.getId()) {
            //使用卡券
            case R.id.tv_my_card_coupon_explain1:
                String isVip = SPUtils.getInstance().getString("isVip");
                String vipMode = SPUtils.getInstance().getString("VIP_MODE");
                // Only coupons with status "0" or "3" are acted on; for status "1" or "2" the tap
                // does nothing here, and onItemClick shows the matching toast instead.
                if ("0".equals(item.getCOUPON_STATUS()) || "3".equals(item.getCOUPON_STATUS())) {
                    // Type codes "12" and "32" are redeemed in place through the confirmation
                    // dialog, and both branches pass the same four fields.
                    if ("12".equals(item.getCOUPON_TYPE_CODE())) {
                        showSureDialog(item.getID(), item.getVIP_CLASS(), item.getCOUPON_VALIDITY_DAYS(), item.getCOUPON_TYPE_NAME());
                    } else if ("32".equals(item.getCOUPON_TYPE_CODE())) {
                        showSureDialog(item.getID(), item.getVIP_CLASS(), item.getCOUPON_VALIDITY_DAYS(), item.getCOUPON_TYPE_NAME());
                    } else {
                        //其他卡券交给主页面跳转
                        if (ActivityControlUtils.activitys != null && ActivityControlUtils.activitys.size() > 0) {
                            // Every tracked MainActivity is asked to jump with "hy", then this
                            // screen closes; if the tracked list is null or empty, nothing happens
                            // and the screen stays open.
                            List<Activity> activitys = ActivityControlUtils.activitys;
                            for (Activity activity : activitys) {
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).jumpReportRebate("hy");
                                }
                            }
                            //关闭当前页
                            finish();
                        }
                    }
                }
                break;
            default:
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up all of its views by id.
        setContentView(R.layout.activity_my_card);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        // The v_h spacer is sized to the status bar height, because onCreate makes the status bar
        // translucent and the content would otherwise sit under it.
        this.findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.my_card_coupon));
        ((RelativeLayout) findViewById(R.id.ll_head_title)).setBackgroundColor(getResources().getColor(R.color.white));
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        ivCollectOrCarCouponExplain = (ImageView) findViewById(R.id.iv_collect_or_car_coupon_explain);
        tvCollectOrCarCouponExplain = (TextView) findViewById(R.id.tv_collect_or_car_coupon_explain);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smartRefresh);

        // The adapter and all listeners are attached before the autoRefresh call at the end, so
        // the first response has a list and handlers waiting for it.
        adapter = new MyCardCouponAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        //下拉刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新，从第一页开始刷新
                mCurIndex = 1;
                // A refresh always restarts from page 1, and the true flag makes loadData replace
                // the list rather than append to it.
                httpGetData(true, mCurIndex);
            }
        });
        //上拉加载监听
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载，从下一页加载
                mCurIndex += 1;
                // The page is advanced before the request. If the request fails, the callbacks set
                // mCurIndex back to pageNumber - 1, so the next load-more asks for the same page
                // again. Example: after page 1, load-more requests page 2, and on failure
                // mCurIndex returns to 1.
                httpGetData(false, mCurIndex);
            }
        });

        adapter.setOnItemClickListener(this);
        // Child clicks are only delivered for ids registered here, so the use button must be
        // listed for onItemChildClick to fire.
        adapter.addChildClickViewIds(R.id.tv_my_card_coupon_explain1);
        adapter.setOnItemChildClickListener(this);


        // This fires the refresh listener above, so the first page is fetched through the same
        // path as a pull-down.
        smartRefresh.autoRefresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取会员信息
     */
    private void getUsertData() {
        // No parameters are added, so the member lookup is sent with an empty map.
        Map<String, String> params = new HashMap(2);
        LogUtils.e(" 会员信息查询传参==" + JsonParseUtil.getInstance().toJson(params));
        new FtzAsynTask(params, "https://gateway.example/V106/s/AppApi/api/VipEmployee/VipEmployeeOrderSearch")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result.isSuccess() && result.getResult() != null) {
                            // jsonToVipMsgList never returns null, so size() can be called
                            // directly; an empty list leaves mVipMsgBean as it was before.
                            List<VipMsgBean> vipMsgBeans = jsonToVipMsgList(result.getResult());
                            if (vipMsgBeans.size() > 0) {
                                mVipMsgBean = vipMsgBeans.get(0);
                            }
                            setUserData(mVipMsgBean);
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {
                        // On failure the last stored member record is written again; when it is
                        // null, setUserData writes nothing for a signed-in user.
                        setUserData(mVipMsgBean);
                        ToastUtil.getInstance().showToast(errorMsg);
                    }
                }).execute();
    }

    /**
     * 保存会员状态
     *
     * @param userBean VipMsgBean
     */
    private void setUserData(VipMsgBean userBean) {
        // A missing or empty User_Id is treated as signed out: only VIP_MODE is forced to "0", and
        // the other stored keys are left as they are.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
            SPUtils.getInstance().put("VIP_MODE", "0");
        } else {
            if (userBean != null) {
                SPUtils.getInstance().put("VIP_MODE", userBean.getIS_EXPERIENCE_VIP());
                SPUtils.getInstance().put("VipEndDate", userBean.getVIP_E_DATE());
                String vipClass = userBean.getVIP_CLASS();
                // isVip is stored as "0" when the class is null, empty or "0", and as the class
                // value otherwise; for example, class "2" is stored as "2".
                if (ToolUtils.isNullOrEmpty(vipClass) || "0".equals(vipClass)) {
                    SPUtils.getInstance().put("isVip", "0");
                } else {
                    SPUtils.getInstance().put("isVip", vipClass);
                }
                SPUtils.getInstance().put("ORDER_STATUS_NAME", userBean.getORDER_STATUS_NAME());
            }
        }
    }

    private List<VipMsgBean> jsonToVipMsgList(String result) {
        List<VipMsgBean> goodsListBeans = null;
        // Any parse error is caught and printed, and the fallback below replaces a null with an
        // empty list, so callers never receive null.
        try {
            Gson gson = new Gson();
            goodsListBeans = gson.fromJson(result, new TypeToken<List<VipMsgBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (goodsListBeans == null) {
            goodsListBeans = new ArrayList<>();
        }
        return goodsListBeans;
    }

    /**
     * 获取我的卡券
     *
     * @param isRefresh  是否刷新
     * @param pageNumber 分页的页码  刷新 传1
     */
    public void httpGetData(final boolean isRefresh, final int pageNumber) {
        Map<String, String> map = new HashMap<>();
        // The paging JSON is built by string concatenation, with both values quoted as strings;
        // for example, page 2 gives {"index": "2","size": "100"}.
        String paging = "{\"index\": \"" + pageNumber + "\"," + "\"size\": \"" + LoadDataCount + "\"}";
        map.put("paging", paging);
        LogUtils.e("我的卡券传参==" + JsonParseUtil.getInstance().toJson(map));
        //执行异步任务
        new FtzAsynTask(map, "https://gateway.example/V106/s/AppApi/api/VipTryCoupon/VipTryCouponSearch")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        // A reply that reports failure or has a null result is handled like a
                        // network failure: a load-more rolls back the page, and both indicators
                        // are stopped.
                        if (!result.isSuccess() || result.getResult() == null) {
                            if (!isRefresh) {
                                mCurIndex = pageNumber - 1;
                            }
                            // Both finish calls are made because this callback serves either a
                            // refresh or a load-more, and the other call should have no effect.
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                            return;
                        }
                        LogUtils.e("onUiSuccess  body=" + result.toString());
                        List<MyCardCouponBean> goodsBean = jsonToList(result.getResult());
                        List<MyCardCouponBean> homeDatas = new ArrayList<>();
                        homeDatas.addAll(goodsBean);
                        loadData(homeDatas, isRefresh);
                    }

                    @Override
                    public void failure(String errorMsg) {
                        if (!isRefresh) {
                            mCurIndex = pageNumber - 1;
                        }
                        ToastUtil.getInstance().showToast(errorMsg);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                }).execute();

    }

    /**
     * 加载数据
     */
    public void loadData(List<MyCardCouponBean> homeDatas, boolean isRefresh) {
        // A refresh replaces the adapter contents. An empty result shows the empty state and marks
        // the list as finished; otherwise the no-more-data flag is reset, so loading works again
        // after an earlier end.
        if (isRefresh) {
            adapter.setList(homeDatas);
            if (homeDatas == null || homeDatas.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                LogUtil.e("synotor", "刷新操作，没有更多数据了");
                //已经没有更多数据
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                LogUtil.e("synotor", "刷新操作，还有更多数据");
                //重置加载更多的状态
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is enabled again after every refresh, whether or not that refresh returned
            // rows.
            smartRefresh.setEnableLoadMore(true);
        } else {
            // A load-more keeps the list visible and appends the new page. Only an empty page
            // marks the end, so a short page, for example 40 rows when 100 were asked for, still
            // allows one more request.
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.addData(homeDatas);
            if (homeDatas == null || homeDatas.size() == 0) {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                //已经没有更多数据了
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }

        }
    }

    /**
     * Works like jsonToVipMsgList: parse errors are printed, and null becomes an empty list, so
     * loadData always receives a list.
     */
    private List<MyCardCouponBean> jsonToList(String result) {
        List<MyCardCouponBean> goodsListBeans = null;
        try {
            Gson gson = new Gson();
            goodsListBeans = gson.fromJson(result, new TypeToken<List<MyCardCouponBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (goodsListBeans == null) {
            goodsListBeans = new ArrayList<>(1);
        }
        return goodsListBeans;
    }

    /**
     * item的点击事件
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // A row tap only gives feedback: status "1" is reported as used, "2" as expired and "3" as
        // not yet due, while any other status shows nothing.
        MyCardCouponBean item = (MyCardCouponBean) adapter.getData().get(position);
        if ("1".equals(item.getCOUPON_STATUS())) {
            ToastUtil.getInstance().showToast("此券已使用");
        } else if ("2".equals(item.getCOUPON_STATUS())) {
            ToastUtil.getInstance().showToast("此券已过期");
        } else if ("3".equals(item.getCOUPON_STATUS())) {
            ToastUtil.getInstance().showToast("此券未到期");
        }
    }


    /**
     * Builds a centred dialog 80% of the screen width that can be cancelled by tapping outside it.
     * The key listener returns false, so key events, the back key included, keep their default
     * handling. Only the OK button leads to userCard.
     */
    private void showSureDialog(String id, String vip_class, String coupon_validity_days, String coupon_type_name) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.use_my_card_dialog)
                .setScreenWidthAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                // 设置按键拦截器 是作用在按键上的
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return false;
                    }
                })
                // 为弹窗设置参数, 即传入弹窗弹出的页面
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMsg = viewHolder.getView(R.id.tv_msg);
                        // The prompt is the fixed prefix followed by the coupon's type name as it
                        // was passed in.
                        tvMsg.setText("是否使用" + coupon_type_name);
                    }
                })
                .addOnClickListener(R.id.btn_cacle, R.id.btn_OK)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btn_cacle:
                                tDialog.dismiss();
                                break;
                            case R.id.btn_OK:
                                // The dialog is dismissed before the request starts, so the
                                // outcome is reported only by toasts and the list refresh.
                                tDialog.dismiss();
                                //提交使用卡券
                                userCard(id, vip_class, coupon_validity_days);
                                break;
                            default:
                                break;
                        }
                    }
                })
                //.create()会创建一个DialogFragment; .show()则会显示出来
                .create()
                .show();
    }

    /**
     * 提交使用我的卡券
     */
    public void userCard(String id, String vip_class, String coupon_validity_days) {
        // Only Coupon_ID is sent, serialized as a JSON string under the "entity" key; vip_class is
        // not sent, but it is used locally once the request succeeds.
        Map<String, String> params = new HashMap(1);
        Map<String, String> map = new HashMap(3);
        map.put("Coupon_ID", id);
        params.put("entity", JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(params, "https://gateway.example/V106/s/AppApi/api/VipOrder/OpenExperienceVip")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        LogUtils.e("返回结果====" + result.toString());
                        // The fallback text is used only when result is null; otherwise the
                        // server's message is shown, whether the request succeeded or failed.
                        String resultValue = "操作失败!";
                        if (result != null) {
                            resultValue = result.getMsg();
                        }
                        ToastUtil.getInstance().showToast(resultValue);
                        if (result.isSuccess()) {
                            // Success also needs a JSON result with a non-empty VIP_E_DATE.
                            // Without it the user sees a network error toast and the screen
                            // closes, with nothing saved.
                            JSONObject jsonObject = JSON.parseObject(result.getResult());
                            //保存vip状态并刷新界面
                            if (jsonObject == null || ToolUtils.isNullOrEmpty(jsonObject.getString("VIP_E_DATE"))) {
                                ToastUtil.getInstance().showToast("网络异常，请稍后再试");
                                finish();
                                return;
                            }
                            // The coupon's class and the new end date are saved with the fixed "3"
                            // and "" arguments. The UI refresh is then requested, and the coupon
                            // list is reloaded so the used coupon shows its new status.
                            VipRefreshUIUtils.keepDate(vip_class, jsonObject.getString("VIP_E_DATE"), "3", "");
                            VipRefreshUIUtils.reFresh();
                            smartRefresh.autoRefresh();
                        } else {
                            // On a reply that reports failure, only the indicators are stopped and
                            // the list is not reloaded.
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {
                        // On a transport failure the error is toasted and both indicators are
                        // stopped; the list is not reloaded.
                        ToastUtil.getInstance().showToast(errorMsg);
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                }).execute();
    }
}
