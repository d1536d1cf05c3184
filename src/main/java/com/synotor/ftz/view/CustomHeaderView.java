package com.synotor.ftz.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's pull-down refresh header: a text line that says it is refreshing and, when the refresh
 * ends, REFRESH_HEADER_FINISH (set by the page, e.g. how many new items came) for the finish
 * duration. The home style also shows a pulsing ball while refreshing. Once the finish text has
 * been shown, the AnimationFinish callback runs (the pages start their guides then).
 */
public class CustomHeaderView extends LinearLayout implements RefreshHeader {

    public interface AnimationFinish {
        void finish();
    }

    private static final String REFRESH_HEADER_REFRESHING = "正在刷新...";

    /**
     * The header's background row.
     */
    public LinearLayout head;
    /**
     * Shown when the refresh ends.
     */
    public String REFRESH_HEADER_FINISH = "刷新完成";

    private final TextView title;
    private final View ball;
    private final int finishDuration;
    private ValueAnimator ballAnimator;
    private AnimationFinish animationFinish;

    public CustomHeaderView(Context context) {
        this(context, false, 500);
    }

    /**
     * @param home           the home feed's style, with the ball
     * @param finishDuration how long the finish text stays, in ms
     */
    public CustomHeaderView(Context context, boolean home, int finishDuration) {
        super(context);
        this.finishDuration = finishDuration;
        setOrientation(VERTICAL);
        head = new LinearLayout(context);
        head.setOrientation(VERTICAL);
        head.setGravity(Gravity.CENTER);
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) (12 * context.getResources().getDisplayMetrics().density);
        ball = new View(context);
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(Color.parseColor("#3F7CF6"));
        ball.setBackground(oval);
        ball.setVisibility(home ? VISIBLE : GONE);
        head.addView(ball, new LayoutParams(size, size));
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(14);
        title.setGravity(Gravity.CENTER);
        head.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAnimationFinish(AnimationFinish animationFinish) {
        this.animationFinish = animationFinish;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        removeCallbacks(finishRunnable);
        title.setText(REFRESH_HEADER_REFRESHING);
        if (ball.getVisibility() == VISIBLE) {
            ballAnimator = ObjectAnimator.ofPropertyValuesHolder(ball,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.5f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.5f));
            ballAnimator.setDuration(400);
            ballAnimator.setRepeatMode(ValueAnimator.REVERSE);
            ballAnimator.setRepeatCount(ValueAnimator.INFINITE);
            ballAnimator.start();
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (ballAnimator != null) {
            ballAnimator.cancel();
            ballAnimator = null;
        }
        title.setText(REFRESH_HEADER_FINISH);
        // The callback is read when the time is up, so one set just after finishRefresh runs too.
        postDelayed(finishRunnable, finishDuration);
        return finishDuration;
    }

    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (animationFinish != null) {
                animationFinish.finish();
            }
        }
    };
}
