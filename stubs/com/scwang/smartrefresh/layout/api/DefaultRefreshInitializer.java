// Stand-in for SmartRefreshLayout's DefaultRefreshInitializer (com.scwang.smartrefresh.layout.api):
// applied to every layout when it is built.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
