/*
 * Supplies a ListView to PullToRefreshBase and answers its two position checks from the list's
 * visible children. It also listens to the list's scrolling, so that when scrolling stops at the
 * end with scroll load on, a load starts.
 */
package com.synotor.ftz.view.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * PullToRefreshBase around a ListView. With scroll load on, reaching the last row loads more.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    protected boolean isReadyForPullDown() {
        ListView listView = getRefreshableView();
        if (listView.getChildCount() == 0) {
            return true;
        }
        // At the top means the first row is position 0 and its top has not scrolled above the
        // list's top padding.
        return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullUp() {
        ListView listView = getRefreshableView();
        Adapter adapter = listView.getAdapter();
        // A list with no adapter or no rows counts as being at its end.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int last = listView.getLastVisiblePosition();
        if (last < adapter.getCount() - 1) {
            return false;
        }
        // Child indexes count from the first visible position, so the last row's child index is
        // last minus the first visible position.
        View lastChild = listView.getChildAt(last - listView.getFirstVisiblePosition());
        return lastChild != null && lastChild.getBottom() <= listView.getHeight() - listView.getPaddingBottom();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isScrollLoadEnabled() && scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()
                && view.getAdapter() != null && !view.getAdapter().isEmpty()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
