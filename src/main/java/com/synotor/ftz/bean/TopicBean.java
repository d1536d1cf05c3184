/*
 * Holds one topic block: its name, image, style code, top flag, sort number and message id, plus a
 * list of headline entries and a list of TopicChildBean sub-blocks. Fields are declared in
 * scattered order between the accessors, but every accessor simply reads or writes its own field.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.List;

public class TopicBean implements Serializable {
    /**
     * 最新列表（“头条”专栏列表）
     */
    private List<CommonInformationBean> TOP_LIST;
    /**
     * 列表下的子集
     */
    private List<TopicChildBean> CHILD_LIST;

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

    public String getTOPIC_NAME() {
        return TOPIC_NAME;
    }

    /**
     * MESSAGE_STYLE_TYPE is a primitive int here, so a value never set reads as 0, whereas
     * TopicChildBean keeps it as an Integer and reports -1 for null.
     */
    public int getMESSAGE_STYLE_TYPE() {
        return MESSAGE_STYLE_TYPE;
    }

    public void setMESSAGE_STYLE_TYPE(int MESSAGE_STYLE_TYPE) {
        this.MESSAGE_STYLE_TYPE = MESSAGE_STYLE_TYPE;
    }

    /**
     * 信息样式
     * 1=新闻栏目，(1.1=新闻栏目，有标志位的，2.1=新闻栏目，没标志位的)2=推荐列表，3=图片比例为1：1的列表，4=图片比例为1.775：1的列表，5=图片比例为1：1.775的列表，6=图片比例为1：6的列表
     * （ID，IMAGE_URL，NEWS_TITLE，IS_TOP）
     */
    private int MESSAGE_STYLE_TYPE;
    /**
     * 图片地址
     */
    private String IMAGE_URL;
    /**
     * “头条”专栏名称名称
     */
    private String TOPIC_NAME;

    /**
     * Kept as a String; no conversion to boolean happens here.
     */
    private String IS_TOP;
    public String getIS_TOP() {
        return IS_TOP;
    }
    public void setIS_TOP(String IS_TOP) {
        this.IS_TOP = IS_TOP;
    }

    /**
     * SORT_NO is an Integer, so it can be null, and unboxing it into an int would throw
     * NullPointerException.
     */
    public Integer getSORT_NO() {
        return SORT_NO;
    }
    public void setSORT_NO(Integer SORT_NO) {
        this.SORT_NO = SORT_NO;
    }


    public List<CommonInformationBean> getTOP_LIST() {
        return TOP_LIST;
    }
    public void setTOPIC_NAME(String TOPIC_NAME) {
        this.TOPIC_NAME = TOPIC_NAME;
    }
    public void setTOP_LIST(List<CommonInformationBean> TOP_LIST) {
        this.TOP_LIST = TOP_LIST;
    }


    public List<TopicChildBean> getCHILD_LIST() {
        return CHILD_LIST;
    }

    public void setCHILD_LIST(List<TopicChildBean> CHILD_LIST) {
        this.CHILD_LIST = CHILD_LIST;
    }
}
