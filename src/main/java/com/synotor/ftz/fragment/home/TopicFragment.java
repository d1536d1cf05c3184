/*
 * Shows a paged list of topic items for one channel, with pull-to-refresh and load-more handled by
 * a SmartRefreshLayout. The channel list passed in the arguments supplies the info type, labels
 * and time range. httpGetData turns these, plus the current page, IEtype and searchData, into JSON
 * request parameters and sends them with FtzAsynTask. The parsed reply goes to loadData, which
 * fills the adapter and sets the refresh footer's state. The page counter and the last refresh
 * request (requestPara) are shared between these calls. Item taps go through a hand-built AspectJ
 * join point and ClickFilterHook, which drop fast repeated taps before TopicActivity is opened.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.adapter.home.TopicFragmentAdapter;
import com.synotor.ftz.aop.ClickFilterHook;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.bean.JbBean;
import com.synotor.ftz.bean.TopicBean;
import com.synotor.ftz.callback.RefreshListener;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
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
 * 专    题
 */
public class TopicFragment extends Fragment implements OnItemClickListener, OnItemChildClickListener, RefreshListener, View.OnClickListener {

    /**
     * The root view is cached across onCreateView calls, so the layout, adapter and listeners are
     * built only once per fragment instance.
     */
    private View rootView;
    private RecyclerView recyclerView;
    private TopicFragmentAdapter adapter;

    private SmartRefreshLayout smartRefresh;
    private Context mContext;

    private List<ChannelBean> menuBeanList;
    private String menuCode;
    /**
     * The parameter map of the most recent refresh request. Its JsonData gets a Time stamp from
     * the reply, and getRequestPara hands it out.
     */
    private HashMap<String, String> requestPara;
    private String IEtype = "";//当前展示的是进、出、全部的数据棍体

    private String searchData = "";
    private String account;
    private TextView tv_newData;
    /**
     * Reset to 1 on every refresh and incremented before every load-more request, so it always
     * holds the page that was last requested.
     */
    private int pageing = 1;//当前页码

    public TopicFragment() {
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this overload also records the context. On newer versions that is left to
        // onAttach(Context).
        if (Build.VERSION.SDK_INT < 23) {
            this.onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    public static TopicFragment newInstance(List<ChannelBean> menuBean) {
        TopicFragment fg = new TopicFragment();
        Bundle bdl = new Bundle();
        // The cast needs the list's runtime class to be Serializable, as ArrayList is; otherwise
        // it throws ClassCastException.
        bdl.putSerializable("Menu_List", (Serializable) menuBean);
        fg.setArguments(bdl);
        return fg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read before super.onCreate, and getArguments() must be non-null, as
        // newInstance guarantees.
        menuBeanList = (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        IEtype = getArguments().getString("I_E_TYPE");//当前展示的是进、出、全部的数据棍体

        // With one entry menuCode comes from index 0; with two or more it comes from index 1 (for
        // a size of 3, entry 1). With an empty list it stays null.
        if(menuBeanList.size() == 1)
            menuCode = menuBeanList.get(0).getClass_code();

        if(menuBeanList.size()>1)
            menuCode = menuBeanList.get(1).getClass_code();

        // This argument is optional; when it is absent, account stays null.
        InformationParameter parameter = (InformationParameter) getArguments().getSerializable("InformationParameter");
        if(parameter!=null){
            account = parameter.getAccount();
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //加载布局
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_information_fragment, container, false);
            // initView runs only on the first inflate, so autoRefresh and the listener setup are
            // not repeated when the cached view is returned again.
            initView();

        } else {
            //缓存的rootView需要判断是否已经被加载过parent
            //如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误
            if (rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        rootView.findViewById(R.id.ll_tq).setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        CommonInformationRecycleViewDivider dividerItemDecoration = new CommonInformationRecycleViewDivider(getActivity(), DividerItemDecoration.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        dividerItemDecoration.setMarginLeft(10);
        dividerItemDecoration.setMarginRigt(10);
        tv_newData = rootView.findViewById(R.id.tv_newData);
        tv_newData.setOnClickListener(this);
        recyclerView.addItemDecoration(dividerItemDecoration);
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        adapter = new TopicFragmentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down refresh requests page 1 and replaces the list.
                httpGetData(true);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page and appends it.
                httpGetData(false);
            }
        });
        adapter.setOnItemClickListener(this);
        // Only taps on the ll_zd child view are reported to onItemChildClick.
        adapter.addChildClickViewIds(R.id.ll_zd);
        adapter.setOnItemChildClickListener(this);
        // This fires the OnRefreshListener above, so the first data request starts here.
        smartRefresh.autoRefresh();
        // The list is handed to the floating view only when one currently exists.
        if(FloatingChildKeDaView.get() != null){
            FloatingChildKeDaView.setScrollView(recyclerView);
        }
    }

    /**
     * Null is ignored. Otherwise the new filters are stored and autoRefresh runs httpGetData(true)
     * with them. initView must already have run, because smartRefresh is used.
     */
    public void refresh(InformationParameter informationParameter){
        if(informationParameter == null){
            return;
        }
        IEtype = informationParameter.getIEtype();
        searchData = informationParameter.getSearchData();
        smartRefresh.autoRefresh();
    }

    /**
     * On refresh the data replaces the list. An empty result shows the no-data panel and marks no
     * more data, which blocks load-more until a non-empty refresh calls resetNoMoreData. On
     * load-more the data is appended, and an empty page marks the end of the list.
     */
    public void loadData(List<TopicBean> data, boolean isRefresh) {
        if (isRefresh) {//刷新创建
            adapter.setList(data);
            if (data == null || data.size() == 0) {
                ((TextView)rootView.findViewById(R.id.tv_warning)).setText("暂时没有新内容");
                rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.VISIBLE);
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
        } else {//加载
            adapter.addData(data);
            if (data == null || data.size() == 0) {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * Malformed JSON, a thrown parse error or a null result all produce an empty list. loadData
     * therefore never receives null from here, and such failures show up as "no content".
     */
    private List<TopicBean> jsonToNewsList(String json) {
        List<TopicBean> info = null;
        try {
            info = new Gson().fromJson(json, new TypeToken<List<TopicBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            info = new ArrayList<>(1);
        }
        return info;
    }

    public void httpGetData(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>(2);
        InformationParameter para = new InformationParameter();
        List<String> labelList = new ArrayList<>();

        // Entry 0 supplies the info type and the default flag. Labels and the time range come from
        // entry 1 when there are two or more entries, otherwise from entry 0. The time range is
        // sent only on refresh.
        if (menuBeanList != null && menuBeanList.size() > 0 ) {
            para.setInfoType(menuBeanList.get(0).getClass_code());
            para.setDefault("1".equals(menuBeanList.get(0).getIs_default()));
            labelList.addAll(menuBeanList.get(menuBeanList.size()>1?1:0).getLableList());
            if(isRefresh){
                para.setTimeRange(menuBeanList.get(menuBeanList.size()<=1?0:1).getTime_range());
            }

        }

        // A refresh asks for page 1 again, each load-more for the page after the last one.
        pageing = isRefresh ? 1 : pageing + 1;
        // The page object comes from para, but it is serialized on its own under "Page". Both map
        // values are JSON strings.
        InformationParameter.Page page = para.getSpecialZoneChannelPage();
        page.setIndex(pageing);
        params.put("Page", JsonParseUtil.getInstance().toJson(page));
        para.setLabel(labelList);
        para.setIEtype(IEtype);
        para.setSearchData(searchData);
        params.put("JsonData", JsonParseUtil.getInstance().toJson(para));

        // Only refresh requests are kept, so load-more parameters never replace requestPara. The
        // success callback later edits this same map.
        if(isRefresh)
            requestPara = params;
        FtzAsynTask task = new FtzAsynTask(params, "https://api.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInformationAppList");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if(result!=null){
                    if(isRefresh) {
                        //如果为空，则获取当前时间
                        String data = ToolUtils.isNullOrEmpty(result.getData()) ? ToolUtils.getTime() : result.getData();
                        // The Time stamp is written after the request was sent, so it only affects
                        // what getRequestPara later returns, not this request.
                        para.setTime(data);
                        String jsonData = JsonParseUtil.getInstance().toJson(para);
                        requestPara.put("JsonData", jsonData);
                    }
                }

                // The parsed list is passed on with the same isRefresh flag, so it goes to the
                // replace or the append branch of loadData to match the request.
                loadData(jsonToNewsList(result.getResult()), isRefresh);
            }

            @Override
            public void failure(String message) {
                // Both finish calls are made because the callback does not record whether a
                // refresh or a load-more failed.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastUtil.getInstance().showToast(message);
            }
        });
        task.execute();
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
     * Built once in the static initializer below. It describes the execution of onItemClick (its
     * adapter, view and int parameters) for the click-filter advice.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    static {
        initJoinPoint();
    }

    static private void initJoinPoint() {
        Factory factory = new Factory("TopicFragment.java", TopicFragment.class);

        onItemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                "com.synotor.ftz.fragment.home.TopicFragment",
                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position",
                "", "void"), 327);
    }


    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The arguments are packed into a join point, with the position boxed, and the tap goes to
        // the advice instead of being handled directly.
        JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClickAdvice(this, adapter, view, position, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    private static final void onItemClickAdvice(TopicFragment target, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint point) {
        Object[] args = point.getArgs();
        int length = args.length;

        View view2 = null;
        for (int i = 0; i < length; i++) {
            Object arg = args[i];
            if (arg instanceof View) {
                view2 = (View) arg;
                break;
            }
        }

        if (view2 == null) {
            return;
        }

        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();

        // If the @SingleClick annotation is removed from onItemClick, this check returns early and
        // item taps stop doing anything.
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);

        //判断是否快速点击Item
        if (!XClickUtil.isFastDoubleClick(view2, singleClick.value())) {
            //没有重复点击，执行原方法
            performItemClick(target, adapter, view, position, point);
        }
    }

    /**
     * 点击事件
     *
     * @param position 点击的item
     */
    private static final void performItemClick(TopicFragment target, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        LogUtil.e("synotor", "Item点击操作，position=" + position);
        // Opens TopicActivity with the first channel entry and the tapped item. The cast requires
        // the adapter's items to be TopicBean.
        Intent intent = new Intent(target.getContext(), TopicActivity.class);
        intent.putExtra("Menu_Bean", target.menuBeanList.get(0));
        intent.putExtra("TopicBean", (TopicBean)adapter.getItem(position));
        target.startActivity(intent);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // A tap on ll_zd flips the item's ZD status and rebinds only that row.
        JbBean item = (JbBean) adapter.getData().get(position);
        int vId = view.getId();
        switch (vId) {
            case R.id.ll_zd:
                item.setCurrentZDStatus(!item.isCurrentZDStatus());
                adapter.notifyItemChanged(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshItemData(Object object) {
        CommonInformationBean bean = null;
        if (object instanceof CommonInformationBean) {
            bean = (CommonInformationBean) object;
        }
        if (bean == null) {
            return;
        }
    }

    public void showNewDataView() {
        // The null check covers calls made before onCreateView has created the view.
        if(tv_newData!=null)
            tv_newData.setVisibility(View.VISIBLE);
    }

    public List<ChannelBean> getCurrentMenuData(){
        return menuBeanList;
    }


    /**
     * Returns null until the first refresh request has been built. A missing or empty Time
     * (optString gives "" when absent) is filled in place with the current time, so later calls
     * see the same stamp. If JsonData cannot be parsed, the map is returned unchanged.
     */
    public HashMap<String, String> getRequestPara(){
        //Time 为空时补上当前时间
        if(requestPara!=null){
            try {
                JSONObject obj = new JSONObject(requestPara.get("JsonData"));
                if(ToolUtils.isNullOrEmpty(obj.optString("Time"))){
                    obj.put("Time", ToolUtils.getTime());
                    requestPara.put("JsonData", obj.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return requestPara;
    }

    @Override
    public void onClick(View v) {
        // Tapping the new-data banner hides it and starts a refresh.
        switch (v.getId()){
            case R.id.tv_newData:
                if(tv_newData!=null) {
                    tv_newData.setVisibility(View.GONE);
                    smartRefresh.autoRefresh();
                }
                break;
        }

    }
}
