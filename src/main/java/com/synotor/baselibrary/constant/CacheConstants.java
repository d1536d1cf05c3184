/*
 * Time spans in seconds: HOUR is 60 × MIN, DAY is 24 × HOUR.
 */
package com.synotor.baselibrary.constant;

public interface CacheConstants {
    //换算成秒
    int SEC = 1;
    int MIN = 60;
    int HOUR = 3600;
    int DAY = 86400;
}
