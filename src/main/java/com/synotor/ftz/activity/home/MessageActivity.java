/*
 * Sets up a two-tab pager of message lists. titleList and fragmentList are paired by index through
 * ViewPagerAdapter. Each tab's label can later be updated with a count through
 * setTabLayoutSelectedStyle. tabLayout is only assigned in onCreate, so calls made before that
 * leave the tabs untouched.
 */
package com.synotor.ftz.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.message.ViewPagerAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.MenuBean;
import com.synotor.ftz.fragment.home.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: all messages and unread messages, one MessageFragment each ("0" all, "1" unread).
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout tabLayout;
    /**
     * Kept as a field because setTabLayoutSelectedStyle reads the bare tab name from it, using the
     * same index as the tab.
     */
    private List<MenuBean> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("消息");

        // Order matters: entry i names tab i, and fragment i must be created with the same code
        // ("0" first, then "1").
        titleList.add(new MenuBean("0", "全部消息"));
        titleList.add(new MenuBean("1", "未读消息"));
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MessageFragment.newInstance("0"));
        fragmentList.add(MessageFragment.newInstance("1"));

        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Shows the message count on a tab, for example "未读消息(3)".
     *
     * @param index tab position
     * @param count number of messages
     */
    public void setTabLayoutSelectedStyle(int index, int count) {
        // A null tabLayout or an index with no tab makes this a no-op. When a tab exists, the
        // index is also valid for titleList, which holds the same two entries.
        TabLayout.Tab tab = tabLayout == null ? null : tabLayout.getTabAt(index);
        if (tab != null) {
            String name = titleList.get(index).getMENU_NAME();
            // A count of zero or below puts back the bare name, so the same call also clears the
            // count; count 5 on index 0 gives "全部消息(5)".
            tab.setText(count > 0 ? name + "(" + count + ")" : name);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
