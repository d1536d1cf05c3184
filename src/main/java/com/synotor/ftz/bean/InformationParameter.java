/*
 * Collects the fields of one content query in a mutable, Serializable object: strings, string
 * lists, two booleans and a nested Page that sets the page index and size. Callers fill it through
 * setters, and nothing is validated or defaulted except the primitives, which start as false.
 * Three helper getters build new Page objects with index 1 and a fixed size but leave the Page
 * field untouched, so a caller must pass the result to setPage.
 */
package com.synotor.ftz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取新闻 文章需要的参数
 */
public class InformationParameter implements Serializable {
    private String InfoType;
    private String IEtype;
    private String PageType;//分类界面还是搜索界面
    /**
     * Null until setPage is called. The field shares its simple name with the nested type, and
     * Java reads Page as the type in declarations and new expressions, so both uses compile side
     * by side.
     */
    private Page Page;


    private String Account;
    private String ForumId;//论坛id


    private String searchData;//搜索关键字
    /**
     * The primitive flags default to false. Their accessors are isDefault/setDefault and
     * isRefresh/setRefresh, so bean tools see the properties as default and refresh.
     */
    private boolean isDefault;//是否传递是默认时间
    private String Time;//传递的时间
    private String InfoDays;//时间
    private String TimeRange;


    private String ChannelCode;
    /**
     * The list setters store the caller's list itself, not a copy, so later changes to that list
     * show through these fields.
     */
    private List<String> ClassCode;//分类
    private List<String> Label;//标签
    private String ReleaseType;
    private boolean isRefresh;//是否刷新
    private String titleName;//标题
    private List<String>ReadIds;//阅读的
    private String jbTime;

    public List<String> getReadIds() {
        return ReadIds;
    }

    public void setReadIds(List<String> readIds) {
        ReadIds = readIds;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getReleaseType() {
        return ReleaseType;
    }

    public void setReleaseType(String releaseType) {
        ReleaseType = releaseType;
    }

    public List<String> getLabel() {
        return Label;
    }

    public void setLabel(List<String> label) {
        Label = label;
    }

    public List<String> getClassCode() {
        return ClassCode;
    }

    public void setClassCode(List<String> classCode) {
        ClassCode = classCode;
    }

    public String getChannelCode() {
        return ChannelCode;
    }

    public void setChannelCode(String channelCode) {
        ChannelCode = channelCode;
    }

    public String getInfoDays() {
        return InfoDays;
    }

    public void setInfoDays(String infoDays) {
        InfoDays = infoDays;
    }

    public String getSearchData() {
        return searchData;
    }

    public String getTimeRange() {
        return TimeRange;
    }

    public void setTimeRange(String timeRange) {
        TimeRange = timeRange;
    }

    public void setSearchData(String searchData) {
        this.searchData = searchData;
    }

    public String getIEtype() {
        return IEtype;
    }

    public String getPageType() {
        return PageType;
    }

    public void setPageType(String pageType) {
        PageType = pageType;
    }

    public void setIEtype(String IEtype) {
        this.IEtype = IEtype;
    }

    public String getForumId() {
        return ForumId;
    }

    public void setForumId(String forumId) {
        ForumId = forumId;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public Page getPage() {
        return Page;
    }

    public void setPage(Page page) {
        Page = page;
    }

    public String getInfoType() {
        return InfoType;
    }

    public void setInfoType(String type) {
        this.InfoType = type;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Builds a fresh Page on each call with index 1 and size 10000, far above the 10 of
     * getNormalPage, and does not call setPage.
     */
    public Page getSpecialZoneChannelPage() {
        Page page = new Page();
        page.setIndex(1);
        page.setSize(10000);
        return page;
    }

    /**
     * Builds a fresh Page with index 1 and size 20, without storing it in the Page field.
     */
    public Page getSpecialVideoDetailPage() {
        Page page = new Page();
        page.setIndex(1);
        page.setSize(20);
        return page;
    }


    public Page getNormalPage() {
        Page page = new Page();
        page.setIndex(1);
        page.setSize(10);
        return page;
    }

    public String getJbTime() {
        return jbTime;
    }

    public void setJbTime(String jbTime) {
        this.jbTime = jbTime;
    }

    /**
     * Static nested, so it serializes without an outer instance. Both ints start at 0, and the
     * setters accept any value, including negative ones.
     */
    public static class Page implements Serializable {

        private int index, size;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
