/*
 * Front layer of a swipe row that swallows touches while its parent SwipeLayout is not closed.
 * Both interception and touch handling ask openRow. When openRow returns the parent, an up event
 * closes that row with animation and notification, and the content never reacts.
 */
package com.synotor.ftz.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * The front (content) layer of a SwipeLayout row. While its row is open, a tap on it closes the
 * row instead of reaching the content.
 */
public class FrontLayout extends FrameLayout {

    public FrontLayout(Context context) {
        super(context);
    }

    public FrontLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrontLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the parent only when it is a SwipeLayout in the Open or Swiping state; otherwise it
     * returns null.
     */
    private SwipeLayout openRow() {
        ViewParent parent = getParent();
        if (parent instanceof SwipeLayout && ((SwipeLayout) parent).getStatus() != SwipeLayout.Status.Close) {
            return (SwipeLayout) parent;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting here takes the gesture away from child views, so buttons inside the content
        // get no click while the row is open.
        return openRow() != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SwipeLayout row = openRow();
        if (row == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            row.close(true, true);
        }
        return true;
    }
}
