/*
 * Carries four score and sign-in figures for a user, each held as a String with a plain getter and
 * setter, and is Serializable so it can be passed whole between components. Any numeric use needs
 * parsing first, and a null value means that figure was never set.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class AccumulateScoreBean implements Serializable {
    /**
     * Undocumented, unlike the three fields below; it is stored and returned unchanged.
     */
    private String SIGN_DATEDIFF;
    /**
     * 当前累计积分
     */
    private String CURRENT_SCORE;
    /**
     * 本月累计积分
     */
    private String ACCUMULATE_SCORE;
    /**
     * 连续打卡次数
     */
    private String CONTINUTY_SIGN_DAYS;

    public String getSIGN_DATEDIFF() {
        return SIGN_DATEDIFF;
    }

    public void setSIGN_DATEDIFF(String SIGN_DATEDIFF) {
        this.SIGN_DATEDIFF = SIGN_DATEDIFF;
    }

    public String getCURRENT_SCORE() {
        return CURRENT_SCORE;
    }

    public void setCURRENT_SCORE(String CURRENT_SCORE) {
        this.CURRENT_SCORE = CURRENT_SCORE;
    }

    public String getACCUMULATE_SCORE() {
        return ACCUMULATE_SCORE;
    }

    public void setACCUMULATE_SCORE(String ACCUMULATE_SCORE) {
        this.ACCUMULATE_SCORE = ACCUMULATE_SCORE;
    }

    public String getCONTINUTY_SIGN_DAYS() {
        return CONTINUTY_SIGN_DAYS;
    }

    public void setCONTINUTY_SIGN_DAYS(String CONTINUTY_SIGN_DAYS) {
        this.CONTINUTY_SIGN_DAYS = CONTINUTY_SIGN_DAYS;
    }
}
