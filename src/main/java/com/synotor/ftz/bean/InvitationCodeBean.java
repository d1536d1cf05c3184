/*
 * Serializable holder of six string fields, each with a plain getter and setter, with no derived
 * values or checks.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 特邀邀请码
 */
public class InvitationCodeBean implements Serializable {

    /**
     * VIP_CLASS is kept as the raw code; unlike EciAliPayBean, no getter here maps it to a display
     * name.
     */
    private String VIP_CLASS;
    private String USER_MOBILE;
    private String ORDER_NO;


    /**
     * The dates and year count stay strings, and nothing here parses them or checks that
     * VIP_B_DATE comes before VIP_E_DATE.
     */
    private String VIP_B_DATE;
    private String VIP_E_DATE;
    private String OPEN_YEARS;

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getVIP_CLASS() {
        return VIP_CLASS;
    }

    public void setVIP_CLASS(String VIP_CLASS) {
        this.VIP_CLASS = VIP_CLASS;
    }

    public String getUSER_MOBILE() {
        return USER_MOBILE;
    }

    public void setUSER_MOBILE(String USER_MOBILE) {
        this.USER_MOBILE = USER_MOBILE;
    }

    public String getVIP_B_DATE() {
        return VIP_B_DATE;
    }

    public void setVIP_B_DATE(String VIP_B_DATE) {
        this.VIP_B_DATE = VIP_B_DATE;
    }

    public String getVIP_E_DATE() {
        return VIP_E_DATE;
    }

    public void setVIP_E_DATE(String VIP_E_DATE) {
        this.VIP_E_DATE = VIP_E_DATE;
    }

    public String getOPEN_YEARS() {
        return OPEN_YEARS;
    }

    public void setOPEN_YEARS(String OPEN_YEARS) {
        this.OPEN_YEARS = OPEN_YEARS;
    }
}
