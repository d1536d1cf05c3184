/*
 * Serializable holder of three strings for one interest label, each with a plain getter and
 * setter.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class LikeBean implements Serializable {
    private String INTEREST_ID;//感兴趣标签id

    private String INTEREST_NAME;//感兴趣标签名称

    /**
     * Kept as a String, not a boolean; no code here says which values count as interested.
     */
    private String MY_INTEREST;//是否感兴趣

    public String getINTEREST_ID() {
        return INTEREST_ID;
    }

    public void setINTEREST_ID(String INTEREST_ID) {
        this.INTEREST_ID = INTEREST_ID;
    }

    public String getINTEREST_NAME() {
        return INTEREST_NAME;
    }

    public void setINTEREST_NAME(String INTEREST_NAME) {
        this.INTEREST_NAME = INTEREST_NAME;
    }

    public String getMY_INTEREST() {
        return MY_INTEREST;
    }

    public void setMY_INTEREST(String MY_INTEREST) {
        this.MY_INTEREST = MY_INTEREST;
    }
}
