/*
 * Shows a list screen titled from the "title" intent extra by hosting a CommonInformationFragment
 * in fragmentContain. The fragment gets a fixed one-entry menu and an InformationParameter
 * carrying that title. initView must run before initData, and a fragment restored after recreation
 * is reused rather than added again.
 */
package com.synotor.ftz.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.fragment.home.CommonInformationFragment;

import java.util.ArrayList;
import java.util.List;

public class SpecialZoneListActivity extends BaseActivity implements View.OnClickListener {
    private List<ChannelBean> menu;
    private CommonInformationBean commonInformationBean;
    private CommonInformationFragment fragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_zone_list);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        initView();
        initData();
    }

    private void initView() {
        View top_view = findViewById(R.id.ll_head_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) top_view.getLayoutParams();
        // Pushes the header down by the status bar height so it isn't drawn under the translucent
        // bar.
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(this);
    }


    private void initData() {
        // menu is only set here, so on first entry it gets a single fixed entry.
        if (menu == null) {
            menu = new ArrayList<>(1);
            //这里传固定参数
            menu.add(new ChannelBean("WZList", "视频号 标签列表"));
        }
        InformationParameter informationParameter = new InformationParameter();
        informationParameter.setTitleName(getIntent().getStringExtra("title"));
        // After recreation the FragmentManager has already restored the fragment in
        // fragmentContain. Reusing it avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContain) instanceof CommonInformationFragment) {
            fragment = (CommonInformationFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContain);
            return;
        }
        fragment = CommonInformationFragment.newInstance(menu, informationParameter);
        // A new fragment is added to fragmentContain unless one was restored. commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commitAllowingStateLoss();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
