// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), a
// pull-to-refresh container that no registry serves. A FrameLayout that holds its content child,
// shows the header above it while refreshing and the footer below it while loading more, starts
// a refresh on a pull down at the top (or autoRefresh) and a load-more on a pull up at the bottom,
// and calls the listeners. No drag animation is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshInitializer sDefaultInitializer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private float headerHeightDp = 100;
    private float footerHeightDp = 60;
    private float headerMaxDragRate = 2.5f;
    private float headerTriggerRate = 1f;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private boolean enableHeaderTranslationContent = true;
    private boolean enableFooterTranslationContent = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sDefaultInitializer != null) {
            sDefaultInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sDefaultInitializer = initializer;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private void attach(View view, int heightDp, int gravity) {
        if (view.getParent() != null) {
            if (view.getParent() == this) return;
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, heightDp, gravity));
    }

    /**
     * When no header or footer is set, the library supplies default ones; here a missing header or
     * footer simply shows nothing.
     */
    private void attachViews() {
        if (header != null) attach(header.getView(), dp(headerHeightDp), Gravity.TOP);
        if (footer != null) attach(footer.getView(), dp(footerHeightDp), Gravity.BOTTOM);
    }

    /**
     * The library takes inflated children that implement its header or footer interfaces as the
     * header and footer; this stub leaves them as ordinary children, and the first child that is
     * not the set header or footer becomes the content.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachViews();
        if (header != null) header.getView().bringToFront();
        if (footer != null) footer.getView().bringToFront();
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null && header.getView().getParent() == this) removeView(header.getView());
        header = newHeader;
        attachViews();
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null && footer.getView().getParent() == this) removeView(footer.getView());
        footer = newFooter;
        attachViews();
        if (footer != null) footer.setNoMoreData(noMoreData);
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return header;
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        headerHeightDp = dp;
        if (header != null && header.getView().getParent() == this) {
            header.getView().getLayoutParams().height = dp(dp);
            header.getView().requestLayout();
        }
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    /** Share of the header height that a pull must reach to start a refresh. */
    public SmartRefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        enableFooterTranslationContent = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /**
     * The library also reports intermediate states such as pulling, releasing and finishing, and
     * passes each state change to the header and footer; this stub only moves between None,
     * Refreshing and Loading and gives them no state-change calls.
     */
    public RefreshState getState() {
        return state;
    }

    public void setState(RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            startRefresh(false);
        } else if (newState == RefreshState.Loading) {
            startLoadMore();
        } else {
            state = RefreshState.None;
            resetViews();
        }
    }

    public boolean autoRefresh() {
        return autoRefresh(0, 300, 1f, false);
    }

    public boolean autoRefreshAnimationOnly() {
        return autoRefresh(0, 300, 1f, true);
    }

    /** Starts a refresh after delayed ms; with animationOnly the listener is not called. */
    public boolean autoRefresh(int delayed, int duration, float dragRate, final boolean animationOnly) {
        if (state != RefreshState.None || !enableRefresh) return false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh(animationOnly);
            }
        }, Math.max(0, delayed));
        return true;
    }

    private void startRefresh(boolean animationOnly) {
        if (state != RefreshState.None) return;
        state = RefreshState.Refreshing;
        int height = dp(headerHeightDp);
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onStartAnimator(this, height, (int) (height * headerMaxDragRate));
        }
        View content = content();
        if (content != null && enableHeaderTranslationContent) content.setTranslationY(height);
        if (!animationOnly && refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != RefreshState.None) return;
        int height = dp(footerHeightDp);
        if (footer != null) {
            footer.getView().setVisibility(VISIBLE);
            // The library passes the footer height times its footer max drag rate as the last
            // argument; this stub passes the plain height.
            footer.onStartAnimator(this, height, height);
        }
        if (noMoreData) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (state == RefreshState.None) resetViews();
                }
            }, 1000);
            return;
        }
        state = RefreshState.Loading;
        View content = content();
        if (content != null && enableFooterTranslationContent) content.setTranslationY(-height);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void resetViews() {
        if (header != null) header.getView().setVisibility(GONE);
        if (footer != null) footer.getView().setVisibility(GONE);
        View content = content();
        if (content != null) content.setTranslationY(0);
    }

    private void finish(RefreshState expected, int delay) {
        if (state != expected) return;
        state = RefreshState.None;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.None) resetViews();
            }
        }, Math.max(0, delay));
    }

    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            finish(RefreshState.Refreshing, header == null ? 0 : header.onFinish(this, true));
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            finish(RefreshState.Loading, footer == null ? 0 : footer.onFinish(this, true));
        }
        return this;
    }

    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        finishRefresh();
        return setNoMoreData(true);
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    private SmartRefreshLayout setNoMoreData(boolean value) {
        noMoreData = value;
        if (footer != null) footer.setNoMoreData(value);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((state == RefreshState.Refreshing && disableContentWhenRefresh)
                || (state == RefreshState.Loading && disableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackPull(ev);
        return pulling != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackPull(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP && pulling != 0) {
            float dy = ev.getY() - downY;
            int trigger = (int) (dp(pulling > 0 ? headerHeightDp : footerHeightDp) * headerTriggerRate);
            if (pulling > 0 && dy >= Math.min(trigger, dp(headerHeightDp) * headerMaxDragRate)) {
                startRefresh(false);
            } else if (pulling < 0 && -dy >= trigger) {
                startLoadMore();
            }
            pulling = 0;
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) pulling = 0;
        return action == MotionEvent.ACTION_DOWN || pulling != 0;
    }

    private void trackPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling != 0 || state != RefreshState.None || !isEnabled()) break;
                float dy = ev.getY() - downY;
                View content = content();
                if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    pulling = 1;
                } else if (-dy > touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
                    pulling = -1;
                }
                break;
            default:
                break;
        }
    }
}
