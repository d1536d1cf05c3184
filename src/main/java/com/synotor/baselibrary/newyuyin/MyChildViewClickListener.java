/*
 * A callback that EnFloatingView calls with whichever child view was clicked.
 */
package com.synotor.baselibrary.newyuyin;

import android.view.View;

public interface MyChildViewClickListener {
    void onItemChildClick(View view);
}
