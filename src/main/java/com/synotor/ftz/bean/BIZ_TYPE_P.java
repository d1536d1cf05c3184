package com.synotor.ftz.bean;

import java.io.Serializable;

public class BIZ_TYPE_P implements Serializable {
    /**
     * Type tag fixed at "P"; bottom_tab takes one of the codes listed below.
     */
    public String biz_type = "P";
    /**
     * 0 首页  1 自贸专区(自贸五定） 2 自贸专区(订阅） 3 最新 4 会员
     */
    public String bottom_tab;
}
