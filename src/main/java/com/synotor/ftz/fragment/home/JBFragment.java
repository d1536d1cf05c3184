/*
 * Shows a paged list of JbBean records in a RecyclerView inside a SmartRefreshLayout.
 * Pull-to-refresh, load-more, the new-data banner and refresh() all end in httpGetData, which
 * builds the Page and JsonData parameters from the channel list, IEtype and searchData and posts
 * them with FtzAsynTask. A successful response is parsed by jsonToNewsList and passed to loadData,
 * which replaces or appends the rows. Along the way it sets ZX_FLAG on the first record of each of
 * the types JB001 to JB003, using hg_zx, lq_zx and my_zx as markers that a refresh clears. The
 * parameters of the latest refresh are kept in requestPara, and getRequestPara hands them out.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.JBAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.bean.JbBean;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for row taps, taps on the ll_zd child view, item refresh callbacks and
 * the tv_newData banner.
 */
@SuppressWarnings("FieldCanBeLocal")
public class JBFragment extends Fragment implements OnItemClickListener, OnItemChildClickListener, RefreshListener, View.OnClickListener {

    private View rootView;
    private Context mContext;
    private JBAdapter adapter;
    /**
     * Page index of the last request: it is set to 1 on refresh, incremented before each load-more
     * request and decremented again if that request fails.
     */
    private int pageing;
    private RecyclerView recyclerView;
    private TextView tv_newData;
    private List<ChannelBean> menuBeanList; // 栏目列表
    /**
     * Class code of the second channel when the list has more than one, otherwise of the only
     * channel; it stays null for an empty list.
     */
    private String menuCode;
    private JbBean jbBean;

    private SmartRefreshLayout smartRefresh;
    /**
     * Comes from the I_E_TYPE argument or from refresh(), and is sent with every request.
     */
    private String IEtype = "";
    private String searchData = "";
    /**
     * The parameter map of the latest refresh, with Time filled in once a response arrives; it is
     * null until the first refresh is sent.
     */
    private HashMap<String, String> requestPara;
    private String account;
    /**
     * Each of these three markers holds "1" once the first record of its type has been flagged;
     * refresh resets all three to empty.
     */
    private String hg_zx = "";//是否占据第一条位置
    private String lq_zx = "";//是否占据第一条位置
    private String my_zx = "";//是否占据第一条位置

    public JBFragment() {
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only logs the tapped position and the record as JSON.
        LogUtil.e("synotor", "Item点击操作，position=" + position);
        LogUtil.e("bean", JsonParseUtil.getInstance().toJson(adapter.getData().get(position)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The SDK check means that on M and later mContext is set only through onAttach(Context).
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        mContext = context;
    }

    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that is
     * serializable or the cast throws ClassCastException.
     */
    public static JBFragment newInstance(List<ChannelBean> menuBeans) {
        JBFragment fragment = new JBFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menuBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as above, and also stores the IE type that onCreate reads into IEtype.
     */
    public static JBFragment newInstance(List<ChannelBean> menuBeans, String IE_type) {
        JBFragment fragment = new JBFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menuBeans);
        bundle.putString("I_E_TYPE", IE_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * From the InformationParameter only the account is read, in onCreate.
     */
    public static JBFragment newInstance(List<ChannelBean> menuBeans, InformationParameter informationParameter) {
        JBFragment fragment = new JBFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menuBeans);
        bundle.putSerializable("InformationParameter", informationParameter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires arguments built by one of the newInstance methods with a non-null channel list;
        // the size checks below read from it directly.
        menuBeanList = (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        // Bundle.getString returns null when no IE type was stored, which replaces the
        // empty-string default.
        IEtype = getArguments().getString("I_E_TYPE");
        if (menuBeanList.size() == 1) {
            menuCode = menuBeanList.get(0).getClass_code();
        }
        if (menuBeanList.size() > 1) {
            menuCode = menuBeanList.get(1).getClass_code();
        }
        InformationParameter informationParameter = (InformationParameter) getArguments().getSerializable("InformationParameter");
        if (informationParameter != null) {
            account = informationParameter.getAccount();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept for the fragment's lifetime, so list and scroll state survive
        // view recreation. A reused view must be removed from its old parent first, because adding
        // a view that already has a parent throws IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_information_fragment, container, false);
            initView();
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        CommonInformationRecycleViewDivider mDividerItemDecoration = new CommonInformationRecycleViewDivider(getActivity(),
                DividerItemDecoration.VERTICAL, 30, Color.parseColor("#F8F8F8"));
        mDividerItemDecoration.setToBottom(50);
        // Hides ll_tq from the shared common_information_fragment layout, which this fragment does
        // not use.
        rootView.findViewById(R.id.ll_tq).setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        tv_newData = rootView.findViewById(R.id.tv_newData);
        tv_newData.setOnClickListener(this);

        recyclerView.addItemDecoration(mDividerItemDecoration);
        smartRefresh = rootView.findViewById(R.id.smartRefresh);

        adapter = new JBAdapter(menuBeanList);

        /*
         * 修复RecyclerView更新数据状态闪烁
         * 修复Item重复调用OnBindView
         */
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turns off change animations so that notifyItemChanged, for example after a top toggle,
        // redraws the row in place without a cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        itemAnimator.setChangeDuration(0);

        adapter.setHasStableIds(false);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpGetData(true);
            }
        });
        // 设置 SmartRefreshLayout 的上拉加载监听
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                httpGetData(false);
            }

        });
        adapter.setOnItemClickListener(JBFragment.this);
        adapter.addChildClickViewIds(R.id.ll_zd);
        adapter.setOnItemChildClickListener(JBFragment.this);

        // Fires onRefresh, which means the first page is loaded through httpGetData(true).
        smartRefresh.autoRefresh();//首次进入页面，自动刷新
        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.setScrollView(recyclerView);
        }
    }

    /**
     * A null argument is ignored. This method must be called only after onCreateView, because it
     * uses smartRefresh.
     */
    public void refresh(InformationParameter informationParameter) {
        if (informationParameter == null) {
            return;
        }
        IEtype = informationParameter.getIEtype();
        searchData = informationParameter.getSearchData();
        smartRefresh.autoRefresh();//自动刷新
    }

    public void loadData(List<JbBean> resultJbBean, boolean isRefresh) {

        // Once all three types are flagged in the current refresh cycle, later pages skip the
        // whole marking block.
        if (!"1".equals(hg_zx) || !"1".equals(lq_zx) || !"1".equals(my_zx)) {
            if (resultJbBean.size() > 0) {
                // Whenever this block runs, the first record of the batch is flagged unless its
                // type is already flagged.
                String firstType = resultJbBean.get(0).getJB_TYPE();
                if (!("JB001".equals(firstType) && "1".equals(hg_zx))
                        && !("JB002".equals(firstType) && "1".equals(lq_zx))
                        && !("JB003".equals(firstType) && "1".equals(my_zx))) {
                    resultJbBean.get(0).setZX_FLAG(true);
                }
                //第一条记录设为已置顶。并判断标记第一条
                if ("JB001".equals(resultJbBean.get(0).getJB_TYPE())) {
                    hg_zx = "1";
                } else if ("JB002".equals(resultJbBean.get(0).getJB_TYPE())) {
                    lq_zx = "1";
                } else if ("JB003".equals(resultJbBean.get(0).getJB_TYPE())) {
                    my_zx = "1";
                }
            }
            //从第二条开始，依次标记剩余的分类的第一条
            for (int i = 1; i < resultJbBean.size(); i++) {
                if (!"1".equals(hg_zx) && "JB001".equals(resultJbBean.get(i).getJB_TYPE())) {
                    resultJbBean.get(i).setZX_FLAG(true);
                    hg_zx = "1";
                } else if (!"1".equals(lq_zx) && "JB002".equals(resultJbBean.get(i).getJB_TYPE())) {
                    resultJbBean.get(i).setZX_FLAG(true);
                    lq_zx = "1";
                } else if (!"1".equals(my_zx) && "JB003".equals(resultJbBean.get(i).getJB_TYPE())) {
                    resultJbBean.get(i).setZX_FLAG(true);
                    my_zx = "1";
                }
                if ("1".equals(hg_zx) && "1".equals(lq_zx) && "1".equals(my_zx)) {
                    break;
                }
            }
        }

        // A refresh replaces the rows, and a load-more appends them.
        if (isRefresh) {
            adapter.resetZX();
            adapter.setList(resultJbBean);
            // jsonToNewsList never returns null, so in practice this branch is the empty-list
            // case.
            if (null == resultJbBean || resultJbBean.size() == 0) {
                //显示无数据
                TextView tv_warning = rootView.findViewById(R.id.tv_warning);
                tv_warning.setText("暂时没有新内容");
                rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.VISIBLE);
                // An empty first page shows the no-data panel and tells the layout there is
                // nothing more to load.
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                //还原
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();//刷新完成
            }
            // Load-more is enabled again after every refresh, whether or not it returned data.
            smartRefresh.setEnableLoadMore(true);//刷新完毕的时候使用
        } else {
            adapter.addData(resultJbBean);
            if (null == resultJbBean || resultJbBean.size() == 0) {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                // An empty page ends paging until the next refresh resets it.
                smartRefresh.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            } else {
                //显示有数据
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * Any parse exception is printed, and a null result, for example from null input, becomes an
     * empty list, so callers never get null.
     */
    private List<JbBean> jsonToNewsList(String resultString) {
        List<JbBean> restList = null;
        try {
            final Gson gson = new Gson();
            final Type listType = new TypeToken<List<JbBean>>() {
            }.getType();
            restList = gson.fromJson(resultString, listType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == restList) {
            restList = new ArrayList<>(1);
        }
        return restList;
    }

    /**
     * A refresh clears the three top markers so that flagging starts over from page 1. Each page
     * asks for 10 records. Example: refresh sends index 1, then two load-mores send 2 and 3; if
     * the call for 3 fails, pageing goes back to 2, so the next load-more asks for 3 again.
     */
    public void httpGetData(final boolean isRefresh) {
        if (isRefresh) {
            hg_zx = "";//重置刷新时置顶标记，跟随刷新进行置顶
            lq_zx = "";
            my_zx = "";
        }
        HashMap<String, String> params = new HashMap<>();
        final InformationParameter informationParameter = new InformationParameter();
        List<String> lableList = new ArrayList<>();
        if (menuBeanList != null && menuBeanList.size() > 0) {
            // The info type and the default flag come from the first channel, while the labels and
            // time range come from the second channel when there is one.
            informationParameter.setInfoType(menuBeanList.get(0).getClass_code());
            informationParameter.setDefault("1".equals(menuBeanList.get(0).getIs_default()));
            lableList.addAll(menuBeanList.get(menuBeanList.size() > 1 ? 1 : 0).getLableList());
            if (isRefresh) {
                //刷新时上传你选择的时间范围
                informationParameter.setTimeRange(menuBeanList.get(menuBeanList.size() > 1 ? 1 : 0).getTime_range());
            }
        }
        InformationParameter.Page page = new InformationParameter.Page();
        if (isRefresh) {
            page.setIndex(1);
            pageing = 1;
        } else {
            page.setIndex(++pageing);
        }
        //每页条数
        page.setSize(10);
        params.put("Page", JsonParseUtil.getInstance().toJson(page));
        informationParameter.setLabel(lableList);
        informationParameter.setIEtype(IEtype);
        informationParameter.setSearchData(searchData);
        params.put("JsonData", JsonParseUtil.getInstance().toJson(informationParameter));
        if (isRefresh) {
            // Only refresh parameters are kept. requestPara is the same map object that is passed
            // to the task, so the Time update below writes into it.
            requestPara = params;
        }
        FtzAsynTask ftzAsynTask = new FtzAsynTask(params, "https://news.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInformationAppList");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if (result != null && isRefresh) {
                    // 刷新时更新该参数中的Time
                    informationParameter.setTime(ToolUtils.isNullOrEmpty(result.getData()) ? ToolUtils.getTime() : result.getData());
                    String JsonData = JsonParseUtil.getInstance().toJson(informationParameter);
                    requestPara.put("JsonData", JsonData);
                }
                List<JbBean> mResultJbBeanList = jsonToNewsList(result.getResult());
                loadData(mResultJbBeanList, isRefresh);
            }

            @Override
            public void failure(String errorMsg) {
                // Both indicators are stopped because this callback does not track which one
                // started the request, and a failed load-more rolls back the page index.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if (!isRefresh) {
                    pageing--;
                }
                ToastUtil.getInstance().showToast(errorMsg);
            }
        }).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, final int position) {
        // The cast assumes the adapter holds JbBean rows.
        JbBean dataEntity = (JbBean) baseQuickAdapter.getData().get(position);
        if (view.getId() == R.id.ll_zd) {
            // Toggles the row's top status and redraws only that row.
            dataEntity.setCurrentZDStatus(!dataEntity.isCurrentZDStatus());
            baseQuickAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 刷新具体Item的数据
     */
    @Override
    public void refreshItemData(Object obj) {
        CommonInformationBean bean = null;
        if (obj instanceof CommonInformationBean) {
            bean = (CommonInformationBean) obj;
        }
        if (bean == null) {
            return;
        }

    }

    public void showNewDataView() {
        // The null check covers calls made before onCreateView has created the banner.
        if (tv_newData != null) {
            tv_newData.setVisibility(View.VISIBLE);
        }
    }

    public List<ChannelBean> getCurrentMenuData() {
        return menuBeanList;
    }

    /**
     * Returns null until the first refresh. If the stored JsonData has no Time, or an empty one,
     * the current time is written in and saved back, so later calls return that same value. When
     * the JSON cannot be parsed, the error is printed and the map is returned unchanged.
     */
    public HashMap<String, String> getRequestPara() {
        if (requestPara != null) {
            try {
                JSONObject jsonObject = new JSONObject(requestPara.get("JsonData"));
                if (ToolUtils.isNullOrEmpty(jsonObject.optString("Time"))) {
                    jsonObject.put("Time", ToolUtils.getTime());
                    requestPara.put("JsonData", jsonObject.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return requestPara;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the new-data banner hides it and triggers a full refresh.
            case R.id.tv_newData:
                if (tv_newData != null) {
                    tv_newData.setVisibility(View.GONE);
                    smartRefresh.autoRefresh();
                }
                break;
        }
    }
}
