/*
 * Carries the status of one account: whether it is running, its name, description and logo, a
 * multiple-submit flag, title and post text, a verification status and a remark. Every field is a
 * String, including the coded statuses, so checks must compare text such as "1" and treat null as
 * its own case; the class itself never interprets the codes.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class TeQuStatusBean implements Serializable {

    /**
     * 运营状态 0-停止运营，1-正在运营
     */
    private String FTZNO_RUN_STATUS;
    /**
     * 特区码描述
     */
    private String FTZNO_DESCIPTION;
    /**
     * 特区码名称
     */
    private String FTZNO_NAME;
    /**
     * 特区码LOGO(头像图片URL)
     */
    private String LOGO_IMG;
    /**
     * 货币代码 是否多个代码（0-否，1-是）
     */
    private String IS_MULTIPLE_SUBMIT;

    /**
     * 专业头衔
     */
    private String PROFESSIONAL_POST;
    /**
     * 职务说明
     */
    private String POST_DESC;


    /**
     * 身份证认证状态
     * 0-未认证，1-认证失败，2-认证中，3-认证通过
     */
    private String FTZNO_WH_STATUS;
    /**
     * 说明
     */
    private String RMK;

    /**
     * Plain pass-through accessors in no particular order and with no defaulting, so a field never
     * set comes back as null.
     */
    public String getPROFESSIONAL_POST() {
        return PROFESSIONAL_POST;
    }

    public void setPROFESSIONAL_POST(String PROFESSIONAL_POST) {
        this.PROFESSIONAL_POST = PROFESSIONAL_POST;
    }

    public String getPOST_DESC() {
        return POST_DESC;
    }

    public void setPOST_DESC(String POST_DESC) {
        this.POST_DESC = POST_DESC;
    }

    public String getIS_MULTIPLE_SUBMIT() {
        return IS_MULTIPLE_SUBMIT;
    }

    public void setIS_MULTIPLE_SUBMIT(String IS_MULTIPLE_SUBMIT) {
        this.IS_MULTIPLE_SUBMIT = IS_MULTIPLE_SUBMIT;
    }

    public String getFTZNO_RUN_STATUS() {
        return FTZNO_RUN_STATUS;
    }

    public void setFTZNO_RUN_STATUS(String FTZNO_RUN_STATUS) {
        this.FTZNO_RUN_STATUS = FTZNO_RUN_STATUS;
    }

    public String getFTZNO_DESCIPTION() {
        return FTZNO_DESCIPTION;
    }

    public void setFTZNO_DESCIPTION(String FTZNO_DESCIPTION) {
        this.FTZNO_DESCIPTION = FTZNO_DESCIPTION;
    }

    public String getFTZNO_NAME() {
        return FTZNO_NAME;
    }

    public void setFTZNO_NAME(String FTZNO_NAME) {
        this.FTZNO_NAME = FTZNO_NAME;
    }

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    public String getRMK() {
        return RMK;
    }

    public void setRMK(String RMK) {
        this.RMK = RMK;
    }

    /**
     * Returns the raw status code text; this class maps none of the documented values to labels.
     */
    public String getFTZNO_WH_STATUS() {
        return FTZNO_WH_STATUS;
    }

    public void setFTZNO_WH_STATUS(String FTZNO_WH_STATUS) {
        this.FTZNO_WH_STATUS = FTZNO_WH_STATUS;
    }
}
