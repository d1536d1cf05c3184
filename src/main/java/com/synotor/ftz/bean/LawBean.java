/*
 * Immutable holder of a law entry's title, author and release time, all set in the constructor and
 * returned as given. releaseTime is kept as text and never parsed.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 法规条目。
 */
public class LawBean implements Serializable {
    private String title;
    private String author;
    private String releaseTime;

    public LawBean(String title, String author, String releaseTime) {
        this.title = title;
        this.author = author;
        this.releaseTime = releaseTime;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getReleaseTime() {
        return releaseTime;
    }
}
