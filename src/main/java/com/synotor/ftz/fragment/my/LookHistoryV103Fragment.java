/*
 * Shows one paged history list, either browsing or push history as chosen by the "type" argument,
 * in a pull-to-refresh RecyclerView with a multi-select delete mode and navigation on item taps.
 * The refresh and load-more listeners call httpGetData with a page index. Its callback merges the
 * rows into the shared `list`, reports to the host activity whether any data exists, reconciles
 * the selection state and passes the list to loadData, which drives the adapter, the empty
 * placeholder and the refresh footer. Selection lives in each bean's IS_SELECTED flag, the
 * `number` counter and the isCheckedAll/isCheckedShow flags. A successful delete in deleData
 * triggers a new refresh.
 */
package com.synotor.ftz.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SpecialZoneChannelActivity;
import com.synotor.ftz.activity.home.SpecialZoneListActivity;
import com.synotor.ftz.activity.home.SpecialZoneVideoActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.activity.my.LookHistoryV103Activity;
import com.synotor.ftz.adapter.my.LookHistoryV103Adapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.dialog.ConfirmDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 观看历史子Fragment
 */

public class LookHistoryV103Fragment extends Fragment implements OnItemChildClickListener, OnItemClickListener {
    /**
     * Kept across onCreateView calls, so the inflated hierarchy and the listeners wired in
     * initView are reused instead of rebuilt.
     */
    private View rootView;
    public LookHistoryV103Adapter mLookHistoryV103Adapter;
    public SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Compared only against "0"; any other value, null included, takes the push-history endpoints
     * and labels.
     */
    private String type;//0--浏览历史，1--推送历史
    /**
     * One-based page number; refresh resets it to 1, load-more increments it before the request,
     * and a failed load-more decrements it again so the same page is retried.
     */
    private int mCurIndex = 1;
    /**
     * Passed to the adapter constructor and read by title clicks for the Menu_Code, Menu_Name and
     * Menu_Bean extras.
     */
    private List<ChannelBean> menuBeanList = new ArrayList<>();
    private LinearLayout rlNoData;//暂无数据
    private RelativeLayout ll_ddqr;//多选布局
    private TextView tvSc, btnSelectall;
    private RelativeLayout rlChooseAll;
    private ImageView imageAll;
    private CheckBox ck_select_all;
    /**
     * Captured at the end of initView from the LinearLayoutManager set there.
     */
    private RecyclerView.LayoutManager   layoutManager;
    /***
     * 当前选中的选项
     */
    private int number = 0;
    /**
     * Rows accumulated across all loaded pages; the IS_SELECTED flags read by the delete button
     * live in these beans.
     */
    private List<CommonInformationBean> list = new ArrayList<>();
    private boolean isCheckedAll = false;
    /**
     * True while the multi-select bar is shown; set by setCheckBoxShow and returned by isEdit.
     */
    private boolean isCheckedShow = false;
    /**
     * Row count of the most recent page, -1 before any response; a value of 0 makes loadData
     * report that there is no more data.
     */
    private int lastPageSize = -1;
    /**
     * Reflects whether `list` was non-empty after the last successful response; copied into the
     * host activity's status map.
     */
    public Boolean isHaveData=false;

    /**
     * Stores the type in the arguments bundle so it survives fragment recreation; onCreate reads
     * it back.
     */
    public static LookHistoryV103Fragment newInstance(String type) {
        LookHistoryV103Fragment fragment = new LookHistoryV103Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * On API levels below 23 this overload also routes the activity into onAttachToContext, so
     * mContext is set on either attach path.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (android.os.Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    /**
     * mContext is later used for drawables, web-view jumps and class checks on the hosting screen
     * in the tap handlers.
     */
    protected void onAttachToContext(Context contexts) {
        mContext = contexts;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, which exist when the fragment is built through newInstance; both
        // branches of the conditional yield the same value.
        type = getArguments().getString("type") == null ? null : getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first inflation runs initView; later calls detach the kept view from its old
        // parent, because a view cannot be added to a second parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_look_history_v103, container, false);
            initView();
        } else {
            //Fragment的rootView虽然有保留，但是还是会一次一次地创建新的，所以我们判断如果之前的rootView已经空间被占用，那么就把它从原空间移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        // Vertical divider two units high, inset 10 on each side.
        CommonInformationRecycleViewDivider divider=new CommonInformationRecycleViewDivider(getActivity(),LinearLayoutManager.VERTICAL,2,Color.parseColor("#EFF2F5"));

        divider.setMarginLeft(10);
        divider.setMarginRigt(10);
        recyclerView.addItemDecoration(divider);
        mLookHistoryV103Adapter = new LookHistoryV103Adapter(ContextUtil.get(), menuBeanList, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(ContextUtil.get()));
        smartRefresh.setEnableLoadMore(true);

        recyclerView.setAdapter(mLookHistoryV103Adapter);
        // Pull-to-refresh always restarts at page 1 and picks the endpoint by type; isRefresh=true
        // makes the callback replace the list instead of appending.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurIndex = 1;
                if ("0".equals(type)) {
                    httpGetData(true, mCurIndex, "https://www.history-app.example/WmttGateway/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisList");
                } else {
                    httpGetData(true, mCurIndex, "https://www.history-app.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/GetPushHistory/getInforReadHisList");
                }
            }
        });
        // Load-more asks for the next page with isRefresh=false, so results are appended to
        // `list`.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCurIndex += 1;
                if ("0".equals(type)) {
                    httpGetData(false, mCurIndex, "https://www.history-app.example/WmttGateway/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisList");
                } else {
                    httpGetData(false, mCurIndex, "https://www.history-app.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/GetPushHistory/getInforReadHisList");
                }
            }
        });
        // Fires the refresh listener programmatically, so the first page loads without any user
        // action.
        smartRefresh.autoRefresh();
        ll_ddqr = rootView.findViewById(R.id.ll_ddqr);
        // The delete bar stays hidden until setCheckBoxShow(true).
        ll_ddqr.setVisibility(View.GONE);
        imageAll = rootView.findViewById(R.id.image_all);
        btnSelectall = rootView.findViewById(R.id.btn_selectall);
        rlChooseAll = rootView.findViewById(R.id.rl_choose_all);
        // Tapping the select-all row flips the flag and applies it through changeChooseUI; unlike
        // the checkbox path, it does not check for an empty list.
        rlChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCheckedAll = !isCheckedAll;
                changeChooseUI();
            }
        });
        ck_select_all = rootView.findViewById(R.id.ck_select_all);
        ck_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只响应用户手动点击
                if (!buttonView.isPressed()) {
                    // setChecked calls made from code (changeChooseUI, setStatus, httpGetData) end
                    // here, so they don't loop back into changeChooseUI.
                    return;
                }
                // With no rows the checkbox is forced back off and a toast explains there is
                // nothing to select.
                if (list == null || list.size() == 0) {
                    ToastUtil.getInstance().showToast("没有可选项");
                    ck_select_all.setChecked(false);
                    isCheckedAll = false;
                    return;
                } else {
                    LogUtils.e("选择是否全选=====" + isChecked);
                    isCheckedAll = isChecked;
                    changeChooseUI();
                }
            }
        });

        rlNoData = rootView.findViewById(R.id.ll_no_data);
        tvSc = rootView.findViewById(R.id.tv_sc);
        RelativeLayout rlDel = rootView.findViewById(R.id.rl_dele);
        rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                List<String> infoIds = new ArrayList<>();
                // Only rows whose IS_SELECTED flag is set contribute their MESSAGE_ID.
                for (CommonInformationBean sMessageBean : list) {
                    if (sMessageBean.isIS_SELECTED()) {
                        infoIds.add(sMessageBean.getMESSAGE_ID());
                    }
                }
                if (infoIds.size() == 0) {
                    ToastUtil.getInstance().showToast("没有选中要删除的记录");
                    return;
                }
                // The id array is serialised first and then stored as a string value, so the outer
                // JSON carries the array as a nested JSON string under FTZC_INFORMATION_ID.
                final String finalTrim = JsonParseUtil.getInstance().toJson(infoIds);
                map.put("FTZC_INFORMATION_ID", finalTrim);
                String JsonData = JsonParseUtil.getInstance().toJson(map);
                // The host must be a LookHistoryV103Activity for this cast; the count in the
                // prompt comes from `number`, not from infoIds.
                ConfirmDialog.instance(((LookHistoryV103Activity) getActivity())).showConfirmDialog("确定删除" + number + "条历史记录")
                        .setDialogCallback(new DialogCallback() {
                            @Override
                            public void confirm() {
                                // Nothing is sent until the user confirms; cancel leaves the
                                // selection untouched.
                                if ("0".equals(type)) {
                                    deleData(JsonData, "https://www.history-app.example/WmttGateway/V106/m/wmttmdbapi/api/UserHandle/InfoReadHisDelete");
                                } else {
                                    deleData(JsonData, "https://www.history-app.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/DelPushHistory/getInforReadHisList");
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });

        // Taps on these child views reach onItemChildClick; taps elsewhere on a row reach
        // onItemClick.
        mLookHistoryV103Adapter.addChildClickViewIds(R.id.ck_select, R.id.rl_special_zone_head, R.id.ll_special_L2, R.id.title);
        mLookHistoryV103Adapter.setOnItemChildClickListener(this);
        mLookHistoryV103Adapter.setOnItemClickListener(this);
        //===========================悬浮球相关设置=====================
        if(FloatingChildKeDaView.get()!=null) {
            FloatingChildKeDaView.setScrollView(recyclerView);
        }
        layoutManager=recyclerView.getLayoutManager();
    }

    /**
     * Applies isCheckedAll to the checkbox and to every bean, then redraws and sets the count.
     * Example: with 7 loaded rows, selecting all sets number to 7 and the label reads "删除(7)";
     * deselecting sets it to 0 and plain "删除".
     */
    private void changeChooseUI() {
        ck_select_all.setChecked(isCheckedAll);
        setSelectedAll(isCheckedAll);
        mLookHistoryV103Adapter.notifyDataSetChanged();
        if (isCheckedAll) {
            number = list.size();
            tvSc.setTextColor(Color.parseColor("#F65959"));
            btnSelectall.setTextColor(Color.parseColor("#5A5F64"));
            imageAll.setBackground(getActivity().getDrawable(R.mipmap.del));
        } else {
            number = 0;
            btnSelectall.setTextColor(Color.parseColor("#B1B8C1"));
            tvSc.setTextColor(Color.parseColor("#99F65959"));
            imageAll.setBackground(getActivity().getDrawable(R.mipmap.del_normal));
        }
        showDeleView(number);
    }

    /***
     * 设置删除状态
     *
     * @param number
     */
    private void showDeleView(int number) {
        if (number > 0) {
            tvSc.setText("删除(" + number + ")");
            tvSc.setTextColor(Color.parseColor("#F65959"));
            if (imageAll != null) {
                imageAll.setBackground(mContext.getDrawable(R.mipmap.del));
            }
        } else {
            tvSc.setText("删除");
            tvSc.setTextColor(Color.parseColor("#99F65959"));
            if (imageAll != null) {
                imageAll.setBackground(mContext.getDrawable(R.mipmap.del_normal));
            }
        }
    }

    /**
     * Touches only the loaded beans; the caller is responsible for notifying the adapter.
     */
    private void setSelectedAll(boolean isAll) {
        for (CommonInformationBean sMessageBean : list) {
            sMessageBean.setIS_SELECTED(isAll);
        }
    }

    /**
     * Entering the mode resets the count and the label; leaving it also clears every row flag and
     * the select-all state, so reopening starts with nothing selected.
     */
    public void setCheckBoxShow(boolean isShow) {
        this.isCheckedShow = isShow;
        number = 0;
        if (isShow) {
            ll_ddqr.setVisibility(View.VISIBLE);
            showDeleView(number);
        } else {
            ll_ddqr.setVisibility(View.GONE);
            for (CommonInformationBean sMessageBean : list) {
                sMessageBean.setIS_SELECTED(false);
            }
            ck_select_all.setChecked(false);
            isCheckedAll = false;
        }
    }

    public boolean isEdit() {
        return isCheckedShow;
    }

    /**
     * The page object is built by hand; page 3 gives {"index":3,"size":20}. The parameter shadows
     * the field, which is why the callbacks roll back the page through the outer instance.
     * JsonData is only logged; the map itself is sent.
     */
    public void httpGetData(boolean isRefresh, int mCurIndex, String url) {

        Map<String, String> map = new HashMap<>();
        String index = "{" + "\"index\":" + mCurIndex + "," + "\"size\":" + 20 + "}";
        map.put("Page", index);
        String JsonData = JsonParseUtil.getInstance().toJson(map);
        LogUtils.e("浏览历史页面传参==" + JsonData);
        FtzAsynTask HttpAsynTask = new FtzAsynTask(map, url);
        HttpAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // A failed or empty response stops both the refresh and the load-more indicators
                // and, for load-more, steps the page back so the next pull asks for the same page.
                if (!httpResult.isSuccess() || httpResult.getResult() == null) {
                    if (!isRefresh) {
                        LookHistoryV103Fragment.this.mCurIndex--;
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    return;
                }
                if (httpResult.isSuccess()) {
                    if (httpResult.getResult() != null) {
                        List<CommonInformationBean> data = jsonToList(httpResult.getResult());
                        // Recorded before merging so loadData can tell an empty final page from a
                        // non-empty list.
                        lastPageSize = data.size();
                        // Refresh replaces the whole list; load-more appends to it.
                        if (isRefresh) {
                            list.clear();
                            list.addAll(data);
                        } else {
                            list.addAll(data);
                        }
                        if (null != list && list.size() != 0) {
                            isHaveData=true;
                        } else {
                            isHaveData=false;
                        }
                        // The activity may be gone by the time the response arrives. Type "0"
                        // records under key 0 and also toggles the activity's edit control; any
                        // other type only records under key 1.
                        if (((LookHistoryV103Activity) getActivity()) != null) {
                            if ("0".equals(type)) {
                                LookHistoryV103Activity.typeStutsMap.put(0, isHaveData);
                                ((LookHistoryV103Activity) getActivity()).setEditeVisibility(isHaveData);
                            } else {
                                LookHistoryV103Activity.typeStutsMap.put(1, isHaveData);
                            }
                        }

                        // In select-all mode newly loaded rows are selected too, and the count
                        // covers the whole list. Example: 20 selected rows plus a 20-row second
                        // page gives number 40.
                        if (isCheckedShow && isCheckedAll) {
                            number = 0;
                            ck_select_all.setChecked(true);
                            for (CommonInformationBean datum : list) {
                                datum.setIS_SELECTED(isCheckedAll);
                            }
                            number = list.size();
                        } else {
                            // Outside select-all the checkbox is cleared while the row flags keep
                            // their values; a refresh also zeroes the count.
                            ck_select_all.setChecked(false);
                            for (CommonInformationBean datum : list) {
                                if (datum.isIS_SELECTED()) {
                                    datum.setIS_SELECTED(true);
                                } else {
                                    datum.setIS_SELECTED(false);
                                }
                            }
                            if (isRefresh) {
                                number = 0;
                            }
                        }
                        loadData(list, isRefresh);
                    }
                }
            }

            @Override
            public void failure(String a) {
                ToastUtil.getInstance().showToast(a);
                if (!isRefresh) {
                    LookHistoryV103Fragment.this.mCurIndex--;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });
        HttpAsynTask.execute();
    }


    /**
     * json 转化为list
     */
    private List<CommonInformationBean> jsonToList(String Result) {
        List<CommonInformationBean> list = null;
        try {
            list = new Gson().fromJson(Result, new TypeToken<List<CommonInformationBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>(1);
        }
        return list;
    }

    /**
     * Both branches hand the full accumulated list to the adapter. A refresh with no rows shows
     * the placeholder and marks no more data; a non-empty refresh clears that no-more-data state.
     */
    public void loadData(List<CommonInformationBean> list, boolean isShuaXin) {
        if (isShuaXin) {//刷新
            mLookHistoryV103Adapter.setList(list);
            if (null != list && list.size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
                LogUtil.e("synotor", "刷新操作，还有更多数据");
                smartRefresh.resetNoMoreData();//恢复没有更多数据的原始状态
                smartRefresh.finishRefresh();

            } else {//列表空数据时
                recyclerView.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
                LogUtil.e("synotor", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            }
            // Load-more is enabled again after every refresh, even one that ended with no data.
            smartRefresh.setEnableLoadMore(true);
            //重置选项状态
            showDeleView(0);
        } else {//加载
            mLookHistoryV103Adapter.setList(list);
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The end of data is detected by the last page being empty. Example: page 4 returns 0
            // rows, lastPageSize becomes 0, and the footer switches to no more data.
            if (null != list && list.size() != 0 && lastPageSize != 0) {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            } else {//没有加载到自己需要的数据
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
        mLookHistoryV103Adapter.notifyDataSetChanged();
    }

    /***
     * 提交删除选中的记录
     */
    public void deleData(String JsonData, String url) {
        Map<String, String> map = new HashMap<>();
        map.put("JsonData", JsonData);
        FtzAsynTask HttpAsynTask = new FtzAsynTask(map, url);
        HttpAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("返回结果====" + httpResult.toString());
                if (httpResult.isSuccess()) {
                    ((LookHistoryV103Activity) getActivity()).setEdite(false);
                    number = 0;
                    smartRefresh.autoRefresh();
                }
                ToastUtil.getInstance().showToast(httpResult == null ? "操作失败!" : httpResult.getMsg());
            }

            @Override
            public void failure(String a) {
                ToastUtil.getInstance().showToast(a);
            }
        });
        HttpAsynTask.execute();

    }

    @SingleClick
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        CommonInformationBean CommonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        if (ll_ddqr.getVisibility() == View.VISIBLE) {
            CommonInformationBean.setIS_SELECTED(!CommonInformationBean.isIS_SELECTED());
            setStatus(adapter.getData(), position);
        } else {
            switch (id) {
                case R.id.ll_all_tag:
                    if (ll_ddqr.getVisibility() == View.VISIBLE) {
                        break;
                    }
                    try {
                        // Style 12 opens the ask URL in the web view, style 85 opens the video
                        // screen, and every other style opens the detail screen.
                        if (12 == CommonInformationBean.getMESSAGE_STYLE_TYPE()) {
                            ToolUtils.toJumpX5WebView(mContext, CommonInformationBean.getASK_URL(), "");
                        } else if (CommonInformationBean.getMESSAGE_STYLE_TYPE() == 85) {//视频
                            Intent intent = new Intent();
                            String url = "";
                            // The video URL is the second IMAGE_URLS entry when there is more than
                            // one; otherwise it stays empty.
                            if (CommonInformationBean.getIMAGE_URLS().size() > 1) {
                                url = CommonInformationBean.getIMAGE_URLS().get(1);
                            }
                            intent.setClass(getActivity(), SpecialZoneVideoActivity.class);
                            intent.putExtra("CommonInformationBean", CommonInformationBean);
                            intent.putExtra("title", CommonInformationBean.getMESSAGE_TITLE());
                            intent.putExtra("url", url);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), SubscriptionDetailYSActivity.class);
                            intent.putExtra("CommonInformationBean", CommonInformationBean);
                            intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "2");
                            intent.putExtra(CommonDataKey.PLAY_LIST_HISTORY_FLAG, type);
                            getActivity().startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.ll_special_L2:
                case R.id.rl_special_zone_head:
                    Intent intent = new Intent(ContextUtil.get(), SpecialZoneChannelActivity.class);
                    intent.putExtra("CommonInformationBean", CommonInformationBean);
                    startActivity(intent);
                    break;
                case R.id.title:
                    Intent t = null;
                    String Menu_Code = null, Menu_Name = null;
                    // With one menu entry, code and name both come from index 0; with more, the
                    // code comes from index 1 and the name from index 0. An empty list leaves both
                    // null.
                    if (menuBeanList.size() == 1) {
                        Menu_Code = menuBeanList.get(0).getClass_code();
                        Menu_Name = menuBeanList.get(0).getClass_cname();
                    }
                    if (menuBeanList.size() > 1) {
                        Menu_Code = menuBeanList.get(1).getClass_code();
                        Menu_Name = menuBeanList.get(0).getClass_cname();
                    }
                    // Cleared when the tap is handled in place by the already-open video screen,
                    // so no new activity starts.
                    boolean isStart = true;
                    LogUtil.e("synotor", "您点击了title，position=" + position);
                    LogUtil.e("bean", JsonParseUtil.getInstance().toJson(adapter.getData().get(position)));
                    switch (CommonInformationBean.getMESSAGE_TYPE()) {
                        case 3:
                            t = new Intent(ContextUtil.get(), TopicActivity.class);
                            // The history list has no channel of its own, so the topic page
                            // then opens without one.
                            if (menuBeanList.size() > 0) t.putExtra("Menu_Bean", menuBeanList.get(0));
                            break;
                        // For message type 5, item type 85 plays video, item type 87 is ignored,
                        // and other item types fall through to the detail screen.
                        case 5:
                            if (CommonInformationBean.getItemType() == 85) {//视频
                                String url = "";
                                if (CommonInformationBean.getIMAGE_URLS().size() > 1) {
                                    url = CommonInformationBean.getIMAGE_URLS().get(1);
                                }
                                // When the hosting context is already the video screen it reloads
                                // the player in place; from the special-zone list the new screen
                                // uses CLEAR_TOP.
                                if (mContext.getClass() != SpecialZoneVideoActivity.class) {
                                    t = new Intent(ContextUtil.get(), SpecialZoneVideoActivity.class);
                                    if (mContext.getClass() == SpecialZoneListActivity.class) {
                                        t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    }
                                    Log.e("上一层来源====", mContext.getClass().getSimpleName());
                                    t.putExtra("from", mContext.getClass().getSimpleName());
                                    t.putExtra("url", url);
                                } else {
                                    ((SpecialZoneVideoActivity) mContext).RefreshPlayRecord(url, CommonInformationBean);
                                    isStart = false;
                                }
                                t.putExtra("CommonInformationBean", CommonInformationBean);

                                // The last chosen video's URL, title and message id are written to
                                // shared preferences before navigation.
                                SPUtils.getInstance().put("videoUrl", url);
                                SPUtils.getInstance().put("videotitle", CommonInformationBean.getMESSAGE_TITLE());
                                SPUtils.getInstance().put("messageId", CommonInformationBean.getMESSAGE_ID());

                                Log.e("存储的视频地址====", url);
                                Log.e("存储的视频标题====", CommonInformationBean.getMESSAGE_TITLE());
                            } else if (CommonInformationBean.getItemType() == 87) {
                                return;
                            } else {
                                // Other item types open the detail page, as in the default branch.
                                t = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                            }
                            break;
                        default:
                            t = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                            break;
                    }
                    // Every navigation from a title tap carries the same extras, including the
                    // source label derived from type.
                    if (isStart) {
                        t.putExtra("type", CommonInformationBean.getMESSAGE_TYPE());
                        t.putExtra("Menu_Code", Menu_Code);
                        t.putExtra("Menu_Name", Menu_Name);
                        t.putExtra("view_content_modules", "我的");
                        t.putExtra("click_source", ("0".equals(type) ? "浏览历史" : "推送历史"));
                        t.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "2");
                        t.putExtra("CommonInformationBean", CommonInformationBean);
                        t.putExtra(CommonDataKey.PLAY_LIST_HISTORY_FLAG, type);
                        t.putExtra("Message_Id", CommonInformationBean.getMESSAGE_ID());
                        t.putExtra("title", CommonInformationBean.getMESSAGE_TITLE());
                        startActivity(t);
                    }
                    break;

            }

        }
    }

    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        LogUtil.e("synotor", "Item点击操作，position=" + position);
        CommonInformationBean CommonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        if (CommonInformationBean.getMESSAGE_TYPE() < 0) {
            return;
        }
        boolean isStart = true;
        Intent t = null;
        switch (CommonInformationBean.getMESSAGE_TYPE()) {
            case 3:
                t = new Intent(ContextUtil.get(), TopicActivity.class);
                if (menuBeanList.size() > 0) t.putExtra("Menu_Bean", menuBeanList.get(0));
                break;
            case 5://视频
                if (CommonInformationBean.getItemType() == 87) {
                    return;
                } else {
                    String url = "";
                    if (CommonInformationBean.getIMAGE_URLS().size() > 1) {
                        url = CommonInformationBean.getIMAGE_URLS().get(1);
                    }
                    if (mContext.getClass() != SpecialZoneVideoActivity.class) {
                        t = new Intent(ContextUtil.get(), SpecialZoneVideoActivity.class);
                        if (mContext.getClass() == SpecialZoneListActivity.class) {
                            t.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                        Log.e("上一层来源====", mContext.getClass().getSimpleName());
                        t.putExtra("from", mContext.getClass().getSimpleName());
                        t.putExtra("url", url);
                    } else {
                        ((SpecialZoneVideoActivity) mContext).RefreshPlayRecord(url, CommonInformationBean);
                        isStart = false;
                    }
                    SPUtils.getInstance().put("videoUrl", url);
                    SPUtils.getInstance().put("videotitle", CommonInformationBean.getMESSAGE_TITLE());
                    SPUtils.getInstance().put("messageId", CommonInformationBean.getMESSAGE_ID());

                    Log.e("存储的视频地址====", url);
                    Log.e("存储的视频标题====", CommonInformationBean.getMESSAGE_TITLE());
                }
                break;
            case 6:
                ToolUtils.toJumpX5WebView(mContext, CommonInformationBean.getASK_URL(), "");
                return;
            default:
                t = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                break;
        }
        if (isStart) {
            t.putExtra("CommonInformationBean", CommonInformationBean);
            t.putExtra("view_content_modules", "我的");
            t.putExtra("click_source", ("0".equals(type) ? "浏览历史" : "推送历史"));
            startActivity(t);
        }
    }

    /**
     * Recounts selected rows over the adapter data. Example: with 5 rows, 5 selected checks the
     * select-all box, while 4 unchecks it and clears isCheckedAll; a full selection checks only
     * the box and leaves isCheckedAll as it was.
     */
    private void setStatus(List<CommonInformationBean> list, int position) {
        number = 0;
        for (CommonInformationBean sMessageBean : list) {
            if (sMessageBean.isIS_SELECTED()) {
                number++;
            }
        }

        if (number == list.size()) {
            ck_select_all.setChecked(true);
        } else {
            ck_select_all.setChecked(false);
            isCheckedAll = false;
        }
        showDeleView(number);
        // Only the toggled row is redrawn; the label is refreshed through showDeleView.
        mLookHistoryV103Adapter.notifyItemChanged(position);
    }


}
