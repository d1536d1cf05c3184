/*
 * A callback that receives only the position of the clicked item.
 */
package com.synotor.baselibrary.listener;

public interface MyOnItemClickListener {
    public void onItemClick(int position);
}
