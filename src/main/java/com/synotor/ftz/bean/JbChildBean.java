/*
 * Serializable holder for one child entry of a JbBean, with a getter and setter for each field and
 * no derived values.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class JbChildBean implements Serializable {

    private String NEWS_ID;
    private String PUBLISHER;
    private String RELEASE_TIME;
    /**
     * Starts as false until setIS_READ is called.
     */
    private boolean IS_READ;


    private String JB_NEWS_NAME;//标题
    private String JB_NEWS_TITLE;//内容

    /**
     * JbBean.isCanFold and getDisplayData compare this field against the literal "1"; any other
     * value, including null, counts as shown there.
     */
    private String VISIBILITY;//是否可见 1：不可见

    private String ISSUE_NUMBER;
    /**
     * Kept apart from JbBean's own ZX_FLAG; nothing here copies one to the other.
     */
    private boolean ZX_FLAG;

    /**
     * Same value that JbBean compares VISIBILITY against, but JbBean uses the literal rather than
     * this constant, so changing one does not change the other.
     */
    public static final String HIDDEN_DATA="1";

    public String getJB_NEWS_NAME() {
        return JB_NEWS_NAME;
    }

    public void setJB_NEWS_NAME(String JB_NEWS_NAME) {
        this.JB_NEWS_NAME = JB_NEWS_NAME;
    }

    public String getJB_NEWS_TITLE() {
        return JB_NEWS_TITLE;
    }

    public void setJB_NEWS_TITLE(String JB_NEWS_TITLE) {
        this.JB_NEWS_TITLE = JB_NEWS_TITLE;
    }

    public String getVISIBILITY() {
        return VISIBILITY;
    }

    public void setVISIBILITY(String VISIBILITY) {
        this.VISIBILITY = VISIBILITY;
    }

    public String getNEWS_ID() {
        return NEWS_ID;
    }

    public void setNEWS_ID(String NEWS_ID) {
        this.NEWS_ID = NEWS_ID;
    }

    public String getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(String PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public String getRELEASE_TIME() {
        return RELEASE_TIME;
    }

    public void setRELEASE_TIME(String RELEASE_TIME) {
        this.RELEASE_TIME = RELEASE_TIME;
    }

    public boolean isIS_READ() {
        return IS_READ;
    }

    public void setIS_READ(boolean IS_READ) {
        this.IS_READ = IS_READ;
    }

    public boolean isZX_FLAG() {
        return ZX_FLAG;
    }

    public void setZX_FLAG(boolean ZX_FLAG) {
        this.ZX_FLAG = ZX_FLAG;
    }

    public String getISSUE_NUMBER() {
        return ISSUE_NUMBER;
    }

    public void setISSUE_NUMBER(String ISSUE_NUMBER) {
        this.ISSUE_NUMBER = ISSUE_NUMBER;
    }
}
