/*
 * Acts as a short-lived entry screen for notification taps and view links. It turns the launching
 * intent into an EciPushMessage and, if the main screen has already started, hands it to ToolUtils
 * for navigation; otherwise it starts GuideActivity, passing the message along when there is one.
 * It then finishes itself. A message built from a link by getSchemaData takes precedence over one
 * read from push data. getCssFile separately requests a style-file address and stores it under
 * FILE_URL.
 */
package com.synotor.ftz.activity.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.synotor.baselibrary.bean.BaseResultBean;
import com.synotor.baselibrary.http.HttpUtil;
import com.synotor.baselibrary.http.OnUiThreadNetWorkCallbackT;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.domain.CssFileBean;
import com.synotor.ftz.utils.DeviceInfoUtils;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.jiguangdemo.EciPushObservable;
import com.synotor.jiguangdemo.bean.EciPushMessage;

import org.json.JSONObject;

public class JumpActivity extends BaseActivity {

	private static final String TAG = "JumpActivity";
	private TextView mTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTextView = new TextView(this);
		setContentView(mTextView);
		handleOpenClick();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent is needed because handleOpenClick and getSchemaData read
		// getIntent(), which would otherwise still return the first launch intent.
		setIntent(intent);
		Log.e("EciPush", "走onNewIntent方法");
		handleOpenClick();
	}

	/**
	 * 处理点击事件
	 */
	private void handleOpenClick() {
		// Clears firstOpen to an empty string on each open, whether or not a message is found.
		SPUtils.getInstance().put("firstOpen", "");
		Log.d(TAG, "用户点击打开了通知");
		EciPushMessage pushData = EciPushObservable.getPushDataFromIntent(this, getIntent());
		EciPushMessage data = getSchemaData();
		if (data != null) {
			pushData = data;
		}
		if (pushData == null) {
			Log.e("EciPush", "推送消息为null直接跳转到首页");
			// A value of 1 means the main screen already started, so with no message there is
			// nothing to route and only this screen closes.
			if (MainActivity.startedMainActivity == 1) {
				Log.e("EciPush", "首页已加载");
				// 首页已经加载过，只要关闭这个中间页即可

				finish();
				return;
			}
			Intent intent = new Intent();
			intent.setClass(this, GuideActivity.class);
			startActivity(intent);
		} else {
			Log.e("EciPush", "Intent不为null,intent=" + getIntent().toString());
			Log.e("EciPush", "获取到的消息为：" + pushData.toString());
			if (MainActivity.startedMainActivity == 1) {
				Log.e("EciPush", "已经加载了首页，根据业务逻辑直接跳转");
				ToolUtils.clickPushMessageToJump(this, pushData);
			} else {
				Log.e("EciPush", "还未加载过首页，先加载首页");
				// 首页未加载过，先走到引导页，把数据传给引导页
				Intent intent = new Intent();
				intent.putExtra("EciPushMessage", pushData);
				intent.setClass(this, GuideActivity.class);
				startActivity(intent);
			}
		}
		finish();
	}

	private EciPushMessage getSchemaData() {
		EciPushMessage pushMessage = null;
		Intent intent = getIntent();
		// Only view-action intents with a data URI are parsed; anything else yields null and
		// leaves the push data in use.
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			if (uri != null) {
				try {
					String pageType = uri.getQueryParameter("pageType");
					// For pageType 1 with messageId 7 and messageType 3 the extra is
					// {"CAN_CLICK":1,"MESSAGE_ID":"7","MESSAGE_TYPE":"3","NOTIFICATION_TYPE":1}. A
					// missing parameter is null, and JSONObject.put with a null value removes that
					// key rather than storing it.
					if ("1".equals(pageType)) {
						pushMessage = new EciPushMessage();
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("CAN_CLICK", 1);
						jsonObject.put("MESSAGE_ID", uri.getQueryParameter("messageId"));
						jsonObject.put("MESSAGE_TYPE", uri.getQueryParameter("messageType"));
						jsonObject.put("NOTIFICATION_TYPE", 1);
						pushMessage.setExtra(jsonObject.toString());
						pushMessage.setActionName("H5");
						pushMessage.setActionType("100");
					} else if ("2".equals(pageType)) {
						pushMessage = new EciPushMessage();
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("CAN_CLICK", 1);
						jsonObject.put("MESSAGE_ID", uri.getQueryParameter("messageId"));
						jsonObject.put("MESSAGE_TYPE", uri.getQueryParameter("messageType"));
						jsonObject.put("NOTIFICATION_TYPE", 1);
						pushMessage.setExtra(jsonObject.toString());
					} else if ("3".equals(pageType)) {
						pushMessage = new EciPushMessage();
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("CAN_CLICK", 1);
						jsonObject.put("MSG_TYPE", "9");
						jsonObject.put("PAGE_URL", ToolUtils.getValueFromUrlByParamName(uri.toString(), "url"));
						jsonObject.put("NEED_LOGIN", false);
						jsonObject.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
						jsonObject.put("CHANEL_CODE", uri.getQueryParameter("chanelCode"));
						pushMessage.setExtra(jsonObject.toString());
					}
					// Any other or missing pageType leaves pushMessage null, so null is returned.
					return pushMessage;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	private void getCssFile() {

		StringBuffer sb = new StringBuffer();
		// The body is built by hand; on a 1080 by 1920 screen it reads
		// {entity:{SYS_CODE:"AN",H_PIXEL:"1080",V_PIXEL:"1920"}}, with keys unquoted and sizes
		// sent as strings.
		sb.append("{entity:{");
		sb.append("SYS_CODE:\"" + "AN" + "\",");
		sb.append("H_PIXEL:\"" + DeviceInfoUtils.getDeviceWidth(ContextUtil.get()) + "\",");
		sb.append("V_PIXEL:\"" + DeviceInfoUtils.getDeviceHeight(ContextUtil.get()) + "\"");
		sb.append("}}");
		LogUtil.e("要传的参数",sb.toString());
		HttpUtil.getInstance().doPostJson("https://app-gateway.example/WmttGateway/V106/s/WmttAppApi/api/WebLogin/GetCssFile", sb.toString(),
				CssFileBean.class, new OnUiThreadNetWorkCallbackT<CssFileBean>() {
					@Override
					public void onUiSuccess(BaseResultBean<CssFileBean> body) {
						LogUtils.e("onUiSuccess  body验证码=" + JsonParseUtil.getInstance().toJson(body));
						// A success with no result object leaves the previously stored FILE_URL in
						// place.
						if (body != null && body.getResult() != null) {
							SPUtils.getInstance().put("FILE_URL", body.getResult().getFILE_URL());
						}

					}

					@Override
					public void onUiFailure(String error) {
						super.onUiFailure(error);
						// On failure the stored address is blanked, and WorkBenchActivity then
						// reports that empty value to its page as CSS_FILE_URL.
						SPUtils.getInstance().put("FILE_URL", "");
					}
				});
	}

}
