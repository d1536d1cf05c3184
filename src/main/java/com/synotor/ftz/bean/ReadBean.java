/*
 * Holds a message title and its detail text as plain strings, with no checks on either.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class ReadBean implements Serializable {
    private String MESSAGE_TITLE;
    private String MESSAGE_DETAIL;

    public String getMESSAGE_TITLE() {
        return MESSAGE_TITLE;
    }

    public void setMESSAGE_TITLE(String mESSAGE_TITLE) {
        this.MESSAGE_TITLE = mESSAGE_TITLE;
    }

    public String getMESSAGE_DETAIL() {
        return MESSAGE_DETAIL;
    }

    public void setMESSAGE_DETAIL(String mESSAGE_Detail) {
        this.MESSAGE_DETAIL = mESSAGE_Detail;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as the text null, e.g.
        // ReadBean{MESSAGE_TITLE='Hi', MESSAGE_DETAIL='null'}.
        return "ReadBean{" +
                "MESSAGE_TITLE='" + MESSAGE_TITLE + '\'' +
                ", MESSAGE_DETAIL='" + MESSAGE_DETAIL + '\'' +
                '}';
    }
}
