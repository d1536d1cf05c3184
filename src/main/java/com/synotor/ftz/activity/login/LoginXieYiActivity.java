/*
 * Shows the web page named by the "url" intent extra in a WebView below a custom title bar with a
 * back arrow. The title text is picked by matching the url against three fixed agreement
 * addresses, and any other url hides the title. Both the arrow and the system back key step back
 * through the WebView's history first and close the screen only when there is nothing left to go
 * back to. Page scripts can replace the title at any time through the "JsCallNative" bridge, which
 * calls setTitleBar.
 */
package com.synotor.ftz.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.YsWebSeting;

public class LoginXieYiActivity extends AppCompatActivity
        implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    private WebView web_show;
    private TextView title;
    private String url;
    private boolean fillViewport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_xieyi);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        Intent intent = getIntent();
        // A missing extra becomes "", so the url.equals checks in initView run without a null
        // check and an unknown page simply hides the title.
        url = intent.getStringExtra("url");
        if (url == null) {
            url = "";
        }
        fillViewport = intent.getBooleanExtra("fillViewport", false);
        initView();
    }

    public void initView() {
        //加入到开启的集合中
        ActivityControlUtils.addActivity(this);
        // The spacer view's height is set to the status bar height so the title bar sits below the
        // translucent status bar.
        View vH = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = vH.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        // The layout must provide the v_h, iv_back, web_show and title views, because each is
        // dereferenced without a null check.
        web_show = (WebView) findViewById(R.id.web_show);

        //去掉web页面的滚动条
        web_show.setHorizontalScrollBarEnabled(false);
        web_show.setVerticalScrollBarEnabled(false);//设置纵向滚动条不显示

        // Registers this activity with page JavaScript under the name "JsCallNative"; scripts can
        // reach only the methods marked @JavascriptInterface, which here is setTitleBar.
        web_show.addJavascriptInterface(this, "JsCallNative");
        title = (TextView) findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        // The title resource is chosen by exact string match, so an extra query parameter or a
        // trailing slash on the url falls through to the hidden-title branch.
        if (url.equals("https://www.portal.example/mytqh/#/userAgreement")) {
            title.setText(getResources().getString(R.string.agreements_confidentiality_title));
        } else if (url.equals("https://www.portal.example/xy/#/pages/privacyAgreement")) {
            title.setText(getResources().getString(R.string.agreements_user_title));
        } else if (url.equals("https://www.portal.example/mytqh/#/vipAgreement")) {
            title.setText(getResources().getString(R.string.agreements_vip_title));
        } else {
            title.setVisibility(View.GONE);
        }
        setDataNew();

    }

    /**
     * 只在顶部导航处展示Title标题
     */
    private void getWebTitle() {
        //get当前webview的历史记录item
        WebBackForwardList webBackForwardList = web_show.copyBackForwardList();
        // getCurrentItem returns null before any page is in the history, and in that case the
        // title is left unchanged.
        WebHistoryItem webHistoryItem = webBackForwardList.getCurrentItem();
        if (webHistoryItem != null) {
            String webTitle = webHistoryItem.getTitle();
            title.setText(webTitle);
        }
    }

    public void setDataNew() {
        //去掉web页面的滚动条
        web_show.setHorizontalScrollBarEnabled(false);
        web_show.setVerticalScrollBarEnabled(false);//设置纵向滚动条不显示

        if (url == null) {
            ToastUtils.showShort("未获取到数据");
            return;
        }
        LogUtils.e("加载的网页地址显示===========" + url);
        web_show.loadUrl(url);
        YsWebSeting.setTing(web_show);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // The arrow behaves like onBackPressed below: it goes back within the page history
            // first, then leaves the activity.
            if (web_show != null && web_show.canGoBack()) {
                web_show.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (web_show != null && web_show.canGoBack()) {
            web_show.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LogUtil.d("oldScrollY=======", oldScrollY + "");
        LogUtil.d("scrollY=======", scrollY + "");
    }

    @Override
    protected void onDestroy() {
        if (web_show != null) {
            // Destroying the WebView before super.onDestroy releases its page and script state
            // together with the activity.
            web_show.destroy();
        }
        super.onDestroy();
    }

    //H5调用原生，更新title
    @JavascriptInterface
    public void setTitleBar(String text) {
        // JavaScript bridge calls arrive off the main thread, so the TextView update is posted to
        // the UI thread; title is null until initView has run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (title != null) {
                    title.setText(text);
                }
            }
        });
    }

}
