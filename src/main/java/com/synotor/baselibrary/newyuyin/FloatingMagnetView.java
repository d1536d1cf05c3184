/*
 * A FrameLayout that tells taps from drags by itself. ACTION_DOWN records the finger's screen
 * position and the view's own position; ACTION_MOVE moves the view by the finger's offset once it
 * passes the touch slop; ACTION_UP either animates the view to a side edge or reports a click.
 * onTouchEvent returns true for every event, so the view keeps receiving the whole gesture.
 */
package com.synotor.baselibrary.newyuyin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮窗：拖动跟随手指，松手后吸附到最近的左右边缘；轻点回调 MagnetViewListener.onClick。
 */
public class FloatingMagnetView extends FrameLayout {

    private MagnetViewListener magnetViewListener;
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform distance, in pixels, that a finger may wander before a touch counts as a
        // drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates do not shift as the view moves under the finger; getX and
                // getY give the view's starting offset inside its parent.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once dragging is true it stays true until the next ACTION_DOWN. With a slop of
                // 8, a move of (5, 3) does nothing, while (9, 3) starts the drag and places the
                // view at downX + 9, downY + 3.
                if (dragging || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    dragging = true;
                    setX(downX + dx);
                    setY(downY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that never left the slop counts as a tap. ACTION_CANCEL falls to
                // default, so a cancelled drag is not snapped to an edge.
                if (dragging) {
                    moveToEdge();
                } else if (magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 吸附到父布局左右两边中较近的一边
     */
    public void moveToEdge() {
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        int parentWidth = ((ViewGroup) getParent()).getWidth();
        // Compares the view's centre with the parent's. In a 1080-wide parent, a 200-wide view at
        // x = 400 has its centre at 500 < 540 and goes to x = 0; at x = 500 its centre is 600 and
        // it goes to 880.
        boolean left = getX() + getWidth() / 2f < parentWidth / 2f;
        // Only x is animated; the vertical position stays where the drag left it.
        animate().x(left ? 0 : parentWidth - getWidth()).setDuration(200).start();
    }

    /**
     * 从父布局移除时回调 MagnetViewListener.onRemove
     */
    public void onRemove() {
        // Only notifies the listener and does not detach the view; FloatingView.remove takes the
        // view out of its parent first and then calls this.
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }
}
