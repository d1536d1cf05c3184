/*
 * Holds a title and two int ids. The ids can be set but have no getters, so only the title is ever
 * read back.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 推送设置里的一个热门选项。
 */
public class TuiSongReMenBean implements Serializable {
    private String title;
    private int product_id;
    private int category_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }
}
