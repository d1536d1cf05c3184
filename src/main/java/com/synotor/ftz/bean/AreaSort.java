/*
 * Describes one row of trade figures: a code and name, a count with its unit, a separate unit, and
 * an increase value with its code, all kept as Strings. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-item adapter reads getItemType, which returns
 * styleType, to pick the row layout. styleType is set apart from the data fields.
 */
package com.synotor.ftz.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class AreaSort implements Serializable, MultiItemEntity {
    /**
     * YQ_NAME, TRADE_COUNT, TRADE_COUNT_UNIT, INCREASE,
     * INCREASE_CODE
     */
    private String tradeCount;
    private String tradeCountUnit;
    private String increase;
    private String increaseCode;
    private String yqCode;
    private String yqName;
    /**
     * Kept apart from tradeCountUnit, and each has its own accessors.
     */
    private String unit;
    private int styleType;


    /**
     * Leaves every String field null and styleType 0, so getItemType reports 0 until setStyleType
     * is called.
     */
    public AreaSort() {
    }

    public String getYqCode() {
        return yqCode;
    }

    public void setYqCode(String yqCode) {
        this.yqCode = yqCode;
    }

    public String getYqName() {
        return yqName;
    }

    public void setYqName(String yqName) {
        this.yqName = yqName;
    }

    public String getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(String tradeCount) {
        this.tradeCount = tradeCount;
    }

    public String getTradeCountUnit() {
        return tradeCountUnit;
    }

    public void setTradeCountUnit(String tradeCountUnit) {
        this.tradeCountUnit = tradeCountUnit;
    }

    public String getIncrease() {
        return increase;
    }

    public void setIncrease(String increase) {
        this.increase = increase;
    }

    public String getIncreaseCode() {
        return increaseCode;
    }

    public void setIncreaseCode(String increaseCode) {
        this.increaseCode = increaseCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    @Override
    public int getItemType() {
        return styleType;
    }
}
