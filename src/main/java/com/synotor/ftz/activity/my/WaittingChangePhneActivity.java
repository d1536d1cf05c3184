/*
 * Shows the outcome of a phone-number change, chosen by the "menuType" extra. "1" shows the
 * success image and text and hides the back arrow; any other value, including a missing extra,
 * shows the failure version. In the success case, leaving through the home row or the hardware
 * back key clears the "menus" cache, finishes tracked activities, clears user info, read ids and
 * two CommonDataKey flags, then opens MainActivity.
 */
package com.synotor.ftz.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.baselibrary.util.ConstantUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.ACache;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.CleanUserInfo;

public class WaittingChangePhneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public static handle to the most recently created screen, assigned in onCreate.
     */
    public static WaittingChangePhneActivity instance;
    private LinearLayout llGoToHome;
    private ImageView ivChangePhone;
    private TextView tvChangePhone;
    private TeQuStatusBean teQuStatusBean;
    private String rmk;
    private String menuType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_change_phone);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        instance = this;

        initView();

    }

    private void initView() {
        teQuStatusBean = (TeQuStatusBean) getIntent().getSerializableExtra("TeQuStatusBean");
        rmk = getIntent().getStringExtra("RMK");
        View view_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = view_h.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this);

        menuType = getIntent().getStringExtra("menuType");
        // When menuType is "1", the back arrow is hidden and gets no listener. The screen can then
        // be left only through the home row or the hardware back key, and both go through goHome.
        if ("1".equals(menuType)) {
            findViewById(R.id.iv_back).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_back).setOnClickListener(this);
        }

        TextView title = findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText(getResources().getString(R.string.my_setting_change_phone));

        llGoToHome = findViewById(R.id.ll_go_to_home);
        ivChangePhone = findViewById(R.id.iv_change_phone);
        tvChangePhone = findViewById(R.id.tv_change_phone);

        if ("1".equals(menuType)) {
            ivChangePhone.setImageResource(R.drawable.change_phone_success);
            tvChangePhone.setText(getResources().getString(R.string.my_setting_change_phone_success));
        } else {
            ivChangePhone.setImageResource(R.drawable.change_phone_fail);
            tvChangePhone.setText(getResources().getString(R.string.my_setting_change_phone_fail));
        }
        llGoToHome.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_go_to_home:
                goHome();
                break;
        }
    }

    private void goHome() {

        Intent intent = new Intent();
        if ("1".equals(menuType)) {
            // All of this session state is cleared before MainActivity starts, so the new home
            // screen opens without the old menus, user info, read ids or flags.
            ACache.get(ContextUtil.get(), "menus").clear();
            ActivityControlUtils.finishAll();
            CleanUserInfo.cleanUserInfo();
            ConstantUtil.readIds.clear();
            CommonDataKey.isUseLookWaiMaoClick = "0";
            CommonDataKey.isUseEasyMove = "0";
        }
        // No intent flags are set, so in the failure case the existing activities stay on the
        // stack beneath MainActivity.
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled only on ACTION_DOWN. The event is not passed to super, so default back
        // handling does not run for it. In the success case back acts like the home row; otherwise
        // the screen just finishes without opening MainActivity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("1".equals(menuType)) {
                goHome();
            } else {
                finish();
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
