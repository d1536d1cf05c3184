/*
 * Shows a paged list of the user's saved collection items for one collection type, with a
 * multi-select delete mode. Refresh and load-more gestures call httpGetData, which posts paging
 * parameters, turns each raw MyCollectBean into a MyCollectV105Bean whose CommonInformationBean is
 * picked by COLLECTION_TYPE, and passes the merged list to loadData for the adapter and the
 * refresh footer. Selection lives on each bean's IS_SELECTED flag plus isCheckedAll and number,
 * which the select-all controls, row taps and setCheckBoxShow keep in step. The delete button
 * sends the selected IDs through deleData, which refreshes on success; the code casts its context
 * to MyCollectListV105Activity to read and set the host's edit-button state.
 */
package com.synotor.ftz.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SpecialZoneListActivity;
import com.synotor.ftz.activity.home.SpecialZoneVideoActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.my.MyCollectListV105Activity;
import com.synotor.ftz.adapter.my.MyCollectListV105Adapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationTag;
import com.synotor.ftz.bean.MyCollectBean;
import com.synotor.ftz.bean.MyCollectV105Bean;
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

/**
 * Receives taps on the child views registered with the adapter, so checkbox and card clicks arrive
 * in onItemChildClick with the row position.
 */
public class MyCollectListV105Fragment extends Fragment implements OnItemChildClickListener {
    /**
     * Cached after the first inflate so views, adapter and loaded rows survive onCreateView being
     * called again for the same instance.
     */
    private View rootView;
    private RecyclerView recyclerView;
    public SmartRefreshLayout smartRefresh;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * One-based page index: reset to 1 on refresh, raised before each load-more, and lowered again
     * when a load-more fails so the next attempt asks for the same page.
     */
    private int mCurIndex = 1;
    /**
     * Collection type from the arguments; "2" is sent to the server as an empty filter, and the
     * value is also parsed as an int key into the host's typeStutsMap.
     */
    private String type;
    private RelativeLayout ll_ddqr;
    private CheckBox ck_select_all;
    /**
     * Count of selected rows, shown in the delete label and in the confirm dialog text.
     */
    private int number = 0;
    private TextView tvSc;
    /**
     * Converted rows handed to the adapter through setList; the selection flags on these beans are
     * the source of truth for what gets deleted.
     */
    private List<MyCollectV105Bean> list = new ArrayList<>();
    public MyCollectListV105Adapter mMyCollectListV103Adapter;
    private TextView btnSelectall;
    private ImageView imageAll;
    private RelativeLayout rlChooseAll;
    private Context mContext;
    /**
     * Select-all state, mirrored onto ck_select_all and onto every bean by changeChooseUI.
     */
    private boolean isCheckedAll = false;
    /**
     * Edit-mode flag set by setCheckBoxShow and reported by isEdit; httpGetData reads it together
     * with isCheckedAll to decide whether new rows join a select-all.
     */
    private boolean isCheckedShow = false;
    private LinearLayout rlNoData;
    private List<ChannelBean> menuBeanList = new ArrayList<>();


    /**
     * Records the context on every API level that calls this overload.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * On API levels below 23 the framework calls only the Activity overload, so the context is
     * stored here for those devices; newer levels already stored it in the Context overload.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }


    /**
     * mContext stays null until attach, and later code uses it for drawables, navigation and casts
     * to the host activity.
     */
    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    /**
     * Puts the type in the arguments bundle so it is restored when the framework recreates the
     * fragment.
     */
    public static MyCollectListV105Fragment newInstance(String type) {
        MyCollectListV105Fragment fragment = new MyCollectListV105Fragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type stays null when the argument is absent.
        type = getArguments().getString("type") == null ? null : getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so a cached root is first removed from its old
        // container before being returned for re-attachment.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_collect_list_v103, container, false);
            initView();
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        // Horizontal-line divider between rows, inset on both sides.
        CommonInformationRecycleViewDivider commonInformationRecycleViewDivider = new CommonInformationRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        commonInformationRecycleViewDivider.setMarginLeft(10);
        commonInformationRecycleViewDivider.setMarginRigt(10);
        recyclerView.addItemDecoration(commonInformationRecycleViewDivider);
        // The adapter is created once here; httpGetData and loadData replace its contents through
        // setOtherData and setList.
        mMyCollectListV103Adapter = new MyCollectListV105Adapter(getActivity(), menuBeanList,"0");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        smartRefresh.setEnableLoadMore(true);
        recyclerView.setAdapter(mMyCollectListV103Adapter);
        // 刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always starts over from page 1, and httpGetData replaces the
                // list instead of appending.
                mCurIndex = 1;
                httpGetData(true, mCurIndex);
            }
        });
        // 加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is raised before the request; failure paths lower it again so pages
                // are not skipped.
                mCurIndex++;
                httpGetData(false, mCurIndex);
            }
        });

        // Triggers the refresh listener above, so the first page is requested without a user
        // gesture.
        smartRefresh.autoRefresh();

        ll_ddqr = rootView.findViewById(R.id.ll_ddqr);
        // The delete bar starts hidden and is shown only by setCheckBoxShow(true).
        ll_ddqr.setVisibility(View.GONE);
        imageAll = rootView.findViewById(R.id.image_all);
        btnSelectall = rootView.findViewById(R.id.btn_selectall);
        rlChooseAll = rootView.findViewById(R.id.rl_choose_all);
        rlChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the select-all row flips the state and repaints through changeChooseUI.
                MyCollectListV105Fragment.this.isCheckedAll = !isCheckedAll;
                changeChooseUI();
            }
        });

        ck_select_all = rootView.findViewById(R.id.ck_select_all);
        ck_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap, so the setChecked calls made from
                // changeChooseUI, setStatus and httpGetData do not re-enter this logic.
                if (buttonView.isPressed()) {
                    // With nothing loaded the box is unticked again and select-all is cleared, so
                    // no empty selection can be confirmed.
                    if (list == null || list.size() == 0) {
                        ToastUtil.getInstance().showToast("没有可选项");
                        ck_select_all.setChecked(false);
                        isCheckedAll = false;
                        return;
                    }
                    LogUtils.e("选择是否全选=====" + isChecked);
                    isCheckedAll = isChecked;
                    changeChooseUI();
                }
            }
        });

        rlNoData = rootView.findViewById(R.id.ll_no_data);
        tvSc = rootView.findViewById(R.id.tv_sc);
        RelativeLayout rlDele = rootView.findViewById(R.id.rl_dele);
        rlDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the IDs of every row whose selection flag is set.
                List<String> dataList = new ArrayList<>();//要删除的数据
                for (MyCollectV105Bean bean : list) {
                    if (bean.isIS_SELECTED()) {
                        dataList.add(bean.getID());
                    }
                }
                // With no row selected, no dialog opens and no request is sent.
                if (dataList.size() == 0) {
                    ToastUtil.getInstance().showToast("没有选中要删除的记录");
                    return;
                }
                com.synotor.baselibrary.json.JsonParseUtil.getInstance().toJson(dataList);
                // The dialog count comes from number, which setStatus and changeChooseUI keep
                // equal to the selected row count; the cast needs the host to be
                // MyCollectListV105Activity.
                ConfirmDialog.instance((MyCollectListV105Activity) getActivity())
                        .showConfirmDialog("确定删除" + number + "条收藏记录")
                        .setDialogCallback(new DialogCallback() {
                            @Override
                            public void confirm() {
                                // Deletion runs only on confirm; cancel leaves selection and edit
                                // mode as they are.
                                deleData(dataList, "https://gateway.example/api/V106/UserHandle/delCollection");
                            }

                            @Override
                            public void cancel() {

                            }
                        });
            }
        });

        //子Item点击事件
        mMyCollectListV103Adapter.addChildClickViewIds(R.id.ck_select, R.id.ll_all_tag);
        // Taps on the checkbox and on the card both reach onItemChildClick, which decides between
        // toggling selection and opening the item.
        mMyCollectListV103Adapter.setOnItemChildClickListener(this);

        // When the floating view exists, the list is registered with it as its scroll view.
        if (FloatingChildKeDaView.get() != null) {
            //设置键达滚动
            FloatingChildKeDaView.setScrollView(recyclerView);
        }
        layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Pushes isCheckedAll to the checkbox and to every bean, redraws every row, then sets number
     * to the full list size or 0 and repaints the delete label to match.
     */
    private void changeChooseUI() {
        ck_select_all.setChecked(isCheckedAll);
        setSelectedAll(isCheckedAll);

        mMyCollectListV103Adapter.notifyDataSetChanged();
        // The delete-label color and icon set here are set again by showDeleView from the same
        // number, so both end in the same state.
        if (isCheckedAll) {
            number = list.size();
            tvSc.setTextColor(Color.parseColor("#F65959"));
            btnSelectall.setTextColor(Color.parseColor("#5A5F64"));
            imageAll.setBackground(mContext.getDrawable(R.mipmap.del));
        } else {
            number = 0;
            btnSelectall.setTextColor(Color.parseColor("#B1B8C1"));
            tvSc.setTextColor(Color.parseColor("#99F65959"));
            imageAll.setBackground(mContext.getDrawable(R.mipmap.del_normal));
        }
        showDeleView(number);
    }

    /**
     * 设置删除 number统计
     */
    private void showDeleView(int number) {
        // For example number 3 gives "删除(3)" in the full color with the del icon; 0 gives the
        // plain label in the same color at 0x99 alpha with the del_normal icon.
        if (number > 0) {
            tvSc.setText("删除(" + number + ")");
            tvSc.setTextColor(Color.parseColor("#F65959"));
            // Guards calls made before initView has looked up the icon.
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
     * 全选and取消
     *
     * @param isChecked
     */
    private void setSelectedAll(boolean isChecked) {
        // Changes only the flags; callers redraw the rows themselves.
        for (MyCollectV105Bean bean : list) {
            bean.setIS_SELECTED(isChecked);
        }
    }

    /**
     * 设置CheckBox(选择)显示与隐藏
     *
     * @param isIsCheckedShow 布尔值
     */
    public void setCheckBoxShow(boolean isIsCheckedShow) {
        // Entering edit mode shows the delete bar with a zero count; leaving it hides the bar and
        // clears every row's flag and select-all, so a later edit session starts with nothing
        // selected.
        this.isCheckedShow = isIsCheckedShow;
        number = 0;
        if (isIsCheckedShow) {
            ll_ddqr.setVisibility(View.VISIBLE);
            showDeleView(number);
        } else {
            ll_ddqr.setVisibility(View.GONE);
            for (MyCollectV105Bean bean : list) {
                bean.setIS_SELECTED(false);
            }
            ck_select_all.setChecked(false);
            isCheckedAll = false;
        }
    }

    public boolean isEdit() {
        return isCheckedShow;
    }

    /**
     * True when the last refresh returned at least one row; load-more does not change it, and
     * httpGetData copies it into the host's typeStutsMap for this type.
     */
    public boolean isHaveData = false;

    /**
     * Size of the last successfully parsed page, -1 before any; loadData treats 0 on a load-more
     * as the end of the data.
     */
    private int lastPageSize = -1;

    /**
     * Posts one page request and, on a successful reply, rebuilds the display beans, restores
     * selection state and hands the result to loadData; on failure it rolls the page index back.
     */
    public void httpGetData(final boolean isRefresh, int index) {
        String url = "https://gateway.example/api/V106/UserHandle/myCollectionList";
        HashMap<String, String> pragmaMap = new HashMap<>();
        HashMap<String, String> queryMap = new HashMap<>(2);
        // Type "2" asks for every collection type by sending an empty filter; any other value is
        // sent as the filter itself.
        if ("2".equals(type))
            queryMap.put("COLLECTION_TYPE", "");
        else
            queryMap.put("COLLECTION_TYPE", type);
        pragmaMap.put("entity", JsonParseUtil.getInstance().toJson(queryMap));
        // Page size is fixed at 10; index 3 produces {"index": "3","size": "10"}.
        pragmaMap.put("paging", "{\"index\": \"" + index + "\",\"size\": \"10\"}");
        LogUtils.e("收藏传参==" + JsonParseUtil.getInstance().toJson(pragmaMap));
        FtzAsynTask baseAynscTask = new FtzAsynTask(pragmaMap, url);
        baseAynscTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult body) {
                // A rejected or empty reply ends both indicators; on load-more the index is
                // lowered so the same page is requested next time.
                if (!body.isSuccess() || body.getResult() == null) {
                    if (!isRefresh) {
                        mCurIndex--;
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    return;
                }
                if (body.getResult() != null) {
                    LogUtils.e("onUiSuccess  body=" + body.toString());
                    // Unparseable JSON yields an empty list here, so lastPageSize becomes 0 rather
                    // than the code failing on null.
                    List<MyCollectBean> listTemp = jsonToMySpecialAreaBeanList(body.getResult());
                    lastPageSize = listTemp.size();
                    // mAllDataList holds the raw beans of every loaded page: a refresh replaces
                    // it, a load-more appends, and the adapter receives it through setOtherData.
                    if (isRefresh) {
                        mAllDataList.clear();
                        mAllDataList.addAll(listTemp);
                    } else {
                        mAllDataList.addAll(listTemp);
                    }
                    try {
                        mMyCollectListV103Adapter.setOtherData(mAllDataList);
                        List<MyCollectV105Bean> appData1 = new ArrayList<>();
                        // Each raw bean becomes a display bean whose CommonInformationBean style
                        // number is chosen by COLLECTION_TYPE: "1", "2", "3" or any other value.
                        for (int i = 0; i < listTemp.size(); i++) {
                            MyCollectV105Bean data1 = new MyCollectV105Bean();
                            // Type "1" parses its style bean from the label JSON; a parse failure
                            // yields an empty bean, and a missing style type defaults to 1.
                            if ("1".equals(listTemp.get(i).getCOLLECTION_TYPE())) { //普通资讯的收藏
                                CommonInformationBean commonInformationBean = jsonToBean(listTemp.get(i).getLabJson());
                                data1.setID(listTemp.get(i).getID());
                                data1.setCREATE_DATE(listTemp.get(i).getCREATE_DATE());
                                data1.setINFO_LABEL(listTemp.get(i).getINFO_LABEL());
                                data1.setINFO_TITLE(listTemp.get(i).getCREATE_USER());
                                data1.setCREATE_USER(listTemp.get(i).getCREATE_USER());
                                data1.setCOLLECTION_TYPE(listTemp.get(i).getCOLLECTION_TYPE());
                                data1.setMESSAGE_TYPE(listTemp.get(i).getMESSAGE_TYPE());
                                data1.setCOLLECTION_TYPE_NAME(listTemp.get(i).getCOLLECTION_TYPE_NAME());
                                if (commonInformationBean.getMESSAGE_STYLE_TYPE() == null) {
                                    commonInformationBean.setMESSAGE_STYLE_TYPE(1);
                                }
                                data1.setCommonInformationBean(commonInformationBean);
                            } else if ("2".equals(listTemp.get(i).getCOLLECTION_TYPE())) {  //直接设置跳转H5类型
                                data1.setID(listTemp.get(i).getID());
                                data1.setCREATE_DATE(listTemp.get(i).getCREATE_DATE());
                                data1.setCOLLECTION_TYPE(listTemp.get(i).getCOLLECTION_TYPE());
                                data1.setASK_URL(listTemp.get(i).getASKURL());
                                data1.setCOLLECTION_TYPE_NAME(listTemp.get(i).getCOLLECTION_TYPE_NAME());
                                data1.setINFO_LABEL(listTemp.get(i).getINFO_LABEL());
                                data1.setINFO_TITLE(listTemp.get(i).getINFO_TITLE());
                                CommonInformationBean commonInformationBean = new CommonInformationBean();
                                commonInformationBean.setMESSAGE_STYLE_TYPE(310);
                                commonInformationBean.setASK_URL(listTemp.get(i).getASKURL());
                                data1.setCommonInformationBean(commonInformationBean);
                            } else if ("3".equals(listTemp.get(i).getCOLLECTION_TYPE())) {  //政策解读
                                data1.setID(listTemp.get(i).getID());
                                data1.setIMG_URL(listTemp.get(i).getIMG_URL());
                                data1.setCREATE_DATE(listTemp.get(i).getCREATE_DATE());
                                data1.setCOLLECTION_TYPE(listTemp.get(i).getCOLLECTION_TYPE());
                                data1.setCOLLECTION_TYPE_NAME(listTemp.get(i).getCOLLECTION_TYPE_NAME());
                                data1.setINFO_LABEL(listTemp.get(i).getINFO_LABEL());
                                data1.setINFO_TITLE(listTemp.get(i).getINFO_TITLE());
                                data1.setFTZC_INFORMATION_ID(listTemp.get(i).getFTZC_INFORMATION_ID());

                                CommonInformationBean commonInformationBean = new CommonInformationBean();
                                commonInformationBean.setMESSAGE_STYLE_TYPE(21);
                                commonInformationBean.setASK_URL(listTemp.get(i).getASKURL());
                                ArrayList<String> imgList = new ArrayList<>();
                                imgList.add(listTemp.get(i).getIMG_URL());
                                commonInformationBean.setIMAGE_URLS(imgList);
                                // Tags are built only for a non-empty label; each tag gets code
                                // 92.
                                if (!ToolUtils.isNullOrEmpty(listTemp.get(i).getINFO_LABEL())) {
                                    String info_label = listTemp.get(i).getINFO_LABEL();
                                    List<CommonInformationTag> infoTags = new ArrayList<>();
                                    // Full-width commas are turned into ASCII commas first. A
                                    // label such as "A，B" therefore becomes "A,B" and is stored as
                                    // one tag per part.
                                    info_label = info_label.replaceAll("，", ",");
                                    if (info_label.contains(",")) {
                                        String[] temp = info_label.split(",");
                                        for (int flag = 0; flag < temp.length; flag++) {
                                            CommonInformationTag infoTag = new CommonInformationTag();
                                            infoTag.setTAG_TEXT(temp[flag]);
                                            infoTag.setTAG_CODE(92);
                                            infoTags.add(infoTag);
                                        }
                                    } else if (info_label.contains("，")) {
                                        String[] temp = info_label.split("，");
                                        for (int flag = 0; flag < temp.length; flag++) {
                                            CommonInformationTag infoTag = new CommonInformationTag();
                                            infoTag.setTAG_TEXT(temp[flag]);
                                            infoTag.setTAG_CODE(92);
                                            infoTags.add(infoTag);
                                        }
                                    } else {
                                        // A label without commas becomes exactly one tag holding
                                        // the whole label text.
                                        CommonInformationTag infoTag = new CommonInformationTag();
                                        infoTag.setTAG_TEXT(listTemp.get(i).getINFO_LABEL());
                                        infoTag.setTAG_CODE(92);
                                        infoTags.add(infoTag);
                                    }
                                    commonInformationBean.setMESSAGE_TAG(infoTags);
                                }

                                data1.setCommonInformationBean(commonInformationBean);
                            } else {   //不用json解析，单独处理
                                CommonInformationBean commonInformationBean = new CommonInformationBean();
                                data1.setID(listTemp.get(i).getID());
                                data1.setCREATE_DATE(listTemp.get(i).getCREATE_DATE());
                                data1.setINFO_LABEL(listTemp.get(i).getINFO_LABEL());
                                data1.setINFO_TITLE(listTemp.get(i).getCREATE_USER());
                                data1.setCREATE_USER(listTemp.get(i).getCREATE_USER());
                                data1.setCOLLECTION_TYPE(listTemp.get(i).getCOLLECTION_TYPE());
                                data1.setCOLLECTION_TYPE_NAME(listTemp.get(i).getCOLLECTION_TYPE_NAME());
                                data1.setMESSAGE_TYPE(listTemp.get(i).getMESSAGE_TYPE());
                                //单独封装数据
                                commonInformationBean.setMESSAGE_STYLE_TYPE(12);
                                commonInformationBean.setMESSAGE_TAG(null);
                                commonInformationBean.setMESSAGE_TITLE(listTemp.get(i).getINFO_TITLE());
                                commonInformationBean.setASK_URL(listTemp.get(i).getASKURL());
                                commonInformationBean.setFTZC_INFORMATION_ID(listTemp.get(i).getFTZC_INFORMATION_ID());
                                commonInformationBean.setMESSAGE_DETAIL(listTemp.get(i).getINFO_TITLE());
                                data1.setCommonInformationBean(commonInformationBean);
                            }
                            appData1.add(data1);
                        }

                        // Refresh replaces the rows and recomputes isHaveData; load-more appends
                        // and leaves isHaveData as it was.
                        if (isRefresh) {
                            list.clear();
                            list.addAll(appData1);
                            if (list != null && list.size() > 0) {
                                isHaveData = true;
                            } else {
                                isHaveData = false;
                            }
                        } else {
                            list.addAll(appData1);
                        }
                        // 同步编辑按钮的显示状态
                        MyCollectListV105Activity activity = (MyCollectListV105Activity) mContext;
                        // Records whether this type has data, then applies the entry for the tab
                        // the host reports as chosen, so the edit button follows the visible tab;
                        // a non-numeric type throws here and the catch below skips the rest of
                        // this block.
                        activity.typeStutsMap.put(Integer.parseInt(type), isHaveData);
                        int appled = activity.getChoosedSelected();
                        MyCollectListV105Activity mlkActivity = (MyCollectListV105Activity) mContext;
                        Boolean iseditevisibility = mlkActivity.typeStutsMap.get(appled);
                        if (iseditevisibility != null) {
                            MyCollectListV105Activity myCollectListV103Activity = (MyCollectListV105Activity) mContext;
                            myCollectListV103Activity.setEditeVisibility(iseditevisibility);
                        }
                        // In edit mode with select-all on, newly loaded rows are selected too;
                        // e.g. 10 selected rows plus a 10-row page gives number 20.
                        if (isCheckedShow && isCheckedAll) {
                            number = 0;
                            ck_select_all.setChecked(true);
                            for (MyCollectV105Bean bean : list) {
                                bean.setIS_SELECTED(isCheckedAll);
                            }
                            number = list.size();
                        } else {
                            // Otherwise existing flags keep their values; number is zeroed on
                            // refresh and kept on load-more, where only new rows were added.
                            ck_select_all.setChecked(false);
                            for (MyCollectV105Bean bean : list) {
                                if (bean.isIS_SELECTED()) {
                                    bean.setIS_SELECTED(true);
                                } else {
                                    bean.setIS_SELECTED(false);
                                }
                            }
                            if (isRefresh) {
                                number = 0;
                            }

                        }

                    } catch (Exception e) {
                    }

                    // Runs outside the try block, so whatever rows were converted are still shown
                    // and the indicators still finish.
                    loadData(list, isRefresh);
                }

            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.getInstance().showToast(errorMsg);
                if (!isRefresh) {
                    mCurIndex--;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        });

        baseAynscTask.execute();
    }


    /**
     * Returns an empty list instead of null when the JSON is null, malformed or not an array, so
     * callers can take its size.
     */
    private List<MyCollectBean> jsonToMySpecialAreaBeanList(String json) {
        List<MyCollectBean> appData = null;
        try {
            appData = new Gson().fromJson(json, new TypeToken<List<MyCollectBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (appData == null) {
            appData = new ArrayList<>(1);
        }
        return appData;
    }

    /**
     * Returns a blank bean when parsing fails or yields nothing, so callers can read and set
     * fields without a null check.
     */
    private CommonInformationBean jsonToBean(String json) {
        CommonInformationBean convertBean = null;
        try {
            convertBean = new Gson().fromJson(json, new TypeToken<CommonInformationBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (convertBean == null) {
            convertBean = new CommonInformationBean();
        }
        return convertBean;
    }

    /**
     * loadData
     *
     * @param mDataList 返回的数据
     */
    public void loadData(List<MyCollectV105Bean> mDataList, boolean isRefresh) {
        // A refresh with no rows shows the empty view and marks no more data; with rows it clears
        // that mark so load-more works again.
        if (isRefresh) {
            mMyCollectListV103Adapter.setList(mDataList);
            if (mDataList == null || mDataList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
                LogUtil.e("collect", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
                LogUtil.e("collect", "刷新操作，还有更多数据");
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is switched back on after every refresh and the delete label is reset to a
            // zero count.
            smartRefresh.setEnableLoadMore(true);
            showDeleView(0);
        } else {
            mMyCollectListV103Adapter.setList(mDataList);
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A page of fewer than 10 rows still allows one more load-more; only a page that
            // parsed to 0 rows, or an empty list, ends paging. E.g. pages of 10, 4, then 0 rows
            // stop at the third request.
            if (mDataList == null || mDataList.size() == 0 || lastPageSize == 0) {
                LogUtil.e("collect", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("collect", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }
        }
        mMyCollectListV103Adapter.notifyDataSetChanged();
    }


    /**
     * Serializes the ID list, places it under "list", and serializes that map again as the
     * "entity" field of the request.
     */
    public void deleData(List<String> list, String url) {
        HashMap<String, String> dataMap = new HashMap<>(2);
        HashMap<String, String> cDataMap = new HashMap<>(2);
        cDataMap.put("list", com.synotor.baselibrary.json.JsonParseUtil.getInstance().toJson(list));
        dataMap.put("entity", com.synotor.baselibrary.json.JsonParseUtil.getInstance().toJson(cDataMap));
        FtzAsynTask baseAynscTask = new FtzAsynTask(dataMap, url);
        baseAynscTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult body) {
                LogUtils.e("返回结果====" + body.toString());
                // On success the host leaves edit mode, the count is cleared, and a refresh
                // reloads page 1 without the deleted rows.
                if (body.isSuccess()) {
                    ((MyCollectListV105Activity) getActivity()).setEdite(false);
                    number = 0;
                    smartRefresh.autoRefresh();
                }
                // The server's message is shown whether or not the delete succeeded.
                ToastUtil.getInstance().showToast(body == null ? "操作失败!" : body.getMsg());
            }

            @Override
            public void failure(String error_str) {
                ToastUtil.getInstance().showToast(error_str);
            }
        });

        baseAynscTask.execute();
    }


    /**
     * Lets the host reload this tab from page 1 through the refresh listener.
     */
    public void setRefresh() {
        smartRefresh.autoRefresh();
    }

    /**
     * Raw beans of every loaded page, kept for the adapter's setOtherData.
     */
    List<MyCollectBean> mAllDataList = new ArrayList<>();


    /**
     * While the delete bar is visible, a tap on either registered child toggles that row's
     * selection; otherwise only a tap on the card opens the item.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyCollectV105Bean data = (MyCollectV105Bean) adapter.getData().get(position);
        if (ll_ddqr.getVisibility() == View.VISIBLE) { //显示删除处理
            data.setIS_SELECTED(!data.isIS_SELECTED());
            setStatus(adapter.getData(), position);
            return;
        }

        //item点击处理
        if (view.getId() == R.id.ll_all_tag) {
            try {
                // Types "0", "2" and "3" open their stored link in the web view.
                if ("0".equals(data.getCOLLECTION_TYPE()) || "2".equals(data.getCOLLECTION_TYPE()) || "3".equals(data.getCOLLECTION_TYPE())) {
                    ToolUtils.toJumpX5WebView(mContext, data.getCommonInformationBean().getASK_URL(), "");
                } else {
                    Intent itemIntent;
                    // Message type 5 opens the video screen; the video URL is the second image
                    // entry when at least two exist, else an empty string.
                    if (data.getCommonInformationBean().getMESSAGE_TYPE() == 5) {
                        String videoUrl = "";
                        if (data.getCommonInformationBean().getIMAGE_URLS().size() > 1) {
                            videoUrl = data.getCommonInformationBean().getIMAGE_URLS().get(1);
                        }
                        itemIntent = new Intent(mContext, SpecialZoneVideoActivity.class);
                        itemIntent.putExtra("url", videoUrl);
                        itemIntent.putExtra("title", data.getCommonInformationBean().getMESSAGE_TITLE());
                        Log.e("上一层来源====", mContext.getClass().getSimpleName());
                        itemIntent.putExtra("from", "MyCollect");
                        itemIntent.putExtra("Message_Id", data.getCommonInformationBean().getMESSAGE_ID());
                        itemIntent.putExtra("CommonInformationBean", data.getCommonInformationBean());
                        // CLEAR_TOP is added only when the context is a SpecialZoneListActivity
                        // instance.
                        if (mContext.getClass() == SpecialZoneListActivity.class) {
                            itemIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }
                    } else {
                        // Other items open the detail screen; with no style bean, one is built
                        // from the row's ID and title, JB001 and JB002 map to message type 4, an
                        // empty type maps to null, and any other value is parsed as an int.
                        itemIntent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                        if (data.getCommonInformationBean() == null) {
                            CommonInformationBean informationBean = new CommonInformationBean();
                            informationBean.setMESSAGE_ID(data.getFTZC_INFORMATION_ID());
                            informationBean.setMESSAGE_TITLE(data.getINFO_TITLE());
                            if ("JB001".equals(data.getMESSAGE_TYPE()) || "JB002".equals(data.getMESSAGE_TYPE())) {
                                informationBean.setMESSAGE_TYPE(4);
                            } else
                                informationBean.setMESSAGE_TYPE(ToolUtils.isNullOrEmpty(data.getMESSAGE_TYPE()) ? null : Integer.parseInt(data.getMESSAGE_TYPE()));
                            itemIntent.putExtra("CommonInformationBean", informationBean);
                        } else {
                            itemIntent.putExtra("CommonInformationBean", data.getCommonInformationBean());
                        }
                    }
                    itemIntent.putExtra("click_source", "我的收藏");
                    itemIntent.putExtra("view_content_modules", "我的");
                    itemIntent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "1");
                    startActivity(itemIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("数据出问题了");
            }

        }
    }

    /**
     * 统计选中数量并更新全选状态
     */
    private void setStatus(List<MyCollectV105Bean> data, int pos) {
        number = 0;
        for (MyCollectV105Bean bean : data) {
            if (bean.isIS_SELECTED()) {
                number++;
            }
        }
        if (number == data.size()) {
            ck_select_all.setChecked(true);
        } else {
            ck_select_all.setChecked(false);
            isCheckedAll = false;
        }
        showDeleView(number);
        mMyCollectListV103Adapter.notifyItemChanged(pos);
    }
}
