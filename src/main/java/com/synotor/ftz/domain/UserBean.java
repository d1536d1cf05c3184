/*
 * Holds a user profile as strings: an id, a nickname, a registered phone number, a token,
 * membership and status flags, a VIP mode, a membership end date and an image URL. Per the field
 * notes, flags are text values such as "1" or "0", and nothing here converts or checks them.
 */
package com.synotor.ftz.domain;

import java.io.Serializable;

/**
 * Declares no constructor, so the default one leaves every field null until it is set.
 */
@SuppressWarnings("all")
public class UserBean implements Serializable {

  public static final long serialVersionUID = 1L;
  private String userId;//用户id
  private String nickName;//微信昵称
  private String userName;//注册手机号码
  private String token;//token
  private String isVip;//是否是VIP1为VIP 0为非VIP
  private String vipMode;
  private String isTeQuHao;//是否是特驱汇 1为特驱汇 0为非特驱汇
  private String isWorkBench;
  private String zxscy;//是否为中小型微型企业1为中小型微型企业，0为非中小型微型企业
  private String VipEndDate;
  private String imagUrl;

  public String getIsWorkBench() {
    return isWorkBench;
  }

  public void setIsWorkBench(String isWorkBench) {
    this.isWorkBench = isWorkBench;
  }

  /**
   * Unlike the other fields, vipMode is exposed through getVIP_MODE and setVIP_MODE, so tools that
   * find properties by accessor name see VIP_MODE rather than vipMode.
   */
  public String getVIP_MODE() {
    return vipMode;
  }

  public void setVIP_MODE(String vip_mode) {
    this.vipMode = vip_mode;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public String getImagUrl() {
    return imagUrl;
  }

  public void setImagUrl(String imagUrl) {
    this.imagUrl = imagUrl;
  }

  public String getVipEndDate() {
    return VipEndDate;
  }

  public void setVipEndDate(String vipEndDate) {
    VipEndDate = vipEndDate;
  }

  public String getIsTeQuHao() {
    return isTeQuHao;
  }

  public void setIsTeQuHao(String isTeQuHao) {
    this.isTeQuHao = isTeQuHao;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getIsVip() {
    return isVip;
  }

  public void setIsVip(String isVip) {
    this.isVip = isVip;
  }

  public String getZxscy() {
    return zxscy;
  }

  public void setZxscy(String zxscy) {
    this.zxscy = zxscy;
  }

  @Override
  public String toString() {
    // Prints every field except zxscy, which has accessors but is left out of this string.
    return "UserBean{" +
            "userId='" + userId + '\'' +
            ", nickName='" + nickName + '\'' +
            ", userName='" + userName + '\'' +
            ", token='" + token + '\'' +
            ", isVip='" + isVip + '\'' +
            ", vipMode='" + vipMode + '\'' +
            ", isTeQuHao='" + isTeQuHao + '\'' +
            ", isWorkBench='" + isWorkBench + '\'' +
            ", VipEndDate='" + VipEndDate + '\'' +
            ", imagUrl='" + imagUrl + '\'' +
            '}';
  }
}
