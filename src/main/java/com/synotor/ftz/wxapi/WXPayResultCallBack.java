package com.synotor.ftz.wxapi;

public interface WXPayResultCallBack {

    /**
     * 支付成功
     */
    void onSuccess();

    /**
     * 支付失败
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 取消支付
     */
    void onCancel();

}
