/*
 * Turns raw touches on a RecyclerView into row taps and long presses. The constructor wraps the
 * listener in a GestureDetector, and onInterceptTouchEvent feeds that detector every event the
 * list sees. The detector's callbacks find the child view under the touch point and report it with
 * its adapter position.
 */
package com.synotor.ftz.view.search;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps and long presses on the rows of a RecyclerView, reported with the row's position.
 */
public class ItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final GestureDetector detector;

    public ItemClickListener(final RecyclerView recyclerView, final OnItemClickListener listener) {
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1), for
                    // example while a row is being removed, so the listener has to accept -1.
                    listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // This is true only when the detector consumes the event, which is the up event of a
        // single tap on a row; RecyclerView then stops passing that gesture to the child.
        return detector.onTouchEvent(e);
    }

    /**
     * Left empty: the detector has already seen every event in onInterceptTouchEvent.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
