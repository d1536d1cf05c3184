/*
 * Shows the user's special-zone entries as a paged list with pull-to-refresh, filtered by a menu
 * type, and lets each row be opened, edited or deleted. newInstance stores the menu type and a
 * status bean as arguments, onCreate reads them back, and initView wires the list, adapter and
 * refresh listeners and then calls autoRefresh, which loads page 1. httpGetData posts a filter and
 * a page number through FtzAsynTask and passes the parsed rows to loadData, which replaces or
 * appends them and updates the refresh layout's state. mCurIndex is the page counter shared by the
 * listeners and callbacks. A delete goes from a row click to a confirmation dialog, then to
 * DeleMsg, which has the host activity rebuild its views on success.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synotor.baselibrary.base.BaseFragment;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.DetaiUrlSowActivity;
import com.synotor.ftz.activity.home.TQHPublishAllUseH5Activity;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.adapter.my.MySpecialAreaCodeListAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.ftz.bean.Paging;
import com.synotor.ftz.bean.TeQuStatusBean;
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
import java.util.Map;

public class MySpecialAreaCodeListFragment extends BaseFragment implements OnItemChildClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private List<MySpecialAreaBean> list = new ArrayList<>();
    private MySpecialAreaCodeListAdapter adapter;
    /**
     * 1-based number of the last page requested. Refresh sets it to 1, load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private int mCurIndex = 1;
    /**
     * Empty-state view, shown in place of the list when a refresh returns no rows.
     */
    private RelativeLayout rl_no_write;
    /**
     * Picks the status filter in httpGetData and is also handed to the adapter; it is never null
     * once onCreate has run.
     */
    private String menuType;
    /**
     * Null when the fragment has no arguments; its logo image is read when a row's detail page is
     * opened.
     */
    private TeQuStatusBean teQuStatusBean;

    /**
     * Both values go into the arguments Bundle, so onCreate reads them again when the system
     * re-creates the fragment.
     */
    public static MySpecialAreaCodeListFragment newInstance(String menuType,TeQuStatusBean mTeQuStatusBean) {
        MySpecialAreaCodeListFragment mySpecialAreaCodeListFragment = new MySpecialAreaCodeListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TeQuStatusBean", mTeQuStatusBean);
        bundle.putString("menuType", menuType);
        mySpecialAreaCodeListFragment.setArguments(bundle);
        return mySpecialAreaCodeListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teQuStatusBean = getArguments() != null ? (TeQuStatusBean) getArguments().getSerializable("TeQuStatusBean") : null;
        // A missing menuType becomes "", which matches no branch in httpGetData and so gives an
        // empty status filter.
        menuType = getArguments().getString("menuType") != null ? getArguments().getString("menuType") : "";

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_special_area_code_list;
    }


    @Override
    protected void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        smartRefresh = rootView.findViewById(R.id.smartRefresh);
        rl_no_write = rootView.findViewById(R.id.rl_no_write);

        CommonInformationRecycleViewDivider itemDecoration = new CommonInformationRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        itemDecoration.setMarginLeft(10);
        itemDecoration.setMarginRigt(10);
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new MySpecialAreaCodeListAdapter( menuType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // A refresh always starts again from page 1. It also reloads the host activity's data
        // through that activity's static instance, so this fragment expects to be hosted there.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurIndex = 1;
                httpGetData(true, mCurIndex);
                MySpecialAreaCodeListV105Activity.instance.getData();
            }
        });
        // The counter is raised before the request; the failure paths in httpGetData lower it
        // again, so the next load-more asks for the same page.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mCurIndex += 1;
                httpGetData(false, mCurIndex);
            }
        });

        // Only these child views send clicks to onItemChildClick; any other view in a row produces
        // no callback.
        adapter.addChildClickViewIds(R.id.title, R.id.ll_click_detail, R.id.tv_dele, R.id.im_dele, R.id.ll_dele, R.id.tv_edittext, R.id.im_edittext, R.id.ll_edittext);
        adapter.setOnItemChildClickListener(this);
        // autoRefresh fires the refresh listener above, so the first page is loaded here, which is
        // why initData stays empty.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取网络数据
     *
     * @param cacheRefresh - 是否是刷新，是为true、否为false
     */
    public void httpGetData(boolean cacheRefresh, int mCurIndex) {
        Map<String, String> params = new HashMap<>();

        // Maps the tab to a status code: ALL or any unknown value gives "", REVIEWED "0", PASSED
        // "2" and PASSEDNOAPPROVED "3".
        String status = "";
        if (!"ALL".equals(menuType)) {
            if ("REVIEWED".equals(menuType)) {
                status = "0";

            } else if ("PASSED".equals(menuType)) {
                status = "2";

            }else if ("PASSEDNOAPPROVED".equals(menuType)) {
                status = "3";

            }
        }

        StringBuilder sb = new StringBuilder();

        // For menuType "PASSED" the entity becomes
        // {"Status":"2","__QUERY":"A.Status@Status|string|="}. The status is always one of the
        // literals above, so nothing here needs escaping.
        sb.append("{\"Status\":\"").append(status).append("\",");
        sb.append("\"__QUERY\":\"A.Status@Status|string|=\"}");

        params.put("entity", sb.toString());

        // The page number is sent as a string, e.g. "3" after two load-mores.
        Paging paging = new Paging(mCurIndex + "");
        String pagingStr = JsonParseUtil.getInstance().toJson(paging);
        params.put("paging", pagingStr);

        LogUtils.e("我的特区号传参=="+ JsonParseUtil.getInstance().toJson(params) );
        new FtzAsynTask(params, "https://www.news-portal.example/gateway/s/appapi/api/SpecialZone/SpecialZoneInfoSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("获取数据==" + httpResult.toString());

                // Only a successful response with a non-null result reaches loadData, which
                // settles the indicators itself; the return skips the rollback and indicator reset
                // below.
                if (httpResult.isSuccess()) {
                    if (httpResult.getResult() != null) {
                        LogUtils.e("onUiSuccess  body=" + httpResult.toString());
                        // jsonToList never returns null, so a body that cannot be parsed shows up
                        // as an empty page rather than an error.
                        List<MySpecialAreaBean> tempList = jsonToList(httpResult.getResult());
                        // This local list hides the field of the same name; the rows go to the
                        // adapter, not to the field.
                        List<MySpecialAreaBean> list = new ArrayList<>();
                        list.addAll(tempList);
                        loadData(list, cacheRefresh);
                        return;
                    }
                }
                // A refresh needs no rollback because it always requests page 1; only a failed
                // load-more undoes its increment.
                if (!cacheRefresh) {
                    // Qualified because the parameter mCurIndex hides the field.
                    MySpecialAreaCodeListFragment.this.mCurIndex -= 1;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }

            @Override
            public void failure(String reason) {
                ToastUtil.getInstance().showToast(reason);
                // Same rollback as for a non-success response, e.g. a failed request for page 3
                // leaves the counter at 2.
                if (!cacheRefresh) {
                    MySpecialAreaCodeListFragment.this.mCurIndex -= 1;
                }
                // Both indicators are finished, whichever of a refresh or a load-more started the
                // request.
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        }).execute();
    }

    /**
     * 加载数据
     *
     * @param list         - 资讯列表
     * @param cacheRefresh - 是否刷新
     */
    public void loadData(List<MySpecialAreaBean> list, boolean cacheRefresh) {
        // A refresh replaces the adapter's rows. An empty result shows the empty state and marks
        // that there is no more data; a non-empty one clears any no-more-data flag left by an
        // earlier load-more.
        if (cacheRefresh) {
            adapter.setList(list);
            if (list == null || list.size() == 0) {
                rl_no_write.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                LogUtil.e("synotor", "刷新操作，没有更多数据了");
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                rl_no_write.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                LogUtil.e("synotor", "刷新操作，还有更多数据");
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            // Load-more is turned back on after every refresh, whether or not rows came back.
            smartRefresh.setEnableLoadMore(true);
        } else {
            // A load-more appends rows. An empty page marks the end of the data; the counter stays
            // raised, and the next refresh resets it to 1.
            recyclerView.setVisibility(View.VISIBLE);
            rl_no_write.setVisibility(View.GONE);
            adapter.addData(list);
            if (list == null || list.size() == 0) {
                LogUtil.e("synotor", "加载操作，没有更多数据了");
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                LogUtil.e("synotor", "加载操作，还有更多数据");
                smartRefresh.finishLoadMore();
            }
        }
    }

    /**
     * Parses a JSON array into beans with Gson through a TypeToken. Parse exceptions are printed,
     * and a null result, as with the JSON literal null, becomes an empty list.
     */
    private List<MySpecialAreaBean> jsonToList(String JsonToString) {
        List<MySpecialAreaBean> myInformationListBeans = null;
        try {
            myInformationListBeans = new Gson().fromJson(JsonToString, new TypeToken<List<MySpecialAreaBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (myInformationListBeans == null) {
            myInformationListBeans = new ArrayList<>(1);
        }
        return myInformationListBeans;
    }


    /**
     * Sorts the clicked view into three groups. Edit views open the H5 publish page with the row's
     * MESSAGE_ID, delete views open the confirmation dialog, and title or detail views open the
     * detail page with the MESSAGE_ID, type 1 and the status bean's logo. Any exception is printed
     * and the click is ignored.
     */
    @Override
    @SingleClick
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            Intent intent = new Intent();
            // The adapter parameter hides the field of the same name; it is the adapter that sent
            // the click.
            MySpecialAreaBean mItemData = (MySpecialAreaBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.im_edittext:
                case R.id.ll_edittext:
                case R.id.tv_edittext:
                    intent.setClass(getActivity(), TQHPublishAllUseH5Activity.class);
                    intent.putExtra("URL", "https://www.news-portal.example/wp/#/pages/foreign/PostArticles/PostArticles" );
                    intent.putExtra("MSG_ID", mItemData.getMESSAGE_ID() );
                    startActivity(intent);
                    break;
                case R.id.im_dele:
                case R.id.ll_dele:
                case R.id.tv_dele:
                    showOperaDialog( mItemData,position);
                    break;
                case R.id.title:
                case R.id.ll_click_detail:
                    intent.setClass(getActivity(), DetaiUrlSowActivity.class);
                    intent.putExtra("MSG_ID", mItemData.getMESSAGE_ID() );
                    intent.putExtra("URL", "https://www.news-portal.example/wp/#/pages/foreign/SpecialME/SpecialME?wenid=" );
                    intent.putExtra("type", 1 );
                    intent.putExtra("LOGO_IMG", teQuStatusBean.getLOGO_IMG() );
                    startActivity(intent);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a centred confirmation dialog at 0.8 of the screen width with a 0.6 dim, which closes
     * on an outside tap. Only the cancel and OK views are set to report clicks, and OK dismisses
     * the dialog before calling DeleMsg with the same bean and position.
     */
    private void showOperaDialog( MySpecialAreaBean mySpecialAreaCodeListBean,int position) {
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dele_my_collect_dialog)
                .setScreenWidthAspect(activity, 0.8f)
                .setGravity(Gravity.CENTER)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        // Returning false leaves key events, such as back, to the dialog's default
                        // handling.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // The message and button texts and colours are set here at bind time
                        // rather than in the layout, so the layout can be reused by other dialogs.
                        TextView tv_msg = viewHolder.getView(R.id.tv_msg);
                        tv_msg.setText("确定要删除吗？");
                        tv_msg.setTextColor(getActivity().getResources().getColor(R.color.color_333333));

                        TextView btn_cacle = viewHolder.getView(R.id.btn_cacle);
                        btn_cacle.setText("点错了");
                        btn_cacle.setTextColor(getActivity().getResources().getColor(R.color.color_333333));

                        TextView btn_OK = viewHolder.getView(R.id.btn_OK);
                        btn_OK.setText("确定删除");
                        btn_OK.setTextColor(getActivity().getResources().getColor(R.color.color_home_choose));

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
                            case R.id.btn_OK:
                                tDialog.dismiss();
                                DeleMsg( mySpecialAreaCodeListBean,position);

                                break;
                        }
                    }
                })
                .create()
                .show();
    }



    /**
     * Sends the entry's MESSAGE_ID under the "ID" key. On success the row is not removed locally.
     * The host activity's initView is called instead, which requires the host to be a
     * MySpecialAreaCodeListV105Activity.
     */
    private void DeleMsg(MySpecialAreaBean mySpecialAreaCodeListBean, int position) {
        Map<String, String> params = new HashMap<>();


            // The entity sent is {"ID":"<MESSAGE_ID>"}, with the row's message ID as its only key.
            Map<String, String> map = new HashMap<>(3);
            map.put("ID", mySpecialAreaCodeListBean.getMESSAGE_ID());
            String who = JsonParseUtil.getInstance().toJson(map);

           params.put("entity",  who);


        new FtzAsynTask(params, "https://www.news-portal.example/gateway/s/appapi/api/SpecialZone/DelSpecialZoneApp").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("获取数据==" + httpResult.toString());

                // A response that is not a success is only logged; the list is left unchanged and
                // no toast is shown.
                if (httpResult.isSuccess()) {
                     ((MySpecialAreaCodeListV105Activity) getActivity()).initView();
                }
            }

            @Override
            public void failure(String reason) {
                // Shows the failure reason and stops both indicators in case a refresh or
                // load-more is still running.
                ToastUtil.getInstance().showToast(reason);
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
        }).execute();
    }
}
