/*
 * Describes one account profile: identifiers, display name, logo, description, a verification
 * flag, title and post text, plus two counters. Every member is a plain field with a getter and
 * setter; nothing is derived or checked, so a blank or null value passes through unchanged.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class SpecialZoneUser implements Serializable {

    /**
     * Upper-case ID is a separate field from the Id declared further down; getID/setID and
     * getId/setId each touch only their own field, so the two can hold different values.
     */
    private String ID;
    /**
     * 个人撰稿用户id
     */
    private String USER_ID;
    /**
     * 特区码
     */
    private String FTZNO_ACCOUNT;
    /**
     * 认证标志
     */
    private String AUTH_FLAG;
    /**
     * 自由贸易账户LOGO
     */
    private String LOGO_IMG;
    /**
     * 特区账户名称
     */
    private String FTZNO_NAME;
    /**
     * 特区账户描述
     */
    private String FTZNO_DESCIPTION;
    /**
     * 更新记录数
     */
    private int FTZNO_RECODES;
    /**
     * 订阅用户数
     */
    private int FTZNO_SUBSCRIBE;
    /**
     * 专业头衔
     */
    private String PROFESSIONAL_POST;
    /**
     * 职务说明
     */
    private String POST_DESC;
    /**
     * Read through getId and written through setId; it starts null independently of ID.
     */
    private  String Id;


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

    public String getFTZNO_ACCOUNT() {
        return FTZNO_ACCOUNT;
    }

    public void setFTZNO_ACCOUNT(String FTZNO_ACCOUNT) {
        this.FTZNO_ACCOUNT = FTZNO_ACCOUNT;
    }

    public String getAUTH_FLAG() {
        return AUTH_FLAG;
    }

    public void setAUTH_FLAG(String AUTH_FLAG) {
        this.AUTH_FLAG = AUTH_FLAG;
    }

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    public String getFTZNO_NAME() {
        return FTZNO_NAME;
    }

    public void setFTZNO_NAME(String FTZNO_NAME) {
        this.FTZNO_NAME = FTZNO_NAME;
    }

    public String getFTZNO_DESCIPTION() {
        return FTZNO_DESCIPTION;
    }

    public void setFTZNO_DESCIPTION(String FTZNO_DESCIPTION) {
        this.FTZNO_DESCIPTION = FTZNO_DESCIPTION;
    }

    /**
     * The two counters, FTZNO_RECODES and FTZNO_SUBSCRIBE, are primitive ints, so a value never
     * set reads as 0 rather than null.
     */
    public int getFTZNO_RECODES() {
        return FTZNO_RECODES;
    }

    public void setFTZNO_RECODES(int FTZNO_RECODES) {
        this.FTZNO_RECODES = FTZNO_RECODES;
    }

    public int getFTZNO_SUBSCRIBE() {
        return FTZNO_SUBSCRIBE;
    }

    public void setFTZNO_SUBSCRIBE(int FTZNO_SUBSCRIBE) {
        this.FTZNO_SUBSCRIBE = FTZNO_SUBSCRIBE;
    }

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

    public String getId() {
        return Id;
    }

    /**
     * Assigns without this. because the parameter is lower-case id and the field is Id, so the
     * names do not clash.
     */
    public void setId(String id) {
        Id = id;
    }

    /**
     * Declared after the accessors but behaves like every other field here: null until
     * setINFO_TYPE stores a value.
     */
    private String INFO_TYPE;

    public String getINFO_TYPE() {
        return INFO_TYPE;
    }

    public void setINFO_TYPE(String INFO_TYPE) {
        this.INFO_TYPE = INFO_TYPE;
    }

}
