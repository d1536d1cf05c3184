/*
 * Shows three agreement pages as tabs over a pager. initView fills titleList and fragmentList in
 * the same order and binds the TabLayout to the pager. setViewPage then attaches the adapter,
 * opens the page named by the selectIndex extra and installs the tab listener. Each tab carries a
 * custom text view that is restyled as the selection moves: the selected colour, size 16 and bold
 * when selected, and the normal colour, size 14 and plain otherwise. Both lists must keep the same
 * length and order, because tab i is styled from titleList.get(i) and shows fragment i.
 */
package com.synotor.ftz.activity.my;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.message.ViewPagerAdapter;
import com.synotor.ftz.bean.MenuBean;
import com.synotor.ftz.fragment.my.AgreementFragment;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AgreementActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Page to open first, read from the launching intent in setViewPage; it is 0 when the extra is
     * absent.
     */
    private int selectIndex;
    private NoSrcollViewPage viewPager;
    private TabLayout tabLayout;
    private List<MenuBean> titleList;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_argement);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        initView();
    }

    private void initView() {
        View view = findViewById(R.id.v_h);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_title)).setText(
                getResources().getString(R.string.my_agreement));
        viewPager = (NoSrcollViewPage) findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);

        tabLayout = findViewById(R.id.tablayout);
        // Titles and fragments are built in matching order, so page i and title i describe the
        // same document.
        getFragmentTitle();
        getFragment();
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //去除波纹效果
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setTag(titleList.get(i));
        }
        setViewPage();
    }

    private void setViewPage() {
        // The adapter receives the fragments and the titles as two parallel lists.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        selectIndex = getIntent().getIntExtra("selectIndex", 0);
        // Custom tab views are installed after setAdapter, which is when TabLayout creates tabs
        // for a pager bound by setupWithViewPager. The tab at selectIndex is drawn in the selected
        // style here because the listener below is not attached yet.
        setTabLayoutStyle(titleList, selectIndex);
        // With three pages, a limit of three keeps every agreement page alive, so none is
        // recreated while swiping.
        viewPager.setOffscreenPageLimit(3);
        // This runs before the listener is attached, so the initial look comes from
        // setTabLayoutStyle and not from onTabSelected.
        viewPager.setCurrentItem(selectIndex);

        // From here on, each tab change restyles the old tab and the new tab; reselecting a tab
        // does nothing.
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
     * Each label's first field, "0" to "2", matches the argument given to the fragment at the same
     * index.
     */
    public void getFragmentTitle() {
        titleList = new ArrayList<>();
        titleList.add(new MenuBean("0", "外贸头条用户协议"));
        titleList.add(new MenuBean("1", "外贸头条隐私协议"));
        titleList.add(new MenuBean("2", "外贸头条会员协议"));
    }

    /**
     * The fragments are built only once; a repeat call leaves the existing list untouched.
     */
    public void getFragment() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            fragmentList.add(AgreementFragment.newInstance("0"));
            fragmentList.add(AgreementFragment.newInstance("1"));
            fragmentList.add(AgreementFragment.newInstance("2"));
        }
    }

    /**
     * Inflates tablayout_item_cold into each tab and sets its text from titleList. For example,
     * position 1 draws the middle tab selected at 16 and the other two at 14. The COMPLEX_UNIT_PX
     * conversion returns the number unchanged, and setTextSize(float) reads it as sp.
     */
    private void setTabLayoutStyle(List<MenuBean> tabTitle, int position) {
        // There must be at least as many tabs as titles, because the result of getTabAt(i) is used
        // directly.
        for (int i = 0; i < this.titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_item_cold);
            TextView tv = tab.getCustomView().findViewById(R.id.tv_tabName);
            tv.setText(titleList.get(i).getMENU_NAME());
            if (i == position) {
                tv.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,  16F, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,  14F, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        // A tab without a custom view, such as one that setTabLayoutStyle has not reached, is left
        // as it is.
        if (null != tab.getCustomView()) {
            TextView tv = tab.getCustomView().findViewById(R.id.tv_tabName);
            if (isSelected) {
                tv.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,  16F, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,  14F, getResources().getDisplayMetrics()));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                super.onBackPressed();
                break;
            }
        }
    }
}
