/*
 * Pairs one contributor's SpecialZoneUser record with a list of CommonInformationBean entries;
 * both stay null until set, and the list reference is stored and returned as given.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialZoneBean implements Serializable {

    /**
     * 个人撰稿用户信息
     */
    private SpecialZoneUser user;
    private List<CommonInformationBean> list;

    public SpecialZoneUser getUser() {
        return user;
    }

    public void setUser(SpecialZoneUser user) {
        this.user = user;
    }

    public List<CommonInformationBean> getList() {
        return list;
    }

    public void setList(List<CommonInformationBean> list) {
        this.list = list;
    }

}
