/*
 * Describes one menu item with a code, title, icon and image addresses, location and type codes
 * with their display names, a link, a show flag, audit fields, a login-action code and a sort key.
 * Items nest through CHILDLIST, which holds more TjHeaderBean objects, so a list of them forms a
 * tree. compareTo orders items by SORT alone, so sorting a list arranges it by that key, and
 * getTYPE_NAME is the only getter that replaces null.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.List;

public class TjHeaderBean implements Comparable<TjHeaderBean>, Serializable{
    private String ID;
    private String CODE;
    private String NAME;
    /**
     * 模块名称
     */
    private String TITLE;
    /**
     * 模块图标地址
     */
    private String ICON_URL;
    /**
     * 图片地址
     */
    private String IMG_URL;
    private String LOCATION;
    private String LOCATION_NAME;
    private String TYPE;
    private String TYPE_NAME;
    private String MARK;
    private String URL;
    private String IS_APP_SHOW;
    private String IS_APP_SHOW_NAME;
    private String CREATE_DATE;
    private String CREATE_USER;
    private String UPDATE_USER;
    private String UPDATE_DATE;
    /**
     * 0无 1=正常跳转 2=去登录 3=去实名认证
     */
    private String IS_LOGIN;
    /**
     * Primitive int sort key; an item whose SORT was never set counts as 0 when compared.
     */
    private int SORT;
    /**
     * An int resource id held next to the URL fields; it is 0 until setImageRes is called and
     * takes no part in any comparison.
     */
    private int imageRes;
    public void setID(String ID) {
        this.ID = ID;
    }
    public String getID() {
        return ID;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }
    public String getCODE() {
        return CODE;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
    public String getNAME() {
        return NAME;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }
    public String getLOCATION() {
        return LOCATION;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
    public String getTYPE() {
        return TYPE;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }
    public int getSORT() {
        return SORT;
    }

    public void setIS_APP_SHOW(String IS_APP_SHOW) {
        this.IS_APP_SHOW = IS_APP_SHOW;
    }
    public String getIS_APP_SHOW() {
        return IS_APP_SHOW;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
    public String getURL() {
        return URL;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }
    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }
    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setUPDATE_USER(String UPDATE_USER) {
        this.UPDATE_USER = UPDATE_USER;
    }
    public String getUPDATE_USER() {
        return UPDATE_USER;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }
    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }


    public void setIS_APP_SHOW_NAME(String IS_APP_SHOW_NAME) {
        this.IS_APP_SHOW_NAME = IS_APP_SHOW_NAME;
    }
    public String getIS_APP_SHOW_NAME() {
        return IS_APP_SHOW_NAME;
    }

    public void setLOCATION_NAME(String LOCATION_NAME) {
        this.LOCATION_NAME = LOCATION_NAME;
    }
    public String getLOCATION_NAME() {
        return LOCATION_NAME;
    }

    public void setTYPE_NAME(String TYPE_NAME) {
        this.TYPE_NAME = TYPE_NAME;
    }
    public String getTYPE_NAME() {
        // Returns "" instead of null so callers can show or concatenate the type name without a
        // null check.
        if (TYPE_NAME == null) {
            return "";
        }
        return TYPE_NAME;
    }

    public String getMARK() {
        return MARK;
    }

    public void setMARK(String MARK) {
        this.MARK = MARK;
    }


    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }
    public String getIMG_URL() {
        return IMG_URL;
    }

    public String getICON_URL() {
        return ICON_URL;
    }

    public void setICON_URL(String ICON_URL) {
        this.ICON_URL = ICON_URL;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }


    /**
     * Child items of the same type; may be null rather than empty, and each child may carry its
     * own CHILDLIST.
     */
    private List<TjHeaderBean> CHILDLIST;

    public List<TjHeaderBean> getCHILDLIST() {
        return CHILDLIST;
    }

    public void setCHILDLIST(List<TjHeaderBean> CHILDLIST) {
        this.CHILDLIST = CHILDLIST;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getIS_LOGIN() {
        return IS_LOGIN;
    }

    public void setIS_LOGIN(String IS_LOGIN) {
        this.IS_LOGIN = IS_LOGIN;
    }

    @Override
    public int compareTo(TjHeaderBean bean) {
        // Compares with == and > rather than subtracting, so extremes such as Integer.MIN_VALUE
        // against 1 give -1 instead of an overflowed result. Example: SORT 3 against 5 returns -1,
        // 5 against 3 returns 1, equal values return 0. Only SORT is used and equals is not
        // overridden, so two items with the same SORT compare as 0 even with different IDs.
        return SORT == bean.getSORT() ? 0 :
                SORT > bean.getSORT() ? 1 :
                        -1;
    }

}
