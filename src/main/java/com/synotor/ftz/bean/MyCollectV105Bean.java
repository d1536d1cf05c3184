/*
 * Holds one entry of the collection list and also serves as a multi-type list item, whose
 * getItemType reads the message style from the nested CommonInformationBean and falls back to 1.
 * The view methods take data from that nested bean and from INFO_LABEL and MESSAGE_TYPE. From
 * these they fill a caller-supplied LinearLayout with tag TextViews, build a stand-alone tag view,
 * or append a pinned marker. setMessageTagView, getTYZJTagView and createNewsTopTag dereference
 * commonInformationBean without a null check, so it must be set before they are called.
 * setMessageTagView clears the layout while createNewsTopTag only appends, so calling them in that
 * order puts the marker after the tags.
 */
package com.synotor.ftz.bean;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收藏 bean
 */

public class MyCollectV105Bean implements Serializable, MultiItemEntity, Cloneable {


    private String ID;
    private String INFO_LABEL;//标签文字
    private String INFO_TITLE;
    private String CREATE_USER;
    private String CREATE_DATE;
    private String COLLECTION_TYPE;//信息类型
    private String COLLECTION_TYPE_NAME;//信息类型
    private boolean IS_SELECTED;//编辑状态是否选中
    /**
     * Nested data read by getItemType and the tag-building methods; when null, those methods
     * throw, except getItemType, which falls back to 1.
     */
    private CommonInformationBean commonInformationBean;
    private String MESSAGE_ID;
    private String MESSAGE_TITLE;
    private String MESSAGE_TYPE;
    private String ASK_URL;//消息跳转url
    private String FTZC_INFORMATION_ID;//自贸资讯id

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }

    private String IMG_URL;//信息图片

    public String getFTZC_INFORMATION_ID() {
        return FTZC_INFORMATION_ID;
    }

    public void setFTZC_INFORMATION_ID(String FTZC_INFORMATION_ID) {
        this.FTZC_INFORMATION_ID = FTZC_INFORMATION_ID;
    }

    public String getASK_URL() {
        return ASK_URL;
    }

    public void setASK_URL(String ASK_URL) {
        this.ASK_URL = ASK_URL;
    }

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public void setMESSAGE_TYPE(String MESSAGE_TYPE) {
        this.MESSAGE_TYPE = MESSAGE_TYPE;
    }

    public String getMESSAGE_TITLE() {
        return MESSAGE_TITLE;
    }

    public void setMESSAGE_TITLE(String MESSAGE_TITLE) {
        this.MESSAGE_TITLE = MESSAGE_TITLE;
    }

    public String getMESSAGE_ID() {
        return MESSAGE_ID;
    }

    public void setMESSAGE_ID(String MESSAGE_ID) {
        this.MESSAGE_ID = MESSAGE_ID;
    }

    public CommonInformationBean getCommonInformationBean() {
        return commonInformationBean;
    }

    public void setCommonInformationBean(CommonInformationBean commonInformationBean) {
        this.commonInformationBean = commonInformationBean;
    }

    public boolean isIS_SELECTED() {
        return IS_SELECTED;
    }

    public void setIS_SELECTED(boolean IS_SELECTED) {
        this.IS_SELECTED = IS_SELECTED;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getINFO_LABEL() {
        return INFO_LABEL;
    }

    public void setINFO_LABEL(String INFO_LABEL) {
        this.INFO_LABEL = INFO_LABEL;
    }

    public String getINFO_TITLE() {
        return INFO_TITLE;
    }

    public void setINFO_TITLE(String INFO_TITLE) {
        this.INFO_TITLE = INFO_TITLE;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getCOLLECTION_TYPE() {
        return COLLECTION_TYPE;
    }

    public void setCOLLECTION_TYPE(String COLLECTION_TYPE) {
        this.COLLECTION_TYPE = COLLECTION_TYPE;
    }

    public String getCOLLECTION_TYPE_NAME() {
        return COLLECTION_TYPE_NAME;
    }

    public void setCOLLECTION_TYPE_NAME(String COLLECTION_TYPE_NAME) {
        this.COLLECTION_TYPE_NAME = COLLECTION_TYPE_NAME;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    @Override
    public MyCollectV105Bean clone() {
        // Object.clone copies fields shallowly, so the copy shares the same commonInformationBean
        // and changes to that nested bean show through both objects.
        MyCollectV105Bean home = null;
        try {
            home = (MyCollectV105Bean) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return home;
    }


    /**
     * The parameter shadows the CREATE_DATE field, so the caller chooses which date is formatted;
     * an absent date gives an empty string without calling TimeUtil.
     */
    public String getFROM_NOW_COLLECTTIME(String CREATE_DATE) {
        if (ToolUtils.isNullOrEmpty(CREATE_DATE)) {
            return "";
        } else {
            String from_now_collecttime = TimeUtil.getfrom_now_collecttime(CREATE_DATE);
            return from_now_collecttime;
        }
    }

    @Override
    public int getItemType() {
        // Starts at 1 so that any exception in the block, such as a null commonInformationBean,
        // still yields style 1.
        Integer msgStyleType = 1;
        try {
            // Appending "" turns the style into text only for the emptiness test; if the getter
            // returns null the text is "null", which is not empty, so the else branch assigns
            // null, which is logged and then mapped to 1 on return.
            if (ToolUtils.isNullOrEmpty(commonInformationBean.getMESSAGE_STYLE_TYPE() + "")) {
                msgStyleType = 1;
            } else
                msgStyleType = commonInformationBean.getMESSAGE_STYLE_TYPE();
            if (msgStyleType == null) {
                LogUtil.e("synotor", "HomeMsgBean接口获取到的数据错误，没有返回信息样式类型");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgStyleType == null ? 1 : msgStyleType;
    }


    /**
     * 给消息列表的标签赋值
     */
    public void setMessageTagView(Context context, LinearLayout labeltaglayout) {
        // Clears earlier children first so refilling the same layout for another item does not
        // pile up views.
        labeltaglayout.removeAllViews();
        List<CommonInformationTag> tags = this.commonInformationBean.getMESSAGE_TAG();
        // With no tags at all the row is hidden and INFO_LABEL is not shown either, even for
        // MESSAGE_TYPE "4".
        if (tags == null || tags.size() == 0) {
            labeltaglayout.setVisibility(View.GONE);
            return;
        } else {
            labeltaglayout.setVisibility(View.VISIBLE);
        }
        // For MESSAGE_TYPE "4" with a non-empty INFO_LABEL, the whole label string goes into one
        // view without splitting on commas, with zero margin, and the tag list is not read.
        if (!ToolUtils.isNullOrEmpty(INFO_LABEL) && "4".equals(MESSAGE_TYPE)) {
            labeltaglayout.setVisibility(View.VISIBLE);
            TextView tv = new TextView(context);
            labeltaglayout.addView(tv);
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pa.setMargins(0, 0, 0, 0);
            pa.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(pa);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
            tv.setText(INFO_LABEL);

        } else {
            // Each tag with code 92 contributes up to two pieces of its comma-split TAG_TEXT, so
            // the two-piece cap applies per tag: two such tags with "a,b,c" and "d" add a, b and
            // d.
            for (CommonInformationTag tag : tags) {
                // 只显示标签编码为92的标签文字，最多两个
                if (tag.getTAG_CODE().intValue() == 92) {
                    String TAG_TEXTtext = tag.getTAG_TEXT();
                    if (!ToolUtils.isNullOrEmpty(TAG_TEXTtext)) {
                        labeltaglayout.setVisibility(View.VISIBLE);
                    } else {
                        // A code-92 tag with empty text is skipped; if none has text, the layout
                        // stays visible but holds no views.
                        continue;
                    }
                    String[] labels = TAG_TEXTtext.split(",");
                    for (int i = 0; i < labels.length; i++) {
                        if (i <= 1) {
                            TextView tv = new TextView(context);
                            labeltaglayout.addView(tv);
                            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            pa.setMargins(intToDp(context, 10), 0, 0, 0);
                            pa.gravity = Gravity.CENTER_VERTICAL;
                            tv.setLayoutParams(pa);
                            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                            tv.setGravity(Gravity.CENTER_VERTICAL);
                            tv.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
                            tv.setText(labels[i]);
                        }

                    }
                } else {
                    continue;
                }
            }
            // Only the first added view loses its 10dp left gap so the row starts flush; no child
            // exists when no tag produced text.
            View view = labeltaglayout.getChildAt(0);
            if (view != null) {
                LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) view.getLayoutParams();
                margin.leftMargin = 0;
                view.setLayoutParams(margin);
            }
        }
    }


    /**
     * 体验中心标签设置
     */
    public TextView getTYZJTagView(Context context) {
        // Returns null when POST_DESC is absent, so callers must check before adding it to a
        // layout; the view comes back unattached, carrying LinearLayout params with a 10dp left
        // gap.
        if (ToolUtils.isNullOrEmpty(commonInformationBean.getPOST_DESC())) {
            return null;
        }
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams paramsTitleTag = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTitleTag.setMargins(intToDp(context, 10), 0, 0, 0);
        paramsTitleTag.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(paramsTitleTag);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
        // The color comes from a fixed hex string rather than a color resource as in the other tag
        // views.
        tv.setTextColor(Color.parseColor("#127CF9"));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setText(commonInformationBean.getPOST_DESC());
        return tv;
    }

    //添加新闻置顶的标记
    public void createNewsTopTag(Context context, LinearLayout labeltaglayout) {
        /**
         * 置顶状态为4时显示置顶标记
         */
        if (ToolUtils.isNullOrEmpty(commonInformationBean.getNEWS_TODAY_HOT_STATE())) {
            return;
        } else {
            if ("4".equals(commonInformationBean.getNEWS_TODAY_HOT_STATE())) {
                TextView tv = new TextView(context);
                // Appends to whatever the layout already holds without clearing it or changing its
                // visibility, so after setMessageTagView has hidden the layout for an item with no
                // tags, the marker stays hidden too.
                labeltaglayout.addView(tv);
                LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pa.setMargins(intToDp(context, 10), 0, 0, 0);
                pa.gravity = Gravity.CENTER_VERTICAL;
                tv.setLayoutParams(pa);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                tv.setTextColor(context.getResources().getColor(R.color.topcolor));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                // The marker keeps its 10dp left gap even when it ends up as the first child,
                // since no margin reset follows here.
                tv.setText("置顶");
            }


        }
    }

    /**
     * 设置LayoutParams
     */
    public LinearLayout.LayoutParams createLayoutParams(View textView) {
        // Works on the params the view already has, so the view must have been added to a
        // LinearLayout or given LinearLayout.LayoutParams first; the same object is changed and
        // returned with MATCH_PARENT height and a 10dp left gap.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = intToDp(textView.getContext(), 10);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    /**
     * dp转像素
     */
    private int intToDp(Context context, int a) {
        // Converts dp to pixels and truncates: 10dp gives 30px at density 3.0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a, context.getResources().getDisplayMetrics());
    }

    /**
     * 按像素单位换算尺寸
     */
    private float intToSp(Context context, int a) {
        // COMPLEX_UNIT_PX returns the value unchanged, so 12 stays 12 and is then used as an sp
        // size by the callers.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, a, context.getResources().getDisplayMetrics());
    }
}
