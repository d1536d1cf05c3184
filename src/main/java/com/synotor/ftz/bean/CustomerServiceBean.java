/*
 * Holds customer service contact details: a phone number, working-hours text and a WeChat QR code
 * image URL. All are Strings that stay null until set and are returned exactly as stored.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class CustomerServiceBean implements Serializable {

    private String SERVICE_TEL;
    private String SERVICE_WORKING_TIME;
    private String WECHAT_QR_CODE_URL;

    public String getSERVICE_TEL() {
        return SERVICE_TEL;
    }

    public void setSERVICE_TEL(String SERVICE_TEL) {
        this.SERVICE_TEL = SERVICE_TEL;
    }

    public String getSERVICE_WORKING_TIME() {
        return SERVICE_WORKING_TIME;
    }

    public void setSERVICE_WORKING_TIME(String SERVICE_WORKING_TIME) {
        this.SERVICE_WORKING_TIME = SERVICE_WORKING_TIME;
    }

    public String getWECHAT_QR_CODE_URL() {
        return WECHAT_QR_CODE_URL;
    }

    public void setWECHAT_QR_CODE_URL(String WECHAT_QR_CODE_URL) {
        this.WECHAT_QR_CODE_URL = WECHAT_QR_CODE_URL;
    }
}
