// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout.api):
// the settings the app's default initializer applies to every layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Header height in dp. */
    RefreshLayout setHeaderHeight(float dp);

    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    RefreshLayout setDisableContentWhenLoading(boolean disable);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setEnableFooterTranslationContent(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);
}
