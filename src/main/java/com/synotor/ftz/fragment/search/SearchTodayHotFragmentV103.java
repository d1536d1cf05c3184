/*
 * Shows a vertical list of information items fetched from one fixed endpoint, and opens a detail
 * screen when a row is tapped. initView has to have run before any data arrives, because
 * httpGetData's callback passes parsed items to loadData, which writes into the adapter created
 * there. jsonToNewsList parses the server's Result text into CommonInformationBean objects. A
 * refresh replaces the list, and any other load appends to it. Tapping a row picks the target
 * activity by message type, passes the bean and fixed source labels as extras, then marks the row
 * read and redraws it.
 */
package com.synotor.ftz.fragment.search;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.base.BaseFragment;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.adapter.home.TodayHotAdapterV103;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchTodayHotFragmentV103 extends BaseFragment implements OnItemClickListener {
    //v1.0.3版今日热榜
    private RecyclerView recycler_view;
    /**
     * Created in initView with no data; every list change goes through loadData, and onItemClick
     * reads rows back from it.
     */
    private BaseQuickAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_gz_v103;
    }

    @Override
    protected void initView() {
        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        //自定义分隔线
        CommonInformationRecycleViewDivider divider = new CommonInformationRecycleViewDivider(activity,
                LinearLayoutManager.VERTICAL,
                2,
                Color.parseColor("#EFF2F5"));
        divider.setMarginLeft(10);
        divider.setMarginRigt(10);
        recycler_view.addItemDecoration(divider);
        adapter = new TodayHotAdapterV103(null, 1);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The floating view is only given this list to track when its instance exists, so the
        // fragment still works without it.
        if (FloatingChildKeDaView.get() != null)
            FloatingChildKeDaView.setScrollView(recycler_view);
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so the adapter's empty initial data is replaced rather than
        // appended to.
        httpGetData(true);
    }

    /**
     * 获取数据方法
     */
    public void httpGetData(boolean isRefresh) {

        // The endpoint is called without parameters, so the map stays empty.
        HashMap<String, String> paramMap = new HashMap<>(1);
        FtzAsynTask task = new FtzAsynTask(paramMap,
                "https://gateway.example/Gateway/V106/m/mdbapi/api/FtzcInformation/getInfoHotList");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // A null or unsuccessful result is dropped silently; only failure() shows the
                // error text to the user.
                if (result != null && result.isSuccess()) {
                    List<CommonInformationBean> messageList = jsonToNewsList(result.getResult());
                    loadData(messageList, isRefresh);
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.getInstance().showToast(error);
            }
        });
        task.execute();
    }

    /**
     * Parses the Result JSON text as an array of items; a parse exception or a null outcome, e.g.
     * from an empty string, yields an empty list, so loadData never receives null.
     */
    private List<CommonInformationBean> jsonToNewsList(String result) {
        List<CommonInformationBean> messageList = null;
        Gson gson = new Gson();
        try {
            messageList = gson.fromJson(result, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (messageList == null) {
            messageList = new ArrayList<CommonInformationBean>(1);
        }
        return messageList;
    }

    public void loadData(List<CommonInformationBean> messageBeans, boolean isRefresh) {
        // With isRefresh true the adapter list is replaced; otherwise new items go after the
        // existing ones, e.g. 20 shown plus 10 fetched gives 30 rows.
        if (isRefresh)
            adapter.setList(messageBeans);
        else
            adapter.addData(messageBeans);
    }

    @SingleClick
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's current data, the same list loadData filled.
        CommonInformationBean bean = (CommonInformationBean) adapter.getData().get(position);
        Intent intent;
        // Message type 3 opens TopicActivity; every other type, e.g. 1 or 5, opens
        // SubscriptionDetailYSActivity with the same extras.
        if (bean.getMESSAGE_TYPE() != 3)
            intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
        else
            intent = new Intent(ContextUtil.get(), TopicActivity.class);
        intent.putExtra("CommonInformationBean", bean);
        intent.putExtra("type", bean.getMESSAGE_TYPE());
        intent.putExtra("Message_Id", bean.getMESSAGE_ID());
        intent.putExtra("click_source", "今日热榜");
        intent.putExtra("Menu_Name", "今日热榜");
        intent.putExtra("view_content_modules", "今日热榜");
        intent.putExtra("SearchData", "");
        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "3");
        startActivity(intent);
        // The bean is marked read only after the screen is started, and only this row is rebound,
        // so the read state shows on return without reloading the whole list.
        bean.setIS_READ(true);
        adapter.notifyItemChanged(position);

    }
}
