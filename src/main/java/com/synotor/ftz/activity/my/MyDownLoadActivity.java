/*
 * Shows downloaded items in a pull-to-refresh list that displays mData through the adapter. Both
 * pulling down and scrolling to the bottom call getData, which fetches nothing: it redraws the
 * adapter, ends both refresh states and updates the last-updated label. The activity registers
 * itself with ListenerManager when set up and unregisters in onDestroy; its refresh callback is
 * empty.
 */
package com.synotor.ftz.activity.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synotor.baselibrary.base.BaseActivity;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.my.MyDownLoadAdapter;
import com.synotor.ftz.bean.MyDownLoadBean;
import com.synotor.ftz.utils.IListener;
import com.synotor.ftz.utils.ListenerManager;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.pullToRefresh.PullToRefreshBase;
import com.synotor.ftz.view.pullToRefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载
 */
public class MyDownLoadActivity extends BaseActivity implements View.OnClickListener, IListener {
    private PullToRefreshListView mPullListView;
    private ListView mListView;
    private MyDownLoadAdapter adapter;
    private boolean mIsStart = true;
    private int mCurIndex = 0;
    private int total = 0;
    /**
     * Passed to setHasMoreData after each refresh. It stays true in this class, so the list keeps
     * offering to load more.
     */
    private boolean hasMoreData = true;
    /**
     * Handed to the adapter when it is built, and redrawn on each refresh.
     */
    private List<MyDownLoadBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_down_load);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        View vStatusBar = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = vStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_download));
        RelativeLayout llHeadTitle = findViewById(R.id.ll_head_title);
        llHeadTitle.setBackgroundColor(getResources().getColor(R.color.white));
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mPullListView = findViewById(R.id.lv_goods);
        // Pulling up is off and scroll loading is on, so onPullUpToRefresh is reached by scrolling
        // to the end of the list.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.setScrollLoadEnabled(true);
        mPullListView.setPullRefreshEnabled(true);
        mListView = mPullListView.getRefreshableView();
        adapter = new MyDownLoadAdapter(this, mData);
        mListView = mPullListView.getRefreshableView();
        mListView.setAdapter(adapter);
        mListView.setDividerHeight(-1);
        mListView.setVerticalScrollBarEnabled(false);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mIsStart = true;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mIsStart = false;
                getData();
            }
        });
        // Sets the label to the current time before the first refresh; getJiaShuJu updates it
        // again on every refresh.
        setLastUpdateTime();
        // Starts a refresh as soon as the screen opens, so the list is drawn and the pull state is
        // settled without user action.
        mPullListView.doPullRefreshing(false, 500);
        // Paired with unRegisterListener in onDestroy so the manager stops holding this activity
        // once it is destroyed.
        ListenerManager.getInstance().registerListtener(this);// 注册监听器
    }

    private void setLastUpdateTime() {
        String text = ToolUtils.getCurrentTime();
        mPullListView.setLastUpdatedLabel(text);
    }

    private void getData() {
        getJiaShuJu();
    }

    /**
     * 刷新列表并结束下拉/上拉状态
     */
    private void getJiaShuJu() {
        // Both complete calls are made whichever direction started the refresh, since getData does
        // not pass that on.
        adapter.notifyDataSetChanged();
        mPullListView.onPullDownRefreshComplete();
        mPullListView.onPullUpRefreshComplete();
        mPullListView.setHasMoreData(hasMoreData);
        setLastUpdateTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                MyDownLoadActivity.super.onBackPressed();
                break;
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
    }
}
