/*
 * Holds per-user configuration as strings: a role code and name, a customs-binding flag, the user
 * id, skin, tips and message settings, menu layout, location and hide path, the current and
 * previous login dates, and trade and customs codes and names. Only the role code has a read-side
 * default; every other getter returns its field unchanged, null included.
 */
package com.synotor.ftz.domain;

import android.text.TextUtils;

import java.io.Serializable;

@SuppressWarnings("all")
public class UserConfig implements Serializable {

  private String ROLECODE;//用户角色标示  该属性有登录接口返回
  /**
   * Declared between two fields, which makes no difference; it fixes the serialized id for this
   * class.
   */
  public static final long serialVersionUID = 1L;
  private String IS_CUSTOMS;//是否存在主客户绑定关系  有登录接口返回
  private String USER_ID;//用户id
  private String SYS_SKIN;
  private String OP_TIPS;
  private String MSG_SHOW;
  private String MENU_LAYOUT;//VIP   1   非VIP  0
  private String MENU_LOCATION;
  private String MENU_HIDEPATH;
  /**
   * Both login dates are plain text and are not parsed or compared here.
   */
  private String LOGIN_DATE;
  private String PRE_LOGIN_DATE;
  private String TRADE_CODE;//MEMB_CODE: 客户编码
  private String TRADE_NAME;//CHANNEL_NAME : 客户名称
  private String CUSTOMS_CODE;
  private String CUSTOMS_NAME;

  private String ROLENAME;//保税仓角色名称  不需要。

  public String getROLECODE() {
    // TextUtils.isEmpty treats both null and "" as empty, so either one yields role "999"; a value
    // such as " " is not empty and is returned as is. The default is applied only on read, so the
    // field itself stays null or empty.
    if (TextUtils.isEmpty(ROLECODE)) {//用户默认角色
      return "999";
    }

    return ROLECODE;
  }

  /**
   * Stores the raw value, so setting null or "" later still makes getROLECODE report "999".
   */
  public void setROLECODE(String ROLECODE) {
    this.ROLECODE = ROLECODE;
  }

  public String getIS_CUSTOMS() {
    return IS_CUSTOMS;
  }

  public void setIS_CUSTOMS(String IS_CUSTOMS) {
    this.IS_CUSTOMS = IS_CUSTOMS;
  }

  public String getUSER_ID() {
    return USER_ID;
  }

  public void setUSER_ID(String USER_ID) {
    this.USER_ID = USER_ID;
  }

  public String getSYS_SKIN() {
    return SYS_SKIN;
  }

  public void setSYS_SKIN(String SYS_SKIN) {
    this.SYS_SKIN = SYS_SKIN;
  }

  public String getOP_TIPS() {
    return OP_TIPS;
  }

  public void setOP_TIPS(String OP_TIPS) {
    this.OP_TIPS = OP_TIPS;
  }

  public String getMSG_SHOW() {
    return MSG_SHOW;
  }

  public void setMSG_SHOW(String MSG_SHOW) {
    this.MSG_SHOW = MSG_SHOW;
  }

  public String getMENU_LAYOUT() {
    return MENU_LAYOUT;
  }

  public void setMENU_LAYOUT(String MENU_LAYOUT) {
    this.MENU_LAYOUT = MENU_LAYOUT;
  }

  public String getMENU_LOCATION() {
    return MENU_LOCATION;
  }

  public void setMENU_LOCATION(String MENU_LOCATION) {
    this.MENU_LOCATION = MENU_LOCATION;
  }

  public String getMENU_HIDEPATH() {
    return MENU_HIDEPATH;
  }

  public void setMENU_HIDEPATH(String MENU_HIDEPATH) {
    this.MENU_HIDEPATH = MENU_HIDEPATH;
  }

  public String getLOGIN_DATE() {
    return LOGIN_DATE;
  }

  public void setLOGIN_DATE(String LOGIN_DATE) {
    this.LOGIN_DATE = LOGIN_DATE;
  }

  public String getPRE_LOGIN_DATE() {
    return PRE_LOGIN_DATE;
  }

  public void setPRE_LOGIN_DATE(String PRE_LOGIN_DATE) {
    this.PRE_LOGIN_DATE = PRE_LOGIN_DATE;
  }

  public String getTRADE_CODE() {
    return TRADE_CODE;
  }

  public void setTRADE_CODE(String TRADE_CODE) {
    this.TRADE_CODE = TRADE_CODE;
  }

  public String getTRADE_NAME() {
    return TRADE_NAME;
  }

  public void setTRADE_NAME(String TRADE_NAME) {
    this.TRADE_NAME = TRADE_NAME;
  }

  public String getCUSTOMS_CODE() {
    return CUSTOMS_CODE;
  }

  public void setCUSTOMS_CODE(String CUSTOMS_CODE) {
    this.CUSTOMS_CODE = CUSTOMS_CODE;
  }

  public String getCUSTOMS_NAME() {
    return CUSTOMS_NAME;
  }

  public void setCUSTOMS_NAME(String CUSTOMS_NAME) {
    this.CUSTOMS_NAME = CUSTOMS_NAME;
  }

  public String getROLENAME() {
    return ROLENAME;
  }

  public void setROLENAME(String ROLENAME) {
    this.ROLENAME = ROLENAME;
  }
}
