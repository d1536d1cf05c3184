/*
 * Describes one banner image, either as a packaged drawable id or as a URL, with a title, a view
 * type and an optional page URL. Static helpers build fixed one-image lists for four sections and
 * wrap each list in a CommonInformationBean with message style type 0, so callers get a ready
 * banner item without any remote data.
 */
package com.synotor.ftz.domain;

import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图片
 */
public class ImageBean implements Serializable {

  /**
   * Boxed, and left null by the URL constructor; imageUrl is in turn left null by both resource
   * constructors.
   */
  public Integer imageRes;
  public String imageUrl;
  public String title;
  public int viewType;
  /**
   * Only the two-argument constructor sets this, and it has no getter or setter; that constructor
   * also leaves title null and viewType at 0.
   */
  public String pageUrl;

  public ImageBean(Integer imageRes, String title, int viewType) {
    this.imageRes = imageRes;
    this.title = title;
    this.viewType = viewType;
  }

  public ImageBean(String imageUrl, String title, int viewType) {
    this.imageUrl = imageUrl;
    this.title = title;
    this.viewType = viewType;
  }

  public ImageBean(Integer imageRes, String pageUrl) {
    this.imageRes = imageRes;
    this.pageUrl = pageUrl;
  }

  /**
   * Returns a new list on each call, holding one image built from the falv_banner drawable with an
   * empty title and view type 1; getFaGuiData builds the same content.
   */
  public static List<ImageBean> getZhengCeData() {
    List<ImageBean> imageBeans = new ArrayList<>();
    imageBeans.add(new ImageBean(R.drawable.falv_banner, "", 1));
    return imageBeans;
  }

  /**
   * Each banner builder takes the same two steps, style type 0 and then its section's freshly
   * built image list; the other three differ only in which list they use.
   */
  public static CommonInformationBean getZhengCeBannerData() {
    CommonInformationBean commonInformationBean = new CommonInformationBean();
    commonInformationBean.setMESSAGE_STYLE_TYPE(0);
    commonInformationBean.setIMAGE_RES(getZhengCeData());
    return commonInformationBean;
  }

  public static List<ImageBean> getTeQuHaoData() {
    List<ImageBean> imageBeans = new ArrayList<>();
    imageBeans.add(new ImageBean(R.drawable.tqh_banner, "", 1));
    return imageBeans;
  }

  public static CommonInformationBean getTeQuHaoBannerData() {
    CommonInformationBean commonInformationBean = new CommonInformationBean();
    commonInformationBean.setMESSAGE_STYLE_TYPE(0);
    commonInformationBean.setIMAGE_RES(getTeQuHaoData());
    return commonInformationBean;
  }

  public static List<ImageBean> getYuJingoData() {
    List<ImageBean> imageBeans = new ArrayList<>();
    imageBeans.add(new ImageBean(R.drawable.yujing_banner, "", 1));
    return imageBeans;
  }

  public static CommonInformationBean getYuJingoBannerData() {
    CommonInformationBean commonInformationBean = new CommonInformationBean();
    commonInformationBean.setMESSAGE_STYLE_TYPE(0);
    commonInformationBean.setIMAGE_RES(getYuJingoData());
    return commonInformationBean;
  }

  public static List<ImageBean> getFaGuiData() {
    List<ImageBean> imageBeans = new ArrayList<>();
    imageBeans.add(new ImageBean(R.drawable.falv_banner, "", 1));
    return imageBeans;
  }

  public static CommonInformationBean getFaGuiBannerData() {
    CommonInformationBean commonInformationBean = new CommonInformationBean();
    commonInformationBean.setMESSAGE_STYLE_TYPE(0);
    commonInformationBean.setIMAGE_RES(getFaGuiData());
    return commonInformationBean;
  }

  public Integer getImageRes() {
    return imageRes;
  }

  public void setImageRes(Integer imageRes) {
    this.imageRes = imageRes;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getViewType() {
    return viewType;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }
}
