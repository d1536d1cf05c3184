/*
 * Shows a member's points summary, a paged list of points entries and a daily sign-in button.
 * onCreate builds the views in initView, which picks the sign-in multiplier and channel from the
 * VipMsgBean extra and then calls getData. getData starts a pull-to-refresh, whose listener
 * fetches page 1 of entries, and runs a separate query for totals and today's sign-in state.
 * mCurIndex is shared by the refresh and load-more listeners and is rolled back when a page
 * request fails. Clicks go through onClick, which drops rapid repeats before onClickBody handles
 * back and sign-in; a successful sign-in calls getData again, so the totals, the list and the
 * button state all reload.
 */
package com.synotor.ftz.activity.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.vip.PointsDetailItemAdapter;
import com.synotor.ftz.aop.ClickFilterHook;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.AccumulateScoreBean;
import com.synotor.ftz.bean.PointsDetailBean;
import com.synotor.ftz.bean.VipMsgBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 积分记录
 */
public class PointsRecordActivity extends BaseActivity implements View.OnClickListener {

    //点击防抖切面所用的连接点
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * List of points entries; its adapter is replaced on refresh and appended to on load-more.
     */
    private RecyclerView rcyPointsDetail;
    private SmartRefreshLayout smartRefresh;
    private TextView tvQdtsNumber,tvQqjf,tvLjhdjf,tvTomorrowExplain,tvTomorrowAddPoint,tvVipUserExpAdd;
    /**
     * Exactly one of these two is visible, matching isTodayQianDao.
     */
    private LinearLayout llNoQd,llAlreadyQd;//未签到、已经签到
    private PointsDetailItemAdapter pointsDetailItemAdapter;
    private VipMsgBean vipMsgBean;
    /**
     * Sent as CHANNEL with a sign-in; set to "3" for members whose VIP_CLASS is above "1",
     * otherwise kept at "2".
     */
    private String CHANNEL = "2";//签到渠道
    /**
     * Points for one sign-in before the multiplier; the sign-in request and the tomorrow label
     * both use BASESCORE*Vipnumber.
     */
    private int BASESCORE = 5;//签到基础分值
    /**
     * One-based page number of the last requested entries page; refresh resets it to 1, load-more
     * increments it, and a failed load-more decrements it back.
     */
    private int mCurIndex = 1;

    /**
     * Read by onClickBody to refuse a second sign-in; the accumulate-score callback sets it from
     * SIGN_DATEDIFF.
     */
    private boolean isTodayQianDao = false;//当天是否签到
    /**
     * Multiplier on BASESCORE, 1 or 2; for example 2 gives 5*2 = 10 points per sign-in.
     */
    private int Vipnumber = 1;//基础分值的倍数

    static {
        // Runs once when the class loads, so onClickStaticPart is ready before any click reaches
        // onClick.
        initStaticParts();
    }

    private static void initStaticParts() {
        // Describes onClick's execution (name, declaring type, View parameter, void return) as a
        // static join point that each click reuses.
        Factory factory = new Factory("PointsRecordActivity.java", PointsRecordActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.synotor.ftz.activity.vip.PointsRecordActivity",
                        "android.view.View", "v", "", "void"), 299);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Builds a fresh join point per click carrying this activity and the clicked view as the
        // only argument, so the advice can find the view and the method's annotation.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    //过滤快速重复点击
    private static final  void onClickAdvice(PointsRecordActivity pointsRecordActivity, View view, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint){
        View view2 = null;
        // Scans the join point arguments for the first View; if none is found, nothing runs.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            Object obj = args[i];
            if (obj instanceof View) {
                view2 = (View) obj;
                break;
            }
            i++;
        }
        if (view2 != null) {
            // The click only proceeds when onClick carries @SingleClick; the annotation's value is
            // the interval XClickUtil uses to judge a repeat.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            if (method.isAnnotationPresent(SingleClick.class)) {
                // A click judged a fast repeat of the same view is dropped silently.
                if (!XClickUtil.isFastDoubleClick(view2, ((SingleClick) method.getAnnotation(SingleClick.class)).value())) {
                    onClickBody(pointsRecordActivity, view, proceedingJoinPoint);
                }
            }
        }
    }

    private static  void onClickBody(PointsRecordActivity pointsRecordActivity, View view, JoinPoint joinPoint){
        // Only the back arrow and the sign-in button are handled; other ids are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                pointsRecordActivity.onBackPressed();
                return;
            case R.id.tv_vip_user_exp_add:
                // Blocks a second sign-in on the same day; the flag is only as current as the last
                // accumulate-score response.
                if (pointsRecordActivity.isTodayQianDao) {
                    ToastUtils.showShort("您今天已经签到过");
                    return;
                } else {
                    pointsRecordActivity.vipUserExpAdd();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_record);
        StatusBarUtil.setStatusBarTranslucent(this,false,"");
        initView();
    }

    private void initView() {

        // May be null when the extra is missing, in which case the non-member multiplier and
        // channel are used.
        vipMsgBean = (VipMsgBean) getIntent().getSerializableExtra("VipMsgBean");

        if (null!=vipMsgBean){
            // VIP_CLASS must be non-empty and neither "0" nor "1" to double the score; for example
            // "2" gives Vipnumber 2 and CHANNEL "3", while "1" keeps 1 and "2".
            if (!ToolUtils.isNullOrEmpty(vipMsgBean.getVIP_CLASS())&&
                    !"0".equals(vipMsgBean.getVIP_CLASS())&&
                    !"1".equals(vipMsgBean.getVIP_CLASS())){
                //vip会员
                Vipnumber = 2;
                CHANNEL = "3";
            }else {
                Vipnumber = 1;
                CHANNEL = "2";
            }
        }else {
            Vipnumber = 1;
            CHANNEL = "2";
        }

        //状态栏高度
        View v_h = findViewById(R.id.v_h);
        // Sizes the placeholder view to the status bar height so the title sits below the
        // translucent status bar.
        ViewGroup.LayoutParams layoutParams = v_h.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        //显示标题栏
        TextView title = findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.jfjl));

        rcyPointsDetail = findViewById(R.id.rcy_points_detail);
        smartRefresh = findViewById(R.id.smartRefresh);
        tvQdtsNumber = findViewById(R.id.tv_qdts_number);//签到天数
        tvQqjf = findViewById(R.id.tv_dqjf);//当前积分
        tvLjhdjf = findViewById(R.id.tv_ljhdjf);//累积获得积分
        tvTomorrowExplain = findViewById(R.id.tv_tomorrow_explain);//明日签到说明
        tvTomorrowAddPoint = findViewById(R.id.tv_tomorrow_add_point);//明日签到可得积分
        tvVipUserExpAdd = findViewById(R.id.tv_vip_user_exp_add);
        tvVipUserExpAdd.setOnClickListener(this);
        llNoQd = findViewById(R.id.ll_no_qd);
        llAlreadyQd = findViewById(R.id.ll_already_qd);

        pointsDetailItemAdapter = new PointsDetailItemAdapter(this);

        rcyPointsDetail.setLayoutManager(new LinearLayoutManager(this));
        rcyPointsDetail.setAdapter(pointsDetailItemAdapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and replaces the whole list.
                mCurIndex = 1;
                getExpMsg(true,mCurIndex);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is advanced before the request; failure paths in getExpMsg undo it, so
                // a failed page 3 leaves mCurIndex at 2 and the next load-more retries 3.
                mCurIndex++;
                getExpMsg(false,mCurIndex);
            }
        });

        //请求数据
        getData();

        // Styles the sign-in button from the flag's current value; the accumulate-score callback
        // later repaints the same views from the server's answer.
        if (isTodayQianDao){
            tvVipUserExpAdd.setText("已签到");
            tvVipUserExpAdd.setTextColor(Color.parseColor("#F04848"));
            tvVipUserExpAdd.setBackground(getResources().getDrawable(R.drawable.already_lkqd_bg));
            llNoQd.setVisibility(View.GONE);
            llAlreadyQd.setVisibility(View.VISIBLE);
        }else {
            tvVipUserExpAdd.setText(getResources().getString(R.string.vip_lkqd));
            tvVipUserExpAdd.setTextColor(Color.parseColor("#ffffff"));
            tvVipUserExpAdd.setBackground(getResources().getDrawable(R.drawable.lkqd_bg));
            llNoQd.setVisibility(View.VISIBLE);
            llAlreadyQd.setVisibility(View.GONE);
        }

        // The tomorrow label uses the stored "isVip" value, not VipMsgBean: "2" and "3" prepend a
        // member-level prefix to the privilege text, while anything else, including empty or "0",
        // uses the plain text.
        String isVip = SPUtils.getInstance().getString("isVip");
        if(!ToolUtils.isNullOrEmpty(isVip)&&!"0".equals(isVip)){
            if ("1".equals(isVip)) {
                tvTomorrowExplain.setText(getResources().getString(R.string.tomorrow_go_to_point));
            }else if ("2".equals(isVip)){
                tvTomorrowExplain.setText(getResources().getString(R.string.my_vip_qy_vip)+getResources().getString(R.string.tomorrow_go_to_point_tq));
            }else if ("3".equals(isVip)){
                tvTomorrowExplain.setText(getResources().getString(R.string.my_vip_svip)+getResources().getString(R.string.tomorrow_go_to_point_tq));
            }else {
                tvTomorrowExplain.setText(getResources().getString(R.string.tomorrow_go_to_point));
            }
        }else {
            tvTomorrowExplain.setText(getResources().getString(R.string.tomorrow_go_to_point));
        }

        // Shows the points tomorrow's sign-in would add; with Vipnumber 2 this reads "+10".
        tvTomorrowAddPoint.setText("+"+BASESCORE*Vipnumber);

    }
    //请求数据
    private void getData() {
        // autoRefresh triggers the OnRefreshListener, which loads page 1 of entries; the totals
        // query runs independently of it.
        smartRefresh.autoRefresh();
        getAccumulateScoreSearch();
    }

    //获取积分明细
    private void getExpMsg(final boolean isRefresh,int curIndex){
        HashMap<String, String> body = new HashMap<>(2);
        // Paging is sent as a JSON string with index, newest-first sort on CREATE_DATE and page
        // size 10; for curIndex 3 the index field is "3".
        body.put("paging","{\"index\": \""+curIndex+"\",\"SortExpression\": \"CREATE_DATE DESC\",\"size\": \"10\"}");
        LogUtils.e(" 积分明细查询称传参=="+JsonParseUtil.getInstance().toJson(body));
        new FtzAsynTask(body, "https://api.points-portal.example/WmttGateway/V106/s/WmttAppApi/api/VipUserExp/VipUserExpSearch")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

                    @Override
                    public void failure(String msg) {
                        ToastUtil.getInstance().showToast(msg);
                    // Only load-more advanced mCurIndex, so only load-more is rolled back; both
                    // finish calls stop whichever spinner is active.
                    if (!isRefresh) {
                        mCurIndex--;
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }

                @Override
                public void success(HttpResult httpResult) {
                    // A result that parses to nothing still reaches loadData as an empty list,
                    // which marks the list as having no more data.
                    if (httpResult.isSuccess()&&httpResult.getResult()!=null){
                        List<PointsDetailBean> pointsDetailBeanList = jsonToList(httpResult.getResult());
                        List<PointsDetailBean> endLib = new ArrayList<>();
                        endLib.addAll(pointsDetailBeanList);
                        loadData(endLib,isRefresh);
                    }else {
                        // An unsuccessful or empty response is treated like a transport failure:
                        // the page index is restored and both spinners are stopped.
                        if (!isRefresh) {
                            mCurIndex--;
                        }
                        smartRefresh.finishRefresh();
                        smartRefresh.finishLoadMore();
                    }
                }
        }).execute();
    }

    //pointsDetailBean集合模型解析
    private List<PointsDetailBean> jsonToList(String paramstr){
        // Returns an empty list rather than null when parsing throws or the JSON is null, so
        // callers can add the result without a check.
        List<PointsDetailBean> pointsDetailBeans = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PointsDetailBean>>(){}.getType();
            pointsDetailBeans = gson.fromJson(paramstr,type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == pointsDetailBeans) {
            pointsDetailBeans = new ArrayList<>(1);
        }
        return pointsDetailBeans;
    }

    //加载明细数据
    private void loadData(List<PointsDetailBean> pointsDetailBeanList,boolean isRefresh){
        if (isRefresh){
            // Refresh replaces the adapter contents, so an empty first page clears the list.
            pointsDetailItemAdapter.setList(pointsDetailBeanList);
            if (pointsDetailBeanList==null||pointsDetailBeanList.size()==0){
                //没有数据，刷新完成并标记没有更多数据
                LogUtil.e("synotor","刷新操作，没有更多数据了");
                // An empty first page marks the list as having no more data, so load-more is not
                // attempted until the next refresh.
                smartRefresh.finishRefreshWithNoMoreData();
            }else {
                //数据回来表示有数据，刷新完成隐藏刷新控件
                LogUtil.e("synotor","刷新操作，还有更多数据");
                // Clears any earlier no-more-data mark so load-more works again after a refresh
                // that returned entries.
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is re-enabled after every successful refresh, empty or not.
            smartRefresh.setEnableLoadMore(true);
        }else {
            // Load-more appends; a page with fewer than 10 entries is still treated as having
            // more, and only an empty page stops paging.
            pointsDetailItemAdapter.addData(pointsDetailBeanList);
            if (pointsDetailBeanList==null||pointsDetailBeanList.size()==0){
                //数据回来表示没有数据，没有数据finishLoadMoreWithNoMoreData 不设置显示刷新控件
                LogUtil.e("synotor","加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            }else {
                LogUtil.e("synotor","加载操作，还有更多数据");
                //数据回来表示有数据，加载完成隐藏加载控件
                smartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * 签到增加积分
     */
    private void vipUserExpAdd() {
        HashMap<String, String> body = new HashMap<>(2);
        HashMap<String, String> entityBody = new HashMap<>(1);
        // The score is computed on the client from BASESCORE and Vipnumber and sent as a string,
        // for example "10" for a member.
        entityBody.put("SCORE",BASESCORE*Vipnumber+"");
        entityBody.put("CHANNEL",CHANNEL);
        // The entity map is serialised to JSON and nested as a string value inside the request
        // body.
        body.put("entity", JsonParseUtil.getInstance().toJson(entityBody));
        LogUtils.e(" 签到积分传参=="+JsonParseUtil.getInstance().toJson(body));
        new FtzAsynTask(body, "https://api.points-portal.example/WmttGateway/V106/s/WmttAppApi/api/VipUserExp/VipUserExpAdd")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

                    @Override
                    public void failure(String msg) {
                        ToastUtil.getInstance().showToast(msg);
                    }

                    @Override
                    public void success(HttpResult httpResult) {
                        // A non-success result in the success callback leaves the screen
                        // unchanged, with no toast.
                        if (httpResult.isSuccess()){
                            LogUtils.e("onUiSuccess  body=" + httpResult.toString());
                            /*签到成功，刷新当前积分*/
                            getData();
                        }
                    }
                }).execute();
    }

    /**
     * 积分累积查询
     */
    private void getAccumulateScoreSearch() {
        // The totals query sends an empty body; the user is not identified in it.
        HashMap<String, String> body = new HashMap<>(2);
        LogUtils.e(" 积分累积查询传参=="+JsonParseUtil.getInstance().toJson(body));
        new FtzAsynTask(body, "https://api.points-portal.example/WmttGateway/V106/s/WmttAppApi/api/VipUserExp/AccumulateScoreSearch")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

                    @Override
                    public void failure(String msg) {
                        ToastUtil.getInstance().showToast(msg);
                        //签到天数
                        tvQdtsNumber.setText("0");
                        //当前积分
                        tvQqjf.setText("当前积分0");

                        //累积获得积分
                        tvLjhdjf.setText("累积获得0");

                    }

                    @Override
                    public void success(HttpResult httpResult) {
                        if (httpResult.isSuccess()&&httpResult.getResult()!=null){
                            LogUtils.e("onUiSuccess  body=" + httpResult.toString());
                            List<AccumulateScoreBean> accumulateScoreBeanList = jsonToAccumulateScoreBean(httpResult.getResult());
                            // Only the first element of the result list is used; an empty list or
                            // a null first element falls through to the zeroed display.
                            if (null!=accumulateScoreBeanList&&!accumulateScoreBeanList.isEmpty()&&null!=accumulateScoreBeanList.get(0)){
                                //积分累积
                                if (ToolUtils.isNullOrEmpty(accumulateScoreBeanList.get(0).getACCUMULATE_SCORE())){
                                    tvLjhdjf.setText("累积获得 0");
                                }else {
                                    tvLjhdjf.setText("累积获得 "+accumulateScoreBeanList.get(0).getACCUMULATE_SCORE());
                                }
                                //当前积分
                                if (ToolUtils.isNullOrEmpty(accumulateScoreBeanList.get(0).getCURRENT_SCORE())){
                                    tvQqjf.setText("当前积分 0");
                                }else {
                                    tvQqjf.setText("当前积分 "+accumulateScoreBeanList.get(0).getCURRENT_SCORE());

                                }
                                //签到天数
                                if (ToolUtils.isNullOrEmpty(accumulateScoreBeanList.get(0).getCONTINUTY_SIGN_DAYS())){
                                    tvQdtsNumber.setText("0");
                                }else {
                                    tvQdtsNumber.setText(accumulateScoreBeanList.get(0).getCONTINUTY_SIGN_DAYS());
                                }

                                // A SIGN_DATEDIFF of "0" means the last sign-in was today, so the
                                // flag is set and the button switches to its signed-in style; any
                                // other value, or null, re-enables sign-in.
                                if (null!=accumulateScoreBeanList.get(0).getSIGN_DATEDIFF()&&
                                        "0".equals(accumulateScoreBeanList.get(0).getSIGN_DATEDIFF())){
                                    isTodayQianDao = true;
                                    tvVipUserExpAdd.setText("已签到");
                                    tvVipUserExpAdd.setTextColor(Color.parseColor("#F04848"));
                                    tvVipUserExpAdd.setBackground(getResources().getDrawable(R.drawable.already_lkqd_bg));
                                    llNoQd.setVisibility(View.GONE);
                                    llAlreadyQd.setVisibility(View.VISIBLE);
                                }else {
                                    isTodayQianDao = false;
                                    tvVipUserExpAdd.setText(getResources().getString(R.string.vip_lkqd));
                                    tvVipUserExpAdd.setTextColor(Color.parseColor("#ffffff"));
                                    tvVipUserExpAdd.setBackground(getResources().getDrawable(R.drawable.lkqd_bg));
                                    llNoQd.setVisibility(View.VISIBLE);
                                    llAlreadyQd.setVisibility(View.GONE);
                                }

                            }else {
                                //签到天数
                                tvQdtsNumber.setText("0");
                                //当前积分
                                tvQqjf.setText("当前积分0");

                                //累积获得积分
                                tvLjhdjf.setText("累积获得0");
                            }
                        }
                    }
                }).execute();
    }

    //AccumulateScoreBean集合模型解析
    private List<AccumulateScoreBean> jsonToAccumulateScoreBean(String paramstr){
        // Mirrors jsonToList: a parse failure or null JSON yields an empty list, never null.
        List<AccumulateScoreBean> accumulateScoreBeans = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<AccumulateScoreBean>>(){}.getType();
            accumulateScoreBeans = gson.fromJson(paramstr,type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == accumulateScoreBeans) {
            accumulateScoreBeans = new ArrayList<>();
        }
        return accumulateScoreBeans;
    }
}
