/*
 * Loads one list of CommonInformationBean items from the MoreAttentionSearch endpoint when
 * BaseFragment calls initData, and opens a detail screen for a tapped item. The request sends a
 * JSON object holding the saved token and a device id as the single form field "entity". The
 * response is parsed with Gson, and unparseable JSON gives an empty list. loadData works on the
 * adapter built in initView. A click picks the target activity by MESSAGE_TYPE and marks the item
 * read.
 */
package com.synotor.ftz.fragment.search;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.base.BaseFragment;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.home.TopicActivity;
import com.synotor.ftz.adapter.search.EveryoneSearchAdapterV103;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchEveryoneSearchingFragmentV103 extends BaseFragment implements OnItemClickListener {
    private EveryoneSearchAdapterV103 adapter;
    private RecyclerView recycler_view;

    @Override
    protected int getLayoutId() {
        // Uses the same layout as MyYqFragment; only its recycler_view is used here.
        return R.layout.fragment_my_gz_v103;
    }

    @Override
    protected void initView() {
        recycler_view = rootView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EveryoneSearchAdapterV103();
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The list is handed to the floating view only when one currently exists.
        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.setScrollView(recycler_view);
        }
    }

    @Override
    protected void initData() {
        // The first load always replaces the list; nothing here requests further pages.
        httpGetData(true);
    }

    /**
     * isRefresh picks replace or append in loadData; within this class it is only called with
     * true.
     */
    public void httpGetData(final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        JSONObject result = new JSONObject();
        // A JSONException from put is printed and ignored, so the entity is still sent, without
        // the key that failed.
        try {
            result.put("token", SPUtils.getInstance().getString("token"));
            result.put("AppId", UniqueIDUtils.getUniqueID(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole object is sent as one string, e.g. {"token":"…","AppId":"…"}.
        params.put("entity", result.toString());

        FtzAsynTask task = new FtzAsynTask(params, "https://www.portal.example/WmttGateway/V106/s/WmttAppApi/api/Infomation/MoreAttentionSearch");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // A non-success result leaves the list unchanged and shows nothing; only failure()
                // shows a toast.
                if (result != null && result.isSuccess()) {
                    List<CommonInformationBean> data = jsonToList(result.getResult());
                    loadData(data, isRefresh);
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }
        });
        task.execute();
    }

    private void loadData(List<CommonInformationBean> data, boolean isRefresh) {
        if (isRefresh) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
    }

    /**
     * Gson returns null for null input, and a parse error is caught, so both cases end in an empty
     * list and the adapter never receives null.
     */
    private List<CommonInformationBean> jsonToList(String json) {
        List<CommonInformationBean> tempDataList;
        try {
            Gson gson = new Gson();
            tempDataList = gson.fromJson(json, new TypeToken<List<CommonInformationBean>>() {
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

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads the item straight from the adapter's backing list at the clicked position.
        CommonInformationBean commonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        Intent intent;
        // Type 3 opens TopicActivity and every other type opens SubscriptionDetailYSActivity; both
        // receive the same extras.
        if (commonInformationBean.getMESSAGE_TYPE() != 3) {
            intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
        } else {
            intent = new Intent(ContextUtil.get(), TopicActivity.class);
        }
        intent.putExtra("CommonInformationBean", commonInformationBean);
        intent.putExtra("type", commonInformationBean.getMESSAGE_TYPE());
        intent.putExtra("Message_Id", commonInformationBean.getMESSAGE_ID());
        // The fixed extras below tag the opened screen with this list as its source.
        intent.putExtra("click_source", "1");
        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "4");
        intent.putExtra("Menu_Name", "搜索");
        intent.putExtra("view_content_modules", "搜索");
        intent.putExtra("SearchData", "大家都在搜");
        startActivity(intent);
        // The read flag is set locally after the activity starts, and the row is rebound so it
        // reflects IS_READ true.
        commonInformationBean.setIS_READ(true);
        adapter.notifyItemChanged(position);
    }
}
