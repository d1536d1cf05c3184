/*
 * Describes one tag shown with an information item: an integer TAG_CODE, its text, liked and shown
 * flags and a time string. The public int constants 90 to 99 are code values a caller can compare
 * with TAG_CODE.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class CommonInformationTag implements Serializable {
    public static final int MSG_TAG_FIRE = 90;
    public static final int MSG_TAG_RED_TEXT = 91;
    public static final int MSG_TAG_TEXT_HAS_BG = 92;
    public static final int MSG_TAG_ZAN = 93;
    /**
     * 自定义时间
     */
    public static final int MSG_TAG_FROM_NOW_TIME = 94;
    /**
     * 阅读人数
     */
    public static final int MSG_TAG_WHOW_MANEY_READED = 95;
    /**
     * 收藏时间
     */
    public static final int MSG_TAG_FAVORITES_TIME = 96;
    /**
     * 资讯标签变色
     */
    public static final int MSG_TAG_97 = 97;
    public static final int MSG_TAG_98 = 98;
    public static final int MSG_TAG_99 = 99;


    /**
     * Boxed Integer, so it may be null. Unboxing it, as in a switch or a comparison with the int
     * constants, throws NullPointerException when it is unset.
     */
    private Integer TAG_CODE;
    private String TAG_TEXT;
    private boolean IS_LIKED;
    private boolean SHOW_TAG;

    private String TIME;

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setTAG_CODE(Integer TAG_CODE) {
        this.TAG_CODE = TAG_CODE;
    }

    public Integer getTAG_CODE() {
        return TAG_CODE;
    }

    public void setTAG_TEXT(String TAG_TEXT) {
        this.TAG_TEXT = TAG_TEXT;
    }

    public String getTAG_TEXT() {
        return TAG_TEXT;
    }

    public void setIS_LIKED(boolean IS_LIKED) {
        this.IS_LIKED = IS_LIKED;
    }

    /**
     * Boolean getter named with the get prefix rather than is.
     */
    public boolean getIS_LIKED() {
        return IS_LIKED;
    }

    public boolean isSHOW_TAG() {
        return SHOW_TAG;
    }

    public void setSHOW_TAG(boolean SHOW_TAG) {
        this.SHOW_TAG = SHOW_TAG;
    }

    @Override
    public String toString() {
        // TIME is left out of the printed form.
        return "CommonInformationTag{" +
                "TAG_CODE=" + TAG_CODE +
                ", TAG_TEXT='" + TAG_TEXT + '\'' +
                ", IS_LIKED=" + IS_LIKED +
                ", SHOW_TAG=" + SHOW_TAG +
                '}';
    }
}
