/*
 * Holds one block of count strings (ck_count, jck_count, jk_count), a source, a change amount with
 * its direction code, a unit and a list of TsArea entries. getSubTsArea returns the AreaSort rows
 * of whichever entry is selected.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YQ_TsArea implements Serializable {
    /**
     * These codes are strings, so any comparison must use equals, because == would test reference
     * identity.
     */
    public static final String DECLINE = "2";//下跌
    public static final String INCREASE = "1";//上涨
    public static final String FLAT = "3";//打平
    private String ck_count;
    private String jck_count;
    private String jk_count;
    private String dataFrom;//来源
    private String increaseCode;
    private String increase;//涨跌幅度
    private String unit;
    private List<TsArea> tsArea;
    private boolean selected;//false未选中，true选中

    public String getJck_count() {
        return jck_count;
    }

    public void setJck_count(String jck_count) {
        this.jck_count = jck_count;
    }

    public String getCk_count() {
        return ck_count;
    }

    public void setCk_count(String ck_count) {
        this.ck_count = ck_count;
    }

    public String getJk_count() {
        return jk_count;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setJk_count(String jk_count) {
        this.jk_count = jk_count;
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

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public List<TsArea> getTsArea() {
        return tsArea;
    }

    public void setTsArea(List<TsArea> tsArea) {
        this.tsArea = tsArea;
    }

    /**
     * Returns the rows of the first selected entry. If the loop reaches the last index without
     * finding one, it marks entry 0 selected and returns its rows. For example, with three entries
     * and none selected, i=0 and i=1 continue, and i=2 selects entry 0. Calling this getter
     * therefore changes selection state. Rows come from TsArea.getAreaList, so the first call also
     * prepends that entry's header row.
     */
    public List<AreaSort> getSubTsArea() {
        if (tsArea != null && tsArea.size() > 0) {
            for (int i = 0; i < tsArea.size(); i++) {
                if (tsArea.get(i).isSelected()) {
                    if (tsArea.get(i).getAreaList() == null) {
                        tsArea.get(i).setAreaList(new ArrayList<AreaSort>());
                    }
                    return tsArea.get(i).getAreaList();
                } else {
                    //没有选中项时默认选中第一项
                    if (i == tsArea.size() - 1) {
                        tsArea.get(0).setSelected(true);
                        if (tsArea.get(0).getAreaList() == null) {
                            tsArea.get(0).setAreaList(new ArrayList<AreaSort>());
                        }
                        return tsArea.get(0).getAreaList();
                    } else {
                        continue;
                    }
                }
            }
        }
        // A null or empty tsArea gives a fresh empty list that is not stored, so edits to it are
        // lost.
        return new ArrayList<>();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
