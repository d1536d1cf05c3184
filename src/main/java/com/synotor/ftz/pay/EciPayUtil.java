/*
 * Bridges a payment request from an H5 page to the Alipay or WeChat SDK and reports the outcome
 * back through PayListener. The constructor parses the H5's own parameters into h5Para. pay then
 * reads bizPara.payType and bizPara.payPara, rejects missing values, and hands payPara to payByAli
 * or payByWx. Each reported outcome puts a "data" object with a paySuccess flag into h5Para and
 * passes it, with the fragment, to the listener, so setPayListener must be called before pay for
 * any result to reach the page.
 */
package com.synotor.ftz.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.wxapi.WXPayResultCallBack;

import java.util.Map;

//支付操作的工具类
public class EciPayUtil {
    private Activity activity;
    private X5WebViewFragment fragment;
    /**
     * Shared by all callbacks, and each result overwrites its "data" key; repeated payments on one
     * instance therefore hand back the same object holding only the latest data.
     */
    private JSONObject h5Para; //H5调用原生方法传递的参数，需要带回H5的数据
    private PayListener payListener;
    /**
     * Returns this so it can be chained after instance(...).
     */
    public EciPayUtil setPayListener(PayListener payListener) {
        this.payListener = payListener;
        return this;
    }

    public EciPayUtil(Activity activity, X5WebViewFragment fragment,String h5Para) {
        this.activity = activity;
        this.fragment = fragment;
        this.h5Para = JSON.parseObject(h5Para);
    }
    public static EciPayUtil instance(Activity activity, X5WebViewFragment fragment, String h5Para){
        return new EciPayUtil(activity, fragment, h5Para);
    }

    /**
     * @param payStr
     *   {
     *     "bizPara": {
     *       "payPara": "",
     *       "payType": "ali"
     *     }
     *   }
     * */
    public void pay(String payStr){
        JSONObject jsonObject = JSON.parseObject(payStr);
        // A missing bizPara yields "" for both values, which the check below treats as a parameter
        // error.
        String payType = jsonObject.getJSONObject("bizPara") == null ? "" : jsonObject.getJSONObject("bizPara").getString("payType");
        String payPara = jsonObject.getJSONObject("bizPara") == null ? "" : jsonObject.getJSONObject("bizPara").getString("payPara");

        if(ToolUtils.isNullOrEmpty(payPara) || ToolUtils.isNullOrEmpty(payType)){
            if(payListener != null){
                //凑返回H5的数据格式
                JSONObject data = new JSONObject();
                data.put("paySuccess", false);
                data.put("mark", "参数错误");
                // h5Para is null when parsing in the constructor produced nothing, so a fresh
                // object is created before data is attached.
                if(h5Para == null){
                    h5Para = new JSONObject();
                }
                h5Para.put("data", data);
                //返回H5的JSON格式数据
                payListener.payCallBack(fragment, h5Para);
            }
            return;
        }

        // A payType other than "ali" or "wx" does nothing, and the listener is never called.
        if("ali".equals(payType)){
            payByAli(payPara);

        }else if("wx".equals(payType)){
            payByWx(payPara);

        }
    }


    //处理支付宝支付
    public void payByAli(final String orderInfo){
        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread; as a result the
        // listener is called on that background thread, not the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity); //支付使用子线程
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);
                LogUtils.e(" 支付宝返回信息======" + payResult.toString());
                String status = payResult.getResultStatus(); //支付结果状态码
                if(payListener!= null){
                    //凑返回H5的数据格式
                    JSONObject data = new JSONObject();
                    // Any other status reports paySuccess false; unlike the parameter-error path,
                    // no "mark" is added.
                    data.put("paySuccess", TextUtils.equals(status, "9000")); //只有9000是成功
                    if(h5Para == null){
                        h5Para = new JSONObject();
                    }
                    h5Para.put("data", data);
                    //返回H5的JSON格式数据
                    payListener.payCallBack(fragment, h5Para);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    //处理微信支付
    private void payByWx(String payParam){
        WxPayUtil.getInstance().doPay(payParam, new WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                if(payListener != null){
                    //凑返回H5的数据格式
                    JSONObject data = new JSONObject();
                    data.put("paySuccess", true);
                    if(h5Para == null){
                        h5Para = new JSONObject();
                    }
                    h5Para.put("data", data);
                    //返回H5的JSON格式数据
                    payListener.payCallBack(fragment, h5Para);
                }
            }

            @Override
            public void onError(int error_code) {
                LogUtils.e("微信支付返回的数据==="+error_code);
                // Unlike the other paths, the data object is built even when no listener is set.
                // The error code is only logged and is not sent to the H5.
                JSONObject data = new JSONObject();
                data.put("paySuccess", false);
                if(h5Para == null){
                    h5Para = new JSONObject();
                }
                h5Para.put("data", data);
                if(payListener != null){
                    payListener.payCallBack(fragment, h5Para);
                }
            }

            @Override
            public void onCancel() {
                // Cancellation is reported exactly like an error, with paySuccess false.
                onError(0);
            }
        });
    }
    //支付的监听，不论成功与否
    public interface PayListener{
        //下面的参数，就是H5对应的参数，要带进来
        void payCallBack(X5WebViewFragment fragment,JSONObject h5Para);
    }
}
