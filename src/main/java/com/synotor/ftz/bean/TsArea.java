/*
 * Holds one area's code, name and selection flag, plus its AreaSort rows.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TsArea implements Serializable {
    private String areaCode;
    private String areaName;
    private List<AreaSort> areaList;
    private AreaSort head;
    private boolean selected;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The first call has side effects: it creates the list if it is missing, then inserts a header
     * AreaSort with style type 1 at index 0, copying the unit of the former first row. For
     * example, [A, B] becomes [header, A, B]. Later calls find head already set and return the
     * list unchanged, so a list given to setAreaList after that gets no header.
     */
    public List<AreaSort> getAreaList() {
        if(areaList==null){
            areaList=new ArrayList<>();
        }
        if(head==null){
            //插入一个头部条目到列表首位
            head=new AreaSort();
            head.setStyleType(1);
            if(areaList!=null&& areaList.size()>0){
                head.setUnit(areaList.get(0).getUnit());
            }
            areaList.add(0,head);
        }
        return areaList;
    }

    public void setAreaList(List<AreaSort> areaList) {
        this.areaList = areaList;
    }
}
