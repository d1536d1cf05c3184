/*
 * Binds each JbBean group into a card. The card has a header styled by JB_TYPE, an issue number
 * and a nested vertical list of the group's JbChildBean entries, shown through a new
 * JBChildAdapter. Tapping a child opens SubscriptionDetailYSActivity with that child and the first
 * ChannelBean's code and name, then marks the child read and rebinds its row. A group that can
 * fold shows a footer, and its fold state decides which list is shown: the full CHILDLIST when
 * expanded, or getDisplayData() with a count of hidden entries when collapsed.
 */
package com.synotor.ftz.adapter.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.util.ActivityUtils;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.JbBean;
import com.synotor.ftz.bean.JbChildBean;
import com.synotor.ftz.config.CommonDataKey;

import java.util.List;

public class JBAdapter extends BaseQuickAdapter<JbBean, BaseViewHolder> {
    /**
     * Only element 0 is read, inside the child click listener, so the list must be non-empty by
     * the time a child is tapped or get(0) throws.
     */
    private List<ChannelBean> menuBean;
    private boolean hg_zx;
    private boolean lq_zx;

    public JBAdapter(List<ChannelBean> menuBean) {
        super(R.layout.jb_item);
        this.menuBean=menuBean;
    }

    public void resetZX() {
        hg_zx = false;
        lq_zx = false;
    }

    @Override
    protected void convert(BaseViewHolder holder, JbBean item) {
        ImageView iv_imageType = (ImageView) holder.getView(R.id.iv_imageType);
        TextView tv_zx = (TextView) holder.getView(R.id.tv_zx);
        TextView title = (TextView) holder.getView(R.id.title);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_head);
        // The visibility is set on every bind, both ways, so a recycled holder never keeps the
        // badge state of an earlier group.
        tv_zx.setVisibility(item.isZX_FLAG() ? View.VISIBLE : View.GONE);

        // The divider is hidden only for the row at layout position 0 and shown for every later
        // row.
        holder.getView(R.id.v_white).setVisibility(holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);


        // The constant is the receiver of equals, so a null JB_TYPE falls to the last branch
        // instead of throwing. Every branch sets the background, the icon and both colours, so
        // recycled holders lose the previous type's styling.
        if ("JB001".equals(item.getJB_TYPE())) {
            linearLayout.setBackgroundResource(R.drawable.jb_hg_item_title);
            iv_imageType.setImageResource(R.drawable.jb_hg);
            title.setTextColor(Color.parseColor("#127CF9"));
            tv_zx.setTextColor(Color.parseColor("#127CF9"));
        } else if ("JB002".equals(item.getJB_TYPE())) {
            linearLayout.setBackgroundResource(R.drawable.jb_lq_item_title);
            iv_imageType.setImageResource(R.drawable.jb_lq);
            title.setTextColor(Color.parseColor("#FEB734"));
            tv_zx.setTextColor(Color.parseColor("#FEB734"));
        } else {
            linearLayout.setBackgroundResource(R.drawable.jb_my_item_title);
            iv_imageType.setImageResource(R.drawable.jb_my);
            title.setTextColor(Color.parseColor("#FE5656"));
            tv_zx.setTextColor(Color.parseColor("#FE5656"));
        }
        title.setText(item.getJB_TYPE_NAME());
        holder.setText(R.id.tv_ISSUE_NUMBER, item.getISSUE_NUMBER());


        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        LinearLayout ll_zd = (LinearLayout) holder.getView(R.id.ll_zd);
        View view_line = (View) holder.getView(R.id.view_line);
        TextView tv_zd = (TextView) holder.getView(R.id.tv_zd);
        ImageView iv_zd = (ImageView) holder.getView(R.id.iv_zd);
        // A child adapter and a layout manager are created on each bind. The adapter keeps this
        // item, so its rows take this group's type styling.
        JBChildAdapter jbChildAdapter = new JBChildAdapter(item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(jbChildAdapter);
        jbChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes adapter.getData(), which holds whichever list setList
                // received below, the full CHILDLIST or the display subset. The lookup therefore
                // finds the tapped bean in either fold state.
                JbChildBean jbChildBean = (JbChildBean) adapter.getData().get(position);
                Intent intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                intent.putExtra("JbChildBean", jbChildBean);
                intent.putExtra("Menu_Code", menuBean.get(0).getClass_code());
                intent.putExtra("Menu_Name",menuBean.get(0).getClass_cname());
                intent.putExtra("click_source", "0");
                intent.putExtra("view_content_modules", "首页");
                intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
                ActivityUtils.startActivity(intent);
                // The read flag is set on the bean before notifyItemChanged rebinds the row, so
                // JBChildAdapter passes the new value to ToolUtils.setNewsLooked.
                jbChildBean.setIS_READ(true);
                adapter.notifyItemChanged(position);
            }
        });

        // This is read before the branch because the collapsed footer uses its size.
        List<JbChildBean> data = item.getDisplayData();
        if (item.isCanFold()) {
            ll_zd.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            // In the expanded state the footer offers to collapse and every child in CHILDLIST is
            // listed.
            if (item.isCurrentZDStatus()) {
                tv_zd.setText("收起");
                tv_zd.setTextColor(Color.parseColor("#B1B8C1"));
                iv_zd.setImageResource(R.drawable.jb_sq);
                jbChildAdapter.setList(item.getCHILDLIST());
            } else {
                // The hidden count is the CHILDLIST size minus the displayed size. For example, 8
                // children with 3 displayed gives 剩余5篇.
                tv_zd.setText("剩余" + (item.getCHILDLIST().size() - data.size()) + "篇");
                tv_zd.setTextColor(Color.parseColor("#127CF9"));
                iv_zd.setImageResource(R.drawable.jb_down);
                jbChildAdapter.setList(data);
            }
        } else {
            // A group that cannot fold hides the footer and line and always lists every child.
            ll_zd.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            jbChildAdapter.setList(item.getCHILDLIST());
        }

    }
}
