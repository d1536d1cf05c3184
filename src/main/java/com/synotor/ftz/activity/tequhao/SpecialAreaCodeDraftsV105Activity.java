/*
 * Shows a paged, pull-to-refresh list of drafts and offers an edit mode for selecting drafts and
 * deleting them in bulk. Each onResume calls autoRefresh, which resets to page 1 through
 * onRefresh; load-more asks for the next page. httpGetData posts the query, merges the parsed page
 * into mData and passes the merged list to loadData, which swaps between the list and the empty
 * view. Selection lives on each bean's SELECTED flag and is summarised in number, which
 * changeChooseUI and setStatus keep in step with the select-all box and the delete label. After a
 * successful delete, the screen leaves edit mode and refreshes again.
 */
package com.synotor.ftz.activity.tequhao;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.TQHPublishAllUseH5Activity;
import com.synotor.ftz.adapter.tequhao.SpecialAreaCodeDraftsV105Adapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.ftz.bean.Paging;
import com.synotor.ftz.dialog.ConfirmDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的草稿箱
 */
public class SpecialAreaCodeDraftsV105Activity extends BaseActivity implements View.OnClickListener, OnItemChildClickListener, OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    private RelativeLayout rlNoData;
    /**
     * Page number to request, starting at 1. Load-more raises it before each request, and a failed
     * or empty load lowers it again so the same page is asked for next time.
     */
    private int mCurIndex = 1;
    /**
     * The adapter is created on menuBeanList, but loadData later hands it mData with setList, and
     * from then on mData is the list shown on screen.
     */
    private SpecialAreaCodeDraftsV105Adapter adapter;
    /**
     * Every draft loaded so far, in page order. A refresh replaces the contents and load-more
     * appends to them; delete and select-all read from it.
     */
    private List<MySpecialAreaBean> mData = new ArrayList<>();
    private List<ChannelBean> menuBeanList = new ArrayList<>();
    private RelativeLayout ll_ddqr;
    private ImageView imageAll;
    private TextView btnSelectall;
    private RelativeLayout rlChooseAll;
    /**
     * Count of selected drafts. It sets the delete label and the confirm-dialog text, so each
     * change to a SELECTED flag must be followed by a recount in setStatus or changeChooseUI.
     */
    private int number = 0;
    private CheckBox ck_select_all;
    /**
     * Target state for select-all. changeChooseUI copies it onto every bean in mData.
     */
    private boolean isCheckedAll = false;
    private boolean isCheckedShow = false;
    private TextView tvSc;
    public TextView tvBianji;
    /**
     * True while edit mode is on. It is flipped together with adapter.setEdit and the visibility
     * of the ll_ddqr bottom bar.
     */
    private boolean edit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_drafts_box_v103);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        View view_line = findViewById(R.id.v_h);
        // Makes the spacer view as tall as the status bar, so the header is not drawn under the
        // translucent bar set in onCreate.
        view_line.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_drafts_box_v103));
        RelativeLayout llHeadTitle = findViewById(R.id.ll_head_title);
        llHeadTitle.setBackgroundColor(getResources().getColor(R.color.white));
        tvBianji = findViewById(R.id.tv_bianji);
        tvBianji.setOnClickListener(this);

        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        rlNoData = findViewById(R.id.rl_no_data);
        ImageView ivCollectExplain = findViewById(R.id.iv_collect_or_car_coupon_explain);
        TextView tvNoData = findViewById(R.id.tv_collect_or_car_coupon_explain);
        recyclerView = findViewById(R.id.recycler_view);
        int color = Color.parseColor("#EFF2F5");
        CommonInformationRecycleViewDivider divider = new CommonInformationRecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, color);
        divider.setMarginLeft(10);
        divider.setMarginRigt(10);
        recyclerView.addItemDecoration(divider);
        smartRefresh = findViewById(R.id.smartRefresh);
        // The adapter gets its click listeners below. Only the ids passed to addChildClickViewIds
        // reach onItemChildClick.
        adapter = new SpecialAreaCodeDraftsV105Adapter(this, menuBeanList, "0");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so httpGetData(true, …) replaces mData
                // rather than appending to it.
                mCurIndex = 1;
                httpGetData(true, mCurIndex);
            }
        });

        // 上拉加载
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails or returns nothing,
                // httpGetData lowers it back.
                mCurIndex++;
                httpGetData(false, mCurIndex);
            }
        });
        adapter.setOnItemClickListener(this);
        // Both the row body and its checkbox are sent to onItemChildClick. In edit mode that
        // method toggles selection, and outside edit mode it opens the draft.
        adapter.addChildClickViewIds(R.id.ll_all_tag, R.id.ck_select);
        adapter.setOnItemChildClickListener(this);

        ll_ddqr = findViewById(R.id.ll_ddqr);
        ll_ddqr.setVisibility(View.GONE);

        imageAll = findViewById(R.id.image_all);
        btnSelectall = findViewById(R.id.btn_selectall);
        rlChooseAll = findViewById(R.id.rl_choose_all);
        rlChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the select-all row flips the target state, and changeChooseUI then
                // applies it to every item and to the counters.
                isCheckedAll = !isCheckedAll;
                changeChooseUI();
            }
        });

        ck_select_all = findViewById(R.id.ck_select_all);
        ck_select_all.setOnCheckedChangeListener(this);
        tvSc = findViewById(R.id.tv_sc);
        View rlDele = findViewById(R.id.rl_dele);
        rlDele.setOnClickListener(this);

        layoutManager = recyclerView.getLayoutManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including the first one. Returning from the H5
        // editor therefore reloads page 1 and drops any pages loaded earlier.
        smartRefresh.autoRefresh();
    }


    /**
     * Builds an entity filter on Status "-1" and a Paging object for curIndex, then posts them
     * asynchronously. Results and errors come back through the callback.
     */
    public void httpGetData(final boolean isRefresh, int curIndex) {
        HashMap<String, String> arguments = new HashMap<>();
        StringBuilder entity = new StringBuilder();
        entity.append("{\"Status\":\"").append("-1").append("\",\"__QUERY\":\"A.Status@Status|string|=\"}");
        arguments.put("entity", entity.toString());
        Paging pageing = new Paging(curIndex + "");
        arguments.put("paging", JsonParseUtil.getInstance().toJson(pageing));


        LogUtils.e("我的特区号传参==" + JsonParseUtil.getInstance().toJson(arguments));
        new FtzAsynTask(arguments, "https://www.news-app.example/WmttGateway/V106/s/wmttappapi/api/SpecialZone/SpecialZoneInfoSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if (result.isSuccess()) {
                    if (result.getResult() != null) {
                        LogUtils.e("onUiSuccess  body=" + result.toString());
                        // jsonToList never returns null, so a body that does not parse is treated
                        // as an empty page.
                        List<MySpecialAreaBean> listTemp = jsonToList(result.getResult());

                        if (isRefresh) {
                            mData.clear();
                            mData.addAll(listTemp);
                        } else {
                            // An empty page during load-more means the end has been reached. The
                            // page number goes back to the last one that had data, for example
                            // from 4 to 3, and the loader is marked as having no more data. The
                            // method returns before loadData, so the list stays as it was.
                            if (listTemp.size() == 0) {
                                //没有更多
                                mCurIndex--;
                                smartRefresh.finishLoadMoreWithNoMoreData();
                                return;
                            } else {
                                mData.addAll(listTemp);
                            }
                        }

                        // When both flags are set, every item just merged in, including new ones,
                        // is marked selected, and number becomes the full size of mData.
                        if (isCheckedShow && isCheckedAll) {
                            number = 0;
                            ck_select_all.setChecked(true);
                            for (MySpecialAreaBean menuBeanV119 : mData) {
                                menuBeanV119.setSELECTED(isCheckedAll);
                            }
                            number = mData.size();
                        } else {
                            // Otherwise the select-all box is unchecked and each item keeps its
                            // current SELECTED value. A refresh also resets number to 0.
                            ck_select_all.setChecked(false);
                            for (MySpecialAreaBean menuBeanV119 : mData) {
                                if (menuBeanV119.isSELECTED()) {
                                    menuBeanV119.setSELECTED(true);
                                } else {
                                    menuBeanV119.setSELECTED(false);
                                }
                            }
                            if (isRefresh) {
                                number = 0;
                            }
                        }
                        loadData(mData, isRefresh);
                        return;
                    }
                }
                // Reached when the call reports failure or carries no result. Undoing the page
                // increment means the next load-more asks for the same page again.
                if (!isRefresh) {
                    mCurIndex--;
                }
                // Falls back to the literal failure text when the server sends no message.
                ToastUtil.getInstance().showToast(result.getMsg() == null ? "操作失败" : result.getMsg());
                // Both finish calls are made because this path serves refresh and load-more alike,
                // and the spinner that is running has to stop either way.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }

            @Override
            public void failure(String errMsg) {
                if (!isRefresh) {
                    mCurIndex--;
                }
                ToastUtil.getInstance().showToast(errMsg);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        }).execute();
    }

    public void loadData(List<MySpecialAreaBean> data, boolean isRefresh) {
        //如果是加载刷新则清空列表
        if (isRefresh) {
            // On refresh the adapter gets the whole new list before the empty check, so an empty
            // reply also clears the rows that were on screen.
            adapter.setList(data);
            //没有数据的时候显示空页面,并关闭刷新事件
            if (data == null || data.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // The edit button is hidden whenever there is nothing to edit, so edit mode cannot
                // be entered on an empty list.
                tvBianji.setVisibility(View.GONE);
                LogUtil.e("synotor", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rlNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                tvBianji.setVisibility(View.VISIBLE);
                LogUtil.e("synotor", "刷新操作，还有更多数据");
                // Clears any earlier "no more data" state, so load-more works again after a
                // refresh that found items.
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            smartRefresh.setEnableLoadMore(true);
            // Sets the delete label back to its zero state after each refresh.
            showDeleView(0);
        } else {// 如果是加载操作则显示无更多数据
            // Because data is the accumulated list, this is empty only when there are no drafts at
            // all; an empty next page never gets here, httpGetData ends it with
            // finishLoadMoreWithNoMoreData.
            if (data == null || data.size() == 0) {
                rlNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                tvBianji.setVisibility(View.GONE);
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                adapter.setList(data);
                recyclerView.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
                tvBianji.setVisibility(View.VISIBLE);
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
                // Unchecks select-all when a page has been appended. setChecked from code does not
                // go through onCheckedChanged, because that method ignores changes that were not
                // pressed.
                ck_select_all.setChecked(false);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Parses a JSON array of drafts with Gson. A parse error, or a null or empty body that yields
     * null, produces an empty list instead of null.
     */
    private List<MySpecialAreaBean> jsonToList(String body) {
        List<MySpecialAreaBean> output = null;
        try {
            Gson gson = new Gson();
            output = gson.fromJson(body, new TypeToken<List<MySpecialAreaBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (output == null) {
            output = new ArrayList<>(1);
        }
        return output;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_bianji:
                // Toggles edit mode. The adapter is told first so rows redraw in the matching mode
                // before the bottom bar and refresh controls change.
                edit = !edit;
                if (adapter != null) {
                    adapter.setEdit(edit);
                    adapter.notifyDataSetChanged();
                }
                if (edit) {
                    tvBianji.setText("取消");
                    ll_ddqr.setVisibility(View.VISIBLE);
                    // Refresh and load-more are switched off while editing, so the list and its
                    // selection flags cannot be replaced while the user is choosing drafts.
                    smartRefresh.setEnableLoadMore(false);
                    smartRefresh.setEnableRefresh(false);
                } else {
                    tvBianji.setText("编辑");
                    ll_ddqr.setVisibility(View.GONE);
                    // Leaving edit mode clears every selection by running select-all in reverse.
                    isCheckedAll = false;
                    changeChooseUI();
                    smartRefresh.setEnableLoadMore(true);
                    smartRefresh.setEnableRefresh(true);
                }
                break;
            case R.id.rl_dele:
                // Collects the MESSAGE_ID of every selected bean in mData, in list order. This
                // list is what gets sent, while number is only used for the dialog text.
                List<String> selectedIds = new ArrayList<>();
                for (MySpecialAreaBean menuBean : mData) {
                    if (menuBean.isSELECTED()) {
                        selectedIds.add(menuBean.getMESSAGE_ID());
                    }
                }
                if (selectedIds.size() == 0) {
                    ToastUtil.getInstance().showToast("没有选中要删除的记录");
                    return;
                }
                // Shows a confirm dialog with the current count. Only confirm starts the delete
                // request, and cancel leaves the selection untouched.
                ConfirmDialog.instance(SpecialAreaCodeDraftsV105Activity.this).showConfirmDialog("确定要删除" + number + "条草稿").setDialogCallback(new DialogCallback() {
                    @Override
                    public void confirm() {
                        deleData(selectedIds, "https://www.news-app.example/WmttGateway/V106/s/wmttappapi/api/SpecialZone/DelSpecialZoneAppCG");
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Posts the ids to url. The id list is first turned into a JSON string and that string becomes
     * the value of "list", so the ids are nested as a string inside the entity JSON rather than as
     * an array.
     */
    public void deleData(List<String> list, String url) {
        HashMap<String, String> entity = new HashMap<>(2);

        HashMap<String, String> entityValue = new HashMap<>(2);
        entityValue.put("list", JsonParseUtil.getInstance().toJson(list));
        entity.put("entity", JsonParseUtil.getInstance().toJson(entityValue));
        new FtzAsynTask(entity, url).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                LogUtils.e("返回结果====" + result.toString());
                if (result.isSuccess()) {
                    // Called after a confirm made in edit mode, so flipping edit here turns edit
                    // mode off. It then resets the selection and counters and reloads page 1 so
                    // the deleted drafts disappear.
                    edit = !edit;
                    tvBianji.setText("编辑");
                    ll_ddqr.setVisibility(View.GONE);
                    isCheckedAll = false;
                    changeChooseUI();
                    smartRefresh.setEnableLoadMore(true);
                    smartRefresh.setEnableRefresh(true);
                    number = 0;
                    smartRefresh.autoRefresh();
                    if (adapter != null) {
                        adapter.setEdit(edit);
                        adapter.notifyDataSetChanged();
                    }
                }
                // A toast is shown for success and for failure alike, using the server's message.
                ToastUtil.getInstance().showToast(result == null ? "操作失败" : result.getMsg());
            }

            @Override
            public void failure(String errMsg) {
                ToastUtil.getInstance().showToast(errMsg);
            }
        }).execute();
    }


    @SingleClick
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads the bean from the adapter's current data at the tapped position.
        MySpecialAreaBean bean = (MySpecialAreaBean) adapter.getData().get(position);
        // A visible bottom bar marks edit mode. There, a tap on either registered child view
        // toggles that draft's selection.
        if (ll_ddqr.getVisibility() == View.VISIBLE) {
            bean.setSELECTED(!bean.isSELECTED());
            setStatus((List<MySpecialAreaBean>) adapter.getData(), position);
        } else {
            if (view.getId() == R.id.ll_all_tag) {//图文跳H5
                if (ll_ddqr.getVisibility() == View.VISIBLE) {
                    return;
                }
                try {
                    Intent intent = new Intent();
                    // Only RELEASE_TYPE "1" opens the H5 editor, passing the draft's MESSAGE_ID.
                    // Any other type opens the info dialog instead.
                    if ("1".equals(bean.getRELEASE_TYPE())) {
                        intent.setClass(this, TQHPublishAllUseH5Activity.class);
                        intent.putExtra("URL", "https://www.news-app.example/wpV106/#/pages/foreign/PostArticles/PostArticles");
                        intent.putExtra("MSG_ID", bean.getMESSAGE_ID());
                        startActivity(intent);
                    } else {
                        showOperaDialog();
                    }
                } catch (Exception e) {
                    // Any exception while building or starting the intent ends in a short toast,
                    // so the screen stays open.
                    e.printStackTrace();
                    ToastUtils.showShort("数据出问题了");
                }
            }
        }
    }

    /**
     * Recounts the selected items in the given list. If every item is selected, it checks the
     * select-all box, for example 5 of 5 selected. Otherwise it unchecks it, for example 3 of 5
     * gives a label of 删除(3). It then redraws only the tapped row.
     */
    private void setStatus(List<MySpecialAreaBean> adapter, int position) {
        number = 0;
        for (MySpecialAreaBean menuBean : adapter) {
            if (menuBean.isSELECTED()) {
                number++;
            }
        }
        if (number == adapter.size()) {
            ck_select_all.setChecked(true);
        } else {
            ck_select_all.setChecked(false);
        }
        showDeleView(number);
        SpecialAreaCodeDraftsV105Activity.this.adapter.notifyItemChanged(position);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses by the user get through. The setChecked calls in changeChooseUI, setStatus,
        // httpGetData and loadData would otherwise feed back into select-all and overwrite the
        // item flags.
        if (!buttonView.isPressed()) {
            return;
        }

        // With nothing loaded, the box is forced back off and the target state is cleared, so
        // select-all cannot stay on for an empty list.
        if (mData == null || mData.size() == 0) {
            ToastUtil.getInstance().showToast("没有可选项");
            ck_select_all.setChecked(false);
            isCheckedAll = false;
        } else {
            LogUtils.e("选择是否全选=====" + isChecked);
            this.isCheckedAll = isChecked;
            changeChooseUI();
        }
    }

    //改变选择UI
    private void changeChooseUI() {
        // Keeps the checkbox, every item flag and the whole list display in step with
        // isCheckedAll, in that order, before the counters are recomputed.
        ck_select_all.setChecked(isCheckedAll);
        setSelectedAll(isCheckedAll);
        adapter.notifyDataSetChanged();
        if (isCheckedAll) {
            // Select-all counts every loaded draft, not only the rows that are visible.
            number = mData.size();
            tvSc.setTextColor(Color.parseColor("#F65959"));
            btnSelectall.setTextColor(Color.parseColor("#5A5F64"));
            imageAll.setBackground(getDrawable(R.mipmap.del));
        } else {
            number = 0;
            btnSelectall.setTextColor(Color.parseColor("#B1B8C1"));
            tvSc.setTextColor(Color.parseColor("#99F65959"));
            imageAll.setBackground(getDrawable(R.mipmap.del_normal));
        }
        // Called last so the delete label and icon follow the real count. With select-all on and
        // mData empty, number is 0 and the label falls back to its faded state.
        showDeleView(number);
    }

    /**
     * A positive count shows 删除(n) in full red with the active icon. Zero shows the plain label in
     * the same red at reduced alpha, with the inactive icon.
     */
    private void showDeleView(int number) {
        if (number > 0) {
            tvSc.setText("删除(" + number + ")");
            tvSc.setTextColor(Color.parseColor("#F65959"));
            imageAll.setBackground(getDrawable(R.mipmap.del));
        } else {
            tvSc.setText("删除");
            tvSc.setTextColor(Color.parseColor("#99F65959"));
            imageAll.setBackground(getDrawable(R.mipmap.del_normal));
        }
    }

    /**
     * Taps on the row itself do nothing. Both selection and opening a draft are handled in
     * onItemChildClick.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }


    /**
     * Overwrites the SELECTED flag on every loaded draft. Callers must recount number afterwards.
     */
    private void setSelectedAll(boolean checkedAll) {
        for (MySpecialAreaBean menuBeanV119 : mData) {
            menuBeanV119.setSELECTED(checkedAll);
        }
    }


    /**
     * Builds a centred information dialog at 80% of the screen width with a 0.6 dim, which can be
     * dismissed by tapping outside it.
     */
    private void showOperaDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dele_my_collect_dialog)
                .setScreenWidthAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning false leaves back-key handling to the dialog's default
                        // behaviour.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvMsg = viewHolder.getView(R.id.tv_msg);
                        TextView tvMsgDetail = viewHolder.getView(R.id.tv_msg_detail);
                        TextView btnCacle = viewHolder.getView(R.id.btn_cacle);
                        TextView btnOk = viewHolder.getView(R.id.btn_OK);
                        // The OK button is hidden, so the only button is btn_cacle, relabelled as
                        // an acknowledgement.
                        btnOk.setVisibility(View.GONE);
                        tvMsgDetail.setVisibility(View.VISIBLE);
                        tvMsg.setText(getResources().getString(R.string.tequhao_fix_video));
                        tvMsgDetail.setText(getResources().getString(R.string.san_and_video_v105));
                        tvMsg.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                        btnCacle.setText("知道了");
                        btnCacle.setTextColor(getResources().getColor(R.color.color_home_choose));
                    }
                })
                .addOnClickListener(R.id.btn_cacle, R.id.btn_OK)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // Both buttons are registered and both simply dismiss the dialog.
                        switch (view.getId()) {
                            case R.id.btn_cacle:
                                tDialog.dismiss();
                                break;
                            case R.id.btn_OK:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
}
