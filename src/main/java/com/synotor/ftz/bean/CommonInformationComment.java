/*
 * Holds one comment record with a plain getter and setter for each field: a date, REPLY_WHO and
 * APPEND_WHO with their display names, reply content and a content description, the
 * GIVE_ME_FIVE_COUNT counter, three ids, a logo image, a reply count and VIP levels. Every field
 * except REP_COUNT is a String that stays null when unset.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class CommonInformationComment implements Serializable {

    /**
     * Date kept as the raw String given to the setter; nothing here parses or formats it.
     */
    private String CREATE_DATE;
    private String REPLY_WHO;
    private String REPLY_WHO_NAME;
    private String APPEND_WHO;
    private String APPEND_WHO_NAME;
    private String REPLY_CONTENT;
    private String CONTENT_DESCRIBE;
    /**
     * A String, not a number: parse it before comparing or adding, and expect null when it is
     * unset.
     */
    private String GIVE_ME_FIVE_COUNT;
    /**
     * ID, COMMENT_ID and FTZC_INFORMATION_ID are three separate values, and no link between them
     * is enforced here.
     */
    private String ID;
    private String COMMENT_ID;
    private String FTZC_INFORMATION_ID;
    private String LOGO_IMG;
    /**
     * The only int field: it defaults to 0 rather than null, so a missing count cannot be told
     * apart from zero.
     */
    private int REP_COUNT;
    /**
     * A plural name but a single String; nothing here handles any list format inside it.
     */
    private String VIP_LEVELS;

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getREPLY_WHO() {
        return REPLY_WHO;
    }

    public void setREPLY_WHO(String REPLY_WHO) {
        this.REPLY_WHO = REPLY_WHO;
    }

    public String getREPLY_WHO_NAME() {
        return REPLY_WHO_NAME;
    }

    public void setREPLY_WHO_NAME(String REPLY_WHO_NAME) {
        this.REPLY_WHO_NAME = REPLY_WHO_NAME;
    }

    public String getAPPEND_WHO() {
        return APPEND_WHO;
    }

    public void setAPPEND_WHO(String APPEND_WHO) {
        this.APPEND_WHO = APPEND_WHO;
    }

    public String getAPPEND_WHO_NAME() {
        return APPEND_WHO_NAME;
    }

    public void setAPPEND_WHO_NAME(String APPEND_WHO_NAME) {
        this.APPEND_WHO_NAME = APPEND_WHO_NAME;
    }

    public String getREPLY_CONTENT() {
        return REPLY_CONTENT;
    }

    public void setREPLY_CONTENT(String REPLY_CONTENT) {
        this.REPLY_CONTENT = REPLY_CONTENT;
    }

    public String getCONTENT_DESCRIBE() {
        return CONTENT_DESCRIBE;
    }

    public void setCONTENT_DESCRIBE(String CONTENT_DESCRIBE) {
        this.CONTENT_DESCRIBE = CONTENT_DESCRIBE;
    }

    public String getGIVE_ME_FIVE_COUNT() {
        return GIVE_ME_FIVE_COUNT;
    }

    public void setGIVE_ME_FIVE_COUNT(String GIVE_ME_FIVE_COUNT) {
        this.GIVE_ME_FIVE_COUNT = GIVE_ME_FIVE_COUNT;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCOMMENT_ID() {
        return COMMENT_ID;
    }

    public void setCOMMENT_ID(String COMMENT_ID) {
        this.COMMENT_ID = COMMENT_ID;
    }

    public String getFTZC_INFORMATION_ID() {
        return FTZC_INFORMATION_ID;
    }

    public void setFTZC_INFORMATION_ID(String FTZC_INFORMATION_ID) {
        this.FTZC_INFORMATION_ID = FTZC_INFORMATION_ID;
    }

    public String getLOGO_IMG() {
        return LOGO_IMG;
    }

    public void setLOGO_IMG(String LOGO_IMG) {
        this.LOGO_IMG = LOGO_IMG;
    }

    public int getREP_COUNT() {
        return REP_COUNT;
    }

    public void setREP_COUNT(int REP_COUNT) {
        this.REP_COUNT = REP_COUNT;
    }

    public String getVIP_LEVELS() {
        return VIP_LEVELS;
    }

    public void setVIP_LEVELS(String VIP_LEVELS) {
        this.VIP_LEVELS = VIP_LEVELS;
    }
}
