/*
 * Read-only share request filled by deserialization: title, content, picture URL and the link to
 * open, plus an int type that picks the target. A missing type reads as 0.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * H5 请求分享的内容；type 为 2 时分享到朋友圈。
 */
public class ShareBean implements Serializable {
    private String title;
    private String content;
    private String picurl;
    private int type;
    private String shareOpenUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicurl() {
        return picurl;
    }

    public int getType() {
        return type;
    }

    public String getShareOpenUrl() {
        return shareOpenUrl;
    }
}
