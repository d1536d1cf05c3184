/*
 * Handles the search button: if the input box is empty it fills in the activity's default keyword,
 * then runs the activity's search.
 */
package com.synotor.ftz.activity.search;

import android.view.View;

import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.utils.ToolUtils;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchHostoryActivity2 activity;
    SearchButtonClickListener(SearchHostoryActivity2 activity) {
        this.activity = activity;
    }

    // @SingleClick: 快速重复点击由切面过滤
    @SingleClick
    @Override
    public void onClick(View v) {
        // Text made only of spaces is not empty here, so it is not replaced; doSearch then trims
        // it and falls back to searchKey on its own.
        if (ToolUtils.isNullOrEmpty(activity.et_searchtext_search.getText().toString())){
            activity.et_searchtext_search.setText(activity.searchKey);
        }
        activity.doSearch();
    }
}
