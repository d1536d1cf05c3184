/*
 * Hosts a scrollable tab bar above a pager with four pages: a first entry with an empty code, then
 * the current year and the two years before it. Each page is a JBFragmentV106 given a one-channel
 * list keyed by that code and the gatewayCode from the intent. initView reads gatewayCode first
 * and calls setTitles before building the adapter, because setTitles fills both titles and
 * fragmentList. Tab looks come from custom views that are styled once up front and then restyled
 * by the tab listener whenever the selection changes.
 */
package com.synotor.ftz.activity.jb;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.DateUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.message.ViewPagerAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.MenuBean;
import com.synotor.ftz.fragment.jb.JBFragmentV106;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class JbActivityV106 extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    private NoSrcollViewPage viewPager;
    /**
     * Index of the tab selected at start; it begins at 0 and is then overwritten with the tab
     * layout's selected position.
     */
    private int selectedCurrent;

    private ViewPagerAdapter adapter;//VP的适配器
    private List<Fragment> fragmentList;//VP里面的选项卡
    private List<MenuBean> titles;//VP里面的选项卡的标题

    public JbActivityV106() {
        selectedCurrent = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jb_v106);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

    private void initView() {
        // Read before setTitles, because setFragmentList passes it to every page fragment.
        gatewayCode = getIntent().getStringExtra("gatewayCode");
        ((View) findViewById(R.id.v_h)).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A transparent ripple color removes the press ripple on tabs.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // Linked before the adapter is set, so setting the adapter creates the tabs that
        // setTabLayoutStyle later fetches by index.
        tabLayout.setupWithViewPager(viewPager);

        setTitles();//给VP里面的选项卡添加标题和内容
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Styles tab 0 as selected, matching setCurrentItem(selectedCurrent) below, which is still
        // 0 at this point.
        setTabLayoutStyle(titles, 0);

        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(selectedCurrent);
        selectedCurrent = tabLayout.getSelectedTabPosition();
        // Only restyles the custom tab views; the page switch itself comes from
        // setupWithViewPager.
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

    }

    /**
     * The year is the first four characters of DateUtils.getTime(), so that string must begin with
     * a four-digit year. A year Y gives the tabs Y, Y-1 and Y-2 after the first entry, whose code
     * is empty.
     */
    public void setTitles() {
        String time = DateUtils.getTime().substring(0, 4);
        int currentYear = Integer.parseInt(time);
        titles = new ArrayList<>();
        titles.add(new MenuBean("", "全部"));
        titles.add(new MenuBean(currentYear + "", currentYear + "年"));
        titles.add(new MenuBean((currentYear - 1) + "", (currentYear - 1) + "年"));
        titles.add(new MenuBean((currentYear - 2) + "", (currentYear - 2) + "年"));
        setFragmentList();//给选项卡添加内容
    }

    /**
     * Rebuilds fragmentList in the order of titles, so tab i shows fragment i. When titles is null
     * or empty it does nothing and leaves fragmentList untouched.
     */
    public void setFragmentList() {
        if (null != titles && titles.size() > 0) {
            if (null == fragmentList) {
                fragmentList = new ArrayList<>();
            } else {
                fragmentList.clear();
            }
            for (MenuBean menuBean : titles) {
                List<ChannelBean> list = new ArrayList<>(1);
                ChannelBean channelBean = new ChannelBean(menuBean.getMENU_CODE(), menuBean.getMENU_NAME());
                list.add(channelBean);
                Fragment fragment = JBFragmentV106.newInstance(list, gatewayCode);
                fragmentList.add(fragment);
            }

        }
    }

    /**
     * Needs a tab for every title to exist already, which setupWithViewPager supplies once the
     * adapter is set; the tab at index selectedCurrent gets the selected colors.
     */
    private void setTabLayoutStyle(List<MenuBean> titles, int selectedCurrent) {
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.jb_tablayout_item);
            TextView custom_tv = tab.getCustomView().findViewById(R.id.tv_menuTitle);
            custom_tv.setText(titles.get(i).getMENU_NAME());
            if (i == selectedCurrent) {
                custom_tv.setTextColor(Color.parseColor("#FFFFFF"));
                custom_tv.setBackgroundResource(R.drawable.jb_tab_bg);
            } else {
                custom_tv.setTextColor(Color.parseColor("#5A5F64"));
                custom_tv.setBackgroundResource(R.drawable.jb_tab_bg_normal);
            }
        }
    }

    /**
     * Skips tabs without a custom view, so it only acts after setTabLayoutStyle has run; the
     * colors and backgrounds match those set there.
     */
    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean isSelecte) {
        if (null == tab.getCustomView()) {
            return;
        }
        TextView custom_tv = tab.getCustomView().findViewById(R.id.tv_menuTitle);
        if (isSelecte) {
            custom_tv.setTextColor(Color.parseColor("#FFFFFF"));
            custom_tv.setBackgroundResource(R.drawable.jb_tab_bg);
        } else {
            custom_tv.setTextColor(Color.parseColor("#5A5F64"));
            custom_tv.setBackgroundResource(R.drawable.jb_tab_bg_normal);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            super.onBackPressed();
        }
    }
}
