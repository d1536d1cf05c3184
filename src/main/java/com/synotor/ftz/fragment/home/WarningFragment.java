/*
 * Hosts a swipeable pager of warning sub-pages with a scrollable tab strip, one tab per channel.
 * Channels and pages come from the arguments or, when those are null, default to three channels
 * (all, import, export) with one WarningFragmentLevel2 per channel. initView binds the TabLayout
 * to the pager, tags each tab with its channel, records each channel code's tab index and tracks
 * the selected tab. setParameter forwards filter values to the page of that selected tab.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.MyFragmentPagerAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.MenuBean;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarningFragment extends Fragment {
    private Context mContext;
    private View rootView;
    private NoSrcollViewPage viewPager;

    private List<Fragment> fragmentList;
    private List<ChannelBean> menus;
    private MyFragmentPagerAdapter adapter;

    /**
     * Maps each channel's class code to its tab index. It is filled in initView.
     */
    private Map<String, Integer> menuMap = new HashMap<>();
    /**
     * Updated by onTabSelected. setParameter uses it to pick the page that receives the filter.
     */
    private int currentMenu = 0;
    private Map<String, String> filterData;

    public WarningFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            this.onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    public static WarningFragment newInstance() {
        WarningFragment fg = new WarningFragment();
        Bundle bdl = new Bundle();
        fg.setArguments(bdl);
        return fg;
    }

    /**
     * Both lists are stored as Serializable, so their runtime classes must implement Serializable
     * or the casts throw.
     */
    public static WarningFragment newInstance(List<MenuBean> menus, List<Fragment> fg) {
        WarningFragment fragment = new WarningFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menus);
        bundle.putSerializable("FragmentList", (Serializable) fg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Whenever menus or fragmentList ends up null here, setTitles and setFragmentList later
        // fill in the defaults.
        menus = getArguments().getStringArray("Menu_List") == null ? null : (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        fragmentList = (List<Fragment>) getArguments().getSerializable("FragmentList") == null ? null : (List<Fragment>) getArguments().getSerializable("FragmentList");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("synotor", "WarningFragment   onCreateView");

        // The view is inflated afresh on every call, and initView then builds a new adapter and
        // new tab bindings.
        rootView = inflater.inflate(R.layout.warning_fragment, container, false);
        initView(rootView);

        return rootView;
    }

    public void initView(View rootView) {
        LogUtil.e("synotor", "WarningFragment   initView");

        viewPager = rootView.findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);

        // setTitles must run before setFragmentList, because one page is created per channel, and
        // both must run before the adapter needs them.
        setTitles();
        setFragmentList();
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, menus);
        viewPager.setAdapter(adapter);
        // Keeps up to 3 pages alive on each side of the current one, so with the three default
        // channels no page is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tablayout = rootView.findViewById(R.id.tablayout);

        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        //绑定tablayout和viewpage页面
        tablayout.setupWithViewPager(viewPager);

        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtil.e("synotor", "WarningFragment---》onTabSelected");

                setTabLayoutSelectedStyle(tab);
                currentMenu = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dropping the custom view returns the deselected tab to the TabLayout's default
                // text style.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tab count comes from the adapter, so menus must have at least as many entries as there
        // are tabs, or get(i) throws.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            tablayout.getTabAt(i).setTag(menus.get(i));
            menuMap.put(menus.get(i).getClass_code(), i);
        }

        viewPager.setCurrentItem(0);
        // setCurrentItem(0) on a pager already at page 0 does not fire onTabSelected again, so the
        // first tab is styled directly here.
        setTabLayoutSelectedStyle(tablayout.getTabAt(0));

    }

    public void setTitles() {
        if (menus == null) {
            menus = new ArrayList<>();

            menus.add(new ChannelBean("Menu_Warning_All", "全部"));
            menus.add(new ChannelBean("Menu_Warning_I", "进口"));
            menus.add(new ChannelBean("Menu_Warning_E", "出口"));
        }
    }

    public void setFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            for (int i = 0; i < menus.size(); i++) {
                fragmentList.add(WarningFragmentLevel2.newInstance(menus.get(i)));
            }
        }
    }


    /**
     * 根据title，动态设置选中的tablayout的标题
     *
     * @param tab
     */
    private void setTabLayoutSelectedStyle(TabLayout.Tab tab) {
        TextView tabSelectedTextView = new TextView(getActivity());

        // Applying COMPLEX_UNIT_PX returns the value unchanged, so 16 becomes 16 and the text size
        // ends up as 16sp.
        tabSelectedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));

        tabSelectedTextView.setTextColor(getResources().getColor(R.color.news_tablayout_selected_color));
        tabSelectedTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabSelectedTextView.setText(tab.getText());
        tab.setCustomView(tabSelectedTextView);
    }

    /**
     * Stores the map and passes it, with the selected channel, to the page at currentMenu. That
     * page must be a WarningFragmentLevel2, as every default page is, and initView must have run
     * first.
     */
    public void setParameter(Map<String, String> map) {
        filterData = map;
        ((WarningFragmentLevel2)fragmentList.get(currentMenu)).setParameter(menus.get(currentMenu),map);
    }
}
