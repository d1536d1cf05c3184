/*
 * Shows the status page for a user's special-area-code request in one of three modes chosen by the
 * menuType extra: a prompt to maintain the number, a prompt to apply again with the RMK remark, or
 * an in-review notice with no action button. initView reads the intent extras once and sets the
 * image, texts and button. onClick then sends the button to a new-application page or a fix page,
 * depending on menuType and a saved preference. Back, from the toolbar or the hardware key, first
 * finishes the related special-area-code pages through their static instance fields and then
 * finishes this one, so the whole flow closes together.
 */
package com.synotor.ftz.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synotor.baselibrary.base.BaseActivity;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.activity.tequhao.NeedMaintainSpecialAreaCodeActivity;

/**
 * 需要维护特区号的页面
 */
public class UnderReviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to the most recently created instance in onCreate and cleared in onDestroy.
     */
    public static UnderReviewActivity instance = null;

    private TextView tvSubmitMaintain;
    // 页面类型：99 去维护，88 继续申请，其他为审核中
    private String menuType;
    /**
     * Remark from the RMK extra. It is shown as the reason text only in mode 88, and it is null if
     * the extra is absent.
     */
    private String rmk;

    /**
     * Taken from the TeQuStatusBean extra and not read here; it is only forwarded to
     * FixSpecialAreaCodeActivity when the mode 88 button is pressed and a non-empty FTZNO_NAME is
     * saved.
     */
    private TeQuStatusBean teQuStatusBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_maintain_special_area_code);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // Publishing the instance lets other pages finish this one from outside.
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clear the field only while it still points here. If a newer copy of this page was
        // created first, destroying the older copy must not wipe the newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        teQuStatusBean = (TeQuStatusBean) getIntent().getSerializableExtra("TeQuStatusBean");
        rmk = getIntent().getStringExtra("RMK");
        // onCreate makes the status bar translucent, so this spacer view is sized to the status
        // bar height to keep the content below it.
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        menuType = getIntent().getStringExtra("menuType");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("我的特区号");
        tvSubmitMaintain = findViewById(R.id.tv_submit_maintain);
        ImageView ivMaintain = findViewById(R.id.iv_maintain);
        TextView tvMaintainExplain = findViewById(R.id.tv_maintain_explain);
        TextView tvAgainApplyReasonTitle = findViewById(R.id.tv_tequhao_again_apply_reason_ttitle);
        TextView tvAgainApplyReason = findViewById(R.id.tv_tequhao_again_apply_reason);
        // Example: menuType "99" gives the maintain image and button; "88" also shows the reason
        // rows filled from rmk; null or any other value, such as "77", falls to the in-review
        // branch.
        if ("99".equals(menuType)) {
            tvSubmitMaintain.setText(getResources().getString(R.string.tequhao_no_to_maintain));
            ivMaintain.setImageResource(R.drawable.maintain);
            tvMaintainExplain.setText(getResources().getString(R.string.tequhao_maintain_tishi));
            tvAgainApplyReasonTitle.setVisibility(View.GONE);
            tvAgainApplyReason.setVisibility(View.GONE);
        } else if ("88".equals(menuType)) {
            tvSubmitMaintain.setText(getResources().getString(R.string.tequhao_again_apply_btn));
            ivMaintain.setImageResource(R.drawable.again_apply);
            tvMaintainExplain.setText(getResources().getString(R.string.tequhao_again_apply));
            tvAgainApplyReasonTitle.setVisibility(View.VISIBLE);
            tvAgainApplyReason.setVisibility(View.VISIBLE);
            tvAgainApplyReasonTitle.setText(getResources().getString(R.string.tequhao_again_apply_reason));
            tvAgainApplyReason.setText(rmk);
        } else {
            // In the in-review mode the button is hidden and cannot be clicked. onClick also
            // ignores it for any menuType other than 99 and 88.
            tvSubmitMaintain.setVisibility(View.GONE);
            ivMaintain.setImageResource(R.drawable.passing);
            tvMaintainExplain.setText(getResources().getString(R.string.tequhao_under_review));
            tvAgainApplyReasonTitle.setVisibility(View.GONE);
            tvAgainApplyReason.setVisibility(View.GONE);
        }

        // The listener is attached in every mode. onClick checks menuType again, so the action
        // matches the button text set above.
        tvSubmitMaintain.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_maintain:
                if ("99".equals(menuType)) {//办理
                    startActivity(new Intent(this, NoHaveSpecialAreaCodeActivity.class));
                } else if ("88".equals(menuType)) {   // 继续申请
                    // If the FTZNO_NAME preference is empty or missing, the user goes to the
                    // new-application page, the same target as mode 99, instead of the fix page.
                    if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("FTZNO_NAME"))) {
                        startActivity(new Intent(this, NoHaveSpecialAreaCodeActivity.class));
                    } else {
                        Intent intent = new Intent(this, FixSpecialAreaCodeActivity.class);
                        intent.putExtra("TeQuStatusBean", teQuStatusBean);
                        startActivity(intent);
                    }
                }
                break;
            // Each static instance field is checked for null because those pages may not be open.
            // They are finished first and this page last, so the flow closes in one step.
            case R.id.iv_back:
                if (MySpecialAreaCodeListV105Activity.instance != null) {
                    MySpecialAreaCodeListV105Activity.instance.finish();
                }
                if (NeedMaintainSpecialAreaCodeActivity.instance != null) {
                    NeedMaintainSpecialAreaCodeActivity.instance.finish();
                }
                if (FixSpecialAreaCodeActivity.instance != null) {
                    FixSpecialAreaCodeActivity.instance.finish();
                }
                if (NoHaveSpecialAreaCodeActivity.instance != null) {
                    NoHaveSpecialAreaCodeActivity.instance.finish();
                }
                finish();
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key-down is handled here, with the same closing sequence as the iv_back
        // button, so a change to one path should be mirrored in the other. This event is not
        // passed to super; key-up and all other keys are.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (MySpecialAreaCodeListV105Activity.instance != null) {
                MySpecialAreaCodeListV105Activity.instance.finish();
            }
            if (NeedMaintainSpecialAreaCodeActivity.instance != null) {
                NeedMaintainSpecialAreaCodeActivity.instance.finish();
            }
            if (FixSpecialAreaCodeActivity.instance != null) {
                FixSpecialAreaCodeActivity.instance.finish();
            }
            if (NoHaveSpecialAreaCodeActivity.instance != null) {
                NoHaveSpecialAreaCodeActivity.instance.finish();
            }
            finish();
            return false;
        }
        return super.dispatchKeyEvent(event);
    }
}
