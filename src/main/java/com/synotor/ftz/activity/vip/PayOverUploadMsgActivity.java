/*
 * Lets the user pick or take one photo after a VIP payment and uploads it, with the order number,
 * as a multipart request. initView reads ORDER_NO from the launching intent and shows the
 * pre-selection layout. Taps route through onClick to openImageChooserActivity, whose item
 * callbacks start the camera or gallery helpers with selectList. onActivityResult replaces
 * selectList with the returned pictures and previews the first one; btn_OK then sends it through
 * upLoadImg. A successful server reply finishes any payment screens still alive and opens the
 * review-waiting screen.
 */
package com.synotor.ftz.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.utils.CompressHelper;
import com.synotor.ftz.utils.LuckSiegePictureSelectorUtils;
import com.synotor.ftz.view.picselect.PictureSelectDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功后上传图片
 */

public class PayOverUploadMsgActivity extends BaseActivity implements View.OnClickListener {


	/**
	 * Replaced in initView by the intent extra, which is null when the intent carries no
	 * "ORDER_NO".
	 */
	private String ORDER_NO = "";//		订单号;
	private RelativeLayout rlBeforeChoosePic;
	private ImageView imCammer;//拍照
	private ImageView imAfterChoosePic;//选择后的图片
	private TextView tvPayOverUpload;//提示信息
	private LinearLayout llChooseSure;
	private Button btnCacle;
	private Button btnOK;
	/**
	 * Set in onCreate and cleared in onDestroy; onActivityResult passes it to Glide as the
	 * context.
	 */
	public static PayOverUploadMsgActivity instance = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_over_upload_msg);
		StatusBarUtil.setStatusBarTranslucent(this, false, "");
		instance=this;
		initView();

	}

	@Override
	protected void onDestroy() {
		// Cleared only while it still points to this object, so a newer instance that already took
		// the field keeps its reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	private void initView() {
		ORDER_NO =getIntent().getStringExtra("ORDER_NO");
		View h = findViewById(R.id.v_h);
		// Makes the spacer as tall as the status bar, so content starts below the translucent bar
		// set in onCreate.
		h.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText(getResources().getString(R.string.unload_msg));
		RelativeLayout headTitle = (RelativeLayout) findViewById(R.id.ll_head_title);
		headTitle.setBackgroundColor(getResources().getColor(R.color.white));
		View tvComplete = findViewById(R.id.tv_complete);
		tvComplete.setVisibility(View.GONE);
		View back = findViewById(R.id.iv_back);
		back.setOnClickListener(this);

		rlBeforeChoosePic = (RelativeLayout) findViewById(R.id.rl_before_choose_pic);
		imCammer = (ImageView) findViewById(R.id.im_cammer);//拍照
		imAfterChoosePic = (ImageView) findViewById(R.id.im_after_choose_pic);//选择后的图片
		tvPayOverUpload = (TextView) findViewById(R.id.tv_pay_over_upload);//提示信息
		llChooseSure = (LinearLayout) findViewById(R.id.ll_choose_sure);
		btnCacle = (Button) findViewById(R.id.btn_cacle);
		btnOK = (Button) findViewById(R.id.btn_OK);
		imCammer.setOnClickListener(this);
		llChooseSure.setOnClickListener(this);
		btnCacle.setOnClickListener(this);
		btnOK.setOnClickListener(this);
		// Starting state: the placeholder is visible, and the preview and confirm row are hidden.
		rlBeforeChoosePic.setVisibility(View.VISIBLE);
		imAfterChoosePic.setVisibility(View.GONE);
		llChooseSure.setVisibility(View.GONE);
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				super.onBackPressed();
				break;
			case R.id.im_cammer:
			// Swaps to the preview layout as soon as the chooser opens, before any picture comes
			// back.
			case R.id.rl_pay_over_upload:
				openImageChooserActivity();
				rlBeforeChoosePic.setVisibility(View.GONE);
				imAfterChoosePic.setVisibility(View.VISIBLE);
				llChooseSure.setVisibility(View.VISIBLE);
				break;
			// Reopening the chooser clears the current selection first, so the list is empty again
			// until a new result arrives.
			case R.id.btn_cacle:
				openImageChooserActivity();
				break;
			case R.id.btn_OK:
				// Every openImageChooserActivity call empties selectList, so after a reopen with
				// no new result this toast appears again.
				if (selectList.size() == 0) {
					ToastUtils.showShort("请选择图片或拍照");
				} else {
					upLoadImg();
				}
				break;
			default:
				break;
		}
	}

	//已选择的图片
	private List<LocalMedia> selectList = new ArrayList<>();

	/**
	 * 开启选择照片
	 */
	public void openImageChooserActivity() {
		selectList.clear();
		PictureSelectDialog dialog = new PictureSelectDialog(this, R.style.ActionSheetDialogStyle);
		dialog.setOnItemClickListener(new PictureSelectDialog.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Per the inline comments, 1 is the camera, 2 is the gallery and 0 is cancel; any
				// other position does nothing.
				if (position == 1) { //打开公共拍照方法
					LuckSiegePictureSelectorUtils.openCameraActivity(PayOverUploadMsgActivity.this, selectList, 1,
							1);
				} else if (position == 2) {      //打开公共照片选择器
					LuckSiegePictureSelectorUtils.openImageChooserActivity(PayOverUploadMsgActivity.this, selectList,
							1, 1);
				} else if (position == 0) {      //中间弹出后，选择了取消
					PayOverUploadMsgActivity.this.overridePendingTransition(0, R.anim.activity_out);
				}
			}
		});
	}


	// 处理选择,拍照等...
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result leaves selectList and the preview as they were.
		if (resultCode != RESULT_OK) {
			return;
		}
		// 188：图片选择器的请求码
		if ((requestCode == 188)) {
			// Assigns a new list object rather than filling the old one; an empty result returns
			// before the preview is touched.
			selectList = PictureSelector.obtainMultipleResult(data);
			if (selectList.size() == 0) {
				return;
			}

			// Glide errors are only printed, and the selection is kept, so the upload can still go
			// ahead.
			try {
				Glide.with(instance).load(selectList.get(0).getCutPath()).into(imAfterChoosePic);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void upLoadImg() {
		File file = null;
		// Only reached from btn_OK after the non-empty check; only the first item's cropped path
		// is used, and it is compressed before sending.
		if (selectList.size() != 0) {
			String firstPic = selectList.get(0).getCutPath();
			LogUtils.e("OKGO文件上传==图片压缩前==" + new File(firstPic).length());
			file = new File(firstPic);
			file = CompressHelper.getDefault(this).compressToFile(file);
			LogUtils.e("OKGO文件上传==图片压缩后==" + file.length());
		}
		LogUtils.e("OKGO文件上传==参数=file=" + file);
		// Sends the stored token as a header, with the order number and the compressed image under
		// "IFormFile" as multipart fields.
		OkGo.<String>post("https://api.example/Gateway/V106/s/AppApi/api/VipOrder/UploadPaymentCertificate")
				.headers("token", SPUtils.getInstance().getString("token"))
				.isMultipart(true)
				.params("ORDER_NO", ORDER_NO)
				.params("IFormFile", file)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String body = response.body().toString();
						LogUtils.e("OKGO文件上传==onSuccess==" + body);
						// jsonToBean never returns null, so an unparseable body leads to the else
						// branch rather than a NullPointerException.
						HttpResult httpResult = jsonToBean(body);
						if (httpResult.isSuccess()) {
							ToastUtils.showShort(httpResult.getMsg());
							// Finishes the earlier payment screens if they are still alive, then
							// this one, so the back button on the review screen does not return to
							// them.
							if (TransferPaymentActivity.instance != null) {
								TransferPaymentActivity.instance.finish();
							}
							if (GoToPayActivity.instance != null) {
								GoToPayActivity.instance.finish();
							}
							Intent intent = new Intent();
							intent.setClass(PayOverUploadMsgActivity.this, WaitForReviewActivity.class);
							startActivity(intent);
							finish();
						} else {
							ToastUtils.showShort(httpResult.getMsg());
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// A network or HTTP failure shows only a generic toast; the selection is
						// kept.
						ToastUtils.showShort("请求失败，请稍后在试");
						LogUtils.e("OKGO文件上传==onError==" + response.toString());
						if (response.body() != null) {
							response.body().toString();
						}
					}

					@Override
					public void onStart(Request<String, ? extends Request> request) {
						super.onStart(request);
						LogUtils.e("OKGO文件上传==onStart==" + request.toString());
					}

					@Override
					public void onFinish() {
						super.onFinish();
						LogUtils.e("OKGO文件上传==onFinish==");
					}
				});
	}

	/**
	 * Gson returns null for empty input and throws on malformed JSON; both cases end in a
	 * default-constructed HttpResult.
	 */
	public HttpResult jsonToBean(String rsp) {
		HttpResult httpResult = null;
		try {
			httpResult = new Gson().fromJson(rsp, HttpResult.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (httpResult == null) {
			httpResult = new HttpResult();
		}
		return httpResult;
	}
}
