/*
 * Hosts fragments behind tabs. Tab items are collected with addTabItem, then setFragments puts
 * each tab's view into a container, wires its click to switchFragment and adds the first fragment.
 * Other fragments are added the first time they are selected and after that are only hidden or
 * shown, so each keeps its state. lastSelectedIndex links the selected tab to the visible
 * fragment. Like BaseActivity, it attaches and detaches FloatingChildKeDaView.
 */
package com.synotor.ftz.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.synotor.baselibrary.base.BaseMvpActivity;
import com.synotor.baselibrary.bean.TabItem;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity extends BaseMvpActivity {


    protected List<Fragment> fragmentList = new ArrayList<>();
    protected List<TabItem> tabItemList = new ArrayList<>();

    public int lastSelectedIndex = 0;

    public BaseFragmentActivity() {
    }

    @Override
    protected void onStart() {
        super.onStart();

        FloatingChildKeDaView.get().attach(this);


    }

    //添加tabItem
    public void addTabItem(TabItem... tabItems) {
        // A null or empty call throws. Items are appended, so repeated calls extend the tab order.
        if (tabItems == null || tabItems.length == 0) {
            throw new IllegalArgumentException("tabItem不可为空");
        }
        for (TabItem tabItem : tabItems) {
            tabItemList.add(tabItem);
        }
    }



    /**
     * Call this after addTabItem. With no tabs, the get(0) at the end throws
     * IndexOutOfBoundsException.
     */
    protected void setFragments(ViewGroup viewGroup, final int contentId) {
        int size = tabItemList.size();
        for (int i = 0; i < size; i++) {
            TabItem tabItem = tabItemList.get(i);
            viewGroup.addView(tabItem.getView());
            fragmentList.add(tabItem.getFragment());
            if (i == 0) {
                tabItem.setSelected(true);
            }
            // A final copy of i is captured so that each listener switches to its own index.
            final int indexTemp = i;
            tabItem.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchFragment(indexTemp, contentId);

                }
            });
        }
        //添加第一个fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the transaction run even after state is saved, but it may
        // then be lost on restore.
        transaction.add(contentId, fragmentList.get(0), tabItemList.get(0).getTitle()).commitAllowingStateLoss();
    }


    /**
     * Example: going from tab 0 to tab 2 hides fragment 0, adds fragment 2 if it is new, shows it
     * and moves the selected flags. Choosing the tab that is already selected does nothing.
     */
    protected void switchFragment(int index, int containerId) {
        if (index != lastSelectedIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragmentList.get(lastSelectedIndex));
            if (!fragmentList.get(index).isAdded()) {
                transaction.add(containerId, fragmentList.get(index), tabItemList.get(index).getTitle());
            }
            transaction.show(fragmentList.get(index)).commitAllowingStateLoss();
            tabItemList.get(lastSelectedIndex).setSelected(false);
            tabItemList.get(index).setSelected(true);
            lastSelectedIndex = index;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingChildKeDaView.get().detach(this);

    }


    @Override
    protected void onResume() {
        super.onResume();

        if (FloatingChildKeDaView.get() != null) {
            FloatingChildKeDaView.changgeSmallPic();
        }

    }
}
