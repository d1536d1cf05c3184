/*
 * Plain serializable holder of a title and a list of ItemDefaultImageBean. Both are set and read
 * through accessors with no checks, so the list stays null until setmImagelist is called.
 */
package com.synotor.ftz.adapter.my;

import java.io.Serializable;
import java.util.List;

/**
 * One group of default avatars (animals, people, plants, ...) with its title.
 */
public class MydefaultImageBean implements Serializable {
    private String title;
    private List<ItemDefaultImageBean> mImagelist;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemDefaultImageBean> getmImagelist() {
        return mImagelist;
    }

    public void setmImagelist(List<ItemDefaultImageBean> mImagelist) {
        this.mImagelist = mImagelist;
    }
}
