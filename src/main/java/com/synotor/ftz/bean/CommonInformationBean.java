/*
 * Holds one information-feed entry as parsed from the server, plus UI state, and renders parts of
 * it into LinearLayout tag rows. getItemType hands MESSAGE_STYLE_TYPE to the multi-item adapter,
 * or -1 when it is missing. getMESSAGE_TAG builds the tag list lazily, adding a cached time tag
 * (code 94) and a tag from POST_DESC (code 99). setMessageTagView, createSpecialFontColor and
 * setWDTagsView then turn tags into TextViews. setFavoritesMessageTag sets isSCPage, which
 * getMESSAGE_TAG reads, and prunes tags in place, so it should run before the list is first built.
 * operationData and followOperation send FtzAsynTask requests, and operationData updates the tag,
 * IS_KEEPED and the given views in its callbacks.
 */
package com.synotor.ftz.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SpecialZoneListActivity;
import com.synotor.ftz.domain.ImageBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cloning is shallow through Object.clone, so a copy shares MESSAGE_TAG, the cached timeTag and
 * every other list with the original. Tag edits made through one copy therefore show in the other.
 */
public class CommonInformationBean implements Serializable, MultiItemEntity, Cloneable {
    public static final String MSG_BRIEF_HG = "JB001";
    public static final String MSG_BRIEF_LQ = "JB002";

    private int zanNumber = 0;
    /**
     * When true, getTagList shows a fixed anonymous label in place of ANSWER_NAME; ORGANIZATION,
     * JOB and the comment count are still listed.
     */
    protected boolean ANONYMITY;

    private boolean locationPermission=true;

    public boolean isLocationPermission() {
        return locationPermission;
    }

    public void setLocationPermission(boolean locationPermission) {
        this.locationPermission = locationPermission;
    }

    public List<ChannelBean> getYqHeadMenu() {
        return yqHeadMenu;
    }

    /**
     * Page index read by getPageZoonMenu, which may reset it to 0 when it points past the end of
     * yqHeadMenu.
     */
    public int getTjPage() {
        return tjPage;
    }

    public void setTjPage(int tjPage) {
        this.tjPage = tjPage;
    }

    public List<ChannelBean> getGzMenu() {
        return gzMenu;
    }

    /**
     * Pages of 5 over yqHeadMenu. Example with 12 items: page 2 gives items 10 and 11, and page 3
     * starts at 15, so the page resets to 0 and returns items 0 to 4. With 10 items, page 2 starts
     * exactly at the size, so the page also resets to 0. The result is a subList view backed by
     * yqHeadMenu.
     */
    public List<ChannelBean> getPageZoonMenu() {
        if (yqHeadMenu != null && yqHeadMenu.size() > 0) {
            int start = tjPage * 5;
            int end = (tjPage + 1) * 5;
            // This getter writes tjPage, so a caller that pages forward by incrementing it wraps
            // back to the first page at the end instead of getting an empty list.
            if (start >= yqHeadMenu.size()) {
                tjPage = 0;
                start = tjPage * 5;
                end = (tjPage + 1) * 5;
            }
            // The last page may hold fewer than 5 items, so end is clamped to the size to keep
            // subList in range.
            if (end > yqHeadMenu.size()) {
                end = yqHeadMenu.size();
            }
            return yqHeadMenu.subList(start, end);
        }
        // A null or empty menu yields a new empty list, never null, and changes to it do not reach
        // yqHeadMenu.
        return new ArrayList<>();
    }

    public void setGzMenu(List<ChannelBean> gzMenu) {
        this.gzMenu = gzMenu;
    }

    public void setYqHeadMenu(List<ChannelBean> yqHeadMenu) {
        this.yqHeadMenu = yqHeadMenu;
    }

    public YQ_TsArea getTsqy() {
        // A null tsqy yields a fresh empty YQ_TsArea that is not stored, so each such call returns
        // a new object and edits to it are lost; getQgwm below returns null as is.
        return tsqy == null ? new YQ_TsArea() : tsqy;
    }

    public void setTsqy(YQ_TsArea tsqy) {
        this.tsqy = tsqy;
    }

    public YQ_TsArea getQgwm() {
        return qgwm;
    }

    public void setQgwm(YQ_TsArea qgwm) {
        this.qgwm = qgwm;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public List<JbBean> getJbList() {
        return jbList;
    }

    public void setJbList(List<JbBean> jbList) {
        this.jbList = jbList;
    }

    public boolean isSelectJb() {
        return selectJb;
    }

    public void setSelectJb(boolean selectJb) {
        this.selectJb = selectJb;
    }

    public boolean isLoadWebViewSuccess() {
        return loadWebViewSuccess;
    }

    public void setLoadWebViewSuccess(boolean loadWebViewSuccess) {
        this.loadWebViewSuccess = loadWebViewSuccess;
    }

    public List<TjHeaderBean> getBannerNews() {
        return bannerNews;
    }

    public void setBannerNews(List<TjHeaderBean> bannerNews) {
        this.bannerNews = bannerNews;
    }

    public List<TjHeaderBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<TjHeaderBean> menuList) {
        this.menuList = menuList;
    }

    public List<ImageBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ImageBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Public and not the id that operationData sends; that method takes its ids as parameters.
     */
    public String FTZC_INFORMATION_ID;

    private String updateDate;

    protected String FILE_DURATION;

    public String getFILE_DURATION() {
        return FILE_DURATION;
    }

    public void setFILE_DURATION(String FILE_DURATION) {
        this.FILE_DURATION = FILE_DURATION;
    }

    protected boolean hiddenDivider;

    public boolean isHiddenDivider() {
        return hiddenDivider;
    }

    public void setHiddenDivider(boolean hiddenDivider) {
        this.hiddenDivider = hiddenDivider;
    }

    public String getASK_URL() {
        return ASK_URL;
    }

    public void setASK_URL(String ASK_URL) {
        this.ASK_URL = ASK_URL;
    }

    protected String ASK_URL;
    protected int TIME_SECONDS;

    protected boolean IS_SELECTED;

    private List<JbBean> jbList;

    private boolean selectJb;

    private boolean loadWebViewSuccess;

    public int getTIME_SECONDS() {
        return TIME_SECONDS;
    }

    public void setTIME_SECONDS(int TIME_SECONDS) {
        this.TIME_SECONDS = TIME_SECONDS;
    }

    public boolean isIS_SELECTED() {
        return IS_SELECTED;
    }

    public void setIS_SELECTED(boolean IS_SELECTED) {
        this.IS_SELECTED = IS_SELECTED;
    }

    private String INFO_TYPE;

    public String getINFO_TYPE() {
        return INFO_TYPE;
    }

    public void setINFO_TYPE(String INFO_TYPE) {
        this.INFO_TYPE = INFO_TYPE;
    }

    /**
     * Maps "1" to the original-content label and any other value to the other label; IS_ORIG must
     * be non-null here, and createSpecialOrig checks it for emptiness before calling.
     */
    public String getIS_ORIG() {
        if (IS_ORIG.equals("1")) {
            return "原创";
        }
        return "搬运";
    }

    /**
     * Raw server value, unlike getIS_ORIG which returns a display label.
     */
    public String getIS_ORIGYs() {
        return IS_ORIG;
    }

    public void setIS_ORIG(String IS_ORIG) {
        this.IS_ORIG = IS_ORIG;
    }

    /**
     * A separate field from IS_READ, each with its own accessors; setting one does not change the
     * other.
     */
    public boolean ISREAD = false;

    public boolean isISREAD() {
        return ISREAD;
    }

    public void setISREAD(boolean ISREAD) {
        this.ISREAD = ISREAD;
    }

    public String IS_ORIG;

    public String getFTZC_INFORMATION_ID() {
        return FTZC_INFORMATION_ID;
    }

    public void setFTZC_INFORMATION_ID(String FTZC_INFORMATION_ID) {
        this.FTZC_INFORMATION_ID = FTZC_INFORMATION_ID;
    }

    /**
     * Built and changed in place by getMESSAGE_TAG, setFavoritesMessageTag, setZanData and
     * setShouCangTag, so a list passed to setMESSAGE_TAG is modified by those calls.
     */
    protected List<CommonInformationTag> MESSAGE_TAG;
    protected String MESSAGE_ID;
    //专区
    protected String SPECIAL_ZONE_ACCOUNT;
    protected String SPECIAL_ZONE_NAME;

    protected boolean hiddenDelImage;

    public boolean isHiddenDelImage() {
        return hiddenDelImage;
    }

    public void setHiddenDelImage(boolean hiddenDelImage) {
        this.hiddenDelImage = hiddenDelImage;
    }

    @Override
    public CommonInformationBean clone() {
        CommonInformationBean bean;
        try {
            bean = (CommonInformationBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            bean = null;
        }
        return bean;
    }

    //=============通用最新的信息=================
    protected Integer MESSAGE_TYPE;// 信息类型
    protected String MESSAGE_TITLE; //标题
    protected String MESSAGE_DETAIL; //摘要
    /**
     * Chooses the adapter view type and also changes tag rendering: 7 adds a suffix to the time
     * tag, 20 adds a label in setWDTagsView, and 85 or 87 add the origin label. The comparisons in
     * setMessageTagView, createWDTagView and createSpecialFontColor unbox it, so those methods
     * need it non-null.
     */
    protected Integer MESSAGE_STYLE_TYPE; // 显示样式

    protected List<String> IMAGE_URLS;
    protected List<ImageBean> IMAGE_RES;

    protected String CLASS_CODE; //栏目代码
    protected String CLASS_CNAME;//栏目名称

    protected String PROFESSIONAL_POST;//职业
    protected String PUBLISHER; //发表人
    protected String PUBLICATION_TIME; //发表时间

    protected String COMMENT_COUNT;// 评论数
    protected String FROM_NOW_TIME; // 发布时间

    protected boolean IS_READ; //标识是否已读
    /**
     * In operationData's like branch this flag holds the like state: it is flipped after a
     * successful result and copied back into the tag on failure.
     */
    protected boolean IS_KEEPED;
    protected String ISSUE_NUMBER; //期次号
    protected String WORD_COUNT; //字数
    protected List<CommonInformationBean> SPECIAL_ZONE_LIST;
    protected String SPECIAL_ZONE_IMAGE;
    protected String SPECIAL_ZONE_DESC;
    protected boolean FOLLOW;
    protected String POST_DESC;

    //======================热点
    protected String NEWS_TODAY_HOT_UPDATE_TIME;
    protected List<CommonInformationBean> NEWS_TODAY_HOT_LIST;
    /**
     * Only the value "4" makes createNewsTopTag add the pinned label at the start of the tag row.
     */
    protected String NEWS_TODAY_HOT_STATE;
    protected String SUB_TITLE;
    protected String SUBTITLE;
    //======================详情页
    private List<TjHeaderBean> bannerNews;
    private List<TjHeaderBean> menuList;
    private List<ImageBean> bannerList;
    private List<ChannelBean> yqHeadMenu;
    private int tjPage;
    private List<ChannelBean> gzMenu;
    private YQ_TsArea tsqy;
    private YQ_TsArea qgwm;
    // 问答
    protected String ANSWER_NAME;
    protected String ORGANIZATION;
    protected String JOB;
    //===========================新的详情返回数据==================================
    public boolean needJump = false;//标签是否可点击跳转到专区列表

    public boolean isNeedJump() {
        return needJump;
    }

    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }

    /**
     * Set only by setFavoritesMessageTag; when true, getMESSAGE_TAG does not add the time tag to a
     * list it creates.
     */
    protected boolean isSCPage; //是否是收藏页面

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUS_NAME() {
        return STATUS_NAME;
    }

    public void setSTATUS_NAME(String STATUS_NAME) {
        this.STATUS_NAME = STATUS_NAME;
    }

    protected String STATUS;
    protected String STATUS_NAME;

    /**
     * Returns the same field as isIS_KEEPED.
     */
    public boolean getIS_KEEPED() {
        return IS_KEEPED;
    }

    public void setIS_KEEPED(boolean IS_KEEPED) {
        this.IS_KEEPED = IS_KEEPED;
    }

    public Integer getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public void setMESSAGE_TYPE(Integer MESSAGE_TYPE) {
        this.MESSAGE_TYPE = MESSAGE_TYPE;
    }

    public String getCLASS_CODE() {
        return CLASS_CODE;
    }

    public void setCLASS_CODE(String CLASS_CODE) {
        this.CLASS_CODE = CLASS_CODE;
    }

    public String getCLASS_CNAME() {
        return CLASS_CNAME;
    }

    public void setCLASS_CNAME(String CLASS_CNAME) {
        this.CLASS_CNAME = CLASS_CNAME;
    }

    public String getISSUE_NUMBER() {
        return ISSUE_NUMBER;
    }

    public void setISSUE_NUMBER(String ISSUE_NUMBER) {
        this.ISSUE_NUMBER = ISSUE_NUMBER;
    }

    public String getMESSAGE_ID() {
        return MESSAGE_ID;
    }

    public void setMESSAGE_ID(String MESSAGE_ID) {
        this.MESSAGE_ID = MESSAGE_ID;
    }

    public String getSPECIAL_ZONE_ACCOUNT() {
        return SPECIAL_ZONE_ACCOUNT;
    }

    public void setSPECIAL_ZONE_ACCOUNT(String SPECIAL_ZONE_ACCOUNT) {
        this.SPECIAL_ZONE_ACCOUNT = SPECIAL_ZONE_ACCOUNT;
    }

    public String getSPECIAL_ZONE_NAME() {
        return SPECIAL_ZONE_NAME;
    }

    public void setSPECIAL_ZONE_NAME(String SPECIAL_ZONE_NAME) {
        this.SPECIAL_ZONE_NAME = SPECIAL_ZONE_NAME;
    }

    public String getSUB_TITLE() {
        // Null or empty SUB_TITLE gives a fixed placeholder text; getSUBTITLE reads a different
        // field and returns it unchanged.
        return ToolUtils.isNullOrEmpty(SUB_TITLE) ? "暂无回答" : SUB_TITLE;
    }

    public void setSUB_TITLE(String SUB_TITLE) {
        this.SUB_TITLE = SUB_TITLE;
    }

    public String getSPECIAL_ZONE_IMAGE() {
        return SPECIAL_ZONE_IMAGE;
    }

    public void setSPECIAL_ZONE_IMAGE(String SPECIAL_ZONE_IMAGE) {
        this.SPECIAL_ZONE_IMAGE = SPECIAL_ZONE_IMAGE;
    }

    public String getSPECIAL_ZONE_DESC() {
        return SPECIAL_ZONE_DESC;
    }

    public void setSPECIAL_ZONE_DESC(String SPECIAL_ZONE_DESC) {
        this.SPECIAL_ZONE_DESC = SPECIAL_ZONE_DESC;
    }

    public List<CommonInformationBean> getSPECIAL_ZONE_LIST() {
        return SPECIAL_ZONE_LIST;
    }

    public void setSPECIAL_ZONE_LIST(List<CommonInformationBean> SPECIAL_ZONE_LIST) {
        this.SPECIAL_ZONE_LIST = SPECIAL_ZONE_LIST;
    }

    public String getPROFESSIONAL_POST() {
        return PROFESSIONAL_POST;
    }

    public void setPROFESSIONAL_POST(String PROFESSIONAL_POST) {
        this.PROFESSIONAL_POST = PROFESSIONAL_POST;
    }

    public String getMESSAGE_TITLE() {
        return MESSAGE_TITLE;
    }

    public void setMESSAGE_TITLE(String MESSAGE_TITLE) {
        this.MESSAGE_TITLE = MESSAGE_TITLE;
    }

    public boolean isFOLLOW() {
        return FOLLOW;
    }

    public void setFOLLOW(boolean FOLLOW) {
        this.FOLLOW = FOLLOW;
    }

    public String getPOST_DESC() {
        return POST_DESC;
    }

    public void setPOST_DESC(String POST_DESC) {
        this.POST_DESC = POST_DESC;
    }

    public Integer getMESSAGE_STYLE_TYPE() {
        return MESSAGE_STYLE_TYPE;
    }

    public void setMESSAGE_STYLE_TYPE(Integer MESSAGE_STYLE_TYPE) {
        this.MESSAGE_STYLE_TYPE = MESSAGE_STYLE_TYPE;
    }

    public String getNEWS_TODAY_HOT_UPDATE_TIME() {
        return NEWS_TODAY_HOT_UPDATE_TIME;
    }

    public void setNEWS_TODAY_HOT_UPDATE_TIME(String NEWS_TODAY_HOT_UPDATE_TIME) {
        this.NEWS_TODAY_HOT_UPDATE_TIME = NEWS_TODAY_HOT_UPDATE_TIME;
    }

    public List<CommonInformationBean> getNEWS_TODAY_HOT_LIST() {
        return NEWS_TODAY_HOT_LIST;
    }

    public void setNEWS_TODAY_HOT_LIST(List<CommonInformationBean> NEWS_TODAY_HOT_LIST) {
        this.NEWS_TODAY_HOT_LIST = NEWS_TODAY_HOT_LIST;
    }

    public String getNEWS_TODAY_HOT_STATE() {
        return NEWS_TODAY_HOT_STATE;
    }

    public void setNEWS_TODAY_HOT_STATE(String NEWS_TODAY_HOT_STATE) {
        this.NEWS_TODAY_HOT_STATE = NEWS_TODAY_HOT_STATE;
    }

    public List<String> getIMAGE_URLS() {
        return IMAGE_URLS;
    }

    public List<ImageBean> getIMAGE_RES() {
        return IMAGE_RES;
    }

    public void setIMAGE_RES(List<ImageBean> IMAGE_RES) {
        this.IMAGE_RES = IMAGE_RES;
    }

    protected int FTZNO_RECODES;
    protected int FTZNO_SUBSCRIBE;

    public int getFTZNO_RECODES() {
        return FTZNO_RECODES;
    }

    public void setFTZNO_RECODES(int FTZNO_RECODES) {
        this.FTZNO_RECODES = FTZNO_RECODES;
    }

    public int getFTZNO_SUBSCRIBE() {
        return FTZNO_SUBSCRIBE;
    }

    public void setFTZNO_SUBSCRIBE(int FTZNO_SUBSCRIBE) {
        this.FTZNO_SUBSCRIBE = FTZNO_SUBSCRIBE;
    }

    public void setIMAGE_URLS(List<String> IMAGE_URLS) {
        this.IMAGE_URLS = IMAGE_URLS;
    }

    public String getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(String PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public String getPUBLICATION_TIME() {
        // A non-null Integer always has a non-empty string form, so this test only checks for
        // null. Only MESSAGE_TYPE 4 is reformatted through ToolUtils.dateToStr; every other type
        // returns the stored text.
        if (MESSAGE_TYPE != null && !ToolUtils.isNullOrEmpty(MESSAGE_TYPE + "")) {
            if (4 == MESSAGE_TYPE) {
                return ToolUtils.dateToStr(PUBLICATION_TIME);
            }
        }
        return PUBLICATION_TIME;
    }

    public void setPUBLICATION_TIME(String PUBLICATION_TIME) {
        this.PUBLICATION_TIME = PUBLICATION_TIME;
    }

    public boolean isIS_READ() {
        return IS_READ;
    }

    public void setIS_READ(boolean IS_READ) {
        this.IS_READ = IS_READ;
    }

    public boolean isIS_KEEPED() {
        return IS_KEEPED;
    }

    public String getSUBTITLE() {
        return SUBTITLE;
    }

    public void setSUBTITLE(String SUBTITLE) {
        this.SUBTITLE = SUBTITLE;
    }

    public String getANSWER_NAME() {
        return ANSWER_NAME;
    }

    public void setANSWER_NAME(String ANSWER_NAME) {
        this.ANSWER_NAME = ANSWER_NAME;
    }

    public String getORGANIZATION() {
        return ORGANIZATION;
    }

    public void setORGANIZATION(String ORGANIZATION) {
        this.ORGANIZATION = ORGANIZATION;
    }

    public String getJOB() {
        return JOB;
    }

    public void setJOB(String JOB) {
        this.JOB = JOB;
    }

    public boolean isANONYMITY() {
        return ANONYMITY;
    }

    public void setANONYMITY(boolean ANONYMITY) {
        this.ANONYMITY = ANONYMITY;
    }

    public String getCOMMENT_COUNT() {
        return COMMENT_COUNT;
    }

    public void setCOMMENT_COUNT(String COMMENT_COUNT) {
        this.COMMENT_COUNT = COMMENT_COUNT;
    }

    /**
     * Derived from the raw PUBLICATION_TIME field on each call, never from the FROM_NOW_TIME field
     * or the getPUBLICATION_TIME getter; null or empty time gives "".
     */
    public String getFROM_NOW_TIME() {
        if (ToolUtils.isNullOrEmpty(PUBLICATION_TIME)) {
            return "";
        }
        return TimeUtil.getfrom_now_collecttime(PUBLICATION_TIME);
    }

    /**
     * Shows or hides the parent of linearLayout, not the layout itself, so the layout must sit
     * inside a ViewGroup. Views are added in order: the style 20 label when present, then one
     * TextView per entry of getTagList.
     */
    public void setWDTagsView(Context context, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        List<String> tagList = getTagList();
        if (tagList != null && tagList.size() != 0) {

            ((ViewGroup) linearLayout.getParent()).setVisibility(View.VISIBLE);

            TextView textView = createWDTagView(context);
            if (textView != null) {
                linearLayout.addView(textView);
            }

            for (String item : tagList) {
                TextView textViews = createTextView(context, item);
                linearLayout.addView(textViews);
            }

        } else {
            ((ViewGroup) linearLayout.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Order is name or anonymous label, then organization, job, and comment count. Example:
     * ANSWER_NAME "A", ANONYMITY true, JOB empty, COMMENT_COUNT "3" gives the anonymous label and
     * "3评论". A count of "0" or text that does not parse is left out.
     */
    public List<String> getTagList() {
        List<String> tagList = new ArrayList<>();
        if (!ToolUtils.isNullOrEmpty(ANSWER_NAME)) {
            if (ANONYMITY) {
                tagList.add("匿名");
            } else {
                tagList.add(ANSWER_NAME);
            }
        }
        if (!ToolUtils.isNullOrEmpty(ORGANIZATION)) {
            tagList.add(ORGANIZATION);
        }
        if (!ToolUtils.isNullOrEmpty(JOB)) {
            tagList.add(JOB);
        }
        try {
            if (!ToolUtils.isNullOrEmpty(COMMENT_COUNT) && Integer.parseInt(COMMENT_COUNT) > 0) {
                tagList.add(COMMENT_COUNT + "评论");
            }
        } catch (Exception e) {
            // a non-numeric count is simply not shown
        }
        return tagList;
    }

    public TextView createTextView(Context context, String string) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ToolUtils.intToDp(context, 10), 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ToolUtils.intToSp(context, 12));
        textView.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(string);
        return textView;
    }

    /**
     * Same formatting as getFROM_NOW_TIME but for a given time; setFavoritesMessageTag uses it
     * with a tag's own time.
     */
    public String getFROM_NOW_COLLECTTIME(String time) {
        if (ToolUtils.isNullOrEmpty(time)) {
            return "";
        }
        return TimeUtil.getfrom_now_collecttime(time);
    }

    public void setFROM_NOW_TIME(String FROM_NOW_TIME) {
        this.FROM_NOW_TIME = FROM_NOW_TIME;
    }

    public String getWORD_COUNT() {
        return WORD_COUNT;
    }

    public void setWORD_COUNT(String WORD_COUNT) {
        this.WORD_COUNT = WORD_COUNT;
    }

    public String getMESSAGE_DETAIL() {
        return MESSAGE_DETAIL;
    }

    public void setMESSAGE_DETAIL(String MESSAGE_DETAIL) {
        this.MESSAGE_DETAIL = MESSAGE_DETAIL;
    }

    /**
     * Returns the live list, not a copy. When the list is null it is created and, outside the
     * favorites page, gets the cached time tag.
     */
    public List<CommonInformationTag> getMESSAGE_TAG() {
        if (MESSAGE_TAG == null) {
            MESSAGE_TAG = new ArrayList<>(1);
            if (!isSCPage) {
                if (timeTag == null) {
                    // getTimeTag stores its result in timeTag, so the return value can be ignored
                    // here.
                    getTimeTag();
                }
                MESSAGE_TAG.add(timeTag);
            }
        }

        // Covers a list that came from the server or setMESSAGE_TAG while timeTag was still null.
        // Once timeTag is cached this no longer fires, so a list set later gets no time tag.
        if (!isSCPage && timeTag == null) {
            CommonInformationTag tag = getTimeTag();
            MESSAGE_TAG.add(tag);
        }
        // getTxTag makes a new object each call, so this check for an existing code 99 tag keeps
        // repeated calls from adding it again.
        for (CommonInformationTag messageTag : MESSAGE_TAG) {
            if (99 == messageTag.getTAG_CODE()) {
                return MESSAGE_TAG;
            }
        }
        // The code 99 tag goes right after the first code 92 tag, else at index 0. Example: [92,
        // 94] becomes [92, 99, 94], and [94] becomes [99, 94]. An empty list runs no loop step, so
        // nothing is added.
        CommonInformationTag txTag = getTxTag();
        if (txTag != null) {
            for (int i = 0; i < MESSAGE_TAG.size(); i++) {
                if (92 == MESSAGE_TAG.get(i).getTAG_CODE()) {
                    MESSAGE_TAG.add(i + 1, txTag);
                    return MESSAGE_TAG;
                }
                if (i == MESSAGE_TAG.size() - 1) {
                    MESSAGE_TAG.add(0, txTag);
                    return MESSAGE_TAG;
                }
            }

        }
        return MESSAGE_TAG;
    }

    public void setMESSAGE_TAG(List<CommonInformationTag> MESSAGE_TAG) {
        this.MESSAGE_TAG = MESSAGE_TAG;
    }

    /**
     * Cached after the first call, so later changes to PUBLICATION_TIME or MESSAGE_STYLE_TYPE
     * change the text only after setTimeTag(null). Example: with elapsed text T and style 7 the
     * text is T followed by 更新, and with any other or null style it is just T.
     */
    public CommonInformationTag getTimeTag() {
        if (timeTag == null) {
            timeTag = new CommonInformationTag();
            timeTag.setSHOW_TAG(true);
            timeTag.setTAG_CODE(94);
            String time = getFROM_NOW_TIME();
            // A null MESSAGE_STYLE_TYPE counts as a style other than 7. Style 7 appends "更新".
            timeTag.setTAG_TEXT(ToolUtils.isNullOrEmpty(time) ? "" : (MESSAGE_STYLE_TYPE != null && 7 == MESSAGE_STYLE_TYPE ? time + "更新" : time));
            if (this.MESSAGE_TYPE != null) {
                // MESSAGE_TYPE 4 replaces the computed text with the raw FROM_NOW_TIME field,
                // which may be null if it was never set.
                if (this.MESSAGE_TYPE == 4) {
                    timeTag.setTAG_TEXT(FROM_NOW_TIME);
                }

            }

        }

        return timeTag;
    }

    /**
     * Returns null when POST_DESC is null or empty; otherwise a new tag each call, which
     * getMESSAGE_TAG guards against adding twice.
     */
    public CommonInformationTag getTxTag() {
        if (!ToolUtils.isNullOrEmpty(POST_DESC)) {
            CommonInformationTag txTag = new CommonInformationTag();
            txTag.setSHOW_TAG(true);
            txTag.setTAG_CODE(99);
            txTag.setTAG_TEXT(POST_DESC);
            return txTag;
        }
        return null;
    }

    /**
     * Reads only the first code 93 tag; Integer.valueOf throws NumberFormatException if its text
     * is not a whole number, and a missing list or tag gives 0.
     */
    public int getZanTag() {
        if (MESSAGE_TAG != null) {
            for (CommonInformationTag messageTag : MESSAGE_TAG) {
                if (93 == messageTag.getTAG_CODE()) {
                    return Integer.valueOf(messageTag.getTAG_TEXT());
                }
            }
        }
        return 0;

    }

    public boolean zanLiked() {
        if (MESSAGE_TAG != null) {
            for (CommonInformationTag messageTag : MESSAGE_TAG) {
                if (93 == messageTag.getTAG_CODE()) {
                    return messageTag.getIS_LIKED();
                }
            }
        }
        return false;
    }

    public boolean shouCangLiked() {
        if (MESSAGE_TAG != null) {
            for (CommonInformationTag messageTag : MESSAGE_TAG) {
                if (96 == messageTag.getTAG_CODE()) {
                    return messageTag.getIS_LIKED();
                }
            }
        }
        return false;
    }

    /**
     * Skips code 96 tags that are not liked and returns the text of the first liked one, or null
     * if there is none.
     */
    public String getShouCangTag() {
        if (MESSAGE_TAG != null) {
            for (CommonInformationTag messageTag : MESSAGE_TAG) {
                if (96 == messageTag.getTAG_CODE()) {
                    if (messageTag.getIS_LIKED()) {
                        return messageTag.getTAG_TEXT();
                    }
                }
            }
        }
        return null;
    }

    public void setTimeTag(CommonInformationTag timeTag) {
        this.timeTag = timeTag;
    }

    /**
     * Unlike the readers above, this updates every code 93 tag, not only the first, and does
     * nothing while MESSAGE_TAG is still null.
     */
    public void setZanData(String count, boolean liked) {
        if (MESSAGE_TAG != null) {
            for (CommonInformationTag messageTag : MESSAGE_TAG) {
                if (93 == messageTag.getTAG_CODE()) {
                    messageTag.setTAG_TEXT(count);
                    messageTag.setIS_LIKED(liked);
                }
            }
        }
    }

    public void setShouCangTag(boolean liked) {
        if (MESSAGE_TAG != null) {
            for (CommonInformationTag messageTag : MESSAGE_TAG) {
                if (96 == messageTag.getTAG_CODE()) {
                    messageTag.setIS_LIKED(liked);
                }
            }
        }
    }

    /**
     * Shared by getTimeTag and getMESSAGE_TAG; setTimeTag can replace or clear it.
     */
    protected CommonInformationTag timeTag;

    public void setMessageTagView(Context context, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        // Called for its side effects: it creates the list and may add the time and POST_DESC tags
        // before rendering.
        getMESSAGE_TAG();
        if (MESSAGE_TAG != null && MESSAGE_TAG.size() != 0) {
            linearLayout.setVisibility(View.VISIBLE);
            createNewsTopTag(context, linearLayout);
            // Unboxing needs a non-null MESSAGE_STYLE_TYPE; the origin label is placed after the
            // pinned label and before the tags.
            if(MESSAGE_STYLE_TYPE==87){
                createSpecialOrig(context,linearLayout);
            }
            for (CommonInformationTag item : MESSAGE_TAG) {
                // Only codes 92, 94 and 97 produce views; 93, 96, 99 and any other code are left
                // out of this row.
                switch (item.getTAG_CODE()) {
                    case 92:
                        String tagStr = item.getTAG_TEXT();
                        if (!ToolUtils.isNullOrEmpty(tagStr)) {
                            // Only the first two comma pieces are shown. Example: "a,b,c" with
                            // needJump gives "#a" and "b", with no view for "c".
                            String[] tagArr = tagStr.split(",");
                            for (int i = 0; i < tagArr.length; i++) {
                                if (i <= 1) {
                                    TextView textView = new TextView(context);
                                    // The id is set before the view is added; setTextViewId may
                                    // change it to text_view_1 for the second piece, and the click
                                    // handler accepts both ids.
                                    textView.setId(R.id.text_view_0);
                                    linearLayout.addView(textView);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(intToDp(context, 10), 0, 0, 0);
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    textView.setLayoutParams(layoutParams);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                                    textView.setGravity(Gravity.CENTER_VERTICAL);
                                   if(isNeedJump()){
                                       textView.setTextColor(context.getResources().getColor(R.color.msg_special_gz_color));
                                       textView.setText(i == 0 ? "#" + tagArr[i] : tagArr[i]);
                                       // The tag keeps the piece without the "#" prefix, and the
                                       // click handler sends that as the title extra.
                                       textView.setTag(tagArr[i]);
                                       setTextViewId(textView, i);
                                       textView.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               int id = v.getId();
                                               switch (id) {
                                                   case R.id.text_view_0:
                                                   case R.id.text_view_1:
                                                       SPUtils.getInstance().put("0", "1");
                                                       // The intent is built with the application context
                                                       // but started through the Activity cast of context,
                                                       // so this row must be built with an Activity context
                                                       // or the click throws ClassCastException.
                                                       Intent intent =new Intent(ContextUtil.get(),SpecialZoneListActivity.class);
                                                       intent.putExtra("title",textView.getTag().toString());
                                                       ((Activity)context).startActivity(intent);
                                                       break;
                                               }
                                           }
                                       });
                                   }else {
                                       textView.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
                                       textView.setText(tagArr[i]);
                                   }
                                }
                            }
                        }
                        break;
                    case 97: {
                        // Code 97 is shown only when its text is non-empty and not "0", as that
                        // text plus a suffix.
                        if (!ToolUtils.isNullOrEmpty(item.getTAG_TEXT()) && !"0".equals(item.getTAG_TEXT())) {
                            TextView textView = new TextView(context);
                            linearLayout.addView(textView);
                            // createLayoutParams reads the params that addView just assigned, so
                            // the view must be added first.
                            textView.setLayoutParams(createLayoutParams(textView));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                            textView.setTextColor(context.getResources().getColor(R.color.msg_tag_looked_color));
                            textView.setGravity(Gravity.CENTER_VERTICAL);
                            textView.setText(item.getTAG_TEXT() + "评");
                        }
                    }
                    break;
                    case 94: {
                        TextView textView = new TextView(context);
                        linearLayout.addView(textView);
                        textView.setLayoutParams(createLayoutParams(textView));
                        textView.setGravity(Gravity.CENTER_VERTICAL);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                        textView.setTextColor(context.getResources().getColor(R.color.msg_tag_time_color));
                        textView.setText(item.getTAG_TEXT());
                    }
                    break;
                }
            }
            // Each view carries a 10dp left margin; zeroing it on the first child makes the row
            // start flush with the layout edge.
            View view = linearLayout.getChildAt(0);
            if (view != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only indexes 0 and 1 reach this; any other index also maps to text_view_0.
     */
    public void setTextViewId(TextView textView, int index) {
        switch (index) {
            case 0:
                textView.setId(R.id.text_view_0);
                break;

            case 1:
                textView.setId(R.id.text_view_1);
                break;

            default:
                textView.setId(R.id.text_view_0);
                break;
        }
    }

    public void createNewsTopTag(Context context, LinearLayout linearLayout) {
        // The equals test alone rejects null and empty values, so only exactly "4" adds the pinned
        // label.
        if (ToolUtils.isNullOrEmpty(NEWS_TODAY_HOT_STATE) || !"4".equals(NEWS_TODAY_HOT_STATE)) {
            return;
        }
        TextView textView = new TextView(context);
        linearLayout.addView(textView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(intToDp(context, 10), 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
        textView.setTextColor(context.getResources().getColor(R.color.topcolor));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText("置顶");
    }

    /**
     * Returns a view that is not yet attached, or null for any style other than 20; the caller
     * adds it. Unboxing needs a non-null MESSAGE_STYLE_TYPE.
     */
    public TextView createWDTagView(Context context) {
        if (20 == MESSAGE_STYLE_TYPE) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(intToDp(context, 10), 0, 0, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
            textView.setTextColor(Color.parseColor("#127CF9"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText("#问答");
            return textView;
        }
        return null;
    }

    /**
     * Nothing is added when IS_ORIG is null or empty, which also keeps getIS_ORIG from being
     * called on null.
     */
    public void createSpecialOrig(Context context, LinearLayout linearLayout) {
        if (!ToolUtils.isNullOrEmpty(IS_ORIG)) {
            TextView textView = new TextView(context);
            linearLayout.addView(textView);
            textView.setLayoutParams(createLayoutParams(textView));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(getIS_ORIG());
            textView.setTextColor(context.getResources().getColor(R.color.input_login_hint_color));
        }
    }

    /**
     * Works like setMessageTagView but renders only code 92 tags, always with a "#" prefix and no
     * click handling. Example: "a,b,c" gives "#a" and "#b". The origin label comes first for
     * styles 85 and 87.
     */
    public void createSpecialFontColor(Context context, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        getMESSAGE_TAG();
        if (MESSAGE_TAG != null && MESSAGE_TAG.size() != 0) {
            linearLayout.setVisibility(View.VISIBLE);
            if (MESSAGE_STYLE_TYPE==85||MESSAGE_STYLE_TYPE==87) {
                createSpecialOrig(context, linearLayout);
            }
            for (CommonInformationTag item : MESSAGE_TAG) {
                switch (item.getTAG_CODE()) {
                    case 92:
                        String tagStr = item.getTAG_TEXT();
                        if (!ToolUtils.isNullOrEmpty(tagStr)) {
                            String[] tagArr = tagStr.split(",");
                            for (int i = 0; i < tagArr.length; i++) {
                                if (i <= 1) {
                                    TextView textView = new TextView(context);
                                    linearLayout.addView(textView);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(intToDp(context, 10), 0, 0, 0);
                                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                    textView.setLayoutParams(layoutParams);
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                                    textView.setTextColor(context.getResources().getColor(R.color.msg_special_gz_color));
                                    textView.setGravity(Gravity.CENTER_VERTICAL);
                                    textView.setText("#" + tagArr[i]);
                                }
                            }
                        }
                        break;
                }
            }
            View view = linearLayout.getChildAt(0);
            if (view != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an unattached view showing POST_DESC, or null when it is empty; the caller decides
     * where to add it.
     */
    public TextView getTYZJTagView(Context context) {
        if (!ToolUtils.isNullOrEmpty(POST_DESC)) {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(intToDp(context, 10), 0, 0, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
            textView.setTextColor(Color.parseColor("#127CF9"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(POST_DESC);
            return textView;
        }
        return null;
    }

    /**
     * Walks the list backwards so that removing an element does not shift the ones still to be
     * visited. Codes 90, 91, 93, 94 and 95 are removed; liked code 96 tags are shown with their
     * elapsed time plus a suffix. With a null list only the flag is set, and getMESSAGE_TAG later
     * creates an empty list without a time tag.
     */
    public void setFavoritesMessageTag(boolean isSCPage) {
        this.isSCPage = isSCPage;
        if (MESSAGE_TAG != null) {
            for (int i = MESSAGE_TAG.size() - 1; i >= 0; i--) {
                CommonInformationTag tag = MESSAGE_TAG.get(i);
                if (tag.getTAG_CODE().equals(90)) {
                    MESSAGE_TAG.remove(i);
                }
                else if (tag.getTAG_CODE().equals(91)) {
                    MESSAGE_TAG.remove(i);
                }
                else if (tag.getTAG_CODE().equals(93)) {
                    MESSAGE_TAG.remove(i);
                }
               else if (tag.getTAG_CODE().equals(94)) {
                    MESSAGE_TAG.remove(i);
                } else if (tag.getTAG_CODE().equals(95)) {
                    MESSAGE_TAG.remove(i);
                } else if (tag.getTAG_CODE().equals(96)) {
                    if (tag.getIS_LIKED()) {
                        tag.setSHOW_TAG(true);
                        tag.setTAG_TEXT(getFROM_NOW_COLLECTTIME(tag.getTIME()) + "收藏");
                    }
                }
            }
        }
    }

    /**
     * Changes and returns the params the view already has, so the view must already be in a
     * LinearLayout, where addView assigns LinearLayout params; otherwise the cast throws.
     */
    public LinearLayout.LayoutParams createLayoutParams(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = intToDp(view.getContext(), 10);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    /**
     * The result is truncated to int. Example: 10 on a screen with density 2.0 gives 20 pixels.
     */
    public int intToDp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so 12 in gives 12f out,
     * which callers then pass to setTextSize as sp.
     */
    public float intToSp(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, sp, context.getResources().getDisplayMetrics());
    }

    public ImageView createImageView(Context context, LinearLayout linearLayout, int res) {
        ImageView imageView = new ImageView(context);
        linearLayout.addView(imageView);
        imageView.setLayoutParams(createLayoutParams(imageView));
        imageView.setBackground(null);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(res);
        return imageView;
    }

    @Override
    public int getItemType() {
        // A missing style is logged and mapped to -1 instead of being unboxed, which would throw.
        if (MESSAGE_STYLE_TYPE == null) {
            LogUtil.e("synotor", "HomeMsgBean接口获取到的数据错误，没有返回信息样式类型");
        }
        return MESSAGE_STYLE_TYPE == null ? -1 : MESSAGE_STYLE_TYPE;
    }

    /**
     * 点赞/收藏操作
     */
    public void operationData(String messageId, String messageBoardId, String ServiceId, CommonInformationTag messageTag, ImageView imageView, TextView textView, int zanNums, final Context context) {
        // A negative count is shown as 0. The copy is effectively final so that the anonymous
        // callback can capture it.
        zanNums = zanNums < 0 ? 0 : zanNums;
        int finalZanNums = zanNums;
        HashMap local = new HashMap<>();
        // The request body is built by string concatenation, so both ids appear verbatim inside
        // the JSON quotes.
        local.put("jsondata", "{\"FTZC_INFORMATION_ID\": \"" + messageId + "\"," +
                "\"MESSAGE_BOARD_ID\": \"" + messageBoardId + "\"}");
        new FtzAsynTask(local, ServiceId).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                LogUtils.e("返回结果====" + httpResult.toString());
                // The collection service id selects the favorite flow; every other service id goes
                // through the like flow in the else branch.
                if (ServiceId.equals("https://gateway.example/Gateway/V106/s/AppApi/api/UserHandle/AddCollection")) {
                    if (httpResult.isSuccess()) {
                        messageTag.setIS_LIKED(true);
                        textView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_recycleview_zan));
                    } else {
                        messageTag.setIS_LIKED(false);
                    }
                    // setCompoundDrawables uses each drawable's bounds as given, so bounds are set
                    // to the minimum size first, or the icon would not be drawn at a usable size.
                    Drawable drawable_keeped = context.getResources().getDrawable(R.drawable.keeped);
                    drawable_keeped.setBounds(0, 0, drawable_keeped.getMinimumWidth(),
                            drawable_keeped.getMinimumHeight());
                    Drawable drawable_keep = context.getResources().getDrawable(R.drawable.keep);
                    drawable_keep.setBounds(0, 0, drawable_keep.getMinimumWidth(),
                            drawable_keep.getMinimumHeight());
                    if (messageTag.getIS_LIKED()) {
                        textView.setCompoundDrawables(null, drawable_keeped, null, null);
                    } else {
                        textView.setCompoundDrawables(null, drawable_keep, null, null);
                    }
                } else {
                    // In this branch IS_KEEPED is flipped only when the result reports success.
                    if (!httpResult.isSuccess()) {
                        return;
                    }
                    // The animation plays only when the flag was false before the flip below.
                    if (!IS_KEEPED) {
                        imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_recycleview_zan));
                    }
                    IS_KEEPED = !IS_KEEPED;
                    messageTag.setIS_LIKED(IS_KEEPED);
                    // The shown count is the value passed in by the caller, not worked out here
                    // from the toggle, so the caller must pass the count expected after the
                    // change.
                    messageTag.setTAG_TEXT(finalZanNums + "");
                    imageView.setImageResource(messageTag.getIS_LIKED() ? R.drawable.zan_small_selected : R.drawable.zan_small_nomal);
                    textView.setText(finalZanNums + "");
                }
            }

            @Override
            public void failure(String msg) {
                // On failure the message is shown first; the collection flow then always shows the
                // not-collected icon.
                ToastUtil.getInstance().showToast(msg);
                if (ServiceId.equals("https://gateway.example/Gateway/V106/s/AppApi/api/UserHandle/AddCollection")) {
                    messageTag.setIS_LIKED(false);
                    Drawable drawable_keep = context.getResources().getDrawable(R.drawable.keep);
                    drawable_keep.setBounds(0, 0, drawable_keep.getMinimumWidth(),
                            drawable_keep.getMinimumHeight());
                    textView.setCompoundDrawables(null, drawable_keep, null, null);
                } else {
                    // On failure the like state and count from before the request are shown
                    // again.
                    messageTag.setIS_LIKED(IS_KEEPED);
                    imageView.setImageResource(messageTag.getIS_LIKED() ? R.drawable.zan_small_selected : R.drawable.zan_small_nomal);
                    textView.setText(messageTag.getTAG_TEXT());
                }
            }
        }).execute();
    }

    /**
     * 关注/取消关注专区
     *
     * @param callbackListener
     */
    public void followOperation(FtzAsynTask.HttpCallbackListener callbackListener) {
        // The outer map carries a single entity key whose value is map1 serialised to JSON.
        HashMap map = new HashMap<>();
        HashMap map1 = new HashMap<>(2);
        // 用户编号
        map1.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        //手机唯一标识
        map1.put("PHONE_ID", UniqueIDUtils.getUniqueID(ContextUtil.get()));
        map1.put("INFO_LABEL_ID", SPECIAL_ZONE_ACCOUNT);//专区号
        map1.put("CLASS_CODE", "WZ003");//订阅类型
        // Sends the opposite of the current follow state: true sends "0" and false sends "1".
        // FOLLOW itself is not changed here, so the caller's listener must update it.
        map1.put("FOLLOW", (FOLLOW ? "1" : "0").equals("1") ? "0" : "1");
        map.put("entity", JsonParseUtil.getInstance().toJson(map1));
        new FtzAsynTask(map, "https://gateway.example/Gateway/V106/s/AppApi/api/AppColumns/UserFollow").
                setOnDataUserCallbackListener(callbackListener).execute();
    }
}
