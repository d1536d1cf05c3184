/*
 * Holds one saved item from the user's collection list as a Serializable record of string fields,
 * and renders its comma-separated INFO_LABEL text into a caller-supplied LinearLayout as small tag
 * TextViews. Both rendering methods clear the layout first and hide it when there is no label.
 * They then add at most two label views and zero the left margin of the first child so the row
 * starts flush. The second rendering method also appends a view with the collection time that
 * TimeUtil builds from CREATE_DATE, sized through createLayoutParams. The private helpers at the
 * end convert the fixed sizes used by all of these views.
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

/**
 * @desc 我的收藏类
 */

public class MyCollectBean implements Serializable {

    public static final long serialVersionUID = 1L;

    private String COLLECTION_TYPE;//收藏消息类型
    private String COLLECTION_TYPE_NAME;//收藏消息类型名字
    private boolean SELECTED;//是否选中 默认false
    private String MESSAGE_TYPE;//消息类型
    private String POST_DESC;

    private String INFO_TITLE;
    private String CREATE_DATE;
    private String CREATE_USER;
    private String USER_ID;
    private String FTZC_INFORMATION_ID;
    private String ID;
    private String INFO_LABEL;
    private String IMG_URL;//信息图片

    public String getIMG_URL() {
        return IMG_URL;
    }

    public void setIMG_URL(String IMG_URL) {
        this.IMG_URL = IMG_URL;
    }

    /**
     * Exposes MESSAGE_JSON under the name LabJson; the field itself is declared just below these
     * accessors.
     */
    public String getLabJson() {
        return MESSAGE_JSON;
    }

    public void setLabJson(String lab_json) {
        this.MESSAGE_JSON = lab_json;
    }

    private String MESSAGE_JSON;//json消息类型

    public String getASKURL() {
        return ASK_URL;
    }

    public void setASKURL(String ASK_URL) {
        this.ASK_URL = ASK_URL;
    }

    private String ASK_URL;//ASKURL


    public boolean isSELECTED() {
        return SELECTED;
    }

    public void setSELECTED(boolean SELECTED) {
        this.SELECTED = SELECTED;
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

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public void setMESSAGE_TYPE(String MESSAGE_TYPE) {
        this.MESSAGE_TYPE = MESSAGE_TYPE;
    }

    public String getPOST_DESC() {
        return POST_DESC;
    }

    public void setPOST_DESC(String POST_DESC) {
        this.POST_DESC = POST_DESC;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public String getCREATE_USER() {
        return CREATE_USER;
    }

    public void setCREATE_USER(String CREATE_USER) {
        this.CREATE_USER = CREATE_USER;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getFTZC_INFORMATION_ID() {
        return FTZC_INFORMATION_ID;
    }

    public void setFTZC_INFORMATION_ID(String FTZC_INFORMATION_ID) {
        this.FTZC_INFORMATION_ID = FTZC_INFORMATION_ID;
    }

    /**
     * 给消息列表的标签赋值（最多显示两个标签）
     */
    public void setMessageTagView(Context context, LinearLayout labeltaglayout) {
        // Clearing first lets the same layout be filled again for another item without earlier tag
        // views piling up.
        labeltaglayout.removeAllViews();
        String label_str = getINFO_LABEL();
        // When the label is absent the whole row is hidden and nothing is added.
        if (ToolUtils.isNullOrEmpty(INFO_LABEL)) {
            labeltaglayout.setVisibility(View.GONE);
            return;
        } else {
            labeltaglayout.setVisibility(View.VISIBLE);


        }
        // String.split drops trailing empty pieces, so "a,b," gives two labels and "," gives none;
        // an empty piece in the middle, as in "a,,b", still becomes an empty TextView.
        String[] labels = label_str.split(",");
        for (int i = 0; i < labels.length; i++) {
            TextView tv = new TextView(context);
            // The view is added first and then given explicit WRAP_CONTENT params carrying a 10dp
            // left gap between tags.
            labeltaglayout.addView(tv);
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pa.setMargins(intToDp(context, 10), 0, 0, 0);
            pa.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(pa);
            // intToSp applies COMPLEX_UNIT_PX, which returns the number unchanged, so the text is
            // 12sp on every screen density.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
            tv.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(labels[i]);
            // The break comes after the view for index i is added, so indexes 0 and 1 are shown:
            // "a,b,c" renders a and b only.
            if (i >= 1) {
                break;
            }
        }
        // Only the first child loses its left gap; later children keep 10dp so the tags stay
        // apart. getChildAt returns null when split produced no pieces.
        View view = labeltaglayout.getChildAt(0);
        if (view != null) {
            LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) view.getLayoutParams();
            margin.leftMargin = 0;
            view.setLayoutParams(margin);
        }

    }

    /**
     * 给消息列表的标签赋值V1.0.3版本，末尾追加收藏时间
     */
    public void setSpeciaAreaCodeDraftsTagViewV103(Context context, LinearLayout labeltaglayout) {
        // Builds the same first two label views as setMessageTagView, then appends a
        // collection-time view; nothing, including the time, is shown when INFO_LABEL is absent.
        labeltaglayout.removeAllViews();
        String label_str = getINFO_LABEL();
        if (ToolUtils.isNullOrEmpty(INFO_LABEL)) {
            labeltaglayout.setVisibility(View.GONE);
            return;
        } else {
            labeltaglayout.setVisibility(View.VISIBLE);


        }
        String[] labels = label_str.split(",");
        for (int i = 0; i < labels.length; i++) {
            TextView tv = new TextView(context);
            labeltaglayout.addView(tv);
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pa.setMargins(intToDp(context, 10), 0, 0, 0);
            pa.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(pa);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
            tv.setTextColor(context.getResources().getColor(R.color.msg_tag_hasbg_color));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(labels[i]);
            if (i >= 1) {
                break;
            }
        }
        /**
         * 更新时间加上
         */
        TextView tv = new TextView(context);
        // The view must be attached before createLayoutParams runs: LinearLayout gives a child
        // without params its default LinearLayout.LayoutParams on addView, and createLayoutParams
        // reads and casts those.
        labeltaglayout.addView(tv);
        // The time view fills the row height with a 10dp gap before it, and uses
        // msg_tag_time_color instead of the tag color.
        LinearLayout.LayoutParams layoutParams = createLayoutParams(tv);
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, intToSp(context, 12));
        tv.setTextColor(context.getResources().getColor(R.color.msg_tag_time_color));
        tv.setText(TimeUtil.getfrom_now_collecttime(
                CREATE_DATE));


        // When the label splits into no pieces, for example ",", the time view is child 0 and so
        // loses its left gap instead.
        View view = labeltaglayout.getChildAt(0);
        if (view != null) {
            LinearLayout.LayoutParams margin = (LinearLayout.LayoutParams) view.getLayoutParams();
            margin.leftMargin = 0;
            view.setLayoutParams(margin);
        }

    }


    /**
     * 设置LayoutParams
     */
    public LinearLayout.LayoutParams createLayoutParams(View textView) {
        // Changes the view's existing params in place and returns that same object; the view needs
        // LinearLayout.LayoutParams already, otherwise the cast fails, and a view with no params
        // gives null here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = intToDp(textView.getContext(), 10);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }


    public String getINFO_LABEL() {
        return INFO_LABEL;
    }

    /**
     * dp转像素
     */
    private int intToDp(Context context, int a) {
        // Converts dp to pixels with the display density and truncates: 10dp at density 2.5 gives
        // 25px, at 1.5 gives 15px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, a, context.getResources().getDisplayMetrics());
    }

    /**
     * 按像素单位换算尺寸
     */
    private float intToSp(Context context, int a) {
        // COMPLEX_UNIT_PX leaves the value as it is, so this returns a as a float; callers then
        // pass the result as an sp size.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, a, context.getResources().getDisplayMetrics());
    }


}
