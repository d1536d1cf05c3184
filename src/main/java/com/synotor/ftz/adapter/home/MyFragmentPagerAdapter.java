/*
 * Supplies home-page fragments to a ViewPager from two parallel lists: fragments, and ChannelBeans
 * that give each page's title and id. Item ids are hash codes of the bean's label id or class
 * code, so the fragment tags FragmentPagerAdapter builds follow the channel rather than its
 * position. clear rebuilds those tags to find and remove the attached fragments. getItemPosition
 * returns POSITION_NONE, so each notifyDataSetChanged makes the pager query every page again.
 * setPrimaryItem keeps track of the visible fragment so that refreshCurrentFragment can forward
 * new parameters to it.
 */
package com.synotor.ftz.adapter.home;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.fragment.home.CommonInformationFragment;
import com.synotor.ftz.fragment.home.NewestFragment2;
import com.synotor.ftz.fragment.home.NewsFragment2;
import com.synotor.ftz.fragment.home.PolicyAndLowFragment;
import com.synotor.ftz.fragment.home.WarningFragment2;

import java.util.List;

/***
 * 描述：首页ViewPagerFragment适配器
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by fragment position in getItemId and getPageTitle, so it needs at least as many
     * entries as mfragmentList.
     */
    private List<ChannelBean> titles;
    private List<Fragment> mfragmentList;
    /**
     * Chooses which bean field the item id comes from: the label id when true, the class code
     * otherwise.
     */
    private boolean childMenu;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<ChannelBean> titles) {
        super(fm);
        this.titles = titles;
        this.mfragmentList = fragmentList;
        // Kept so removeFragment and clear can open their own transactions.
        this.mFragmentManager = fm;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<ChannelBean> titles, boolean childMenu) {
        super(fm);
        this.titles = titles;
        this.mfragmentList = fragmentList;
        this.mFragmentManager = fm;
        this.childMenu = childMenu;
    }

    @Override
    public Fragment getItem(int position) {

        return mfragmentList.get(position);

    }

    @Override
    public int getCount() {
        return (mfragmentList == null ? 0 : mfragmentList.size());

    }

    @Override
    public long getItemId(int position) {
        //获取当前条目的ID号
        int id = 0;
        if (childMenu) {
            LogUtil.e("getItemId，position=" + position + ",菜单为：" + titles.get(position).toString());
            // The String hash becomes the id. Two beans with the same id string get the same
            // fragment tag.
            id = titles.get(position).getLable_id().hashCode();

        } else {

            id = titles.get(position).getClass_code().hashCode();
        }
        return id;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return titles.get(position).getClass_cname();

    }

    /**
     * Updated by the pager whenever the visible page changes, and null until the first call.
     */
    public Fragment mCurrentPrimaryItem = null;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentPrimaryItem = (Fragment) object;
    }

    /**
     * Checks the fragment's type against five classes with independent checks; a fragment of any
     * other type is ignored.
     */
    public void refreshCurrentFragment(InformationParameter informationParameter) {
        if (mCurrentPrimaryItem == null) {
            LogUtil.e("首页获取到的当前fragment页面为空currentHeadMenu=");
            return;
        }
        //刷新最新界面
        if (mCurrentPrimaryItem instanceof NewestFragment2) {
            ((NewestFragment2) mCurrentPrimaryItem).refresh(informationParameter);
        }
        if (mCurrentPrimaryItem instanceof NewsFragment2) {
            ((NewsFragment2) mCurrentPrimaryItem).refresh(informationParameter);
        }
        if (mCurrentPrimaryItem instanceof PolicyAndLowFragment) {
            ((PolicyAndLowFragment) mCurrentPrimaryItem).refresh(informationParameter);
        }
        if (mCurrentPrimaryItem instanceof WarningFragment2) {
            ((WarningFragment2) mCurrentPrimaryItem).refresh(informationParameter);
        }
        if (mCurrentPrimaryItem instanceof CommonInformationFragment) {
            ((CommonInformationFragment) mCurrentPrimaryItem).refresh(informationParameter);
        }

    }

    private FragmentManager mFragmentManager;
    /**
     * Created on demand and reset to null after each commit, so every call works on a fresh
     * transaction.
     */
    private FragmentTransaction mCurTransaction = null;

    /**
     * 描述：切换为关注页面Fragment  删除掉被切换掉的Fragment
     **/
    public void removeFragment(ViewGroup container, Fragment fragment) {
        // Tears down a fragment of any of the four checked types, then removes it in a transaction
        // and drops it from the list that getCount reads.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        //最新
        if (fragment instanceof NewestFragment2) {
            NewestFragment2 newestFragment2 = (NewestFragment2) fragment;
            newestFragment2.destroyFragment();
        }
        //动态
        if (fragment instanceof NewsFragment2) {
            NewsFragment2 newsFragment2 = (NewsFragment2) fragment;
            newsFragment2.destroyFragment();
        }
        //政策法规
        if (fragment instanceof PolicyAndLowFragment) {
            PolicyAndLowFragment policyAndLowFragment = (PolicyAndLowFragment) fragment;
            policyAndLowFragment.destroyFragment();
        }
        //预警
        if (fragment instanceof WarningFragment2) {
            WarningFragment2 warningFragment2 = (WarningFragment2) fragment;
            warningFragment2.destroyFragment();
        }

        mCurTransaction.remove(fragment);
        // Queues the removal without waiting for it. It still commits after the host's state has
        // been saved.
        mCurTransaction.commitAllowingStateLoss();
        mfragmentList.remove(fragment);
        mCurTransaction = null;
    }


    /**
     * 描述：清除所有的Fragment
     */
    public void clear(ViewGroup viewPager) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Goes over the current page positions and rebuilds each tag from the item id, because
        // fragments are tagged by id and not by position.
        for (int i = 0; i < mfragmentList.size(); i++) {
            long itemId = getItemId(i);
            //position无法和ViewPager关联，改用包含id生成tag
            String viewPagerFragmentTag = makeFragmentName(viewPager.getId(), itemId);
            Fragment f = mFragmentManager.findFragmentByTag(viewPagerFragmentTag);
            if (f != null) {
                mCurTransaction.remove(f);
            }
        }
        // Commits immediately, so the fragments are gone before this method returns.
        mCurTransaction.commitNowAllowingStateLoss();
        mCurTransaction = null;
    }

    private static String makeFragmentName(int viewPagerId, long id) {
        // Follows the "android:switcher:<viewId>:<itemId>" tag format that FragmentPagerAdapter
        // uses when it adds a page fragment.
        return "android:switcher:" + viewPagerId + ":" + id;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged makes the pager rebuild its pages
        // from the current list.
        return POSITION_NONE;
    }

}
