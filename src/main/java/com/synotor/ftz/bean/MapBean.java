/*
 * Read-only model filled by deserialization: a named origin and a named target, each given as a
 * latitude and longitude pair of doubles, plus a list of via points.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * H5 请求导航时传来的起点、终点（百度坐标）与途经点。
 */
public class MapBean implements Serializable {
    private String originName;
    private double originLat;
    private double originLong;
    private String targetName;
    private double targetLat;
    private double targetLong;
    /**
     * The elements are plain Object, so a consumer must check each element's runtime type before
     * using it.
     */
    private List<Object> viaPoints;

    public String getOriginName() {
        return originName;
    }

    public double getOriginLat() {
        return originLat;
    }

    public double getOriginLong() {
        return originLong;
    }

    public String getTargetName() {
        return targetName;
    }

    public double getTargetLat() {
        return targetLat;
    }

    public double getTargetLong() {
        return targetLong;
    }

    public List<Object> getViaPoints() {
        return viaPoints;
    }
}
