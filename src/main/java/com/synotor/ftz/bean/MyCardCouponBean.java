/*
 * Serializable holder for one coupon record: nineteen String fields, each with a plain getter and
 * setter, and one boolean selection flag. Counts, days, discounts and dates are all kept as text,
 * and nothing here parses or checks them or derives one from another.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 获取我的优惠券
 */
public class MyCardCouponBean implements Serializable {

    /**
     * ID and USER_ID are separate strings; nothing here checks that either is set.
     */
    private String ID;
    private String USER_ID;
    private String COUPON_TYPE_CODE;
    private String COUPON_TYPE_NAME;
    /**
     * Text, not a number. DISCOUNT_EXPLAIN is a separate field and is not built from this one
     * here.
     */
    private String DISCOUNT;
    private String DISCOUNT_EXPLAIN;
    private String REMARK;
    private String RELEASE_TIME;
    /**
     * Day counts are strings, so callers must parse them before doing any arithmetic.
     */
    private String COUPON_VALIDITY_DAYS;
    private String COUPON_CHANNEL;
    /**
     * COUPON_STATUS and the two status name fields are set independently; nothing here keeps a
     * name in step with the code.
     */
    private String COUPON_STATUS;
    private String CREATE_DATE;
    /**
     * COUPON_E_DATE is stored on its own and is not computed from COUPON_B_DATE and
     * COUPON_VALIDITY_DAYS in this class.
     */
    private String COUPON_B_DATE;
    private String VIP_VALIDITY_DAYS;
    /**
     * A count kept as text, so an empty or non-numeric value is stored as is.
     */
    private String COUPON_COUNT;
    /**
     * Raw class code; unlike EciAliPayBean, this class has no getter that maps it to a label.
     */
    private String VIP_CLASS;
    private String COUPON_STATUS_NAME_1;
    private String COUPON_STATUS_NAME_2;
    private String COUPON_E_DATE;
    /**
     * Starts false on each new instance and changes only through setChoosed. Its accessors
     * isChoosed/setChoosed make bean tools name the property choosed.
     */
    private boolean isChoosed=false;

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getCOUPON_E_DATE() {
        return COUPON_E_DATE;
    }

    public void setCOUPON_E_DATE(String COUPON_E_DATE) {
        this.COUPON_E_DATE = COUPON_E_DATE;
    }

    public String getCOUPON_STATUS_NAME_1() {
        return COUPON_STATUS_NAME_1;
    }

    public void setCOUPON_STATUS_NAME_1(String COUPON_STATUS_NAME_1) {
        this.COUPON_STATUS_NAME_1 = COUPON_STATUS_NAME_1;
    }

    public String getCOUPON_STATUS_NAME_2() {
        return COUPON_STATUS_NAME_2;
    }

    public void setCOUPON_STATUS_NAME_2(String COUPON_STATUS_NAME_2) {
        this.COUPON_STATUS_NAME_2 = COUPON_STATUS_NAME_2;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getVIP_CLASS() {
        return VIP_CLASS;
    }

    public void setVIP_CLASS(String VIP_CLASS) {
        this.VIP_CLASS = VIP_CLASS;
    }

    public String getVIP_VALIDITY_DAYS() {
        return VIP_VALIDITY_DAYS;
    }

    public void setVIP_VALIDITY_DAYS(String VIP_VALIDITY_DAYS) {
        this.VIP_VALIDITY_DAYS = VIP_VALIDITY_DAYS;
    }

    public String getCOUPON_TYPE_CODE() {
        return COUPON_TYPE_CODE;
    }

    public void setCOUPON_TYPE_CODE(String COUPON_TYPE_CODE) {
        this.COUPON_TYPE_CODE = COUPON_TYPE_CODE;
    }

    public String getCOUPON_TYPE_NAME() {
        return COUPON_TYPE_NAME;
    }

    public void setCOUPON_TYPE_NAME(String COUPON_TYPE_NAME) {
        this.COUPON_TYPE_NAME = COUPON_TYPE_NAME;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getDISCOUNT_EXPLAIN() {
        return DISCOUNT_EXPLAIN;
    }

    public void setDISCOUNT_EXPLAIN(String DISCOUNT_EXPLAIN) {
        this.DISCOUNT_EXPLAIN = DISCOUNT_EXPLAIN;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getRELEASE_TIME() {
        return RELEASE_TIME;
    }

    public void setRELEASE_TIME(String RELEASE_TIME) {
        this.RELEASE_TIME = RELEASE_TIME;
    }

    public String getCOUPON_VALIDITY_DAYS() {
        return COUPON_VALIDITY_DAYS;
    }

    public void setCOUPON_VALIDITY_DAYS(String COUPON_VALIDITY_DAYS) {
        this.COUPON_VALIDITY_DAYS = COUPON_VALIDITY_DAYS;
    }

    public String getCOUPON_CHANNEL() {
        return COUPON_CHANNEL;
    }

    public void setCOUPON_CHANNEL(String COUPON_CHANNEL) {
        this.COUPON_CHANNEL = COUPON_CHANNEL;
    }

    public String getCOUPON_STATUS() {
        return COUPON_STATUS;
    }

    public void setCOUPON_STATUS(String COUPON_STATUS) {
        this.COUPON_STATUS = COUPON_STATUS;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCOUPON_B_DATE() {
        return COUPON_B_DATE;
    }

    public void setCOUPON_B_DATE(String COUPON_B_DATE) {
        this.COUPON_B_DATE = COUPON_B_DATE;
    }

    public String getCOUPON_COUNT() {
        return COUPON_COUNT;
    }

    public void setCOUPON_COUNT(String COUPON_COUNT) {
        this.COUPON_COUNT = COUPON_COUNT;
    }
}
