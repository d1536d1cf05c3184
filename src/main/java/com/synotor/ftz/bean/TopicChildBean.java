/*
 * Holds one sub-block of a topic with a name, image, style code, top flag, sort number, message id
 * and two lists of CommonInformationBean entries. It implements MultiItemEntity, so a multi-type
 * list adapter can pick a row layout from getItemType, which returns the style code. The style
 * code is an Integer so an absent value stays null, and both of its readers return -1 in that
 * case.
 */
package com.synotor.ftz.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.synotor.baselibrary.util.LogUtil;

import java.io.Serializable;
import java.util.List;

public class TopicChildBean implements Serializable, MultiItemEntity {

    /**
     * 报道部门名称
     */
    private String LM_NAME;
    /**
     * 新闻列表;
     * ID=信息ID， IMAGE_URL= 图片， NEWS_TITLE=标题， IS_TOP = “Y”或者”N”  是否头条;
     */
    private List<CommonInformationBean> NEWS_LIST;

    /**
     *  列表 下的子集
     */
    private List<CommonInformationBean> TOP_LIST;

    /**
     * 是否 头条
     */
    private String IS_TOP;

    /**
     * 排序
     */
    private Integer SORT_NO;

    /**
     * 信息ID
     */
    private String MESSAGE_ID;

    public String getMESSAGE_ID() {
        return MESSAGE_ID;
    }

    public void setMESSAGE_ID(String MESSAGE_ID) {
        this.MESSAGE_ID = MESSAGE_ID;
    }

    public String getIMAGE_URL() {
        return IMAGE_URL;
    }

    public void setIMAGE_URL(String IMAGE_URL) {
        this.IMAGE_URL = IMAGE_URL;
    }

    public String getLM_NAME() {
        return LM_NAME;
    }

    public void setLM_NAME(String LM_NAME) {
        this.LM_NAME = LM_NAME;
    }

    public int getMESSAGE_STYLE_TYPE() {
        // Same -1 fallback as getItemType but without logging, so an int can be returned even when
        // the field was never set.
        return MESSAGE_STYLE_TYPE == null ? -1 : MESSAGE_STYLE_TYPE;
    }

    /**
     * Two setters exist, taking int and Integer; an int argument is boxed, and only the Integer
     * overload can store null.
     */
    public void setMESSAGE_STYLE_TYPE(int MESSAGE_STYLE_TYPE) {
        this.MESSAGE_STYLE_TYPE = MESSAGE_STYLE_TYPE;
    }

    /**
     * 信息样式
     * 1=新闻栏目，(有标志位)
     * 2=新闻栏目，没标志位的
     * 3=推荐列表
     * 4= 图片比例为1.775：1的列表，
     * 5= 图片比例为1：1的列表
     * 6=图片比例为1：1.775的列表
     *  7=图片比例为1：6的列表
     */
    private Integer MESSAGE_STYLE_TYPE;

    /**
     * 图片地址
     */
    private String IMAGE_URL;

    public String getIS_TOP() {
        return IS_TOP;
    }

    public void setIS_TOP(String IS_TOP) {
        this.IS_TOP = IS_TOP;
    }

    public Integer getSORT_NO() {
        return SORT_NO;
    }

    public void setSORT_NO(Integer SORT_NO) {
        this.SORT_NO = SORT_NO;
    }

    public List<CommonInformationBean> getNEWS_LIST() {
        return NEWS_LIST;
    }

    public void setNEWS_LIST(List<CommonInformationBean> NEWS_LIST) {
        this.NEWS_LIST = NEWS_LIST;
    }

    public List<CommonInformationBean> getTOP_LIST() {
        return TOP_LIST;
    }

    public void setTOP_LIST(List<CommonInformationBean> TOP_LIST) {
        this.TOP_LIST = TOP_LIST;
    }

    public void setMESSAGE_STYLE_TYPE(Integer MESSAGE_STYLE_TYPE) {
        this.MESSAGE_STYLE_TYPE = MESSAGE_STYLE_TYPE;
    }

    @Override
    public int getItemType() {
        // Logs an error through LogUtil when the style code is missing, then maps null to -1; any
        // set value, such as 4, is returned unchanged.
        if(MESSAGE_STYLE_TYPE == null){
            LogUtil.e("synotor","没有返回信息样式类型");
        }
        return MESSAGE_STYLE_TYPE == null ?  -1 :MESSAGE_STYLE_TYPE;
    }
}
