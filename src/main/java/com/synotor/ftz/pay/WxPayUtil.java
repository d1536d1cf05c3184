/*
 * Wraps WeChat Open SDK app payment around one shared instance, which init creates once and which
 * registers the app id with the SDK. doPay checks the client, parses the JSON order parameters,
 * rejects incomplete ones through the callback and otherwise sends a PayReq to WeChat. The result
 * comes back later through onResp, which maps the SDK result code onto the callback stored by
 * doPay. onResp then clears that callback, so a repeated onResp is ignored until the next doPay.
 * getInstance returns null until init has run.
 */
package com.synotor.ftz.pay;

import android.content.Context;
import android.text.TextUtils;

import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.bean.PayByWxBean;
import com.synotor.ftz.wxapi.WXPayResultCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;

public class WxPayUtil {

    /**
     * Error codes passed to WXPayResultCallBack.onError: WeChat missing or too old, unusable order
     * parameters, and a failed payment reported by onResp.
     */
    public static final int NO_OR_LOW_WX = 0x1;
    public static final int ERROR_PAY_PARAM = 0x2;
    public static final int ERROR_PAY = 0x3;
    /**
     * Shared instance created by init; stays null until init is called.
     */
    private static WxPayUtil mWXPay;
    private IWXAPI mWXApi;
    private String mPayParam;
    private WXPayResultCallBack mCallback;

    /**
     * The SDK object is created without an app id, and registerApp then registers appid with the
     * WeChat client before any request is sent.
     */
    public WxPayUtil(Context context, String appid) {
        mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(appid);
    }

    /**
     * 初始化微信支付SDK
     */
    public static void init(Context context, String appid) {
        // Later init calls are ignored, so the first context and appid stay in use.
        if (mWXPay == null) {
            mWXPay = new WxPayUtil(context, appid);
        }
    }

    /**
     * 获取SDK实例
     */
    public static WxPayUtil getInstance() {
        return mWXPay;
    }

    /**
     * 获取WXAPi
     */
    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * 开始支付
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        // Kept in fields so that onResp, which runs later when WeChat reports back, reaches the
        // same callback.
        mPayParam = payParam;
        mCallback = callback;
        LogUtils.e("微信支付返回的数据===doPay=====" + payParam);
        LogUtils.e("微信支付返回的数据===检测是否支持微信支付=====" + !check());
        if (!check()) {
            if (mCallback != null) {
                mCallback.onError(NO_OR_LOW_WX);
            }
            return;
        }
        // jsonToList returns an empty bean for null or malformed JSON, so the field check below
        // rejects such input instead of throwing.
        PayByWxBean bean = jsonToList(payParam);
        if (TextUtils.isEmpty(payParam)) {
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        // All four server-supplied fields must be non-empty, otherwise no request is sent.
        if (TextUtils.isEmpty(bean.getPrepayid()) || TextUtils.isEmpty(bean.getNonce()) || TextUtils.isEmpty(bean.getTimestamp()) || TextUtils.isEmpty(bean.getSign())) {
            if (mCallback != null) {
                mCallback.onError(ERROR_PAY_PARAM);
            }
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID"; //你的微信appid
        LogUtils.e("微信支付调的数据===req.appId===YOUR_WX_APP_ID");
        payReq.partnerId = "YOUR_PARTNER_ID";//商户号
        LogUtils.e("微信支付调的数据===req.partnerId===YOUR_PARTNER_ID");
        payReq.prepayId = bean.getPrepayid();
        LogUtils.e("微信支付调的数据===req.prepayId===" + bean.getPrepayid());
        // Fixed package value that WeChat app payment expects for this request type.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = bean.getNonce();
        LogUtils.e("微信支付调的数据===req.nonceStr===" + bean.getNonce());
        payReq.timeStamp = bean.getTimestamp();
        LogUtils.e("微信支付调的数据===req.timeStamp===" + bean.getTimestamp());
        payReq.sign = bean.getSign();
        LogUtils.e("微信支付调的数据===req.sign===" + bean.getSign());
        // sendReq only hands the request to WeChat; success, failure or cancel arrives
        // asynchronously through onResp.
        mWXApi.sendReq(payReq);
    }

    /**
     * 处理支付结果：0成功，-1失败，-2取消
     */
    public void onResp(int errorCode) {
        if (mCallback == null) {
            return;
        }
        // Codes other than 0, -1 and -2 notify nothing, but the callback is still cleared below.
        if (errorCode == 0) {
            mCallback.onSuccess();
        } else if (errorCode == -1) {
            mCallback.onError(ERROR_PAY);
        } else if (errorCode == -2) {
            mCallback.onCancel();
        }
        mCallback = null;
    }

    /**
     * Returns the pending callback, or null before doPay and after onResp has reported.
     */
    public WXPayResultCallBack getmCallback() {
        return mCallback;
    }

    /**
     * 检测
     */
    private boolean check() {
        // 判断手机是否安装微信客户端
        // 判断手机微信的版本是否支持支付API
        return mWXApi.isWXAppInstalled() && mWXApi.getWXAppSupportAPI() >= 570425345;
    }

    /**
     * json转换成对象
     */
    private PayByWxBean jsonToList(String payParam) {
        PayByWxBean bean = null;
        try {
            // The TypeToken gives Gson the target type; fromJson returns null for a null or empty
            // string.
            Type type = new TypeToken<PayByWxBean>() {
            }.getType();
            bean = new Gson().fromJson(payParam, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Never returns null, so callers can read fields without a null check.
        if (bean == null) {
            bean = new PayByWxBean();
        }
        return bean;
    }

}
