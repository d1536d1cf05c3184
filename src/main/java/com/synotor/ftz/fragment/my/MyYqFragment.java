/*
 * Shows a list of ChannelBean entries handed in through the fragment arguments, opens a web page
 * for a tapped entry, and lets the R.id.tv_gz child view toggle that entry's follow flag on the
 * server. newInstance packs the list and an update date into a Bundle, onCreate reads them back,
 * and onCreateView inflates the layout once and binds the adapter in initView. mContext is set by
 * onAttach and used by initView and both click paths. A successful follow request flips the local
 * flag, redraws that row and tells a hosting MyYqActivity that something changed.
 */
package com.synotor.ftz.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.my.MyYqActivity;
import com.synotor.ftz.adapter.my.MyYqAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyYqFragment extends Fragment implements OnItemClickListener, OnItemChildClickListener {
    private View rootView;
    private List<ChannelBean> dataList;
    private MyYqAdapter adapter;
    private String updateDate;
    private RecyclerView recycler_view;

    /**
     * The list is stored under "Menu_List" and the date under "UpdateDate", the keys onCreate
     * reads. The cast to Serializable throws ClassCastException if the passed List implementation
     * is not Serializable; ArrayList is.
     */
    public static MyYqFragment newInstance(List<ChannelBean> data, String updateDate) {
        MyYqFragment fragment = new MyYqFragment();
        Bundle args = new Bundle();
        args.putSerializable("Menu_List", (Serializable) data);
        args.putString("UpdateDate", updateDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Precondition: the fragment must carry arguments, as newInstance sets them. A missing
        // list becomes an empty one, so the adapter is never given null.
        dataList = (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        updateDate = getArguments().getString("UpdateDate");
        if (dataList == null) {
            dataList = new ArrayList<>(1);
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding happen only once. When the view is requested again, the cached
        // view is first detached from its old parent, because a View with a parent cannot be added
        // to another and would throw IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_gz_v103, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Uses mContext, which onAttach has set before onCreateView runs. tv_gz is registered as a
     * child click target, so its taps go to onItemChildClick rather than onItemClick.
     */
    private void initView() {
        recycler_view = rootView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyYqAdapter(mContext);
        recycler_view.setAdapter(adapter);
        adapter.setList(dataList);
        adapter.addChildClickViewIds(R.id.tv_gz);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Before initView has created the adapter this does nothing and the list is dropped. dataList
     * is not updated, so a later initView still shows the argument list.
     */
    public void refresh(List<ChannelBean> channelBeans) {
        if (adapter != null) {
            adapter.setList(channelBeans);
        }
    }

    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The link base comes from the menu with code "yuanqu" of any MainActivity in
        // ActivityControlUtils.activitys; if several match, the last non-null one wins, and a null
        // or empty result falls back to the fixed base below.
        ChannelBean version = (ChannelBean) adapter.getItem(position);
        String relUrl = "";
        for (Activity activity : ActivityControlUtils.activitys) {
            if (activity instanceof MainActivity) {
                ChannelBean circleBean = ((MainActivity) activity).getMenuByCode("yuanqu");
                if (circleBean != null) {
                    relUrl = circleBean.getLink_url();
                }
            }
        }
        if (ToolUtils.isNullOrEmpty(relUrl)) {
            relUrl = "https://www.portal.example/YQ/V106/#/";
        }
        JSONObject params = new JSONObject();
        params.put("zoneCode", version.getClass_code());
        params.put("zoneName", version.getClass_cname());
        params.put("updateDate", updateDate);
        // The JSON params are URL-encoded and appended after "cityparam=", built from
        // e.g. {"zoneCode":"A1","zoneName":"X","updateDate":"..."}.
        String finalUrl = relUrl + "pages/index/indexpage?cityparam=" + Uri.encode(params.toJSONString());
        // Opens the built URL in the X5 web view with an empty title.
        ToolUtils.toJumpX5WebView(mContext, finalUrl, "");
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        // tv_gz is the only child id registered in initView, so it is the only case handled.
        switch (view.getId()) {
            case R.id.tv_gz:
                labelFollow(channelBean, position);
                break;
        }
    }

    /**
     * 地区关注
     *
     * @param bean
     * @param position
     */
    public void labelFollow(final ChannelBean bean, final int position) {
        String url;
        // follow is the flag the item gets after success: "1" becomes "0", and anything else,
        // including null, becomes "1".
        final String follow = "1".equals(bean.getFollow()) ? "0" : "1";
        // A followed item ("1") is sent to cancelFollow; every other value goes to zoneFollow.
        if ("1".equals(bean.getFollow())) {
            //已关注
            url = "https://www.portal.example/WmttGateway/V106/yq/notice/cancelFollow";
        } else {
            url = "https://www.portal.example/WmttGateway/V106/yq/notice/zoneFollow";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("followZones", bean.getClass_code());

        FtzAsynTask task = new FtzAsynTask(params, url);
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // The bean is changed only after the server reports success, and it is changed in
                // place, so notifyItemChanged redraws that row with the new flag.
                if (result != null && result.isSuccess()) {
                    bean.setFollow(follow);
                    adapter.notifyItemChanged(position);

                    // Only a MyYqActivity host is told that a follow changed; other hosts get no
                    // signal.
                    if (mContext instanceof MyYqActivity) {
                        ((MyYqActivity) mContext).setHasChanged(true);
                    }
                } else {
                    // Shows the server's message, or a fixed failure text when no result came
                    // back.
                    ToastUtil.getInstance().showToast(result == null ? "操作失败" : result.getMsg());
                }
            }

            @Override
            public void failure(String msg) {
                ToastUtil.getInstance().showLongToast(msg);
            }
        });
        task.execute();
    }

    /**
     * Both onAttach overloads route through onAttachToContext, so mContext is set whichever one
     * the platform calls.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachToContext(activity);
    }

    /**
     * Protected, so a subclass can override it to capture more from the context.
     */
    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }
}
