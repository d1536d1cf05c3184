/*
 * Shows a row of centered, fixed-width tabs over a pager, with one page per child menu passed to
 * newInstance. The parent menu and child list travel through the fragment arguments and are read
 * back in onCreate. The view is built only once, in onCreateView: initView first builds
 * fragmentList, then hands it and the child list to the adapter. Once the tabs exist,
 * setTabLayoutStyle gives each tab a custom title view. A tab listener then restyles tabs as the
 * selection changes.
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

import androidx.fragment.app.Fragment;

import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.MyFragmentPagerAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CenterTabLayoutFragment extends Fragment {

    private Context mContext;
    private View rootView;
    private NoSrcollViewPage viewPager;
    private TabLayout tabLayout;
    private MyFragmentPagerAdapter adapter;
    private List<ChannelBean> childrenMenus;
    private ChannelBean parentMenu;
    /**
     * Pages for the pager, kept in the same order as childrenMenus so that page i matches tab i;
     * setFragmentList fills it before the adapter is created.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private int defaultSelected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below SDK M, mContext is also set from this overload; from M on, only onAttach(Context)
        // sets it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        mContext = context;
    }

    /**
     * The child list is cast to Serializable for the Bundle, so the List passed in must itself be
     * serializable at runtime or storing the arguments can fail.
     */
    public static CenterTabLayoutFragment newInstance(ChannelBean parentMenu, List<ChannelBean> childrenMenus) {

        CenterTabLayoutFragment CenterTabLayoutFragment = new CenterTabLayoutFragment();
        Bundle args = new Bundle();
        args.putSerializable("Menu_Bean", parentMenu);
        args.putSerializable("Menu_List", (Serializable) childrenMenus);
        CenterTabLayoutFragment.setArguments(args);
        return CenterTabLayoutFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing key leaves the field null; setMenus later swaps a null child list for an empty
        // one, but parentMenu stays null.
        childrenMenus = getArguments().getSerializable("Menu_List") == null ? null : (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        parentMenu = getArguments().getSerializable("Menu_Bean") == null ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so initView and its page creation run once per fragment
        // instance even if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.center_tablayout_fragment, container, false);
            initView(rootView);
        } else {
            // A View can have only one parent, so the cached root is detached from its old
            // container before being returned for reuse.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public void initView(View view) {
        // Runs first because the adapter created in setViewPage takes the fragmentList that
        // setMenus builds.
        setMenus();
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);
        tabLayout = view.findViewById(R.id.tablayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabLayoutSelectedStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabLayoutSelectedStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setViewPage();
    }

    private void setViewPage() {
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, childrenMenus,true);
        viewPager.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page, so setTabLayoutStyle can only index
        // tabs after this call.
        tabLayout.setupWithViewPager(viewPager);
        setTabLayoutStyle(0);
        // Keeps one page on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    public void setMenus() {
        if (null == childrenMenus) {
            childrenMenus = new ArrayList<>();
        }
        setFragmentList();
    }

    public void setFragmentList() {
        if (null == fragmentList) {
            fragmentList = new ArrayList<>();
        }
        // setFragmentList appends without clearing, so each call adds another full set of pages.
        // Every page gets a two-item list: parentMenu first, then its own child menu.
        for (int i = 0; i < childrenMenus.size(); i++) {
            List<ChannelBean> menus = new ArrayList<>(2);
            menus.add(parentMenu);
            menus.add(childrenMenus.get(i));
            // The parent's class code alone decides the page type for every child. Code "JB01"
            // gives JBFragment pages, and any other code gives CommonInformationFragment pages.
            if ("JB01".equals(parentMenu.getClass_code())) {
                fragmentList.add(JBFragment.newInstance(menus));
            } else {
                fragmentList.add(CommonInformationFragment.newInstance(menus));
            }
        }
    }

    /**
     * Example: with three child menus and selected 0, tab 0 gets the selected color, size 14 and
     * bold, while tabs 1 and 2 get the normal color, size 12 and normal weight.
     */
    private void setTabLayoutStyle(int selected) {
        for (int i = 0; i < childrenMenus.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.news_fragment_tab_custom);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
            textView.setText(childrenMenus.get(i).getClass_cname());
            if (i == selected) {
                textView.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_selected));
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, 14 becomes
                // 14.0f, and setTextSize(float) reads that number as sp.
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources()
                        .getDisplayMetrics()));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_normal));
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, getResources()
                        .getDisplayMetrics()));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean selected) {
        // A tab without a custom view is left alone. This covers selection events fired before
        // setTabLayoutStyle has attached the title views.
        if (tab.getCustomView() == null) {
            return;
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
            if (selected) {
                textView.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_selected));
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources()
                        .getDisplayMetrics()));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_normal));
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, getResources()
                        .getDisplayMetrics()));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

}
