/*
 * Slide-to-reveal row built on ViewDragHelper. Only the last child, the front view, can be
 * dragged, and only horizontally between -range and 0, where range is the first child's measured
 * width. The back view is always laid out against the front view's right edge, so it slides in as
 * the front moves left. Every position change recomputes the status and fires SwipeListener
 * transitions. Release, open and close each settle the front at one of the two ends, animated
 * through computeScroll.
 */
package com.synotor.ftz.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row that slides open to the left: the first child is the back view (the delete
 * button), the second the front view (the row content). Dragging the front view past half the
 * back view's width opens the row, less closes it.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status {Close, Open, Swiping}

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private SwipeListener swipeListener;
    private Status status = Status.Close;
    private View backView;
    private View frontView;
    private int range;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == frontView;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // ViewDragHelper uses this range in its touch-slop check before intercepting, so
                // while range is still 0 before the first layout it does not take a drag from the
                // children.
                return range;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the front between fully open and closed: with range 120, a left of -150
                // becomes -120 and a left of 30 becomes 0.
                return Math.max(-range, Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // The back view follows the front, and then the status is recomputed; this is how
                // both drags and slide animations fire listener events.
                layoutBack();
                dispatchSwipeEvent();
                invalidate();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and a rightward one closes; with no speed the position
                // decides. With range 120, a left of -70 is past -60 and opens, while -50 closes.
                if (xvel < 0 || (xvel == 0 && frontView.getLeft() < -range / 2)) {
                    open(true, true);
                } else {
                    close(true, true);
                }
            }
        });
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public View getFrontView() {
        return frontView;
    }

    public View getBackView() {
        return backView;
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Recomputed on each add. With two children the first is the back view and the last is the
        // front; with one child both fields hold the same view, a case that onLayout and
        // layoutBack skip.
        backView = getChildAt(0);
        frontView = getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (frontView == null || backView == null || frontView == backView) {
            return;
        }
        // range is re-read at every layout, and the front is placed at the end that matches the
        // status, so a relayout keeps an open row open; a Swiping status is laid out closed.
        range = backView.getMeasuredWidth();
        int frontLeft = status == Status.Open ? -range : 0;
        frontView.layout(frontLeft, 0, frontLeft + frontView.getMeasuredWidth(), frontView.getMeasuredHeight());
        layoutBack();
    }

    private void layoutBack() {
        if (frontView == backView) {
            return;
        }
        int backLeft = frontView.getRight();
        backView.layout(backLeft, 0, backLeft + range, backView.getMeasuredHeight());
    }

    private void dispatchSwipeEvent() {
        Status last = status;
        int left = frontView.getLeft();
        // Open and Close require the exact ends, and anything in between is Swiping; when range is
        // 0, a left of 0 counts as Close.
        status = left == 0 ? Status.Close : left == -range ? Status.Open : Status.Swiping;
        // The listener fires only when the status changes, so a drag produces one start event, not
        // one per frame.
        if (swipeListener == null || last == status) {
            return;
        }
        if (status == Status.Open) {
            swipeListener.onOpen(this);
        } else if (status == Status.Close) {
            swipeListener.onClose(this);
        } else if (last == Status.Close) {
            swipeListener.onStartOpen(this);
        } else {
            swipeListener.onStartClose(this);
        }
    }

    public void open(boolean smooth, boolean notify) {
        moveFront(-range, smooth, notify);
    }

    /**
     * @param smooth slide closed, or jump there at once
     * @param notify tell the listener; a silent close only resets the row
     */
    public void close(boolean smooth, boolean notify) {
        moveFront(0, smooth, notify);
    }

    private void moveFront(int finalLeft, boolean smooth, boolean notify) {
        if (frontView == null) {
            return;
        }
        // smoothSlideViewTo returns false when the front is already at the target, and the code
        // then falls through to the immediate move.
        if (smooth && dragHelper.smoothSlideViewTo(frontView, finalLeft, 0)) {
            // The slide advances in computeScroll, and onViewPositionChanged notifies the listener
            // during it whatever notify says.
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        // offsetLeftAndRight moves by a delta, so the difference from the current left is passed.
        frontView.offsetLeftAndRight(finalLeft - frontView.getLeft());
        layoutBack();
        if (notify) {
            dispatchSwipeEvent();
        } else {
            // Without notifying anyone, the status still ends at the right end value, so later
            // change checks compare correctly.
            status = finalLeft == 0 ? Status.Close : Status.Open;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling returns true while the slide runs; each posted invalidate brings one
        // more computeScroll call.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper can follow the
        // drag until its release.
        return true;
    }
}
