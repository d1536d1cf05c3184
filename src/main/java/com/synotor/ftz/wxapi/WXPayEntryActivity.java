/*
 * Receives WeChat payment results: incoming intents go through IWXAPI.handleIntent into
 * onResp(BaseResp). That method reads the callback registered with WxPayUtil and, for type 5
 * responses, forwards the error code to WxPayUtil.onResp. The int overload maps an error code to
 * onSuccess, onCancel or onError on this activity's own mCallback, then clears it.
 */
package com.synotor.ftz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synotor.baselibrary.util.LogUtils;
import com.synotor.ftz.pay.WxPayUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;
    private WXPayResultCallBack mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID"); //实例化IWXAPI
        api.handleIntent(getIntent(), this);
    }

    public void setmCallback(WXPayResultCallBack mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e("微信支付返回的数据===onReq=======" + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // Re-read from the WxPayUtil singleton on every response, replacing anything set through
        // setmCallback; here it only decides whether the code is forwarded.
        mCallback = WxPayUtil.getInstance().getmCallback();
        LogUtils.e("微信支付返回的数据===onResp===="
                + "resp.getType===" + resp.getType()
                + "======resp.errStr====="+ resp.errStr
                + "======resp.openId====="+ resp.openId
                +"======resp.errCode====="+ resp.errCode
        );
        // Other response types, or a response with no registered callback, are logged and the
        // activity just closes.
        if (resp.getType() == 5 && mCallback != null) {
            WxPayUtil.getInstance().onResp(resp.errCode);
        }
        finish();
    }

    public void onResp(int errCode) {
        // With no callback set, the error code is ignored.
        if (mCallback == null){
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            mCallback.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mCallback.onCancel();
        } else {
            mCallback.onError(errCode);
        }
        // Cleared after one dispatch, so a repeated call returns early instead of notifying twice.
        mCallback = null;
    }
}
