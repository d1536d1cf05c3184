/*
 * Shows an agreement page in a Tencent X5 web view, under a title bar whose title appears on
 * scrolling. onCreate reads the url extra and treats a missing value as empty. initView binds the
 * views and then calls setting, which configures the web view and loads the content. An empty
 * value becomes the VIP agreement address, content starting with "http" is loaded as an address,
 * and anything else is treated as an HTML fragment and wrapped by addHeadHtml. onScrollChange
 * shows or hides the title and picks its text by comparing url with fixed addresses.
 */
package com.synotor.ftz.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.tencentX5.utils.X5WebView;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.ToolUtils;
import com.tencent.smtt.sdk.WebSettings;

import java.util.Random;

/**
 * 协议页面（X5 内核）
 */
public class X5XieYiActivity extends AppCompatActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    private X5WebView web_show;
    /**
     * Holds either a web address or raw HTML from the url extra. onScrollChange compares it by
     * exact string, so it must keep the address that was loaded.
     */
    private String url;
    private StringBuffer showUrl = new StringBuffer();
    private NestedScrollView nsv_show;
    private TextView title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xieyi_x5);
        // 透明状态栏
        StatusBarUtil.setStatusBarTranslucent(X5XieYiActivity.this, false, "");


        Intent intent = getIntent();
        // A missing extra becomes an empty string, so the later isEmpty and startsWith calls
        // always get a non-null value.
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
        // The web view's own scrollbars are hidden; the title follows the scroll of nsv_show
        // instead.
        web_show.setHorizontalScrollBarEnabled(false);
        web_show.setVerticalScrollBarEnabled(false);
        title = (TextView) findViewById(R.id.title);

        // Must run after web_show is found, because setting() configures it and starts the load.
        setting();

    }


    /**
     * 设定webView
     */
    private void setting() {

        // All options are applied before the load at the end of this method, so the first page
        // already uses them.
        WebSettings webSettings = web_show.getSettings();
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        // 这个属性设置之后，能够让webview自适应屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        // Together with setLoadWithOverviewMode below, this lays the page out at its viewport
        // width and then zooms it out to fit the screen.
        webSettings.setUseWideViewPort(true);
        // 不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        // 设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // js解释器
        webSettings.setJavaScriptEnabled(true);
        // 这个设置定义JavaScript可以使用window.open()方法打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许使用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置APP Cache的最大内存
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置数据存储路径
        webSettings.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        // 设置数据库缓存路径
        webSettings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        // 设置地理定位数据库路径
        webSettings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());
        // 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        System.currentTimeMillis();

        // Used when the intent carried no address. onScrollChange picks the title by comparing
        // against this field, so it matches the VIP agreement entry.
        if (url.isEmpty()) {
            url = "https://app.example/agreements/#/vipAgreement";
        }
        if (ToolUtils.isNullOrEmpty(url)) {
            web_show.loadUrl(url);
        } else if (url.startsWith("http")) {

            web_show.loadUrl(url);
        } else {
            // The charset is carried in the MIME type string, and the encoding argument is left
            // empty.
            web_show.loadData(addHeadHtml(url), "text/html; charset=UTF-8", "");
        }
    }

    /**
     * 供后台富文本消除样式，图片自适应
     *
     * @param contectDetail 详情数据
     * @return
     */
    private String addHeadHtml(String contectDetail) {
        // Builds a complete document around the fragment, with a device-width viewport and a
        // no-cache meta tag. replaceAll takes a regex, but "<img " has no special characters, so
        // every image tag start gets an inline style for 90 percent width and proportional height.
        // A zero-size image from a fixed address is added after the content.
        String head = "<!doctype html>\n"
                + "<html>\n"
                + "<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n"
                + "<!---重新加载页面  禁止缓存作用  -->\n"
                + "<meta http-equiv=Cache-Control content=no-cache />\n"
                + "<body>"
                + contectDetail.replaceAll("<img ", "<img style=\"width:90%;height:auto;\"") // 自适应
                + "<img width=\"0px\" height=\"0px\" src=\"http://static.example:8010/MT/upload/image/20200925/6373663352477826312396490.png\">"
                + "</body>\n"
                + "</html>";
        return head;
    }

    public void setDataNew() {
        if (null == url) {
            ToastUtils.showShort("未获取到数据");
            return;
        }
        LogUtils.e("传入的参数：===" + url);

        url = "https://app.example/agreements/#/vipAgreement";
        showUrl.append(url);
        // A new random integer, possibly negative, is appended on every call, so each load uses a
        // different address string.
        showUrl.append("?random=" + new Random().nextInt());
        url = showUrl.toString();
        web_show.loadUrl(url);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Calls the base back handling directly; the onBackPressed override below only
                // delegates to it anyway.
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
        // The title is shown only once the converted scroll position exceeds 40. Between 1 and
        // that threshold its visibility stays as it was, and the check at the bottom hides it
        // again at the very top.
        if (ToolUtils.px2dp(this, ToolUtils.dip2px(this, scrollY)) > 40) {
            title.setVisibility(View.VISIBLE);
            // Matching is by exact string, so an address with an extra query or a different
            // fragment falls to the last branch and the title is hidden.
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
        // This check runs after the branch above, so reaching the top hides the title whatever the
        // address.
        if (scrollY == 0) {
            title.setVisibility(View.GONE);
        }
    }

}
