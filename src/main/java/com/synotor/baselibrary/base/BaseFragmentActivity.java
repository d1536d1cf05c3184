/*
 * Hosts tabs whose fragments are switched by tapping tab views. Subclasses register TabItems with
 * addTabItem, then call setFragments once with the container for the tab views and the id of the
 * fragment area. Tab views and fragments are collected in the same index order, so tabItemList and
 * fragmentList stay parallel. Only the first fragment is added at start; the others are added the
 * first time they are selected, and after that are hidden and shown rather than replaced.
 */
package com.synotor.baselibrary.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.synotor.baselibrary.bean.TabItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity extends BaseMvpActivity {
    protected List<Fragment> fragmentList = new ArrayList<>();
    protected List<TabItem> tabItemList = new ArrayList<>();
    /**
     * Index of the tab now shown; starts at 0 to match the first fragment added in setFragments.
     */
    protected int lastSelectedIndex = 0;

    public void addTabItem(TabItem... tabItems) {
        // A null or empty call throws; duplicates are not checked and are appended again.
        if ((tabItems == null) || (tabItems.length == 0)) throw new IllegalArgumentException("tabItem不可为空");
        for (TabItem tabItem : tabItems) {
            tabItemList.add(tabItem);
        }
    }

    /**
     * At least one tab must be registered first, since index 0 is read after the loop.
     */
    protected void setFragments(ViewGroup container, int resid) {
        int length = tabItemList.size();
        for (int i = 0; i < length; i++) {
            TabItem tabItem = tabItemList.get(i);
            container.addView(tabItem.getView());
            fragmentList.add(tabItem.getFragment());
            if (i == 0) tabItem.setSelected(true);
            // Copied to a final local so each listener keeps its own index.
            final int indexTemp = i;
            tabItem.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchFragment(indexTemp, resid);
                }
            });
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(resid, fragmentList.get(0), tabItemList.get(0).getTitle())
                .commitAllowingStateLoss();
    }

    protected void switchFragment(int selectedIndex, int resid) {
        // Tapping the selected tab does nothing. Example, from 0 to 2: hide fragment 0, add
        // fragment 2 if never added, show it, then move the selected mark from tab 0 to tab 2.
        if (selectedIndex != lastSelectedIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragmentList.get(lastSelectedIndex));
            if (!fragmentList.get(selectedIndex).isAdded()) {
                transaction.add(resid, fragmentList.get(selectedIndex), tabItemList.get(selectedIndex).getTitle());
            }
            transaction.show(fragmentList.get(selectedIndex))
                    .commitAllowingStateLoss();
            tabItemList.get(lastSelectedIndex).setSelected(false);
            tabItemList.get(selectedIndex).setSelected(true);
            lastSelectedIndex = selectedIndex;
        }
    }
}
