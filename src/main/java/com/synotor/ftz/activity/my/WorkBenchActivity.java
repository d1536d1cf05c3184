/*
 * Hosts a web page in an X5WebViewFragment and exposes two JavaScript-callable methods to it. On
 * creation it builds the page address from the launching intent plus the stored token, adds the
 * fragment, and records itself in the static instance field. The back key is offered to the web
 * fragment first. The page can close the screen or read the stored user profile as a JSON string.
 */
package com.synotor.ftz.activity.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.ShareWxBaseActivity;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class WorkBenchActivity extends ShareWxBaseActivity {
    public static WorkBenchActivity instance = null;
    private StringBuffer showUrl = new StringBuffer();
    private String url = "";
    private String flag = "";
    public JSONObject result;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_tequ);
        instance = this;
        StatusBarUtil.setStatusBarTranslucent(this, false, "");
        initView();
    }

    @Override
    protected void onDestroy() {
        // A second WorkBenchActivity created before this one is destroyed will already have
        // overwritten instance, so clearing it unconditionally would drop the live one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        url = getIntent().getStringExtra("URL");
        flag = getIntent().getStringExtra("flag");
        // For intent URL P, token T and random draw N the result is P?token=T&random=N, with
        // &type=1 added only when flag equals message.
        showUrl.append(url);
        String tokenStr = SPUtils.getInstance().getString("token");
        showUrl.append("?token=" + tokenStr);
        Random random = new Random();
        showUrl.append("&random=" + random.nextInt());
        if ("message".equals(flag)) {
            showUrl.append("&type=1");
        }
        fragment = X5WebViewFragment.newInstance(showUrl.toString(), "detail");
        this.getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Finishes only when there is no web fragment or the fragment reports it had nothing
            // to go back to. Returning false without calling super keeps the default handling from
            // seeing the back key-down.
            if (null == fragment || !(fragment instanceof X5WebViewFragment)
                    || !fragment.onBackPressed()) {
                finish();
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @JavascriptInterface
    public void goBack() {
        // JavaScript interface calls arrive off the main thread, so finishing is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    public String getUserInfo() {

        // Stored keys differ from the JSON names, for example stored FILE_URL is sent as
        // CSS_FILE_URL and TqhImg as tqhImg.
        Map<String, Object> map = new HashMap<>(9);
        map.put("token", SPUtils.getInstance().getString("token"));
        map.put("userImg", SPUtils.getInstance().getString("imagUrl"));
        map.put("tqhImg", SPUtils.getInstance().getString("TqhImg"));
        map.put("phoneId", UniqueIDUtils.getUniqueID(WorkBenchActivity.this));
        map.put("userId", SPUtils.getInstance().getString("User_Id"));
        map.put("userName", SPUtils.getInstance().getString("user_name"));
        map.put("nickName", SPUtils.getInstance().getString("nickName"));
        map.put("isVip", SPUtils.getInstance().getString("isVip"));
        map.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        map.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        map.put("CSS_FILE_URL", SPUtils.getInstance().getString("FILE_URL"));
        map.put("publicStr", ToolUtils.getPublicStr());
        String json=JsonParseUtil.getInstance().toJson(map);
        LogUtils.e("H5调用用户信息UserInfo");
        return json;
    }

}
