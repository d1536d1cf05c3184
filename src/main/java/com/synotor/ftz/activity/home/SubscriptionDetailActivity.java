/*
 * Shows a subscription article with its title, author, time and word count, plus like and
 * favourite buttons. The article body goes into an X5 web view fragment when the passed bean has
 * detail content. onCreate sets up the views before calling the parent's httpGetData. initData, an
 * override from the parent, fills the header and sets the starting like and favourite states.
 * onClick then toggles those states locally, changing only the icons, the like count and a short
 * animation.
 */
package com.synotor.ftz.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationTag;
import com.synotor.ftz.fragment.home.X5WebViewFragment;

public class SubscriptionDetailActivity extends InformationParentDetailActivity implements View.OnClickListener {
    private TextView tv_title, tv_author, tv_release_time, tv_total, tv_dianzan_number,
            tv_shoucang;
    private boolean isZan = false, isKeep = false;
    /**
     * Starts at 1 and is replaced in initData when a tag with code 93 is present; each like tap
     * adds or subtracts one.
     */
    private int zanNumber = 1;
    private Fragment fragment;
    /**
     * Liked and unliked, kept and unkept icons; bounds are set once in initView because
     * setCompoundDrawables draws nothing without them.
     */
    private Drawable zaned, keeped, zan, keep;
    private CommonInformationBean commonInformationBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_detail);
        initView();
        httpGetData();
    }

    private void initView() {
        View view = findViewById(R.id.v_h);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Makes the spacer view as tall as the status bar.
        params.height = StatusBarUtil.getStatusBarHeight(this);
        tv_title = findViewById(R.id.tv_title);
        tv_author = findViewById(R.id.tv_author);
        tv_release_time = findViewById(R.id.tv_release_time);
        tv_total = findViewById(R.id.tv_total);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_dianzan_number = findViewById(R.id.tv_dianzan_number);
        tv_shoucang = findViewById(R.id.tv_shoucang);
        tv_dianzan_number.setOnClickListener(this);
        tv_shoucang.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_read).setOnClickListener(this);
        // The bean extra is required; its MESSAGE_DETAIL is handed to the web fragment only when
        // not empty.
        commonInformationBean = (CommonInformationBean) getIntent().getSerializableExtra("CommonInformationBean");
        if(!TextUtils.isEmpty(commonInformationBean.getMESSAGE_DETAIL())){
            fragment = X5WebViewFragment.newInstance(commonInformationBean.getMESSAGE_DETAIL(), "detail");
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commitAllowingStateLoss();
        }
        zaned = getResources().getDrawable(R.drawable.zan_selected);
        zaned.setBounds(0, 0, zaned.getMinimumWidth(), zaned.getMinimumHeight());
        keeped = getResources().getDrawable(R.drawable.keeped);
        keeped.setBounds(0, 0, keeped.getMinimumWidth(), keeped.getMinimumHeight());
        zan = getResources().getDrawable(R.drawable.zan_normal);
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        keep = getResources().getDrawable(R.drawable.keep);
        keep.setBounds(0, 0, keep.getMinimumWidth(), keep.getMinimumHeight());
    }

    @Override
    public void initData(CommonInformationBean bean) {
        tv_title.setText(bean.getMESSAGE_TITLE());
        tv_author.setText(bean.getPUBLISHER());
        tv_release_time.setText(bean.getFROM_NOW_TIME());
        tv_total.setText(bean.getWORD_COUNT());

        if(bean.getMESSAGE_TAG().size()!=0){
            for (CommonInformationTag informationTag:bean.getMESSAGE_TAG()){
                // The like tap counts on from the server's count.
                if(informationTag.getTAG_CODE().equals(93)){
                    // Example: TAG_TEXT "12" sets zanNumber to 12; non-numeric text throws
                    // NumberFormatException.
                    zanNumber = Integer.valueOf(informationTag.getTAG_TEXT());
                }
                // Only a liked tag switches to the filled icon and sets isZan, so the first tap
                // then unlikes and counts down.
                if(informationTag.getTAG_CODE().equals(93)&& informationTag.getIS_LIKED()){
                    tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                    isZan = true;
                    tv_dianzan_number.setText(informationTag.getTAG_TEXT());
                }
            }
        }
        if(bean.getIS_KEEPED()){
            tv_shoucang.setCompoundDrawables(null, keeped, null, null);
            isKeep = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.tv_dianzan_number:
                // Local toggle, e.g. count 12 unliked: a tap gives 13 with the filled icon, a
                // second tap gives 12 again. Nothing is sent to the server here.
                if (isZan) {
                    tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
                    isZan = false;
                    zanNumber--;
                } else {
                    tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                    isZan = true;
                    zanNumber++;
                }
                tv_dianzan_number.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_recycleview_zan));
                tv_dianzan_number.setText(String.valueOf(zanNumber));
                break;
            case R.id.tv_shoucang:
                // Flips only the icon and state; no favourite count is kept.
                if (isKeep) {
                    tv_shoucang.setCompoundDrawables(null, keep, null, null);
                    isKeep = false;
                } else {
                    tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                    isKeep = true;
                }
                tv_shoucang.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_recycleview_zan));
                break;
        }
    }

}
