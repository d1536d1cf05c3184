/*
 * Holds whether unread messages exist and how many there are, as a Boolean and a string.
 */
package com.synotor.ftz.domain;

import java.io.Serializable;

/**
 * 查询用户消息是否已读
*/
public class MessIsReadBean implements Serializable {

  public static final long serialVersionUID = 1L;

  private Boolean HAS_UNREAD;//是否有最新消息
  private String UNREAD_COUNT;//消息数量

  @Override
  public String toString() {
    return "MessIsReadBean{" +
            "HAS_UNREAD='" + HAS_UNREAD + '\'' +
            ", UNREAD_COUNT='" + UNREAD_COUNT + '\'' +
            '}';
  }

  public Boolean getHAS_UNREAD() {
    return HAS_UNREAD;
  }

  public void setHAS_UNREAD(Boolean HAS_UNREAD) {
    this.HAS_UNREAD = HAS_UNREAD;
  }

  public String getUNREAD_COUNT() {
    // A missing count reads as "0" here, but toString uses the field directly and prints null in
    // that case; HAS_UNREAD has no such default and may be null.
    if (UNREAD_COUNT == null) {
      return "0";
    }
    return UNREAD_COUNT;
  }

  public void setUNREAD_COUNT(String UNREAD_COUNT) {
    this.UNREAD_COUNT = UNREAD_COUNT;
  }
}
