/*
 * Binds each JbBean as a card that shows the issue number and lists every CHILDLIST entry in a
 * nested vertical list through YqJbAdapterV106, with no folding or type styling. Taps on child
 * rows go to JbAdapterV106$1, which reads this adapter's menuBean to fill the detail screen's
 * extras.
 */
package com.synotor.ftz.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.JbBean;

public class JbAdapterV106 extends BaseQuickAdapter<JbBean, BaseViewHolder> {

    /**
     * This field is package-private so JbAdapterV106$1 can read it. It stays null when the
     * layout-id constructor is used.
     */
    ChannelBean menuBean;

    /**
     * This leaves menuBean null, so menuBean must be set before any child row is tapped, because
     * the click body calls methods on it.
     */
    public JbAdapterV106(int layoutResId) {
        super(layoutResId);
    }

    public JbAdapterV106(ChannelBean menuBean) {
        super(R.layout.jb_item_v106);
        this.menuBean = menuBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, JbBean jbBean) {

        View vLineTop = holder.findView(R.id.v_line_top);
        TextView tvYqNo = holder.findView(R.id.ISSUE_NUMBER);
        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
        // The top line is hidden only for the first row.
        if (holder.getAdapterPosition() == 0) {
            vLineTop.setVisibility(View.GONE);
        } else {
            vLineTop.setVisibility(View.VISIBLE);
        }
        tvYqNo.setText(jbBean.getISSUE_NUMBER());

        // A layout manager, a child adapter and a listener are created on every bind, so each
        // recycled holder gets a new adapter holding this group's list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        YqJbAdapterV106 yqJbAdapterV106 = new YqJbAdapterV106();
        recyclerView.setAdapter(yqJbAdapterV106);
        yqJbAdapterV106.setList(jbBean.getCHILDLIST());
        yqJbAdapterV106.setOnItemClickListener(new JbAdapterV106$1(this));
    }

}
