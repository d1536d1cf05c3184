package com.synotor.jiguangdemo.bean;

import java.io.Serializable;

/**
 * A push message as the app routes it: its title, the JSON extra (CAN_CLICK, MESSAGE_ID,
 * MESSAGE_TYPE, MSG_TYPE, PAGE_URL, NEED_LOGIN, ...) and the action that opened it. Travels as the
 * intent extra "EciPushMessage".
 */
public class EciPushMessage implements Serializable {

    private String title;
    private String content;
    private String extra;
    private String actionName;
    private String actionType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return "EciPushMessage{title='" + title + "', content='" + content + "', extra='" + extra
                + "', actionName='" + actionName + "', actionType='" + actionType + "'}";
    }
}
