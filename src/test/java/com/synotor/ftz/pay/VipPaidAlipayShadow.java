package com.synotor.ftz.pay;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Test-only: sets the Alipay stand-in to paid (resultStatus 9000) for the tests that name this
 * shadow in their @Config; the app and the stand-in itself can't reach it.
 */
@Implements(PayTask.class)
public class VipPaidAlipayShadow {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
