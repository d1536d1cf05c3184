/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onResp checks the error
 * code first, then for success switches on the response type. A login response triggers an
 * access-token request through RequestAccessToken, and a share success shows a toast. The activity
 * finishes at the end of every onResp.
 */
package com.synotor.ftz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.synotor.ftz.utils.RequestAccessToken;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "微信分享";
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实例化IWXAPI
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // A missing WeChat app only shows a toast; handleIntent is still called below.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An already running instance receives later intents here rather than in onCreate, so
        // setIntent keeps getIntent() pointing at the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        Log.i(TAG, baseReq.toString());
        Log.e(TAG, "分享==回调=:baseReq== " + baseReq.toString() + "==baseReq.getType===" + baseReq.getType());

    }

    //处理微信返回的结果
    @Override
    public void onResp(BaseResp baseResp) {

        // Denial and cancellation show a toast, success branches on the response type, and any
        // other error code is logged only for share responses (type 2).
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(this, "用户发送被拒绝", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "用户取消发送", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:

                switch (baseResp.getType()) {
                    case 1: //授权接口
                        // The cast relies on type 1 being the login response, as the case comment
                        // says; the code it carries is what gets exchanged for an access token.
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        //微信返回的code
                        String code = resp.code;
                        //state
                        String state = resp.state;
                        Log.i(TAG, "code: " + code + ", state: " + state);
                        Log.e(TAG, "分享===成功:code== " + code + ", state:== " + state);
                        // The login code is appended to the oauth2 access_token request along with
                        // the app credentials, and RequestAccessToken receives this activity as
                        // its context.
                        String urlTest = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WX_APP_ID" + "&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
                        Log.e(TAG, "分享===成功:url== https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=***&code=" + code + "&grant_type=authorization_code");
                        new RequestAccessToken(WXEntryActivity.this).execute(urlTest);
                        finish();
                        break;
                    case 2: //分享接口
                        Log.e(TAG, "分享===成功:ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX== 2");
                        Toast.makeText(this, "微信分享成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    // A mini program launch result reads extMsg from the response; this case does
                    // not finish, so the activity is closed by the finish after the switch.
                    case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM: //微信小程序
                        Log.e(TAG, "打开小程序成功：" + ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM);
                        WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                        String extraData = launchMiniProResp.extMsg;
                        break;

                }
                break;
            default:
                if (baseResp.getType() == 2) {
                    Log.e(TAG, "分享===错误返回:code== " + baseResp.errCode + ", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX== 2");
                    Log.e(TAG, ">>>errCode = " + baseResp.errCode);
                    finish();
                }
                break;
        }
        // Runs after every branch, so the activity closes even for error codes and types not
        // handled above; a branch that already called finish is unaffected by the second call.
        finish();
    }
}
