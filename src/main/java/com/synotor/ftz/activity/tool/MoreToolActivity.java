/*
 * Lists the default tools and lets the user toggle which ones are added, keeping those choices in
 * ToolDao. httpGetData makes no network call. It takes Config.getDefaultToolData(1), marks as
 * selected each tool whose id matches a stored tool, and shows the whole list in the no-more-data
 * state. Tapping a row or its checkbox flips the selection, adds or deletes the stored record and
 * sets opt, so leaving the screen returns result code 9 to the caller.
 */
package com.synotor.ftz.activity.tool;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.dao.ToolDao;
import com.synotor.ftz.adapter.tool.MoreToolAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.ToolBean;
import com.synotor.ftz.config.Config;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoreToolActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private BaseQuickAdapter adapter;
    private ToolDao mToolDao;
    /**
     * Set by any toggle, even one that is later undone, so result 9 is sent once any row has been
     * tapped.
     */
    private boolean opt; //标记是否有过操作

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tool);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        mToolDao = new ToolDao(this);
        initView();
    }

    private void initView() {
        // 设置顶部title栏位置
        LinearLayout linearLayout = findViewById(R.id.ll_head_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        smartRefresh = findViewById(R.id.smartRefresh);
        adapter = new MoreToolAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //下拉刷新 上拉加载
        smartRefresh.setEnableRefresh(false); // 暂不需要下拉刷新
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
        adapter.addChildClickViewIds(R.id.cb_select);
        adapter.setOnItemChildClickListener(this);

        // Called directly instead of through autoRefresh, because refresh is turned off above.
        httpGetData(true);
    }


    /**
     * 请求数据
     */
    public void httpGetData(boolean dataType) {
        List<ToolBean> addToolList = mToolDao.getToolList();
        List<ToolBean> newsList = Config.getDefaultToolData(1);
        // Each default tool is compared with each stored tool by toolId. For example, with
        // defaults A, B and C and only B stored, only B starts selected.
        if (addToolList != null && addToolList.size() > 0) {
            for (ToolBean tool1 : newsList) {
                for (ToolBean tool2 : addToolList) {
                    if (tool1.getToolId().equals(tool2.getToolId())) {
                        tool1.setSelect(true);
                    }
                }
            }
        }
        adapter.setList(newsList);
        // The full list is shown at once, so the no-more-data state keeps load more from asking
        // for further pages.
        smartRefresh.finishRefreshWithNoMoreData();
    }

    public void loadData(List<CommonInformationBean> datas, boolean dataType) {
        if (dataType) {
            adapter.setList(datas);
            if (datas != null && datas.size() != 0) {
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            } else {
                smartRefresh.finishRefreshWithNoMoreData();
            }
        } else {
            adapter.addData(datas);
            if (datas != null && datas.size() != 0) {
                smartRefresh.finishLoadMore();
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private List<CommonInformationBean> jsonToNewsList(String json) {
        List<CommonInformationBean> newsList = null;
        try {
            Gson gson = new Gson();
            newsList = gson.fromJson(json, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (newsList == null) {
            newsList = new ArrayList<>(1);
        }
        return newsList;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // This goes through this class's onBackPressed rather than super's, so the back icon
            // and the system back key both report changes.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must run before super.onBackPressed finishes the activity, or the caller would
        // not receive code 9.
        if (opt) {
            setResult(9); // 工具有变动时通知上一页
        }
        super.onBackPressed();
    }

    /**
     * 工具操作（点击整条数据 复选框/收藏）
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        opt = true;
        // After the flip, a selected tool is added with addRecords and an unselected one is
        // deleted by its id, so the stored list follows the checkbox state.
        ToolBean data = (ToolBean) adapter.getItem(position);
        data.setSelect(!data.isSelect());
        if (data.isSelect()) {
            mToolDao.addRecords(data);
        } else {
            mToolDao.deleteTool(data.getToolId());
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // cb_select was registered as a child click view in initView. Its click is forwarded to
        // onItemClick, so tapping the checkbox acts the same as tapping the row.
        if (view.getId() == R.id.cb_select) {
            onItemClick(adapter, view, position);
        }
    }
}
