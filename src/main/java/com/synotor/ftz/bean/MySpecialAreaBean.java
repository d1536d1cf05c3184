/*
 * Holds one manuscript entry for the personal list and draws its tag row. It is a multi-item
 * entity whose list item type comes from MESSAGE_STYLE_TYPE. Apart from plain accessors, it fills
 * a caller-supplied LinearLayout with small TextViews: at most two labels from the comma-separated
 * INFO_LABEL, an optional original/reposted label in the detail variant, and a time text built
 * from CREATE_DATE. Each row-building method clears the layout first, so the same layout can be
 * filled again for a recycled list row.
 */
package com.synotor.ftz.bean;

import android.content.Context;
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

public class MySpecialAreaBean implements Serializable, MultiItemEntity, Cloneable {
    /**
     * 是否选中
     */
    private boolean SELECTED = false;
    /**
     * Raw originality code; getIS_ORIG turns "1" into the original label and any other value into
     * the reposted label.
     */
    private String IS_ORIG;
    /**
     * 稿件id
     */
    private String MESSAGE_ID;
    /**
     * 微快讯内容
     */
    private String MESSAGE_TITLE;
    /**
     * 发稿人
     */
    private String CREATE_USER;
    /**
     * 发稿时间
     */
    private String CREATE_DATE;
    /**
     * 审核时间
     */
    private String PUBLICATION_TIME;
    /**
     * 状态编码
     */
    private String STATUS;
    /**
     * 状态名称
     */
    private String STATUS_NAME;
    /**
     * 播放时长
     */
    private String FILE_DURATION;
    /**
     * 发布类型
     */
    private String RELEASE_TYPE;

    /**
     * 图片地址
     */
    private List<String> IMAGE_URLS;

    /**
     * 信息样式类型
     */
    private Integer MESSAGE_STYLE_TYPE;

    /**
     * 信息标签（逗号分割，每个一个标签）
     */
    private String INFO_LABEL;

    /**
     * Returns display text, not the raw code. It calls equals on the field, so IS_ORIG must be
     * non-null first; createSpecialOrig checks it before calling.
     */
    public String getIS_ORIG() {
        if (IS_ORIG.equals("1")) {
            return "原创";
        } else {
            return "搬运";
        }
    }

    public void setIS_ORIG(String IS_ORIG) {
        this.IS_ORIG = IS_ORIG;
    }

    public String getFILE_DURATION() {
        return FILE_DURATION;
    }

    public void setFILE_DURATION(String FILE_DURATION) {
        this.FILE_DURATION = FILE_DURATION;
    }

    public String getRELEASE_TYPE() {
        return RELEASE_TYPE;
    }

    public void setRELEASE_TYPE(String RELEASE_TYPE) {
        this.RELEASE_TYPE = RELEASE_TYPE;
    }

    public List<String> getIMAGE_URLS() {
        return IMAGE_URLS;
    }

    public void setIMAGE_URLS(List<String> IMAGE_URLS) {
        this.IMAGE_URLS = IMAGE_URLS;
    }

    public Integer getMESSAGE_STYLE_TYPE() {
        return MESSAGE_STYLE_TYPE;
    }

    public void setMESSAGE_STYLE_TYPE(Integer MESSAGE_STYLE_TYPE) {
        this.MESSAGE_STYLE_TYPE = MESSAGE_STYLE_TYPE;
    }

    public String getINFO_LABEL() {
        return INFO_LABEL;
    }

    public void setINFO_LABEL(String INFO_LABEL) {
        this.INFO_LABEL = INFO_LABEL;
    }

    public boolean isSELECTED() {
        return SELECTED;
    }

    public void setSELECTED(boolean SELECTED) {
        this.SELECTED = SELECTED;
    }

    public String getMESSAGE_ID() {
        return MESSAGE_ID;
    }

    public void setMESSAGE_ID(String MESSAGE_ID) {
        this.MESSAGE_ID = MESSAGE_ID;
    }

    public String getMESSAGE_TITLE() {
        return MESSAGE_TITLE;
    }

    public void setMESSAGE_TITLE(String MESSAGE_TITLE) {
        this.MESSAGE_TITLE = MESSAGE_TITLE;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getPUBLICATION_TIME() {
        return PUBLICATION_TIME;
    }

    public void setPUBLICATION_TIME(String PUBLICATION_TIME) {
        this.PUBLICATION_TIME = PUBLICATION_TIME;
    }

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

    /**
     * 根据信息样式类型返回列表条目类型
     */
    @Override
    public int getItemType() {
        // Falls back to type 1 whenever no style type is available. For example, 3 becomes "3",
        // then type 3, and 3 is returned. A null MESSAGE_STYLE_TYPE becomes the text "null"
        // through String.valueOf, so type ends up as 1 or null, and the final ternary returns 1
        // either way.
        Integer type = null;
        int disType = 1;//默认样式类型
        try {
            String time = String.valueOf(MESSAGE_STYLE_TYPE);
            if (ToolUtils.isNullOrEmpty(time)) {
                type = 1;
            } else {
                type = MESSAGE_STYLE_TYPE;
            }
            if (type == null) {
                // Only logs; it does not change the fallback below.
                LogUtil.e("synotor", "HomeMsgBean接口获取到的数据错误，没有返回信息样式类型");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null type keeps the default of 1, so the adapter always receives a usable int.
        disType = type != null ? type : disType;
        return disType;
    }

    /**
     * 我-稿件列表，信息标签列表，如果有一个标签则显示，多个显示前两个标签
     */
    public void setMessageTagView(Context context, LinearLayout llInforTags) {
        // Clears old children so a reused layout does not keep tags from a previous item.
        llInforTags.removeAllViews();
        String infoLabel = getINFO_LABEL();
        if (!ToolUtils.isNullOrEmpty(INFO_LABEL)) {
            llInforTags.setVisibility(View.VISIBLE);
            // Trailing empty pieces are dropped by split, so "a,b," gives two tags. For "a,b,c"
            // the loop shows only "a" and "b".
            String[] tags = infoLabel.split(",");
            for (int i = 0; i < tags.length; i++) {
                TextView tvTag = new TextView(context);
                llInforTags.addView(tvTag);
                LinearLayout.LayoutParams tagLpTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagLpTv.setMargins(intToDp(context, 10), intToDp(context, 4), 0, intToDp(context, 4));
                tagLpTv.gravity = Gravity.CENTER_VERTICAL;
                tvTag.setLayoutParams(tagLpTv);
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                tvTag.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
                tvTag.setGravity(Gravity.CENTER_VERTICAL);
                String tagName = tags[i];
                tvTag.setText(tagName);
                // The check comes after the view is added, so index 1 is still shown and only the
                // third and later tags are skipped.
                if (i >= 1) {
                    break;//只放前面两个
                }
            }
            //时间放在最后，标签放在左边
            llInforTags.addView(getTimeText(context, 0));
            //第一个子项去掉左边距
            View view = llInforTags.getChildAt(0);
            // The first child is the first tag here, so clearing its margin keeps the row flush
            // with the left edge.
            if (view != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.leftMargin = 0;
                view.setLayoutParams(lp);
            }
        } else {
            // With no labels, the time is the only child and flag 1 gives it no left margin.
            // Visibility is left as it was in this branch.
            llInforTags.addView(getTimeText(context, 1));
        }
    }

    /**
     * 我-稿件详情信息标签列表
     */
    public void setMessageSigleVideoTagView(Context context, LinearLayout llInforTags) {
        // Same as setMessageTagView, except the original/reposted label is added before the tags.
        // It appears only when INFO_LABEL is not empty.
        llInforTags.removeAllViews();
        String infoLabel = getINFO_LABEL();
        if (!ToolUtils.isNullOrEmpty(INFO_LABEL)) {
            llInforTags.setVisibility(View.VISIBLE);
            String[] tags = infoLabel.split(",");
            // Added first, so when present it becomes the child whose left margin is cleared
            // below.
            createSpecialOrig(context, llInforTags);
            for (int i = 0; i < tags.length; i++) {
                TextView tvTag = new TextView(context);
                llInforTags.addView(tvTag);
                LinearLayout.LayoutParams tagLpTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tagLpTv.setMargins(intToDp(context, 10), intToDp(context, 4), 0, intToDp(context, 4));
                tagLpTv.gravity = Gravity.CENTER_VERTICAL;
                tvTag.setLayoutParams(tagLpTv);
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                tvTag.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
                tvTag.setGravity(Gravity.CENTER_VERTICAL);
                String tagName = tags[i];
                tvTag.setText(tagName);
                if (i >= 1) {
                    break;//只放前面两个
                }
            }
            //时间放在最后，标签放在左边
            llInforTags.addView(getTimeText(context, 0));
            //第一个子项去掉左边距
            View view = llInforTags.getChildAt(0);
            if (view != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                lp.leftMargin = 0;
                view.setLayoutParams(lp);
            }
        } else {
            llInforTags.addView(getTimeText(context, 1));
        }
    }

    /**
     * 创建原创
     */
    public void createSpecialOrig(Context context, LinearLayout llInforTags) {
        // Adds nothing when IS_ORIG is empty, which also keeps getIS_ORIG from being called on a
        // null value.
        if (!ToolUtils.isNullOrEmpty(IS_ORIG)) {
            TextView tvTag = new TextView(context);
            // The view must be attached before createLayoutParams, because LinearLayout.addView
            // gives it LinearLayout.LayoutParams that the cast there relies on.
            llInforTags.addView(tvTag);
            LinearLayout.LayoutParams lp = createLayoutParams(tvTag);
            tvTag.setLayoutParams(lp);
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
            tvTag.setGravity(Gravity.CENTER_VERTICAL);
            String isOrig = getIS_ORIG();
            tvTag.setText(isOrig);
            tvTag.setTextColor(context.getResources().getColor(R.color.input_login_hint_color));
        }
    }

    /**
     * 创建原创和发表时间布局参数
     */
    public LinearLayout.LayoutParams createLayoutParams(View view) {
        // Precondition: the view already holds LinearLayout.LayoutParams, for example by being
        // added to a LinearLayout. The params object is changed in place and returned.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Fills the row height so the label centres vertically with the other children.
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.leftMargin = intToDp(view.getContext(), 10);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    //提取时间放在标签当中
    public TextView getTimeText(Context context, int flag) {
        // Flag 1 means the time stands alone with no left margin; any other value adds a 10dp left
        // gap. The text is CREATE_DATE passed through TimeUtil.getfrom_now_collecttime.
        TextView tvTag = new TextView(context);
        //创建布局参数
        LinearLayout.LayoutParams tagLpTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (1 == flag) {
            tagLpTv.setMargins(0, intToDp(context, 4), 0, intToDp(context, 4));
        } else {
            tagLpTv.setMargins(intToDp(context, 10), intToDp(context, 4), 0, intToDp(context, 4));
        }
        tagLpTv.gravity = Gravity.CENTER_VERTICAL;
        tvTag.setLayoutParams(tagLpTv);
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
        tvTag.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
        tvTag.setGravity(Gravity.CENTER_VERTICAL);
        String time = TimeUtil.getfrom_now_collecttime(getCREATE_DATE());
        tvTag.setText(time);
        return tvTag;
    }

    /**
     * 单位转换
     */
    private int intToDp(Context context, int value) {
        // Converts dp to pixels using the screen density and truncates to int. For example, 10 dp
        // at density 2.0 gives 20 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * 单位转换
     */
    private float intToSp(Context context, int value) {
        // COMPLEX_UNIT_PX returns the value unchanged, so 12 stays 12.0. Callers then pass it with
        // COMPLEX_UNIT_SP, which gives 12sp text.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, value, context.getResources().getDisplayMetrics());
    }
}
