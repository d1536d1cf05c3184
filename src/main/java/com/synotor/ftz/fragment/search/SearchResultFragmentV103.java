/*
 * Shows keyword search results as a paged list with pull-to-refresh and load-more. A refresh or
 * load-more gesture calls httpGetData. It reads the keyword from a SearchDataActivity host, posts
 * it with a page of ten to the information list endpoint, turns the COUNT/DATA reply into beans
 * and hands them to loadData, which replaces or extends the adapter's rows. The pageing field
 * carries the current page between calls. Item clicks open a video, topic or detail screen by
 * message type; child clicks handle delete and channel navigation; long clicks open a dialog when
 * a stored flag allows it.
 */
package com.synotor.ftz.fragment.search;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.synotor.baselibrary.base.BaseFragment;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.dao.SearchDataActivity;
import com.synotor.ftz.activity.home.SpecialZoneChannelActivity;
import com.synotor.ftz.activity.home.SpecialZoneListActivity;
import com.synotor.ftz.activity.home.SpecialZoneVideoActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.adapter.home.CommonInformationAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.dialog.HotNewsDialog;
import com.synotor.ftz.dialog.InformationDeleteDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.EciSmartRefreshLayout;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses can swap the row adapter through setAdapter and the request through httpGetData while
 * keeping the view setup and refresh wiring in initView.
 */
public class SearchResultFragmentV103 extends BaseFragment implements
        View.OnClickListener, OnItemClickListener,
        OnItemLongClickListener, OnItemChildClickListener {

    protected EciSmartRefreshLayout smartRefresh;
    protected RecyclerView recycler_view;
    protected LinearLayout ll_no_data;

    /**
     * Created in setAdapter, which initView calls, and it must exist before any response reaches
     * loadData.
     */
    protected BaseQuickAdapter adapter;
    /**
     * Channel list from the "Menu_List" argument; it is never null after onCreate and is handed to
     * CommonInformationAdapter.
     */
    protected List<ChannelBean> menuList;

    /**
     * Holds the COUNT value of the latest reply that parsed.
     */
    protected int pageCount;
    /**
     * Page index last requested: 1 after a refresh, one more for each load-more, stepped back when
     * a load-more fails.
     */
    protected int pageing;

    /**
     * Keyword of the last request that was sent, forwarded as the SearchData extra when an item is
     * opened.
     */
    protected String searchData;

    /**
     * The cast to Serializable requires a serializable List implementation such as ArrayList; any
     * other list makes the cast throw.
     */
    public static SearchResultFragmentV103 newInstance(List<ChannelBean> menuList){
        SearchResultFragmentV103 fragment = new SearchResultFragmentV103();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List",(Serializable) menuList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing bundle or key yields an empty list, so the adapter never receives null.
        Bundle bundle = getArguments();
        menuList = bundle == null?null:(List<ChannelBean>) bundle.getSerializable("Menu_List");
        if(menuList==null){
            menuList = new ArrayList<>(1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        recycler_view =  rootView.findViewById(R.id.recycler_view);
        ll_no_data =  rootView.findViewById(R.id.ll_no_data);

        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        CommonInformationRecycleViewDivider divider = new CommonInformationRecycleViewDivider(activity, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        divider.setMarginLeft(10);
        divider.setMarginRigt(10);
        recycler_view.addItemDecoration(divider);

        // The adapter has to exist before it is set on the view and before the listeners below are
        // attached to it.
        setAdapter();
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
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
        adapter.setOnItemClickListener(this);
        // Taps on child views with these ids go to onItemChildClick rather than onItemClick.
        adapter.addChildClickViewIds(R.id.iv_delete,R.id.tv_gz,R.id.ll_special_L2,R.id.tv_tqhgz,R.id.rl_special_zone_head);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);

        // Starts the first load: autoRefresh fires the refresh listener, which calls
        // httpGetData(true).
        smartRefresh.autoRefresh();

        if(FloatingChildKeDaView.get()!=null){
            FloatingChildKeDaView.setScrollView(recycler_view);
        }
    }

    protected void setAdapter(){
        adapter = new CommonInformationAdapter(activity,menuList);
    }

    /**
     * Forces a new refresh for the current keyword. Setting the state to None first lets
     * autoRefresh start even when an earlier refresh or load has not ended. Before initView has
     * assigned smartRefresh, nothing happens.
     */
    public void search() {
        if(smartRefresh!=null) {
            smartRefresh.setState(RefreshState.None);
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result_v103;
    }

    @Override
    protected void initData() {
        // Requests page 1 directly, alongside the autoRefresh that initView starts.
        httpGetData (true);
    }

    /**
     * 按关键词分页请求搜索结果
     */
    public void httpGetData(final boolean isRefresh){
        // Capacity 2 matches the two keys, KeyWords and Page.
        HashMap map = new HashMap<>(2);
        String searchString;
        // Only a SearchDataActivity host supplies a keyword; any other host gets an empty string,
        // so the request is skipped.
        if(activity instanceof SearchDataActivity){
            searchString = ((SearchDataActivity)activity).getSearchString();
        }else{
            searchString = "";
        }
        // No request goes out without a keyword. Both indicators are still finished, so a refresh
        // or load-more animation that has started does not stay on screen.
        if(ToolUtils.isNullOrEmpty(searchString)){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
            return;
        }
        searchData = searchString;
        map.put("KeyWords", searchString);
        InformationParameter.Page page = new InformationParameter.Page();
        page.setSize(10);

        // pageing advances before the request is sent and is rolled back if a load-more fails. A
        // refresh always restarts at 1.
        if(isRefresh){
            page.setIndex(1);
            pageing = 1;
        }else{
            // Example: after a refresh pageing is 1, so the first load-more sets it to 2 and asks
            // for index 2 with size 10.
            pageing++;
            page.setIndex(pageing);
        }

        // The page object is sent as a JSON string under "Page", not as a nested map.
        map.put("Page",JsonParseUtil.getInstance().toJson(page));
        new FtzAsynTask(map, "https://portal.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getAllInfoAppList").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

            @Override
            public void success(HttpResult result) {
                // jsonToNewsList never returns null, so a missing or broken reply reaches loadData
                // as an empty list.
                List<CommonInformationBean> list = jsonToNewsList(result.getResult());
                loadData(list,isRefresh);
            }

            @Override
            public void failure(String message) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                if(!isRefresh){
                    // Example: a failed request for page 3 puts pageing back to 2, and the next
                    // load-more asks for page 3 again.
                    pageing--;
                }
                // Shown on every failure, even when rows from earlier pages are still listed.
                ll_no_data.setVisibility(View.VISIBLE);
                ToastUtil.getInstance().showToast(message);
            }
        }).execute();
    }


    /**
     * 将json转为list
     * @param jsonResult 待转换json
     * @return 转换后的newsList
     */
    private List<CommonInformationBean> jsonToNewsList(String jsonResult){
        List<CommonInformationBean> comInfoList = null;
        Gson gson = new Gson();
        try {
            // 将result转为jsonArray
            JSONObject jsonObject = null;
            JSONArray jsonArray = null;
            // An empty reply skips the JSON step, leaves jsonArray null and leaves pageCount
            // unchanged.
            if(!ToolUtils.isNullOrEmpty(jsonResult)) {
                jsonObject = new JSONObject(jsonResult);
                int count = jsonObject.optInt("COUNT");
                pageCount = count;
                jsonArray = jsonObject.optJSONArray("DATA");
            }
            // 将数据转成对象
            comInfoList = gson.fromJson(jsonArray!=null?jsonArray.toString():"", new TypeToken<List<CommonInformationBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse exception, a missing DATA array or a null result from Gson all end as an empty
        // list.
        return comInfoList==null?new ArrayList<>(1):comInfoList;
    }


    /**
     * A refresh replaces the rows, scrolls to the top and shows the empty view only when there are
     * no rows. A load-more appends its rows. An empty page ends in the no-more-data state, which
     * blocks further load-more until a refresh that returns rows calls resetNoMoreData.
     */
    public void loadData(List<CommonInformationBean> list, boolean isRefresh) {
        if(isRefresh){
            if(list == null || list.size()==0){
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
            }
            adapter.setList(list);
            // Load-more is re-enabled on every refresh, whatever the result.
            smartRefresh.setEnableLoadMore(true);
            recycler_view.scrollToPosition(0);

            if(list!=null && list.size()!=0){
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }else{
                smartRefresh.finishRefreshWithNoMoreData();
            }
        }else{
            adapter.addData(list);
            if(list!=null && list.size()!=0){
                smartRefresh.finishLoadMore();
            }else{
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }

    }


    @Override
    public void onClick(View view) {
    }

    /**列表点击跳转详情*/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        final CommonInformationBean infoBean = (CommonInformationBean) adapter.getData().get(i);
        switch (view.getId()){
            //删除
            case R.id.iv_delete:
                // Confirm removes the row at the position captured when the icon was tapped;
                // cancel leaves the list as it is.
                InformationDeleteDialog deleteDialog = new InformationDeleteDialog((AppCompatActivity) activity,infoBean);
                deleteDialog.setDialogCallback(new DialogCallback() {
                    @Override
                    public void confirm() {adapter.remove(i);}
                    @Override
                    public void cancel() {}
                }).showDialog();
                break;
            //跳转其它频道详情
            case R.id.rl_special_zone_head:
                Intent mIntent = new Intent(ContextUtil.get(), SpecialZoneChannelActivity.class);
                mIntent.putExtra("CommonInformationBean",infoBean);
                startActivity(mIntent);
                break;
            //跳转详情
            case R.id.title:
                // After the detail page starts, the bean is marked read and only its row is
                // redrawn.
                Intent intent = new Intent(ContextUtil.get(),SubscriptionDetailYSActivity.class);
                intent.putExtra("CommonInformationBean", infoBean);
                intent.putExtra("Message_Id",infoBean.getMESSAGE_ID());
                intent.putExtra("click_source", "1");
                intent.putExtra("Menu_Name", "搜索");
                intent.putExtra("view_content_modules", "搜索");
                intent.putExtra("SearchData",searchData);
                intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG,"5");
                startActivity(intent);
                infoBean.setIS_READ(true);
                adapter.notifyItemChanged(i);
                break;
        }
    }

    /**点击进入主题详情页或子视图*/
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // All three destinations chosen by the switch receive the shared extras added after it.
        CommonInformationBean cib = (CommonInformationBean) adapter.getData().get(position);
        Intent intent = null;
        Integer vDest = cib.getMESSAGE_TYPE();
        // 5:视频 3:专题 其它:详情
        switch (vDest){
            case 5:
                String videoUrl = "";
                // The video URL is the second IMAGE_URLS entry; with one entry or none it stays
                // "". Example: ["cover","v.mp4"] gives "v.mp4".
                if(cib.getIMAGE_URLS().size() > 1){
                    videoUrl = cib.getIMAGE_URLS().get(1);
                }
                intent = new Intent(ContextUtil.get(), SpecialZoneVideoActivity.class);
                //判断来自专区列表点击
                if(getContext().getClass() == SpecialZoneListActivity.class){
                    //清除栈内所有存在的特殊专区视频页，增加新的压栈
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                Log.e("上一层来源====", getContext().getClass().getSimpleName());
                intent.putExtra("from",getContext().getClass().getSimpleName());
                intent.putExtra("url", videoUrl);
                // Besides the intent extra, the URL is written to shared preferences under
                // videoUrl.
                SPUtils.getInstance().put("videoUrl", videoUrl);

                //存储 视频标题   messageId
                SPUtils.getInstance().put("videotitle", cib.getMESSAGE_TITLE());
                SPUtils.getInstance().put("messageId", cib.getMESSAGE_ID());

                Log.e("存储的视频地址====", videoUrl);
                Log.e("存储的视频标题====", cib.getMESSAGE_TITLE());
                break;

            case 3:
                intent = new Intent(ContextUtil.get(),TopicActivity.class);
                break;

            default:
                intent = new Intent(ContextUtil.get(),SubscriptionDetailYSActivity.class);
                break;
        }
        intent.putExtra("CommonInformationBean", cib);
        intent.putExtra("type",cib.getMESSAGE_TYPE());
        intent.putExtra("Message_Id",cib.getMESSAGE_ID());
        intent.putExtra("click_source", "1");
        intent.putExtra("Menu_Name", "搜索");
        intent.putExtra("view_content_modules", "搜索");
        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG,"5");
        intent.putExtra("SearchData",searchData);
        startActivity(intent);
        // Marking the bean read after starting the activity and redrawing only that row updates
        // its read state in place.
        cib.setIS_READ(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press is ignored unless the stored "zxscy" value is "1"; returning false lets the
        // event go on.
        if(!"1".equals(SPUtils.getInstance().getString("zxscy"))){
            return false;
        }
        CommonInformationBean infoBean = (CommonInformationBean) adapter.getItem(position);
        // 类型0与2执行长按响应
        if(infoBean.getMESSAGE_TYPE() == 0||infoBean.getMESSAGE_TYPE() == 2) {
            ArrayList<ChannelBean> newMenuList = new ArrayList<>();
            HotNewsDialog.instance((AppCompatActivity) activity).showDialog(infoBean,newMenuList);
        }
        // Returns true and consumes the press even for message types other than 0 and 2, which
        // open no dialog; the dialog receives an empty channel list.
        return true;
    }

}
