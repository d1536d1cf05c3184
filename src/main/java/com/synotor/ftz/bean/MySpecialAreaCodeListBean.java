/*
 * Serializable holder for four manuscript review counts: in review, reviewed, not passed and all.
 * Each is kept as the String received, with plain accessors and no parsing or checks between the
 * counts.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;

public class MySpecialAreaCodeListBean implements Serializable {
    /**
     * 审核中
     */
    private String NO_AUDIT_COUNT;
    /**
     * 已审核
     **/
    private String AUDIT_COUNT;
    /**
     * 未通过
     **/
    private String NO_PASS_COUNT;
    /**
     * 全部
     **/
    private String ALL_COUNT;

    public String getNO_AUDIT_COUNT() {
        return NO_AUDIT_COUNT;
    }

    public void setNO_AUDIT_COUNT(String NO_AUDIT_COUNT) {
        this.NO_AUDIT_COUNT = NO_AUDIT_COUNT;
    }

    public String getAUDIT_COUNT() {
        return AUDIT_COUNT;
    }

    public void setAUDIT_COUNT(String AUDIT_COUNT) {
        this.AUDIT_COUNT = AUDIT_COUNT;
    }

    public String getNO_PASS_COUNT() {
        return NO_PASS_COUNT;
    }

    public void setNO_PASS_COUNT(String NO_PASS_COUNT) {
        this.NO_PASS_COUNT = NO_PASS_COUNT;
    }

    public String getALL_COUNT() {
        return ALL_COUNT;
    }

    public void setALL_COUNT(String ALL_COUNT) {
        this.ALL_COUNT = ALL_COUNT;
    }
}
