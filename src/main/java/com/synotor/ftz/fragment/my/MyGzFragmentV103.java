/*
 * Shows a list of channel labels handed in through the fragment arguments, each row with a follow
 * button. Tapping the button sends the opposite follow state to the server. The row is updated
 * only after the server reports success, and another page is then told to refresh through
 * RefreshManager. The adapter shares the same list object that refresh() empties and refills.
 */
package com.synotor.ftz.fragment.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.my.MyGzAdapterV103;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.UniqueIDUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Desc 我的关注列表页 V103
 */
public class MyGzFragmentV103 extends Fragment implements OnItemChildClickListener {
    /**
     * Set in onAttach and used later for the layout manager, the adapter and the device id in
     * labelFollow.
     */
    private Context mContext;
    private View rootView;
    private RecyclerView recycler_view;
    private MyGzAdapterV103 adapter;
    /**
     * The adapter is given this same list object, so refresh() updates it in place rather than
     * replacing it.
     */
    private List<ChannelBean> dataList;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Both onAttach overloads store the context through onAttachToContext, so mContext is set
     * whichever one the framework calls.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachToContext(activity);
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    /**
     * The cast to Serializable throws ClassCastException unless the list implementation is
     * Serializable, such as ArrayList.
     */
    public static MyGzFragmentV103 newInstance(List<ChannelBean> menus) {
        MyGzFragmentV103 fragment = new MyGzFragmentV103();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assumes the fragment was built through newInstance. A missing list becomes an empty one,
        // so refresh() and the adapter always have a list to work with.
        dataList = (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        if (dataList == null) {
            dataList = new ArrayList<>(1);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused when the view is recreated. It is detached from
        // its old parent first, because a view can have only one parent.
        if (rootView == null) {
            // Inflate the layout for this fragment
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

    private void initView() {
        recycler_view = rootView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyGzAdapterV103(mContext);
        recycler_view.setAdapter(adapter);
        adapter.setList(dataList);
        adapter.addChildClickViewIds(R.id.tv_gz);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Before onCreate, dataList is null and the new menus are dropped. Before onCreateView, only
     * the list is updated, and initView shows it later.
     */
    public void refresh(List<ChannelBean> menus) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(menus);
        }

        if (adapter != null) {
            adapter.setList(dataList);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ChannelBean bean = (ChannelBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_gz:
                // 标签关注与取消关注
                labelFollow(bean, position);
                break;
        }
    }

    //标签关注与取消关注
    public void labelFollow(ChannelBean bean, int position) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, String> entity = new HashMap<>(2);
        entity.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        entity.put("PHONE_ID", UniqueIDUtils.getUniqueID(mContext));
        entity.put("INFO_LABEL_ID", bean.getLable_id());
        entity.put("CLASS_CODE", bean.getClass_code());
        // A stored "1" becomes "0". Any other value, including null, becomes "1", so an unknown
        // state is treated as not followed.
        final String follow = "1".equals(bean.getFollow()) ? "0" : "1";
        entity.put("FOLLOW", follow);
        // The fields are serialized to one JSON string and sent as the single "entity" parameter.
        map.put("entity", JsonParseUtil.getInstance().toJson(entity));
        //接口请求
        FtzAsynTask task = new FtzAsynTask(map, "https://gateway.example/WmttGateway/V106/s/WmttAppApi/api/AppColumns/UserFollow");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if (result != null && result.isSuccess()) {
                    // Local state takes the requested state only after the server reports success, so
                    // a failed call leaves the row unchanged.
                    bean.setFollow(follow);
                    adapter.notifyItemChanged(position);
                    //通知关注页刷新
                    RefreshManager.getInstance().refreshItemData("GZFragment", null);
                } else {
                    // A null result shows a fixed failure message; otherwise the server's own
                    // message is shown.
                    ToastUtil.getInstance().showToast(result == null ? "操作失败" : result.getMsg());
                }
            }

            @Override
            public void failure(String t) {
                // Receives the error text from the task and shows it as a long toast.
                ToastUtil.getInstance().showLongToast(t);
            }
        });
        // The request runs asynchronously, and the callbacks above handle its result.
        task.execute();
    }
}
