/*
 * Shows the user's followed channels as scrollable tabs over a pager of CommonInformationFragment
 * pages, or a login prompt when no user id is stored. The first channel list comes from the
 * fragment arguments. onNewIntent and update() later replace it, with update() firing a network
 * query whose JSON result is parsed by jsonToList. Every rebuild goes through updateViewPage,
 * which refills menus and fragmentList in place and sets the adapter again. An empty list always
 * yields a single placeholder channel "GZ01" with label id "gz_no_channel", so the pager is never
 * empty. The fragment registers with RefreshManager as "GZFragment" when its view is built and
 * unregisters in onDestroy.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.my.MyGzActivityV103;
import com.synotor.ftz.adapter.home.MyFragmentPagerAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.callback.NewIntentListener;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.callback.UpdateFollowed;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.view.NoSrcollViewPage;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowFragment extends Fragment implements View.OnClickListener, NewIntentListener , UpdateFollowed{

    private Context mContext;
    private View rootView;
    private ChannelBean parentMenu;
    /**
     * Channel list shown as tabs, index-aligned with fragmentList; it is cleared and refilled in
     * place, never replaced after setMenus.
     */
    private List<ChannelBean> menus;
    /**
     * One CommonInformationFragment per entry of menus, each built from the list [parentMenu,
     * channel].
     */
    private List<Fragment> fragmentList;
    private MyFragmentPagerAdapter adapter;
    private NoSrcollViewPage viewPager;
    private LinearLayout fragmentContain;
    private TabLayout tabLayout;
    private TextView tv_tip;
    private TextView tv_toGz;
    private LinearLayout ll_login;
    private LinearLayout ll_remark;
    private ImageView iv_add;
    private View line;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        mContext = context;
    }

    public static FollowFragment newInstance(ChannelBean parentMenu, List<ChannelBean> childrenMenus) {
        FollowFragment newsFragment = new FollowFragment();
        Bundle args = new Bundle();
        args.putSerializable("Menu_Bean", parentMenu);
        args.putSerializable("Menu_List", (Serializable) childrenMenus);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        menus = getArguments().getSerializable("Menu_List") == null ? null : (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        parentMenu = getArguments().getSerializable("Menu_Bean") == null ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("FollowFragment---onCreateView");
        // The root view is inflated and initialized once per instance. On reuse it is only
        // detached from its old parent, because a View cannot be added to a second parent.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.follow_fragment, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public void initView() {
        LogUtil.e("FollowFragment---initView");
        // Registers this fragment under "GZFragment", and onDestroy removes the same key; update()
        // is the UpdateFollowed entry that triggers refreshFollowChannel.
        RefreshManager.getInstance().registerListtener("GZFragment", this);
        ll_login = rootView.findViewById(R.id.ll_login);
        iv_add = rootView.findViewById(R.id.iv_add);
        rootView.findViewById(R.id.tv_login).setOnClickListener(this);
        rootView.findViewById(R.id.tv_gzClose).setOnClickListener(this);
        iv_add.setOnClickListener(this);
        ll_remark = rootView.findViewById(R.id.ll_remark);
        fragmentContain = rootView.findViewById(R.id.fragmentContain);
        tv_tip = rootView.findViewById(R.id.tv_tip);
        tabLayout = rootView.findViewById(R.id.tablayout);
        line = rootView.findViewById(R.id.line);
        tv_toGz = rootView.findViewById(R.id.tv_toGz);
        tv_toGz.setOnClickListener(this);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // setLoginView and setMenus both run after every view they touch has been looked up.
        // setMenus runs second, so its ll_remark and tabLayout visibility override what
        // setLoginView set.
        setLoginView();
        setMenus();
        viewPager = rootView.findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);
        // The adapter is created only after setMenus has filled fragmentList and menus, the two
        // lists it is given.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList,menus,true);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.setupWithViewPager(viewPager);
        adapter.notifyDataSetChanged();
        // Tabs exist only after setupWithViewPager, so styling follows it. The listener is
        // attached afterwards, so this first styling does not go through
        // setTabLayoutSelectedStyle.
        setTabLayoutStyle(0);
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
        viewPager.setCurrentItem(0);
    }

    public void setMenus() {
        if (null == menus) {
            menus = new ArrayList<>();
        }
        // An empty channel list shows the recommendation and tip views and hides the tabs, divider
        // and add button. The non-empty branch leaves iv_add's visibility unchanged.
        if (menus.size() == 0) {
            ll_remark.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            iv_add.setVisibility(View.GONE);
        } else {
            ll_remark.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        }
        setFragmentList();
    }

    public void setFragmentList() {
        if (null == fragmentList) {
            fragmentList = new ArrayList<>();
        }
        // Cleared before refilling so repeated calls never stack duplicate pages.
        fragmentList.clear();
        // The placeholder channel is added to menus itself, so with no followed channels both
        // menus and fragmentList hold exactly one entry.
        if (menus.size() == 0) {
            ChannelBean channel = new ChannelBean("GZ01", "关注");//放入假标签
            channel.setTime_range("0");
            channel.setIs_default("1");
            channel.setLable_id("gz_no_channel");
            menus.add(channel);
        }
        for (int i = 0; i < menus.size(); i++) {
            List<ChannelBean> list = new ArrayList<>(2);
            list.add(parentMenu);
            list.add(menus.get(i));
            fragmentList.add(CommonInformationFragment.newInstance(list));
        }
    }

    private void setTabLayoutStyle(int selected) {
        for (int i = 0; i < menus.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.newest_fragment_tab_custom);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
            textView.setText(menus.get(i).getClass_cname());
            // Every tab uses size 14, which COMPLEX_UNIT_PX passes through unchanged and
            // setTextSize reads as sp. Only the background drawable and text color mark the
            // selected tab.
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources()
                    .getDisplayMetrics()));
            if (i == selected) {
                tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable.newest_fragment_tab_selected));
                textView.setTextColor(getActivity().getResources().getColor(R.color.newest_fragment_tab_text_selected));
            } else {
                tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable.newest_fragment_tab_normal));
                textView.setTextColor(getActivity().getResources().getColor(R.color.newest_fragment_tab_text_normal));

            }
        }
    }

    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean selected) {
        // Tabs that have no custom view yet are skipped, so selection events before styling do not
        // fail on a missing title view.
        if (tab.getCustomView() == null) {
            return;
        } else {
            TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
            if (selected) {
                tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable.newest_fragment_tab_selected));
                textView.setTextColor(getActivity().getResources().getColor(R.color.newest_fragment_tab_text_selected));
            } else {
                tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable.newest_fragment_tab_normal));
                textView.setTextColor(getActivity().getResources().getColor(R.color.newest_fragment_tab_text_normal));

            }
        }
    }

    /**
     * 刷新关注页面
     */
    public void refreshFollowChannel() {//更新异步
        //查询目前已订阅的channel
        HashMap<String, String> parameters = new HashMap<>(1);
        // The request body is nested: the user id and device id are serialized to JSON and sent as
        // the single "entity" value of the outer parameter map.
        HashMap<String, String> params = new HashMap<>(2);
        // With no stored user this still sends whatever SPUtils returns for "User_Id", so the
        // server sees the device id alone.
        params.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        params.put("PHONE_ID", UniqueIDUtils.getUniqueID(getActivity()));
        String p = JsonParseUtil.getInstance().toJson(params);
        parameters.put("entity", p);
        // The callback runs when the task finishes; failure does nothing, so the current pages
        // stay as they are.
        FtzAsynTask task = new FtzAsynTask(parameters, "https://news.example/Gateway/V106/s/AppApi/api/AppColumns/UserFollowLabelSearchV104");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void failure(String message) {
            }

            @Override
            public void success(HttpResult result) {
                // A result that arrives after the fragment has left its activity is dropped,
                // because updateViewPage reads resources through getActivity().
                if (getActivity() == null) {
                    return;
                }
                // jsonToList never returns null, so an unparseable result reaches updateViewPage
                // as an empty list and produces the placeholder page.
                List<ChannelBean> channelBeanList = jsonToList(result.getResult());
                updateViewPage(channelBeanList);
            }
        });
        task.execute();
    }

    /**
     * 代码全局控制点击事件
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        Intent intent = new Intent();
        // The tip link and the add icon open the same follow-management screen.
        switch (v.getId()){
            case R.id.tv_toGz:
            case R.id.iv_add:
                intent.setClass(mContext, MyGzActivityV103.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                ToolUtils.toLoginPage(mContext, null,"关注页注册",true, null);
                break;
            case R.id.tv_gzClose:
                ll_remark.setVisibility(View.GONE);//关闭默认关注推荐
                break;
        }
    }

    private void setLoginView() {
        // A null or empty stored user id counts as logged out: the login prompt shows, and the
        // content, tabs and recommendation are hidden.
        if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) {
            ll_login.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.GONE);
            fragmentContain.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {
            ll_login.setVisibility(View.GONE);
            ll_remark.setVisibility(View.VISIBLE);
            fragmentContain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.e("onNewIntent,关注页面");
        // The intent may lack "Menu_List"; the resulting null list is handled in updateViewPage as
        // "no channels".
        List<ChannelBean> channelBeanList = (List<ChannelBean>) intent.getSerializableExtra("Menu_List");
        // Before the view exists there is no adapter or pager to update, so the intent is ignored.
        if (rootView != null) {
            updateViewPage(channelBeanList);
        }
    }

    private void updateViewPage(List<ChannelBean> channelBeanList) {
        setLoginView();
        // The adapter is cleared while menus and fragmentList still hold the old pages; the two
        // lists are emptied only afterwards.
        adapter.clear(viewPager);
        menus.clear();
        fragmentList.clear();
        if (rootView != null) {
            // Example: a null or empty list gives menus = [placeholder "GZ01"] and one page with
            // tabs hidden, while two channels give two pages with tabs and the add icon shown.
            if (channelBeanList == null || channelBeanList.size() == 0) {
                ll_remark.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                iv_add.setVisibility(View.GONE);
                ChannelBean channel = new ChannelBean("GZ01", "关注");//放入假标签
                channel.setTime_range("0");
                channel.setIs_default("1");
                channel.setLable_id("gz_no_channel");
                menus.add(channel);
            } else {
                ll_remark.setVisibility(View.GONE);
                tv_tip.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                iv_add.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                menus.addAll(channelBeanList);
            }
            for (int i = 0; i < menus.size(); i++) {
                List<ChannelBean> list = new ArrayList<>(2);
                list.add(parentMenu);
                list.add(menus.get(i));
                fragmentList.add(CommonInformationFragment.newInstance(list));
            }
            // Setting the adapter again makes the pager reload from the refilled lists. Through
            // the setupWithViewPager link the tabs are rebuilt too, so their custom views are
            // re-applied right after.
            viewPager.setAdapter(adapter);
            setTabLayoutStyle(0);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * 解析json
     */
    private List<ChannelBean> jsonToList(String result) {
        List<ChannelBean> channelBeanList = null;
        try {
            Gson gson = new Gson();
            // 使用Gson解决复杂Json数据转换
            channelBeanList = gson.fromJson(result, new TypeToken<List<ChannelBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse exception, or input that Gson maps to null, yields an empty list instead of
        // null.
        if (channelBeanList == null) {
            channelBeanList = new ArrayList<>(1);
        }
        return channelBeanList;
    }

    @Override
    public void onResume() {
        LogUtil.e("onResume,关注页面");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RefreshManager.getInstance().unRegisterListener("GZFragment");
    }

    @Override
    public void update() {
        // Invoked through the UpdateFollowed registration made in initView, which starts a fresh
        // server query.
        refreshFollowChannel();
    }

    public Fragment getCurrentFragment(){
        // Null when the adapter or pager is not built yet, or while the login prompt is not GONE;
        // otherwise the adapter's mCurrentPrimaryItem.
        if(null!=adapter&&null!=viewPager&&ll_login.getVisibility()==View.GONE){
            return adapter.mCurrentPrimaryItem;
        }else {
            return null;
        }
    }
}
