package com.synotor.ftz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view for a page whose tab row sticks at the top. Once the content is scrolled to its end
 * the tab row is pinned: the pinned copy (setTopView) is shown and the listener's onFix is called,
 * so the inner list may take over scrolling. Scrolling back up hides the copy and calls onReset.
 */
public class EciScrollView extends NestedScrollView {

    public interface OnFixHeadListener {
        void onFix();

        void onReset();
    }

    private OnFixHeadListener fixHeadListener;
    private View topView;

    public EciScrollView(Context context) {
        super(context);
    }

    public EciScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EciScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFixHeadListener(OnFixHeadListener fixHeadListener) {
        this.fixHeadListener = fixHeadListener;
    }

    /**
     * The pinned copy of the tab row, shown only while the head is fixed.
     */
    public void setTopView(View topView) {
        this.topView = topView;
        update(getScrollY());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        update(t);
    }

    private void update(int scrollY) {
        int range = getChildCount() == 0 ? 0
                : Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
        boolean fixed = range > 0 && scrollY >= range;
        if (topView != null) {
            topView.setVisibility(fixed ? View.VISIBLE : View.GONE);
        }
        if (fixHeadListener != null) {
            if (fixed) {
                fixHeadListener.onFix();
            } else {
                fixHeadListener.onReset();
            }
        }
    }
}
