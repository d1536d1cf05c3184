/*
 * Shows a parent menu's children as a scrollable tab strip over a pager, with one content page per
 * child. newInstance stores the parent and child list as arguments, and onCreate reads them back.
 * The first onCreateView builds everything through initView: setMenus and setFragmentList fill the
 * page list, then setViewPage binds the pager, the tabs and the custom tab views. Parent code
 * "JB01" replaces the given children with four fixed entries and uses JBFragment pages; any other
 * code uses CommonInformationFragment pages. Tab titles are restyled whenever the selection
 * changes, and getCurrentFragment reports the adapter's primary page.
 */
package com.synotor.ftz.fragment.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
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

import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.MyFragmentPagerAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment {
    private Context mContext;
    private View rootView;

    private ChannelBean parentMenu;
    private List<ChannelBean> childrenMenus;

    private NoSrcollViewPage viewPager;
    private TabLayout tabLayout;
    /**
     * Holds the pages in the same order as childrenMenus. setFragmentList appends to it without
     * clearing, so it is filled once, from the first initView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentPagerAdapter adapter;
    private int defaultSelected;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach(Context) has already stored the context. On Android M and later this guard
        // keeps the Activity callback from storing it a second time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    /**
     * The menu list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static NewsFragment newInstance(ChannelBean bean, List<ChannelBean> menus) {
        NewsFragment fg = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_Bean", bean);
        bundle.putSerializable("Menu_List", (Serializable) menus);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the fragment must be built through
        // newInstance. A missing key leaves the field null, and setMenus then replaces a null
        // child list with an empty one.
        childrenMenus = getArguments().getSerializable("Menu_List") == null ? null : (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        parentMenu = getArguments().getSerializable("Menu_Bean") == null ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so initView and the page list it
        // builds run only once. A reused view is first detached from its old parent, because a
        // view that still has a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.news_fragment, container, false);
            initView(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @SuppressLint("Range")
    public void initView(View view) {
        // setMenus must run first: it settles childrenMenus and fills fragmentList, which
        // setViewPage hands to the adapter and uses to count the tabs.
        setMenus();
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);
        tabLayout = view.findViewById(R.id.tablayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A transparent ripple hides the touch highlight, which leaves the title styling as the
        // only sign of selection.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // A selection change restyles both the old and the new tab title; reselecting the current
        // tab changes nothing.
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
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, childrenMenus, true);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the custom tab views can only be
        // applied after this call.
        tabLayout.setupWithViewPager(viewPager);
        // Tab 0 starts out styled as selected, to match setCurrentItem(0) below.
        setTabLayoutStyle(0);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    public void setMenus() {
        if (childrenMenus == null) {
            childrenMenus = new ArrayList<>();
        }
        // parentMenu must not be null here. For code "JB01" any given children are discarded and
        // replaced by four fixed entries; for any other code the given list is used as it is.
        if ("JB01".equals(parentMenu.getClass_code())) {
            childrenMenus.clear();
            ChannelBean childrenMenu = new ChannelBean();
            // Label ids are built from the parent code, for example "JB01_JB000" through
            // "JB01_JB003".
            childrenMenu.setLable_id(parentMenu.getClass_code() + "_JB000");
            childrenMenu.setClass_cname("全部");
            // The first entry's label joins the labels of the three entries below, separated by
            // commas.
            childrenMenu.setLable("海关简报,两区简报,贸易展会");
            childrenMenu.setTime_range("");
            ChannelBean childrenMenu1 = new ChannelBean();
            childrenMenu1.setLable_id(parentMenu.getClass_code() + "_JB001");
            childrenMenu1.setClass_cname("海关简报");
            childrenMenu1.setLable("海关简报");
            childrenMenu1.setTime_range("");
            ChannelBean childrenMenu2 = new ChannelBean();
            childrenMenu2.setLable_id(parentMenu.getClass_code() + "_JB002");
            childrenMenu2.setClass_cname("两区简报");
            childrenMenu2.setLable("两区简报");
            childrenMenu2.setTime_range("");
            ChannelBean childrenMenu3 = new ChannelBean();
            childrenMenu3.setLable_id(parentMenu.getClass_code() + "_JB003");
            childrenMenu3.setClass_cname("贸易展会");
            childrenMenu3.setLable("贸易展会");
            childrenMenu3.setTime_range("");
            childrenMenus.add(childrenMenu);
            childrenMenus.add(childrenMenu1);
            childrenMenus.add(childrenMenu2);
            childrenMenus.add(childrenMenu3);
        }
        setFragmentList();
    }

    public void setFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Each page gets a two-element list: the parent menu first, then the child at the same
        // index as the page.
        for (int i = 0; i < childrenMenus.size(); i++) {
            List<ChannelBean> fgList = new ArrayList<>(2);
            fgList.add(parentMenu);
            fgList.add(childrenMenus.get(i));
            if ("JB01".equals(parentMenu.getClass_code())) {//简报
                fragmentList.add(JBFragment.newInstance(fgList));
            } else {
                fragmentList.add(CommonInformationFragment.newInstance(fgList));
            }
        }
    }

    @SuppressLint("Range")
    private void setTabLayoutStyle(int position) {
        // Assumes the tab count equals childrenMenus.size(), which holds because the adapter is
        // built from the same list.
        for (int i = 0; i < childrenMenus.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.news_fragment_tab_custom);
            TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
            tv_title.setText(childrenMenus.get(i).getClass_cname());
            if (i == position) {
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_selected));
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so 14 reaches
                // setTextSize(float), which reads it as 14sp; unselected titles get 12sp.
                tv_title.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_normal));
                tv_title.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, getResources().getDisplayMetrics()));
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @SuppressLint("Range")
    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean status) {
        // Tabs without a custom view, such as any tab selected before setTabLayoutStyle has run,
        // are left unstyled.
        if (tab.getCustomView() != null) {
            TextView tv_title =  tab.getCustomView().findViewById(R.id.tv_title);
            if (status) {
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_selected));
                tv_title.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_normal));
                tv_title.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 12, getResources().getDisplayMetrics()));
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 获取当前显示的fragment
     */
    public Fragment getCurrentFragment() {
        // Returns null until initView has created the adapter and the pager. After that it returns
        // the adapter's mCurrentPrimaryItem field as it is.
        if (adapter != null && viewPager != null) {
            Fragment fragment = adapter.mCurrentPrimaryItem;
            return fragment;
        } else {
            return null;
        }
    }
}
