/*
 * Serves as a general record for a column, channel or label item. It mixes server values such as
 * codes, names, comma-separated labels and links with display hints such as spanSize, layoutId,
 * styleType and selection flags. As a MultiItemEntity it lets a multi-item adapter choose a row
 * layout through getItemType. getLableList and getClassCodeList turn the comma-separated lable and
 * lanmudaima strings into lists. clone gives a shallow copy, so an item can be edited apart from
 * its source. Items can nest through listColumns and defaultLableFL.
 */
package com.synotor.ftz.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.synotor.ftz.utils.ToolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelBean implements Serializable, MultiItemEntity, Cloneable {
    public static final String FOLLOWED = "1";
    /**
     * AllChannelBean.hasAllLabel compares each user label's lable_id to this value with equals, so
     * a lable_id must match this exact string to count.
     */
    public static final String ALL_LABEL = "123456";
    /**
     * class_code : 1
     * class_cname : 财政金融
     */

    private String class_code;
    private String class_cname;

    public String getClass_code() {
        return class_code;
    }

    public void setClass_code(String class_code) {
        this.class_code = class_code;
    }

    public String getClass_cname() {
        return class_cname;
    }

    public void setClass_cname(String class_cname) {
        this.class_cname = class_cname;
    }

    /**
     * Children of the same type, so items can form a tree. clone copies only the reference, so a
     * clone shares this list with its source.
     */
    private List<ChannelBean> listColumns;
    //额外参数
    private int spanSize;
    private int layoutId;
    private String class_type;
    private String banner_img;
    private String info_label_type;

    public List<ChannelBean> getListColumns() {
        return listColumns;
    }

    public void setListColumns(List<ChannelBean> listColumns) {
        this.listColumns = listColumns;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getBanner_img() {
        return banner_img;
    }

    public void setBanner_img(String banner_img) {
        this.banner_img = banner_img;
    }

    public String getInfo_label_type() {
        return info_label_type;
    }

    public void setInfo_label_type(String info_label_type) {
        this.info_label_type = info_label_type;
    }

    /**
     * Starts true, unlike SELECTED, which starts false; no constructor changes it.
     */
    private boolean tjSelect = true;

    public boolean isTjSelect() {
        return tjSelect;
    }

    public void setTjSelect(boolean tjSelect) {
        this.tjSelect = tjSelect;
    }

    private String type_code;
    private String type_name;

    public String getType_code() {
        return type_code;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    private String time_range;

    public String getTime_range() {
        return time_range;
    }

    public void setTime_range(String time_range) {
        this.time_range = time_range;
    }

    /**
     * Sets only the name; class_code and the other String fields stay null and the ints stay 0.
     */
    public ChannelBean(String class_cname) {
        this.class_cname = class_cname;
    }

    public ChannelBean() {
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * The only constructor that sets SELECTED; the others leave it false.
     */
    public ChannelBean(String class_code, String class_cname, boolean SELECTED) {
        this.class_code = class_code;
        this.class_cname = class_cname;
        this.SELECTED = SELECTED;
    }

    public ChannelBean(String class_code, String class_cname) {
        this.class_code = class_code;
        this.class_cname = class_cname;
    }

    /**
     * Takes the name before the code, the reverse of the two- and three-argument constructors, so
     * swapped arguments store a code as the name. spanSize and layoutId are layout hints for the
     * list item.
     */
    public ChannelBean(String class_cname, String class_code, int spanSize, int layoutId, String class_type) {
        this.class_cname = class_cname;
        this.class_code = class_code;
        this.spanSize = spanSize;
        this.layoutId = layoutId;
        this.class_type = class_type;
    }

    /**
     * Of the fields below, only lable and lanmudaima have logic attached: getLableList and
     * getClassCodeList split them.
     */
    private String para_index;
    private String is_enable;
    private String lable;
    private String lanmudaima;
    private String keywords;

    public String getPara_index() {
        return para_index;
    }

    public void setPara_index(String para_index) {
        this.para_index = para_index;
    }

    public String getIs_enable() {
        return is_enable;
    }

    public void setIs_enable(String is_enable) {
        this.is_enable = is_enable;
    }

    public String getLable() {
        return lable;
    }

    public String getLanmudaima() {
        return lanmudaima;
    }

    public void setLanmudaima(String lanmudaima) {
        this.lanmudaima = lanmudaima;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    /**
     * Nested label list; like listColumns, clone shares it rather than copying it.
     */
    private List<ChannelBean> defaultLableFL;

    public List<ChannelBean> getDefaultLableFL() {
        return defaultLableFL;
    }

    public void setDefaultLableFL(List<ChannelBean> defaultLableFL) {
        this.defaultLableFL = defaultLableFL;
    }

    private String professional_post;

    public String getProfessional_post() {
        return professional_post;
    }

    public void setProfessional_post(String professional_post) {
        this.professional_post = professional_post;
    }

    private String special_zone_desc;
    private String special_zone_image;
    private String special_zone_name;

    public String getSpecial_zone_desc() {
        return special_zone_desc;
    }

    public void setSpecial_zone_desc(String special_zone_desc) {
        this.special_zone_desc = special_zone_desc;
    }

    public String getSpecial_zone_image() {
        return special_zone_image;
    }

    public void setSpecial_zone_image(String special_zone_image) {
        this.special_zone_image = special_zone_image;
    }

    public String getSpecial_zone_name() {
        return special_zone_name;
    }

    public void setSpecial_zone_name(String special_zone_name) {
        this.special_zone_name = special_zone_name;
    }

    @Override
    public ChannelBean clone() {
        ChannelBean stu = null;
        try {
            stu = (ChannelBean) super.clone();    //Object 中的clone()识别出你要复制的是哪一个对象。
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }

    /**
     * Splits lable on commas with String.split. This keeps spaces, so "a, b" gives [a,  b], and
     * drops trailing empty pieces, so a,,b, gives [a, , b]. The Arrays.asList result is
     * fixed-size, and add or remove on it throws UnsupportedOperationException, while the empty
     * case returns a growable ArrayList. Copy the list before changing it.
     */
    public List<String> getLableList() {
        List<String> list = new ArrayList<>();
        if (!ToolUtils.isNullOrEmpty(lable)) {
            list = Arrays.asList(lable.split(","));
        }
        return list;
    }

    /**
     * Same splitting rules as getLableList, applied to lanmudaima; for example 1,2 gives [1, 2].
     */
    public List<String> getClassCodeList() {
        List<String> list = new ArrayList<>();
        if (!ToolUtils.isNullOrEmpty(lanmudaima)) {
            list = Arrays.asList(lanmudaima.split(","));
        }
        return list;
    }

    /**
     * Set only by the three-argument constructor or setSELECTED; false otherwise.
     */
    private boolean SELECTED;

    public boolean isSELECTED() {
        return SELECTED;
    }

    public void setSELECTED(boolean SELECTED) {
        this.SELECTED = SELECTED;
    }

    public String getForumId() {
        return ForumId;
    }

    public void setForumId(String forumId) {
        ForumId = forumId;
    }

    private String ForumId;

    private String link_url;
    private String follow;
    private String lable_id;

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getLable_id() {
        return lable_id;
    }

    public void setLable_id(String lable_id) {
        this.lable_id = lable_id;
    }

    private String is_default;

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    @Override
    public String toString() {
        // Lists most fields and prints listColumns through each child's own toString. banner_img,
        // info_label_type, tjSelect, type_code, type_name, defaultLableFL, professional_post, the
        // special_zone fields and styleType are not shown.
        return "ChannelBean{" +
                "class_code='" + class_code + '\'' +
                ", class_cname='" + class_cname + '\'' +
                ", listColumns=" + listColumns +
                ", spanSize=" + spanSize +
                ", layoutId=" + layoutId +
                ", class_type='" + class_type + '\'' +
                ", para_index='" + para_index + '\'' +
                ", is_enable='" + is_enable + '\'' +
                ", lable='" + lable + '\'' +
                ", lanmudaima='" + lanmudaima + '\'' +
                ", time_range='" + time_range + '\'' +
                ", keywords='" + keywords + '\'' +
                ", SELECTED=" + SELECTED +
                ", ForumId='" + ForumId + '\'' +
                ", link_url='" + link_url + '\'' +
                ", follow='" + follow + '\'' +
                ", lable_id='" + lable_id + '\'' +
                ", is_default='" + is_default + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        // Returns styleType, which is 0 unless setStyleType was called; a multi-item adapter uses
        // it as the view type for this item.
        Integer type = styleType;
        return type == null ? -1 : type;
    }

    private int styleType;

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }
}
