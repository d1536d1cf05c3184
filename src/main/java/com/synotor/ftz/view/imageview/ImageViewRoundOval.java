/*
 * Clips the image view's drawing to the oval inscribed in its current bounds. Each onDraw rebuilds
 * the oval from the current width and height, so a resize needs no extra call, and the clip is set
 * before the normal image drawing and removed after it.
 */
package com.synotor.ftz.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn as an oval, a circle when square (avatars and round icons).
 */
public class ImageViewRoundOval extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public ImageViewRoundOval(Context context) {
        super(context);
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addOval(rect, Path.Direction.CW);
        // The save and restore pair keeps the oval clip from reaching anything the canvas draws
        // after this view.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
