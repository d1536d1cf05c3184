/*
 * Provides a title bar view: a horizontal row with a left text, a centred title that fills the
 * middle and a right text, with an optional thin divider line below it. The nested Builder creates
 * these child views with their ids and layout params, and the constructor copies them into fields.
 * initStyle then reads the ToolBar XML attributes, styles the texts and adds the row and the line
 * as children. Click listeners are attached while the view is in a window and removed on detach.
 * onClick routes each tap, by the child's id, to an OnToolBarClickListener that may be set at any
 * time.
 */
package com.synotor.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.synotor.baselibrary.R;
import com.synotor.baselibrary.util.DeviceUtil;

public class ToolBar extends LinearLayout implements View.OnClickListener {

    /**
     * Pixel defaults used when the matching XML attribute is missing; the sp sizes are converted
     * to pixels once, here.
     */
    private final int TITLE_SIZE = DeviceUtil.sp2px(16);
    private final int LEFT_TITLE_SIZE = DeviceUtil.sp2px(14);
    private final int RIGHT_TITLE_SIZE = DeviceUtil.sp2px(14);
    private final int TITLE_COLOR = 0xFF666666;
    private final int LEFT_TITLE_COLOR = 0xFF222222;
    private final int RIGHT_TITLE_COLOR = 0xFFa4a4a4;
    /**
     * Divider height in pixels when no lineHeight attribute is given.
     */
    private final int LINE_HEIGHT = 1;
    private final int LINE_COLOR = 0xFFECECEC;

    TextView leftTextView, titleView, rightTextView;
    LinearLayout linearLayout;
    View lineView;
    OnToolBarClickListener listener;

    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The child views must exist before initStyle styles and adds them, so the Builder runs first.
     */
    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        Builder builder = new Builder(context);
        this.linearLayout = builder.linearLayout;
        this.leftTextView = builder.leftTextView;
        this.titleView = builder.titleView;
        this.rightTextView = builder.rightTextView;
        this.lineView = builder.lineView;
        initStyle(context, attrs);
    }

    private void initStyle(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToolBar);

        // getString returns null when the attribute is missing, and setText then shows empty text.
        String leftStr = ta.getString(R.styleable.ToolBar_leftText);
        int leftSize = ta.getDimensionPixelSize(R.styleable.ToolBar_leftSize, LEFT_TITLE_SIZE);
        int leftColor = ta.getColor(R.styleable.ToolBar_leftColor, LEFT_TITLE_COLOR);
        int leftIcon = ta.getResourceId(R.styleable.ToolBar_leftIcon, 0);
        leftTextView.setText(leftStr);
        // getDimensionPixelSize already returns pixels, so the size is set in PX units to avoid
        // scaling it a second time as sp.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        leftTextView.setTextColor(leftColor);
        // 0 is the default when no leftIcon is given, so in that case no drawable is set.
        if (leftIcon > 0) {
            // 读取图片
            Drawable drawable = ContextCompat.getDrawable(context, leftIcon);
            // 这一步必须要做,否则不会显示.
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        String title = ta.getString(R.styleable.ToolBar_titleText);
        int titleSize = ta.getDimensionPixelSize(R.styleable.ToolBar_titleSize, TITLE_SIZE);
        int titleColor = ta.getColor(R.styleable.ToolBar_titleColor, TITLE_COLOR);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setTextColor(titleColor);

        String rightStr = ta.getString(R.styleable.ToolBar_rightText);
        int rightSize = ta.getDimensionPixelSize(R.styleable.ToolBar_rightSize, RIGHT_TITLE_SIZE);
        int rightColor = ta.getColor(R.styleable.ToolBar_rightColor, RIGHT_TITLE_COLOR);
        rightTextView.setText(rightStr);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        rightTextView.setTextColor(rightColor);

        int lineHeight = ta.getDimensionPixelSize(R.styleable.ToolBar_lineHeight, LINE_HEIGHT);
        int lineColor = ta.getColor(R.styleable.ToolBar_lineColor, LINE_COLOR);
        boolean lineVisible = ta.getBoolean(R.styleable.ToolBar_lineVisible, true);

        // Called only after every attribute has been read; the TypedArray must not be used after
        // this.
        ta.recycle();

        // The children are added here rather than in the Builder. The row sits at index 0 of this
        // vertical layout and the divider, when enabled, at index 1. With lineVisible false the
        // line is never added.
        linearLayout.addView(leftTextView);
        linearLayout.addView(titleView);
        linearLayout.addView(rightTextView);
        addView(linearLayout, 0);
        if (lineVisible) {
            // setBackground arrived in API 16, so older versions use setBackgroundDrawable
            // instead.
            if (Build.VERSION.SDK_INT >= 16) {
                lineView.setBackground(new ColorDrawable(lineColor));
            } else {
                lineView.setBackgroundDrawable(new ColorDrawable(lineColor));
            }

            // The Builder gave the line non-null params with height 1, so they can be edited in
            // place; the lineHeight value replaces that height.
            ViewGroup.LayoutParams lineParams = lineView.getLayoutParams();
            lineParams.height = lineHeight;
            lineView.setLayoutParams(lineParams);
            addView(lineView, 1);
        }
    }

    /**
     * If the parent does not fix the height (AT_MOST or UNSPECIFIED), the bar's height is forced
     * to the action bar height. If the background is a bitmap, the inner row keeps that action bar
     * height, but the whole bar takes its height from the bitmap's aspect ratio at the measured
     * width. For example, width 1080 with a 540x100 bitmap gives sf 2.0 and a height of 200. An
     * EXACTLY height from the parent passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DeviceUtil.getActionBarHeight(), MeasureSpec.EXACTLY);
            Drawable background = getBackground();
            if (background instanceof BitmapDrawable) {
                linearLayout.getLayoutParams().height = MeasureSpec.getSize(heightMeasureSpec);
                // 按背景图宽高比计算高度
                double sf = ((double) MeasureSpec.getSize(widthMeasureSpec)) / background.getIntrinsicWidth();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (sf * background.getIntrinsicHeight()), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Listeners are set only while the bar is attached and cleared on detach, so the child views
     * hold no reference to this bar while it is out of a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        leftTextView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        leftTextView.setOnClickListener(null);
        titleView.setOnClickListener(null);
        rightTextView.setOnClickListener(null);
        super.onDetachedFromWindow();
    }

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightTextColor(@ColorInt int color) {
        rightTextView.setTextColor(color);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Does nothing when no listener is set. Otherwise it dispatches by the child's id, and a view
     * with any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (!hasOnToolBarClickListener()) {
            return;
        }
        int viewId = v.getId();
        OnToolBarClickListener listener = getOnToolBarClickListener();
        if (viewId == R.id.toolbar_leftView_id) {
            listener.onLeftClick(v);
        } else if (viewId == R.id.toolbar_titleView_id) {
            listener.onTitleClick(v);
        } else if (viewId == R.id.toolbar_rightView_id) {
            listener.onRightClick(v);
        }
    }

    public OnToolBarClickListener getOnToolBarClickListener() {
        return listener;
    }

    public boolean hasOnToolBarClickListener() {
        return listener != null;
    }

    /**
     * The listener is read when a click happens, so it can be set or replaced before or after
     * attach; null turns dispatch off.
     */
    public void setOnToolBarClickListener(OnToolBarClickListener listener) {
        this.listener = listener;
    }

    public interface OnToolBarClickListener {
        void onLeftClick(View v);

        void onRightClick(View v);

        void onTitleClick(View v);
    }

    /**
     * Creates the toolbar's child views with ids, padding and layout params but adds none of them
     * to a parent; ToolBar's constructor takes the references and initStyle attaches them.
     */
    static class Builder {

        private int padding = DeviceUtil.dp2px(12);
        private int drawPadding = DeviceUtil.dp2px(2);
        TextView leftTextView, titleView, rightTextView;
        LinearLayout linearLayout;
        View lineView;

        public Builder(Context context) {
            linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            leftTextView = new TextView(context);
            leftTextView.setId(R.id.toolbar_leftView_id);
            leftTextView.setPadding(padding, 0, padding, 0);
            leftTextView.setCompoundDrawablePadding(drawPadding);
            leftTextView.setGravity(Gravity.CENTER_VERTICAL);
            leftTextView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));

            titleView = new TextView(context);
            titleView.setId(R.id.toolbar_titleView_id);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine();
            // Width 0 with weight 1 gives the title all the space left after the two wrap-content
            // side texts, which keeps it between them.
            titleView.setLayoutParams(new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
            ));

            rightTextView = new TextView(context);
            rightTextView.setId(R.id.toolbar_rightView_id);
            rightTextView.setPadding(padding, 0, padding, 0);
            rightTextView.setCompoundDrawablePadding(drawPadding);
            rightTextView.setGravity(Gravity.CENTER_VERTICAL);
            // Shares the very same LayoutParams object as the left text, so changing one view's
            // params in place changes the other's as well.
            rightTextView.setLayoutParams(leftTextView.getLayoutParams());

            lineView = new View(context);
            lineView.setId(R.id.toolbar_rightView_id);
            // This height of 1 is replaced in initStyle by the lineHeight attribute when the line
            // is shown.
            lineView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
            ));
        }
    }
}
