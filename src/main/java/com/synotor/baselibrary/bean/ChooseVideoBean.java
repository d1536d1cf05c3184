/*
 * Carries one selectable record as plain mutable properties: identifiers, enterprise and contact
 * details, device fields, two numeric sequence values, and managing-organization codes with their
 * names, plus a selection marker. No method validates or converts anything; each setter overwrites
 * one field and each getter returns it as stored. Every String field except ISCHECK starts as
 * null, and the two doubles start at 0.0.
 */
package com.synotor.baselibrary.bean;

import java.io.Serializable;

public class ChooseVideoBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization accepting older streams after fields are
     * added or removed; fields missing from such a stream keep Java defaults (null, 0.0).
     */
    private static final long serialVersionUID = 1L;
    /**
     * Starts at "0" for beans made by the constructor, so getISCHECK returns "0" until a setter
     * changes it; deserialization does not run this initializer, so a serialized stream that lacks
     * the field yields null instead.
     */
    private String ISCHECK = "0";
    /**
     * Values such as AUTO_ID are kept as text, so ordering them compares characters: "10" sorts
     * before "9".
     */
    private String AUTO_ID;  //视频编号
    private String ORG_CODE ;  //机构编码
    private String TRADE_NAME; //企业名称
    private String ENT_TYPE ;  //企业类型
    private String HG_CREDIT_GRADE ;  //企业信用等级
    private String CONTACT_PERSON ;  //法人
    private String CONTACT_PHONE ;  //法人电话
    private String LOCAL_ADDR ;  //地址
    private String TRADE_ROLE_CODE ;  //企业类型编码
    private String TRADE_ROLE_NAME ;  //企业类型名称
    private String EMPLOYEE_LOGINNO ;  //企业登录账号
    private String EMPLOYEE_USERID ;  //记录登录人
    private String FLAG ;
    private String TRADE_ROLE_CODE1 ;
    private String DEVICENO ;  //设备号
    private String CALLSTATE ;
    /**
     * Stored as double, so whole-number sequence values are exact up to 2^53; a value such as 3
     * reads back as 3.0 when turned into text.
     */
    private double HG_ORG_SEQ;
    private double HG_PERSON_SEQ;
    private String HG_MANAGE_DEPT_CODES; // 包片组织机构
    private String HG_MANAGE_DEPT_NAMES; //包片组织机构汉字
    private String DEVICE_TYPE;
    private String IS_HG_KZ;
    private String IS_DDY_FLAG;
    private String TENCODE;//TENCODE
    private String SOCIAL_CREDIT_CODE;//SOCIAL_CREDIT_CODE
    private String EMAIL;//EMAIL

    public String getISCHECK() {
        return ISCHECK;
    }

    /**
     * Accepts any String, including null, with no check against "0" or any other value.
     */
    public void setISCHECK(String ISCHECK) {
        this.ISCHECK = ISCHECK;
    }

    public String getAUTO_ID() {
        return AUTO_ID;
    }

    public void setAUTO_ID(String AUTO_ID) {
        this.AUTO_ID = AUTO_ID;
    }

    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public String getTRADE_NAME() {
        return TRADE_NAME;
    }

    public void setTRADE_NAME(String TRADE_NAME) {
        this.TRADE_NAME = TRADE_NAME;
    }

    public String getENT_TYPE() {
        return ENT_TYPE;
    }

    public void setENT_TYPE(String ENT_TYPE) {
        this.ENT_TYPE = ENT_TYPE;
    }

    public String getHG_CREDIT_GRADE() {
        return HG_CREDIT_GRADE;
    }

    public void setHG_CREDIT_GRADE(String HG_CREDIT_GRADE) {
        this.HG_CREDIT_GRADE = HG_CREDIT_GRADE;
    }

    public String getCONTACT_PERSON() {
        return CONTACT_PERSON;
    }

    public void setCONTACT_PERSON(String CONTACT_PERSON) {
        this.CONTACT_PERSON = CONTACT_PERSON;
    }

    public String getCONTACT_PHONE() {
        return CONTACT_PHONE;
    }

    public void setCONTACT_PHONE(String CONTACT_PHONE) {
        this.CONTACT_PHONE = CONTACT_PHONE;
    }

    public String getLOCAL_ADDR() {
        return LOCAL_ADDR;
    }

    public void setLOCAL_ADDR(String LOCAL_ADDR) {
        this.LOCAL_ADDR = LOCAL_ADDR;
    }

    public String getTRADE_ROLE_CODE() {
        return TRADE_ROLE_CODE;
    }

    public void setTRADE_ROLE_CODE(String TRADE_ROLE_CODE) {
        this.TRADE_ROLE_CODE = TRADE_ROLE_CODE;
    }

    public String getTRADE_ROLE_NAME() {
        return TRADE_ROLE_NAME;
    }

    public void setTRADE_ROLE_NAME(String TRADE_ROLE_NAME) {
        this.TRADE_ROLE_NAME = TRADE_ROLE_NAME;
    }

    public String getEMPLOYEE_LOGINNO() {
        return EMPLOYEE_LOGINNO;
    }

    public void setEMPLOYEE_LOGINNO(String EMPLOYEE_LOGINNO) {
        this.EMPLOYEE_LOGINNO = EMPLOYEE_LOGINNO;
    }

    public String getEMPLOYEE_USERID() {
        return EMPLOYEE_USERID;
    }

    public void setEMPLOYEE_USERID(String EMPLOYEE_USERID) {
        this.EMPLOYEE_USERID = EMPLOYEE_USERID;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getTRADE_ROLE_CODE1() {
        return TRADE_ROLE_CODE1;
    }

    public void setTRADE_ROLE_CODE1(String TRADE_ROLE_CODE1) {
        this.TRADE_ROLE_CODE1 = TRADE_ROLE_CODE1;
    }

    public String getDEVICENO() {
        return DEVICENO;
    }

    public void setDEVICENO(String DEVICENO) {
        this.DEVICENO = DEVICENO;
    }

    public String getCALLSTATE() {
        return CALLSTATE;
    }

    public void setCALLSTATE(String CALLSTATE) {
        this.CALLSTATE = CALLSTATE;
    }

    /**
     * Returns 0.0 if never set; there is no separate unset state.
     */
    public double getHG_ORG_SEQ() {
        return HG_ORG_SEQ;
    }

    public void setHG_ORG_SEQ(double HG_ORG_SEQ) {
        this.HG_ORG_SEQ = HG_ORG_SEQ;
    }

    public double getHG_PERSON_SEQ() {
        return HG_PERSON_SEQ;
    }

    public void setHG_PERSON_SEQ(double HG_PERSON_SEQ) {
        this.HG_PERSON_SEQ = HG_PERSON_SEQ;
    }

    /**
     * Returns the codes exactly as one String; no splitting into separate codes happens here.
     */
    public String getHG_MANAGE_DEPT_CODES() {
        return HG_MANAGE_DEPT_CODES;
    }

    public void setHG_MANAGE_DEPT_CODES(String HG_MANAGE_DEPT_CODES) {
        this.HG_MANAGE_DEPT_CODES = HG_MANAGE_DEPT_CODES;
    }

    public String getHG_MANAGE_DEPT_NAMES() {
        return HG_MANAGE_DEPT_NAMES;
    }

    public void setHG_MANAGE_DEPT_NAMES(String HG_MANAGE_DEPT_NAMES) {
        this.HG_MANAGE_DEPT_NAMES = HG_MANAGE_DEPT_NAMES;
    }

    public String getDEVICE_TYPE() {
        return DEVICE_TYPE;
    }

    public void setDEVICE_TYPE(String DEVICE_TYPE) {
        this.DEVICE_TYPE = DEVICE_TYPE;
    }

    public String getIS_HG_KZ() {
        return IS_HG_KZ;
    }

    public void setIS_HG_KZ(String IS_HG_KZ) {
        this.IS_HG_KZ = IS_HG_KZ;
    }

    public String getIS_DDY_FLAG() {
        return IS_DDY_FLAG;
    }

    public void setIS_DDY_FLAG(String IS_DDY_FLAG) {
        this.IS_DDY_FLAG = IS_DDY_FLAG;
    }

    public String getTENCODE() {
        return TENCODE;
    }

    public void setTENCODE(String TENCODE) {
        this.TENCODE = TENCODE;
    }

    public String getSOCIAL_CREDIT_CODE() {
        return SOCIAL_CREDIT_CODE;
    }

    public void setSOCIAL_CREDIT_CODE(String SOCIAL_CREDIT_CODE) {
        this.SOCIAL_CREDIT_CODE = SOCIAL_CREDIT_CODE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

}
