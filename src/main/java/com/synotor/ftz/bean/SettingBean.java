/*
 * Holds one user's settings record: the agreement state, notification switches each paired with a
 * close time, and two statistics flags. Every field, including the on/off switches and the date,
 * is a String, so callers compare text such as "1" or "0", and nothing here validates or parses
 * it. The getters and setters only copy references and are not listed in field order, so find a
 * field's pair by its name.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class SettingBean implements Serializable {
    /**
     * 当前用户ID
     */
    private String userId;
    /**
     * Stored beside userId with no link checked between them; it stays null unless set.
     */
    private String phoneId;
    /**
     * 同意时用户协议版本号(同意才返回值)
     */
    private String userAgreeVersion;
    /**
     * 同意时隐私政策版本号(同意才返回值)
     */
    private String privacyyAgreeVersion;
    /**
     * 同意时间戳（yyyyMMdd）
     */
    private String agreeDate;

    /**
     * 同意标识 0=不同意（弹框），1=同意（不弹框）
     */
    private String agree;


    /**
     * 通知配置开关
     * 1=开启   0=关闭
     */
    private String wdSwich;
    /**
     * Goes with wdSwich; the close time is kept as raw text and is never compared or parsed in
     * this class.
     */
    private String wdClossTime;
    /**
     * Each xxSwich field pairs with the xxClossTime field that shares its prefix, e.g. cldqSwich
     * with cldqClossTime, and the two are set independently, so a switch can hold a value while
     * its close time is still null.
     */
    private String cldqSwich;
    private String cldqClossTime;
    private String dzztSwich;
    private String dzztClossTime;
    private String tsSwich;
    private String tsClossTime;
    /**
     * 是否同意统计
     */
    private String kwmSwich;

    /**
     * 设备统计开关
     */
    private String tjSwich;



    public String getWdClossTime() {
        return wdClossTime;
    }

    public void setWdClossTime(String wdClossTime) {
        this.wdClossTime = wdClossTime;
    }

    public String getTsClossTime() {
        return tsClossTime;
    }

    public void setTsClossTime(String tsClossTime) {
        this.tsClossTime = tsClossTime;
    }

    public String getCldqSwich() {
        return cldqSwich;
    }

    public void setCldqSwich(String cldqSwich) {
        this.cldqSwich = cldqSwich;
    }

    public String getDzztSwich() {
        return dzztSwich;
    }

    public void setDzztSwich(String dzztSwich) {
        this.dzztSwich = dzztSwich;
    }

    public String getCldqClossTime() {
        return cldqClossTime;
    }

    public void setCldqClossTime(String cldqClossTime) {
        this.cldqClossTime = cldqClossTime;
    }

    public String getDzztClossTime() {
        return dzztClossTime;
    }

    public void setDzztClossTime(String dzztClossTime) {
        this.dzztClossTime = dzztClossTime;
    }

    public String getTsSwich() {
        return tsSwich;
    }

    public void setTsSwich(String tsSwich) {
        this.tsSwich = tsSwich;
    }

    /**
     * The wdSwich getter sits here while its setter comes after the kwmSwich pair.
     */
    public String getWdSwich() {
        return wdSwich;
    }

    public String getKwmSwich() {
        return kwmSwich;
    }

    public void setKwmSwich(String kwmSwich) {
        this.kwmSwich = kwmSwich;
    }

    public void setWdSwich(String wdSwich) {
        this.wdSwich = wdSwich;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getUserAgreeVersion() {
        return userAgreeVersion;
    }

    public void setUserAgreeVersion(String userAgreeVersion) {
        this.userAgreeVersion = userAgreeVersion;
    }

    public String getPrivacyyAgreeVersion() {
        return privacyyAgreeVersion;
    }

    public void setPrivacyyAgreeVersion(String privacyyAgreeVersion) {
        this.privacyyAgreeVersion = privacyyAgreeVersion;
    }

    public String getAgreeDate() {
        return agreeDate;
    }

    public void setAgreeDate(String agreeDate) {
        this.agreeDate = agreeDate;
    }

    public String getTjSwich() {
        return tjSwich;
    }

    public void setTjSwich(String tjSwich) {
        this.tjSwich = tjSwich;
    }

    /**
     * Returns the raw agree text; the class does not map it to a boolean, so a null here is a
     * different case from "0".
     */
    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }
}
