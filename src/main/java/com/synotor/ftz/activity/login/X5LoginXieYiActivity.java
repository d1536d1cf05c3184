/*
 * Hosts an X5WebViewFragment that loads the "url" extra with a random query parameter appended,
 * under a fixed title made of the app name and the VIP title. getUserInfo and goBack are marked
 * for JavaScript access, so page code can read the stored login details as JSON and close the
 * screen. The hardware back key first gives the fragment a chance to go back within its own page
 * history and finishes the activity only when the fragment reports that it did not. The title-bar
 * arrow skips that step and closes the screen directly.
 */
package com.synotor.ftz.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class X5LoginXieYiActivity extends AppCompatActivity implements View.OnClickListener {
    private String url;
    /**
     * Holds the final url with the random parameter; it is appended to only once, in initView.
     */
    private StringBuffer showUrl = new StringBuffer();
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_xieyi_x5);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // A missing extra becomes "", so the contains("?") check in initView cannot throw.
        if (url == null) {
            url = "";
        }
        initView();
    }

    public void initView() {
        //加入到开启的集合中
        ActivityControlUtils.addActivity(this);
        View vH = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = vH.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);

        // The title is always app_name followed by vip_user_title, whatever url is loaded.
        TextView title = (TextView) findViewById(R.id.tv_title);
        String appName = getResources().getString(R.string.app_name);
        String appVip = getResources().getString(R.string.vip_user_title);
        title.setText(appName + appVip);
        title.setVisibility(View.VISIBLE);
        RelativeLayout ll_head_title = findViewById(R.id.ll_head_title);
        ll_head_title.setBackgroundColor(getResources().getColor(R.color.white));

        findViewById(R.id.iv_back).setOnClickListener(this);

        //给URL加上一个随机数参数，防止缓存
        Random random = new Random();
        showUrl.append(url);
        showUrl.append((url.contains("?") ? "&" : "?") + "random=" + random.nextInt());
        url = showUrl.toString();
        fragment = X5WebViewFragment.newInstance(showUrl.toString(), "");
        // commitAllowingStateLoss lets the fragment be added even if the activity state has
        // already been saved, at the cost of the transaction not being restored.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_contain, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * 给H5提供的用户信息
     * @return 用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        // The JSON keys differ from several stored preference keys (userImg comes from "imagUrl",
        // tqhImg from "TqhImg", CSS_FILE_URL from "FILE_URL"), so a rename must change both sides.
        Map<String, Object> map = new HashMap<>(9);
        map.put("token", SPUtils.getInstance().getString("token"));
        map.put("userImg", SPUtils.getInstance().getString("imagUrl"));
        map.put("tqhImg", SPUtils.getInstance().getString("TqhImg"));
        map.put("phoneId", UniqueIDUtils.getUniqueID(this));
        map.put("userId", SPUtils.getInstance().getString("User_Id"));
        map.put("userName", SPUtils.getInstance().getString("user_name"));
        map.put("nickName", SPUtils.getInstance().getString("nickName"));
        map.put("isVip", SPUtils.getInstance().getString("isVip"));
        map.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        map.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        map.put("CSS_FILE_URL", SPUtils.getInstance().getString("FILE_URL"));
        String publicStr = ToolUtils.getPublicStr();
        map.put("publicStr", publicStr);
        // The map is serialised to one JSON string because a JavaScript interface method can only
        // hand simple values such as strings back to the page.
        String UserInfo = JsonParseUtil.getInstance().toJson(map);
        LogUtils.e("H5调用用户信息UserInfo");
        return UserInfo;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is intercepted; returning false without calling super
        // keeps it from reaching the default back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragment != null && fragment instanceof X5WebViewFragment) {
                /** 如果X5网页能够返回则X5网页返回，否则关闭activity  */
                if (((X5WebViewFragment) fragment).onBackPressed()) {
                    // The fragment reported that it handled back, so the activity stays open.
                    return false;
                } else {
                    finish();
                }
            } else {
                finish();
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * H5调用，关闭当前页面
     */
    @JavascriptInterface
    public void goBack() {
        // finish is posted to the UI thread because JavaScript bridge calls arrive on another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // Unlike the back key, the arrow does not ask the fragment to go back in its history
            // and closes the screen at once.
            super.onBackPressed();
        }
    }
}
