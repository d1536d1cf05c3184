/*
 * Serializable holder for one points-detail record: channel name and id, creation time and score.
 * All four are kept as the Strings received, with plain accessors; nothing parses the score or
 * time, so callers handle any conversion.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 积分明细
 */
public class PointsDetailBean implements Serializable {
    //渠道名称
    private String CHANNEL_NAME;
    //时间
    private String CREATE_DATE;
    //积分
    private String SCORE;
    //渠道id
    private String CHANNEL;

    public String getCHANNEL_NAME() {
        return CHANNEL_NAME;
    }

    public void setCHANNEL_NAME(String CHANNEL_NAME) {
        this.CHANNEL_NAME = CHANNEL_NAME;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getSCORE() {
        return SCORE;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public String getCHANNEL() {
        return CHANNEL;
    }

    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
    }
}
