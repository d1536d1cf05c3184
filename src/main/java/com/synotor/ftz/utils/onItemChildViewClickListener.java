/*
 * Callback for a click on a child view inside a BaseQuickAdapter item, given its position.
 */
package com.synotor.ftz.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface onItemChildViewClickListener {
    void onItemChildClick(BaseQuickAdapter adapter,View view,int pos);
}
