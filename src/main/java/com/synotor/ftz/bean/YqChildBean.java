/*
 * Model of one zone, filled by deserialization. Every field except isFollow is read-only text.
 * setIsFollow lets callers change the follow state of an entry in place, without reloading it.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

/**
 * 园区（特区）条目：园区列表与搜索结果中的一项。isFollow 为 1 表示已关注。
 */
public class YqChildBean implements Serializable {
    private String zoneCode;
    private String zoneName;
    private int isFollow;
    private String photoUrl;
    /**
     * Dates, areas, rank and money values are plain strings passed through without parsing, so any
     * formatting is left to the display.
     */
    private String establishDate;
    private String planArea;
    private String rank;
    private String rmb;
    private String unit;

    public String getZoneCode() {
        return zoneCode;
    }

    public String getZoneName() {
        return zoneName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public String getPlanArea() {
        return planArea;
    }

    public String getRank() {
        return rank;
    }

    public String getRmb() {
        return rmb;
    }

    public String getUnit() {
        return unit;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
