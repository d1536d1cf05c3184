/*
 * Holds one transfer-payment order record as plain string fields, with a getter and setter for
 * each and no logic or validation.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the UID is computed from the class shape.
 * Adding, removing or retyping a field then stops older serialized instances from being read back.
 */
public class TransferPaymentBean implements Serializable {
    private String ID;
    private String ORDER_NO;
    private String VIP_CLASS;
    private String VIP_CLASS_NAME;
    private String VIP_E_DATE;
    private String USER_MOBILE;
    /**
     * Order amount and paid amount are separate strings. Nothing here parses them or checks that
     * they agree, so callers must convert them before doing arithmetic.
     */
    private String ORDER_AMOUNT;
    private String PAY_AMOUNT;
    /**
     * The status code and its display name are set independently, so whoever fills the bean must
     * keep the pair consistent; the same holds for VIP_CLASS and VIP_CLASS_NAME.
     */
    private String ORDER_STATUS;
    private String ORDER_STATUS_NAME;

    public TransferPaymentBean(){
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

    public String getUSER_MOBILE() {
        return USER_MOBILE;
    }

    public void setUSER_MOBILE(String USER_MOBILE) {
        this.USER_MOBILE = USER_MOBILE;
    }

    public String getORDER_AMOUNT() {
        return ORDER_AMOUNT;
    }

    public void setORDER_AMOUNT(String ORDER_AMOUNT) {
        this.ORDER_AMOUNT = ORDER_AMOUNT;
    }

    public String getPAY_AMOUNT() {
        return PAY_AMOUNT;
    }

    public void setPAY_AMOUNT(String PAY_AMOUNT) {
        this.PAY_AMOUNT = PAY_AMOUNT;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getORDER_STATUS_NAME() {
        return ORDER_STATUS_NAME;
    }

    public void setORDER_STATUS_NAME(String ORDER_STATUS_NAME) {
        this.ORDER_STATUS_NAME = ORDER_STATUS_NAME;
    }
}
