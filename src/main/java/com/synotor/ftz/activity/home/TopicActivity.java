/*
 * Shows one topic as a title bar over a pull-to-refresh list. The first row of the list is a
 * header holding the image and top list, and the topic's child entries follow it. onCreate
 * resolves menu and topicBean from the intent extras before initView, because initView reads the
 * topic name at once. initView then wires the list and calls autoRefresh, which runs httpGetData.
 * httpGetData turns the JSON reply into rows that loadData hands to the adapter. The menu,
 * topicBean and fragment fields are shared across these methods, and onActivityResult uses
 * fragment to push a refresh into the hosted page.
 */
package com.synotor.ftz.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.TopicAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.bean.TopicBean;
import com.synotor.ftz.bean.TopicChildBean;
import com.synotor.ftz.fragment.home.CommonInformationFragment;
import com.synotor.ftz.fragment.home.WarningFragment;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private TextView tv_topic_name;
    private TextView tv_title;
    private ImageView iv_image_zt;
    private FrameLayout fl_image;
    private ImageView iv_share;
    private TextView title;

    /**
     * Never null after onCreate: a new empty ChannelBean is used when the intent has no menu, so
     * httpGetData and TopicAdapter can read it without checks.
     */
    private ChannelBean menu;
    /**
     * Must be non-null by the time initView runs, since initView and httpGetData dereference it;
     * it stays null only if the intent carries neither a TopicBean nor a CommonInformationBean.
     */
    private TopicBean topicBean;
    /**
     * Set only by initData; onActivityResult checks its runtime type to decide how to refresh it.
     */
    private Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic2);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // TopicFragment sends the TopicBean; the feed, hot list, search and history send the
        // topic as a CommonInformationBean, and the hot list sends no menu.
        menu = (getIntent().getSerializableExtra("Menu_Bean") == null) ? new ChannelBean()
                : (ChannelBean) getIntent().getSerializableExtra("Menu_Bean");
        topicBean = (getIntent().getSerializableExtra("TopicBean") == null) ? null
                : (TopicBean) getIntent().getSerializableExtra("TopicBean");
        CommonInformationBean item = (CommonInformationBean) getIntent().getSerializableExtra("CommonInformationBean");
        // An explicit TopicBean wins; otherwise one is built from the information item, taking its
        // message id and using its title as the topic name.
        if (topicBean == null && item != null) {
            topicBean = new TopicBean();
            topicBean.setMESSAGE_ID(item.getMESSAGE_ID());
            topicBean.setTOPIC_NAME(item.getMESSAGE_TITLE());
        }
        // Must come after topicBean is resolved, because initView sets the title from it straight
        // away.
        initView();

    }


    private void initView() {
        ((View) findViewById(R.id.v_h)).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        tv_title = findViewById(R.id.tv_title);
        title = findViewById(R.id.title);
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        // The filter-select slot is given the share icon but stays hidden.
        iv_share = findViewById(R.id.iv_filterSelect);
        tv_title.setText(topicBean.getTOPIC_NAME());
        iv_share.setImageResource(R.drawable.share);
        iv_share.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recycler_view);
        smartRefresh = findViewById(R.id.smartRefresh);
        tv_topic_name = findViewById(R.id.tv_topic_name);
        iv_image_zt = findViewById(R.id.iv_image_zt);
        fl_image = findViewById(R.id.fl_image);
        findViewById(R.id.iv_back).setOnClickListener(this);

        adapter = new TopicAdapter(this, menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Pull-down reloads from scratch; pull-up also requests the whole topic, but the reply
        // handling turns that into an empty page.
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
        adapter.setOnItemChildClickListener(this);


        // Starts the first load without user action: autoRefresh fires the refresh listener, which
        // calls httpGetData(true).
        smartRefresh.autoRefresh();
    }

    /**
     * Shows the topic name in both title views. Only while fragment is null, it also adds a
     * CommonInformationFragment built from a single channel with code 0309 and the topic id as its
     * forum id.
     */
    private void initData() {
        if (null != topicBean) {
            tv_title.setText(topicBean.getTOPIC_NAME());
            tv_topic_name.setText(topicBean.getTOPIC_NAME());
            if (null == fragment) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                List<ChannelBean> list = new ArrayList<>(1);
                ChannelBean channelBean = new ChannelBean("0309", "专题");
                channelBean.setLanmudaima("0309");
                channelBean.setForumId(topicBean.getMESSAGE_ID());
                list.add(channelBean);
                Fragment fragment = CommonInformationFragment.newInstance(list);
                // The field is assigned inside the add call, so the null check above keeps a
                // second fragment from being added on a later call.
                ft.add(R.id.topic_fragmentContain, this.fragment = fragment);
                // Commits even if the activity's state was already saved; the transaction can then
                // be lost when the activity is restored.
                ft.commitAllowingStateLoss();
            }

        }

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            super.onBackPressed();
        }
    }


    /**
     * Builds the request JSON from the menu's labels and class code plus the topic id, and sends
     * it with the id also in the query string. Success goes to loadData; failure stops both
     * spinners and toasts the message.
     */
    public void httpGetData(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        InformationParameter parameter = new InformationParameter();
        List<String> list = new ArrayList<>();
        list.addAll(menu.getLableList());
        parameter.setLabel(list);
        parameter.setInfoType(menu.getClass_code());
        // The time range is sent only on refresh; load-more requests leave it unset.
        if (isRefresh) {
            parameter.setTimeRange(menu.getTime_range());
        }
        parameter.setForumId(topicBean.getMESSAGE_ID());
        params.put("JsonData", JsonParseUtil.getInstance().toJson(parameter));
        new FtzAsynTask(params, "https://www.gateway.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation" +
                "/getSeminarAppDetail?id=" + topicBean.getMESSAGE_ID()).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // A null result stops both the refresh and the load-more indicators and leaves the
                // list as it was.
                if (null == result) {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                } else {
                    TopicBean bean = jsonToBean(result.getResult());
                    List<TopicChildBean> all = new ArrayList<>();
                    // The header row is always added, even with no children: 3 children give 4
                    // rows, and 0 children give 1. The answer holds the whole topic, so a
                    // load-more passes an empty list, which ends paging.
                    TopicChildBean childBean = new TopicChildBean();
                    childBean.setMESSAGE_STYLE_TYPE(201);
                    // A missing top list becomes an empty list, so the header row always carries a
                    // list.
                    childBean.setTOP_LIST(bean.getTOP_LIST() == null ? new ArrayList<>() : bean.getTOP_LIST());
                    childBean.setIMAGE_URL(bean.getIMAGE_URL());
                    all.add(0, childBean);
                    if (null != bean && null != bean.getCHILD_LIST()) {
                        for (TopicChildBean topicChildBean : bean.getCHILD_LIST()) {
                            // Each child is tagged 202 so the adapter draws it as an item row,
                            // unlike the header tagged 201.
                            topicChildBean.setMESSAGE_STYLE_TYPE(202);
                            all.add(topicChildBean);

                        }

                    }
                    loadData(isRefresh ? all : new ArrayList<>(), isRefresh);
                }

            }

            @Override
            public void failure(String msg) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastUtil.getInstance().showToast(msg);
            }
        }).execute();
    }


    /**
     * Never returns null: a Gson parse error, or a null or empty JSON string, yields an empty
     * TopicBean, so callers can read its fields without checking the bean.
     */
    private TopicBean jsonToBean(String json) {
        TopicBean bean = null;
        try {
            bean = new Gson().fromJson(json, TopicBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null == bean ? new TopicBean() : bean;
    }

    /**
     * Refresh replaces the list and load-more appends to it. An empty or null list sets the
     * no-more-data state, and a non-empty refresh clears that state again so pull-up works. For
     * example, a refresh with 4 rows resets the flag, and the following load-more passes 0 rows,
     * which ends paging.
     */
    public void loadData(List<TopicChildBean> data, boolean isRefresh) {
        if (isRefresh) {
            adapter.setList(data);
            if (null == data || data.size() == 0) {
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
        } else {
            adapter.addData(data);
            if (null == data || data.size() == 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                smartRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("synotor", "PolicyAndLowActivity--->onActivityResult(),requestCode=" + requestCode + ",resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 10 is handled; any other result is ignored.
        if (Activity.RESULT_OK == resultCode && 10 == requestCode) {
            // For class code JCYJ01, a WarningFragment is given the parameter date=day15; any
            // other class code makes a CommonInformationFragment refresh with a null argument.
            if ("JCYJ01".equals(menu.getClass_code())) {
                if (fragment instanceof WarningFragment) {
                    Map<String, String> params = new HashMap<>();
                    params.put("date", "day15");
                    WarningFragment warningEarlyFragment = (WarningFragment) fragment;
                    warningEarlyFragment.setParameter(params);
                }
            } else {
                if (this.fragment instanceof CommonInformationFragment) {
                    CommonInformationFragment fragment = (CommonInformationFragment) this.fragment;
                    fragment.refresh(null);
                }
            }
        }
    }
}
