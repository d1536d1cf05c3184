/*
 * Base for list screens with pull-to-refresh. initView has the subclass create the adapter, binds
 * it to the RecyclerView from fragment_refresh with an optional divider, and sends refresh and
 * load-more gestures to httpGetData. autoRefresh then starts the first load, so a subclass
 * supplies only the adapter and the data request.
 */
package com.synotor.ftz.base;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.base.BaseFragment;
import com.synotor.ftz.R;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class RefreshFragment extends BaseFragment implements OnItemClickListener, OnItemChildClickListener {

    protected SmartRefreshLayout smartRefresh;
    protected RecyclerView recycler_view;
    protected BaseQuickAdapter adapter;
    protected int paging;



    @Override
    protected void initView() {

        // Runs first because the adapter is attached below. setAdapter must assign the adapter
        // field, or setting the click listener throws NullPointerException.
        setAdapter();
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        recycler_view = rootView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ItemDecoration itemDecoration = getDivider();
        if (itemDecoration != null) {
            recycler_view.addItemDecoration(itemDecoration);
        }
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull  RefreshLayout refreshLayout) {
                httpGetData(true);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                httpGetData(false);
            }
        });

        // Fires the refresh listener, so httpGetData(true) does the first load.
        smartRefresh.autoRefresh();

    }


    /**
     * Subclasses may override this; returning null leaves the list without a divider.
     */
    protected RecyclerView.ItemDecoration getDivider() {
        CommonInformationRecycleViewDivider hx = new CommonInformationRecycleViewDivider(activity, 1, 2, Color.parseColor("#EFEFEF"));
        hx.setMarginLeft(10);
        hx.setMarginRigt(10);
        return hx;
    }

    public abstract void setAdapter();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh;
    }

    /**
     * The flag is true for a pull-down refresh and false for loading more items.
     */
    public abstract void httpGetData(boolean isRefresh);

}
