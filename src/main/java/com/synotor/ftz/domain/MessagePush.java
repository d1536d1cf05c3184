/*
 * Holds one pushed message for display: its id, type and type name, title, content, creation and
 * current dates, a target page and page name, and extra text and date fields, all as strings.
 * Alongside these it keeps a numeric unread count and two pieces of list state, a selection flag
 * and a read marker. It only stores values; nothing is parsed, compared or defaulted here.
 */
package com.synotor.ftz.domain;

import java.io.Serializable;

/**
 * 消息实体类
 */
@SuppressWarnings("all")
public class MessagePush implements Serializable {

  /**
   * A fixed stream id, so serialized instances can still be read after compatible changes such as
   * adding a field.
   */
  public static final long serialVersionUID = 1L;
  private String MESSAGE_ID;
  private String MESSAGE_TYPE;
  private String MESSAGE_TYPE_NAME;
  private String MESSAGE_TITLE;
  private String MESSAGE_CONTENT;
  private String CREATE_DATE;
  private String NOW_DATE;
  private String SKIP_PAGE;
  private String SKIP_PAGE_NAME;
  private String DAYS_15;
  /**
   * Boxed Double, so it is null until set and any caller that unboxes it must allow for that; a
   * whole count is held as, for example, 3.0.
   */
  private Double UN_READ_COUNT;//消息未读数
  private String MESSAGE_CONTENT_NEW;
  private String MESSAGE_CREATE_DATE_NEW;

  /**
   * A primitive, so it starts false and can never be null; it is not tied to IS_READ, which stays
   * a string with no default.
   */
  private boolean SELECTED;//是否选中未删除消息
  private String IS_READ;//是否已读
  private String RETURN_TO;//右侧视频流 跳转页面地址

  public String getRETURN_TO() {
    return RETURN_TO;
  }

  public void setRETURN_TO(String RETURN_TO) {
    this.RETURN_TO = RETURN_TO;
  }

  public String getIS_READ() {
    return IS_READ;
  }

  public void setIS_READ(String IS_READ) {
    this.IS_READ = IS_READ;
  }

  public boolean isSELECTED() {
    return SELECTED;
  }

  public void setSELECTED(boolean SELECTED) {
    this.SELECTED = SELECTED;
  }

  public String getMESSAGE_ID() {
    return MESSAGE_ID;
  }

  public void setMESSAGE_ID(String MESSAGE_ID) {
    this.MESSAGE_ID = MESSAGE_ID;
  }

  public String getMESSAGE_TYPE() {
    return MESSAGE_TYPE;
  }

  public void setMESSAGE_TYPE(String MESSAGE_TYPE) {
    this.MESSAGE_TYPE = MESSAGE_TYPE;
  }

  public String getMESSAGE_TYPE_NAME() {
    return MESSAGE_TYPE_NAME;
  }

  public void setMESSAGE_TYPE_NAME(String MESSAGE_TYPE_NAME) {
    this.MESSAGE_TYPE_NAME = MESSAGE_TYPE_NAME;
  }

  public String getMESSAGE_TITLE() {
    return MESSAGE_TITLE;
  }

  public void setMESSAGE_TITLE(String MESSAGE_TITLE) {
    this.MESSAGE_TITLE = MESSAGE_TITLE;
  }

  public String getMESSAGE_CONTENT() {
    return MESSAGE_CONTENT;
  }

  public void setMESSAGE_CONTENT(String MESSAGE_CONTENT) {
    this.MESSAGE_CONTENT = MESSAGE_CONTENT;
  }

  public String getCREATE_DATE() {
    return CREATE_DATE;
  }

  public void setCREATE_DATE(String CREATE_DATE) {
    this.CREATE_DATE = CREATE_DATE;
  }

  public String getNOW_DATE() {
    return NOW_DATE;
  }

  public void setNOW_DATE(String NOW_DATE) {
    this.NOW_DATE = NOW_DATE;
  }

  public String getSKIP_PAGE() {
    return SKIP_PAGE;
  }

  public void setSKIP_PAGE(String SKIP_PAGE) {
    this.SKIP_PAGE = SKIP_PAGE;
  }

  public String getSKIP_PAGE_NAME() {
    return SKIP_PAGE_NAME;
  }

  public void setSKIP_PAGE_NAME(String SKIP_PAGE_NAME) {
    this.SKIP_PAGE_NAME = SKIP_PAGE_NAME;
  }

  public String getDAYS_15() {
    return DAYS_15;
  }

  public void setDAYS_15(String DAYS_15) {
    this.DAYS_15 = DAYS_15;
  }

  public Double getUN_READ_COUNT() {
    return UN_READ_COUNT;
  }

  public void setUN_READ_COUNT(Double UN_READ_COUNT) {
    this.UN_READ_COUNT = UN_READ_COUNT;
  }

  public String getMESSAGE_CONTENT_NEW() {
    return MESSAGE_CONTENT_NEW;
  }

  public void setMESSAGE_CONTENT_NEW(String MESSAGE_CONTENT_NEW) {
    this.MESSAGE_CONTENT_NEW = MESSAGE_CONTENT_NEW;
  }

  public String getMESSAGE_CREATE_DATE_NEW() {
    return MESSAGE_CREATE_DATE_NEW;
  }

  public void setMESSAGE_CREATE_DATE_NEW(String MESSAGE_CREATE_DATE_NEW) {
    this.MESSAGE_CREATE_DATE_NEW = MESSAGE_CREATE_DATE_NEW;
  }
}
