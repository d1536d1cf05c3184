/*
 * Lays out a header label, the subclass's scrolling view and a footer label vertically, and hides
 * the header behind a negative top padding. pullOffset is how much of the header shows:
 * setHeaderOffset turns it into padding, so 0 hides the header and headerHeight shows all of it. A
 * downward drag is intercepted only when the subclass reports its view at the top. The refreshing
 * and loading flags stop a second refresh or load until the caller ends them with the matching
 * complete method.
 */
package com.synotor.ftz.view.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling view (made by the subclass) under a pull-down header. Pulling the header down past
 * its height and letting go refreshes; reaching the end either by pulling up (pull load) or by
 * scrolling (scroll load, done by the subclass) loads more.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The finger distance is divided by this value, so a 120 px drag reveals 60 px of header.
     */
    private static final float FRICTION = 2.0f;
    private final TextView headerView;
    protected final TextView footerView;
    private final int headerHeight;
    private final int touchSlop;
    private final T refreshableView;
    private OnRefreshListener<T> refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean scrollLoadEnabled = false;
    private boolean hasMoreData = true;
    private boolean refreshing;
    private boolean loading;
    private CharSequence lastUpdatedLabel = "";
    private float lastY = -1;
    private boolean pulling;
    private int pullOffset;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Header and footer are 50 dp tall. At a density of 3.0 that is 150 px, which is also how
        // far the header must be pulled to refresh.
        headerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = newLabel(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // Called while the superclass constructor runs, so the subclass's own field initialisers
        // have not run yet when it builds its view.
        refreshableView = createRefreshableView(context, attrs);
        // A height of 0 with weight 1 gives the scrolling view all the space left between header
        // and footer.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footerView = newLabel(context);
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        setHeaderOffset(0);
    }

    private static TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        footerView.setText(hasMoreData ? "上拉加载更多" : "没有更多数据了");
        // The footer is hidden only while more data exists and no load is running. Otherwise it
        // stays visible with the new text.
        footerView.setVisibility(hasMoreData && !loading ? GONE : VISIBLE);
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label == null ? "" : label;
        if (!refreshing) {
            headerView.setText(headerText("下拉刷新"));
        }
    }

    private CharSequence headerText(String state) {
        // With an empty label the header shows only the state text. Otherwise a last-updated line
        // follows on a second line.
        return lastUpdatedLabel.length() == 0 ? state : state + "\n最后更新：" + lastUpdatedLabel;
    }

    /**
     * Starts a refresh as if the user had pulled, after the delay.
     */
    public void doPullRefreshing(final boolean smoothScroll, long delayMillis) {
        // Runs on the UI thread after the delay and goes through startRefreshing, so it has no
        // effect if a refresh is already running.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        }, delayMillis);
    }

    public void onPullDownRefreshComplete() {
        refreshing = false;
        headerView.setText(headerText("下拉刷新"));
        setHeaderOffset(0);
    }

    public void onPullUpRefreshComplete() {
        loading = false;
        // Re-applies the current hasMoreData so the footer either hides again or keeps showing the
        // no-more text.
        setHasMoreData(hasMoreData);
    }

    private void startRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        headerView.setText(headerText("正在刷新..."));
        setHeaderOffset(headerHeight);
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
    }

    /**
     * Loads the next page, unless one is loading or there is none.
     */
    protected void startLoading() {
        // A load never starts while a refresh runs. After setHasMoreData(false), loads stop until
        // the flag is set to true again.
        if (loading || refreshing || !hasMoreData) {
            return;
        }
        loading = true;
        footerView.setText("正在加载...");
        footerView.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    private void setHeaderOffset(int offset) {
        pullOffset = offset;
        // The padding is offset minus headerHeight. With a 150 px header, offset 0 gives -150
        // (hidden), offset 150 gives 0 (fully shown), and larger offsets push everything further
        // down.
        setPadding(0, offset - headerHeight, 0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // A downward drag past the touch slop starts a pull only when the content is at
                // its top. Returning true from then on sends the rest of the gesture to
                // onTouchEvent.
                if (!refreshing && pullRefreshEnabled && dy > touchSlop && isReadyForPullDown()) {
                    pulling = true;
                } else if (pullLoadEnabled && -dy > touchSlop && isReadyForPullUp()) {
                    startLoading();
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling) {
                    // Drags back above the down point clamp to 0, which closes the header instead
                    // of giving a negative offset.
                    int offset = (int) Math.max(0, (ev.getY() - lastY) / FRICTION);
                    setHeaderOffset(offset);
                    headerView.setText(headerText(offset > headerHeight ? "松开刷新" : "下拉刷新"));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Only a real lift past the header height refreshes. A cancel, or a release
                    // short of that height, snaps the header closed.
                    if (pullOffset > headerHeight && ev.getAction() == MotionEvent.ACTION_UP) {
                        startRefreshing();
                    } else {
                        setHeaderOffset(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
