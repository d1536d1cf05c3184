/*
 * Shows the user's own special-zone posts as a paged list, filtered by a menu type given at
 * creation, and lets the user open, edit or delete each post. newInstance packs the menu type and
 * a status bean into arguments, and onCreate reads them back. initView wires the list, the
 * pull-to-refresh layout and the click listeners, then starts an automatic refresh. Refresh and
 * load-more both call httpGetData, which posts a status filter and a page number, parses the JSON
 * reply and passes the beans to loadData. mCurIndex is the shared page counter: refresh resets it,
 * load-more raises it, and a failed load-more lowers it again.
 */
package com.synotor.ftz.fragment.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.base.BaseFragment;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SpecialZoneVideoSigleActivity;
import com.synotor.ftz.activity.home.TQHPublishAllUseH5Activity;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.adapter.tequhao.MySpecialAreaCodeListV105Adapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.ftz.bean.Paging;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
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
 * My special area code list fragment
 */
public class MySpecialAreaCodeListV105Fragment extends BaseFragment implements OnItemChildClickListener, OnItemClickListener {


    private List<MySpecialAreaBean> list = new ArrayList<>();

    /**
     * Built in initView and fed by loadData; setList replaces its rows on refresh, and addData
     * appends rows on load-more.
     */
    private MySpecialAreaCodeListV105Adapter adapter;


    /**
     * Read from the arguments in onCreate; httpGetData maps it to the status filter sent to the
     * server.
     */
    private String menuType;


    private List<ChannelBean> menuBeanList = new ArrayList<>();

    /**
     * Page counter shared by the refresh and load-more listeners and by the failure branches of
     * httpGetData, which step it back after a failed load-more.
     */
    private int mCurIndex = 1;// 当前的页码，默认为1

    private SmartRefreshLayout smartRefresh;

    private TeQuStatusBean teQuStatusBean;

    private RecyclerView recyclerView;

    /**
     * Empty-state view, shown in place of the list when a refresh returns no rows.
     */
    private RelativeLayout rl_no_write;

    /**
     * The argument keys written here must match the ones onCreate reads, or the fragment falls
     * back to a null bean and an empty menu type.
     */
    public static MySpecialAreaCodeListV105Fragment newInstance(String menuType, TeQuStatusBean teQuStatusBean) {
        MySpecialAreaCodeListV105Fragment fragment = new MySpecialAreaCodeListV105Fragment();
        Bundle args = new Bundle();
        args.putSerializable("TeQuStatusBean", teQuStatusBean);
        args.putString("menuType", menuType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_special_area_code_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bean is read only when arguments exist; otherwise it stays null.
        teQuStatusBean = (TeQuStatusBean) (getArguments() != null ? getArguments().getSerializable("TeQuStatusBean") : null);
        // A missing menuType becomes an empty string, so httpGetData sees neither "ALL" nor a
        // known type and sends an empty status.
        menuType = getArguments().getString("menuType")!= null ? getArguments().getString("menuType"):"";
    }




    @Override
    protected void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        smartRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefresh);
        rl_no_write = (RelativeLayout) rootView.findViewById(R.id.rl_no_write);


        //分割线
        CommonInformationRecycleViewDivider recycleViewDivider =
                new CommonInformationRecycleViewDivider(getActivity(), 1, 2, Color.parseColor("#EFF2F5"));
        // Left and right margins of the divider, so the lines are inset from the list edges.
        recycleViewDivider.setMarginLeft(10);
        recycleViewDivider.setMarginRigt(10);
        recyclerView.addItemDecoration(recycleViewDivider);

        // The adapter starts with an empty backing list; the first rows arrive through setList
        // when the first refresh succeeds.
        adapter = new MySpecialAreaCodeListV105Adapter(getActivity(), menuBeanList, "0");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);


        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always reloads from page 1, so pages fetched earlier by load-more are
                // dropped when setList replaces the rows.
                mCurIndex = 1;// 页码恢复为1
                httpGetData(true, mCurIndex);
                // The host activity is also asked to reload its own data, but only while its
                // static instance is non-null.
                if (MySpecialAreaCodeListV105Activity.instance != null) {
                    MySpecialAreaCodeListV105Activity.instance.getData();
                }
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is raised before the request is sent; if the request fails,
                // httpGetData lowers it back, so the next load-more asks for the same page again.
                mCurIndex++;
                httpGetData(false, mCurIndex);
            }
        });


        // Only these child views produce onItemChildClick callbacks; a tap elsewhere on a row goes
        // to onItemClick.
        adapter.addChildClickViewIds(R.id.title, R.id.ll_click_detail, R.id.ll_dele, R.id.ll_edittext, R.id.iv_image, R.id.ll_imageViewCount3);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);


        // Fires onRefresh, which loads page 1, so the list fills as soon as the view is built.
        smartRefresh.autoRefresh();

    }


    /**
     * isRefresh decides whether loadData replaces or extends the list; pagesNew is the page number
     * sent to the server.
     */
    public void httpGetData(final boolean isRefresh, int pagesNew) {
        HashMap<String, String> dataMap = new HashMap<>();
        String status = "";

        // Maps the menu type to a status code. For example, "PASSED" gives "2" and
        // "PASSEDNOAPPROVED" gives "3"; "ALL" and unknown types leave the status empty.
        if (!"ALL".equals(menuType)) {//不等于全部的话  需要默认去取不同类型的 做筛选   否则就是全部
            if ("REVIEWED".equals(menuType)) {//审核中
                status = "0";
            } else if ("PASSED".equals(menuType)) {//审核成功
                status = "2";
            } else if ("PASSEDNOAPPROVED".equals(menuType)) {//审核未通过
                status = "3";
            }
        }

        // The entity JSON is built by string concatenation, so "PASSED" produces
        // {"Status":"2","__QUERY":"A.Status@Status|string|="}.
        String dataEntity = "{\"Status\":\"" + status + "\",\"__QUERY\":\"A.Status@Status|string|=\"}";
        Paging paging = new Paging(pagesNew + "");
        dataMap.put("entity", dataEntity);
        // The page number is wrapped in a Paging bean and sent as JSON next to the entity.
        dataMap.put("paging", JsonParseUtil.getInstance().toJson(paging));
        LogUtils.e("我的特区号传参==" + JsonParseUtil.getInstance().toJson(dataMap));
        new FtzAsynTask(dataMap, "https://www.news-portal.example/AppGateway/V106/s/appapi/api/SpecialZone/SpecialZoneInfoSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult<String> httpResult) {
                // A reply marked as a success but with a null result is handled like a failed
                // reply.
                if (httpResult.isSuccess() && httpResult.getResult() != null) {
                    LogUtils.e("onUiSuccess  body=" + httpResult.toString());
                    List<MySpecialAreaBean> listHot = jsonToMySpecialAreaList(httpResult.getResult());
                    // The parser never returns null, so loadData always receives a list, which may
                    // be empty.
                    loadData(listHot, isRefresh);
                } else {
                    // Rolls back the page raised by onLoadMore. For example, when a request for
                    // page 3 fails, mCurIndex goes back to 2, and the next pull asks for page 3
                    // again. A refresh leaves the counter at 1.
                    if (!isRefresh && mCurIndex > 1) {
                        mCurIndex--;
                    }
                    // Both spinners are stopped because this branch does not know which gesture
                    // started the request.
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void failure(String err) {
                ToastUtil.getInstance().showToast(err);
                // Same rollback as the unsuccessful-reply branch, after showing the error text as
                // a toast.
                if (!isRefresh && mCurIndex > 1) {
                    mCurIndex--;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        }).execute();

    }

    /**
     * On a refresh, setList replaces the rows, and an empty result swaps in the empty-state view
     * and marks that no more data exists. On a load-more, the rows are appended, and an empty page
     * marks the end of the list.
     */
    public void loadData(List<MySpecialAreaBean> data, boolean isRefresh) {
        if (isRefresh) {
            adapter.setList(data);
            if (data == null || data.size() == 0) {
                rl_no_write.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                LogUtil.e("synotor", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rl_no_write.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                LogUtil.e("synotor", "刷新操作，还有更多数据");
                // Clears a "no more data" state set by an earlier empty refresh or load, so
                // load-more works again after a refresh returns rows.
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is turned on again after every refresh, even an empty one.
            smartRefresh.setEnableLoadMore(true);
        } else {
            // A load-more always shows the list, because rows from earlier pages are already
            // there.
            recyclerView.setVisibility(View.VISIBLE);
            rl_no_write.setVisibility(View.GONE);
            adapter.addData(data);
            if (data == null || data.size() == 0) {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }
        }
    }


    /**
     * 将服务器返回的json转为对象
     */
    private List<MySpecialAreaBean> jsonToMySpecialAreaList(String data) {
        // Returns the parsed beans, or a new empty list when Gson throws or yields null (for
        // example, on the JSON text "null"), so callers never get null.
        List<MySpecialAreaBean> mySpecialAreaBeanList = null;
        try {
            Gson gson = new Gson();
            mySpecialAreaBeanList = gson.fromJson(data, new TypeToken<List<MySpecialAreaBean>>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mySpecialAreaBeanList == null) {
            mySpecialAreaBeanList = new ArrayList<>(1);
        }
        return mySpecialAreaBeanList;
    }



    @SingleClick
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            Intent intent = new Intent();
            // The tapped bean is taken from the adapter's data by position. A bad index or a wrong
            // type lands in the catch below and is only printed.
            MySpecialAreaBean mySpecialAreaCodeListBean = (MySpecialAreaBean) adapter.getData().get(position);

            switch (view.getId()) {
                case R.id.title:
                case R.id.ll_click_detail:
                case R.id.ll_imageViewCount3:
                case R.id.iv_image:
                    // Posts with release type "1" open a web page built from the message id; all
                    // others open the video activity.
                    if ("1".equals(mySpecialAreaCodeListBean.getRELEASE_TYPE())) {//如果是新的上传文章  要跳转详情
                        String specialPage = "https://www.news-portal.example/wpV106/#/pages/foreign/SpecialME/SpecialME?wenid=" + mySpecialAreaCodeListBean.getMESSAGE_ID();
                        ToolUtils.toJumpX5WebView(getActivity(), specialPage, "");
                    } else {
                        Intent intent1 = new Intent(ContextUtil.get(), SpecialZoneVideoSigleActivity.class);
                        intent1.putExtra("MySpecialAreaBean", mySpecialAreaCodeListBean);
                        // Passes the second image URL when the list has at least two entries,
                        // otherwise an empty string. For example, with two URLs the one at index 1
                        // is sent.
                        intent1.putExtra("url", mySpecialAreaCodeListBean.getIMAGE_URLS().size() > 1 ? mySpecialAreaCodeListBean.getIMAGE_URLS().get(1) : "");
                        intent1.putExtra("title", mySpecialAreaCodeListBean.getMESSAGE_TITLE());
                        startActivity(intent1);
                    }
                    break;
                case R.id.ll_dele:
                    // Type 1 shows the delete confirmation, whose OK button leads to DeleMsg.
                    showOperaDialog(mySpecialAreaCodeListBean, position, 1);
                    break;
                case R.id.ll_edittext:
                    // Posts with release type "1" are edited in the H5 publishing screen, keyed by
                    // the message id. For other posts, type 2 only shows a notice and offers no
                    // editing.
                    if ("1".equals(mySpecialAreaCodeListBean.getRELEASE_TYPE())) {
                        intent.setClass(getActivity(), TQHPublishAllUseH5Activity.class);
                        String articleUrl = "https://www.news-portal.example/wpV106/#/pages/foreign/PostArticles/PostArticles";
                        intent.putExtra("URL", articleUrl);
                        intent.putExtra("MSG_ID", mySpecialAreaCodeListBean.getMESSAGE_ID());
                        startActivity(intent);
                    } else {
                        showOperaDialog(mySpecialAreaCodeListBean, position, 2);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * type selects the dialog content: 1 is a delete confirmation with two buttons, and any other
     * value is a notice whose OK button is hidden, leaving only the cancel button.
     */
    private void showOperaDialog(MySpecialAreaBean mySpecialAreaCodeListBean, int position, int type) {
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dele_my_collect_dialog)
                .setScreenWidthAspect(activity, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)  //弹窗入场出场动画
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning false leaves each key event unconsumed, so the dialog's
                        // default key handling still applies.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_msg = viewHolder.getView(R.id.tv_msg);
                        TextView tv_msg_detail = viewHolder.getView(R.id.tv_msg_detail);
                        TextView btn_cacle = viewHolder.getView(R.id.btn_cacle);
                        TextView btn_ok = viewHolder.getView(R.id.btn_OK);
                        // The delete form shows the OK button, hides the detail text, and labels
                        // the two buttons "点错了" (cancel) and "确定删除" (confirm).
                        if (1 == type) {
                            btn_ok.setVisibility(View.VISIBLE);
                            tv_msg_detail.setVisibility(View.GONE);
                            tv_msg.setText("确定要删除吗？");
                            tv_msg.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                            btn_cacle.setText("点错了");
                            btn_cacle.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
                            btn_ok.setText("确定删除");
                            btn_ok.setTextColor(getActivity().getResources().getColor(R.color.color_home_choose));
                        } else {
                            // The notice form hides OK, so only the cancel button, relabeled
                            // "知道了", can close it from inside the dialog.
                            btn_ok.setVisibility(View.GONE);
                            tv_msg_detail.setVisibility(View.VISIBLE);
                            tv_msg.setText(getResources().getString(R.string.tequhao_fix_video));
                            tv_msg_detail.setText(getResources().getString(R.string.san_and_video_v105));
                            tv_msg.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_normal));
                            btn_cacle.setText("知道了");
                            btn_cacle.setTextColor(getActivity().getResources().getColor(R.color.color_home_choose));
                        }
                    }

                })
                .addOnClickListener(R.id.btn_cacle, R.id.btn_OK)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.btn_cacle:
                                tDialog.dismiss();
                                break;
                            // The dialog is dismissed before the delete request is sent; the list
                            // refreshes only through the host activity when the reply succeeds.
                            case R.id.btn_OK:
                                tDialog.dismiss();
                                DeleMsg(mySpecialAreaCodeListBean, position);
                                break;

                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Sends the message id under the key "ID" inside the entity JSON, so the server can delete the
     * post.
     */
    private void DeleMsg(MySpecialAreaBean mySpecialAreaCodeListBean, final int position) {//删除发布的消息

        HashMap<String, String> datas = new HashMap<>();
        HashMap<String, String> param = new HashMap<>(3);
        param.put("ID", mySpecialAreaCodeListBean.getMESSAGE_ID());
        datas.put("entity", JsonParseUtil.getInstance().toJson(param));
        new FtzAsynTask(datas, "https://www.news-portal.example/AppGateway/V106/s/appapi/api/SpecialZone/DelSpecialZoneApp").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult<String> httpResult) {
                // On success, the host activity is cast and its initView is called, so the
                // fragment must be hosted by MySpecialAreaCodeListV105Activity. An unsuccessful
                // reply does nothing here.
                if (httpResult.isSuccess()) {
                    ((MySpecialAreaCodeListV105Activity) getActivity()).initView();
                }
            }

            @Override
            public void failure(String err) {
                ToastUtil.getInstance().showToast(err);
                // Stops any running refresh or load-more spinner after a failed delete.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        }).execute();

    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        try {

            Intent intent = new Intent();
            MySpecialAreaBean mySpecialAreaCodeListBean = (MySpecialAreaBean) adapter.getData().get(position);
            // Uses the same branching as the title, detail and image targets in onItemChildClick:
            // web page for release type "1", video activity otherwise.
            if ("1".equals(mySpecialAreaCodeListBean.getRELEASE_TYPE())) {//如果是新的上传文章  要跳转详情
                String specialPage = "https://www.news-portal.example/wpV106/#/pages/foreign/SpecialME/SpecialME?wenid=" + mySpecialAreaCodeListBean.getMESSAGE_ID();
                ToolUtils.toJumpX5WebView(getActivity(), specialPage, "");
            } else {
                Intent intent1 = new Intent(ContextUtil.get(), SpecialZoneVideoSigleActivity.class);
                intent1.putExtra("MySpecialAreaBean", mySpecialAreaCodeListBean);
                // The same rule as in onItemChildClick: the second image URL, or an empty string
                // when fewer than two exist.
                intent1.putExtra("url", mySpecialAreaCodeListBean.getIMAGE_URLS().size() > 1 ? mySpecialAreaCodeListBean.getIMAGE_URLS().get(1) : "");
                intent1.putExtra("title", mySpecialAreaCodeListBean.getMESSAGE_TITLE());
                startActivity(intent1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
