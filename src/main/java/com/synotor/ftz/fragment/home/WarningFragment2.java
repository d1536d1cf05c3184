/*
 * Shows a horizontal strip of sub-menu tabs over a container that holds one child page per tab,
 * showing only the page of the selected tab. Tabs come from three built-in channels, or from a
 * list returned through onActivityResult. Each page is a PolicyAndLowFragment created lazily on
 * the first visit to its tab and stored in fragmentList under the tab position. Switching tabs
 * hides the page at defaultSelected and shows or adds the page at the new position.
 * defaultSelected is the shared index used by onItemClick, refresh and the rebuild paths.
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
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.NewsAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警监测目录下对应的子目录内容
 */
public class WarningFragment2 extends Fragment implements OnItemClickListener
{
    // 储存已经加载的fragment页面
    private Map<Integer, Fragment> fragmentList = new HashMap<>();

    private Context mContext;

    private RecyclerView recyclerView;
    private View rootView;

    /**
     * Tab models in display order; at most one entry is meant to be flagged selected, and a list
     * index is also the fragmentList key for that tab's page.
     */
    private List<ChannelBean> childrenMenus;
    private ChannelBean parentMenu;
    private NewsAdapter adapter;

    /**
     * Position of the tab whose page is visible; it starts at 0, matching the page that
     * initFragment creates first.
     */
    private int defaultSelected;


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        onAttachToContext(activity);
    }

    protected void onAttachToContext(Context context)
    {
        mContext = context;
    }

    public static WarningFragment2 newInstance(ChannelBean parentMenu)
    {
        WarningFragment2 fragment = new WarningFragment2();
        Bundle args = new Bundle();
        args.putSerializable("Menu_Bean", parentMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The menu bean is read before super.onCreate so it is available to every page created
        // later, each of which receives it through PolicyAndLowFragment.newInstance.
        parentMenu = (getArguments().getSerializable("Menu_Bean") == null) ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            // Pages restored by the system are not held in fragmentList, so they are dropped and
            // rebuilt by initFragment.
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Fragment restored : getChildFragmentManager().getFragments())
            {
                ft.remove(restored);
            }
            ft.commitAllowingStateLoss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LogUtil.e("synotor", "WarningFragment2   onCreateView");
        // The layout must contain both recycler_view and warning_fragmentContain; the second is
        // the container that the child pages are added to.
        rootView = inflater.inflate(R.layout.warning_fragment2, container, false);
        initView(rootView);
        return rootView;
    }

    public void initView(View convertView)
    {
        LogUtil.e("synotor", "WarningFragment2   initView");
        // setMenus runs before the adapter is built so that initFragment has a non-empty list to
        // hand to setList and to read index 0 from.
        setMenus();
        recyclerView = convertView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        //绘制分隔线
        CommonInformationRecycleViewDivider divider = new CommonInformationRecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 20, Color.parseColor("#ffffff"));
        recyclerView.addItemDecoration(divider);
        adapter = new NewsAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        initFragment();
    }

    public void setMenus()
    {
        // The defaults are built only while the list is null, so a list replaced by
        // onActivityResult survives a later view rebuild; destroyFragment nulls the list so the
        // defaults return.
        if (childrenMenus == null)
        {
            childrenMenus = new ArrayList<>();
            // Only the first default channel starts flagged selected, matching defaultSelected =
            // 0.
            childrenMenus.add(new ChannelBean("Menu_Warning_All", "全部", true));
            childrenMenus.add(new ChannelBean("Menu_Warning_I", "进口"));
            childrenMenus.add(new ChannelBean("Menu_Warning_E", "出口"));
        }
    }

    private void initFragment()
    {
        adapter.setList(childrenMenus);//更新适配器
        // Only page 0 is created here, and only if it is absent, so calling this again after a
        // view rebuild does not add a second copy.
        if (fragmentList.get(0) == null)
        {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            fragmentList.put(0, PolicyAndLowFragment.newInstance(parentMenu, childrenMenus.get(0).getClass_code()));
            ft.add(R.id.warning_fragmentContain, fragmentList.get(0), childrenMenus.get(0).getClass_code()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // A tap on the tab that is already selected does nothing, so no transaction runs and
        // defaultSelected is unchanged.
        if (!childrenMenus.get(position).isSELECTED())
        {
            childrenMenus.get(position).setSELECTED(true);
            setSigleMenusSelected(position);
            //更新适配器
            adapter.notifyDataSetChanged();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (fragmentList.get(position) == null)
            {
                fragmentList.put(position, PolicyAndLowFragment.newInstance(parentMenu, childrenMenus.get(position).getClass_code()));
                // On a first visit, the new page is added and the old page is hidden in one
                // transaction, e.g. a tap on position 2 while on 0 adds page 2, hides page 0, and
                // then sets defaultSelected to 2.
                ft.add(R.id.warning_fragmentContain, fragmentList.get(position), childrenMenus.get(position).getClass_code()).hide(fragmentList.get(defaultSelected)).commitAllowingStateLoss();
            }
            else
            {
                ft.hide(fragmentList.get(defaultSelected)).show(fragmentList.get(position)).commitAllowingStateLoss();
            }
            defaultSelected = position;
        }
    }

    //设置单选的子菜单标记
    private void setSigleMenusSelected(int position)
    {
        for (int i = 0; i < childrenMenus.size(); i++)
        {
            if (i != position)
            {
                childrenMenus.get(i).setSELECTED(false);
            }
        }
    }


    /**
     * 修改菜单恢复时此方法会调用
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        返回的菜单数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogUtil.e("synotor", "WarningFragment2--->onActivityResult()");
        // Only request code 1 with RESULT_OK rebuilds the tabs; any other result leaves the tabs
        // and pages as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
        {
            childrenMenus.clear();
            for (Map.Entry<Integer, Fragment> entry : fragmentList.entrySet())
            {
                // Each removal is committed in its own transaction before the map is cleared, so
                // none of the old pages stays attached after the new list is applied.
                getChildFragmentManager().beginTransaction().remove(entry.getValue()).commitAllowingStateLoss();
            }
            fragmentList.clear();
            defaultSelected = 0;
            // The Menu_List extra must hold at least one channel, because its first entry is
            // flagged selected and becomes page 0.
            childrenMenus.addAll((List<ChannelBean>) data.getSerializableExtra("Menu_List"));
            childrenMenus.get(0).setSELECTED(true);
            initFragment();
        }
    }

    /**
     * 刷新当前显示的界面（fragment）
     */
    public void refresh(InformationParameter parameter)
    {
        // Only the visible page is refreshed; hidden pages keep their old data until they are
        // refreshed while selected.
        Fragment currentRefreshFragment = fragmentList.get(defaultSelected);
        if (currentRefreshFragment == null)
        {
            LogUtil.e("synotor", "预警监测获取到的fragment页面为空" + "defaultSelected=" + defaultSelected);
            return;
        }
        else
        {
            //两个页面都需要刷新在这里逐个判断刷新
            if (currentRefreshFragment instanceof CommonInformationFragment)
            {
                ((CommonInformationFragment) currentRefreshFragment).refresh(parameter);
            }
            if (currentRefreshFragment instanceof PolicyAndLowFragment)
            {
                ((PolicyAndLowFragment) currentRefreshFragment).refresh(parameter);
            }
        }

    }

    public void destroyFragment()
    {
        if (fragmentList != null && fragmentList.size() != 0)
        {
            for (Map.Entry<Integer, Fragment> entry : fragmentList.entrySet())
            {
                // Each stored page is cast to PolicyAndLowFragment and told to tear itself down
                // before it is removed from the child manager.
                PolicyAndLowFragment cif = (PolicyAndLowFragment) entry.getValue();
                cif.destroyFragment();
                getChildFragmentManager().beginTransaction().remove(entry.getValue()).commitAllowingStateLoss();
            }

            childrenMenus.clear();
            fragmentList.clear();
            defaultSelected = 0;
            // Nulling the list makes setMenus rebuild the default channels the next time initView
            // runs.
            childrenMenus = null;
        }
    }
}
