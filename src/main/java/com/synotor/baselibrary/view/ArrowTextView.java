/*
 * Paints a speech-bubble background under the TextView text: a rounded rectangle with a triangle
 * centered below it, both in one color. Sizes and color come from styled attributes or from
 * setters that call invalidate, and onDraw fills in any size that is still zero.
 */
package com.synotor.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.synotor.baselibrary.R;

public class ArrowTextView extends TextView {
    private float radius;
    private float arrowWidth;
    private float arrowHeight;
    private int color;

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }

    /**
     * Dimensions missing from the attributes default to 0 and the color to red; onDraw later fills
     * in the zero dimensions.
     */
    private void ini(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = typedArray.getDimension(R.styleable.ArrowTextView_radius, 0F);
        arrowWidth = typedArray.getDimension(R.styleable.ArrowTextView_arrowWidth, 0F);
        arrowHeight = typedArray.getDimension(R.styleable.ArrowTextView_arrowHeight, 0F);
        color = typedArray.getColor(R.styleable.ArrowTextView_bg, Color.RED);
        typedArray.recycle();
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context, attrs);
    }

    /**
     * This constructor skips ini, so all four fields stay 0 and the first draw uses red and the
     * pixel fallbacks.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color == 0 ? Color.RED : color);
        paint.setAntiAlias(true);
        // A zero value is overwritten and kept, so setRadius(0) becomes 5 px on the next draw;
        // COMPLEX_UNIT_PX leaves 5, 20 and 15 unscaled.
        if (radius == 0) radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5F, getResources().getDisplayMetrics());
        if (arrowWidth == 0)
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20F, getResources().getDisplayMetrics());
        if (arrowHeight == 0)
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15F, getResources().getDisplayMetrics());

        int centerX = getWidth();
        // The body stops arrowHeight above the bottom, e.g. height 100 with arrowHeight 15 gives a
        // body from y 0 to 85.
        Float centerY = getHeight() - arrowHeight;
        RectF rect = new RectF(0, 0, getWidth(), centerY);
        canvas.drawRoundRect(rect, radius, radius, paint);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(centerX / 2, centerY + arrowHeight);
        // The base sits one pixel inside the body so the shapes overlap; with width 200 and
        // arrowWidth 20 it spans x 90 to 110, with the tip at (100, 100) for height 100.
        path.lineTo(centerX / 2 - arrowWidth / 2, centerY - 1);
        path.lineTo(centerX / 2 + arrowWidth / 2, centerY - 1);
        path.lineTo(centerX / 2, centerY + arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        // The background is painted first so the text drawn by TextView lands on top.
        super.onDraw(canvas);
    }
}
