/*
 * Lets the user stored under User_Id arrange their columns in a three-column grid, with the data
 * loaded from the server rather than from the starting intent. onCreate sets up only the back icon
 * and calls initData. Its request returns the user's columns plus the remaining ones grouped by
 * type, and the success callback sorts those into three lists before calling initView to build the
 * grid and adapter. Closing calls complete() on the adapter and then onBackPressed, which returns
 * the adapter's menus under "Menu_List". If loading never produced an adapter, the screen finishes
 * without a result.
 */
package com.synotor.ftz.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.ChannelAdapter;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.AllChannelBean;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.ColumnsTypeBean;
import com.synotor.ftz.callback.ChannelItemDragCallback;
import com.synotor.ftz.divider.GridSpacingItemDecoration;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSettingActivity extends BaseActivity implements ChannelAdapter.onItemRangeChangeListener, View.OnClickListener{
	private List<ChannelBean> selectedMenus = new ArrayList<>();
	/**
	 * Null until the request succeeds; initView and the close path both depend on it.
	 */
	private List<ChannelBean> menus;
	/**
	 * These three lists are filled from the response's type groups; only zixunList is put into the
	 * grid when it is built, while all three go to the adapter.
	 */
	private List<ChannelBean> zixunList = new ArrayList<>();
	private List<ChannelBean> redianList = new ArrayList<>();
	private List<ChannelBean> otherList = new ArrayList<>();
	private RecyclerView mRecyclerView;
	private List<ChannelBean> mList;
	private ChannelAdapter mAdapter;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_settings);
		StatusBarUtil.setStatusBarTranslucent(this, false, "Black");
		// initView runs from the request's success callback, not here, so views other than the
		// back icon stay unset until data arrives.
		findViewById(R.id.iv_back).setOnClickListener(this);
		initData();
	}

	public void initData(){
		zixunList.clear();
		redianList.clear();
		otherList.clear();

		//获取用户频道
		Map<String,Object> paramsMap = new HashMap<String, Object>();
		JSONObject jsonObject = new JSONObject();
		try { jsonObject = new JSONObject();
			JSONObject jsonEntity = new JSONObject();
			// A JSONException here leaves whatever keys were already put, and the entity is still
			// sent.
			jsonObject.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
			jsonObject.put("PHONE_ID", UniqueIDUtils.getUniqueID(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		paramsMap.put("entity",jsonObject.toString());
		// The request is asynchronous and initView runs only from success, so a failure leaves
		// mAdapter null and the back key just finishes.
		new FtzAsynTask(paramsMap,"https://gateway.example/WmttGateway/V106/s/WmttAppApi/api/AppColumns/UserColumnsSearchAll").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
			@Override
			public void success(HttpResult result) {
				// jsonToBean never returns null, so a body that is empty or won't parse still
				// reaches the code below as an empty bean.
				AllChannelBean mBean = jsonToBean(result.getResult());
				if (mBean != null){
					menus = mBean.getApp_columns();
					List<ColumnsTypeBean> menuTypes = mBean.getColumns_type();
					LogUtil.e("除用户栏目其它所有栏目集合=="+"000==="+ menuTypes);
					//分类
					if(menuTypes != null && menuTypes.size() > 0){
						// Groups are matched by code. A code outside the three is skipped, and a
						// repeated code appends its items again to the same list.
						for (int i=0;i< menuTypes.size();i++){
							String code = menuTypes.get(i).getCode();
							LogUtil.e("除用户栏目其它所有栏目集合=="+"111==="+menuTypes.get(i).getName());
							if ("资讯".equals(code)){
								zixunList.addAll(menuTypes.get(i).getColunms_select());
								if (zixunList != null && zixunList.size() > 0){
									for (ChannelBean bean : zixunList){
										// Each entry is forced to one column and the channel
										// layout, so it renders as a single grid cell whatever the
										// server sent.
										bean.setSpanSize(1);
										bean.setLayoutId(R.layout.adapter_channel);
									}
								}
							}
							if ("数据".equals(code)){
								redianList.addAll(menuTypes.get(i).getColunms_select());
								if (redianList != null && redianList.size() > 0){
									for (ChannelBean bean : redianList){
										bean.setSpanSize(1);
										bean.setLayoutId(R.layout.adapter_channel);
									}
								}
							}
							if ("服务".equals(code)){
								otherList.addAll(menuTypes.get(i).getColunms_select());
								if (otherList != null && otherList.size() > 0){
									for (ChannelBean bean : otherList){
										bean.setSpanSize(1);
										bean.setLayoutId(R.layout.adapter_channel);
									}
								}
							}
						}
					}
					// Called even when app_columns is missing; initView then shows the network
					// toast and returns.
					initView();
				}
			}
			@Override
			public void failure(String message) {
				ToastUtil.getInstance().showToast(message);
			}
		}).execute();
	}

	public void initView(){
		Intent intent = getIntent();
		int otherChannelSize = 0;
		// With no user columns nothing is built, so mAdapter stays null and closing takes the
		// plain finish() branch.
		if (menus == null||menus.size()<1){
			ToastUtil.getInstance().showToast("网络异常，请稍后再试");
			return;
		}
		// Counts entries whose is_enable is "0"; e.g. five menus with two marked "0" give the
		// adapter a fixed size of 2.
		for (ChannelBean menuBean: menus){
			if ("0".equals(menuBean.getIs_enable())){
				otherChannelSize++;
			}
		}
		selectedMenus.addAll(menus);

		View v_h = findViewById(R.id.v_h);
		v_h.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);


		tv_title = findViewById(R.id.tv_title);
		tv_title.setText("频道设置");
		findViewById(R.id.iv_back).setOnClickListener(this);
		// The complete button is hidden, so the back icon and back key are the only ways to close.
		findViewById(R.id.tv_complete).setVisibility(View.GONE);
		mRecyclerView = findViewById(R.id.recyclerView);

		mList = new ArrayList<>();


		final GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
				3);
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
		headChannelTitle.setSpanSize(3);
		mList.add(headChannelTitle);

		for (ChannelBean menuBean:menus){
			// mList gets clone() results rather than the entries of menus, which stay in
			// selectedMenus.
			ChannelBean newsBean = menuBean.clone();
			newsBean.setSpanSize(1);
			newsBean.setLayoutId(R.layout.adapter_channel);
			mList.add(newsBean);
		}

		//定制的title
		ChannelBean otherChannelTitle = new ChannelBean();
		otherChannelTitle.setLayoutId(R.layout.adapter_tab);
		otherChannelTitle.setSpanSize(3);
		mList.add(otherChannelTitle);

		// Only the first group is shown at start; the other two lists reach the grid only through
		// the adapter.
		mList.addAll(zixunList);

		ChannelBean footChannelTitle = new ChannelBean();
		footChannelTitle.setLayoutId(R.layout.adapter_tab_bottom);
		footChannelTitle.setSpanSize(3);

		mAdapter = new ChannelAdapter(this, mList,selectedMenus, zixunList,redianList,otherList);
		mAdapter.setFixSize(otherChannelSize);
		mAdapter.setSelectedSize(menus.size());
		mAdapter.setRecommend(true);
		//监听改变
		mAdapter.setOnItemRangeChangeListener(this);
		mRecyclerView.setAdapter(mAdapter);

		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Spacing here is a fixed 20px rather than computed from the screen width.
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));

		ChannelItemDragCallback callback = new ChannelItemDragCallback(mAdapter, 2);
		ItemTouchHelper helper = new ItemTouchHelper(callback);
		helper.attachToRecyclerView(mRecyclerView);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back){
			if (mAdapter != null){
				// complete() runs before onBackPressed reads getMenus() for the result.
				mAdapter.complete();
				onBackPressed();
			} else {
				// Finishing without setResult hands the caller RESULT_CANCELED and no data.
				finish();
			}
		}
	}

	// dp转px
	public static int dip2px(Context context, float dpValue) {
		// 屏幕密度
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void refreshItemDecoration() {
		mRecyclerView.invalidateItemDecorations();
	}

	@Override
	public void onBackPressed() {
		Intent intent=new Intent();
		intent.putExtra("Menu_List", (Serializable) mAdapter.getMenus());
		LogUtils.e("传递的数据==设置后的数据=="+(Serializable) mAdapter.getMenus());
		setResult(RESULT_OK, intent);
		finish();
	}



	public void saveUserChannel(List<ChannelBean> userList){
		// Null or empty input sends no request.
		if (userList == null || userList.size() == 0 ){
			return;
		}
		for (int i = 0; i < userList.size(); i++) {
			// Positions are written as 1-based strings; e.g. three items get "1", "2" and "3".
			userList.get(i).setPara_index(""+(i + 1));
		}

		Map<String,Object> paramsMap = new HashMap<>();
		Map<String,Object> paramsMapUser = new HashMap<>(2);
		paramsMapUser.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
		paramsMapUser.put("PHONE_ID", UniqueIDUtils.getUniqueID(this));
		paramsMap.put("entity",JsonParseUtil.getInstance().toJson(paramsMapUser));
		// listEntity is serialized from mAdapter.getMenus(), not from userList, so the indexes set
		// above appear only where the two lists share items; mAdapter must be non-null here.
		paramsMap.put("listEntity",JsonParseUtil.getInstance().toJson(mAdapter.getMenus()));

		LogUtil.e("请求参数:"+ JsonParseUtil.getInstance().toJson(paramsMap));
		// No callback listener is set, so the server's reply and any failure are ignored.
		new FtzAsynTask(paramsMap, "https://gateway.example/WmttGateway/V106/s/WmttAppApi/api/AppColumns/UserColumnsEdit").execute();
	}

	public AllChannelBean jsonToBean(String data){
		if (data == null){
			return new AllChannelBean();
		}
		AllChannelBean bean = null;
		try {
			Gson gson = new Gson();
			bean = gson.fromJson(data, AllChannelBean.class);
		}catch (Exception e){
			e.printStackTrace();
		}
		// A parse that throws or yields null falls back to an empty AllChannelBean, which keeps
		// callers free of null checks.
		if (bean== null){
			bean = new AllChannelBean();
		}
		return bean;
	}

	/**
	 * 重写dispatchKeyEvent()方法
	 * 若按下的是Back按键，则拦截
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is handled on key down and never passed to super, so the system's default back
		// handling does not run. With an adapter the close path goes through complete() and
		// onBackPressed(); without one the screen just finishes.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			if (mAdapter != null){
				mAdapter.complete();
				onBackPressed();
			} else {
				finish();
			}
			return false;
		}
		// Every other key, and the up half of a back press, goes through the default dispatch.
		return super.dispatchKeyEvent(event);
	}
}
