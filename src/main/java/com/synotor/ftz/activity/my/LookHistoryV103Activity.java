/*
 * Shows two history pages, browsing history and push history, as tabs over a view pager, and
 * drives one shared edit/cancel button for whichever page is current. initView builds the titles
 * and fragments, links the TabLayout to the pager, and then setViewPage attaches the adapter,
 * styles the tabs and installs the tab listener. The button's tag stores the current edit flag as
 * a Boolean. defaultSelected tracks the page index, so clicks and setEdite act on the matching
 * fragment. The static typeStutsMap, keyed by tab index, decides on tab changes whether the button
 * is shown.
 */
package com.synotor.ftz.activity.my;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.message.ViewPagerAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.MenuBean;
import com.synotor.ftz.fragment.my.LookHistoryV103Fragment;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 游览历史界面
 */
public class LookHistoryV103Activity extends BaseActivity implements View.OnClickListener {

    /**
     * 浏览历史对应的滑动导航：HashMap<滑动导航下标,是否显示编辑按钮>
     */
    public static HashMap<Integer, Boolean> typeStutsMap = new HashMap<>();

    /**
     * Tab titles, index-aligned with fragmentList: entry i labels the page for tab i, and tab
     * indices double as typeStutsMap keys.
     */
    private List<MenuBean> titleList;
    private NoSrcollViewPage viewPager;
    /**
     * Built once by getFragment; every element is cast to LookHistoryV103Fragment by the listener,
     * onClick and setEdite, so only that type may be added.
     */
    private List<Fragment> fragmentList;
    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    /**
     * Edit/cancel toggle whose tag holds the Boolean edit state; onClick casts the tag straight to
     * boolean, so anything writing the tag must store a Boolean.
     */
    public TextView tvBianji;

    /**
     * Starts at 0, so the first tab is styled as selected and shown first; only onTabSelected
     * changes it afterwards.
     */
    private int defaultSelected = 0;//当前选中的页面下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_history);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // Must follow setContentView, because initView looks up views from that layout.
        initView();
    }

    private void initView() {
        View v_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = v_h.getLayoutParams();
        // The params object is edited in place before the first layout, giving the spacer the
        // status bar height so the header sits below the translucent bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvBianji = (TextView) findViewById(R.id.tv_bianji);
        tvBianji.setOnClickListener(this);
        // Starting at false means the first click flips the tag to true and enters edit mode.
        tvBianji.setTag(false);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.look_history_v103));

        viewPager = (NoSrcollViewPage) findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // Titles and fragments must exist before the tab loop and setViewPage, which read
        // titleList and fragmentList by index.
        getFragmentTitle();
        getFragment();
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        tabLayout.setupWithViewPager(viewPager);

        // Indexes titleList by tab position, so the tab count must not exceed the number of
        // titles.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setTag(titleList.get(i));
        }
        setViewPage();
    }

    public void setTile(String str) {
        tvBianji.setText(str);
    }

    private void setViewPage() {
        //初始化adapter
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // setTabLayoutStyle calls getTabAt for every title, so the tabs must already exist when it
        // runs; that is why it comes after setAdapter.
        setTabLayoutStyle(titleList, defaultSelected);
        // With only two pages, a limit of 2 keeps both fragments attached, so each keeps its
        // adapter and edit state while tabs switch.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setCurrentItem(defaultSelected);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Updated first, because the cast below and later clicks pick the fragment by this
                // index.
                defaultSelected = tab.getPosition();
                setTabLayoutSelectedStyle(tab, true);
                LookHistoryV103Fragment lookHistoryFragment = (LookHistoryV103Fragment) fragmentList.get(defaultSelected);
                // The label and tag are rebuilt from the new page's own flag, so each page keeps
                // its own mode; for example, with page 0 editing and page 1 not, switching to page
                // 1 shows "编辑" with tag false.
                boolean isEdit = lookHistoryFragment.isEdit();
                String str = isEdit ? "取消" : "编辑";
                tvBianji.setText(str);
                LogUtils.e("滑动到哪一个页面了==1111111111===str==" + isEdit);
                tvBianji.setTag(isEdit);
                Boolean defaultSelectedStuts = typeStutsMap.get(defaultSelected);
                LogUtils.e("滑动到哪一个页面了===onTabSelected==defaultSelected==" + defaultSelectedStuts);
                // With no map entry, the button keeps whatever visibility it had.
                if (defaultSelectedStuts != null) {
                    setEditeVisibility(defaultSelectedStuts);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabLayoutSelectedStyle(tab, false);
                // Looks up the entry of the tab being left, not of the newly selected one.
                Boolean defaultSelectedStuts = typeStutsMap.get(tab.getPosition());
                LogUtils.e("滑动到哪一个页面了==onTabUnselected===defaultSelected==" + defaultSelectedStuts);
                if (defaultSelectedStuts != null) {
                    setEditeVisibility(defaultSelectedStuts);
                }
            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置顶部导航的标题
     */
    public void getFragmentTitle() {
        titleList = new ArrayList<>();
        // Index "0" is browsing history and "1" is push history; the same ids are passed to the
        // fragments in getFragment.
        titleList.add(new MenuBean("0", "浏览历史"));
        titleList.add(new MenuBean("1", "推送历史"));
    }

    /**
     * 获取子视图的fragment
     */
    public void getFragment() {
        // The null check keeps repeated calls from replacing the fragments, so the instances in
        // the adapter stay the ones the listener and onClick cast and address.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            fragmentList.add(LookHistoryV103Fragment.newInstance("0"));
            fragmentList.add(LookHistoryV103Fragment.newInstance("1"));
        }
    }

    /**
     * 自定义item的样式
     */
    private void setTabLayoutStyle(List<MenuBean> titleList, int position) {
        // Installs the custom tab view and applies the full selected or unselected look to every
        // tab in one pass; later changes go through setTabLayoutSelectedStyle, so both methods
        // must use the same colours, sizes, typefaces and image visibility.
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.look_history_item_v103);
            TextView tv_menuTitle = tabAt.getCustomView().findViewById(R.id.tv_menuTitle);
            MenuBean menuBean = titleList.get(i);
            tv_menuTitle.setText(menuBean.getMENU_NAME());
            ImageView image = tabAt.getCustomView().findViewById(R.id.image);
            if (i == position) {
                tv_menuTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so 16 becomes
                // 16.0 here and 14 becomes 14.0 for unselected tabs.
                tv_menuTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                tv_menuTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                image.setVisibility(View.VISIBLE);
            } else {
                tv_menuTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                tv_menuTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tv_menuTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // INVISIBLE rather than GONE keeps the image's space, so the tab does not change
                // size between states.
                image.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 单独改变item样式，只要选中和不选两种选中+未选中
     *
     * @param tab
     * @param isSelected
     */
    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are skipped, so this only has an effect once
        // setTabLayoutStyle has installed the views.
        if (tab.getCustomView() != null) {
            TextView tv_title = (TextView) tab.getCustomView().findViewById(R.id.tv_menuTitle);
            ImageView image = tab.getCustomView().findViewById(R.id.image);
            if (isSelected) {
                tv_title.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                tv_title.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                image.setVisibility(View.VISIBLE);
            } else {
                tv_title.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                tv_title.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                image.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_bianji:
                // Ignores clicks that come before getFragment has built the list.
                if (fragmentList == null) return;
                try {
                    // Flips the stored flag: a tag of false gives true, which enters edit mode and
                    // sets the label to "取消".
                    boolean isEdit = !((boolean) tvBianji.getTag());
                    LogUtils.e("滑动到哪一个页面了===333333333==isEdit==" + isEdit);
                    //获取当前页面实例
                    LookHistoryV103Fragment lookHistoryFragment = (LookHistoryV103Fragment) fragmentList.get(defaultSelected);
                    //浏览页面
                    tvBianji.setText(isEdit ? "取消" : "编辑");
                    // Written together with the text so that the next click flips from this value.
                    tvBianji.setTag(isEdit);
                    // The fragment is told to show or hide checkboxes even when its adapter is
                    // still null.
                    lookHistoryFragment.setCheckBoxShow(isEdit);
                    //适配器修改编辑状态
                    if (lookHistoryFragment.mLookHistoryV103Adapter != null) {
                        // The adapter flag and the refresh switches change only once the fragment
                        // has an adapter; notifyDataSetChanged redraws rows in the new mode.
                        lookHistoryFragment.mLookHistoryV103Adapter.setEdit(isEdit);
                        lookHistoryFragment.mLookHistoryV103Adapter.notifyDataSetChanged();
                        if (isEdit) {
                            // While editing, pull-to-refresh and load-more are turned off; leaving
                            // edit mode turns both back on.
                            lookHistoryFragment.smartRefresh.setEnableLoadMore(false);
                            lookHistoryFragment.smartRefresh.setEnableRefresh(false);
                        } else {
                            lookHistoryFragment.smartRefresh.setEnableLoadMore(true);
                            lookHistoryFragment.smartRefresh.setEnableRefresh(true);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the toggle is printed and logged and ends the click; steps
                    // already done before the throw stay applied.
                    e.printStackTrace();
                    LogUtils.e("滑动到哪一个页面了========浏览历史页面闪退了");
                }
                break;
        }
    }

    /**
     * 封装一个编辑
     *
     * @param isEdit
     */
    public void setEdite(boolean isEdit) {
        //获取当前页面实例
        LookHistoryV103Fragment lookHistoryFragment = (LookHistoryV103Fragment) fragmentList.get(defaultSelected);
        //浏览页面
        tvBianji.setText(isEdit ? "取消" : "编辑");
        // Sets the edit state from the caller's flag instead of flipping the tag; otherwise it
        // repeats the tv_bianji click steps, so the two paths need to change together.
        tvBianji.setTag(isEdit);
        lookHistoryFragment.setCheckBoxShow(isEdit);
        //适配器修改编辑状态
        if (lookHistoryFragment.mLookHistoryV103Adapter != null) {
            lookHistoryFragment.mLookHistoryV103Adapter.setEdit(isEdit);
            lookHistoryFragment.mLookHistoryV103Adapter.notifyDataSetChanged();
            if (isEdit) {
                lookHistoryFragment.smartRefresh.setEnableLoadMore(false);
                lookHistoryFragment.smartRefresh.setEnableRefresh(false);
            } else {
                lookHistoryFragment.smartRefresh.setEnableLoadMore(true);
                lookHistoryFragment.smartRefresh.setEnableRefresh(true);
            }
        }
    }

    /**
     * 显示或隐藏编辑按钮
     *
     * @param isEdit
     */
    public void setEditeVisibility(boolean isEdit) {
        // true shows the button; false uses GONE, so the button also gives up its header space.
        if (isEdit) {
            tvBianji.setVisibility(View.VISIBLE);
        } else {
            tvBianji.setVisibility(View.GONE);
        }
    }
}
