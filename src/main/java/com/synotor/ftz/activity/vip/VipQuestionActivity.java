/*
 * Shows a question-detail screen with one of two member panels, chosen from the MenuBean passed in
 * the launching intent under "Menu_Bean". onCreate reads that bean before initView runs, because
 * initView uses it to pick the visible panel.
 */
package com.synotor.ftz.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.MenuBean;

public class VipQuestionActivity extends BaseActivity implements View.OnClickListener {
    private MenuBean menuBean;
    private LinearLayout ll_vip;//普通会员
    private LinearLayout ll_svip;//SVIP
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_question);
        StatusBarUtil.setStatusBarTranslucent(this, false,"Black");
        // May be null when the intent has no such extra; initView then leaves both panels as the
        // layout defines them.
        menuBean = (MenuBean) getIntent().getSerializableExtra("Menu_Bean");
        initView();
    }

    private void initView() {
        View view_h = findViewById(R.id.v_h);
        ViewGroup.LayoutParams layoutParams=view_h.getLayoutParams();
        // Sizes the spacer view to the status bar height so the content starts below the
        // translucent status bar.
        layoutParams.height= StatusBarUtil.getStatusBarHeight(this);
        ImageView backView=findViewById(R.id.iv_back);
        TextView textView=(TextView)findViewById(R.id.title);
        textView.setText("问题详情");//问题详情
        ll_vip=(LinearLayout)findViewById(R.id.ll_vip);//普通会员
        ll_svip=(LinearLayout)findViewById(R.id.ll_svip);//SVIP
        backView.setOnClickListener(this);
        if(menuBean!=null){
            // Only the exact code "VIP" shows the ordinary-member panel; any other code, including
            // null, shows the SVIP panel.
            if("VIP".equals(menuBean.getMENU_CODE())){
                ll_vip.setVisibility(View.VISIBLE);
                ll_svip.setVisibility(View.GONE);
            }else{
                ll_vip.setVisibility(View.GONE);
                ll_svip.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }
}
