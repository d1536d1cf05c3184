/*
 * Serves a list of fragments and their titles to a pager and remembers which fragment is currently
 * shown. Position i maps to index i in both fragmentList and titleList, so the lists must be the
 * same length or a title lookup can go out of range.
 */
package com.synotor.ftz.adapter.my;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.synotor.baselibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    //定义装载Fragment的集合
    private List<T> fragmentList = new ArrayList<>();;
    private List<String> titleList = new ArrayList<>();;
    /**
     * Leaves both lists empty, so getCount is 0 and the pager shows no pages.
     */
    public ViewPagerFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);

}

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fm, List<T> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    private Fragment mCurrentFragment;

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The field is updated and the log written only when a different fragment becomes primary.
        if (getCurrentFragment() != object) {
            mCurrentFragment = ((Fragment) object);
            LogUtil.e("当前显示的fragment页数为："+position);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 重写这个方法，让fragment实现刷新的效果
        return POSITION_NONE;
    }

}
