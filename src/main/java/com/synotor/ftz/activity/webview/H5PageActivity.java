/*
 * Hosts a web page inside an X5WebViewFragment. The page address and title come from a JSON string
 * passed in the intent extra "Url". The activity registers itself with ActivityControlUtils on
 * create and unregisters on destroy. setVisible swaps between the web container and an error
 * layout. The hardware back key first lets the fragment handle it; otherwise the page is notified
 * through goBackToJs and the activity closes.
 */
package com.synotor.ftz.activity.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.ShareWxBaseActivity;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.ActivityControlUtils;

/**
 * H5页面
 */
public class H5PageActivity extends ShareWxBaseActivity implements View.OnClickListener {
    private FrameLayout fragmentContain;
    private RelativeLayout rl_h5404;
    private TextView tv_title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_page);
        StatusBarUtil.setStatusBarTranslucent(this, false,"Black");
        url = getIntent().getStringExtra("Url");
        ActivityControlUtils.addActivity(this);
        initView();
    }

    private void initView() {

        View view_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams=view_h.getLayoutParams();
        layoutParams.height= StatusBarUtil.getStatusBarHeight(this);
        View backView=findViewById(R.id.iv_back);
        View refreshView = findViewById(R.id.tv_refresh);
        backView.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        rl_h5404 = (RelativeLayout) findViewById(R.id.rl_h5404);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // The extra holds JSON with pageUrl and title fields, not a plain address. If parsing
        // yields null, both values stay empty and the fragment receives an empty address.
        JSONObject jsonObject = JSON.parseObject(url);
        String title = "";
        String pageUrl = "";
        if (jsonObject != null) {
            pageUrl = jsonObject.getString("pageUrl");
            title = jsonObject.getString("title");
        }
        tv_title.setText(title);

        fragmentContain = (FrameLayout) findViewById(R.id.container);
        // fragment is inherited from the base class. Creating it only when null avoids adding a
        // second copy, and commitAllowingStateLoss lets the add go through even after state has
        // been saved.
        if (fragment == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment = X5WebViewFragment.newInstance(pageUrl, "");
            transaction.add(R.id.container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        // false shows the error layout and hides the web container; true does the reverse.
        if (!isVisible) {
            rl_h5404.setVisibility(View.VISIBLE);
            fragmentContain.setVisibility(View.GONE);
        } else {
            fragmentContain.setVisibility(View.VISIBLE);
            rl_h5404.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the back key's down event is intercepted. super is skipped for it, so the default
        // back handling never runs, while the up event and all other keys still go to super.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {    //监控/拦截/屏蔽返回键
            if(fragment!=null&&fragment instanceof X5WebViewFragment){
                // true means the fragment consumed the key, so the activity stays open.
                boolean onBackPressed = fragment.onBackPressed();
                if(onBackPressed){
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
    protected void onDestroy() {
        super.onDestroy();
        ActivityControlUtils.removeActivity(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_refresh:
                // The guard covers the case where the fragment has not been created.
                if(fragment!=null){
                    fragment.refresh();
                }
                break;
            default:
                break;
        }
    }

}
