/*
 * Shows a four-column grid for reordering and choosing categories, starting from the list passed
 * in under "Menu_List" and returning the edited list under the same key when the screen closes.
 * onCreate runs initData, which fills twelve placeholder categories, and then initView, which lays
 * out one flat list: a header row, the passed-in menus, a tab row and the placeholders.
 * CategoryAdapter does the editing. The activity sets up the span lookup, the spacing and the drag
 * helper, and reads the adapter's getMenus() back on exit.
 */
package com.synotor.ftz.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.CategoryAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.callback.CategoryItemDragCallback;
import com.synotor.ftz.divider.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategorySettingActivity extends BaseActivity implements CategoryAdapter.onItemRangeChangeListener, View.OnClickListener{
	/**
	 * Holds the same entries as the passed-in menus and is handed to the adapter as its selection.
	 */
	private List<ChannelBean> selectedMenus = new ArrayList<>();
	private List<ChannelBean> menus;
	private List<ChannelBean> fenleiList = new ArrayList<>();
	private RecyclerView mRecyclerView;
	/**
	 * Flat backing list for the grid; each entry's position sets its row type and span, so the
	 * span lookup reads it by index.
	 */
	private List<ChannelBean> mList;
	private CategoryAdapter mAdapter;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_settings);
		StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
		initData();
		initView();
	}

	public void initData(){
		fenleiList.clear();
		// Twelve placeholders numbered from 1, each one column wide; clearing first keeps a
		// repeated call from doubling them.
		for (int i=0;i<12;i++){
			fenleiList.add(new ChannelBean("分类"+(i+1),"fenlei"+(i+1),1, R.layout.adapter_channel,"fenlei"));
		}
	}

	public void initView(){
		// Callers must supply this extra, because the list is used below without a null check.
		menus = (List<ChannelBean>) getIntent().getSerializableExtra("Menu_List");
		selectedMenus.addAll(menus);
		View v_h = findViewById(R.id.v_h);
		v_h.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);

		tv_title = findViewById(R.id.title);
		tv_title.setText("分类设置");
		findViewById(R.id.iv_back).setOnClickListener(this);
		mRecyclerView = findViewById(R.id.recyclerView);

		mList = new ArrayList<>();
		final GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
				4);
		/**按Item类型设置跨度*/
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				/**设置Item的宽度，跨度是多少，比如两个Item类型，第一个宽度是1，第二类宽度是2，ChannelBean定义spanSize字段*/
				return mList.get(position).getSpanSize();
			}
		});
		mRecyclerView.setLayoutManager(gridLayoutManager);
		DefaultItemAnimator animator = new DefaultItemAnimator();
		animator.setMoveDuration(300);
		animator.setRemoveDuration(0);
		mRecyclerView.setItemAnimator(animator);

		//添加定制的title
		ChannelBean headChannelTitle= new ChannelBean();
		headChannelTitle.setLayoutId(R.layout.adapter_title);
		// Title rows span all four columns, so each one fills a whole row.
		headChannelTitle.setSpanSize(4);
		mList.add(headChannelTitle);

		for (ChannelBean menuBean:menus){
			// Each entry is rebuilt from name and code only, so other fields of the passed-in
			// items don't reach the grid.
			ChannelBean newsBean = new ChannelBean(menuBean.getClass_cname(),menuBean.getClass_code(),1,R.layout.adapter_channel,"fenlei");
			mList.add(newsBean);
		}

		//定制的title
		ChannelBean otherChannelTitle = new ChannelBean();
		otherChannelTitle.setLayoutId(R.layout.adapter_tab);
		otherChannelTitle.setSpanSize(4);
		mList.add(otherChannelTitle);

		mList.addAll(fenleiList);

		mAdapter = new CategoryAdapter(this, mList, selectedMenus, fenleiList);
		mAdapter.setFixSize(0);
		mAdapter.setSelectedSize(menus.size());
		mAdapter.setRecommend(true);
		//监听改变
		mAdapter.setOnItemRangeChangeListener(this);
		mRecyclerView.setAdapter(mAdapter);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Leftover width after four 70dp cells is split across five gaps; e.g. a 1080px screen at
		// density 3 gives 1080 - 4*210 = 240, and 240 / 5 = 48px spacing.
		int width = wm.getDefaultDisplay().getWidth() - dip2px(this, 70) * 4;
		int spacing = width / 5;
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));

		ItemTouchHelper.Callback callback = new CategoryItemDragCallback(mAdapter, 2);
		ItemTouchHelper helper = new ItemTouchHelper(callback);
		helper.attachToRecyclerView(mRecyclerView);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back){
			onBackPressed();
		}
	}

	// dp转px
	public static int dip2px(Context context, float dpValue) {
		// 屏幕密度
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel; e.g. 70dp at density 2.75 is 192.5, which
		// becomes 193.
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void refreshItemDecoration() {
		// Runs through the adapter's range-change listener; invalidating makes the decoration
		// recompute offsets for the items' new positions.
		mRecyclerView.invalidateItemDecorations();
	}

	@Override
	public void onBackPressed() {
		Intent intent=new Intent();
		// The returned list comes from the adapter, not from selectedMenus, under the same key it
		// arrived with.
		intent.putExtra("Menu_List", (Serializable) mAdapter.getMenus());
		setResult(RESULT_OK, intent);
		finish();
	}


}
