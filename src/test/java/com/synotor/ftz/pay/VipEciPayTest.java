/*
 * Calls EciPayUtil directly with H5-style payment JSON and reads the reply it hands to the pay
 * listener: the page's cb name plus a data object holding paySuccess and, on bad input, mark.
 * setUp initialises the SDKs through Config and builds a plain Activity as host. pay clears the
 * last answer, pays, settles and returns data; if no answer arrives it throws
 * NullPointerException. The last test swaps PayTask.payV2 for a shadow returning resultStatus
 * 9000, so the same path reports success.
 */
package com.synotor.ftz.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.synotor.ftz.AppStarter;
import com.synotor.ftz.config.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Payment requested by an H5 page: the JS bridge (MainActivity/ShareWxBaseActivity.h5CallPay)
 * hands the page's JSON to EciPayUtil and sends the answer back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class VipEciPayTest {

    private JSONObject answer;
    private Activity activity;

    @Before
    public void setUp() {
        Config.initSdk(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private JSONObject pay(String payJson) throws Exception {
        answer = null;
        // The same JSON goes to instance and to pay; the listener keeps the whole reply so tests
        // can also read its cb.
        EciPayUtil.instance(activity, null, payJson).setPayListener((fragment, h5Para) -> answer = h5Para).pay(payJson);
        AppStarter.settle(600);
        return answer.getJSONObject("data");
    }

    @Test
    public void alipayStandInAnswersUnpaid() throws Exception {
        JSONObject data = pay("{\"cb\":\"payDone\",\"bizPara\":{\"payType\":\"ali\",\"payPara\":\"app_id=stub&out_trade_no=1\"}}");
        assertFalse(data.getBooleanValue("paySuccess"));
        assertEquals("payDone", answer.getString("cb"));
    }

    @Test
    public void missingParametersAndMissingWeChatAnswerNotPaid() throws Exception {
        // Without payPara the request is answered with mark 参数错误 and paySuccess false.
        JSONObject data = pay("{\"bizPara\":{\"payType\":\"ali\"}}");
        assertFalse(data.getBooleanValue("paySuccess"));
        assertEquals("参数错误", data.getString("mark"));
        // payPara for wx is a JSON string inside the JSON, hence the double escaping.
        data = pay("{\"bizPara\":{\"payType\":\"wx\",\"payPara\":\"{\\\"prepayid\\\":\\\"wx1\\\",\\\"nonce\\\":\\\"n\\\",\\\"timestamp\\\":\\\"1\\\",\\\"sign\\\":\\\"s\\\"}\"}}");
        assertFalse(data.getBooleanValue("paySuccess")); // no WeChat app here: the SDK refuses
    }

    @Test
    @org.robolectric.annotation.Config(shadows = VipPaidAlipayShadow.class, instrumentedPackages = "com.alipay.sdk")
    public void paidAlipayAnswerIsReportedToThePage() throws Exception {
        JSONObject data = pay("{\"bizPara\":{\"payType\":\"ali\",\"payPara\":\"app_id=stub\"}}");
        assertTrue(data.getBooleanValue("paySuccess"));
    }
}
