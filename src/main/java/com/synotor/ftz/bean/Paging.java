/*
 * Holds a paging request as strings: a page index and a page size. The first two constructors set
 * the size to "10", and the no-argument one leaves the index null.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

//分页
public class Paging implements Serializable {

    private String Index;
    private String Size;    // 一页显示数量；默认10条

    public Paging() {
        this.Size = "10";
    }

    public Paging(String index) {
        this.Index = index;
        this.Size = "10";
    }

    /**
     * Stores both values exactly as given; nothing checks that they are numeric.
     */
    public Paging(String index, String size) {
        this.Index = index;
        this.Size = size;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
        this.Index = index;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        this.Size = size;
    }
}
