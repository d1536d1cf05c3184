/*
 * Builds one radio button per date range at runtime, each tagged with its code. The first button
 * ("全部", code "") is checked on create and again on reset. On confirm the checked button's tag is
 * read back as the result. The back icon finishes without setting a result, so the caller gets the
 * Activity default, RESULT_CANCELED.
 */
package com.synotor.ftz.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.base.BaseActivity;

/**
 * 政策/法规筛选: picks a release-date range and returns it as "date" with RESULT_OK. The title
 * comes in as "title".
 */
public class LawSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * DATE_CODES and DATE_NAMES are parallel: index i gives both the label and the tag of the same
     * button, so the two arrays must keep the same length and order. For example, index 2 shows
     * 近1个月 and returns "month1".
     */
    private static final String[] DATE_CODES = {"", "day15", "month1", "month3", "year1"};
    private static final String[] DATE_NAMES = {"全部", "近15天", "近1个月", "近3个月", "近1年"};
    private RadioGroup rg_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_select);
        StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
        // The spacer v_h is sized to the status bar height because the bar is made translucent
        // above the content.
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        rg_date = findViewById(R.id.rg_date);
        for (int i = 0; i < DATE_NAMES.length; i++) {
            RadioButton button = new RadioButton(this);
            // A unique id lets the confirm branch map getCheckedRadioButtonId back to this button
            // with findViewById.
            button.setId(View.generateViewId());
            button.setText(DATE_NAMES[i]);
            button.setTag(DATE_CODES[i]);
            rg_date.addView(button);
        }
        ((RadioButton) rg_date.getChildAt(0)).setChecked(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_reset) {
            ((RadioButton) rg_date.getChildAt(0)).setChecked(true);
        } else if (id == R.id.btn_ok) {
            // If no button is checked, the id is -1 and findViewById returns null, so "" is
            // returned, the same code as 全部.
            View checked = rg_date.findViewById(rg_date.getCheckedRadioButtonId());
            Intent intent = new Intent();
            intent.putExtra("date", checked == null ? "" : (String) checked.getTag());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
