/*
 * Describes one tool shown in a list: id, name, image key, description, view count, a local
 * resource id, a page link and a selection flag. The six-argument constructor fills every field
 * except lookedCount and select, which stay null and false; getToolImageResById turns an image key
 * into a drawable resource id.
 */
package com.synotor.ftz.bean;

import com.synotor.ftz.R;

import java.io.Serializable;

/**
 * 小工具的 Bean
 */

public class ToolBean implements Serializable {

    private String toolId;

    private String toolName;

    //工具图标
    private String toolImage;

    //使用描述
    private String toolDescribe;

    //浏览量
    private String lookedCount;

    /**
     * Drawable resource id given through the constructor or setter; 0 when the no-argument
     * constructor is used and nothing is set.
     */
    private int resId;

    //链接地址
    private String pageUrl;

    /**
     * Selection state kept on the bean itself; starts false.
     */
    private boolean select;

    public ToolBean() {
    }

    public ToolBean(String toolId, String toolName, String toolImage, String toolDescribe, int resId, String pageUrl) {
        this.toolId = toolId;
        this.toolName = toolName;
        this.toolImage = toolImage;
        this.toolDescribe = toolDescribe;
        this.resId = resId;
        this.pageUrl = pageUrl;
    }

    public String getToolId() {
        return toolId;
    }

    public void setToolId(String toolId) {
        this.toolId = toolId;
    }

    public String getToolName() {
        return toolName;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public String getToolImage() {
        return toolImage;
    }

    public void setToolImage(String toolImage) {
        this.toolImage = toolImage;
    }

    public String getToolDescribe() {
        return toolDescribe;
    }

    public void setToolDescribe(String toolDescribe) {
        this.toolDescribe = toolDescribe;
    }

    public String getLookedCount() {
        return lookedCount;
    }

    public void setLookedCount(String lookedCount) {
        this.lookedCount = lookedCount;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Reads only its argument and ignores toolImage, so the key must be passed in. Each key "1" to
     * "8" maps to its own drawable, e.g. "3" gives R.drawable.aeohg, while null, an empty string
     * or any other key falls through to R.drawable.image_error_ico. Calling equals on the literal
     * keeps a null argument from throwing.
     */
    public int getToolImageResById(String imageId){
        if ("1".equals(imageId)){
            return R.drawable.recpslcx;
        }else if ("2".equals(imageId)){
            return R.drawable.smjg;
        }else if ("3".equals(imageId)){
            return R.drawable.aeohg;
        }else if ("4".equals(imageId)){
            return R.drawable.sbcx;
        }else if ("5".equals(imageId)){
            return R.drawable.tsqyzc;
        }else if ("6".equals(imageId)){
            return R.drawable.glcd;
        }else if ("7".equals(imageId)){
            return R.drawable.yglcx;
        }else if ("8".equals(imageId)){
            return R.drawable.zdsp;
        }

        return R.drawable.image_error_ico;
    }
}
