/*
 * Carries four string values: a system code, horizontal and vertical pixel counts, and a file URL,
 * each with a plain getter and setter, plus a toString that prints them all; the pixel values stay
 * text and are never parsed or checked.
 */
package com.synotor.ftz.domain;

import java.io.Serializable;

/**
 * 获取CSS文件
 */

@SuppressWarnings("all")
public class CssFileBean implements Serializable {

  private String SYS_CODE;//系统ID
  private String H_PIXEL;//水平分辨率
  private String V_PIXEL;//垂直分辨率
  private String FILE_URL;//文件url

  public String getSYS_CODE() {
    return SYS_CODE;
  }

  public void setSYS_CODE(String SYS_CODE) {
    this.SYS_CODE = SYS_CODE;
  }

  public String getH_PIXEL() {
    return H_PIXEL;
  }

  public void setH_PIXEL(String h_PIXEL) {
    H_PIXEL = h_PIXEL;
  }

  public String getV_PIXEL() {
    return V_PIXEL;
  }

  public void setV_PIXEL(String v_PIXEL) {
    V_PIXEL = v_PIXEL;
  }

  public String getFILE_URL() {
    return FILE_URL;
  }

  public void setFILE_URL(String FILE_URL) {
    this.FILE_URL = FILE_URL;
  }

  @Override
  public String toString() {
    // Each value is wrapped in quotes even when it is null, so an unset field prints as 'null'
    // with quotes around it.
    return "CssFileBean{" +
            "SYS_CODE='" + SYS_CODE + '\'' +
            ", H_PIXEL='" + H_PIXEL + '\'' +
            ", V_PIXEL='" + V_PIXEL + '\'' +
            ", FILE_URL='" + FILE_URL + '\'' +
            '}';
  }
}
