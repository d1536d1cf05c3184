/*
 * Read-only holder of four payment-order strings (prepay id, nonce, timestamp and sign), all
 * filled by deserialization and kept as text.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 微信支付下单参数。
 */
public class PayByWxBean implements Serializable {
    private String prepayid;
    private String nonce;
    private String timestamp;
    private String sign;

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
