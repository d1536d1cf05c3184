/*
 * Hosts one list fragment for the menu channel passed as "Menu_Bean", with a header whose title,
 * banner and filter row depend on the channel's class code. onCreate reads the menu before
 * initView and initData, and both of them use it directly. "JCYJ01" gets a WarningFragment with
 * the banner, time row and search hidden; other codes get a CommonInformationFragment for that
 * single channel plus an auto-looping image banner, and "ZCFG01" also hides the time row. The
 * filter button opens either a classification screen or LawSelectActivity for a result, and a
 * RESULT_OK reply re-parameterises or refreshes the hosted fragment.
 */
package com.synotor.ftz.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.fenlei.ClassificationScreeningActivity;
import com.synotor.ftz.adapter.home.CustomBannerImageAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.domain.ImageBean;
import com.synotor.ftz.fragment.home.CommonInformationFragment;
import com.synotor.ftz.fragment.home.WarningFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PolicyAndLowActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;

    private ChannelBean menu;
    private Fragment fragment;

    private FrameLayout fragmentContain;
    /**
     * Request code for LawSelectActivity; onActivityResult checks the literal 10, which matches
     * this value.
     */
    public static int REQUEST_SELCET = 10;
    private Banner banner;
    private RelativeLayout rl_select_time;
    private List<ImageBean> imageList = new ArrayList<ImageBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_low);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // menu is null when the extra is absent, and initView then reads it without a check.
        menu = getIntent().getSerializableExtra("Menu_Bean") == null ? null : (ChannelBean) getIntent().getSerializableExtra("Menu_Bean");
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        fragmentContain = (FrameLayout) findViewById(R.id.fragmentContain);
        tv_title.setText(menu.getClass_cname());
        banner = (Banner) findViewById(R.id.banner);
        rl_select_time = findViewById(R.id.rl_select_time);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);//搜索
        findViewById(R.id.iv_filterSelect).setOnClickListener(this);//筛选
        findViewById(R.id.tv_select_time).setOnClickListener(this);//筛选
    }

    private void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if ("JCYJ01".equals(menu.getClass_code())) {//预警提醒fragment
            banner.setVisibility(View.GONE);
            rl_select_time.setVisibility(View.GONE);
            findViewById(R.id.iv_search).setVisibility(View.GONE);
            fragment = WarningFragment.newInstance();
        } else {//政策/法规fragment
            if ("ZCFG01".equals(menu.getClass_code())) {
                rl_select_time.setVisibility(View.GONE);
            }
            List<ChannelBean> list = new ArrayList<>(1);
            list.add(menu);
            fragment = CommonInformationFragment.newInstance(list);
            imageList.addAll(ImageBean.getZhengCeData());
            CustomBannerImageAdapter customBannerImageAdapter = new CustomBannerImageAdapter(imageList);
            banner.setAdapter(customBannerImageAdapter, true);
            CircleIndicator circleIndicator = new CircleIndicator(this);
            banner.setIndicator(circleIndicator);
            // The banner loops automatically every 3000 ms.
            banner.isAutoLoop(true).setLoopTime(3000).start();
        }
        // After recreation the system may already have restored a fragment into the container; it
        // is reused instead of adding a second one, and the fragment built above is dropped.
        Fragment restored = fragmentManager.findFragmentById(R.id.fragmentContain);
        if (restored != null) {
            fragment = restored;
        } else {
            fragmentTransaction.add(R.id.fragmentContain, fragment).commit();
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            super.onBackPressed();
        } else if (i == R.id.iv_filterSelect) {
            Intent i1 = new Intent();
            // Compares the header text set from class_cname; a "预警监测" channel opens the
            // classification screen without waiting for a result.
            if (tv_title.getText().equals("预警监测")) {
                i1.setClass(this, ClassificationScreeningActivity.class);
                i1.putExtra("title", "分类筛选");
                startActivity(i1);
            } else {
                i1.setClass(this, LawSelectActivity.class);
                i1.putExtra("title", menu.getClass_cname() + "筛选");
                // Only this path returns a result, handled in onActivityResult with
                // REQUEST_SELCET.
                startActivityForResult(i1, REQUEST_SELCET);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("synotor", "PolicyAndLowActivity--->onActivityResult(),requestCode=" + requestCode + ",resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        //接收筛选后的结果
        if (resultCode == RESULT_OK && requestCode == 10) {
            // The reply's extras are not read: a warning channel gets date "day15", and any other
            // channel has its CommonInformationFragment refreshed with null.
            if ("JCYJ01".equals(menu.getClass_code())) {//预警提醒
                if (fragment instanceof WarningFragment) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("date", "day15");
                    ((WarningFragment) fragment).setParameter(map);
                }
            } else {
                ((CommonInformationFragment) fragment).refresh(null);
            }
        }
    }
}
