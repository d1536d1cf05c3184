/*
 * Shows the user's collected items as four tabs over a pager, each tab backed by a
 * MyCollectListV105Fragment built with one type code ("2", "1", "0", "3"), in the same order as
 * the tab titles. Selecting a tab restyles the custom tab views, copies that fragment's edit state
 * onto the edit button, and maps the tab position to its type code in chooseSelected. That code is
 * then looked up in the static typeStutsMap to decide whether the edit button shows. The edit
 * button toggles edit mode on the current fragment, and setEdite applies one state to all four;
 * refresh and load-more stay off while editing. getFragmentTitle and getFragment must run before
 * setViewPage, because the pager adapter and tab styling read titleList and fragmentList.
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
import com.synotor.ftz.fragment.my.MyCollectListV105Fragment;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectListV105Activity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private NoSrcollViewPage viewPager;

    /**
     * titleList and fragmentList are index-aligned: entry i of both belongs to the same type code,
     * and the pager adapter, tab styling and onClick all rely on that.
     */
    private List<MenuBean>  titleList;//Tab标题
    private List<Fragment>  fragmentList;//Fragment列表

    /**
     * Index of the selected tab: starts at 0, is updated in onTabSelected, and picks the fragment
     * in onClick and setViewShow.
     */
    private int defaultSelected = 0;//当前选中位置

    private ViewPagerAdapter adapter;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_history);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
    }

   public TextView tvBianji ;

    private void initView() {
        View v_title = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = v_title.getLayoutParams();
        // Sets the height of the v_h spacer to the status bar height, so the header sits below the
        // translucent status bar.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        tvBianji = findViewById(R.id.tv_bianji);
        tvBianji.setOnClickListener(this);
        // The tag mirrors the edit state as a Boolean and is kept in step by setEdite and
        // setViewShow. onClick decides from the adapter, not from this tag.
        tvBianji.setTag(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.my_collect));

        viewPager = findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);

        tabLayout = findViewById(R.id.tablayout);
        getFragmentTitle();//得到顶部标题
        getFragment();//得到Fragment
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);// 将tabLayout的位置设置为fill
        tabLayout.setTabMode(TabLayout.MODE_FIXED); //设置为固定  MODE_FIXED=固定，MODE_SCROLLABLE = 滚动
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        tabLayout.setupWithViewPager(viewPager);
        // Tags every tab that is in the layout at this point with the MenuBean at the same index,
        // so titleList must have at least as many entries as there are tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setTag(titleList.get(i));
        }



        setViewPage();

    }


    /**
     * Replaces only the edit button's text; its tag and visibility are left unchanged.
     */
    public void setTile(String tile){
        tvBianji.setText(tile);
    }

    /**
     * 设置ViewPage和标签的相关代码
     */
    private void setViewPage() {

        // The adapter receives both lists, so they must have the same length and order.
        adapter  = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);// 给ViewPager设置适配器


        // Each tab 0..titleList.size()-1 must already exist, since setTabLayoutStyle calls
        // setCustomView on getTabAt(i) without a null check.
        setTabLayoutStyle(titleList, defaultSelected);


        // With four pages, a limit of 4 keeps every page's fragment alive while it is off screen.
        // That keeps the adapter and smartRefresh fields valid when onClick and setEdite reach
        // into them.
        viewPager.setOffscreenPageLimit(4);// 保存几个
        viewPager.setCurrentItem(defaultSelected);//设置当前item

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Store the position first: setViewShow reads defaultSelected to find the
                // fragment.
                defaultSelected = tab.getPosition();//得到当前item的位置
                setTabLayoutSelectedStyle(tab, true);//设置tab的样式
                setViewShow();//设置编辑键的显示

                // Maps the tab position to the type code used in getFragmentTitle: 0→2, 1→1, 2→0,
                // any other→3. For example, selecting the third tab (position 2) sets
                // chooseSelected to 0.
                if(defaultSelected==0){
                    chooseSelected = 2;
                }else if(defaultSelected==1){
                    chooseSelected = 1;
                }else if(defaultSelected==2){
                    chooseSelected = 0;
                }else{
                    chooseSelected = 3;
                }

                // A null result means no entry for this type code, and then the button's
                // visibility is left as it was.
                Boolean aBoolean = typeStutsMap.get(chooseSelected);

                LogUtils.e("滑动到哪一个页面了===onTabSelected==defaultSelected=="+aBoolean);

               if(aBoolean!=null){
                   setEditeVisibility(aBoolean);
               }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab losing selection goes back to the normal style, so only one tab looks
                // selected.
                setTabLayoutSelectedStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Maps a type code to whether the edit button should be visible on that tab. Because it is
     * static, its entries outlive this activity instance.
     */
    public static HashMap<Integer,Boolean> typeStutsMap = new HashMap<>();



    //当前选中是哪一个
    private  int chooseSelected = 2;

    /**
     * 得到当前选中状态
     * 2==全部
     * 1==资讯
     * 0==问答
     * 3==看外贸
     *
     * @return
     */
    public int getChoosedSelected(){

        // Returns the type code of the selected tab. The initial 2 matches tab 0 ("全部"), and
        // onTabSelected keeps it in step afterwards.
        return chooseSelected;
    }








    /**
     * 设置顶部title
     */
    public void getFragmentTitle() {
        // Each MenuBean pairs a type code with the tab label; the codes match the ones passed to
        // the fragments in getFragment.
        titleList = new ArrayList<>();
        titleList.add(new MenuBean("2","全部"));
        titleList.add(new MenuBean("1","资讯"));
        titleList.add(new MenuBean("0","问答"));
        titleList.add(new MenuBean("3","看外贸"));

    }

    /**
     * 数据
     */
    public  void getFragment() {
        // The null guard lets repeated calls keep the existing fragments instead of creating
        // duplicates.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            fragmentList.add(MyCollectListV105Fragment.newInstance("2"));
            fragmentList.add(MyCollectListV105Fragment.newInstance("1"));
            fragmentList.add(MyCollectListV105Fragment.newInstance("0"));
            fragmentList.add(MyCollectListV105Fragment.newInstance("3"));
        }

    }

    /**
     * 设置Tab默认样式
     *
     * @param titles
     * @param position
     */
    private void setTabLayoutStyle(List<MenuBean> titles, int position) {
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.look_history_item_v103);
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_menuTitle);
            tvTitle.setText(titleList.get(i).getMENU_NAME());
            ImageView image = tab.getCustomView().findViewById(R.id.image);
            // The tab at position gets the selected style: selected colour, size 16, bold,
            // indicator image visible. Every other tab gets the normal colour, size 14, normal
            // weight, image hidden.
            if (i == position) {
                tvTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                // applyDimension with COMPLEX_UNIT_PX returns the value unchanged (16 stays 16),
                // and setTextSize(float) reads it as sp, so the text ends up 16sp.
                tvTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                image.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                tvTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // INVISIBLE, unlike GONE, keeps the image's layout space, so selected and
                // unselected tabs keep the same height.
                image.setVisibility(View.INVISIBLE);
            }
        }
    }




    /**
     * 设置Tab的选中样式
     *
     * @param tab
     * @param isSelected
     */
    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are skipped, so nothing is restyled before setTabLayoutStyle
        // has run.
        if (tab.getCustomView() != null) {
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_menuTitle);
            ImageView image = tab.getCustomView().findViewById(R.id.image);
            if (isSelected) {
                tvTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                tvTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                image.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                tvTitle.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                image.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_bianji:
                if(fragmentList==null){
                    return;
                }
                try {


                    // Toggles the selected page's edit mode from its adapter's current isEdit
                    // value. For example, false becomes true, so the button reads "取消" and the
                    // checkboxes appear.
                    MyCollectListV105Fragment fragment = (MyCollectListV105Fragment)fragmentList.get(defaultSelected);

                    // A fragment whose adapter is still null is left alone, and the button text
                    // does not change.
                    if(fragment.mMyCollectListV103Adapter!=null){
                        boolean aBoolean = !fragment.mMyCollectListV103Adapter.isEdit();
                        tvBianji.setText(aBoolean?"取消":"编辑");
                        fragment.setCheckBoxShow(aBoolean);
                        fragment.mMyCollectListV103Adapter.setEdit(aBoolean);
                        fragment.mMyCollectListV103Adapter.notifyDataSetChanged();

                        //当编辑中禁用刷新
                        if(aBoolean){
                            fragment.smartRefresh.setEnableLoadMore(false);
                            fragment.smartRefresh.setEnableRefresh(false);
                        }else{
                            fragment.smartRefresh.setEnableLoadMore(true);
                            fragment.smartRefresh.setEnableRefresh(true);

                        }
                    }


                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e("滑动到哪一个页面了"+"========我的收藏页面-闪退了");
                }



                break;

        }
    }



    //把所有页面的编辑状态都设为isEdite
    public  void setEdite(boolean isEdite ) {


        // Reads fixed indices 0 to 3, so fragmentList must already be built and hold at least four
        // MyCollectListV105Fragment entries.
        MyCollectListV105Fragment fragment1 = (MyCollectListV105Fragment) fragmentList.get(0);
        MyCollectListV105Fragment fragment2 = (MyCollectListV105Fragment) fragmentList.get(1);
        MyCollectListV105Fragment fragment3 = (MyCollectListV105Fragment) fragmentList.get(2);
        MyCollectListV105Fragment fragment4 = (MyCollectListV105Fragment) fragmentList.get(3);



        tvBianji.setText(isEdite ? "取消" : "编辑");
        tvBianji.setTag(isEdite);

        // Checkbox visibility is set on every fragment even when its adapter is null. The adapter
        // and refresh steps below run only for fragments whose adapter exists.
        fragment1.setCheckBoxShow(isEdite);
        fragment2.setCheckBoxShow(isEdite);
        fragment3.setCheckBoxShow(isEdite);
        fragment4.setCheckBoxShow(isEdite);


        if(fragment1.mMyCollectListV103Adapter!=null){
            fragment1.mMyCollectListV103Adapter.setEdit(isEdite);
            fragment1.mMyCollectListV103Adapter.notifyDataSetChanged();
            //当编辑中禁用刷新
            if(isEdite){
                fragment1.smartRefresh.setEnableRefresh(false);
                fragment1.smartRefresh.setEnableLoadMore(false);
            }else{
                fragment1.smartRefresh.setEnableRefresh(true);
                fragment1.smartRefresh.setEnableLoadMore(true);
                // Unlike onClick, leaving edit mode here also calls setRefresh on each fragment
                // after re-enabling refresh and load-more.
                fragment1.setRefresh();

            }
        }

        if(fragment2.mMyCollectListV103Adapter!=null){
            fragment2.mMyCollectListV103Adapter.setEdit(isEdite);
            fragment2.mMyCollectListV103Adapter.notifyDataSetChanged();
            //当编辑中禁用刷新
            if(isEdite){
                fragment2.smartRefresh.setEnableRefresh(false);
                fragment2.smartRefresh.setEnableLoadMore(false);
            }else{
                fragment2.smartRefresh.setEnableRefresh(true);
                fragment2.smartRefresh.setEnableLoadMore(true);
                fragment2.setRefresh();
            }
        }


        if(fragment3.mMyCollectListV103Adapter!=null){
            fragment3.mMyCollectListV103Adapter.setEdit(isEdite);
            fragment3.mMyCollectListV103Adapter.notifyDataSetChanged();
            //当编辑中禁用刷新
            if(isEdite){
                fragment3.smartRefresh.setEnableRefresh(false);
                fragment3.smartRefresh.setEnableLoadMore(false);
            }else{
                fragment3.smartRefresh.setEnableRefresh(true);
                fragment3.smartRefresh.setEnableLoadMore(true);
                fragment3.setRefresh();

            }
        }



        if(fragment4.mMyCollectListV103Adapter!=null){
            fragment4.mMyCollectListV103Adapter.setEdit(isEdite);
            fragment4.mMyCollectListV103Adapter.notifyDataSetChanged();
            //当编辑中禁用刷新
            if(isEdite){
                fragment4.smartRefresh.setEnableRefresh(false);
                fragment4.smartRefresh.setEnableLoadMore(false);
            }else{
                fragment4.smartRefresh.setEnableRefresh(true);
                fragment4.smartRefresh.setEnableLoadMore(true);
                fragment4.setRefresh();
            }
        }
    }

    //设置编辑文字的显示
    public  void  setViewShow(){
        // Reads the fragment's own isEdit rather than its adapter's, and copies it to the button
        // text and tag.
        MyCollectListV105Fragment fragment = (MyCollectListV105Fragment)fragmentList.get(defaultSelected);
        boolean aBoolean = fragment.isEdit();
        tvBianji.setText(aBoolean?"取消":"编辑");
        tvBianji.setTag(aBoolean);


    }


    public  void  setEditeVisibility(  boolean isShow){

        // GONE removes the button from layout, not just from view.
        if(isShow){
            tvBianji.setVisibility(View.VISIBLE);
        }else{
            tvBianji.setVisibility(View.GONE);
        }

    }

}
