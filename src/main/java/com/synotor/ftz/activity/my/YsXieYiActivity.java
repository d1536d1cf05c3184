/*
 * Shows an agreement page in the platform WebView, under a title bar whose title appears on
 * scrolling. onCreate reads the url extra and replaces a missing value with an empty string.
 * initView binds the views and calls setDataNew, which substitutes the VIP agreement address for
 * an empty value, loads url and then applies YsWebSeting to the web view. The value always goes to
 * loadUrl and is never wrapped as HTML. onScrollChange shows or hides the title and picks its text
 * by comparing url with fixed addresses.
 */
package com.synotor.ftz.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.YsWebSeting;

import java.util.Random;

/**
 * 协议页面（系统 WebView）
 */
public class YsXieYiActivity extends AppCompatActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    private WebView web_show;
    private String url;
    private StringBuffer showUrl = new StringBuffer();
    private NestedScrollView nsv_show;
    private TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xieyi_ys);
        // 透明状态栏
        StatusBarUtil.setStatusBarTranslucent(YsXieYiActivity.this, false, "");


        Intent intent = getIntent();
        // A missing extra becomes an empty string, so setDataNew takes its isEmpty default instead
        // of its null toast.
        url = intent.getStringExtra("url") != null ? intent.getStringExtra("url") : "";
        initView();

    }

    public void initView() {
        ActivityControlUtils.addActivity(this);
        // 沉浸式状态栏后，改变布局参数（增加状态栏高度）
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        nsv_show = findViewById(R.id.nsv_show);
        nsv_show.setOnScrollChangeListener(this);
        web_show = findViewById(R.id.web_show);
        title = (TextView) findViewById(R.id.title);
        // The web view's own scrollbars are hidden; the title follows the scroll of nsv_show
        // instead.
        web_show.setHorizontalScrollBarEnabled(false);
        web_show.setVerticalScrollBarEnabled(false);
        // Called last because it loads into web_show, which must already be found.
        setDataNew();

    }

    public void setDataNew() {

        if (null == url) {
            ToastUtils.showShort("未获取到数据");
            return;
        }
        LogUtils.e("传入的参数：===" + url);

        // Without an intent value, this page shows the VIP agreement.
        if (url.isEmpty()) {
            url = "https://app.example/agreements/#/vipAgreement";
        }
        showUrl.append(url);
        showUrl.append("?random=" + new Random().nextInt());
        // url keeps no random suffix built in showUrl. The exact string comparison in
        // onScrollChange therefore still matches the agreement entries.


        web_show.loadUrl(url);

        // Applied after loadUrl has been issued, so whatever YsWebSeting configures is set once
        // loading has started, not before.
        YsWebSeting.setTing(web_show);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Goes straight to the base back handling; the override below only delegates to it
                // as well.
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LogUtil.d("oldScrollY=======", String.valueOf(oldScrollY));
        LogUtil.d("scrollY=======", String.valueOf(scrollY));
        // The title appears only past a converted scroll position of 40. Below that its visibility
        // is left unchanged until the scrollY == 0 check hides it.
        if (ToolUtils.px2dp(this, ToolUtils.dip2px(this, scrollY)) > 40) {
            title.setVisibility(View.VISIBLE);
            // Exact string matching: any query or fragment change sends the address to the last
            // branch, which hides the title.
            if (url.equals("https://app.example/agreements/#/userAgreement")) {
                title.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.agreements_confidentiality_title));
            } else if (url.equals("http://192.168.106.157:10000/#/enterprise_data?btnBack=0")) {
                title.setVisibility(View.GONE);
            } else if (url.equals("https://app.example/agreements/#/privacyAgreement")) {
                title.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.agreements_user_title));
            } else if (url.equals("https://app.example/agreements/#/vipAgreement")) {
                title.setText(getResources().getString(R.string.app_name) + getResources().getString(R.string.agreements_vip_title));
            } else {
                title.setVisibility(View.GONE);
            }
        }
        // Runs last, so the top of the page always hides the title.
        if (scrollY == 0) {
            title.setVisibility(View.GONE);
        }
    }

}
