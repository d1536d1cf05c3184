/*
 * Shows the points-mall screen: a title from a string resource below a spacer as tall as the
 * status bar, with a back button as the only handled click.
 */
package com.synotor.ftz.activity.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.base.BaseActivity;

/**
 * 积分商城
 */
public class PointsMalActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_points_mall);
		StatusBarUtil.setStatusBarTranslucent(this, false, "");
		initView();
	}

	private void initView() {
		View h = findViewById(R.id.v_h);
		// The spacer's height matches the status bar, since onCreate makes the bar translucent.
		h.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
		View back = findViewById(R.id.iv_back);
		back.setOnClickListener(this);
		TextView title = (TextView) findViewById(R.id.title);
		title.setVisibility(View.VISIBLE);
		title.setText(getResources().getString(R.string.jfsc));
	}


	@Override
	public void onClick(View view) {
		// Only iv_back is handled; any other id reaches default and does nothing.
		switch (view.getId()) {
			case R.id.iv_back:
				super.onBackPressed();
				break;
			default:
				break;
		}

	}
}
