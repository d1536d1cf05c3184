/*
 * A callback that receives the BaseAdapter, the clicked child view and the item position.
 */
package com.synotor.baselibrary.listener;

import android.view.View;
import android.widget.BaseAdapter;

public interface MyOnItemChildViewClickListener {
    void onItemChildClick(BaseAdapter adapter, View view, int position);
}
