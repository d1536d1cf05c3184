/*
 * Runs a paged answer search for the text held by the hosting SearchDataActivity, ten results per
 * page, and shows the results in the inherited adapter and refresh layout. A tap opens the
 * answer's askUrl in the X5 web view; child clicks and onClick do nothing here. The inherited
 * pageing counter is the shared state: a refresh resets it to 1, a load-more raises it before the
 * request and lowers it again if the request fails, so the next attempt asks for the same page.
 * loadData2 then replaces or appends the items and sets the footer's no-more-data state.
 */
package com.synotor.ftz.fragment.search;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.ftz.activity.dao.SearchDataActivity;
import com.synotor.ftz.adapter.search.SearchResultAnswerAdapterV103;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.AnswerBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultAnswerFragmentV103 extends SearchResultFragmentV103 {

    @Override
    protected void setAdapter() {
        // Supplies the answer adapter that the inherited fields and callbacks work on.
        adapter = new SearchResultAnswerAdapterV103(activity);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }

    @Override
    public void onClick(View v) {

    }

    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AnswerBean bean = (AnswerBean) adapter.getItem(position);
        // Opens the answer page with an empty title.
        ToolUtils.toJumpX5WebView(activity, bean.getAskUrl(), "");
    }

    @Override
    public void httpGetData(final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>(2);
        String searchString;
        // The search text is read only from a SearchDataActivity host; any other host searches
        // with an empty string.
        if (activity instanceof SearchDataActivity) {
            searchString = ((SearchDataActivity) activity).getSearchString();
        } else {
            searchString = "";
        }
        // With no search text, both spinners are stopped and the method returns before pageing
        // changes, so the page count stays as it was.
        if (ToolUtils.isNullOrEmpty(searchString)) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
            return;
        }
        params.put("msg", searchString);
        params.put("pageSize", "10");
        // Example: a refresh sends pageNum 1 and two load-mores send 2 and 3; if the third fails,
        // pageing drops back to 2 and the next load-more asks for 3 again.
        if (isRefresh) {
            pageing = 1;
        } else {
            pageing++;
        }
        params.put("pageNum", pageing + "");

        FtzAsynTask task = new FtzAsynTask(params, "https://www.portal.example/WmttGateway/V106/wmtt/ask/search");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if (result != null && result.isSuccess()) {
                    List<AnswerBean> data = jsonToList(result.getResult());
                    loadData2(data, isRefresh);
                } else {
                    // Only a load-more rolls back its increment; a refresh has already set pageing
                    // to 1. Unlike failure(), this path leaves the empty-state view as it was.
                    if (!isRefresh) {
                        pageing--;
                    }
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void failure(String msg) {
                if (!isRefresh) {
                    pageing--;
                }
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                // The empty-state view is shown on any transport failure, whether it happened
                // during a refresh or a load-more.
                ll_no_data.setVisibility(View.VISIBLE);
                ToastUtil.getInstance().showToast(msg);
            }
        });
        task.execute();
    }

    /**
     * A null or unparseable body gives an empty list, so loadData2 always receives a non-null list
     * from here.
     */
    private List<AnswerBean> jsonToList(String json) {
        List<AnswerBean> tempDataList;
        try {
            Gson gson = new Gson();
            tempDataList = gson.fromJson(json, new TypeToken<List<AnswerBean>>() {
            }.getType());
        } catch (Exception e) {
            tempDataList = null;
            e.printStackTrace();
        }
        if (tempDataList == null) {
            tempDataList = new ArrayList<>(1);
        }
        return tempDataList;
    }

    /**
     * On refresh, the empty-state view and footer follow whether the page is empty, load-more is
     * enabled again and the list scrolls to the top. On load-more, only an empty page marks the
     * end, so a short page of, say, 4 items still allows one more request.
     */
    public void loadData2(List<AnswerBean> data, boolean isRefresh) {
        if (isRefresh) {
            if (data == null || data.size() == 0) {
                ll_no_data.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.GONE);
            }
            adapter.setList(data);
            if (data == null || data.size() == 0) {
                smartRefresh.finishRefreshWithNoMoreData();
            } else {
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            smartRefresh.setEnableLoadMore(true);
            recycler_view.scrollToPosition(0);
        } else {
            adapter.addData(data);
            if (data == null || data.size() == 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                smartRefresh.finishLoadMore();
            }
        }
    }
}
