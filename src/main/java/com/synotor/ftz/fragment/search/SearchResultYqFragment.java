/*
 * Specialises the search result fragment for park-zone results. The keyword goes to the zone
 * search endpoint, and the reply's list and updateDate feed a SearchResultYqAdapter, the whole
 * result arriving as one page. Tapping a zone builds a web link from a MainActivity menu entry and
 * opens it; the follow button toggles the follow state on the server and then in the row. The
 * fragment registers with RefreshManager in initView, reloads on login or update calls, and
 * unregisters in onDestroy; item taps first pass a ClickFilterHook check that can drop fast
 * repeated taps.
 */
package com.synotor.ftz.fragment.search;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.dao.SearchDataActivity;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.adapter.search.SearchResultYqAdapter;
import com.synotor.ftz.aop.ClickFilterHook;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.YqChildBean;
import com.synotor.ftz.callback.LoginCallBack;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.callback.UpdateFollowed;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements UpdateFollowed so that RefreshManager, which holds this fragment under the key
 * "SearchResultYqFragment", can call update.
 */
public class SearchResultYqFragment extends SearchResultFragmentV103 implements UpdateFollowed{

    /**
     * Taken from the last successful reply and sent in the link built when a zone is tapped; null
     * until a reply arrives.
     */
    private String updateDate;

    @Override
    public void onClick(View v) {

    }

    @Override                 
    public void initView() {
        // Registration happens before super.initView, whose autoRefresh sends the first request.
        RefreshManager.getInstance().registerListtener("SearchResultYqFragment",this);
        RefreshManager.getInstance().registerLoginListener(loginCallBack);
        super.initView();
    }

    /**
     * After a login the list reloads through the normal refresh path; if smartRefresh is not yet
     * set, nothing happens.
     */
    private LoginCallBack loginCallBack = new LoginCallBack() {
        @Override
        public void loginSuccess() {
            if(smartRefresh != null){
                smartRefresh.autoRefresh();
            }
        }
    };

    @Override
    protected void setAdapter() {
        // The menuList read from the arguments is not passed to this adapter.
        adapter = new SearchResultYqAdapter(activity);
        adapter.addChildClickViewIds(R.id.tv_gz);
    }

    /**
     * 按关键词请求园区搜索结果
     */
    @Override
    public void httpGetData(final boolean isRefresh){
        HashMap map = new HashMap<>(2);
        String searchString;
        if(activity instanceof SearchDataActivity){
            searchString = ((SearchDataActivity)activity).getSearchString();
        }else{
            searchString = "";
        }
        // Unlike the base request, an empty keyword is still sent and no page parameters are
        // added.
        map.put("keyword",searchString);

        new FtzAsynTask(map, "https://portal.example/WmttGateway/V106/yq/notice/searchZone").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

            @Override
            public void success(HttpResult result) {
                // A missing result and a result not marked successful both end the indicators and
                // show the empty view.
                if(result == null || !result.isSuccess()){
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    ll_no_data.setVisibility(View.VISIBLE);
                    return;
                }
                JSONObject object = JSON.parseObject(result.getResult());
                if(null==object){
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    ll_no_data.setVisibility(View.VISIBLE);
                    return;
                }
                // updateDate is kept before the list is parsed, so a later item tap can send it.
                updateDate = object.getString("updateDate");
                // The "list" array is turned back into text and parsed with Gson into YqChildBean
                // rows.
                List<YqChildBean> list = jsonToList(object.getJSONArray("list").toJSONString());
                loadData2(list,isRefresh);
            }

            @Override
            public void failure(String message) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ll_no_data.setVisibility(View.VISIBLE);
                ToastUtil.getInstance().showToast(message);
            }
        }).execute();
    }


    /**
     * 将json转为list
     */
    private List<YqChildBean> jsonToList(String jsonResult){
        List<YqChildBean> comInfoList = null;
        Gson gson = new Gson();
        try {
            comInfoList = gson.fromJson(jsonResult, new TypeToken<List<YqChildBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse exception or a null result from Gson ends as an empty list.
        return comInfoList==null?new ArrayList<>(1):comInfoList;
    }


    /**
     * Every refresh ends in the no-more-data state, so the result is a single page; a load-more
     * only closes its indicator and adds no rows.
     */
    public void loadData2(List<YqChildBean> list, boolean isRefresh) {
        if(isRefresh){
            if(list == null || list.size()==0){
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
            }
            adapter.setList(list);
            smartRefresh.setEnableLoadMore(true);
            smartRefresh.finishRefreshWithNoMoreData();
            recycler_view.scrollToPosition(0);

        }else{
            smartRefresh.finishLoadMoreWithNoMoreData();
        }

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        YqChildBean bean = (YqChildBean) adapter.getItem(i);
        int id = view.getId();
        // 点击取消关注、关注
        if (id == R.id.tv_gz) {
            // Following needs a logged-in user; with no stored User_Id the login page opens and no
            // request is sent.
            if(TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))){
                ToolUtils.toLoginPage(activity,null,"搜索",true,null);
                return;
            }
            labelFollow(bean,i);
        }
    }


    /**
     * Static description of onItemClick's execution (name, declaring class, parameter types and
     * names), built once when the class loads and reused for every tap's join point.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchResultYqFragment.java", SearchResultYqFragment.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.synotor.ftz.fragment.search.SearchResultYqFragment", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 198);
    }

    @Override
    @SingleClick
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Each tap wraps its arguments in a join point, with position boxed, and passes it with
        // the ClickFilterHook aspect instance to onItemClickAdvice instead of running the click
        // directly.
        JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClickAdvice(this, adapter, view, position, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onItemClickAdvice(SearchResultYqFragment searchResultYqFragment, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        View view2;
        // The first View among the arguments becomes the tap target. With adapter, view and
        // position that is view, so a null view ends the tap here.
        Object[] args = proceedingJoinPoint.getArgs();
        int length = args.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                view2 = null;
                break;
            }
            Object obj = args[i];
            if (obj instanceof View) {
                view2 = (View) obj;
                break;
            }
            i++;
        }
        if (view2 == null) {
            return;
        }
        MethodSignature methodSignature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        // The SingleClick value and the view go to XClickUtil.isFastDoubleClick, and when that
        // returns true the tap is dropped.
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        SingleClick singleClick = (SingleClick) method.getAnnotation(SingleClick.class);
        if (XClickUtil.isFastDoubleClick(view2, singleClick.value())) {
            return;
        }
        performOnItemClick(searchResultYqFragment, adapter, view, position, proceedingJoinPoint);
    }

    private static final void performOnItemClick(SearchResultYqFragment searchResultYqFragment, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // The default base is replaced by the "yuanqu" menu link of any open MainActivity, the
        // last one found winning. A null or empty link falls back to the default. The result is
        // base + "pages/index/indexpage?cityparam=" + the URL-encoded
        // {"zoneCode":…,"zoneName":…,"updateDate":…}.
        String baseUrl = "https://portal.example/YQ/V106/#/";
        for (Activity activity : ActivityControlUtils.activitys) {
            if (activity instanceof MainActivity) {
                ChannelBean channel = ((MainActivity) activity).getMenuByCode("yuanqu");
                if (channel != null) {
                    baseUrl = channel.getLink_url();
                }
            }
        }
        baseUrl = ToolUtils.isNullOrEmpty(baseUrl) ? "https://portal.example/YQ/V106/#/" : baseUrl;
        // The zone comes from the adapter argument at the tapped position, and updateDate from the
        // fragment's last successful search.
        YqChildBean bean = (YqChildBean) adapter.getItem(position);
        JSONObject object = new JSONObject();
        object.put("zoneCode", bean.getZoneCode());
        object.put("zoneName", bean.getZoneName());
        object.put("updateDate", searchResultYqFragment.updateDate);
        baseUrl = baseUrl + "pages/index/indexpage?cityparam=" + Uri.encode(object.toJSONString());
        ToolUtils.toJumpX5WebView(searchResultYqFragment.activity, baseUrl, "");
    }

    /**
     * 地区关注接口
     */
    public void labelFollow(final YqChildBean bean, final int position) {
        // 点击取消关注、关注
        final int follow = 1 == bean.getIsFollow() ? 0 : 1;
        // Example: isFollow 1 sends cancelFollow and sets follow to 0; 0 or any other value sends
        // zoneFollow and sets 1.
        String url = 1 == bean.getIsFollow() ?
                "https://portal.example/WmttGateway/V106/yq/notice/cancelFollow" :
                "https://portal.example/WmttGateway/V106/yq/notice/zoneFollow";
        HashMap paramMap = new HashMap<>();
        // The zone code goes under followZones.
        paramMap.put("followZones",bean.getZoneCode());
        new FtzAsynTask(paramMap, url).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {

            @Override
            public void success(HttpResult result) {
                // The row changes only after the server confirms. On failure isFollow stays as it
                // was and a message is shown, "操作失败" when there is no result.
                if (result != null && result.isSuccess()) {
                    //赋值逻辑
                    bean.setIsFollow(follow);
                    adapter.notifyItemChanged(position);

                } else {
                    ToastUtil.getInstance().showToast(result == null ? "操作失败" : result.getMsg());
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.getInstance().showLongToast(message);
            }
        }).execute();

    }

    /**销毁时更新数据*/
    @Override
    public void onDestroy() {
        // RefreshManager is asked to refresh "yuanqu" items before tear-down; the login and update
        // listeners are removed after super.onDestroy, so neither keeps calling this fragment.
        RefreshManager.getInstance().refreshItemData("yuanqu",null);
        super.onDestroy();
        RefreshManager.getInstance().unRegisterLoginListener(loginCallBack);
        RefreshManager.getInstance().unRegisterListener("SearchResultYqFragment");
    }

    @Override
    public void update() {
        // autoRefreshAnimationOnly shows the refresh header without firing the refresh listener,
        // so httpGetData(true) is called directly and sends a single request.
        if(smartRefresh != null){
            smartRefresh.autoRefreshAnimationOnly();
            httpGetData(true);
        }
    }

}
