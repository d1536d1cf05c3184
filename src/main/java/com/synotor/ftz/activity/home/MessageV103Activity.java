package com.synotor.ftz.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.DateUtils;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.message.MessageNewAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.dialog.ConfirmDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.domain.MessagePush;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.IListener;
import com.synotor.ftz.utils.ListenerManager;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @improve 消息
 */
public class MessageV103Activity extends BaseActivity implements View.OnClickListener, OnItemClickListener , IListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recycler_view_before;
    private View view_before;
    private LinearLayout ll_before;
    private List<MessagePush> beforeList = new ArrayList<>();
    private List<MessagePush> list;
	//当前分页
    private int mCurIndex = 1;
    private MessageNewAdapter messageAdapter;
    private MessageNewAdapter messageBeforeAdapter;
    private RelativeLayout rl_no_data;
    private Date openThisSaveTime;
	private int unReadCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_new);

		StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        initView();

        ListenerManager.getInstance().registerListtener(this);
    }

    private void initView() {
        View viewTop = findViewById(R.id.v_h);
		viewTop.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_read).setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        smartRefresh = findViewById(R.id.smartRefresh);
        view_before = findViewById(R.id.view_before);
        ll_before = findViewById(R.id.ll_before);
        recycler_view_before = findViewById(R.id.recycler_view_before);
        recycler_view_before.setLayoutManager(new LinearLayoutManager(this));
        openThisSaveTime = new Date();
        //current 近期消息  before 更早消息
        messageAdapter = new MessageNewAdapter(this, "current",openThisSaveTime);
        messageBeforeAdapter = new MessageNewAdapter(this, "before",openThisSaveTime);
        messageAdapter.setOnItemClickListener(this);
        messageBeforeAdapter.setOnItemClickListener(this);
        rl_no_data = findViewById(R.id.rl_no_data);
        recyclerView.setAdapter(messageAdapter);
        recycler_view_before.setAdapter(messageBeforeAdapter);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurIndex = 1;
                httpGetData(true, mCurIndex);
            }
        });

        // 加载更多
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mCurIndex++;
                httpGetData(false, mCurIndex);
            }
        });

        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.setScrollView(recyclerView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (smartRefresh != null)
            smartRefresh.autoRefresh();
    }

    @Override
    public void refresh() {
        smartRefresh.autoRefresh();
    }

    /**
     * 获取数据
     */
    public void httpGetData(final boolean isRefresh, int curIndex) {

        HashMap<String, String> hashMap = new HashMap<>();
        FtzAsynTask ftzTask = new FtzAsynTask(hashMap, "https://api.example/Gateway/V106/s/AppApi/api/SysMessage/SysMessageGroupSearch");
        ftzTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    LogUtils.e("onUiSuccess  body=" + httpResult.toString());

                    List<MessagePush> list1 = jsonToList(httpResult.getResult());

					unReadCount = 0;

                    list = new ArrayList<>();
                    beforeList = new ArrayList<>();
                    if (list1 != null) {
                        for (int i = 0; i < list1.size(); i++) {
							unReadCount = unReadCount + list1.get(i).getUN_READ_COUNT().intValue();

                            if ("0".equals(list1.get(i).getDAYS_15())) {
                                list.add(list1.get(i));
                            } else {
                                beforeList.add(list1.get(i));
                            }
                        }
                    }

                    if (list.size() != 0 && beforeList.size() != 0) {
                        rl_no_data.setVisibility(View.GONE);
                        view_before.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_read).setVisibility(View.VISIBLE);
                    } else if (list.size() == 0 && beforeList.size() == 0) {
                        rl_no_data.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_read).setVisibility(View.GONE);
                    } else {
                        rl_no_data.setVisibility(View.GONE);
                        findViewById(R.id.tv_read).setVisibility(View.VISIBLE);
                    }
                    if (beforeList.size() != 0) {
                        ll_before.setVisibility(View.VISIBLE);
                    } else {
                        ll_before.setVisibility(View.GONE);
                    }
                    loadData(list, beforeList, isRefresh);
                }
            }

            @Override
            public void failure(String e_msg) {
                ToastUtil.getInstance().showToast(e_msg);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });

        ftzTask.execute();
    }

    private List<MessagePush> jsonToList(String json) {

        List<MessagePush> contactsList = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<MessagePush>>() {
            }.getType();
            contactsList = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (contactsList == null) {
            contactsList = new ArrayList<>(1);
        }
        return contactsList;
    }

    public void loadData(List<MessagePush> data, List<MessagePush> before, boolean refresh) {
        if (refresh) {
            messageAdapter.setList(data);
            messageBeforeAdapter.setList(before);
            if (data == null || data.size() == 0) {
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }

        } else {
            messageAdapter.addData(data);
            messageBeforeAdapter.addData(before);

            if (data == null || data.size() == 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                smartRefresh.finishLoadMore();
            }
        }

        messageAdapter.notifyDataSetChanged();
        messageBeforeAdapter.notifyDataSetChanged();

		//未读
		if (unReadCount != 0) {
            if (unReadCount > 99) {
                ((TextView) findViewById(R.id.tv_title)).setText("我的消息 (99+)");
            }else {
                ((TextView) findViewById(R.id.tv_title)).setText("我的消息 (" + unReadCount + ")");
            }
        }else {
			((TextView) findViewById(R.id.tv_title)).setText("我的消息");
		}

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MessagePush messagePush = (MessagePush) adapter.getItem(position);
        Intent intent = new Intent(this, MessageListActivity.class);
        intent.putExtra("title", messagePush.getMESSAGE_TYPE_NAME());
        intent.putExtra("type", messagePush.getMESSAGE_TYPE());
        intent.putExtra("openThisSaveTime", DateUtils.datetime2String(openThisSaveTime));
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_read:
                if (unReadCount == 0) {
                    ToastUtil.getInstance().showLongToast("暂无未读消息");
                }else {
                    ConfirmDialog.instance(this).showConfirmDialog("确认要清除所有未读吗").setDialogCallback(new DialogCallback() {
                        @Override
                        public void confirm() {
                            readData("https://api.example/Gateway/V106/s/AppApi/api/SysMessage/SysMessageReadAll");
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
                break;
        }
    }

    public void readData(String url) {
        HashMap<String, String> hashMap = new HashMap<>();
        FtzAsynTask ftzTask = new FtzAsynTask(hashMap, url);
        ftzTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("返回结果====" + httpResult.toString());
                if (httpResult.isSuccess()) {
                    smartRefresh.autoRefresh();
                }
            }

            @Override
            public void failure(String e_msg) {
				ToastUtil.getInstance().showToast(e_msg);
            }
        });

        ftzTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
    }
}
