/*
 * Shows one channel's feed of information items in a pull-to-refresh, paged list, and handles taps
 * on those items. The channel list from the arguments is read in onCreate, and the view is
 * inflated once. initView then sets up the list and starts a refresh. httpGetData picks the
 * endpoint and body from the first entry's class code, and its callback parses the response and
 * passes it to loadData, which fills the adapter and sets the refresh state. pageing, topList and
 * requestPara carry state between requests and callbacks. Row and child clicks open detail or
 * video screens, or send follow, like and collect requests, then patch the affected row;
 * RefreshManager pushes follow changes from other screens into refreshItemData.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ConstantUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.home.SpecialZoneChannelActivity;
import com.synotor.ftz.activity.home.SpecialZoneListActivity;
import com.synotor.ftz.activity.home.SpecialZoneVideoActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.activity.todayHot.TodayHotActivityV103;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.adapter.home.CommonInformationAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.bean.SpecialZoneBean;
import com.synotor.ftz.callback.RefreshListener;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.dialog.HotNewsDialog;
import com.synotor.ftz.dialog.InformationDeleteDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.other.MyActivityManager;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.MyDialog;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.view.CustomHeaderView;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for adapter item clicks, child clicks and long clicks, for
 * RefreshManager callbacks and for the new-data banner, so every user action on the list ends up
 * in a method of this class. Subclasses can supply another adapter through setAdapter and add
 * child-click handling through clickChildItem, which runs after the built-in switch has finished.
 */
public class CommonInformationFragment extends Fragment implements OnItemClickListener, OnItemChildClickListener, OnItemLongClickListener, RefreshListener, View.OnClickListener {
    protected Context mContext;
    protected View rootView;
    protected TextView tv_newData;
    protected SmartRefreshLayout smartRefresh;
    protected RecyclerView recyclerView;
    protected RefreshHeader refreshHeader;
    protected BaseQuickAdapter commonInformationAdapter;
    /**
     * Channel entries from the "Menu_List" argument. The class code of entry 0 decides the feed
     * type. When a second entry exists, it supplies the sub-channel's code, label list, label id,
     * default flag and time range. Many methods index entry 0 without a size check, so the list
     * must hold at least one entry.
     */
    protected List<ChannelBean> menuBeanList;
    /**
     * Set in onCreate: the only entry's code for a one-entry list, otherwise the second entry's
     * code. Several branches compare it against fixed codes to turn off item clicks or to leave
     * load-more off.
     */
    protected String menuCode;
    protected String menuName;
    protected String titleName;
    protected String account;
    protected String searchData = "";
    /**
     * Index of the last requested page. A refresh resets it to 1, and each load-more increments it
     * before sending. A failed load-more decrements it again, so the same page is asked for next
     * time.
     */
    protected int pageing;
    /**
     * Request map of the most recent refresh. The success callback rewrites its JsonData with a
     * Time value, and getRequestPara hands it out.
     */
    protected HashMap<String, String> requestPara;
    protected TextView tv_shoucang;
    protected TextView tv_dianzan_number;
    protected TextView tv_comment;
    /**
     * Like count of the row being liked. onItemChildClick seeds it from the bean just before
     * calling setData, and setData's callback moves it up or down by one.
     */
    protected int zanNumber = 0;
    /**
     * These four icons get their bounds in setPictureDisplay and are swapped onto the like and
     * collect buttons after a successful request.
     */
    private Drawable zaned;
    private Drawable keeped;
    private Drawable zan;
    private Drawable keep;
    /**
     * Pinned items stored by getHeadData's callback. On refresh they are copied to the front of
     * every non-WZ003 list, and loadData compares their count with the incoming list to count new
     * items.
     */
    protected List<CommonInformationBean> topList = new ArrayList<>();
    /**
     * Optional item forced to index 0 of each refreshed list, after dropping other rows with the
     * same message id. For WZData feeds its id is also added to the shared read-id collection
     * before each request.
     */
    private CommonInformationBean tqhvideoHead;
    /**
     * Message id of the video treated as playing; refreshListDisplay gives the matching row its
     * own style. onCreate assigns it from the "Message_Id" argument, replacing any value set
     * earlier through the setter.
     */
    protected String video_messageid;
    /**
     * The row last acted on. It is set by onItemClick and onItemChildClick and starts from the
     * "CommonInformationBean" argument.
     */
    protected CommonInformationBean commonInformationBean;

    /**
     * Only affects later refreshListDisplay calls; rows already drawn keep their style until then.
     */
    public void setVideo_messageid(String messageid) {
        this.video_messageid = messageid;
    }

    public String getVideo_messageid() {
        return video_messageid;
    }


    public CommonInformationBean getTqhvideoHead() {
        return tqhvideoHead;
    }

    /**
     * Takes effect at the next refresh in loadData. For WZData feeds it also feeds the read ids of
     * the next request.
     */
    public void setTqhvideoHead(CommonInformationBean tqhvideoHead) {
        this.tqhvideoHead = tqhvideoHead;
    }


    /**
     * Both attach overloads lead to onAttachToContext, so mContext is set before any view or click
     * code runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Below API 23 the Activity overload also stores the host, so mContext is filled on older
     * platforms through this path as well.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23)
            onAttachToContext(activity);
    }

    /**
     * mContext is kept for class checks later on. Click paths compare its class with
     * SpecialZoneVideoActivity or SpecialZoneListActivity, or cast it to MainActivity or
     * AppCompatActivity.
     */
    protected void onAttachToContext(Context context) {
        mContext = context;
    }

    /**
     * Creates the fragment with only the channel list. The list is stored as Serializable, so a
     * caller's List that is not Serializable fails this cast with ClassCastException.
     */
    public static CommonInformationFragment newInstance(List<ChannelBean> menuBeanList) {
        CommonInformationFragment fragment = new CommonInformationFragment();
        Bundle args = new Bundle();
        args.putSerializable("Menu_List", (Serializable) menuBeanList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the single-argument factory, plus an "I_E_TYPE" string in the arguments.
     */
    public static CommonInformationFragment newInstance(List<ChannelBean> menuBeanList, String type) {
        CommonInformationFragment fragment = new CommonInformationFragment();
        Bundle args = new Bundle();
        args.putSerializable("Menu_List", (Serializable) menuBeanList);
        args.putString("I_E_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores an InformationParameter. onCreate copies its account and title name: the account
     * goes into special zone requests, and the title name becomes the label for WZList feeds.
     */
    public static CommonInformationFragment newInstance(List<ChannelBean> menuBeanList, InformationParameter informationParameter) {
        CommonInformationFragment fragment = new CommonInformationFragment();
        Bundle args = new Bundle();
        args.putSerializable("Menu_List", (Serializable) menuBeanList);
        args.putSerializable("InformationParameter", informationParameter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads every argument before calling super. Example: entries [A, B] give menuCode from B's
     * code and menuName from A's name, while [A] takes both from A. An empty list leaves both
     * null. getArguments must not be null, so the fragment has to be built by a factory or given
     * arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        menuBeanList = (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        if (menuBeanList.size() == 1) {
            menuCode = menuBeanList.get(0).getClass_code();
            menuName = menuBeanList.get(0).getClass_cname();
        }
        if (menuBeanList.size() > 1) {
            menuCode = menuBeanList.get(1).getClass_code();
            menuName = menuBeanList.get(0).getClass_cname();
        }
        // Only the third factory supplies this parameter; with the others, account and titleName
        // stay null.
        InformationParameter informationParameter = (InformationParameter) getArguments().getSerializable("InformationParameter");
        if (informationParameter != null) {
            account = informationParameter.getAccount();
            titleName = informationParameter.getTitleName();
        }
        // No factory in this class puts these two keys, so both fields stay null unless the caller
        // adds them to the arguments.
        video_messageid = getArguments().getString("Message_Id");
        commonInformationBean = (CommonInformationBean) getArguments().getSerializable("CommonInformationBean");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the fragment's view is recreated, so initView, and with
        // it the first automatic refresh, runs only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_information_fragment, container, false);
            initView();
        } else {
            // A reused root can still be attached to its previous container. A view may have only
            // one parent, so it is detached here before the framework adds it again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Sets up the list once: registers with RefreshManager, builds the divider and header for the
     * feed type, creates the adapter, links pull-down and pull-up to httpGetData, then starts the
     * first refresh. setAdapter must run before the adapter is configured. The listeners must be
     * set before autoRefresh, or the first refresh would not reach httpGetData(true).
     */
    protected void initView() {
        // The key comes from getMenuId, so RefreshManager can route refreshItemData calls here.
        // onDestroy removes the same key, so menuBeanList must not change in between.
        RefreshManager.getInstance().registerListtener(getMenuId(), this);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        smartRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefresh);
        // Divider 2 high in the given colour, inset by 10 on each side.
        CommonInformationRecycleViewDivider recycleViewDivider = new CommonInformationRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        recycleViewDivider.setMarginLeft(10);
        recycleViewDivider.setMarginRigt(10);
        refreshHeader = smartRefresh.getRefreshHeader();
        tv_newData = (TextView) rootView.findViewById(R.id.tv_newData);
        tv_newData.setOnClickListener(this);
        // Three header setups depend on entry 0's code. The special zone channel keeps the
        // layout's header and recolours it. TJ01 hides the ll_tq block and installs a new
        // CustomHeaderView. Every other feed just hides ll_tq. The special branch casts the
        // existing header to CustomHeaderView, so the layout must provide that header type.
        if ("Ftz_Menu_Special_Zone_Channel".equals(menuBeanList.get(0).getClass_code())) {
            recycleViewDivider.setHiddenLines(0);
            smartRefresh.setHeaderMaxDragRate(1.5f);
            smartRefresh.setHeaderHeight(40);
            smartRefresh.setHeaderTriggerRate(0.5f);
            smartRefresh.setHeaderMaxDragRate(1.0f);
            ((CustomHeaderView) refreshHeader).head.setBackgroundResource(R.color.colorPrimaryDark);
        } else if ("TJ01".equals(menuBeanList.get(0).getClass_code())) {
            rootView.findViewById(R.id.ll_tq).setVisibility(View.GONE);
            // The field is reassigned because setRefreshHeader writes its finish text to whatever
            // header this field holds.
            refreshHeader = new CustomHeaderView(getActivity(), true, 700);
            smartRefresh.setRefreshHeader((RefreshHeader) refreshHeader);
        } else {
            rootView.findViewById(R.id.ll_tq).setVisibility(View.GONE);
        }
        recyclerView.addItemDecoration(recycleViewDivider);
        setAdapter();
        // Turning off change animations stops notifyItemChanged from cross-fading the row. That
        // call is used after every follow, like, collect and read update.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        itemAnimator.setChangeDuration(0);

        commonInformationAdapter.setHasStableIds(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(commonInformationAdapter);
        // A pull-down always asks for page 1; a pull-up asks for the next page.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpGetData(true);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                httpGetData(false);
            }
        });
        commonInformationAdapter.setOnItemClickListener(this);
        // Only views with these ids deliver onItemChildClick events.
        commonInformationAdapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_gz, R.id.ll_special_L2, R.id.tv_tqhgz, R.id.rl_special_zone_head, R.id.tv_rebang_more, R.id.tv_share, R.id.tv_shoucang, R.id.tv_dianzan_number, R.id.tv_comment, R.id.ll_messageTag);
        commonInformationAdapter.setOnItemChildClickListener(this);
        commonInformationAdapter.setOnItemLongClickListener(this);
        // Starts the first load. The special zone channel uses no delay, a 400 ms animation, a
        // drag rate of 1.0 and a real refresh; other feeds use the default autoRefresh. In both
        // cases the refresh listener fires and calls httpGetData(true).
        if ("Ftz_Menu_Special_Zone_Channel".equals(menuBeanList.get(0).getClass_code())) {
            smartRefresh.autoRefresh(0, 400, 1.0f, false);
        } else {
            smartRefresh.autoRefresh();
        }
        // The list is handed to the floating view only when one exists.
        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.setScrollView(recyclerView);
        }
        // Must finish before any like or collect callback, since those put these drawables on the
        // buttons.
        setPictureDisplay();
    }

    /**
     * Hook for subclasses to build a different adapter. It must leave commonInformationAdapter
     * non-null, because initView configures it right after.
     */
    protected void setAdapter() {
        commonInformationAdapter = new CommonInformationAdapter(getActivity(), menuBeanList);
    }

    /**
     * Key for RefreshManager registration and for the current tag. Example: entries GZ01 and a
     * second entry with label id 7 give "GZ01_7", while a single TJ01 entry gives "TJ01".
     */
    protected String getMenuId() {
        String menuId = "";
        if (menuBeanList.size() > 1) {
            menuId = menuBeanList.get(0).getClass_code() + "_" + menuBeanList.get(1).getLable_id();
        } else {
            menuId = menuBeanList.get(0).getClass_code();
        }
        return menuId;
    }

    /**
     * Stores the search text for the next request body and starts a pull refresh. A null parameter
     * changes nothing. smartRefresh exists only after onCreateView has run.
     */
    public void refresh(InformationParameter informationParameter) {
        if (informationParameter == null) {
            return;
        }
        searchData = informationParameter.getSearchData();
        smartRefresh.autoRefresh();
    }

    /**
     * Updates the follow flag and tag of the first top-level row whose message id equals the
     * bean's. Failing that, it updates the tag of the first nested special zone entry with that
     * id. Only the matched row is redrawn, and the search stops at the first hit. onActivityResult
     * reaches this overload because its argument is typed as CommonInformationBean.
     */
    public void refreshItemData(CommonInformationBean bean) {
        if (bean == null) {
            return;
        }
        List<CommonInformationBean> data = commonInformationAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CommonInformationBean commonInformationBean = data.get(i);
            if (commonInformationBean.getMESSAGE_ID().equals(bean.getMESSAGE_ID())) {
                commonInformationBean.setFOLLOW(bean.isFOLLOW());
                commonInformationBean.setMESSAGE_TAG(bean.getMESSAGE_TAG());
                commonInformationAdapter.notifyItemChanged(i);
                return;
            } else {
                if (commonInformationBean.getSPECIAL_ZONE_LIST() != null && commonInformationBean.getSPECIAL_ZONE_LIST().size() > 0) {
                    for (int j = 0; j < commonInformationBean.getSPECIAL_ZONE_LIST().size(); j++) {
                        if (commonInformationBean.getSPECIAL_ZONE_LIST().get(j).getMESSAGE_ID().equals(bean.getMESSAGE_ID())) {
                            commonInformationBean.getSPECIAL_ZONE_LIST().get(j).setMESSAGE_TAG(bean.getMESSAGE_TAG());
                            commonInformationAdapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies one response to the list. On refresh it picks the empty-state view and header text
     * by feed type, puts head rows first, replaces the adapter data, turns load-more on for most
     * feeds, scrolls to the top and may show the guide. On load-more it appends the page and marks
     * the end when the page is empty.
     */
    public void loadData(List<CommonInformationBean> list, boolean refresh) {
        if (refresh) {
            // For TJ01, an empty response keeps the rows already shown. The empty panel appears
            // only when the adapter holds no rows at all.
            if ("TJ01".equals(menuBeanList.get(0).getClass_code())) {
                if (list == null || list.size() == 0) {
                    setRefreshHeader("暂时没有新内容为您推荐");
                    ((TextView) rootView.findViewById(R.id.tv_warning)).setText("暂时没有新内容");
                    if (commonInformationAdapter.getData() != null && commonInformationAdapter.getData().size() == 0) {
                        rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.VISIBLE);
                    }
                    smartRefresh.finishRefreshWithNoMoreData();
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    return;
                }
                // The incoming list already starts with topList, because httpGetData prepends it
                // on refresh, so the difference counts fetched items. Example: 3 pinned plus 10
                // fetched gives 13 - 3 = 10 in the header text. A response with only the pinned
                // items gives equal sizes and the no-new-content text.
                if (topList.size() == list.size()) {
                    setRefreshHeader("暂时没有新内容为您推荐");
                } else {
                    setRefreshHeader("成功为您推荐" + (list.size() - topList.size()) + "条新内容");
                }
                rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else if ("GZ01".equals(menuBeanList.get(0).getClass_code())) {
                if (list == null || list.size() == 0) {
                    if (menuBeanList.size() > 1 && "gz_no_channel".equals(menuBeanList.get(1).getLable_id())) {
                        ((TextView) rootView.findViewById(R.id.tv_warning)).setText("您还没有关注的频道");
                    } else {
                        ((TextView) rootView.findViewById(R.id.tv_warning)).setText("您关注的标签暂时没有新内容");
                    }
                    if (commonInformationAdapter.getData() != null && commonInformationAdapter.getData().size() == 0) {
                        rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.VISIBLE);
                    }
                    recyclerView.setVisibility(View.GONE);
                    smartRefresh.finishRefreshWithNoMoreData();
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    return;
                } else {
                    rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                // All other feeds show the generic empty text, hide the list and stop both
                // indicators.
                if (list == null || list.size() == 0) {
                    ((TextView) rootView.findViewById(R.id.tv_warning)).setText("暂时没有新内容");
                    if (commonInformationAdapter.getData() != null && commonInformationAdapter.getData().size() == 0) {
                        rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.VISIBLE);
                    }
                    recyclerView.setVisibility(View.GONE);
                    smartRefresh.finishRefreshWithNoMoreData();
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    return;
                } else {
                    rootView.findViewById(R.id.ll_gz_no_data).setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
            // A "Special_Zone_Head" argument becomes row 0. Its FTZNO_RECODES is set to the list
            // size before insertion, so 12 rows in the response give 12.
            CommonInformationBean commonInformationBean = (CommonInformationBean) getArguments().getSerializable("Special_Zone_Head");
            if (commonInformationBean != null) {
                commonInformationBean.setFTZNO_RECODES(list.size());
                commonInformationBean.setHiddenDivider(true);
                list.add(0, commonInformationBean);
            }
            // 添加顶部视频点进来的详情
            if (getTqhvideoHead() != null) {
                // Rows that repeat the forced video's id are dropped, then the video goes to index
                // 0, ahead of any special zone head inserted above.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getMESSAGE_ID().equals(getTqhvideoHead().getMESSAGE_ID())) {
                        list.remove(i);
                    }
                }
                list.add(0, getTqhvideoHead());
            }
            // setList replaces the adapter's data instead of appending to it.
            commonInformationAdapter.setList(list);
            if (list == null || list.size() == 0) {
                smartRefresh.finishRefreshWithNoMoreData();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            } else {
                // A non-empty refresh clears an earlier no-more-data state, so pull-up works
                // again.
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is turned on except for these menu codes and for menus of two or more
            // entries whose first code is JB01. This method never turns it off. Example: menuCode
            // XW01 with a single entry turns it on; entries [JB01, X] leave the current setting.
            if (!"Ftz_Menu_Special_Zone_Channel".equals(menuCode) && !"WZData".equals(menuCode) && !"WZ002".equals(menuCode) && !"0309".equals(menuCode)) {
                if (menuBeanList==null || menuBeanList.size() <= 1 || !menuBeanList.get(0).getClass_code().equals("JB01") ) {
                    smartRefresh.setEnableLoadMore(true);
                }
            }
            recyclerView.scrollToPosition(0);
            // Runs after the data is set, because the guide looks for the tenth icon inside the
            // first row.
            setGuidView();
        } else {
            // Load-more path: the page is appended first, then an empty page ends loading with
            // no-more-data, so later pull-ups stop until a refresh resets it.
            commonInformationAdapter.addData(list);
            if (list == null || list.size() == 0) {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }
        }

    }

    /**
     * True only when the parent is a HomeFragment whose current menu is TJ01.
     */
    private boolean isTjSelected() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) parentFragment;
            if ("TJ01".equals(homeFragment.getCurrentMenu())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks, in order, that the current activity is MainActivity, its lastSelectedIndex is 0, it
     * reports no open dialog, TJ01 is selected in the parent, and GuideConfig still allows the
     * page-one guide. The first failed check returns false.
     */
    public boolean showTjGuid() {
        Activity mainActivity = MyActivityManager.getInstance().getCurrentActivity();
        if (!(mainActivity instanceof MainActivity)) {
            return false;
        }
        MainActivity activity = (MainActivity) mainActivity;
        if (activity.lastSelectedIndex != 0) {
            return false;
        }
        if (activity.hasDialog) {
            return false;
        }

        if (!isTjSelected()) {
            return false;
        }

        boolean showGuideView = GuideConfig.showGuideView(GuideConfig.GuideP1Key);
        if (!showGuideView) {
            return false;
        }

        return true;
    }

    /**
     * 设置引到页
     */
    public void setGuidView() {
        //判段不是首页选中，不走
        if (!showTjGuid()) {
            return;
        }
        // Waits for the TJ01 header animation to finish, then 1000 ms, then one more pass of the
        // nested list, before showing the guide. showTjGuid is checked again after each wait,
        // because the tab, dialog or guide state can change meanwhile. Any exception during setup
        // is swallowed, and then no guide appears.
        try {
            RefreshHeader refreshHeader = smartRefresh.getRefreshHeader();
            if ("TJ01".equals(menuBeanList.get(0).getClass_code())) {
                //首页，回去圆球的view
                if (refreshHeader instanceof CustomHeaderView) {
                    ((CustomHeaderView) refreshHeader).setAnimationFinish(new CustomHeaderView.AnimationFinish() {
                        @Override
                        public void finish() {
                            if (!showTjGuid()) {
                                return;
                            }
                            if (recyclerView == null) {
                                return;
                            }

                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The first laid-out row must exist and must contain a nested
                                    // list with id recycler_view; otherwise nothing is shown.
                                    if (recyclerView.getChildCount() == 0) {
                                        return;
                                    }
                                    //获取主列表下的第一个条目
                                    View childAt = recyclerView.getChildAt(0);
                                    RecyclerView menuRecyclerView = childAt.findViewById(R.id.recycler_view);
                                    if (menuRecyclerView == null) {
                                        return;
                                    }
                                    menuRecyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!showTjGuid()) {
                                                return;
                                            }
                                            // At least ten laid-out children are needed because
                                            // the highlight target is at index 9. With fewer
                                            // visible items no guide is shown.
                                            if (menuRecyclerView.getChildCount() < 10) {
                                                return;
                                            }
                                            //第十个子条目中的图标作为高亮位置
                                            View rangeViewFixed = menuRecyclerView.getChildAt(9).findViewById(R.id.iv_yq_head_menu);
                                            if (rangeViewFixed == null) {
                                                return;
                                            }
                                            // With alwaysShow(true), the library shows the guide
                                            // every time, so showing it only once depends on
                                            // GuideConfig. setEverywhereCancelable(false) means
                                            // taps outside the guide do not dismiss it.
                                            NewbieGuide.with(CommonInformationFragment.this)
                                                    .setLabel("page1")
                                                    .alwaysShow(true)// 是否总是显示引到
                                                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                                                        @Override
                                                        public void onShowed(Controller controller) {

                                                        }

                                                        @Override
                                                        public void onRemoved(Controller controller) {

                                                        }
                                                    })
                                                    .addGuidePage(GuidePage.newInstance()
                                                            .addHighLight(rangeViewFixed, HighLight.Shape.CIRCLE)
                                                            .setEverywhereCancelable(false)
                                                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                                                @Override
                                                                public void onLayoutInflated(View view, Controller controller) {
                                                                    //子布局点击，点击蒙层消失
                                                                    RelativeLayout relativeLayoutRoot = view.findViewById(R.id.guidView);
                                                                    relativeLayoutRoot.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // Tapping the guide layout removes it and records
                                                                            // the page-one key. When the host is MainActivity it
                                                                            // also clears noSwitch and moves on to the second
                                                                            // guide page.
                                                                            controller.remove();
                                                                            GuideConfig.saveGuide(GuideConfig.GuideP1Key);
                                                                            if (mContext instanceof MainActivity) {
                                                                                ((MainActivity) mContext).noSwitch = false;
                                                                                ((MainActivity) mContext).setGuidViewPage2();
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            })
                                                            .setLayoutRes(R.layout.view_guide_p1)
                                                    ).show();
                                        }
                                    });
                                }
                            }, 1000);
                        }
                    });
                }
            } else {
                if ("yuanqu".equals(menuBeanList.get(0).getClass_code())) {
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Parses a JSON array of items with Gson. Malformed JSON is logged, and a null result, as from
     * null input, becomes an empty list, so callers iterate without null checks.
     */
    protected List<CommonInformationBean> jsonToNewsList(String result) {
        List<CommonInformationBean> infoList = null;
        try {
            Gson gson = new Gson();
            infoList = gson.fromJson(result, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infoList == null) {
            return new ArrayList<>(1);
        }
        return infoList;
    }

    /**
     * Same parsing, used for the pinned items from the head request.
     */
    protected List<CommonInformationBean> jsonToTopList(String result) {
        List<CommonInformationBean> infoList = null;
        try {
            Gson gson = new Gson();
            infoList = gson.fromJson(result, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infoList == null) {
            return new ArrayList<>(1);
        }
        return infoList;
    }

    /**
     * Same parsing into SpecialZoneBean groups, used for the WZ003 feed.
     */
    protected List<SpecialZoneBean> jsonToSpecialList(String result) {
        List<SpecialZoneBean> infoList = null;
        try {
            Gson gson = new Gson();
            infoList = gson.fromJson(result, new TypeToken<List<SpecialZoneBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infoList == null) {
            return new ArrayList<>(1);
        }
        return infoList;
    }

    /**
     * Builds and sends one page request. By default it targets the information list endpoint, with
     * entry 0's code as InfoType and the labels of the second entry, or of entry 0 when alone.
     * Later checks on entry 0's code then replace the endpoint, labels or Page value. A refresh
     * resets paging and is saved in requestPara. The response is turned into beans and passed to
     * loadData.
     */
    public void httpGetData(boolean isRefresh) {
        String serviceId = "https://www.portal.example/Gateway/V106/m/mdbapi/api/FtzcInformation/getInformationAppList";
        String infoForm = "";
        List<String> label = new ArrayList<>();
        HashMap<String, String> request = new HashMap<>();
        InformationParameter informationParameter = new InformationParameter();
        informationParameter.setRefresh(isRefresh);
        if (menuBeanList != null && menuBeanList.size() > 0) {
            infoForm = menuBeanList.get(0).getClass_code();
            // Example: entries [A, B] take B's labels; [A] takes A's.
            label.addAll(menuBeanList.get(menuBeanList.size() > 1 ? 1 : 0).getLableList());
            informationParameter.setDefault("1".equals(menuBeanList.get(0).getIs_default()));
            InformationParameter.Page page = new InformationParameter.Page();
            page.setSize(10);
            // Example: after two load-mores pageing is 3. A refresh sends index 1 and resets it to
            // 1, and the next load-more sends 2.
            if (isRefresh) {
                tv_newData.setVisibility(View.GONE);
                informationParameter.setTimeRange(menuBeanList.get(menuBeanList.size() > 1 ? 1 : 0).getTime_range());
                page.setIndex(1);
                pageing = 1;
            } else {
                pageing++;
                page.setIndex(pageing);
            }
            request.put("Page", JsonParseUtil.getInstance().toJson(page));
            if (!ToolUtils.isNullOrEmpty(menuBeanList.get(0).getForumId())) {
                informationParameter.setForumId(menuBeanList.get(0).getForumId());
            }
            // These checks run in sequence, so a later match replaces the endpoint and Page set
            // earlier. All of them compare entry 0's code.
            if ("WZ003".equals(menuBeanList.get(0).getClass_code())) {
                request.put("Page", JsonParseUtil.getInstance().toJson(page));
                serviceId = "https://www.portal.example/Gateway/V106/m/mdbapi/api/SpecialZone/getSpecialZoneList";
            }
            // The WZList label list holds only the title name. Its JsonData, however, is built
            // further down straight from the title, not from informationParameter.
            if ("WZList".equals(menuBeanList.get(0).getClass_code())) {
                label.clear();
                label.add(titleName);
                request.put("Page", JsonParseUtil.getInstance().toJson(page));
                serviceId = "https://www.portal.example/Gateway/V106/m/MdbApi/api/SpecialZone/getSpecialZoneListByLabel";
            }
            if ("Ftz_Menu_Special_Zone_Channel".equals(menuBeanList.get(0).getClass_code())) {
                // Uses the page object InformationParameter builds for special zone channels
                // instead of the plain page.
                informationParameter.setAccount(account);
                request.put("Page", JsonParseUtil.getInstance().toJson(informationParameter.getSpecialZoneChannelPage()));
                serviceId = "https://www.portal.example/Gateway/V106/m/mdbapi/api/SpecialZone/getSpecialZoneByAccount";
            }
            if ("WZData".equals(menuBeanList.get(0).getClass_code())) {
                informationParameter.setAccount(account);
                informationParameter.setReleaseType("2");
                if (getTqhvideoHead() != null) {
                    // 把推荐到顶部的视频的Messageid加入到数组
                    ConstantUtil.readIds.add(getTqhvideoHead().getMESSAGE_ID());
                }
                informationParameter.setReadIds(ConstantUtil.readIds);
                request.put("Page", JsonParseUtil.getInstance().toJson(informationParameter.getSpecialVideoDetailPage()));
                serviceId = "https://www.portal.example/Gateway/V106/m/mdbapi/api/SpecialZone/getSpecialZoneByAccount";
            }
            // GZ01 needs at least two entries, because menuBeanList.get(1) is read without a size
            // check. The default flag and InfoType come from the second entry.
            if ("GZ01".equals(menuBeanList.get(0).getClass_code())) {
                informationParameter.setDefault("1".equals(menuBeanList.get(menuBeanList.size() > 1 ? 1 : 0).getIs_default()));
                infoForm = menuBeanList.get(menuBeanList.size() > 1 ? 1 : 0).getClass_code();
                serviceId = "https://www.portal.example/Gateway/V106/m/mdbapi/api/FtzcInformation/getInfoFollowAppList";
                // A second entry with label id "gz_no_channel" switches to the recommendation
                // endpoint. User id, device id and refresh flag go in the query, and no label list
                // is sent.
                if ("gz_no_channel".equals(menuBeanList.get(1).getLable_id())) {
                    serviceId = "https://www.portal.example/Gateway/zntj/V106/m/mdbapi/api/FtzcInformation/getInformationAppList?userID=" + SPUtils.getInstance().getString("User_Id") + "&machineCODE=" + UniqueIDUtils.getUniqueID(getActivity()) + "&isRefresh=" + isRefresh;
                    label = null;
                } else if ("JB01".equals(menuBeanList.get(1).getClass_code()) || "WZ003".equals(menuBeanList.get(1).getClass_code())) {
                    label = null;
                } else {
                    label = new ArrayList<>(4);
                    label.add(menuBeanList.get(1).getLable());
                }
                request.put("Page", JsonParseUtil.getInstance().toJson(page));
            }
            // TJ01 first starts the pinned-items request, then uses the recommendation endpoint.
            // The two requests run independently, so the success callback prepends whatever
            // topList holds when it runs.
            if ("TJ01".equals(menuBeanList.get(0).getClass_code())) {
                getHeadData();
                serviceId = "https://www.portal.example/Gateway/zntj/V106/m/mdbapi/api/FtzcInformation/getInformationAppList?userID=" + SPUtils.getInstance().getString("User_Id") + "&machineCODE=" + UniqueIDUtils.getUniqueID(getActivity()) + "&isRefresh=" + isRefresh;
            }
        }
        // WZList sends a hand-built JsonData holding only the title as Label; the other feeds
        // serialise the whole parameter object.
        if ("WZList".equals(menuBeanList.get(0).getClass_code())) {
            request.put("JsonData", "{\"Label\":\"" + titleName + "\"}");
        } else {
            informationParameter.setLabel(label);
            informationParameter.setInfoType(infoForm);
            informationParameter.setSearchData(searchData);
            request.put("JsonData", JsonParseUtil.getInstance().toJson(informationParameter));
        }
        // Only refresh requests become requestPara. This is the same map the success callback
        // rewrites.
        if (isRefresh) {
            requestPara = request;
        }
        FtzAsynTask task = new FtzAsynTask(request, serviceId);
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // On a refresh, Time is taken from the response's data field, or from the current
                // time when that is empty. The stored JsonData is then serialised again, so
                // getRequestPara returns the refresh parameters with this time.
                if (httpResult != null && isRefresh) {
                    informationParameter.setTime(ToolUtils.isNullOrEmpty(httpResult.getData()) ? ToolUtils.getTime() : httpResult.getData());
                    String json = JsonParseUtil.getInstance().toJson(informationParameter);
                    requestPara.put("JsonData", json);
                }
                List<CommonInformationBean> newsList;
                // WZ003 responses are special zone groups. Each becomes one row of style type 8
                // that carries the account's user fields and its nested list. FOLLOW is copied
                // from the first nested item, or false when the list is empty.
                if ("WZ003".equals(menuBeanList.get(0).getClass_code())) {
                    List<SpecialZoneBean> specialList = jsonToSpecialList(httpResult.getResult());
                    List<CommonInformationBean> newsList2 = new ArrayList<>();
                    for (SpecialZoneBean specialZoneBean : specialList) {
                        CommonInformationBean bean = new CommonInformationBean();
                        bean.setSPECIAL_ZONE_ACCOUNT(specialZoneBean.getUser() == null ? "" : specialZoneBean.getUser().getFTZNO_ACCOUNT());
                        bean.setSPECIAL_ZONE_NAME(specialZoneBean.getUser() == null ? "" : specialZoneBean.getUser().getFTZNO_NAME());
                        bean.setSPECIAL_ZONE_IMAGE(specialZoneBean.getUser() == null ? "" : specialZoneBean.getUser().getLOGO_IMG());
                        bean.setSPECIAL_ZONE_DESC(specialZoneBean.getUser() == null ? "" : specialZoneBean.getUser().getFTZNO_DESCIPTION());
                        bean.setSPECIAL_ZONE_DESC(specialZoneBean.getUser() == null ? "" : specialZoneBean.getUser().getFTZNO_DESCIPTION());
                        bean.setFTZNO_RECODES(specialZoneBean.getUser() == null ? 0 : specialZoneBean.getUser().getFTZNO_RECODES());
                        bean.setFTZNO_SUBSCRIBE(specialZoneBean.getUser() == null ? 0 : specialZoneBean.getUser().getFTZNO_SUBSCRIBE());
                        bean.setPROFESSIONAL_POST(specialZoneBean.getUser() == null ? "" : specialZoneBean.getUser().getPROFESSIONAL_POST());
                        bean.setPOST_DESC(specialZoneBean.getUser() == null ? "" : specialZoneBean.getUser().getPOST_DESC());
                        bean.setMESSAGE_STYLE_TYPE(8);
                        bean.setSPECIAL_ZONE_LIST(specialZoneBean.getList());
                        bean.setINFO_TYPE(specialZoneBean.getUser().getINFO_TYPE());
                        if (specialZoneBean == null) {
                            bean.setFOLLOW(false);
                        } else {
                            if (specialZoneBean.getList() != null && specialZoneBean.getList().size() != 0) {
                                bean.setFOLLOW(specialZoneBean.getList().get(0).isFOLLOW());
                            } else {
                                bean.setFOLLOW(false);
                            }
                        }
                        newsList2.add(bean);
                    }
                    loadData(newsList2, isRefresh);
                } else {
                    // Other feeds: on refresh the pinned topList comes first, then the parsed
                    // page. Load-more pages get no pinned items.
                    newsList = new ArrayList<>();
                    newsList.clear();
                    if (isRefresh) {
                        newsList.addAll(topList);
                    }
                    newsList.addAll(jsonToNewsList(httpResult.getResult()));
                    loadData(newsList, isRefresh);
                }
            }

            @Override
            public void failure(String msg) {
                // Example: a load-more for page 3 fails, pageing returns to 2, and the next
                // pull-up asks for page 3 again. A failed refresh leaves pageing at 1.
                if (!isRefresh) {
                    pageing--;
                }
                // Both finish calls run, so whichever indicator was active stops, and the header
                // shows the timeout text.
                setRefreshHeader("网络请求超时，请等会再试");
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastUtil.getInstance().showToast(msg);
            }
        });
        task.execute();
    }

    /**
     * Fetches pinned items with an empty request and stores them in topList on success. A failure
     * leaves the previous topList in place.
     */
    protected void getHeadData() {
        HashMap<String, String> request = new HashMap<>();
        FtzAsynTask task = new FtzAsynTask(request, "https://www.portal.example/Gateway/zntj/V106/m/mdbapi/api/FtzcInformation/getdefaulSetTop");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (httpResult != null && httpResult.getResult() != null) {
                    List<CommonInformationBean> topList = jsonToTopList(httpResult.getResult());
                    // Only lists of two or more items are restyled. Every item but the last hides
                    // its divider, all hide the delete icon and the time, and style 85 maps to
                    // 9998 while any other style maps to 9999. A single pinned item is stored
                    // unchanged.
                    if (topList != null && topList.size() > 1) {
                        for (int i = 0; i < topList.size(); i++) {
                            if (i != topList.size() - 1) {
                                topList.get(i).setHiddenDivider(true);
                            }
                            topList.get(i).setHiddenDelImage(true);
                            topList.get(i).setPUBLICATION_TIME("");
                            topList.get(i).setMESSAGE_STYLE_TYPE(
                                    topList.get(i).getMESSAGE_STYLE_TYPE() == 85 ? 9998 : 9999);
                        }
                    }
                    // The local list hides the field's name, so the outer instance is named
                    // explicitly. Clearing first makes each response replace topList rather than
                    // add to it.
                    CommonInformationFragment.this.topList.clear();
                    CommonInformationFragment.this.topList.addAll(topList);
                }
            }

            @Override
            public void failure(String msg) {

            }
        });
        task.execute();
    }

    /*
     播放界面返回刷新播放状态
     */
    public void refreshListDisplay() {
        // Acts only when hosted by SpecialZoneVideoActivity. The row whose id equals
        // video_messageid gets style 87, every other row gets 85, and the list is redrawn.
        // video_messageid must not be null here.
        if (mContext.getClass() == SpecialZoneVideoActivity.class) {
            for (int i = 0; i < commonInformationAdapter.getData().size(); i++) {
                CommonInformationBean bean = (CommonInformationBean) commonInformationAdapter.getItem(i);
                if (video_messageid.equals(bean.getMESSAGE_ID())) {
                    bean.setMESSAGE_STYLE_TYPE(87);
                } else {
                    bean.setMESSAGE_STYLE_TYPE(85);
                }
                commonInformationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reloads one item's detail by message id and copies its properties onto the row at position.
     * That row is then set to style 87 with the fresh tag. position must still point at the same
     * row when the response arrives.
     */
    public void refreshCurrentClickData(int position, String messageId) {
        HashMap<String, String> request = new HashMap<>();
        request.put("id", messageId);

        FtzAsynTask task = new FtzAsynTask("https://www.portal.example/Gateway/V106/m/MdbApi/api/SpecialZone/getSpecialZoneListDetail", request);
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                LogUtils.e("详情====" + result.toString());
                if (result.isSuccess() && result.getResult() != null) {
                    Gson gson = new Gson();
                    CommonInformationBean bean = gson.fromJson(result.getResult(), new TypeToken<CommonInformationBean>() {
                    }.getType());
                    if (bean != null) {
                        ToolUtils.copyProperties(bean, (CommonInformationBean) commonInformationAdapter.getItem(position), CommonInformationBean.class, true);
                        ((CommonInformationBean) commonInformationAdapter.getItem(position)).setMESSAGE_STYLE_TYPE(87);
                        ((CommonInformationBean) commonInformationAdapter.getItem(position)).setMESSAGE_TAG(bean.getMESSAGE_TAG());
                    }
                    commonInformationAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }
        });
        task.execute();
    }

    /**
     * Only a CustomHeaderView has finish text to set; any other header is left unchanged.
     */
    protected void setRefreshHeader(String s) {
        if (refreshHeader instanceof CustomHeaderView) {
            ((CustomHeaderView) refreshHeader).REFRESH_HEADER_FINISH = s;
        }
    }


    /**
     * Unregisters with the same key initView used. getMenuId reads menuBeanList, which onCreate
     * filled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RefreshManager.getInstance().unRegisterListener(getMenuId());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ignores clicks on rows of the WZ003 feed and on the special zone channel's header row at
     * position 0. Otherwise it opens the screen for the row's MESSAGE_TYPE, adds the shared extras
     * and marks the row read. Rows with a negative message type do nothing.
     */
    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if ("WZ003".equals(menuCode) && "WZ003".equals(menuBeanList.get(0).getClass_code())) {
            return;
        }
        if ("Ftz_Menu_Special_Zone_Channel".equals(menuCode) && position == 0) {
            return;
        }
        LogUtil.e("synotor", "Item点击操作，position=" + position);
        LogUtil.e("bean", JsonParseUtil.getInstance().toJson(adapter.getData().get(position)));
        commonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        if (commonInformationBean.getMESSAGE_TYPE() < 0) {
            return;
        }
        Intent intent = null;
        boolean isStartNewActivity = false;
        switch (commonInformationBean.getMESSAGE_TYPE()) {
            // Types 0, 1, 2 and 4, and any type without a case, open SubscriptionDetailYSActivity;
            // type 3 opens TopicActivity with entry 0.
            case 0://普通
                intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                isStartNewActivity = true;
                break;
            case 1://话题
                intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                isStartNewActivity = true;
                break;
            case 2://专题
                intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                isStartNewActivity = true;
                break;
            case 3://栏目
                intent = new Intent(ContextUtil.get(), TopicActivity.class);
                intent.putExtra("Menu_Bean", menuBeanList.get(0));
                isStartNewActivity = true;
                break;
            case 4://图集
                intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                isStartNewActivity = true;
                break;
            case 5://视频
                // 如果是正在播放的当前视频跳转之前需要判断
                if (commonInformationBean.getItemType() == 87) {
                    return;
                }
                // The video address is the second image URL; with fewer than two URLs an empty
                // address is used. Outside the video screen, a new one is opened, with clear-top
                // when coming from SpecialZoneListActivity. Inside it, the current activity just
                // switches playback and no intent starts.
                String mchange = "";
                // 根据图片数量取视频地址
                if (commonInformationBean.getIMAGE_URLS().size() > 1) {
                    mchange = commonInformationBean.getIMAGE_URLS().get(1);
                }
                // 判断是否为当前页面，如果不是打开播放界面,是的话刷新页面
                if (mContext.getClass() != SpecialZoneVideoActivity.class) {
                    intent = new Intent(ContextUtil.get(), SpecialZoneVideoActivity.class);
                    // 如果是首页号所栏目跳转到号所试图启动模式为ClearTop
                    if (mContext.getClass() == SpecialZoneListActivity.class) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    Log.e("上一层来源====", mContext.getClass().getSimpleName());
                    intent.putExtra("from", mContext.getClass().getSimpleName());
                    intent.putExtra("url", mchange);
                    isStartNewActivity = true;
                } else {
                    ((SpecialZoneVideoActivity) mContext).RefreshPlayRecord(mchange, commonInformationBean);
                }
                // Each video click outside the playing row stores the address, title and id in
                // preferences, whether or not a new screen opens.
                SPUtils.getInstance().put("videoUrl", mchange);
                SPUtils.getInstance().put("videotitle", commonInformationBean.getMESSAGE_TITLE());
                SPUtils.getInstance().put("messageId", commonInformationBean.getMESSAGE_ID());
                Log.e("存储的视频地址====", mchange);
                Log.e("存储的视频标题====", commonInformationBean.getMESSAGE_TITLE());
                break;
            case 6://H5校核地址
                // Example: "host/{0}/page" becomes "host/V106/page"; a URL without the placeholder
                // is used unchanged.
                String url = commonInformationBean.getASK_URL();
                if (url.contains("{0}")) {
                    url = url.replace("{0}", "V106");
                }
                intent = new Intent(mContext, X5WebViewActivity.class);
                intent.putExtra("Url", url);
                isStartNewActivity = true;
                break;
            default:
                intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                isStartNewActivity = true;
                break;

        }
        // The current tag is set even when no activity starts, as for a video click inside the
        // video screen.
        RefreshManager.getInstance().setCurrentTag(menuCode);
        if (isStartNewActivity) {
            intent.putExtra("type", commonInformationBean.getMESSAGE_TYPE());
            intent.putExtra("Menu_Code", menuCode);
            intent.putExtra("Menu_Name", menuName);
            intent.putExtra("view_content_modules", "首页");
            intent.putExtra("click_source", "0");
            intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
            intent.putExtra("CommonInformationBean", commonInformationBean);
            intent.putExtra("Message_Id", commonInformationBean.getMESSAGE_ID());
            intent.putExtra("title", commonInformationBean.getMESSAGE_TITLE());
            startActivity(intent);
        }
        // The row is marked read and redrawn after navigation, including the in-place video case.
        commonInformationBean.setIS_READ(true);
        adapter.notifyItemChanged(position);
    }


    /**
     * Handles the child views registered in initView. It first makes the clicked row the current
     * bean, and it calls clickChildItem at the end unless a branch returned early.
     */
    @SingleClick
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String userId = SPUtils.getInstance().getString("User_Id");
        Intent intent = null;
        commonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        Log.e("点击了====", String.valueOf(view.getId()));
        switch (view.getId()) {
            case R.id.tv_rebang_more:
                // 更多热榜
                intent = new Intent(ContextUtil.get(), TodayHotActivityV103.class);
                intent.putExtra("CommonInformationBean", (CommonInformationBean) adapter.getData().get(position));
                intent.putExtra("Menu_List", (Serializable) menuBeanList);
                startActivity(intent);
                break;
            // Both special zone views open the channel screen and set RefreshManager's current tag
            // to this fragment's key.
            case R.id.ll_special_L2:
            case R.id.rl_special_zone_head:
                intent = new Intent(ContextUtil.get(), SpecialZoneChannelActivity.class);
                intent.putExtra("CommonInformationBean", (CommonInformationBean) adapter.getData().get(position));
                startActivity(intent);
                RefreshManager.getInstance().setCurrentTag(getMenuId());
                break;
            // Requires login. Outside WZData an already followed row is left alone, so there
            // follow only turns on, while WZData rows toggle. On success the flag flips locally
            // and the change is pushed to the generic listeners, to the WZ003_123456 and special
            // zone channel keys, and to GZFragment with null.
            case R.id.tv_gz:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToolUtils.toLoginPage(mContext, null, "关注", true, null);
                    return;
                } else {
                    if (!"WZData".equals(menuCode) && commonInformationBean.isFOLLOW()) {
                        return;
                    }
                    // Kept in a final local so the callback updates this row's bean even if
                    // commonInformationBean changes before the response.
                    final CommonInformationBean followBean = commonInformationBean;
                    followBean.followOperation(new FtzAsynTask.HttpCallbackListener() {
                        @Override
                        public void success(HttpResult result) {
                            if (result != null && result.isSuccess()) {
                                followBean.setFOLLOW(!followBean.isFOLLOW());
                                adapter.notifyItemChanged(position);
                                RefreshManager.getInstance().refreshItemData(followBean);
                                RefreshManager.getInstance().refreshItemData("WZ003_123456", followBean);
                                RefreshManager.getInstance().refreshItemData("Ftz_Menu_Special_Zone_Channel", followBean);
                                RefreshManager.getInstance().refreshItemData("GZFragment", null);
                            }
                        }

                        @Override
                        public void failure(String msg) {
                            ToastUtil.getInstance().showToast(msg);
                        }
                    });
                }
                break;

            // Same as tv_gz but with no already-followed check, so it toggles in either direction
            // wherever it appears.
            case R.id.tv_tqhgz:
                if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    //未登录滚去登录页
                    ToolUtils.toLoginPage(mContext, null, "关注", true, null);
                    return;
                }
                final CommonInformationBean tqhFollowBean = commonInformationBean;
                tqhFollowBean.followOperation(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result != null && result.isSuccess()) {
                            tqhFollowBean.setFOLLOW(!tqhFollowBean.isFOLLOW());
                            adapter.notifyItemChanged(position);
                            Log.e("eci", "特区号头部关注操作回调id=" + getMenuId());
                            RefreshManager.getInstance().refreshItemData(tqhFollowBean);
                            RefreshManager.getInstance().refreshItemData("WZ003_123456", tqhFollowBean);
                            RefreshManager.getInstance().refreshItemData("Ftz_Menu_Special_Zone_Channel", tqhFollowBean);
                            RefreshManager.getInstance().refreshItemData("GZFragment", null);
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.getInstance().showToast(msg);
                    }
                });
                break;

            case R.id.iv_delete:
                // The row is removed only after the dialog's confirm callback. mContext must be an
                // AppCompatActivity for the cast.
                InformationDeleteDialog mdialog = new InformationDeleteDialog((AppCompatActivity) mContext, commonInformationBean);
                mdialog.setDialogCallback(new DialogCallback() {
                    @Override
                    public void confirm() {
                        adapter.remove(position);
                    }

                    @Override
                    public void cancel() {
                    }
                }).showDialog();
                break;
            case R.id.title:
                LogUtil.e("synotor", "您点击了title，position=" + position);
                LogUtil.e("bean", JsonParseUtil.getInstance().toJson(adapter.getData().get(position)));
                commonInformationBean = (CommonInformationBean) adapter.getData().get(position);
                boolean back = false;
                String changeAdy = "";
                // Mirrors onItemClick except for videos. A row of item type 85 opens or refreshes
                // the player. A row of type 87 does nothing. Any other video row has no break and
                // falls through to default, opening the detail screen.
                switch (commonInformationBean.getMESSAGE_TYPE()) {
                    case 0://普通
                        intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                        back = true;
                        break;
                    case 1://话题
                        intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                        back = true;
                        break;
                    case 2://专题
                        intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                        back = true;
                        break;
                    case 3://栏目
                        intent = new Intent(ContextUtil.get(), TopicActivity.class);
                        intent.putExtra("Menu_Bean", menuBeanList.get(0));
                        back = true;
                        break;
                    case 4://图集
                        intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                        back = true;
                        break;
                    case 5://视频
                        // 如果是播放界面右侧推荐列表点击
                        if (commonInformationBean.getItemType() == 85) {
                            // 根据图片数量取视频地址
                            if (commonInformationBean.getIMAGE_URLS().size() > 1) {
                                changeAdy = commonInformationBean.getIMAGE_URLS().get(1);
                            }
                            // 判断是否为当前页面，如果不是打开播放界面,是的话刷新页面
                            if (mContext.getClass() != SpecialZoneVideoActivity.class) {
                                intent = new Intent(ContextUtil.get(), SpecialZoneVideoActivity.class);
                                // 如果是首页号所栏目跳转到号所试图启动模式为ClearTop
                                if (mContext.getClass() == SpecialZoneListActivity.class) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                }
                                Log.e("上一层来源====", mContext.getClass().getSimpleName());
                                intent.putExtra("from", mContext.getClass().getSimpleName());
                                intent.putExtra("url", changeAdy);
                                back = true;
                            } else {
                                ((SpecialZoneVideoActivity) mContext).RefreshPlayRecord(changeAdy, commonInformationBean);
                            }
                            SPUtils.getInstance().put("videoUrl", changeAdy);
                            SPUtils.getInstance().put("videotitle", commonInformationBean.getMESSAGE_TITLE());
                            SPUtils.getInstance().put("messageId", commonInformationBean.getMESSAGE_ID());
                            Log.e("存储的视频地址====", changeAdy);
                            Log.e("存储的视频标题====", commonInformationBean.getMESSAGE_TITLE());
                            break;
                        } else {
                            // 如果是正在播放的当前视频跳转之前需要判断
                            if (commonInformationBean.getItemType() == 87) {
                                return;
                            }
                        }
                    default:
                        intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                        back = true;
                        break;
                }
                RefreshManager.getInstance().setCurrentTag(menuCode);
                if (back) {
                    intent.putExtra("type", commonInformationBean.getMESSAGE_TYPE());
                    intent.putExtra("Menu_Code", menuCode);
                    intent.putExtra("Menu_Name", menuName);
                    intent.putExtra("view_content_modules", "首页");
                    intent.putExtra("click_source", "0");
                    intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
                    intent.putExtra("CommonInformationBean", commonInformationBean);
                    intent.putExtra("Message_Id", commonInformationBean.getMESSAGE_ID());
                    intent.putExtra("title", commonInformationBean.getMESSAGE_TITLE());
                    startActivity(intent);
                }
                commonInformationBean.setIS_READ(true);
                adapter.notifyItemChanged(position);
                break;
            // 点击分享
            case R.id.tv_share:
                // Shares with the first image URL, or an empty string when the row has none.
                String imageUrls = "";
                if (commonInformationBean.getIMAGE_URLS().size() > 0) {
                    imageUrls = commonInformationBean.getIMAGE_URLS().get(0);
                }
                MyDialog.showMyDialog(mContext, commonInformationBean, imageUrls, "V");
                break;
            // 点击收藏
            case R.id.tv_shoucang:
                // The button is found by position and kept in a field, because setData's callback
                // changes its icon and text through that field.
                tv_shoucang = (TextView) adapter.getViewByPosition(position, R.id.tv_shoucang);
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToolUtils.toLoginPage(mContext, null, "视频号", true, null);
                    return;
                }
                // Sends 96 as TAG_CODE and the row's current collect tag as the label.
                setData(position, tv_shoucang, commonInformationBean, 96, commonInformationBean.getShouCangTag(),
                        "https://www.portal.example/Gateway/V106/s/AppApi/api/UserHandle/AddCollection");
                break;
            // 点击点赞
            case R.id.tv_dianzan_number:
                tv_dianzan_number = (TextView) adapter.getViewByPosition(position, R.id.tv_dianzan_number);
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToolUtils.toLoginPage(mContext, null, "视频号", true, null);
                    return;
                }
                // zanNumber is seeded here so setData's callback can add or subtract one from the
                // row's count.
                zanNumber = commonInformationBean.getZanTag();
                setData(position, tv_dianzan_number, commonInformationBean, 93, String.valueOf(commonInformationBean.getZanTag()),
                        "https://www.portal.example/Gateway/V106/s/AppApi/api/UserHandle/AddGiveMeFive");
                break;
            // Casts the host, so this view only works inside SpecialZoneVideoActivity.
            case R.id.tv_comment:
                ((SpecialZoneVideoActivity) mContext).setCommentView(commonInformationBean, position);
                break;
        }
        // Subclass hook runs after the switch, with the same adapter, view and position.
        clickChildItem(adapter, view, position);
    }

    /**
     * Only RESULT_OK with request code 3 is handled: the returned bean is merged into the list
     * through the typed refreshItemData overload. Other codes are ignored. data must not be null
     * in that case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("查看回调数据");
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    CommonInformationBean bean = (CommonInformationBean) data.getSerializableExtra("CommonInformationBean");
                    refreshItemData(bean);
                    break;
            }
        }
    }

    /**
     * Empty by default; subclasses override it to handle extra child views.
     */
    protected void clickChildItem(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * RefreshManager callback. Each row is checked in this order. A matching non-empty message id
     * updates follow and tag. Otherwise a matching non-empty special zone account updates follow
     * and tag and sets follow on every nested item. Otherwise a nested item with the same message
     * id gets the tag. It stops at the first match, and null or non-bean arguments fail the
     * instanceof test and are ignored.
     */
    @Override
    public void refreshItemData(Object obj) {
        Log.e("eci", "特区号头部关注操作回调方法进入id=" + getMenuId());
        if (obj instanceof CommonInformationBean) {
            CommonInformationBean bean = (CommonInformationBean) obj;
            if (bean == null) {
                return;
            }
            List<CommonInformationBean> data = commonInformationAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                CommonInformationBean commonInformationBean = data.get(i);
                if (!ToolUtils.isNullOrEmpty(commonInformationBean.getMESSAGE_ID()) && commonInformationBean.getMESSAGE_ID().equals(bean.getMESSAGE_ID())) {
                    commonInformationBean.setFOLLOW(bean.isFOLLOW());
                    commonInformationBean.setMESSAGE_TAG(bean.getMESSAGE_TAG());
                    commonInformationAdapter.notifyItemChanged(i);
                    return;
                } else if (!ToolUtils.isNullOrEmpty(commonInformationBean.getSPECIAL_ZONE_ACCOUNT())
                        && commonInformationBean.getSPECIAL_ZONE_ACCOUNT().equals(bean.getSPECIAL_ZONE_ACCOUNT())) {
                    commonInformationBean.setFOLLOW(bean.isFOLLOW());
                    commonInformationBean.setMESSAGE_TAG(bean.getMESSAGE_TAG());
                    if (commonInformationBean.getSPECIAL_ZONE_LIST() != null) {
                        for (int j = 0; j < commonInformationBean.getSPECIAL_ZONE_LIST().size(); j++) {
                            commonInformationBean.getSPECIAL_ZONE_LIST().get(j).setFOLLOW(bean.isFOLLOW());
                        }
                    }
                    commonInformationAdapter.notifyItemChanged(i);
                    return;
                } else {
                    if (commonInformationBean.getSPECIAL_ZONE_LIST() != null && commonInformationBean.getSPECIAL_ZONE_LIST().size() > 0) {
                        for (int j = 0; j < commonInformationBean.getSPECIAL_ZONE_LIST().size(); j++) {
                            if (commonInformationBean.getSPECIAL_ZONE_LIST().get(j).getMESSAGE_ID().equals(bean.getMESSAGE_ID())) {
                                commonInformationBean.getSPECIAL_ZONE_LIST().get(j).setMESSAGE_TAG(bean.getMESSAGE_TAG());
                                commonInformationAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the new-data banner; tapping it hides it and refreshes. Before the view exists it does
     * nothing.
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
     * Returns the last refresh's parameters, adding the current time as Time in JsonData when that
     * field is missing or empty. Example: {"Label":"a"} gains a Time entry and is written back
     * into the map. It returns null before the first refresh. A JsonData that is not a JSON object
     * is logged and returned unchanged.
     */
    public HashMap<String, String> getRequestPara() {
        if (requestPara != null && requestPara.get("JsonData") != null) {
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

    /**
     * Only the new-data banner uses this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_newData) {
            if (tv_newData != null) {
                tv_newData.setVisibility(View.GONE);
                smartRefresh.autoRefresh();
            }
        }
    }

    /**
     * Sends a collect or like request for one row; the branch is chosen by comparing url with the
     * collection endpoint. Collect bodies carry the title, tag code, message type, label and the
     * bean serialised with style 85. Like bodies carry the id and an empty board id. Both are
     * wrapped as JSON under "entity".
     */
    public void setData(int position, TextView tv, CommonInformationBean bean, int tag, String as, final String url) {
        HashMap<String, String> request = new HashMap<>();
        HashMap<String, String> hashMap = new HashMap<>(2);
        hashMap.put("FTZC_INFORMATION_ID", bean.getMESSAGE_ID());
        if ("https://www.portal.example/Gateway/V106/s/AppApi/api/UserHandle/AddCollection".equals(url)) {
            hashMap.put("INFO_TITLE", bean.getMESSAGE_TITLE());
            hashMap.put("TAG_CODE", String.valueOf(tag));
            hashMap.put("MESSAGE_TYPE", String.valueOf(bean.getMESSAGE_TYPE()));
            hashMap.put("INFO_LABEL", as);
            // The style is changed on the row's own bean before serialising, so the row keeps
            // style 85 until the callback sets 87.
            bean.setMESSAGE_STYLE_TYPE(85);
            String json = JsonParseUtil.getInstance().toJson(bean);
            hashMap.put("MESSAGE_JSON", json);
        } else {
            hashMap.put("MESSAGE_BOARD_ID", "");
        }
        String json = JsonParseUtil.getInstance().toJson(hashMap);
        request.put("entity", json);
        FtzAsynTask task = new FtzAsynTask(request, url);
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // Both liked states are read before toggling. Example: a liked row with 5 likes
                // drops to 4 with the plain icon, and an unliked row with 0 likes rises to 1 with
                // the selected icon. The count never goes below 0, and 0 is shown as the like
                // label instead of a number.
                boolean isGiveFive = bean.zanLiked();
                boolean isCollected = bean.shouCangLiked();
                LogUtils.e("返回结果====" + result.toString());
                if (result.isSuccess()) {
                    ToastUtil.getInstance().showToast(result.getMsg());
                    if (url.equals("https://www.portal.example/Gateway/V106/s/AppApi/api/UserHandle/AddCollection")) {
                        // 改变收藏按钮状态
                        if (isCollected) {
                            // Icon and text go to the tv_shoucang field set in onItemChildClick,
                            // not to the tv argument.
                            tv_shoucang.setText("收藏");
                            tv_shoucang.setCompoundDrawables(null, keep, null, null);
                        } else {
                            tv_shoucang.setText("已收藏");
                            tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                        }
                        isCollected = !isCollected;
                        bean.setShouCangTag(isCollected);
                    } else {
                        // 改变点赞按钮状态
                        if (isGiveFive) {
                            tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
                            zanNumber--;
                        } else {
                            tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                            zanNumber++;
                        }
                        if (zanNumber < 0) {
                            zanNumber = 0;
                        }
                        isGiveFive = !isGiveFive;
                        tv.setText(zanNumber == 0 ? "点赞" : String.valueOf(zanNumber));
                        bean.setZanData(String.valueOf(zanNumber), isGiveFive);
                    }
                }
                // 点赞或收藏成功后更改父级元素为拿来播放的
                ((CommonInformationBean) commonInformationAdapter.getItem(position)).setMESSAGE_STYLE_TYPE(87);
                // Runs for any response, successful or not: the row at position gets style 87 and
                // is redrawn.
                commonInformationAdapter.notifyItemChanged(position);
            }

            @Override
            public void failure(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }
        });
        task.execute();
    }

    /**
     * setCompoundDrawables draws each drawable within its own bounds, so each icon gets bounds of
     * its minimum size here. Without this, bounds would be empty and the button icons would not
     * show.
     */
    public void setPictureDisplay() {
        zaned = getResources().getDrawable(R.drawable.zan_selected);
        zaned.setBounds(0, 0, zaned.getMinimumWidth(), zaned.getMinimumHeight());
        keeped = getResources().getDrawable(R.drawable.keeped);
        keeped.setBounds(0, 0, keeped.getMinimumWidth(), keeped.getMinimumHeight());
        zan = getResources().getDrawable(R.drawable.zan_normal);
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        keep = getResources().getDrawable(R.drawable.keep);
        keep.setBounds(0, 0, keep.getMinimumWidth(), keep.getMinimumHeight());
    }

    /**
     * Long press works only when preference "zxscy" is "1" and menuCode is XW01. The press is then
     * consumed for any row, but only message types 0 and 2 open the hot news dialog with the menu
     * list.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (!"1".equals(SPUtils.getInstance().getString("zxscy"))) {
            return false;
        }
        if (!"XW01".equals(menuCode)) {
            return false;
        }
        CommonInformationBean bean = (CommonInformationBean) adapter.getItem(position);
        if (bean.getMESSAGE_TYPE() == 0 || bean.getMESSAGE_TYPE() == 2) {
            HotNewsDialog.instance((AppCompatActivity) mContext).showDialog(bean, menuBeanList);
        }
        return true;
    }
}
