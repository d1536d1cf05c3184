/*
 * Holds one feed item parsed from the server and turns its tag list into views for a list row.
 * getMESSAGE_TAG lazily builds and extends the tag list: it adds a cached time tag (code 94) and,
 * when POST_DESC is set, a 99 tag. setMessageTagView then renders that list into a LinearLayout,
 * after an optional pinned label from createNewsTopTag. setFavoritesMessageTag removes several tag
 * kinds and sets isSCPage, which keeps the time tag out of the list. operationData and
 * followOperation send requests through FtzAsynTask and push the result into the tag, the views or
 * the caller's listener.
 */
package com.synotor.ftz.bean;

import android.content.Context;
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
import java.util.Map;

/**
 * 特区页面请求接口类
 */

public class SpecialAreaCodeDraftsV105Bean extends CommonInformationBean implements Serializable, MultiItemEntity, Cloneable {

    public static final String MSG_BRIEF_HG = "JB001";
    public static final String MSG_BRIEF_LQ = "JB002";


    private String CLASS_CODE;//栏目类别	string	2	专栏：时政、合规纪等
    private String CLASS_CNAME;//栏目类别名称
    private String MESSAGE_ID;//信息ID
    private String SPECIAL_ZONE_NAME;//特区名称
    private String SUB_TITLE;
    //百家号
    private String SPECIAL_ZONE_ACCOUNT;
    //栏目url
    private String SPECIAL_ZONE_IMAGE;
    //百家号描述
    private String SPECIAL_ZONE_DESC;
    private List<CommonInformationBean> SPECIAL_ZONE_LIST;//栏目下的信息
    //职称
    private String PROFESSIONAL_POST;
    private String MESSAGE_TITLE;//信息标题
    //是否关注
    private boolean FOLLOW;
    //职称
    private String POST_DESC;

    /**
     * Read by getItemType as the row type, which is -1 when this is null. getTimeTag also reads
     * it: the value 7 appends "更新" to the time text.
     */
    private Integer MESSAGE_STYLE_TYPE;

    private String NEWS_TODAY_HOT_UPDATE_TIME;
    private List<CommonInformationBean> NEWS_TODAY_HOT_LIST;
    /**
     * Only the value "4" has an effect in this class: createNewsTopTag then puts a "置顶" label at
     * the start of the tag row.
     */
    private String NEWS_TODAY_HOT_STATE;

    /**
     * IS_READ and ISREAD further down are separate flags with their own accessors, so setting one
     * leaves the other unchanged.
     */
    private boolean IS_READ;//信息阅读状态

    private List<String> IMAGE_URLS;//信息配图
    private List<ImageBean> IMAGE_RES;
    private String PUBLISHER;//发布人
    private String PUBLICATION_TIME;//发布时间

    /**
     * Read only by getTimeTag, and only when MESSAGE_TYPE is 4. getFROM_NOW_TIME ignores this
     * field and recomputes the text from PUBLICATION_TIME.
     */
    private String FROM_NOW_TIME;//发布时间距现在，已经格式化；例：1周前，3天前

    private String WORD_COUNT;
    //图文信息详情通过ID去拿
    private String MESSAGE_DETAIL;

    //简报情况下标签内容
    //签约作者-标准文章
    private List<CommonInformationTag> MESSAGE_TAG;
    private boolean ISREAD = false;

    private boolean IS_SELECTED;
    private String ISSUE_NUMBER;

    private int FTZNO_RECODES;
    private int FTZNO_SUBSCRIBE;


    /**
     * Cached time tag, built on first use by getTimeTag. Later changes to the publication time do
     * not reach it until setTimeTag replaces it, for example with null.
     */
    private CommonInformationTag timeTag;


    private int zanNumber = 0;

    private String ASK_URL;

    /**
     * Set by setFavoritesMessageTag. While it is true, getMESSAGE_TAG adds no time tag to the
     * list.
     */
    private boolean isSCPage;

    /**
     * Chooses how setMessageTagView draws code 92 tags: true gives each item a "#" prefix and the
     * msg_special_gz_color color.
     */
    private boolean needJump = false;

    private int TIME_SECONDS;

    @Override
    public String getASK_URL() {
        return ASK_URL;
    }

    @Override
    public void setASK_URL(String ASK_URL) {
        this.ASK_URL = ASK_URL;
    }

    @Override
    public int getTIME_SECONDS() {
        return TIME_SECONDS;
    }

    @Override
    public void setTIME_SECONDS(int TIME_SECONDS) {
        this.TIME_SECONDS = TIME_SECONDS;
    }

    @Override
    public boolean isIS_SELECTED() {
        return IS_SELECTED;
    }

    @Override
    public void setIS_SELECTED(boolean IS_SELECTED) {
        this.IS_SELECTED = IS_SELECTED;
    }

    @Override
    public boolean isISREAD() {
        return ISREAD;
    }

    @Override
    public void setISREAD(boolean ISREAD) {
        this.ISREAD = ISREAD;
    }

    @Override
    public SpecialAreaCodeDraftsV105Bean clone() {

        // Returns the result of super.clone() cast to this type. If that call throws, the stack
        // trace is printed and null is returned, so callers must handle a null result.
        SpecialAreaCodeDraftsV105Bean clone = null;

        try {
            clone = (SpecialAreaCodeDraftsV105Bean) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return clone;
    }

    /**
     * The like state that operationData toggles for non-collection requests. When such a request
     * fails, this value is written back into the tag.
     */
    private boolean IS_KEEPED;//是否被保留
    private String STATUS;
    private String STATUS_NAME;//状态名

    @Override
    public String getSTATUS() {
        return STATUS;
    }

    @Override
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    @Override
    public String getSTATUS_NAME() {
        return STATUS_NAME;
    }

    @Override
    public void setSTATUS_NAME(String STATUS_NAME) {
        this.STATUS_NAME = STATUS_NAME;
    }

    @Override
    public boolean getIS_KEEPED() {
        return IS_KEEPED;
    }

    @Override
    public void setIS_KEEPED(boolean IS_KEEPED) {
        this.IS_KEEPED = IS_KEEPED;
    }

    private Integer MESSAGE_TYPE;

    @Override
    public Integer getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    @Override
    public void setMESSAGE_TYPE(Integer MESSAGE_TYPE) {
        this.MESSAGE_TYPE = MESSAGE_TYPE;
    }

    @Override
    public String getCLASS_CODE() {
        return CLASS_CODE;
    }

    @Override
    public void setCLASS_CODE(String CLASS_CODE) {
        this.CLASS_CODE = CLASS_CODE;
    }

    @Override
    public String getCLASS_CNAME() {
        return CLASS_CNAME;
    }

    @Override
    public void setCLASS_CNAME(String CLASS_CNAME) {
        this.CLASS_CNAME = CLASS_CNAME;
    }

    @Override
    public String getISSUE_NUMBER() {
        return ISSUE_NUMBER;
    }

    @Override
    public void setISSUE_NUMBER(String ISSUE_NUMBER) {
        this.ISSUE_NUMBER = ISSUE_NUMBER;
    }

    @Override
    public String getMESSAGE_ID() {
        return MESSAGE_ID;
    }

    @Override
    public void setMESSAGE_ID(String MESSAGE_ID) {
        this.MESSAGE_ID = MESSAGE_ID;
    }

    @Override
    public String getSPECIAL_ZONE_ACCOUNT() {
        return SPECIAL_ZONE_ACCOUNT;
    }

    @Override
    public void setSPECIAL_ZONE_ACCOUNT(String SPECIAL_ZONE_ACCOUNT) {
        this.SPECIAL_ZONE_ACCOUNT = SPECIAL_ZONE_ACCOUNT;
    }

    @Override
    public String getSPECIAL_ZONE_NAME() {
        return SPECIAL_ZONE_NAME;
    }

    @Override
    public void setSPECIAL_ZONE_NAME(String SPECIAL_ZONE_NAME) {
        this.SPECIAL_ZONE_NAME = SPECIAL_ZONE_NAME;
    }

    @Override
    public String getSUB_TITLE() {
        return SUB_TITLE;
    }

    @Override
    public void setSUB_TITLE(String SUB_TITLE) {
        this.SUB_TITLE = SUB_TITLE;
    }

    @Override
    public String getSPECIAL_ZONE_IMAGE() {
        return SPECIAL_ZONE_IMAGE;
    }

    @Override
    public void setSPECIAL_ZONE_IMAGE(String SPECIAL_ZONE_IMAGE) {
        this.SPECIAL_ZONE_IMAGE = SPECIAL_ZONE_IMAGE;
    }

    @Override
    public String getSPECIAL_ZONE_DESC() {
        return SPECIAL_ZONE_DESC;
    }

    @Override
    public void setSPECIAL_ZONE_DESC(String SPECIAL_ZONE_DESC) {
        this.SPECIAL_ZONE_DESC = SPECIAL_ZONE_DESC;
    }

    @Override
    public List<CommonInformationBean> getSPECIAL_ZONE_LIST() {
        return SPECIAL_ZONE_LIST;
    }

    @Override
    public void setSPECIAL_ZONE_LIST(List<CommonInformationBean> SPECIAL_ZONE_LIST) {
        this.SPECIAL_ZONE_LIST = SPECIAL_ZONE_LIST;
    }

    @Override
    public String getPROFESSIONAL_POST() {
        return PROFESSIONAL_POST;
    }

    @Override
    public void setPROFESSIONAL_POST(String PROFESSIONAL_POST) {
        this.PROFESSIONAL_POST = PROFESSIONAL_POST;
    }

    @Override
    public String getMESSAGE_TITLE() {
        return MESSAGE_TITLE;
    }

    @Override
    public void setMESSAGE_TITLE(String MESSAGE_TITLE) {
        this.MESSAGE_TITLE = MESSAGE_TITLE;
    }

    @Override
    public boolean isFOLLOW() {
        return FOLLOW;
    }

    @Override
    public void setFOLLOW(boolean FOLLOW) {
        this.FOLLOW = FOLLOW;
    }

    @Override
    public String getPOST_DESC() {
        return POST_DESC;
    }

    @Override
    public void setPOST_DESC(String POST_DESC) {
        this.POST_DESC = POST_DESC;
    }

    @Override
    public Integer getMESSAGE_STYLE_TYPE() {
        return MESSAGE_STYLE_TYPE;
    }

    @Override
    public void setMESSAGE_STYLE_TYPE(Integer MESSAGE_STYLE_TYPE) {
        this.MESSAGE_STYLE_TYPE = MESSAGE_STYLE_TYPE;
    }

    @Override
    public String getNEWS_TODAY_HOT_UPDATE_TIME() {
        return NEWS_TODAY_HOT_UPDATE_TIME;
    }

    @Override
    public void setNEWS_TODAY_HOT_UPDATE_TIME(String NEWS_TODAY_HOT_UPDATE_TIME) {
        this.NEWS_TODAY_HOT_UPDATE_TIME = NEWS_TODAY_HOT_UPDATE_TIME;
    }

    @Override
    public List<CommonInformationBean> getNEWS_TODAY_HOT_LIST() {
        return NEWS_TODAY_HOT_LIST;
    }

    @Override
    public void setNEWS_TODAY_HOT_LIST(List<CommonInformationBean> NEWS_TODAY_HOT_LIST) {
        this.NEWS_TODAY_HOT_LIST = NEWS_TODAY_HOT_LIST;
    }

    @Override
    public String getNEWS_TODAY_HOT_STATE() {
        return NEWS_TODAY_HOT_STATE;
    }

    @Override
    public void setNEWS_TODAY_HOT_STATE(String NEWS_TODAY_HOT_STATE) {
        this.NEWS_TODAY_HOT_STATE = NEWS_TODAY_HOT_STATE;
    }

    @Override
    public List<String> getIMAGE_URLS() {
        return IMAGE_URLS;
    }

    @Override
    public List<ImageBean> getIMAGE_RES() {
        return IMAGE_RES;
    }

    @Override
    public void setIMAGE_RES(List<ImageBean> IMAGE_RES) {
        this.IMAGE_RES = IMAGE_RES;
    }

    @Override
    public int getFTZNO_RECODES() {
        return FTZNO_RECODES;
    }

    @Override
    public void setFTZNO_RECODES(int FTZNO_RECODES) {
        this.FTZNO_RECODES = FTZNO_RECODES;
    }

    @Override
    public int getFTZNO_SUBSCRIBE() {
        return FTZNO_SUBSCRIBE;
    }

    @Override
    public void setFTZNO_SUBSCRIBE(int FTZNO_SUBSCRIBE) {
        this.FTZNO_SUBSCRIBE = FTZNO_SUBSCRIBE;
    }

    @Override
    public void setIMAGE_URLS(List<String> IMAGE_URLS) {
        this.IMAGE_URLS = IMAGE_URLS;
    }

    @Override
    public String getPUBLISHER() {
        return PUBLISHER;
    }

    @Override
    public void setPUBLISHER(String PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    @Override
    public String getPUBLICATION_TIME() {
        // For MESSAGE_TYPE 4 the stored value is passed through ToolUtils.dateToStr. For any other
        // type, including null, it is returned as stored; the setter always stores the raw value.
        if (MESSAGE_TYPE != null) {
            if (4 == MESSAGE_TYPE) {
                return ToolUtils.dateToStr(PUBLICATION_TIME);
            }
        }
        return PUBLICATION_TIME;
    }

    @Override
    public void setPUBLICATION_TIME(String PUBLICATION_TIME) {
        this.PUBLICATION_TIME = PUBLICATION_TIME;
    }

    @Override
    public boolean isIS_READ() {
        return IS_READ;
    }

    @Override
    public void setIS_READ(boolean IS_READ) {
        this.IS_READ = IS_READ;
    }

    @Override
    public String getFROM_NOW_TIME() {
        // Ignores the FROM_NOW_TIME field and derives the text from the raw PUBLICATION_TIME
        // field, not from getPUBLICATION_TIME, so the type 4 formatting does not apply here. Empty
        // input yields "".
        return ToolUtils.isNullOrEmpty(PUBLICATION_TIME) ? "" : TimeUtil.getfrom_now_collecttime(PUBLICATION_TIME);
    }

    @Override
    public String getFROM_NOW_COLLECTTIME(String PUBLICATION_TIME) {
        // Same computation, but on a time passed in rather than the field. setFavoritesMessageTag
        // calls it with a tag's own time.
        return ToolUtils.isNullOrEmpty(PUBLICATION_TIME) ? "" : TimeUtil.getfrom_now_collecttime(PUBLICATION_TIME);
    }

    @Override
    public void setFROM_NOW_TIME(String FROM_NOW_TIME) {
        this.FROM_NOW_TIME = FROM_NOW_TIME;
    }

    @Override
    public String getWORD_COUNT() {
        return WORD_COUNT;
    }

    @Override
    public void setWORD_COUNT(String WORD_COUNT) {
        this.WORD_COUNT = WORD_COUNT;
    }

    @Override
    public String getMESSAGE_DETAIL() {
        return MESSAGE_DETAIL;
    }

    @Override
    public void setMESSAGE_DETAIL(String MESSAGE_DETAIL) {
        this.MESSAGE_DETAIL = MESSAGE_DETAIL;
    }

    @Override
    public List<CommonInformationTag> getMESSAGE_TAG() {
        // When no list came from the server, a new one is created holding just the time tag. When
        // isSCPage is set, the new list stays empty.
        if (MESSAGE_TAG == null) {
            MESSAGE_TAG = new ArrayList<CommonInformationTag>(1);
            if (!isSCPage) {
                if (timeTag == null) {
                    getTimeTag();
                }
                MESSAGE_TAG.add(timeTag);
            }
        }

        // When a list did come from the server and the time tag has not been built yet, the time
        // tag is appended here. Once timeTag is set, repeated calls never add it again.
        if (!isSCPage) {
            if (timeTag == null) {
                MESSAGE_TAG.add(getTimeTag());
            }

        }


        // An existing 99 tag means the POST_DESC tag was inserted on an earlier call, so returning
        // here keeps it from being added a second time.
        for (CommonInformationTag commonInformationTag : MESSAGE_TAG) {
            if (99 == commonInformationTag.getTAG_CODE()) {

                return MESSAGE_TAG;
            }
        }

        CommonInformationTag txTag = getTxTag();
        if (txTag != null) {
            // Worked example: tags [94, 92, 97] with a non-empty POST_DESC. At i=1 the 92 tag
            // matches and the new tag goes to index 2, giving [94, 92, 99, 97]; without a 92 tag,
            // the last-index check puts it at index 0.
            for (int i = 0; i < MESSAGE_TAG.size(); i++) {
                // 插在 92 标签之后，没有则放在最前
                if (92 == MESSAGE_TAG.get(i).getTAG_CODE()) {
                    MESSAGE_TAG.add(++i, txTag);
                    break;
                }
                // Tested after the 92 check, so a 92 tag in the last position still gets the new
                // tag after it rather than at the front.
                if (i == MESSAGE_TAG.size() - 1) {
                    MESSAGE_TAG.add(0, txTag);
                    break;
                }
            }
        }
        return MESSAGE_TAG;
    }

    @Override
    public void setMESSAGE_TAG(List<CommonInformationTag> MESSAGE_TAG) {
        this.MESSAGE_TAG = MESSAGE_TAG;
    }


    /**
     * 获取时间标签
     *
     * @return
     */
    @Override
    public CommonInformationTag getTimeTag() {
        // Builds the tag once and caches it in timeTag; a tag set through setTimeTag is returned
        // as is. The text starts from the relative time given by getFROM_NOW_TIME, and an empty
        // time gives an empty text.
        if (this.timeTag == null) {
            this.timeTag = new CommonInformationTag();
            timeTag.setSHOW_TAG(true);
            timeTag.setTAG_CODE(94);
            //发布时间距现在，已经被格式化 例: 1周前 , 3天前
            String TAG_TIME = getFROM_NOW_TIME();
            // A null MESSAGE_STYLE_TYPE is treated as a style other than 7. For example, with
            // "3天前" and style 7 the text is
            // "3天前更新".
            timeTag.setTAG_TEXT(ToolUtils.isNullOrEmpty(TAG_TIME) ? "" : (MESSAGE_STYLE_TYPE != null && 7 == MESSAGE_STYLE_TYPE) ? TAG_TIME + "更新" : TAG_TIME);
            // For MESSAGE_TYPE 4, the text computed above is replaced with the stored
            // FROM_NOW_TIME field, which stays null if its setter was never called.
            if (MESSAGE_TYPE != null && MESSAGE_TYPE == 4) {
                timeTag.setTAG_TEXT(FROM_NOW_TIME);
            }

        }
        return timeTag;
    }


    /**
     * 获取标签签
     *
     * @return
     */
    @Override
    public CommonInformationTag getTxTag() {
        // Returns a fresh 99 tag carrying POST_DESC on every call, or null when
        // ToolUtils.isNullOrEmpty reports POST_DESC as null or empty. getMESSAGE_TAG inserts at
        // most one of these.
        if (!ToolUtils.isNullOrEmpty(POST_DESC)) {
            CommonInformationTag txTag = new CommonInformationTag();
            txTag.setSHOW_TAG(true);
            txTag.setTAG_CODE(99);
            txTag.setTAG_TEXT(POST_DESC);
            return txTag;
        }

        return null;
    }

    @Override
    public void setTimeTag(CommonInformationTag timeTag) {
        this.timeTag = timeTag;
    }

    /**
     * 单条消息点赞数据同步
     *
     * @param MESSAGE_TAG
     * @param IS_KEEPED
     */
    @Override
    public void setZanData(String MESSAGE_TAG, boolean IS_KEEPED) {
        // Only updates a list that already exists; nothing is built when the field is null. Each
        // tag with code 93 gets the given text and liked flag. The parameter named MESSAGE_TAG is
        // that text, not the list field.
        if (this.MESSAGE_TAG != null) {
            for (CommonInformationTag temp : this.MESSAGE_TAG) {
                if (93 == temp.getTAG_CODE()) {
                    temp.setTAG_TEXT(MESSAGE_TAG);
                    temp.setIS_LIKED(IS_KEEPED);
                }
            }
        }


    }

    @Override
    public boolean isNeedJump() {
        return needJump;
    }

    @Override
    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }

    @Override
    public void setMessageTagView(Context context, LinearLayout linearLayout) {
        // Views from an earlier bind are removed first, because the whole row is rebuilt on each
        // call.
        linearLayout.removeAllViews();
        // Called for its side effect: it creates or extends the MESSAGE_TAG field that the code
        // below reads.
        getMESSAGE_TAG();
        if (MESSAGE_TAG == null || MESSAGE_TAG.size() == 0) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            // Added before the loop so that the pinned label, when present, is the first view in
            // the row.
            createNewsTopTag(context, linearLayout);

            for (CommonInformationTag entity : MESSAGE_TAG) {
                int TAG_CODE = entity.getTAG_CODE();
                TextView tv_1;
                // Only codes 92, 94 and 97 produce views here. Tags with any other code, including
                // 93, 96 and 99, are skipped.
                switch (TAG_CODE) {
                    case 92:
                        String json = entity.getTAG_TEXT();
                        if (!ToolUtils.isNullOrEmpty(json)) {


                            // Example: the text "a,b,c" gives two views, "a" and "b", or "#a" and
                            // "#b" when needJump is set. The third item is skipped by the j > 1
                            // check.
                            String[] jsons = json.split(",");

                            // 最多显示前两个
                            for (int j = 0; j < jsons.length; j++) {
                                if (j > 1) {
                                    continue;
                                }
                                TextView tv_11;

                                tv_11 = new TextView(context);
                                linearLayout.addView(tv_11);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                                layoutParams.setMargins(intToDp(context, 10), 0, 0, 0);
                                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                                tv_11.setLayoutParams(layoutParams);
                                tv_11.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                                if (isNeedJump()) {
                                    tv_11.setTextColor(context.getResources().getColor(R.color.msg_special_gz_color));
                                    tv_11.setGravity(Gravity.CENTER_VERTICAL);
                                    tv_11.setText("#" + jsons[j]);
                                } else {
                                    tv_11.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
                                    tv_11.setGravity(Gravity.CENTER_VERTICAL);
                                    tv_11.setText(jsons[j]);
                                }
                            }
                        }
                        break;
                    case 94:
                        tv_1 = new TextView(context);
                        // The view is added to the layout before createLayoutParams runs. That
                        // method casts and edits the view's existing layout params, which exist
                        // only after LinearLayout has given the view default ones.
                        linearLayout.addView(tv_1);
                        tv_1.setLayoutParams(createLayoutParams(tv_1));
                        tv_1.setGravity(Gravity.CENTER_VERTICAL);
                        tv_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                        tv_1.setTextColor(context.getResources().getColor(R.color.msg_tag_time_color));
                        tv_1.setText(entity.getTAG_TEXT());
                        break;
                    case 97:
                        // A count that is empty or "0" yields no view. Any other count, for
                        // example "5", is shown as "5评".
                        if (!ToolUtils.isNullOrEmpty(entity.getTAG_TEXT()) && !"0".equals(entity.getTAG_TEXT())) {

                            TextView tv_3 = new TextView(context);
                            linearLayout.addView(tv_3);
                            tv_3.setLayoutParams(createLayoutParams(tv_3));
                            tv_3.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                            tv_3.setTextColor(context.getResources().getColor(R.color.msg_tag_looked_color));
                            tv_3.setGravity(Gravity.CENTER_VERTICAL);
                            tv_3.setText(entity.getTAG_TEXT() + "评");
                        }
                        break;
                }
            }
            // Every tag view gets a left margin of 10, so the first child's margin is zeroed to
            // keep the row flush with its start edge.
            View childAt = linearLayout.getChildAt(0);
            if (childAt != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                layoutParams.leftMargin = 0;
                childAt.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void createNewsTopTag(Context context, LinearLayout linearLayout) {
        // Adds at most one view, and only when NEWS_TODAY_HOT_STATE is "4". It is styled like a 92
        // item but uses the topcolor color.
        if (!ToolUtils.isNullOrEmpty(NEWS_TODAY_HOT_STATE)) {
            if ("4".equals(NEWS_TODAY_HOT_STATE)) {

                TextView tv_11;
                tv_11 = new TextView(context);
                linearLayout.addView(tv_11);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(intToDp(context, 10), 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                tv_11.setLayoutParams(layoutParams);
                tv_11.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                tv_11.setTextColor(context.getResources().getColor(R.color.topcolor));
                tv_11.setGravity(Gravity.CENTER_VERTICAL);
                tv_11.setText("置顶");

            }
        }
    }


    @Override
    public TextView getTYZJTagView(Context context) {
        // Unlike the views built in setMessageTagView, this one is not added to any layout, so the
        // caller must add it. It returns null when POST_DESC is null or empty.
        if (ToolUtils.isNullOrEmpty(POST_DESC)) {
            return null;
        }
        TextView tv_1;
        tv_1 = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(intToDp(context, 10), 0, 0, 0);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        tv_1.setLayoutParams(layoutParams);
        tv_1.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
        tv_1.setTextColor(Color.parseColor("#127CF9"));
        tv_1.setGravity(Gravity.CENTER_VERTICAL);
        tv_1.setText(POST_DESC);

        return tv_1;
    }

    @Override
    public void setFavoritesMessageTag(boolean isSCPage) {
        // The flag is stored even when the list is null. A later getMESSAGE_TAG then builds an
        // empty list with no time tag.
        this.isSCPage = isSCPage;
        if (MESSAGE_TAG != null) {
            // Walking from the end means that removing index i leaves the indices still to be
            // visited unchanged. Codes 90, 91, 93, 94 and 95 are dropped.
            for (int i = MESSAGE_TAG.size() - 1; i >= 0; --i) {
                CommonInformationTag entity = MESSAGE_TAG.get(i);
                if (entity.getTAG_CODE().equals(90)) {
                    MESSAGE_TAG.remove(i);
                } else if (entity.getTAG_CODE().equals(91)) {
                    MESSAGE_TAG.remove(i);
                } else if (entity.getTAG_CODE().equals(93)) {
                    MESSAGE_TAG.remove(i);
                } else if (entity.getTAG_CODE().equals(94)) {
                    MESSAGE_TAG.remove(i);
                } else if (entity.getTAG_CODE().equals(95)) {
                    MESSAGE_TAG.remove(i);
                } else if (entity.getTAG_CODE().equals(96)) {
                    // Only liked 96 tags are changed, and they are made visible. For example, a
                    // tag time that formats as "3天前" gives the text "3天前收藏".
                    if (entity.getIS_LIKED()) {
                        entity.setSHOW_TAG(true);
                        entity.setTAG_TEXT(getFROM_NOW_COLLECTTIME(entity.getTIME()) + "收藏");
                    }
                }
            }
        }
    }


    @Override
    public LinearLayout.LayoutParams createLayoutParams(View v) {
        // Precondition: v must already have LinearLayout params, as it does after being added to a
        // LinearLayout; otherwise the cast fails or the params are null. The params are edited in
        // place to match the parent's height, wrap the width, use a left margin of 10 through
        // intToDp and centre vertically.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = intToDp(v.getContext(), 10);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    @Override
    public ImageView createImageView(Context context, LinearLayout linearLayout, int res) {
        // The image view is added to the layout before createLayoutParams, for the reason that
        // method needs. Its background is cleared and the image is centred without scaling.
        ImageView ima = new ImageView(context);
        linearLayout.addView(ima);
        ima.setLayoutParams(createLayoutParams(ima));
        ima.setBackground(null);
        ima.setScaleType(ImageView.ScaleType.CENTER);
        ima.setImageResource(res);
        return ima;
    }

    @Override
    public int getItemType() {
        // MultiItemEntity adapters from the BaseRecyclerViewAdapterHelper library use this value
        // to pick the row layout. A missing MESSAGE_STYLE_TYPE is logged as an error and mapped to
        // -1.
        Integer messageStyleType = MESSAGE_STYLE_TYPE;
        if (messageStyleType == null) {
            LogUtil.e("synotor", "HomeMsgBean接口获取到的数据错误，没有返回信息样式类型");
        }

        return messageStyleType == null ? -1 : messageStyleType;
    }

    @Override
    public void operationData(String informationId, String informationBID, String serviceId, CommonInformationTag entity, ImageView iv_zan, TextView tv_zan, int TAG_TEXT, Context context) {


        // A negative count is clamped to 0 before it is displayed, so -1 shows as "0". The count
        // is used only for display and is not put into the request parameters.
        if (TAG_TEXT < 0) {
            TAG_TEXT = 0;
        }


        HashMap<String, Object> params = new HashMap<>();

        params.put("jsondata", "{\"FTZC_INFORMATION_ID\": \"" + informationId + "\",\"MESSAGE_BOARD_ID\": \"" + informationBID + "\"}");
        // The anonymous callback can only capture effectively final locals, and TAG_TEXT may have
        // been reassigned above, so a copy is taken.
        int finalTAG_TEXT = TAG_TEXT;
        new FtzAsynTask(params, serviceId).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                LogUtils.e("返回结果====" + result.toString());

                // Requests sent to the collection endpoint take this branch. Every other service
                // id is handled as a like toggle in the else branch.
                if (serviceId.equals("https://api.news.example/Gateway/V106/s/AppApi/api/UserHandle/AddCollection")) {
                    if (result.isSuccess()) {

                        // A successful result marks the tag as liked and animates the text view.
                        // An unsuccessful result marks it as not liked, with no animation.
                        entity.setIS_LIKED(true);
                        tv_zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_recycleview_zan));

                    } else {
                        entity.setIS_LIKED(false);
                    }

                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.keeped);
                    // setCompoundDrawables draws nothing without bounds, so each drawable is first
                    // sized to its minimum width and height.
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());

                    Drawable drawable = context.getResources().getDrawable(R.drawable.keep);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                    if (entity.getIS_LIKED()) {
                        tv_zan.setCompoundDrawables(null, drawable1, null, null);
                    } else {
                        tv_zan.setCompoundDrawables(null, drawable, null, null);
                    }


                } else {
                    // An unsuccessful result returns early and leaves the bean, the tag and the
                    // views exactly as they were.
                    if (!result.isSuccess()) {
                        return;
                    }
                    // The animation runs when the item was not kept before the toggle. The flip
                    // happens on the next line.
                    if (!IS_KEEPED) {
                        iv_zan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_recycleview_zan));
                    }
                    // The toggled state is mirrored into the tag and the icon. This is reached only
                    // when isSuccess() above returned true.
                    IS_KEEPED = !IS_KEEPED;
                    entity.setIS_LIKED(IS_KEEPED);
                    // The tag text and the visible count both become the count passed to this
                    // method, after clamping.
                    entity.setTAG_TEXT(finalTAG_TEXT + "");
                    iv_zan.setImageResource(entity.getIS_LIKED() ? R.drawable.zan_small_selected : R.drawable.zan_small_nomal);

                    tv_zan.setText(finalTAG_TEXT + "");
                }
            }

            @Override
            public void failure(String data) {
                // The failure message is shown as a toast in both branches. For the collection
                // endpoint, the item is then shown as not collected.
                ToastUtil.getInstance().showToast(data);
                if (serviceId.equals("https://api.news.example/Gateway/V106/s/AppApi/api/UserHandle/AddCollection")) {
                    entity.setIS_LIKED(false);
                    Drawable drawable = context.getResources().getDrawable(R.drawable.keep);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_zan.setCompoundDrawables(null, drawable, null, null);
                } else {
                    // On failure the like state and count from before the request are shown
                    // again.
                    entity.setIS_LIKED(IS_KEEPED);
                    iv_zan.setImageResource(entity.getIS_LIKED() ? R.drawable.zan_small_selected : R.drawable.zan_small_nomal);

                    tv_zan.setText(entity.getTAG_TEXT());
                }

            }
        }).execute();
    }

    @Override
    public void followOperation(FtzAsynTask.HttpCallbackListener listener) {
        // Sends USER_ID read from SPUtils, the value from UniqueIDUtils.getUniqueID,
        // SPECIAL_ZONE_ACCOUNT and a fixed class code, serialized to JSON under "entity". FOLLOW
        // itself is left unchanged; the listener receives the result.
        HashMap<String, Object> params = new HashMap<>();
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        map.put("PHONE_ID", UniqueIDUtils.getUniqueID(ContextUtil.get()));
        map.put("INFO_LABEL_ID", SPECIAL_ZONE_ACCOUNT);
        map.put("CLASS_CODE", "WZ003");
        // The value sent is the opposite of the current state: FOLLOW true sends "0", and FOLLOW
        // false sends "1".
        map.put("FOLLOW", !"1".equals(FOLLOW ? "1" : "0") ? "1" : "0");
        params.put("entity", JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(params, "https://api.news.example/Gateway/V106/s/AppApi/api/AppColumns/UserFollow").setOnDataUserCallbackListener(listener).execute();
    }

}
