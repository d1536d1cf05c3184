/*
 * Shows the user's special-zone articles in four tabs (all, pending review, passed, not passed),
 * each backed by a MySpecialAreaCodeListV105Fragment, under a header of three counts fetched from
 * the gateway. initView wires the views, fills the tab titles, starts the asynchronous count
 * request and then builds the pager and styles its tabs. The TeQuStatusBean intent extra is handed
 * to every fragment and to the profile-edit screen. The write button first runs a runtime check
 * for storage and camera permissions and only then opens the H5 publishing page.
 */
package com.synotor.ftz.activity.tequhao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.TQHPublishAllUseH5Activity;
import com.synotor.ftz.adapter.my.ViewPagerFragmentAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.MySpecialAreaCodeListBean;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.fragment.my.MySpecialAreaCodeListV105Fragment;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的特区号
 */
public class MySpecialAreaCodeListV105Activity extends BaseActivity implements View.OnClickListener {
    private TextView tvTitle, tvAllPublicNumber, tvReviewedNumber, tvPassedNumber;
    private ImageView ivPersionZiliao, ivGotoWrite;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    /**
     * Parsed count summary, replaced on each successful count response.
     */
    private MySpecialAreaCodeListBean mMySpecialAreaCodeListBean;
    private ViewPagerFragmentAdapter adapter;
    private RelativeLayout rlNoWrite;
    /**
     * Set in onCreate to the latest created instance and cleared in onDestroy.
     */
    public static MySpecialAreaCodeListV105Activity instance;

    /**
     * Tab titles in the same order as the fragments from getFragmentList; getFragmentTitle appends
     * to it, so it is filled once in initView.
     */
    private List<String> titleList;

    private TeQuStatusBean teQuStatusBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_special_area_code_list_v103);

        StatusBarUtil.setStatusBarTranslucent(this,false,"");
        instance = this;
        initView();

    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void initView() {
        ActivityControlUtils.addActivity(this);
        teQuStatusBean = (TeQuStatusBean) getIntent().getSerializableExtra("TeQuStatusBean");
        //透明状态栏
        View mTopView = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        //获取状态栏高度
        int statusBarHeight1 = StatusBarUtil.getStatusBarHeight(this);
        // Sizes the placeholder view v_h to the status bar height so the content starts below the
        // translucent status bar.
        layoutParams.height = statusBarHeight1;

        findViewById(R.id.iv_back).setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.tequhao_name_title));

        ivPersionZiliao = findViewById(R.id.iv_persion_ziliao);
        ivPersionZiliao.setOnClickListener(this);
        ivGotoWrite = findViewById(R.id.iv_goto_write);
        ivGotoWrite.setOnClickListener(this);

        findViewById(R.id.ll_my_drafts_v103).setOnClickListener(this);

        tvAllPublicNumber = findViewById(R.id.tv_all_public_number);
        tvReviewedNumber = findViewById(R.id.tv_reviewed_number);
        tvPassedNumber = findViewById(R.id.tv_passed_number);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tablayout);

        rlNoWrite = findViewById(R.id.rl_no_write);


        // Titles must exist before setViewPage, because both the adapter and setTabLayoutStyle
        // read titleList; getData is asynchronous, so the counts arrive later.
        getFragmentTitle();
        getData();

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // Linking the pager before setViewPage means the TabLayout creates its tabs when the
        // adapter is set, so setTabLayoutStyle can then find them with getTabAt.
        tabLayout.setupWithViewPager(viewPager);

        //设置ViewPage
        setViewPage();

    }

    /**
     * 获取数据
     */
    public void getData() {
        StringBuffer sb = new StringBuffer();
        sb.append("https://www.news-host.example/Gateway/V106/s/appapi/api/SpecialZone/getSpecialZoneListCount");
        // The user id travels only in the query string; the parameter map stays empty.
        sb.append("?userId=" + SPUtils.getInstance().getString("User_Id"));
        Map<String, String> param = new HashMap<String, String>(1);
        LogUtils.e("我的特区号传参==" + JsonParseUtil.getInstance().toJson(param));
        FtzAsynTask task = new FtzAsynTask(param, sb.toString());
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // Counts are applied only for a successful result with a non-null body; a failed
                // result that still reaches success shows nothing.
                if (result.isSuccess()) {
                    if (result.getResult() != null) {
                        LogUtils.e("onUiSuccess  body=" + result.toString());
                        mMySpecialAreaCodeListBean = jsonToList(result.getResult());
                        if (mMySpecialAreaCodeListBean != null) {
                            tvAllPublicNumber.setText(mMySpecialAreaCodeListBean.getALL_COUNT());
                            tvReviewedNumber.setText(mMySpecialAreaCodeListBean.getNO_AUDIT_COUNT());
                            tvPassedNumber.setText(mMySpecialAreaCodeListBean.getAUDIT_COUNT());
                        }
                        // The pager is made visible once the counts have loaded.
                        viewPager.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void failure(String error) {
                // Transport or server errors are only shown as a toast, and the header counts keep
                // their previous text.
                ToastUtil.getInstance().showToast(error);
            }
        });
        task.execute();
    }

    /**
     * 把数据解析成LIST
     * @param str
     * @return
     */
    private MySpecialAreaCodeListBean jsonToList(String str) {
        // Parses the whole body into one bean and never returns null: malformed JSON throws and is
        // caught, and Gson returns null for null or empty input, so in both cases an empty bean is
        // returned.
        MySpecialAreaCodeListBean mHan = null;

        try {
            Gson gson = new Gson();
            mHan = gson.fromJson(str, new TypeToken<MySpecialAreaCodeListBean>() {
            }.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mHan == null) {
            mHan = new MySpecialAreaCodeListBean();
        }

        return mHan;
    }
    /*************************************************设置ViewPage********************************/
    private void setViewPage(){
        // A fresh set of four fragments is built on each call, paired by index with titleList.
        adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getFragmentList(), titleList);
        viewPager.setAdapter(adapter);
        //设置TabLayout样式
        setTabLayoutStyle(titleList, 0);
        // Keeps one page on each side of the current page alive, so switching to a neighbouring
        // tab does not recreate its fragment.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);

        // Recolours tabs as selection changes; reselecting the current tab changes nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中
                //设置选中样式
                setTabLayoutSelectedStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //设置未选中样式
                setTabLayoutSelectedStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 获取要显示的Fragment Title
     *
     * @return
     */
    private List<String> getFragmentTitle() {
        if (titleList == null) {
            titleList = new ArrayList<>();
        }
        titleList.add("全部");
        titleList.add("待审核");
        titleList.add("通过审核");
        titleList.add("未通过审核");
        return titleList;
    }

    /**
     * 获取要显示的FragmentList
     *
     * @return
     */
    private List<Fragment> getFragmentList(){
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MySpecialAreaCodeListV105Fragment.newInstance("ALL", teQuStatusBean));//全部
        fragmentList.add(MySpecialAreaCodeListV105Fragment.newInstance("REVIEWED", teQuStatusBean));//待审核
        fragmentList.add(MySpecialAreaCodeListV105Fragment.newInstance("PASSED", teQuStatusBean));//通过审核
        fragmentList.add(MySpecialAreaCodeListV105Fragment.newInstance("PASSEDNOAPPROVED", teQuStatusBean));//未通过审核
        return fragmentList;
    }

    /**
     * 设置TabLayout默认样式
     */
    private void setTabLayoutStyle(List<String> titles, int position) {
        // Runs once per adapter page (four) and expects titles to hold at least as many entries.
        // Only index position gets the selected colour; the other tabs start with
        // hot_push_textcolor, while a tab deselected later uses news_fragment_tab_text_normal.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_item_cold);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tabName);
            textView.setText(titles.get(i));
            if(i==position){
                textView.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                // applyDimension with COMPLEX_UNIT_PX returns 14 unchanged, and setTextSize(float)
                // reads that as sp, so every tab shows 14sp text whether selected or not.
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            }else{
                textView.setTextColor(getResources().getColor(R.color.hot_push_textcolor));
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            }
        }
    }

    /**
     * 设置TabLayout已被选中时的样式
     *
     * @param tab
     * @param isSelect
     */
    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean isSelect) {
        // Tabs without the custom layout are left as they are.
        if (tab.getCustomView() != null) {
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tabName);
            if(isSelect){
                textView.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_selected));
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            }else{
                textView.setTextColor(getResources().getColor(R.color.news_fragment_tab_text_normal));
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            }
        }
    }

    /*****************************************点击事件********************************************/
    @Override
    @SingleClick
    public void onClick(View v) {
        // One intent is shared by the branches; the back branch never uses it.
        Intent intent = new Intent();
        int i = v.getId();
        if (i == R.id.iv_back) {//返回
            finish();

        } else if (i == R.id.iv_persion_ziliao) {
            intent.setClass(MySpecialAreaCodeListV105Activity.this, FixSpecialAreaCodeActivity.class);
            intent.putExtra("TeQuStatusBean",teQuStatusBean);
            startActivity(intent);

        } else if (i == R.id.iv_goto_write || i == R.id.ll_my_drafts_v103) {//去书写
            // Writing goes through the permission check first, while drafts open directly.
            if (i == R.id.iv_goto_write) {
                checkPermission();
            } else {
                intent.setClass(MySpecialAreaCodeListV105Activity.this, SpecialAreaCodeDraftsV105Activity.class);
                startActivity(intent);
            }

        }
    }
    /*****************************************权限********************************************/
    // android 6.0 以上需要动态申请权限
    private void checkPermission() {
        List<String> permissions = getPermissions();
        // An empty list means every permission is already granted or the device is below API 23,
        // so the publishing page opens at once.
        if (permissions.isEmpty()) {
            //说明权限都已经通过，可以做你想做的事情去
            toStartActivity();
        } else {
            //存在未允许的权限，发起请求
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 100);
        }
    }

    private static final int PERMISSION_REQUESTCODE = 100;

    private List<String> getPermissions() {
        // Below API 23 permissions are granted at install time, so nothing needs requesting.
        if (Build.VERSION.SDK_INT < 23) {
            //6.0才用动态权限
            return Collections.emptyList();
        }
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        return permissions;
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code is left to the superclass call above.
        if (requestCode == PERMISSION_REQUESTCODE) {
            // 只打开一次发布页
            boolean granted = false;
            //验证是否许可权限
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Both branches show the same toast, whether or not the user chose not to
                        // be asked again.
                        if (!shouldShowRequestPermissionRationale(permissions[i])) {
                            ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                        } else {
                            ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                        }
                    } else {
                        ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                    }
                }
            }
            if (granted) {
                toStartActivity();
            }
        }
    }
    public void toStartActivity() {
        // Opens the H5 publishing page at a fixed URL with an empty MSG_ID extra.
        Intent intent = new Intent();
        intent.setClass(this, TQHPublishAllUseH5Activity.class);
        intent.putExtra("URL", "https://www.news-host.example/wpV106/#/pages/foreign/PostArticles/PostArticles");
        intent.putExtra("MSG_ID", "");
        startActivity(intent);
    }
}
