/*
 * Holds one order record as twenty-seven String fields, each with a plain getter and setter, so
 * every amount, date and code is kept as text and nothing here parses or checks it. The only
 * derived value is getVIP_CLASS_NAME, which turns the VIP_CLASS code into a display label.
 * toString prints every field except VIP_CLASS_NAME. The class implements Serializable and keeps
 * no state beyond these fields.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class EciAliPayBean implements Serializable {

    /**
     * Amounts are text, not numbers, so no arithmetic or rounding happens in this class, and
     * ORDER_AMOUNT and PAY_AMOUNT hold whatever format the caller set.
     */
    private String ORDER_AMOUNT;
    /**
     * Raw class code; getVIP_CLASS_NAME maps "1", "2" and "3" to labels and passes any other value
     * through unchanged.
     */
    private String VIP_CLASS;
    private String PAY_AMOUNT;
    private String COUPON_ID;
    /**
     * COUPON_ID and INVITATION_CODE are plain strings that this class does not look up or
     * validate.
     */
    private String OPEN_YEARS;
    private String INVITATION_CODE;
    private String PAY_MODE;
    private String ACCOUNT_NUMBER;
    private String USER_MOBILE;
    /**
     * ID and ORDER_NO are separate fields; nothing here ties one to the other or checks that
     * either is set.
     */
    private String ID;
    private String ORDER_NO;
    private String THIRD_PARTY_NO;
    /**
     * Every date field here is a string with no format enforced, so comparing or ordering dates
     * needs parsing outside this class.
     */
    private String VIP_B_DATE;
    private String VIP_E_DATE;
    private String USER_ID;
    /**
     * Status is stored as given; no set of values or order of transitions is checked here.
     */
    private String ORDER_STATUS;
    private String SUBMIT_DATE;
    private String CREATE_DATE;
    private String CREATE_USER;
    private String UPDATE_USER;
    private String UPDATE_DATE;
    /**
     * Only setVIP_CLASS_NAME writes this field. getVIP_CLASS_NAME never reads it and toString
     * leaves it out, so no method of this class returns a value stored here.
     */
    private String VIP_CLASS_NAME;
    private String APPROVAL_USER;
    private String APPROVAL_DATE;
    private String APPROVAL_REMARK;
    private String COMPLETE_DATE;
    private String CANCEL_DATE;

    /**
     * Derives the label from VIP_CLASS on every call rather than from the stored field. Each
     * comparison calls equals on the literal, so a null VIP_CLASS falls through every branch and
     * null is returned without an exception. Example: VIP_CLASS "2" gives "企业VIP会员", and "4" gives
     * "4".
     */
    public String getVIP_CLASS_NAME() {
        if ("1".equals(VIP_CLASS)) {
            return "VIP会员";
        } else if ("2".equals(VIP_CLASS)) {
            return "企业VIP会员";
        } else if ("3".equals(VIP_CLASS)) {
            return "SVIP会员";
        }
        return VIP_CLASS;
    }

    /**
     * Has no effect on getVIP_CLASS_NAME, whose result follows only VIP_CLASS; to change the
     * label, change VIP_CLASS.
     */
    public void setVIP_CLASS_NAME(String VIP_CLASS_NAME) {
        this.VIP_CLASS_NAME = VIP_CLASS_NAME;
    }

    public String getAPPROVAL_USER() {
        return APPROVAL_USER;
    }

    public void setAPPROVAL_USER(String APPROVAL_USER) {
        this.APPROVAL_USER = APPROVAL_USER;
    }

    public String getAPPROVAL_DATE() {
        return APPROVAL_DATE;
    }

    public void setAPPROVAL_DATE(String APPROVAL_DATE) {
        this.APPROVAL_DATE = APPROVAL_DATE;
    }

    public String getAPPROVAL_REMARK() {
        return APPROVAL_REMARK;
    }

    public void setAPPROVAL_REMARK(String APPROVAL_REMARK) {
        this.APPROVAL_REMARK = APPROVAL_REMARK;
    }

    public String getCOMPLETE_DATE() {
        return COMPLETE_DATE;
    }

    public void setCOMPLETE_DATE(String COMPLETE_DATE) {
        this.COMPLETE_DATE = COMPLETE_DATE;
    }

    public String getCANCEL_DATE() {
        return CANCEL_DATE;
    }

    public void setCANCEL_DATE(String CANCEL_DATE) {
        this.CANCEL_DATE = CANCEL_DATE;
    }

    public String getORDER_AMOUNT() {
        return ORDER_AMOUNT;
    }

    public void setORDER_AMOUNT(String ORDER_AMOUNT) {
        this.ORDER_AMOUNT = ORDER_AMOUNT;
    }

    /**
     * Returns the raw code, for example "3", not the label that getVIP_CLASS_NAME gives for it.
     */
    public String getVIP_CLASS() {
        return VIP_CLASS;
    }

    /**
     * Also changes what getVIP_CLASS_NAME returns, since that getter reads this field.
     */
    public void setVIP_CLASS(String VIP_CLASS) {
        this.VIP_CLASS = VIP_CLASS;
    }

    public String getPAY_AMOUNT() {
        return PAY_AMOUNT;
    }

    public void setPAY_AMOUNT(String PAY_AMOUNT) {
        this.PAY_AMOUNT = PAY_AMOUNT;
    }

    public String getCOUPON_ID() {
        return COUPON_ID;
    }

    public void setCOUPON_ID(String COUPON_ID) {
        this.COUPON_ID = COUPON_ID;
    }

    public String getOPEN_YEARS() {
        return OPEN_YEARS;
    }

    public void setOPEN_YEARS(String OPEN_YEARS) {
        this.OPEN_YEARS = OPEN_YEARS;
    }

    public String getINVITATION_CODE() {
        return INVITATION_CODE;
    }

    public void setINVITATION_CODE(String INVITATION_CODE) {
        this.INVITATION_CODE = INVITATION_CODE;
    }

    public String getPAY_MODE() {
        return PAY_MODE;
    }

    public void setPAY_MODE(String PAY_MODE) {
        this.PAY_MODE = PAY_MODE;
    }

    public String getACCOUNT_NUMBER() {
        return ACCOUNT_NUMBER;
    }

    public void setACCOUNT_NUMBER(String ACCOUNT_NUMBER) {
        this.ACCOUNT_NUMBER = ACCOUNT_NUMBER;
    }

    public String getUSER_MOBILE() {
        return USER_MOBILE;
    }

    public void setUSER_MOBILE(String USER_MOBILE) {
        this.USER_MOBILE = USER_MOBILE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getTHIRD_PARTY_NO() {
        return THIRD_PARTY_NO;
    }

    public void setTHIRD_PARTY_NO(String THIRD_PARTY_NO) {
        this.THIRD_PARTY_NO = THIRD_PARTY_NO;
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

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getSUBMIT_DATE() {
        return SUBMIT_DATE;
    }

    public void setSUBMIT_DATE(String SUBMIT_DATE) {
        this.SUBMIT_DATE = SUBMIT_DATE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    /**
     * Lists the fields in declaration order, skipping VIP_CLASS_NAME, each as NAME='value'. String
     * concatenation prints a null field as 'null', and VIP_CLASS appears as the raw code, not the
     * label.
     */
    @Override
    public String toString() {
        return "EciAliPayBean{" +
                "ORDER_AMOUNT='" + ORDER_AMOUNT + '\'' +
                ", VIP_CLASS='" + VIP_CLASS + '\'' +
                ", PAY_AMOUNT='" + PAY_AMOUNT + '\'' +
                ", COUPON_ID='" + COUPON_ID + '\'' +
                ", OPEN_YEARS='" + OPEN_YEARS + '\'' +
                ", INVITATION_CODE='" + INVITATION_CODE + '\'' +
                ", PAY_MODE='" + PAY_MODE + '\'' +
                ", ACCOUNT_NUMBER='" + ACCOUNT_NUMBER + '\'' +
                ", USER_MOBILE='" + USER_MOBILE + '\'' +
                ", ID='" + ID + '\'' +
                ", ORDER_NO='" + ORDER_NO + '\'' +
                ", THIRD_PARTY_NO='" + THIRD_PARTY_NO + '\'' +
                ", VIP_B_DATE='" + VIP_B_DATE + '\'' +
                ", VIP_E_DATE='" + VIP_E_DATE + '\'' +
                ", USER_ID='" + USER_ID + '\'' +
                ", ORDER_STATUS='" + ORDER_STATUS + '\'' +
                ", SUBMIT_DATE='" + SUBMIT_DATE + '\'' +
                ", CREATE_DATE='" + CREATE_DATE + '\'' +
                ", CREATE_USER='" + CREATE_USER + '\'' +
                ", UPDATE_USER='" + UPDATE_USER + '\'' +
                ", UPDATE_DATE='" + UPDATE_DATE + '\'' +
                ", APPROVAL_USER='" + APPROVAL_USER + '\'' +
                ", APPROVAL_DATE='" + APPROVAL_DATE + '\'' +
                ", APPROVAL_REMARK='" + APPROVAL_REMARK + '\'' +
                ", COMPLETE_DATE='" + COMPLETE_DATE + '\'' +
                ", CANCEL_DATE='" + CANCEL_DATE + '\'' +
                '}';
    }
}
