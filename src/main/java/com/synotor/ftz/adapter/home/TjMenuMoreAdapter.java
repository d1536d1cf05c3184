/*
 * Binds one menu group per row: the group's TYPE_NAME as a heading and its CHILDLIST in a nested
 * five-column TjMenuAdapter grid. Taps on child items go to a TjMenuListener built with the dialog
 * given to the constructor. With the no-argument constructor, that dialog is null.
 */
package com.synotor.ftz.adapter.home;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.TjHeaderBean;
import com.synotor.ftz.dialog.TjMenuDialog;
import com.synotor.ftz.other.TjMenuListener;

public class TjMenuMoreAdapter extends BaseQuickAdapter<TjHeaderBean, BaseViewHolder> {
    /**
     * This is set only by the second constructor and is passed to each nested grid's listener.
     */
    private TjMenuDialog dialog;

    public TjMenuMoreAdapter() {
        super(R.layout.tj_menu_more_adapter);
    }

    public TjMenuMoreAdapter(TjMenuDialog dialog) {
        super(R.layout.tj_menu_more_adapter);
        this.dialog = dialog;
    }

    @Override
    protected void convert(BaseViewHolder holder, TjHeaderBean item) {
        TextView tv_type = holder.getView(R.id.tv_type);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        tv_type.setText(item.getTYPE_NAME());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // A new nested adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous group's children.
        TjMenuAdapter adapter = new TjMenuAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(item.getCHILDLIST());
        adapter.setOnItemClickListener(new TjMenuListener(getContext(),dialog));
    }
}
