/*
 * Shows the about screen. onCreate sets the layout and a translucent status bar, then initView
 * sizes the header spacer, puts the app name in the title, hides the complete button and fills in
 * the version label. The back icon is the only view whose click is handled, and it leaves through
 * onBackPressed.
 */
package com.synotor.ftz.activity.my;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.utils.ToolUtils;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    /*对我们版本号*/
    private TextView tv_version;
    /*公司简介*/
    private TextView tv_introduce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        /**
         * 设置此Activity为透明状态
         */
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");

        initView();
    }

    private void initView() {
        View view = findViewById(R.id.v_h);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The spacer view v_h gets the status bar height in its layout params, so the header sits
        // below the translucent bar.
        lp.height = StatusBarUtil.getStatusBarHeight(this);

        ((TextView)findViewById(R.id.tv_title)).setText(
                getResources().getString(R.string.app_name));
        ((RelativeLayout)findViewById(R.id.ll_head_title)).setBackgroundColor(
                getResources().getColor(R.color.white));
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_version = findViewById(R.id.tv_version);
        // The label is the fixed prefix followed by whatever ToolUtils.getVersionName returns for
        // this context.
        tv_version.setText("版本号 " + ToolUtils.getVersionName(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                super.onBackPressed();
                break;
            }
        }
    }
}
