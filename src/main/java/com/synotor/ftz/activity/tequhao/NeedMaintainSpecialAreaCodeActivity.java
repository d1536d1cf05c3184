/*
 * Shows the state of the user's special-zone application, chosen by the "menuType" extra. "99"
 * means the account needs maintenance, "88" means it must reapply and shows the reason from the
 * "RMK" extra, and any other value is shown as under review with the submit button hidden. For
 * "99" the submit button opens NoHaveSpecialAreaCodeActivity. For "88" it opens that screen when
 * no FTZNO_NAME is stored, and otherwise opens FixSpecialAreaCodeActivity with the TeQuStatusBean
 * extra.
 */
package com.synotor.ftz.activity.tequhao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.utils.ToolUtils;

/**
 * 特区号审核 待维护状态
 */
public class NeedMaintainSpecialAreaCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate to the latest created instance and cleared in onDestroy.
     */
    public static NeedMaintainSpecialAreaCodeActivity instance;

    private TextView tvSubmitMaintain;

    /**
     * The values are compared by equals, so a missing extra (null) falls into the under-review
     * branch.
     */
    private String menuType;//99待维护  88 重新申请

    private TeQuStatusBean teQuStatusBean;
    /**
     * Reapplication reason, shown only when menuType is "88".
     */
    private String rmk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_maintain_special_area_code);
        StatusBarUtil.setStatusBarTranslucent(this,false,"Black");
        instance = this;

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer instance is not
        // cleared.
        if (instance == this) {
            instance = null;
        }
    }

    private void initView() {
        teQuStatusBean = (TeQuStatusBean) getIntent().getSerializableExtra("TeQuStatusBean");
        rmk = getIntent().getStringExtra("RMK");
        View mTopView = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        //获取状态栏高度
        int statusBarHeight1 = StatusBarUtil.getStatusBarHeight(this);
        // Sizes the placeholder view v_h to the status bar height so the content sits below the
        // status bar.
        layoutParams.height = statusBarHeight1;

        menuType = getIntent().getStringExtra("menuType");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView title = findViewById(R.id.title);
        title.setVisibility(View.VISIBLE);
        title.setText("我的特区号");
        tvSubmitMaintain = findViewById(R.id.tv_submit_maintain);

        //图片
        ImageView ivMaintain = findViewById(R.id.iv_maintain);
        //待维护说明
        TextView tvMaintainExplain = findViewById(R.id.tv_maintain_explain);
        //重新申请原因 标题
        TextView tvTequhaoAgainApplyRreasonTile = findViewById(R.id.tv_tequhao_again_apply_reason_ttitle);
        //重新申请原因 内容
        TextView tvTequhaoAgainApplyRreason = findViewById(R.id.tv_tequhao_again_apply_reason);
        if ("99".equals(menuType)){
            tvSubmitMaintain.setText(getResources().getString(R.string.tequhao_no_to_maintain));
            ivMaintain.setImageResource(R.drawable.maintain);
            tvMaintainExplain.setText(getResources().getString(R.string.tequhao_maintain_tishi));
            tvTequhaoAgainApplyRreasonTile.setVisibility(View.GONE);
            tvTequhaoAgainApplyRreason.setVisibility(View.GONE);
        }else if ("88".equals(menuType)){
            tvSubmitMaintain.setText(getResources().getString(R.string.tequhao_again_apply_btn));
            ivMaintain.setImageResource(R.drawable.again_apply);
            tvMaintainExplain.setText(getResources().getString(R.string.tequhao_again_apply));
            tvTequhaoAgainApplyRreasonTile.setVisibility(View.VISIBLE);
            tvTequhaoAgainApplyRreason.setVisibility(View.VISIBLE);
            tvTequhaoAgainApplyRreasonTile.setText(getResources().getString(R.string.tequhao_again_apply_reason));
            tvTequhaoAgainApplyRreason.setText(rmk);
        }else {
            // With the button hidden it cannot be tapped, and onClick has no branch for this state
            // anyway.
            tvSubmitMaintain.setVisibility(View.GONE);
            ivMaintain.setImageResource(R.drawable.passing);
            tvMaintainExplain.setText(getResources().getString(R.string.tequhao_under_review));
            tvTequhaoAgainApplyRreasonTile.setVisibility(View.GONE);
            tvTequhaoAgainApplyRreason.setVisibility(View.GONE);
        }
        // Registered in every state; the visibility set above decides whether a tap is possible.
        tvSubmitMaintain.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int i = v.getId();
        Intent intent = new Intent();
        if (i == R.id.iv_back) {//返回
            // Calls the superclass back handling directly, which skips any override of
            // onBackPressed in this class.
            super.onBackPressed();

        } else if (i == R.id.tv_submit_maintain) {//马上维护
            if ("99".equals(menuType)){
                intent.setClass(NeedMaintainSpecialAreaCodeActivity.this,NoHaveSpecialAreaCodeActivity.class);
                startActivity(intent);
            }else if ("88".equals(menuType)){
                // A null or empty stored FTZNO_NAME sends the user to the fresh application
                // screen; otherwise the existing profile opens for editing.
                if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("FTZNO_NAME"))){
                    intent.setClass(NeedMaintainSpecialAreaCodeActivity.this,NoHaveSpecialAreaCodeActivity.class);
                    startActivity(intent);
                }else{
                    intent.setClass(NeedMaintainSpecialAreaCodeActivity.this, FixSpecialAreaCodeActivity.class);
                    intent.putExtra("TeQuStatusBean",teQuStatusBean);
                    startActivity(intent);
                }
            }

        }
    }
}
