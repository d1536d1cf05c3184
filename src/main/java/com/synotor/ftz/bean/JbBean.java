/*
 * Holds one entry with a list of JbChildBean children and splits those children by their
 * VISIBILITY value. getDisplayData returns the children not marked "1", and isCanFold reports
 * whether any child marked "1" exists. The remaining members are plain accessors and four code
 * constants.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JbBean implements Serializable {

    private String MESSAGE_ID;
    private String JB_TYPE;
    private String JB_TYPE_NAME;
    private String ISSUE_NUMBER;
    private String PUBLIC_TIME;
    private boolean currentZDStatus;
    /**
     * Of these code constants, only JB_LQ and JB_HG have static getters, so the other two are read
     * as fields.
     */
    public static final String JB_ALL="JB000";
    public static final String JB_HG="JB001";
    public static final String JB_LQ="JB002";
    public static final String JB_MY="JB003";

    public static String getJbLq() {
        return JB_LQ;
    }

    public static String getJbHg() {
        return JB_HG;
    }


    public String getMESSAGE_ID() {
        return MESSAGE_ID;
    }

    public void setMESSAGE_ID(String MESSAGE_ID) {
        this.MESSAGE_ID = MESSAGE_ID;
    }

    public String getJB_TYPE() {
        return JB_TYPE;
    }

    public void setJB_TYPE(String JB_TYPE) {
        this.JB_TYPE = JB_TYPE;
    }

    public String getJB_TYPE_NAME() {
        return JB_TYPE_NAME;
    }

    public void setJB_TYPE_NAME(String JB_TYPE_NAME) {
        this.JB_TYPE_NAME = JB_TYPE_NAME;
    }

    public String getISSUE_NUMBER() {
        return ISSUE_NUMBER;
    }

    public void setISSUE_NUMBER(String ISSUE_NUMBER) {
        this.ISSUE_NUMBER = ISSUE_NUMBER;
    }

    public String getPUBLIC_TIME() {
        return PUBLIC_TIME;
    }

    public void setPUBLIC_TIME(String PUBLIC_TIME) {
        this.PUBLIC_TIME = PUBLIC_TIME;
    }

    public List<JbChildBean> getCHILDLIST() {
        return CHILDLIST;
    }

    public void setCHILDLIST(List<JbChildBean> CHILDLIST) {
        this.CHILDLIST = CHILDLIST;
    }

    /**
     * May be null; both helpers below treat null as having no children.
     */
    private List<JbChildBean> CHILDLIST;

    private boolean ZX_FLAG;

    public boolean isZX_FLAG() {
        return ZX_FLAG;
    }

    public void setZX_FLAG(boolean ZX_FLAG) {
        this.ZX_FLAG = ZX_FLAG;
    }

    /**
     * Stops at the first child whose VISIBILITY is "1" and returns true; a null or empty list
     * returns false. Example: visibilities "0", "1", "0" return true at index 1.
     */
    public boolean isCanFold() {
        if (CHILDLIST!=null&&CHILDLIST.size()>0){
            for (int i=0;i<CHILDLIST.size();i++){
                if ("1".equals(CHILDLIST.get(i).getVISIBILITY())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a new list on each call, so changes to it do not touch CHILDLIST. A child is kept
     * unless its VISIBILITY equals "1", so null and other values count as shown: "1", null, "0"
     * yield two children. Elements of CHILDLIST must not be null, since getVISIBILITY is called on
     * each one.
     */
    public List<JbChildBean> getDisplayData() {
        List<JbChildBean> childBeans=new ArrayList<>();
        if (CHILDLIST!=null){
            for (int i=0;i<CHILDLIST.size();i++){
                if (!"1".equals(CHILDLIST.get(i).getVISIBILITY())){
                    childBeans.add(CHILDLIST.get(i));
                }
            }
        }
        return childBeans;
    }

    public boolean isCurrentZDStatus() {
        return currentZDStatus;
    }

    public void setCurrentZDStatus(boolean currentZDStatus) {
        this.currentZDStatus = currentZDStatus;
    }
}
