/*
 * Fetches a list of zone channels from the server, shows them in a RecyclerView and displays one
 * fragment per channel in a shared container. httpGetData parses the reply, rebuilds dataList,
 * selects the previously shown channel or the first one, and calls showFragment. showFragment
 * creates each fragment once, stores it by class_cname and swaps which one is visible. Item clicks
 * move the selection flag and swap fragments. The activity registers with RefreshManager so
 * update() refetches, and on back it requests a "yuanqu" refresh when hasChanged is set.
 */
package com.synotor.ftz.activity.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.my.MyGzAdapterV103;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.YqBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.callback.UpdateFollowed;
import com.synotor.ftz.fragment.my.MyYqFragment;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyYqActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, UpdateFollowed {
    private MyGzAdapterV103 adapter;

    //是否有调整，返回时通知园区刷新
    private boolean hasChanged;
    private RecyclerView recyclerView;
    private List<ChannelBean> dataList = new ArrayList<>();
    /**
     * updateDate holds the value from the latest reply and is passed only to newly created
     * fragments; currentItem is the class_cname of the visible channel and stays empty until the
     * first successful load.
     */
    private String updateDate, currentItem = "";
    /**
     * Fragments keyed by class_cname; they survive refetches, so a channel seen before only gets
     * its columns refreshed rather than a new fragment.
     */
    private Map<String, Fragment> listFragment = new HashMap<>();

    /**
     * Setting this to true makes onBackPressed ask RefreshManager for a "yuanqu" refresh.
     */
    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yq);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        //注册刷新监听
        RefreshManager.getInstance().registerListtener("MyYqActivity", this);
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_title = findViewById(R.id.title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的园区");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGzAdapterV103(this);
        recyclerView.setAdapter(adapter);
        // The list is still empty here; httpGetData fills it and sets it again once the reply
        // arrives.
        adapter.setList(dataList);
        adapter.setOnItemClickListener(this);
        httpGetData();
    }

    //获取园区数据
    public void httpGetData() {
        Map<String, String> params = new HashMap<>(2);
        new FtzAsynTask(params, "https://api.example/WmttGateway/V106/yq/notice/moreZone").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if (result != null && result.isSuccess()) {
                    // The "list" array is turned back into a JSON string so that Gson can parse it
                    // into YqBean objects.
                    JSONObject jsonObject = JSON.parseObject(result.getResult());
                    updateDate = jsonObject.getString("updateDate");
                    List<YqBean> data = jsonToList(jsonObject.getJSONArray("list").toJSONString());
                    // An empty or unparsable list returns early, so the previous entries,
                    // selection and visible fragment stay as they were.
                    if (data == null || data.size() == 0) return;
                    dataList.clear();
                    dataList.addAll(YqBean.covertBean(data));
                    if (dataList.size() > 0) {
                        //先默认选中第一条
                        int position = 0;
                        // Example: if currentItem is "B" and the new names are A, B, C, position
                        // becomes 1; if "B" is gone, position stays 0.
                        if (!ToolUtils.isNullOrEmpty(currentItem)) {
                            //需要记住上一次的位置
                            for (int i = 0; i < dataList.size(); i++) {
                                if (currentItem.equals(dataList.get(i).getClass_cname())) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        dataList.get(position).setSELECTED(true);
                        // This must run before currentItem is reassigned, because showFragment
                        // hides the fragment stored under the old currentItem.
                        showFragment(dataList.get(position));
                        currentItem = dataList.get(position).getClass_cname();
                        adapter.setList(dataList);
                    }

                } else {
                    ToastUtil.getInstance().showToast("网络异常，请稍后再试");
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }
        }).execute();
    }

    private void setImageData(List<ChannelBean> info) {
        for (ChannelBean channelBean : info) {
            for (ChannelBean channelBean1 : channelBean.getListColumns()) {
                if ("WZ003".equals(channelBean.getClass_code())) {
                    channelBean1.setStyleType(3);
                } else {
                    channelBean1.setStyleType(2);
                }
            }
            ChannelBean bs = new ChannelBean();
            bs.setStyleType(1);
            bs.setBanner_img(channelBean.getBanner_img());
            channelBean.getListColumns().add(0, bs);
        }
    }

    /**
     * If no fragment exists for this name, one is created from the channel's columns and
     * updateDate. The very first one (currentItem empty) is added with no tag; later ones are
     * added with the name as tag while the old one is hidden. Otherwise the old fragment is hidden
     * and the stored one is shown. When a refetch reselects the same channel, the fragment is
     * hidden and shown again in one transaction and ends up visible.
     */
    private void showFragment(ChannelBean channelBean) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        //显示当前的
        if (listFragment.get(channelBean.getClass_cname()) == null) {
            listFragment.put(channelBean.getClass_cname(), MyYqFragment.newInstance(channelBean.getListColumns(), updateDate));
            if (ToolUtils.isNullOrEmpty(currentItem)) {
                ft.add(R.id.container, listFragment.get(channelBean.getClass_cname())).commitAllowingStateLoss();
            } else {
                ft.add(R.id.container, listFragment.get(channelBean.getClass_cname()), channelBean.getClass_cname()).hide(listFragment.get(currentItem)).commitAllowingStateLoss();
            }
        } else {
            ft.hide(listFragment.get(currentItem)).show(listFragment.get(channelBean.getClass_cname())).commitAllowingStateLoss();
        }
        MyYqFragment myGzFragment = (MyYqFragment) listFragment.get(channelBean.getClass_cname());
        // A fragment that was just created also receives this refresh call with the same columns.
        if (myGzFragment != null) myGzFragment.refresh(channelBean.getListColumns());
    }

    /**
     * Never returns null: a parse error prints the stack trace, and the method then returns an
     * empty list.
     */
    private List<YqBean> jsonToList(String json) {
        List<YqBean> tempList = null;
        try {
            Gson gson = new Gson();

            tempList = gson.fromJson(json, new TypeToken<List<YqBean>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tempList == null) {
            tempList = new ArrayList<>(1);
        }
        return tempList;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the channel that is already shown does nothing.
        String key = ((ChannelBean) adapter.getItem(position)).getClass_cname();
        if (key.equals(currentItem)) {
            return;
        }
        List<ChannelBean> list = adapter.getData();
        // Leaves exactly one entry flagged as selected, so the adapter highlights only the tapped
        // row.
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSELECTED(true);
            } else {
                list.get(i).setSELECTED(false);
            }
        }
        adapter.notifyDataSetChanged();
        showFragment((ChannelBean) adapter.getItem(position));
        // This is updated after showFragment for the same reason as in httpGetData: showFragment
        // needs the old key to hide the previous fragment.
        currentItem = key;
    }

    @Override
    public void onBackPressed() {
        //如果有调整，返回时刷新园区
        if (hasChanged) {
            // Requests a refresh of the "yuanqu" entry through RefreshManager, with null data,
            // before the activity closes.
            RefreshManager.getInstance().refreshItemData("yuanqu", null);
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event calls onBackPressed here, so one press triggers it once in this
        // method. The down event is consumed so the framework does not handle it again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView, so RefreshManager stops calling update() on
        // this finished activity.
        RefreshManager.getInstance().unRegisterListener("MyYqActivity");
    }

    @Override
    public void update() {
        // Called back by RefreshManager. It refetches while keeping currentItem, so the same
        // channel stays selected if it is still in the new list.
        httpGetData();
    }
}
