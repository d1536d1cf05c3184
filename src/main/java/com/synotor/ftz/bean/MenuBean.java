/*
 * Holds a menu code and name plus an optional list of child MenuBean objects, so instances can
 * form a tree of any depth.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable {

    private String MENU_CODE;
    private String MENU_NAME;

    /**
     * This is the only constructor, so every instance starts with a code and name; CHILD_MENU
     * stays null until setCHILD_MENU is called.
     */
    public MenuBean(String menu_code,String menu_name){
        this.MENU_CODE=menu_code;
        this.MENU_NAME=menu_name;
    }

    public String getMENU_CODE() {
        return MENU_CODE;
    }

    public void setMENU_CODE(String MENU_CODE) {
        this.MENU_CODE = MENU_CODE;
    }

    public String getMENU_NAME() {
        return MENU_NAME;
    }

    public void setMENU_NAME(String MENU_NAME) {
        this.MENU_NAME = MENU_NAME;
    }

    private List<MenuBean> CHILD_MENU;

    public List<MenuBean> getCHILD_MENU() {
        return CHILD_MENU;
    }

    public void setCHILD_MENU(List<MenuBean> CHILD_MENU) {
        this.CHILD_MENU = CHILD_MENU;
    }
}
