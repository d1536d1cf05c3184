/*
 * Extends CommonInformationBean with a creator, label text, creation date and a needJump flag. It
 * overrides the base tag-row drawing, which is driven by the inherited MESSAGE_TAG list rather
 * than INFO_LABEL. The tag row shows the names of tags with TAG_CODE 92 and styles them by
 * needJump. Time formatting, clone and layout-param creation are also overridden here.
 */
package com.synotor.ftz.bean;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.ftz.R;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;

import java.io.Serializable;
import java.util.List;

public class MySpecialAreaCodeListV105Bean extends CommonInformationBean implements Serializable {
    /**
     * 发稿人
     */
    private String CREATE_USER;

    /**
     * 信息标签
     */
    private String INFO_LABEL;

    /**
     * 创建时间
     */
    private String CREATE_DATE;
    /**
     * Defaults to false. In setMessageTagView it picks the tag colour and whether each name gets a
     * "#" prefix.
     */
    private boolean needJump = false;

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getINFO_LABEL() {
        return INFO_LABEL;
    }

    public void setINFO_LABEL(String INFO_LABEL) {
        this.INFO_LABEL = INFO_LABEL;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    @Override
    public MySpecialAreaCodeListV105Bean clone() {
        // Returns null if super.clone throws, after printing the stack trace, so callers must
        // handle a null copy.
        MySpecialAreaCodeListV105Bean o = null;
        try {
            o = (MySpecialAreaCodeListV105Bean) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * 时间格式化
     */
    @Override
    public String getFROM_NOW_COLLECTTIME(String createDate) {
        // Null or empty dates return "" without calling TimeUtil.
        if (ToolUtils.isNullOrEmpty(createDate)) {
            return "";
        }
        return TimeUtil.getfrom_now_collecttime(createDate);
    }

    @Override
    public boolean isNeedJump() {
        return needJump;
    }

    @Override
    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }

    /**
     * 重写Base的标签view
     */
    @Override
    public void setMessageTagView(Context context, LinearLayout llInforTags) {
        // Clears old children first. With no tags the layout is hidden and nothing else runs,
        // including createNewsTopTag.
        llInforTags.removeAllViews();
        List<CommonInformationTag> MESSAGE_TAG = getMESSAGE_TAG();
        if (MESSAGE_TAG == null || MESSAGE_TAG.size() == 0) {
            llInforTags.setVisibility(View.GONE);
            return;
        }
        llInforTags.setVisibility(View.VISIBLE);
        // Called before any label is added, so whatever it adds comes ahead of the labels and may
        // receive the cleared left margin.
        createNewsTopTag(context, llInforTags);
        //添加标签
        for (CommonInformationTag tag : MESSAGE_TAG) {
            int tagCodeType = tag.getTAG_CODE();
            //只需要TAG_CODE为92的标签，最多两个
            if (tagCodeType != 92) {
                continue;
            }
            String tagName = tag.getTAG_TEXT();
            if (ToolUtils.isNullOrEmpty(tagName)) {
                continue;
            }
            String[] tags = tagName.split(",");
            for (int i = 0; i < tags.length; i++) {
                // Keeps indices 0 and 1, so at most two names come from each tag's comma-separated
                // text.
                if (i > 1) {
                    break;
                }
                TextView tvTag = new TextView(context);
                llInforTags.addView(tvTag);
                //创建布局参数
                LinearLayout.LayoutParams tagLpTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only a 10dp left margin and no vertical margins, unlike the rows drawn by
                // MySpecialAreaBean.
                tagLpTv.setMargins(intToDp(context, 10), 0, 0, 0);
                tagLpTv.gravity = Gravity.CENTER_VERTICAL;
                tvTag.setLayoutParams(tagLpTv);
                tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
                tvTag.setGravity(Gravity.CENTER_VERTICAL);
                // With needJump set, the example "news" is shown as "#news" in the jump colour;
                // otherwise it is shown plain in the tag colour.
                if (isNeedJump()) {
                    tvTag.setTextColor(context.getResources().getColor(R.color.msg_special_gz_color));
                    tvTag.setText("#"+tags[i]);
                } else {
                    tvTag.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
                    tvTag.setText(tags[i]);
                }
            }
        }
        //第一个子项去掉左边距
        View view = llInforTags.getChildAt(0);
        // If no child was added, getChildAt returns null and the layout stays visible but empty.
        if (view != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.leftMargin = 0;
            view.setLayoutParams(lp);
        }
    }

    @Override
    public LinearLayout.LayoutParams createLayoutParams(View view) {
        // Requires the view to already carry LinearLayout.LayoutParams. They are changed in place
        // and returned.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.leftMargin = intToDp(view.getContext(), 10);
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }
}
