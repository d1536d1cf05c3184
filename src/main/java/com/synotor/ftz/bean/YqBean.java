/*
 * Holds a named group of YqChildBean zones and converts lists of such groups into two-level
 * ChannelBean trees.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YqBean implements Serializable {
    private String name;
    private List<YqChildBean> value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<YqChildBean> getValue() {
        return value;
    }

    public void setValue(List<YqChildBean> value) {
        this.value = value;
    }

    /**
     * Each group becomes a parent ChannelBean with only a name and a child list, and each child
     * copies code, name, follow flag and photo URL. Null input gives an empty list, and a group
     * with a null value gets an empty child list. For example, groups with 3 and 0 children give
     * two parents holding 3 and 0 children.
     */
    public static List<ChannelBean> covertBean(List<YqBean> yqBeanList){
        List<ChannelBean> channelBeanList=new ArrayList<>();
        if(yqBeanList!=null){
            for(YqBean yqBean:yqBeanList){
                ChannelBean channelBean=new ChannelBean();
                channelBean.setClass_cname(yqBean.getName());
                List<ChannelBean> channelBeanList1=new ArrayList<>();
                if(yqBean.getValue()!=null){
                    for(YqChildBean yqChildBean:yqBean.getValue()){
                        ChannelBean channelBean1=new ChannelBean();
                        channelBean1.setClass_code(yqChildBean.getZoneCode());
                        channelBean1.setClass_cname(yqChildBean.getZoneName());
                        // Concatenating with an empty string turns the follow value into text; if
                        // it is a null reference, it becomes the text null.
                        channelBean1.setFollow(yqChildBean.getIsFollow()+"");
                        channelBean1.setBanner_img(yqChildBean.getPhotoUrl());
                        channelBeanList1.add(channelBean1);
                    }
                }
                channelBean.setListColumns(channelBeanList1);
                channelBeanList.add(channelBean);
            }
        }
        return channelBeanList;
    }

}
