/*
 * Shows the child channels of one parent channel as a horizontal tab strip above a container. It
 * keeps one content fragment per visited tab, creating each lazily and switching between them by
 * hide and show. fragmentList maps tab positions to those fragments and defaultSelected marks the
 * visible one, and both must stay in step with the SELECTED flags on childrenMenus. The manage
 * button opens channel settings, or login when no user id is stored; a returned list tears down
 * every content fragment and rebuilds from the new channels, and refresh passes new parameters to
 * the visible tab.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.CategorySettingActivity;
import com.synotor.ftz.activity.login.LoginActivity;
import com.synotor.ftz.adapter.home.NewestAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewestFragment2 extends Fragment implements View.OnClickListener, OnItemClickListener {
    private RecyclerView recyclerView;// 顶部标签分类
    private View rootView;
    private Context mContext;
    private NewestAdapter adapter;
    private ChannelBean parentMenu;
    private List<ChannelBean> childrenMenus;
    /**
     * Position of the visible tab; set by initFragment and onItemClick, and read when hiding the
     * previous fragment or forwarding refresh.
     */
    private int defaultSelected;// 默认选中的菜单
    /**
     * Keyed by tab position, so it is cleared whenever the channel list is replaced, because old
     * positions no longer match the new order.
     */
    private Map<Integer, Fragment> fragmentList = new HashMap<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        onAttachToContext(activity);

    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    /**
     * Both values travel in the argument Bundle, so the list's runtime type must be Serializable
     * or the cast fails.
     */
    public static NewestFragment2 newInstance(ChannelBean parentMenu, List<ChannelBean> menuList) {
        NewestFragment2 fragment = new NewestFragment2();
        Bundle args = new Bundle();
        args.putSerializable("Menu_Bean", parentMenu);
        args.putSerializable("Menu_List", (Serializable) menuList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing arguments leave the fields null; setMenus later swaps a null channel list for an
        // empty one.
        childrenMenus = getArguments().getSerializable("Menu_List") == null ? null : (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        parentMenu = getArguments().getSerializable("Menu_Bean") == null ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("synotor", "NewestFragment   onCreateView");
        rootView = inflater.inflate(R.layout.newest_fragment2, container, false);
        // Content fragments restored by the child manager are mapped back to their tab positions.
        if (savedInstanceState != null && childrenMenus != null) {
            for (int i = 0; i < childrenMenus.size(); i++) {
                Fragment restored = getChildFragmentManager().findFragmentByTag(childrenMenus.get(i).getClass_code());
                if (restored != null) {
                    fragmentList.put(i, restored);
                }
            }
        }
        initView(rootView);//初始化view
        return rootView;
    }

    public void initView(View v) {
        LogUtil.e("synotor", "NewestFragment   initView");
        setMenus();
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        LinearLayoutManager lm2 = new LinearLayoutManager(getActivity());
        lm2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(lm2);
        v.findViewById(R.id.iv_tabLayoutManageTitle).setOnClickListener(this);


        CommonInformationRecycleViewDivider itemDecoration = new CommonInformationRecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 10, Color.parseColor("#ffffff"));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new NewestAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is created, because initFragment hands the channel list to it.
        initFragment();

    }

    /***
     * 初始化最新栏目
     */
    public void setMenus() {
        // Ensures childrenMenus is non-null, which the click handler, the settings launch and
        // onActivityResult rely on.
        if (null == childrenMenus) {
            childrenMenus = new ArrayList<ChannelBean>();
        }

    }


    /***
     * 初始化Fragment
     */
    private void initFragment() {
        // With no channels, a toast is shown and no content fragment is added, leaving the
        // container empty.
        if (null == childrenMenus || childrenMenus.size() == 0) {
            ToastUtil.getInstance().showToast("最新下的栏目没有返回数据");
            return;
        }

        adapter.setList(childrenMenus);//重写添加子类数据

        FragmentTransaction fTransaction = getChildFragmentManager().beginTransaction();

        // 判断是否有fragment被选中
        for (int i = 0; i < childrenMenus.size(); i++) {
            if (childrenMenus.get(i).isSELECTED()) {
                defaultSelected = i;
                break;
            } else if (i == childrenMenus.size() - 1) {
                defaultSelected = 0;
                childrenMenus.get(defaultSelected).setSELECTED(true);
            }
        }

        // A fragment is added only when none is known for that position, which after restoration
        // may already be the case.
        if (fragmentList.get(defaultSelected) == null) {
            List<ChannelBean> list = new ArrayList<>(2);
            list.add(parentMenu);
            list.add(childrenMenus.get(defaultSelected));
            // Each content fragment gets a two-item list: the parent channel followed by its own
            // channel.
            fragmentList.put(defaultSelected, CommonInformationFragment.newInstance(list));
            fTransaction.add(R.id.newestFragmentContain, fragmentList.get(defaultSelected), childrenMenus.get(defaultSelected).getClass_code())
                    .commitAllowingStateLoss();
        }


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!childrenMenus.get(position).isSELECTED()) {//是否重复点击,重复点击不刷新
            // The tapped channel is flagged and all others are cleared, so exactly one SELECTED
            // flag is set before the strip redraws.
            childrenMenus.get(position).setSELECTED(true);
            setSigleMenusSelected(position);
            adapter.notifyDataSetChanged();
            FragmentTransaction fTransaction = getChildFragmentManager().beginTransaction();
            // A first visit adds the new fragment and hides the old one in one transaction; later
            // visits only swap visibility, so each fragment stays in the manager.
            if (fragmentList.get(position) == null) {
                List<ChannelBean> list = new ArrayList<>(2);
                list.add(parentMenu);
                list.add(childrenMenus.get(position));
                fragmentList.put(position, CommonInformationFragment.newInstance(list));
                fTransaction.add(R.id.newestFragmentContain, fragmentList.get(position), childrenMenus.get(position).getClass_code())
                        .hide(fragmentList.get(defaultSelected))
                        .commitAllowingStateLoss();
            } else {
                fTransaction.hide(fragmentList.get(defaultSelected))
                        .show(fragmentList.get(position))
                        .commitAllowingStateLoss();
            }
            // Updated last, because the transactions above need the previous position to find the
            // fragment to hide.
            defaultSelected = position;
        }
    }

    private void setSigleMenusSelected(int position) {
        for (int i = 0; i < childrenMenus.size(); i++) {
            if (i != position) {
                childrenMenus.get(i).setSELECTED(false);
            }
        }
    }


    // ===================================================================
    // 响应点击事件
    // ===================================================================

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_tabLayoutManageTitle://顶部标签管理按钮
                // Without a stored User_Id the login screen opens instead; otherwise settings
                // receive the current channel list under request code 1, which onActivityResult
                // checks.
                if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), CategorySettingActivity.class);
                    intent.putExtra("Menu_List", (Serializable) childrenMenus);
                    startActivityForResult(intent, 1);
                }
                break;
            default:
                break;
        }
    }


    /***
     * 这是顶部管理标签返回的结果，从回调方法可以看出，这个标签管理是
     * 只包括最新CategorySettingActivity传过来的menu_list
     **/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("synotor", "NewestFragment--->onActivityResult()");
        if (Activity.RESULT_OK == resultCode && requestCode == 1) {
            // The old channel list and every content fragment are discarded before the returned
            // list is loaded, because fragmentList's positions refer to the old order;
            // initFragment then picks the selected channel and adds one fragment for it.
            childrenMenus.clear();
            for (Map.Entry<Integer, Fragment> entry : fragmentList.entrySet()) {
                getChildFragmentManager().beginTransaction().remove(entry.getValue()).commitAllowingStateLoss();
            }
            fragmentList.clear();
            childrenMenus.addAll((List<ChannelBean>) data.getSerializableExtra("Menu_List"));
            initFragment();
        }
    }

    /***
     *刷新当前选中的Fragment页面
     *
     * @param parameter
     */
    public void refresh(InformationParameter parameter) {
        // Only the visible tab is refreshed; a missing fragment, such as after an empty channel
        // list, is just logged.
        Fragment fragment = fragmentList.get(defaultSelected);
        if (fragment == null) {
            LogUtil.e("synotor", "最新获取到的fragment页面为空defaultSelected=" + defaultSelected);
        } else if (fragment instanceof CommonInformationFragment) {
            ((CommonInformationFragment) fragment).refresh(parameter);
        }
    }


    /***
     * 销毁所有fragment页面
     *
     */

    public void destroyFragment() {
        // Removes every content fragment from the child manager and empties the map, while
        // defaultSelected keeps its value.
        if (fragmentList != null && fragmentList.size() != 0) {
            for (Map.Entry<Integer, Fragment> entry : fragmentList.entrySet()) {
                getChildFragmentManager().beginTransaction().remove(entry.getValue()).commitAllowingStateLoss();
            }
            fragmentList.clear();
        }
    }

}
