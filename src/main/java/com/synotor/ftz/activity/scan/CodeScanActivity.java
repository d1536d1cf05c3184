package com.synotor.ftz.activity.scan;

/*
 * Stand-in for the camera QR-code scanner: a device screen that can't run here. It shows the
 * "scanTip" it was started with and returns no code (RESULT_CANCELED, no "result" extra).
 */

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.ftz.base.BaseActivity;

public class CodeScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);

        TextView tv_tip = new TextView(this);
        tv_tip.setTextColor(Color.WHITE);
        tv_tip.setGravity(Gravity.CENTER);
        tv_tip.setPadding(40, 40, 40, 40);
        String scanTip = getIntent().getStringExtra("scanTip");
        tv_tip.setText((scanTip == null ? "" : scanTip + "\n") + "此设备无法使用相机扫码");
        layout.addView(tv_tip);

        Button btn_cancel = new Button(this);
        btn_cancel.setText("取消");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        layout.addView(btn_cancel);
        setContentView(layout);
    }
}
