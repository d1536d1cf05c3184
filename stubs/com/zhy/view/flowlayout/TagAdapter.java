// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout.TagAdapter): the data behind a
// TagFlowLayout; getView builds the view of one tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private List<T> data;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    void setOnDataChanged(Runnable r) {
        onDataChanged = r;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
