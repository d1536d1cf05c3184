// Stand-in for Alipay's PayTask (com.alipay.sdk.app.PayTask), a billing service that can't be had
// here. It never pays: payV2 answers at once with the result map of a payment the user cancelled
// (resultStatus 6001), so no order is ever marked paid on the client.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
