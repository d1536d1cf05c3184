// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout.api): a view the
// layout shows above its content while refreshing. The layout calls onStartAnimator when a
// refresh starts and onFinish when it ends; onFinish returns how many ms the header stays.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    default void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    default int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }
}
