/*
 * Groups a kind label with a list of TuiSongReMenBean items and a count, plus a toString that
 * prints all three.
 */
package com.synotor.ftz.bean;

import java.util.List;

public class TuiSongYouXianBean {
    private String kind;
    private List<TuiSongReMenBean> list;
    /**
     * Set on its own, since nothing ties it to the size of list. Unlike the other beans, this
     * class is not Serializable.
     */
    private int count;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public List<TuiSongReMenBean> getList() {
        return list;
    }

    public void setList(List<TuiSongReMenBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "TuiSongYouXianBean{" +
                "kind='" + kind + '\'' +
                ", list=" + list +
                ", count=" + count +
                '}';
    }
}
