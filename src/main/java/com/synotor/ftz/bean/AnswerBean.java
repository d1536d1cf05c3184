/*
 * Holds one question and its answer, and shows the answerer's details as a row of small text tags.
 * getTagList builds the tag strings from the fields. setTagsView clears a LinearLayout and adds
 * one TextView per tag from createTextView, or hides the layout's parent when there are no tags.
 * getAnswerContent returns a placeholder text in place of a missing answer.
 */
package com.synotor.ftz.bean;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.ftz.R;
import com.synotor.ftz.utils.ToolUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerBean implements Serializable {
    /**
     * Boxed Integer, so it is null until set.
     */
    private Integer askId;
    /**
     * 问题描述
     */
    private String askTitle;
    private String askUrl;
    /**
     * 问题答复
     */
    private String answerContent;

    /**
     * 答复人姓名
     */
    private String answerName;
    /**
     * 答复人单位
     */
    private String organization;
    /**
     * 答复人职位
     */
    private String job;
    /**
     * 是否匿名
     */
    private boolean anonymity;
    /**
     * 评论数量
     */
    private int commentCount;

    public Integer getAskId() {
        return askId;
    }

    public void setAskId(Integer askId) {
        this.askId = askId;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public void setAskTitle(String askTitle) {
        this.askTitle = askTitle;
    }

    /**
     * Returns the fixed text 暂无回答 whenever ToolUtils.isNullOrEmpty(answerContent) is true, so
     * callers never get that raw value back.
     */
    public String getAnswerContent() {
        return ToolUtils.isNullOrEmpty(answerContent) ? "暂无回答" : answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public boolean isAnonymity() {
        return anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getAskUrl() {
        return askUrl;
    }

    public void setAskUrl(String askUrl) {
        this.askUrl = askUrl;
    }

    /**
     * Builds tags in a fixed order: name, or 匿名 when anonymity is set, then organization, job and
     * comment count. The anonymity flag only matters when a name is present. Example: name A,
     * anonymity true, empty organization, job B and commentCount 3 give [匿名, B, 3评论]. Each call
     * builds a new list.
     */
    public List<String> getTagList() {
        List<String> list = new ArrayList<>();
        if (!ToolUtils.isNullOrEmpty(answerName)) {
            if (anonymity) {
                list.add("匿名");
            } else {
                list.add(answerName);
            }
        }
        if (!ToolUtils.isNullOrEmpty(organization)) {
            list.add(organization);
        }
        if (!ToolUtils.isNullOrEmpty(job)) {
            list.add(job);
        }
        if (commentCount > 0) {
            list.add(commentCount + "评论");
        }
        return list;
    }

    public void setTagsView(Context context, LinearLayout linearLayout) {
        // Clears earlier tags first, so binding the same layout again does not stack duplicate
        // tags.
        linearLayout.removeAllViews();
        List<String> tags = this.getTagList();
        // Hiding or showing the parent needs the layout's parent to be a ViewGroup; a null parent
        // or any other parent type throws.
        if (tags == null || tags.size() == 0) {
            ((ViewGroup) linearLayout.getParent()).setVisibility(View.GONE);
            return;
        }
        ((ViewGroup) linearLayout.getParent()).setVisibility(View.VISIBLE);
        for (String msg : tags) {
            linearLayout.addView(this.createTextView(context, msg));
        }
    }

    /**
     * Each tag view wraps its content and is centred vertically. It gets a left margin from
     * ToolUtils.intToDp(context, 10), a size from ToolUtils.intToSp(context, 12) applied in sp
     * units, and the colour R.color.msg_tag_hasbg_color.
     */
    public TextView createTextView(Context context, String text) {

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(ToolUtils.intToDp(context, 10), 0, 0, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(lp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ToolUtils.intToSp(context, 12));
        textView.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
        textView.setGravity(Gravity.CENTER_VERTICAL);

        textView.setText(text);
        return textView;
    }

}
