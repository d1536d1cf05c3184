/*
 * Shows one of three status screens for a 特区号 application, chosen by the menuType extra. 99 offers
 * applying for a first number, 88 shows the rejection reason from the RMK extra and offers
 * reapplying, and any other value, including the "0" sent after a successful submission, shows an
 * under-review screen with no button. The action button opens either the first-time form or the
 * edit screen, depending on whether a stored FTZNO_NAME exists. Leaving by the back icon or the
 * back key finishes every related screen registered through its static instance field, then this
 * one.
 */
package com.synotor.ftz.activity.tequhao;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
 * 审核中
 * **/
public class UnderReviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points here, the same pattern
     * as the other screens' static fields.
     */
    public static UnderReviewActivity instance;
    private String menuType;

    private TextView tvSubmitMaintain;

    /**
     * Passed unchanged to FixSpecialAreaCodeActivity. It is null when the starter sent no such
     * extra, as NoHaveSpecialAreaCodeActivity does.
     */
    private TeQuStatusBean teQuStatusBean;
    /**
     * Rejection reason, shown only in the 88 layout.
     */
    private String rmk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_maintain_special_area_code);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy and only while it still refers to this object, so a newer
        // review page keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView() {
        teQuStatusBean = (TeQuStatusBean) getIntent().getSerializableExtra("TeQuStatusBean");
        rmk = getIntent().getStringExtra("RMK");
        View v_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams v_h_layoutParams = v_h.getLayoutParams();
        v_h_layoutParams.height = StatusBarUtil.getStatusBarHeight(this);

        menuType = getIntent().getStringExtra("menuType");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.title);//标题
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的特区号");
        tvSubmitMaintain = (TextView) findViewById(R.id.tv_submit_maintain);
        ImageView iv_maintain = (ImageView) findViewById(R.id.iv_maintain);
        TextView tv_maintain_explain = (TextView) findViewById(R.id.tv_maintain_explain);

        TextView tv_tequhao_again_apply_reason_ttitle = (TextView) findViewById(R.id.tv_tequhao_again_apply_reason_ttitle);
        TextView tv_tequhao_again_apply_reason = (TextView) findViewById(R.id.tv_tequhao_again_apply_reason);

        // Calling equals on the literal also copes with a missing menuType, which then falls to
        // the under-review branch.
        if ("99".equals(menuType)) {
            tvSubmitMaintain.setText(getResources().getString(R.string.tequhao_no_to_maintain));
            iv_maintain.setImageResource(R.drawable.maintain);
            tv_maintain_explain.setText(getResources().getString(R.string.tequhao_maintain_tishi));
            tv_tequhao_again_apply_reason_ttitle.setVisibility(View.GONE);
            tv_tequhao_again_apply_reason.setVisibility(View.GONE);
        } else if ("88".equals(menuType)) {
            tvSubmitMaintain.setText(getResources().getString(R.string.tequhao_again_apply_btn));
            iv_maintain.setImageResource(R.drawable.again_apply);
            tv_maintain_explain.setText(getResources().getString(R.string.tequhao_again_apply));

            tv_tequhao_again_apply_reason_ttitle.setVisibility(View.VISIBLE);
            tv_tequhao_again_apply_reason.setVisibility(View.VISIBLE);
            tv_tequhao_again_apply_reason_ttitle.setText(getResources().getString(R.string.tequhao_again_apply_reason));
            tv_tequhao_again_apply_reason.setText(rmk);
        }else{
            // With the button hidden, the click listener set below never fires in this state.
            tvSubmitMaintain.setVisibility(View.GONE);
            iv_maintain.setImageResource(R.drawable.passing);
            tv_maintain_explain.setText(getResources().getString(R.string.tequhao_under_review));
            tv_tequhao_again_apply_reason_ttitle.setVisibility(View.GONE);
            tv_tequhao_again_apply_reason.setVisibility(View.GONE);
        }
        tvSubmitMaintain.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishes each screen of the 特区号 flow that is still registered, so leaving goes
                // past the whole flow instead of back into the form just submitted.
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
            case R.id.tv_submit_maintain:
                // Other menuType values do nothing here; in that state the button is hidden
                // anyway.
                if ("99".equals(menuType)) {
                    //1.点击未持有特区号
                    startActivity(new Intent(UnderReviewActivity.this, NoHaveSpecialAreaCodeActivity.class));
                } else if ("88".equals(menuType)) {
                    //2.点击重新申请特区号
                    if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("FTZNO_NAME"))) {
                        //a.重新申办特区号
                        startActivity(new Intent(UnderReviewActivity.this, NoHaveSpecialAreaCodeActivity.class));
                    } else {
                        //b.全部信息修改
                        Intent intentFix = new Intent(UnderReviewActivity.this, FixSpecialAreaCodeActivity.class);
                        intentFix.putExtra("TeQuStatusBean", teQuStatusBean);
                        startActivity(intentFix);
                    }

                }
                break;

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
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
