/*
 * Read-only holder of a code, a name and a list of ChannelBean. The field spelled colunms_select
 * has no setter, so it is filled only by deserialization.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目分类（资讯、热点等）及其下可选的栏目。
 */
public class ColumnsTypeBean implements Serializable {
    private String code;
    private String name;
    private List<ChannelBean> colunms_select;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ChannelBean> getColunms_select() {
        return colunms_select;
    }
}
