/*
 * Carries a member's VIP profile together with the state of a related order, as string fields with
 * getters and setters and no logic.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID, so the UID is computed from the class shape.
 * Any field change then breaks reading older serialized copies.
 */
public class VipMsgBean implements Serializable {
    private String ORDER_STATUS_CODE;
    private String NICK_NAME;
    private String USER_NAME;
    private String VIP_CLASS;
    private String VIP_CLASS_NAME;
    private String VIP_E_DATE;
    private String HEAD_IMG;
    private String ORDER_STATUS_NAME;
    private String ORDER_NO;
    /**
     * Flags such as IS_EXPERIENCE_VIP and PRE_IS_VIP are strings rather than booleans, so checks
     * must compare text and treat null as a separate case.
     */
    private String IS_EXPERIENCE_VIP;
    /**
     * Has no getter or setter, so only field-level access, such as reflection-based serialization,
     * reads or writes it.
     */
    private String PRE_IS_VIP;
    /**
     * Stored separately from VIP_CLASS, so the class named on the order and the member's current
     * class are kept apart.
     */
    private String ORDER_VIP_CLASS;//订单vip类型
    /**
     * The no-argument constructor leaves every field null.
     */
    public VipMsgBean(){
    }

    public String getORDER_VIP_CLASS() {
        return ORDER_VIP_CLASS;
    }

    public void setORDER_VIP_CLASS(String ORDER_VIP_CLASS) {
        this.ORDER_VIP_CLASS = ORDER_VIP_CLASS;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getIS_EXPERIENCE_VIP() {
        return IS_EXPERIENCE_VIP;
    }

    public void setIS_EXPERIENCE_VIP(String IS_EXPERIENCE_VIP) {
        this.IS_EXPERIENCE_VIP = IS_EXPERIENCE_VIP;
    }

    public String getORDER_STATUS_CODE() {
        return ORDER_STATUS_CODE;
    }

    public void setORDER_STATUS_CODE(String ORDER_STATUS_CODE) {
        this.ORDER_STATUS_CODE = ORDER_STATUS_CODE;
    }

    public String getNICK_NAME() {
        return NICK_NAME;
    }

    public void setNICK_NAME(String NICK_NAME) {
        this.NICK_NAME = NICK_NAME;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getVIP_CLASS() {
        return VIP_CLASS;
    }

    public void setVIP_CLASS(String VIP_CLASS) {
        this.VIP_CLASS = VIP_CLASS;
    }

    public String getVIP_CLASS_NAME() {
        return VIP_CLASS_NAME;
    }

    public void setVIP_CLASS_NAME(String VIP_CLASS_NAME) {
        this.VIP_CLASS_NAME = VIP_CLASS_NAME;
    }

    public String getVIP_E_DATE() {
        return VIP_E_DATE;
    }

    public void setVIP_E_DATE(String VIP_E_DATE) {
        this.VIP_E_DATE = VIP_E_DATE;
    }

    public String getHEAD_IMG() {
        return HEAD_IMG;
    }

    public void setHEAD_IMG(String HEAD_IMG) {
        this.HEAD_IMG = HEAD_IMG;
    }

    public String getORDER_STATUS_NAME() {
        return ORDER_STATUS_NAME;
    }

    public void setORDER_STATUS_NAME(String ORDER_STATUS_NAME) {
        this.ORDER_STATUS_NAME = ORDER_STATUS_NAME;
    }
}
