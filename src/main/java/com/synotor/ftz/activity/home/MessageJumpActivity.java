/*
 * Hosts an X5WebViewFragment that shows a page whose address comes from the "URL" intent extra.
 * When the "type" extra is "comment", query parameters built from stored user values and the
 * serialized comment bean are appended first. Back key presses go to the web fragment first, and
 * the activity closes when the page does not take them. The @JavascriptInterface methods let the
 * page close the activity, read user data as JSON, and switch the status bar style, posting UI
 * work through runOnUiThread.
 */
package com.synotor.ftz.activity.home;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationComment;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 消息列表 跳转后的Activity
 */
public class MessageJumpActivity extends ShareWxBaseActivity {

    /**
     * Set in onCreate; onDestroy clears it only while it still refers to this activity, so
     * destroying an older instance does not unset a newer one.
     */
    public static MessageJumpActivity instance;
    public JSONObject result;
    /**
     * Built once in initView and passed unchanged to the fragment.
     */
    private StringBuffer showUrl = new StringBuffer();
    private String url = "";
    private String type;
    private Fragment fragment;
    private CommonInformationComment bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_tequ);
        instance = this;
        //修改状态栏颜色
        StatusBarUtil.setStatusBarTranslucent(this, false, "");
        initView();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        url = getIntent().getStringExtra("URL");
        type = getIntent().getStringExtra("type");
        bean = (CommonInformationComment) getIntent().getSerializableExtra("bean");
        // Without type "comment" the base URL is used exactly as given.
        showUrl.append(url);
        if ("comment".equals(type)) {
            // For a url "p", the result reads
            // "p?ids=&uid=…&REPLY_WHO_NAME=…&LOGO_IMG=…&weid=…&commentid=…&type=1", with ids left
            // empty and each later pair joined by "&".
            showUrl.append("?ids=");
            // Uri.encode escapes the stored values so that spaces or "&" in them cannot split the
            // query string; weid and commentid are appended without encoding.
            showUrl.append("&uid=" + Uri.encode(SPUtils.getInstance().getString("User_Id")));
            //回复人的名称
            showUrl.append("&REPLY_WHO_NAME=" +  Uri.encode(TextUtils.isEmpty(SPUtils.getInstance().getString("nickName"))?
                    StringUtil.changPhoneNumber(SPUtils.getInstance().getString("user_name"))
                    :SPUtils.getInstance().getString("nickName")));
            showUrl.append("&LOGO_IMG=" + Uri.encode(SPUtils.getInstance().getString("imagUrl")));
            //文章的id
            showUrl.append("&weid=" + bean.getFTZC_INFORMATION_ID());
            //评论的id
            showUrl.append("&commentid=" + bean.getCOMMENT_ID());
            //类别 1评论
            showUrl.append("&type=1");
        }
        LogUtil.e("页面地址", showUrl.toString());
        fragment = X5WebViewFragment.newInstance(showUrl.toString(), "detail");
        // commitAllowingStateLoss lets the add go through even after state was saved, though the
        // transaction may then be lost if state is later restored.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain,
                fragment).commitAllowingStateLoss();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only ACTION_DOWN is handled here, and the matching ACTION_UP still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //网页能后退时交给网页处理，否则关闭页面
            if (fragment instanceof X5WebViewFragment
                    && ((X5WebViewFragment) fragment).onBackPressed()) {
                return false;
            }
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /*关闭当前页面*/
    @Override
    @JavascriptInterface
    public void goBack() {
        // finish is posted to the UI thread because bridge calls from the page may arrive on
        // another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * H5页面向
     * activity中调用方法（安卓）并传递参数
     *
     * @return 用户信息的JSON字符串
     */

    @Override
    @JavascriptInterface
    public String getUserInfo() {
        // Each value is read from SPUtils under its storage key, and some JSON names differ from
        // those keys, such as vipEndDate from "VipEndDate" and CSS_FILE_URL from "FILE_URL".
        HashMap<String, String> paramMap = new HashMap<>(9);
        paramMap.put("token", SPUtils.getInstance().getString("token"));
        //用户头像
        paramMap.put("userImg", SPUtils.getInstance().getString("imagUrl"));
        //特权号头像
        paramMap.put("tqhImg", SPUtils.getInstance().getString("TqhImg"));
        paramMap.put("phoneId", UniqueIDUtils.getUniqueID(this));
        paramMap.put("userId", SPUtils.getInstance().getString("User_Id"));
        paramMap.put("userName", SPUtils.getInstance().getString("user_name"));
        paramMap.put("nickName", SPUtils.getInstance().getString("nickName"));
        paramMap.put("isVip", SPUtils.getInstance().getString("isVip"));
        paramMap.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        //特权截止日期
        paramMap.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        paramMap.put("CSS_FILE_URL", SPUtils.getInstance().getString("FILE_URL"));
        //传递公共的字段
        paramMap.put("publicStr", ToolUtils.getPublicStr());
        // The page receives a JSON string and must parse it itself.
        String json = JsonParseUtil.getInstance().toJson(paramMap);
        LogUtils.e("H5调用用户信息UserInfo");
        return json;
    }

    /**
     * 处理顶部状态栏颜色
     *
     * @param color Black 为黑色样式，其他为默认样式
     */
    @JavascriptInterface
    public void setStatusBar(final String color) {
        LogUtil.e("H5调用====H5公用页面=X5WebViewActivity===改变状态栏颜色");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The match is exact and case-sensitive, so null or any other value restores the
                // default style.
                if ("Black".equals(color)) {
                    StatusBarUtil.setStatusBarTranslucent(MessageJumpActivity.this, false, "Black");
                } else {
                    StatusBarUtil.setStatusBarTranslucent(MessageJumpActivity.this, false, "");
                }
            }
        });
    }
}
