/*
 * Builds a vertical, centered LinearLayout that holds an image above a title, with both children
 * created in code. Builder makes the two views with wrap-content params. initStyle then resizes
 * them and fills in text, size, color and margin from ToolView attributes before adding them in a
 * fixed order. The image stays reachable through getImageView for loading pictures at runtime.
 */
package com.synotor.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synotor.baselibrary.R;
import com.synotor.baselibrary.util.DeviceUtil;

public class ImageViewWithText extends LinearLayout {
    private final int IMG_WIDTH = DeviceUtil.dp2px(100);
    private final int IMG_HEIGHT = DeviceUtil.dp2px(100);
    private final int TITLE_SIZE = DeviceUtil.sp2px(16);
    private final int TITLE_COLOR = 0xff666666;
    /**
     * Unlike the other defaults this one is a raw pixel count, used as-is when titleMarginTop is
     * absent.
     */
    private final int TITLE_MARGIN_TOP = 10;
    TextView titleView;
    ImageView imageView;

    /**
     * Only creates the two child views with default params; they are not attached to any parent
     * here.
     */
    static class Builder {
        ImageView imageView;
        TextView titleView;

        public Builder(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView = new TextView(context);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    public ImageViewWithText(Context context) {
        this(context, null);
    }

    public ImageViewWithText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        Builder builder = new Builder(context);
        imageView = builder.imageView;
        titleView = builder.titleView;
        initStyle(context, attrs);
    }

    private void initStyle(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every lookup below returns its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolView);
        int imgWidth = typedArray.getDimensionPixelSize(R.styleable.ToolView_imgWidth, IMG_WIDTH);
        int imgHeight = typedArray.getDimensionPixelSize(R.styleable.ToolView_imgHeight, IMG_HEIGHT);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        imageView.setLayoutParams(params);
        int imgResId = typedArray.getResourceId(R.styleable.ToolView_imgSrc, 0);
        // A resource id of 0 means the attribute was not set, so the image is left empty.
        if (imgResId > 0) {
            imageView.setImageResource(imgResId);
        }
        String titleText = typedArray.getString(R.styleable.ToolView_titleText);
        int titleSize = typedArray.getDimensionPixelSize(R.styleable.ToolView_titleSize, TITLE_SIZE);
        int titleColor = typedArray.getColor(R.styleable.ToolView_titleColor, TITLE_COLOR);
        int titleMarginTop = typedArray.getDimensionPixelSize(R.styleable.ToolView_titleMarginTop, TITLE_MARGIN_TOP);
        // The cast holds because Builder gave the title LinearLayout.LayoutParams, a
        // MarginLayoutParams subclass.
        MarginLayoutParams titleParams = (MarginLayoutParams) titleView.getLayoutParams();
        titleParams.topMargin = titleMarginTop;
        titleView.setText(titleText);
        // The pixel unit keeps the value from getDimensionPixelSize from being scaled a second
        // time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setTextColor(titleColor);
        titleView.setLayoutParams(titleParams);
        typedArray.recycle();

        // Indices 0 and 1 put the image first, so the vertical orientation shows it above the
        // title.
        addView(imageView, 0);
        addView(titleView, 1);
    }

    /**
     * Sets the background, not the image content, so it draws behind whatever imgSrc set.
     */
    public void setImageSrc(int resId) {
        imageView.setBackgroundResource(resId);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
