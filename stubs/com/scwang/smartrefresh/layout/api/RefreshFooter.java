// Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh.layout.api): a view the
// layout shows below its content while loading more, or when there is no more data.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    default void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    /** Returns whether the footer shows the no-more-data state. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
