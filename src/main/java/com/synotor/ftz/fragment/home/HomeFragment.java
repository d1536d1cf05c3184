/*
 * Shows the search box and one tab per channel the server returns for this user and device, with
 * each tab backed by a child fragment chosen from the channel's class_code. initView wires the
 * tabs, pager and adapter and then starts getChannels. Both that reply and the list returned by
 * ChannelSettingActivity go through setChannels, which rebuilds channels and fragmentList in the
 * same loop so that index i of one matches index i of the other. The public lookups work through
 * that shared index and the pager's current item.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.dao.SearchHostoryActivity2;
import com.synotor.ftz.activity.home.ChannelSettingActivity;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.adapter.home.MyFragmentPagerAdapter;
import com.synotor.ftz.bean.AllChannelBean;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.fragment.jb.JBFragmentV106;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.view.NoSrcollViewPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页: the search box and the channel tabs of the user, one child fragment per channel
 * class_code. The channels come from the server; the manage icon opens ChannelSettingActivity
 * and its "Menu_List" result becomes the new tab list.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * This request code ties the ChannelSettingActivity result back to onActivityResult.
     */
    private static final int REQUEST_CHANNEL = 1;

    /**
     * The channel and sub-channel of the list on screen, set by getCurrentZXApiPara.
     */
    public List<ChannelBean> currentChannel;

    /**
     * The search hint comes from the newInstance argument and may be null; getSearchData then
     * returns an empty string.
     */
    private String searchKey;
    private View rootView;
    private TextView tv_search;
    private TabLayout tabLayout;
    private NoSrcollViewPage viewPager;
    private MyFragmentPagerAdapter adapter;
    private List<ChannelBean> channels = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    public static HomeFragment newInstance(String searchKey) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SearchKey", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchKey = getArguments() == null ? null : getArguments().getString("SearchKey");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so initView and the channel request
        // run only once per fragment instance. A later call only detaches the kept view from its
        // old parent, because a view can have just one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.home_fragment, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        // Gives the top spacer the status bar's height so the search bar starts below it.
        rootView.findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getActivity());
        tv_search = rootView.findViewById(R.id.tv_search);
        tv_search.setHint(searchKey);
        tv_search.setOnClickListener(this);
        rootView.findViewById(R.id.iv_channel).setOnClickListener(this);
        tabLayout = rootView.findViewById(R.id.tablayout);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager = rootView.findViewById(R.id.viewPager);
        viewPager.setScanScroll(true);
        // The adapter receives channels and fragmentList; setChannels refills both and then calls
        // notifyDataSetChanged to change the pages.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, channels);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // The pager stays empty until the channel request answers.
        getChannels();
    }

    /**
     * 获取用户频道
     */
    private void getChannels() {
        // The request sends the stored User_Id and the device's unique ID together as one JSON
        // string under the entity key.
        Map<String, String> user = new HashMap<>(2);
        user.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        user.put("PHONE_ID", UniqueIDUtils.getUniqueID(getActivity()));
        Map<String, String> params = new HashMap<>(1);
        params.put("entity", JsonParseUtil.getInstance().toJson(user));
        new FtzAsynTask(params, "https://gateway.example/WmttGateway/V106/s/WmttAppApi/api/AppColumns/UserColumnsSearchAll").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                AllChannelBean bean = null;
                // A failed call, an empty result or JSON that cannot be parsed all leave bean
                // null, which falls through to the toast below.
                if (result != null && result.isSuccess() && result.getResult() != null) {
                    try {
                        bean = new Gson().fromJson(result.getResult(), AllChannelBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (bean == null || bean.getApp_columns() == null || bean.getApp_columns().isEmpty()) {
                    // Shows the server's message when there is one and a fixed network error text
                    // otherwise; the current tabs are kept.
                    ToastUtil.getInstance().showToast(result == null || ToolUtils.isNullOrEmpty(result.getMsg()) ? "网络异常，请稍后再试" : result.getMsg());
                    return;
                }
                setChannels(bean.getApp_columns());
            }

            @Override
            public void failure(String msg) {
                ToastUtil.getInstance().showToast(msg);
            }
        }).execute();
    }

    private void setChannels(List<ChannelBean> list) {
        // The reply arrives asynchronously and may come after the fragment is detached, when its
        // child FragmentManager can no longer be used.
        if (!isAdded()) {
            return;
        }
        // Read before the lists are cleared so the same channel can be shown again after the
        // rebuild.
        String current = getCurrentMenu();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Every old page fragment is removed at once, before the lists change, so none stays
        // attached beside the new ones; the AllowingStateLoss variant also runs after the host has
        // saved its state.
        for (Fragment fragment : fragmentList) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        channels.clear();
        fragmentList.clear();
        for (ChannelBean menu : list) {
            channels.add(menu);
            fragmentList.add(createFragment(menu));
        }
        adapter.notifyDataSetChanged();
        // Example: with old tabs [TJ01, XW01, GZ01] showing XW01 and new list [XW01, TJ01], index
        // is 0 and XW01 stays on screen; if XW01 is gone, the first tab is shown, without scroll
        // animation.
        int index = indexOf(current);
        viewPager.setCurrentItem(index < 0 ? 0 : index, false);
    }

    /**
     * The fragment of each channel, by its class_code.
     */
    private Fragment createFragment(ChannelBean menu) {
        // The first matching test wins: known class_codes pick a dedicated page, then a non-empty
        // link_url gives a web page, then any sub-channels give NewestFragment, and everything
        // else gets CommonInformationFragment. A null sub-channel list counts as empty.
        String code = menu.getClass_code();
        List<ChannelBean> children = menu.getListColumns() == null ? new ArrayList<ChannelBean>() : menu.getListColumns();
        // Pages built from a list receive a one-element list holding just this channel.
        ArrayList<ChannelBean> menuList = new ArrayList<>(1);
        menuList.add(menu);
        if ("TJ01".equals(code)) {
            return TjFragment.newInstance(menuList);
        } else if ("GZ01".equals(code)) {
            return FollowFragment.newInstance(menu, children);
        } else if ("XW01".equals(code) || "ZCFG01".equals(code) || "JCYJ01".equals(code)) {
            return NewestFragment.newInstance(menu, children);
        } else if ("a0700000000000000000000".equals(code)) {
            return PolicyAndLowFragment.newInstance(menu);
        } else if ("JB01".equals(code)) {
            return NewsFragment.newInstance(menu, children);
        } else if ("yuanqu".equals(code)) {
            return YqFragment.newInstance(menuList);
        } else if ("WZ003".equals(code)) {
            return SpecialZoneFragment.newInstance(menu);
        } else if ("ZT01".equals(code)) {
            return TopicFragment.newInstance(menuList);
        } else if (!ToolUtils.isNullOrEmpty(menu.getLink_url())) {
            return X5WebViewFragment.newInstance(menu.getLink_url(), "");
        } else if (!children.isEmpty()) {
            return NewestFragment.newInstance(menu, children);
        }
        return CommonInformationFragment.newInstance(menuList);
    }

    /**
     * Searches by class_code in tab order; it returns -1 for a null code or no match, which
     * jumpMenu turns into no action and getMenuByCode into null.
     */
    private int indexOf(String menuCode) {
        if (menuCode == null) {
            return -1;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (menuCode.equals(channels.get(i).getClass_code())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 跳转到指定菜单
     */
    public void jumpMenu(String menuCode) {
        int index = indexOf(menuCode);
        if (index < 0) {
            return;
        }
        Activity activity = getActivity();
        // When the host is MainActivity with another of its fragments selected, it first switches
        // to its fragment 0 and only then selects the tab.
        if (activity instanceof MainActivity && ((MainActivity) activity).lastSelectedIndex != 0) {
            ((MainActivity) activity).switchFragment(0);
        }
        viewPager.setCurrentItem(index);
    }

    public ChannelBean getMenuByCode(String menuCode) {
        int index = indexOf(menuCode);
        return index < 0 ? null : channels.get(index);
    }

    public void setHomeCanScroll(boolean isCan) {
        if (viewPager != null) {
            viewPager.setScanScroll(isCan);
        }
    }

    /**
     * class_code of the channel on screen.
     */
    public String getCurrentMenu() {
        // Both lookups assume the pager's current item is a valid index into the lists, which
        // setChannels keeps true by setting the item after each rebuild.
        if (viewPager == null || channels.isEmpty()) {
            return null;
        }
        return channels.get(viewPager.getCurrentItem()).getClass_code();
    }

    public Fragment getCurrentFragment() {
        if (viewPager == null || fragmentList.isEmpty()) {
            return null;
        }
        return fragmentList.get(viewPager.getCurrentItem());
    }

    /**
     * The web page of the channel on screen, or null when that channel is no web page.
     */
    public X5WebViewFragment getCurrentView() {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof X5WebViewFragment ? (X5WebViewFragment) fragment : null;
    }

    /**
     * Request parameters of the list on screen (nested lists included); sets currentChannel.
     */
    public HashMap<String, String> getCurrentZXApiPara() {
        Fragment fragment = getCurrentFragment();
        // Walks down from the page on screen: each level checks the four list types that expose
        // request parameters and, if none matches, moves on to the visible child. A page that
        // matches none of them but whose visible child is a TopicFragment yields that child's
        // parameters. currentChannel is overwritten on every call and set to null when nothing
        // matches.
        while (fragment != null) {
            if (fragment instanceof CommonInformationFragment) {
                currentChannel = ((CommonInformationFragment) fragment).getCurrentMenuData();
                return ((CommonInformationFragment) fragment).getRequestPara();
            } else if (fragment instanceof JBFragment) {
                currentChannel = ((JBFragment) fragment).getCurrentMenuData();
                return ((JBFragment) fragment).getRequestPara();
            } else if (fragment instanceof JBFragmentV106) {
                currentChannel = ((JBFragmentV106) fragment).getCurrentMenuData();
                return ((JBFragmentV106) fragment).getRequestPara();
            } else if (fragment instanceof TopicFragment) {
                currentChannel = ((TopicFragment) fragment).getCurrentMenuData();
                return ((TopicFragment) fragment).getRequestPara();
            }
            fragment = visibleChild(fragment);
        }
        currentChannel = null;
        return null;
    }

    private Fragment visibleChild(Fragment parent) {
        // A detached fragment has no usable child FragmentManager, so the walk ends there.
        if (!parent.isAdded()) {
            return null;
        }
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            // Takes the first child that is added, not hidden and menu-visible; ViewPager's
            // fragment adapters mark only their current page menu-visible, so inside a nested
            // pager this picks the page on screen.
            if (child != null && child.isAdded() && !child.isHidden() && child.isMenuVisible()) {
                return child;
            }
        }
        return null;
    }

    public void refreshH5() {
        // Every web page tab reloads, not only the one on screen.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof X5WebViewFragment) {
                ((X5WebViewFragment) fragment).refreshH5();
            }
        }
    }

    /**
     * Text the search page starts from.
     */
    public String getSearchData() {
        return searchKey == null ? "" : searchKey;
    }

    /**
     * @return true when the web page on screen went back itself
     */
    public boolean onBackPressed() {
        X5WebViewFragment fragment = getCurrentView();
        // Returns false when the current tab is not a web page, leaving the back press to the
        // host.
        return fragment != null && fragment.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Passes the same hint text to the search page as its searchKey extra.
        if (v.getId() == R.id.tv_search) {
            Intent intent = new Intent(getActivity(), SearchHostoryActivity2.class);
            intent.putExtra("searchKey", searchKey);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_channel) {
            startActivityForResult(new Intent(getActivity(), ChannelSettingActivity.class), REQUEST_CHANNEL);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying a non-empty Menu_List replaces the tabs, so a cancel
        // or an empty list keeps the current ones. The unchecked cast expects that extra to hold a
        // List of ChannelBean.
        if (requestCode == REQUEST_CHANNEL && resultCode == Activity.RESULT_OK && data != null) {
            List<ChannelBean> menus = (List<ChannelBean>) data.getSerializableExtra("Menu_List");
            if (menus != null && !menus.isEmpty()) {
                setChannels(menus);
            }
        }
    }
}
