/*
 * Shows a two-tab membership screen, VIP and SVIP, each tab backed by a VipFragment built from a
 * MenuBean title. initView links the TabLayout to the pager. It then builds titles before
 * fragments, because setFragmentList reads titles by index, and hands both lists to
 * ViewPagerAdapter. setTabLayoutSelectedStyle(int, int) can later replace a tab label with an
 * unread count. It works whether or not the private overload has given the tab a custom view.
 */
package com.synotor.ftz.activity.vip;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.message.ViewPagerAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.MenuBean;
import com.synotor.ftz.fragment.my.VipFragment;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通VIP
 */
public class OpenVipActivity extends BaseActivity implements View.OnClickListener {

    private NoSrcollViewPage viewPager;
    private TabLayout tabLayout;
    private List<MenuBean> titles;
    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        //设置状态栏背景和图标颜色
        StatusBarUtil.setStatusBarTranslucent(this,false,"");
        BIZ_TYPE_Util.bizTypeK("开通会员页面");
        initView();
    }

    private void initView() {
        //设置状态栏高度
        View vHead = findViewById(R.id.v_h);
        ViewGroup.LayoutParams vLp = vHead.getLayoutParams();
        vLp.height = StatusBarUtil.getStatusBarHeight(this);

        //点击返回键
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Linked before the adapter is set; setupWithViewPager follows adapter changes, so the
        // tabs are created when setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);

        setTitles();
        setFragmentList();

        adapter = new ViewPagerAdapter(getSupportFragmentManager(),fragmentList,titles);
        viewPager.setAdapter(adapter);

        // Keeps one page on each side alive, so with two tabs both fragments stay created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void setTitles( ) {
        titles = new ArrayList<>(2);
        titles.add(new MenuBean("VIP","VIP会员"));
        titles.add(new MenuBean("SVIP","SVIP会员"));
    }

    public void setFragmentList(){
        // Creates the fragments only once, so a repeated call does not add duplicate pages.
        if (null ==fragmentList) {
            fragmentList = new ArrayList<>(2);
            fragmentList.add(VipFragment.instance(titles.get(0)));
            fragmentList.add(VipFragment.instance(titles.get(1)));
        }
    }

    /**
     * Replaces the tab label with a bold TextView tagged with the tab itself, which the public
     * overload later finds through findViewWithTag.
     */
    private void setTabLayoutSelectedStyle(TabLayout.Tab tab) {
        //创建自定义tab视图
        TextView textView = new TextView(this);
        // 设置TAG
        textView.setTag(tab);
        // 设置字体大小、颜色和样式
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,18,getResources().getDisplayMetrics()));
        // applyDimension with COMPLEX_UNIT_PX returns 18 unchanged, so the size set just above is
        // 18sp.
        textView.setTextColor(getResources().getColor(R.color.news_tablayout_selected_color));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText(tab.getText());
        tab.setCustomView(textView);
    }


    /**
     * 设置指定tab的未读数
     * @param position tab位置
     * @param unreadCount 未读数
     */
    public void setTabLayoutSelectedStyle(int position,int unreadCount) {
        // Returns without change when the TabLayout does not exist yet; position must name an
        // existing tab, 0 or 1 here.
        if (tabLayout==null){
            return;
        }
        TabLayout.Tab tabAt = tabLayout.getTabAt(position);
        View view = tabAt.getCustomView();
        // Without a custom view the plain tab text is replaced, e.g. count 3 gives 未读(3);
        // otherwise the tagged TextView is updated.
        if(view == null) {
            tabAt.setText("未读("+unreadCount+")");
        } else {
            TextView findViewWithTag = view.findViewWithTag(tabAt);
            findViewWithTag.setText("未读("+unreadCount+")");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                super.onBackPressed();
                break;
                default:
        }
    }


}
