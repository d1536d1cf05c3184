/*
 * Groups several lists of items: app columns as ChannelBean, column types as ColumnsTypeBean, and
 * default and user label lists as ChannelBean. hasAllLabel scans the user label list for the
 * shared ChannelBean.ALL_LABEL id.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 所有栏目
 */
public class AllChannelBean implements Serializable {
    private List<ChannelBean> app_columns;
    private List<ColumnsTypeBean> columns_type;

    public List<ChannelBean> getApp_columns() {
        return app_columns;
    }

    public void setApp_columns(List<ChannelBean> app_columns) {
        this.app_columns = app_columns;
    }

    public List<ColumnsTypeBean> getColumns_type() {
        return columns_type;
    }

    public void setColumns_type(List<ColumnsTypeBean> columns_type) {
        this.columns_type = columns_type;
    }

    private List<ChannelBean> defaultLable;
    private List<ChannelBean> userLable;

    public List<ChannelBean> getDefaultLable() {
        return defaultLable;
    }

    public void setDefaultLable(List<ChannelBean> defaultLable) {
        this.defaultLable = defaultLable;
    }

    public List<ChannelBean> getUserLable() {
        return userLable;
    }

    public void setUserLable(List<ChannelBean> userLable) {
        this.userLable = userLable;
    }

    /**
     * Returns true at the first user label whose lable_id equals ChannelBean.ALL_LABEL, and a null
     * list gives false. Calling equals on the constant tolerates a null lable_id, but a null
     * element in the list throws NullPointerException.
     */
    public boolean hasAllLabel() {
        if (userLable != null) {
            for (ChannelBean bean : userLable) {
                if (ChannelBean.ALL_LABEL.equals(bean.getLable_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "AllChannelBean{" +
                "app_columns=" + app_columns +
                ", columns_type=" + columns_type +
                '}';
    }
}
