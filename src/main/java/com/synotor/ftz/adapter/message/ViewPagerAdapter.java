/*
 * Supplies a pager with a fixed list of fragments and, when menu entries are given, a tab title
 * for each page taken from that entry's menu name.
 */
package com.synotor.ftz.adapter.message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.synotor.ftz.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList =null  ;
    /**
     * Optional; the two-argument constructor leaves it null, which makes every page title null.
     */
    private List<MenuBean> titles;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragmentList = fragments;
    }
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments,List<MenuBean> titles) {
        super(fm);
        mFragmentList = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the end of the list get the first fragment instead.
        return position  < mFragmentList.size() ? mFragmentList.get(position) : mFragmentList.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects one MenuBean per page, in page order, since the same position indexes both
        // lists.
        if(titles!=null && titles.size()>0){
            return titles.get(position).getMENU_NAME();
        }
        return null;
    }

}
