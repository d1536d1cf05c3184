/*
 * Hosts a web page in an X5WebViewFragment. Its address is built from the intent's "Url" extra
 * plus a random uuid query parameter and, for question or message entries, the stored token. A
 * static instance field lets other screens reach the live activity. The fragment is driven from
 * here for refresh, back navigation and play-icon changes. The page can also change the status bar
 * through a JavaScript-exposed method. On destroy, an attached push message of type 4 or 5
 * triggers a reporting call through BIZ_TYPE_Util.
 */
package com.synotor.ftz.activity.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.ShareWxBaseActivity;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.yuyin.TTSUtils;
import com.synotor.jiguangdemo.bean.EciPushMessage;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class X5WebViewActivity extends ShareWxBaseActivity {
    private FrameLayout fragmentContain;
    private RelativeLayout rl_h5404;
    protected String url;//可输入链接跳转
    /**
     * Holds the full address given to the fragment. initView appends to it, so calling initView a
     * second time would append onto the existing text.
     */
    private StringBuffer showUrl = new StringBuffer();//保存完整的链接
    private ImageView im_404;
    private TextView tv_explain_404;
    private String MSG_ID;//问答点进来的标识
    protected TextView tv_refresh;//刷新
    private String flag;
    private String menuName;
    public static X5WebViewActivity instance;
    private EciPushMessage eciPushMessage;
    private String click_source; // 点击事件来源
    private String view_content_modules; // 推荐的日报数据
    private String view_content_start_date; //查看内容开始日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        ActivityControlUtils.addActivity(this);
        url = getIntent().getStringExtra("Url");
        MSG_ID = getIntent().getStringExtra("MSG_ID");
        flag = getIntent().getStringExtra("FLAG");
        menuName = getIntent().getStringExtra("Menu_Name");
        click_source = getIntent().getStringExtra("click_source");
        view_content_modules = getIntent().getStringExtra("view_content_modules");
        if(getIntent() == null){
            eciPushMessage = null;
        }else{
            // Null when the extra is absent; onDestroy then skips the reporting step.
            eciPushMessage = (EciPushMessage)getIntent().getSerializableExtra("EciPushMessage");
        }
        instance = this;
        initView();
    }

    //切换显示网页内容或404页面
    @Override
    public void setVisible(boolean isVisible) {
        if (!isVisible) {
            rl_h5404.setVisibility(View.VISIBLE);
            fragmentContain.setVisibility(View.GONE);
        } else {
            fragmentContain.setVisibility(View.VISIBLE);
            rl_h5404.setVisibility(View.GONE);
        }
    }

    public void initView() {
        fragmentContain = (FrameLayout) findViewById(R.id.container);
        rl_h5404 = (RelativeLayout) findViewById(R.id.rl_h5404);
        im_404 = (ImageView) findViewById(R.id.im_404);
        tv_explain_404 = (TextView) findViewById(R.id.tv_explain_404);
        tv_refresh = (TextView) findViewById(R.id.tv_refresh);
        showUrl.append(url);//默认的链接
        // The separator is chosen so the uuid becomes a new query parameter: "page" becomes
        // "page?uuid=…" and "page?a=1" becomes "page?a=1&uuid=…". A fresh random value gives each
        // opening a distinct address.
        if (showUrl.toString().contains("?")) {
            showUrl.append("&uuid="+ UUID.randomUUID());
        } else {
            showUrl.append("?uuid="+UUID.randomUUID());
        }

        // MSG_ID is appended exactly as given, with no separator added here, followed by the value
        // saved under "token".
        if (!ToolUtils.isNullOrEmpty(MSG_ID)) {//问答点击进来的
            showUrl.append(MSG_ID);
            showUrl.append("&token=" + SPUtils.getInstance().getString("token"));
        }

        if (!ToolUtils.isNullOrEmpty(flag)) {
            // Only the flag "message" adds the token and type=1; any other flag leaves the address
            // as built so far.
            if ("message".equals(flag)) {
                showUrl.append("&token=" + SPUtils.getInstance().getString("token"));
                showUrl.append("&type=1");
            }
        }
        LogUtils.e("URL数据======接受的的======="+url);
        // fragment is inherited. It is added only once, and commitAllowingStateLoss allows the add
        // even after state has been saved.
        if (fragment == null) {//添加fragment
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = X5WebViewFragment.newInstance(showUrl.toString(), "");
            transaction.add(R.id.container, fragment).commitAllowingStateLoss();
        }
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.refresh();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityControlUtils.removeActivity(this);
        // The static reference is cleared only if no newer instance has replaced it, so a second
        // open copy stays reachable.
        if (instance == this) {
            instance = null;
        }

        //处理运营事件
        if(eciPushMessage == null || ToolUtils.isNullOrEmpty(eciPushMessage.getExtra())){
            return;
        }
        try {
            JSONObject extra = new JSONObject(eciPushMessage.getExtra());
            String MSG_TYPE = extra.optString("MSG_TYPE");
            String askId = "";
            // Only MSG_TYPE 4 and 5 are reported. For 5, askId is read from the original url's
            // query; for 4, askId stays empty.
            if("4".equals(MSG_TYPE) || "5".equals(MSG_TYPE)){
                if ("5".equals(MSG_TYPE)) {
                    askId = ToolUtils.getValueFromUrlByParamName(url, "askId");
                }
            }else{
                return;
            }
            BIZ_TYPE_Util.bizTypeA(askId,view_content_start_date,menuName,view_content_modules,click_source,"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is intercepted, and super is skipped for it. The activity
        // stays open when the fragment consumes the key; otherwise the page is notified and the
        // activity finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {    //监控/拦截/屏蔽返回键
            if (fragment != null && fragment instanceof X5WebViewFragment) {
                boolean onBackPressed = fragment.onBackPressed();
                if (onBackPressed) {
                    return false;
                }
            }
            goBackToJs();
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void goBackToJs() {
        LogUtils.e("H5调用--goBackToJs()--问答详情页返回的回调事件");
        // Before the fragment exists, the call does nothing.
        if (fragment == null) {
            return;
        }
        fragment.goChangeH5goBack();
    }

    public void refreshH5() {
        fragment.refreshH5();
    }

    @Override
    public void goChangePic(boolean isPlay,String MSG_ID) {
        if (fragment == null) {
            return;
        }
        LogUtils.e("悬浮框=======判断是否播放======="+ TTSUtils.isSpeaking());
        LogUtils.e("悬浮框====传递过来==="+"判断是否播放======="+isPlay);
        // isPlay true sets the page icon to the playing state for MSG_ID, and false sets it back
        // to stopped. The TTSUtils value is only logged and does not affect the choice.
        if (isPlay) {//播放中--改变成停止的图标
            fragment.goChangeH5PicPlay(MSG_ID);
        } else {//停止状态--改变成播放中的图片
            fragment.goChangeH5PicStop();
        }

    }

    /**
     * Called from page JavaScript, which runs off the UI thread, so the status bar change is
     * posted with runOnUiThread. Only the exact value "Black" is passed through; any other value,
     * including null, passes an empty string.
     */
    @JavascriptInterface
    public void setStatusBar(String headColor) {
        LogUtil.e("H5调用====H5公用页面=X5WebViewActivity===改变状态栏颜色");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if("Black".equals(headColor)){
                    StatusBarUtil.setStatusBarTranslucent(X5WebViewActivity.this, false,"Black");
                }else{
                    StatusBarUtil.setStatusBarTranslucent(X5WebViewActivity.this, false,"");
                }
            }

        });
    }
}
