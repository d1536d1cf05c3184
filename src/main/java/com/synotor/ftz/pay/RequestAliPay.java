/*
 * Fetches an Alipay order string from the server in the background and then launches the Alipay
 * payment with it. doInBackground posts the request object with the stored token through DataWare,
 * and keeps the success flag and message in fields. onPostExecute reads those fields to either
 * show an error toast or start payV2 on a new thread. That thread then returns to the UI thread to
 * toast the result, finishing the activity on success.
 */
package com.synotor.ftz.pay;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.middle.DataWare;

import java.util.Map;

public class RequestAliPay extends AsyncTask<String,Void,String> {
	 private HttpResult httpResult;
	 private boolean isSuccess;
	 private String message;
	 private String info;

	 private String url;
	 private Object object;
	 private Activity activity;

	 public RequestAliPay(Activity context, Object ob, String baseurl) {
		 this.activity = context;
		 this.object = ob;
		 this.url = baseurl;
	 }

	 @Override
	 protected String doInBackground(String... params) {

	  // Fields are reset here because onPostExecute relies on them together with the returned
	  // order string.
	  isSuccess = false;
	  try {
	   DataWare dataWare = new DataWare();
	   httpResult = dataWare.GetDataByJson(object, SPUtils.getInstance().getString("token"), url);
	   if (httpResult == null) {
	    message = "服务器异常！";
	    info = null;
	   } else {
	    info = httpResult.getResult();
	    isSuccess = httpResult.isSuccess();
	    message = httpResult.getMsg();
	   }

	  } catch (Exception e) {
	   e.printStackTrace();
	   isSuccess = false;
	   message = "服务器异常！";
	   info = null;
	  }
	  return info;
	 }

	 @Override
	 protected void onPostExecute(final String orderInfo) {
	  // A null order string covers both a thrown exception and a null response, and is checked
	  // before isSuccess.
	  if (orderInfo==null) {
	   ToastUtils.showShort("连接出错");
	  }else if (!isSuccess) {
	   ToastUtils.showShort(TextUtils.isEmpty(message) ? "连接出错" : message);
	  }else {
	   // payV2 blocks until the payment flow ends, so it runs off the UI thread.
	   Runnable payRunnable = new Runnable() {
	    @Override
	    public void run() {
	     PayTask alipay = new PayTask(activity);
	     Map<String, String> result = alipay.payV2(orderInfo, true);
	     PayResult payResult = new PayResult(result);
	     final String resultStatus = payResult.getResultStatus();
	     Log.i("RequestAliPay", "result status: "+resultStatus);
	     activity.runOnUiThread(new Runnable() {
	      @Override
	      public void run() {
	       if (TextUtils.equals(resultStatus, "9000")) {
	        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
	        // Only status "9000" closes the calling activity; any other status leaves it open.
	        activity.finish();
	       } else {
	        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
	       }
	      }
	     });

	    }
	   };
	   Thread payThread = new Thread(payRunnable);
	   payThread.start();
	  }
	 }

}
