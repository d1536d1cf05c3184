// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout.footer): a text
// line under the content that says loading, or REFRESH_FOOTER_NOTHING when there is no more data.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private static final String REFRESH_FOOTER_LOADING = "正在加载...";
    private static final String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final TextView title;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#666666"));
        title.setTextSize(14);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (!noMoreData) title.setText(REFRESH_FOOTER_LOADING);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The stub ignores success and always shows the finish text. The library's ClassicsFooter
        // shows a separate failure message when a load does not succeed.
        if (noMoreData) return 0;
        title.setText(REFRESH_FOOTER_FINISH);
        return 300;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) title.setText(REFRESH_FOOTER_NOTHING);
        return true;
    }
}
