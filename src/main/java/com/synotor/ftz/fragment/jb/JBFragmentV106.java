/*
 * Shows a paged list of briefing items in a pull-to-refresh list and fetches each page from a
 * remote information endpoint. initView wires the refresh and load-more callbacks to httpGetData.
 * httpGetData builds the page and query JSON, runs an async request and passes the parsed list to
 * loadData, which either replaces or appends the adapter data and then settles the refresh layout.
 * The fields pageing, IEtype, searchData and requestPara carry paging and filter state from one
 * request to the next, and refresh(...) and the new-data banner restart the same cycle through
 * autoRefresh. Item clicks go through a fast-double-click filter before they open a detail screen.
 */
package com.synotor.ftz.fragment.jb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.adapter.home.JbAdapterV106;
import com.synotor.ftz.aop.ClickFilterHook;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.bean.JbBean;
import com.synotor.ftz.bean.JbChildBean;
import com.synotor.ftz.callback.RefreshListener;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 两区简报：以列表形式展示
 */
public class JBFragmentV106 extends Fragment implements OnItemClickListener, OnItemChildClickListener, RefreshListener, View.OnClickListener {

    private Context mContext;
    private RecyclerView recyclerView;
    private JbAdapterV106 adapter;
    /**
     * Index of the last requested page: it is set to 1 on refresh, raised by one before each
     * load-more request, and lowered again when that request fails.
     */
    private int pageing;
    /**
     * Parameters of the latest refresh request. Only a refresh replaces this map, so load-more
     * pages never overwrite it, and a successful refresh later writes a Time value into its
     * JsonData.
     */
    private HashMap<String, String> requestPara;
    private View rootView;
    private SmartRefreshLayout smartRefresh;
    // 当前的资讯类型
    private List<ChannelBean> menuBeanList;

    private String account;//当前用户的账号
    private String menuCode;
    /**
     * IEtype and searchData start as empty strings, so the first request sends empty filters
     * rather than null; refresh(...) replaces them.
     */
    private String IEtype = "";
    private String searchData = "";
    private JbBean jbBean;

    private String hg_zx;
    private String lq_zx;
    private String my_zx;

    //最新数据提示view
    private TextView tv_newData;

    /**
     * Optional code taken from the arguments. It is sent only while a refresh finds the first
     * channel's code empty, and it is cleared right after being sent.
     */
    private String gatewayCode;

    /**
     * Stores the channel list under "Menu_List". The list must also be Serializable at runtime, or
     * the cast throws ClassCastException.
     */
    public static JBFragmentV106 newInstance(List<ChannelBean> menuCode) {
        JBFragmentV106 myFragment = new JBFragmentV106();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menuCode);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    public static JBFragmentV106 newInstance(List<ChannelBean> menuCode, String gatewayCode) {
        JBFragmentV106 myFragment = new JBFragmentV106();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menuCode);
        bundle.putString("gatewayCode", gatewayCode);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    /**
     * onCreate reads only the account from this InformationParameter.
     */
    public static JBFragmentV106 newInstance(List<ChannelBean> menuCode, InformationParameter param) {
        JBFragmentV106 myFragment = new JBFragmentV106();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menuCode);
        bundle.putSerializable("InformationParameter", param);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The SDK check limits this path to versions below 23 and leaves newer versions to the Context
     * overload.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments with a non-null "Menu_List" are required here, since size() is called on the
        // list. With one channel, menuCode is that channel's code; with two or more, it is the
        // second channel's code (for [A, B, C] it is B). An empty list leaves menuCode null.
        menuBeanList = (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        gatewayCode = getArguments().getString("gatewayCode");
        if (menuBeanList.size() == 1) {
            menuCode = menuBeanList.get(0).getClass_code();
        }
        if (menuBeanList.size() > 1) {
            menuCode = menuBeanList.get(1).getClass_code();
        }
        InformationParameter param = (InformationParameter) getArguments().getSerializable("InformationParameter");
        if (param != null) {
            this.account = param.getAccount();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept when the view is recreated. On reuse it is first removed from
        // its old parent, because a view can have only one parent and adding it again would throw
        // IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_information_fragment, container, false);
            initView();
            return rootView;
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;

    }


    private void initView() {

        //天气布局
        rootView.findViewById(R.id.ll_tq).setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        tv_newData = rootView.findViewById(R.id.tv_newData);
        tv_newData.setOnClickListener(this);
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        // The adapter is bound to the first channel, so menuBeanList must not be empty at this
        // point.
        adapter = new JbAdapterV106(menuBeanList.get(0));

        // Change animations are turned off so a row redrawn by notifyItemChanged in
        // onItemChildClick does not flash.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        itemAnimator.setChangeDuration(0);

        adapter.setHasStableIds(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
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

        // autoRefresh fires the refresh listener, so page 1 loads through httpGetData(true) as
        // soon as the view is built.
        smartRefresh.autoRefresh();

        // When the floating voice view exists, it is linked to this list's scrolling.
        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.setScrollView(recyclerView);
        }
    }

    //获取标签列表搜索
    public void refresh(InformationParameter parameter) {
        // A null parameter is ignored and the earlier filters stay in place. The filters are kept
        // in fields, so every later request sends them, including load-more pages. smartRefresh is
        // used here, so the view must already be created.
        if (parameter == null) {
            return;
        }
        // 查询接口通知类型
        IEtype = parameter.getIEtype();
        // 查询内容
        searchData = parameter.getSearchData();
        smartRefresh.autoRefresh();
    }
    /**
     * Static description of onItemClick, set once by the static block below, from which a join
     * point is built on each click.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("JBFragmentV106.java", JBFragmentV106.class);
        itemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.synotor.ftz.fragment.jb.JBFragmentV106", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 383);
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is boxed so the argument array matches the three declared parameters of
        // onItemClick.
        final Object[] args = new Object[]{adapter, view, Conversions.intObject(position)};
        JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, args);
        guardedItemClick(this, adapter, view, position,
                joinPoint,
                ClickFilterHook.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // 防止快速重复点击：只有不是快速双击时才执行点击逻辑
    private static final void guardedItemClick(JBFragmentV106 jbFragmentV106, BaseQuickAdapter adapter, View view, int position,
                                               JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        // The first View among the arguments is the key for the double-click check; when there is
        // none, the click is dropped.
        View clickedView = null;
        for (Object arg : proceedingJoinPoint.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
                break;
            }
        }
        if (clickedView == null) {
            return;
        }
        // The click goes ahead only when the method carries @SingleClick and XClickUtil, given the
        // annotation's value, does not report a fast repeat on that view.
        Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        if (!XClickUtil.isFastDoubleClick(clickedView, method.getAnnotation(SingleClick.class).value())) {
            doItemClick(jbFragmentV106, adapter, view, position, proceedingJoinPoint);
        }
    }

    /**
     * 获取列表数据
     *
     * @param data
     * @param refresh
     */
    public void loadData(List<JbBean> data, boolean refresh) {
        // On refresh the list is replaced. A null or empty result shows the no-data panel and
        // marks the end of data; otherwise the panel is hidden and the end-of-data flag is
        // cleared.
        if (refresh) {
            adapter.setList(data);
            if (data == null || data.size() == 0) {
                TextView tvWarning = rootView.findViewById(R.id.tv_warning);
                tvWarning.setText("暂时没有新内容");
                rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.VISIBLE);
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }

            // Load-more is enabled again after every refresh, so paging can resume after an
            // earlier finishLoadMoreWithNoMoreData.
            smartRefresh.setEnableLoadMore(true);

        } else {
            // On load-more the page is appended, and an empty page marks the end of data.
            adapter.addData(data);
            if (data == null || data.size() == 0) {

                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                smartRefresh.finishLoadMore();
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Reached only through guardedItemClick. It casts the clicked row to JbChildBean and opens the
     * detail screen with fixed menu code, menu name and source extras. The Intent is built with
     * the context from ContextUtil, but the fragment starts it.
     */
    private static final void doItemClick(JBFragmentV106 jbFragmentV106, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        LogUtil.e("synotor", "Item点击操作，position=" + position);
        JbChildBean msg = (JbChildBean) adapter.getData().get(position);
        //跳转详情
        Intent intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
        intent.putExtra("JbChildBean", msg);
        intent.putExtra("Menu_Code", "JB01");
        intent.putExtra("Menu_Name", "两区简报");
        intent.putExtra("click_source", "0");
        intent.putExtra("view_content_modules", "首页");
        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG,"0");
        jbFragmentV106.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping ll_zd flips the row's current ZD status and redraws only that row; taps on other
        // child views change nothing.
        JbBean msg = (JbBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_zd:
                msg.setCurrentZDStatus(!msg.isCurrentZDStatus());
                adapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public void refreshItemData(Object msg) {

        CommonInformationBean jkBean = null;
        if (msg instanceof CommonInformationBean) {
            jkBean = (CommonInformationBean) msg;
        }
        if (jkBean == null) {

        }

    }

    /**
     * A parse exception or a null result gives an empty list instead of null, so loadData shows
     * the no-data or end-of-data state.
     */
    private List<JbBean> jsonToNewsList(String data) {
        List<JbBean> list = null;
        try {
            list = new Gson().fromJson(data, new TypeToken<List<JbBean>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list =  new ArrayList<>(1);
        }
        return list;
    }

    /**
     * @param isRefresh 判断当前是刷新，还是加载
     */
    public void httpGetData(boolean isRefresh) {

        if (isRefresh) {
            hg_zx = "";
            lq_zx = "";
            my_zx = "";
        }

        HashMap<String, String> para = new HashMap<>();
        InformationParameter param = new InformationParameter();
        List<String> queryCondition = new ArrayList<String>();
        // When channels exist, the query uses type JB01, the first channel's code as JbTime and a
        // single label; a null or empty list sends the parameter without these fields.
        if (menuBeanList != null && menuBeanList.size() > 0) {
            param.setInfoType("JB01");
            param.setDefault(true);
            param.setJbTime(menuBeanList.get(0).getClass_code());
            List<String>data = new ArrayList<>();
            data.add("两区简报");
            queryCondition.addAll(data);
        }
        InformationParameter.Page pageInfo = new InformationParameter.Page();
        // Paging example: a refresh requests page 1, and two load-mores then send 2 and 3. If the
        // request for 3 fails, pageing drops back to 2, so the next load-more asks for 3 again.
        if (isRefresh) {
            pageInfo.setIndex(1);
            pageing = 1;
        } else {
            pageInfo.setIndex(pageing += 1);
        }

        pageInfo.setSize(10);
        para.put("Page", JsonParseUtil.getInstance().toJson(pageInfo));
        param.setLabel(queryCondition);
        param.setIEtype(IEtype);
        param.setSearchData(searchData);
        para.put("JsonData", JsonParseUtil.getInstance().toJson(param));

        // Only refresh requests are stored in requestPara. The first non-empty gatewayCode is
        // added just once, on a refresh where the first channel's code is empty.
        if (isRefresh) {
            if (ToolUtils.isNullOrEmpty(menuBeanList.get(0).getClass_code())) {
                if (!ToolUtils.isNullOrEmpty(gatewayCode)) {
                    para.put("gatewayCode", gatewayCode);
                    gatewayCode = null;
                }
            }
            requestPara = para;
        }

        FtzAsynTask task = new FtzAsynTask(para, "https://news.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInformationAppList");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult msg) {
                // On a successful refresh, the returned data value, or the current time when it is
                // empty, is stored as Time in requestPara's JsonData, which getRequestPara later
                // hands out.
                if (msg != null&&isRefresh) {
                    param.setTime(ToolUtils.isNullOrEmpty(msg.getData()) ? ToolUtils.getTime(): msg.getData());
                    String json = JsonParseUtil.getInstance().toJson(param);
                    requestPara.put("JsonData",json);
                }
                // The result string is parsed and passed on with the same refresh flag, so
                // loadData knows whether to replace or append.
                List<JbBean> jbBeans = jsonToNewsList(msg.getResult());
                loadData(jbBeans, isRefresh);

            }

            @Override
            public void failure(String msg) {
                // Both spinners are closed because the layout may be in either state, and a failed
                // load-more gives its page index back.
                if (!isRefresh) {
                    pageing -= 1;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastUtil.getInstance().showToast(msg);
            }
        });
        task.execute();
    }

    /**
     * The null check covers calls made before the view has been created.
     */
    public void showNewDataView() {
        if (tv_newData != null) {
            tv_newData.setVisibility(View.VISIBLE);
        }
    }

    public List<ChannelBean> getCurrentMenuData() {

        return menuBeanList;

    }

    /**
     * Fills a missing Time in the stored JsonData with the current time and changes the stored map
     * in place, so later calls return that same time. Before the first refresh the result is null,
     * and a JSONException is printed while the map is returned unchanged.
     */
    public HashMap<String, String> getRequestPara() {
        if (requestPara != null) {
            try {
                String data = requestPara.get("JsonData");
                JSONObject json = new JSONObject(data);
                String time = json.optString("Time");
                if (ToolUtils.isNullOrEmpty(time)){
                    json.put("Time", ToolUtils.getTime());
                    requestPara.put("JsonData", json.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return requestPara;
    }

    @Override
    public void onClick(View view) {
        // Tapping the banner hides it and reloads from page 1.
        if (view.getId() == R.id.tv_newData && tv_newData != null) {
            tv_newData.setVisibility(View.GONE);
            smartRefresh.autoRefresh();
        }
    }
}
