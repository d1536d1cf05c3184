package com.synotor.ftz.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The SmartRefreshLayout of the search result lists, which reset it with setState(None) before a
 * new search.
 */
public class EciSmartRefreshLayout extends SmartRefreshLayout {

    public EciSmartRefreshLayout(Context context) {
        super(context);
    }

    public EciSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
