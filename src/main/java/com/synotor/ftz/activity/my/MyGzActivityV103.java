/*
 * Shows the channels the user follows as a list, and under it one fragment per channel in a shared
 * container. The first request sends an empty class code and returns every channel; the item at
 * the given position is marked selected and its fragment is shown. Tapping another item requests
 * that channel's class code, moves the selection flag, and switches the fragment. Fragments are
 * cached by class code in listFragment and switched by hide/show, and currentItem holds the code
 * of the one on screen. Back-button clicks go through a SingleClick filter before they are
 * handled.
 */
package com.synotor.ftz.activity.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.my.MyGzAdapterV103;
import com.synotor.ftz.aop.ClickFilterHook;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.fragment.my.MyGzFragmentV103;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 我关注的界面
 */
public class MyGzActivityV103 extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    private RecyclerView recyclerView;

    /**
     * Holds the channels from the last full load; the adapter is given this same list.
     */
    private List<ChannelBean> dataList = new ArrayList<>();
    private MyGzAdapterV103 adapter;
    /**
     * Class code to fragment. Each fragment is created once, on the first show of its code, and
     * reused afterwards.
     */
    private Map<String, Fragment> listFragment = new HashMap<>();

    /**
     * Class code of the fragment on screen. It stays empty until the first fragment is shown,
     * which tells showFragment there is nothing to hide yet.
     */
    private String currentItem = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygz_v103);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        initView();
    }


    private void initView() {

        View v_title = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = v_title.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);

        findViewById(R.id.iv_back).setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.title);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的关注");

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        adapter = new MyGzAdapterV103(this);
        recyclerView.setAdapter(adapter);
        adapter.setList(dataList);
        adapter.setOnItemClickListener(this);
        // Initial full load: the empty class code takes the reload branch in the callback, and
        // position 0 is selected.
        httpGetData(0, "");
    }


    public void httpGetData(final int position, final String classCode) {

        // The request body is a single "entity" field holding the JSON of user id, device id and
        // class code. position is the list index to mark selected once data arrives.
        Map<String, String> beanMap = new HashMap<>(2);
        Map<String, String> entityMap = new HashMap<>(2);
        entityMap.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        entityMap.put("PHONE_ID", UniqueIDUtils.getUniqueID(MyGzActivityV103.this));
        entityMap.put("CLASS_CODE", classCode);
        beanMap.put("entity", JsonParseUtil.getInstance().toJson(entityMap));
        FtzAsynTask asynTask = new FtzAsynTask(beanMap, "https://api.example/WmttGateway/V106/s/WmttAppApi/api/AppColumns/UserColumnsSearchGZ");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (httpResult != null && httpResult.isSuccess()) {
                    List<ChannelBean> list = jsonToList(httpResult.getResult());

                    // An empty or unparsable result returns without any toast or UI change.
                    if (list == null || list.size() == 0) return;
                    // An empty class code means a full reload: dataList is replaced and the item
                    // at position is selected.
                    if (ToolUtils.isNullOrEmpty(classCode)) {
                        dataList.clear();
                        dataList.addAll(list);
                        if (dataList.size() > 0) {
                            dataList.get(position).setSELECTED(true);
                            setImageData(dataList);
                            // showFragment runs before currentItem is updated, because it reads
                            // currentItem as the fragment to hide.
                            showFragment(dataList.get(position));
                            currentItem = dataList.get(position).getClass_code();
                            adapter.setList(dataList);
                        }
                    } else {
                        // For a single channel, the response is decorated, the selection flag
                        // moves to position in the adapter's data, and the fragment for the first
                        // returned channel is shown.
                        setImageData(list);
                        for (ChannelBean channelBean : adapter.getData()) {
                            if (channelBean.isSELECTED()) {
                                channelBean.setSELECTED(false);
                            }
                        }
                        adapter.getData().get(position).setSELECTED(true);
                        adapter.notifyDataSetChanged();
                        showFragment(list.get(0));
                        currentItem = dataList.get(position).getClass_code();
                    }
                } else {
                    // A null or unsuccessful result shows a generic network-error toast.
                    ToastUtil.getInstance().showToast("网络异常，请稍后再试");
                }
            }

            @Override
            public void failure(String exception) {
                ToastUtil.getInstance().showToast(exception);
            }
        });

        asynTask.execute();

    }

    /**
     * 增加顶部广告image样式
     *
     * @param list
     */
    private void setImageData(List<ChannelBean> list) {
        // Every column of the "WZ003" channel gets style 3, and every other channel's columns get
        // style 2. A style-1 banner entry is then inserted at index 0. For example, a channel with
        // 5 columns ends up with 6 entries, the first one the banner.
        for (ChannelBean data : list) {
            for (ChannelBean b : data.getListColumns()) {
                if ("WZ003".equals(data.getClass_code())) {
                    b.setStyleType(3);
                } else {
                    b.setStyleType(2);
                }
            }
            //顶部增加广告栏位图片标题
            ChannelBean channelBean = new ChannelBean();
            channelBean.setStyleType(1);
            channelBean.setBanner_img(data.getBanner_img());
            data.getListColumns().add(0, channelBean);
        }

    }

    private void showFragment(ChannelBean channelBean) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // First show of this code: a fragment is built from the channel's columns and cached under
        // its code.
        if (listFragment.get(channelBean.getClass_code()) == null) {
            listFragment.put(channelBean.getClass_code(), MyGzFragmentV103.newInstance(channelBean.getListColumns()));

            // With no fragment on screen, the new one is only added. Otherwise it is added with
            // its code as tag, and the current one is hidden in the same transaction.
            if (ToolUtils.isNullOrEmpty(currentItem)) {
                transaction.add(R.id.container, listFragment.get(channelBean.getClass_code())).commitAllowingStateLoss();
            } else {
                transaction.add(R.id.container, listFragment.get(channelBean.getClass_code()), channelBean.getClass_code()).hide(listFragment.get(currentItem)).commitAllowingStateLoss();
            }
        } else {
            // Cached case: hide the current fragment, show the cached one, then hand it the newly
            // fetched columns.
            transaction.hide(listFragment.get(currentItem)).show(listFragment.get(channelBean.getClass_code())).commitAllowingStateLoss();
            ((MyGzFragmentV103) listFragment.get(channelBean.getClass_code())).refresh(channelBean.getListColumns());
        }

    }

    /**
     * Never returns null: a parse failure is printed, and a missing result becomes an empty list.
     */
    private List<ChannelBean> jsonToList(String JsonStr) {
        List<ChannelBean> objectList = null;
        try {
            Gson gson = new Gson();
            objectList = gson.fromJson(JsonStr, new TypeToken<List<ChannelBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (objectList == null) objectList = new ArrayList<>(1);
        return objectList;
    }


    /**
     * Join-point descriptor for onClick, built once when the class loads. onClick passes it to the
     * click filter.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyGzActivityV103.java", MyGzActivityV103.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.synotor.ftz.activity.my.MyGzActivityV103", "android.view.View", "v", "", "void"), 176);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // onClick does no work itself: it wraps this and v in a join point, and the handling runs
        // only if onClickAdvice lets the click through.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // 过滤快速重复点击后再处理点击
    private static final void onClickAdvice(MyGzActivityV103 myGzActivityV103, View v, JoinPoint joinPoint, ClickFilterHook aspect, ProceedingJoinPoint joinPoint1) {
        View view = null;
        // Takes the first View argument. Without one, the click is dropped.
        for (Object object : joinPoint1.getArgs())
            if (object instanceof View) {
                view = (View) object;
                break;
            }

        if (view == null) return;
        MethodSignature methodSignature = (MethodSignature) joinPoint1.getSignature();
        Method method = methodSignature.getMethod();
        // The click passes only if onClick carries @SingleClick. The annotation's value goes to
        // XClickUtil.isFastDoubleClick, and a click it reports as a fast double click is dropped.
        if (!method.isAnnotationPresent(SingleClick.class)) return;
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        if (XClickUtil.isFastDoubleClick(view, singleClick.value())) return;
        handleBackClick(myGzActivityV103,v,joinPoint1);

    }

    private static final void handleBackClick(MyGzActivityV103 myGzActivityV103, View v, JoinPoint joinPoint){
        // Only the back button is handled; other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                myGzActivityV103.onBackPressed();
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);

        // Tapping the channel already shown does nothing. Any other tap fetches that channel,
        // selecting it at this position.
        if (currentItem.equals(channelBean.getClass_code())) return;
        httpGetData(position, channelBean.getClass_code());
    }


}
