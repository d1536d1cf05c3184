/*
 * Builds a topic page from two kinds of rows, choosing each row's layout from the TopicChildBean
 * item type: 201 is a header and 202 is a column. A header shows the topic image and its pinned
 * items in a nested TopicTopDataAdapter. A column shows its name and its news list in a nested
 * CommonInformationAdapter. A tap in either nested list opens SubscriptionDetailYSActivity with
 * the same extras, tagged with the ChannelBean given to the constructor. The tapped item is then
 * marked read and only that row of the nested list is redrawn.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.TopicChildBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.utils.ToolUtils;

import java.util.ArrayList;

public class TopicAdapter extends BaseMultiItemQuickAdapter<TopicChildBean, BaseViewHolder> {
    /**
     * Used for the nested layout managers and for starting the detail screen when a nested item is
     * tapped.
     */
    Context context;
    /**
     * Supplies the Menu_Code and Menu_Name extras for every detail screen opened from this
     * adapter.
     */
    ChannelBean menu;

    public TopicAdapter(Context context, ChannelBean menu) {
        super();
        this.context = context;
        this.menu = menu;
        // The switch in convert branches on these same two numbers, so a type added or renumbered
        // here must also change there.
        addItemType(201, R.layout.topic_head_201);
        addItemType(202, R.layout.topic_body_202);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TopicChildBean data) {
        switch (baseViewHolder.getItemViewType()) {
            // 专题头部：图片与置顶列表
            case 201:
                ImageView iv_image = baseViewHolder.getView(R.id.iv_image);
                ToolUtils.useGlideSetImageView(data.getIMAGE_URL(), iv_image);
                RecyclerView recycler_view = baseViewHolder.getView(R.id.recycler_view);
                // A new inner adapter and layout manager are made on every bind, so a recycled
                // header never shows the pinned list of the item it held before.
                TopicTopDataAdapter topicTopDataAdapter = new TopicTopDataAdapter();
                recycler_view.setLayoutManager(new LinearLayoutManager(context));
                recycler_view.setAdapter(topicTopDataAdapter);
                topicTopDataAdapter.setList(data.getTOP_LIST());
                topicTopDataAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @SingleClick
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // position indexes the inner adapter's own list, which was filled from
                        // getTOP_LIST, so the cast matches what setList received.
                        CommonInformationBean bean = (CommonInformationBean) adapter.getData().get(position);
                        Intent intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                        intent.putExtra("Message_Id", bean.getMESSAGE_ID());
                        intent.putExtra("CommonInformationBean", bean);
                        // These extras match the ones in the column branch, so both lists open the
                        // detail screen the same way; changing one set without the other makes
                        // them differ.
                        intent.putExtra("view_content_modules", "首页");
                        intent.putExtra("click_source", "0");
                        intent.putExtra("Menu_Code", menu.getClass_code());
                        intent.putExtra("Menu_Name", menu.getClass_cname());
                        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
                        context.startActivity(intent);
                        // Setting the flag and then notifying that one position reruns the inner
                        // adapter's convert, which reads isIS_READ through ToolUtils.setNewsLooked
                        // and restyles the title.
                        bean.setIS_READ(true);
                        adapter.notifyItemChanged(position);

                    }
                });
                break;
            // 专题栏目：栏目名与资讯列表
            case 202:
                TextView tv_topic_name = baseViewHolder.getView(R.id.tv_topic_name);
                tv_topic_name.setText(data.getLM_NAME());
                RecyclerView recycler_view2 = baseViewHolder.getView(R.id.recycler_view);
                // Starts with an empty list; the column's news is applied with setList once the
                // adapter is attached.
                CommonInformationAdapter commonInformationAdapter = new CommonInformationAdapter(context, new ArrayList<>());
                recycler_view2.setLayoutManager(new LinearLayoutManager(context));
                // The divider is 2 units thick in #EFF2F5, with 10-unit left and right margins.
                CommonInformationRecycleViewDivider divider = new CommonInformationRecycleViewDivider(context, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
                divider.setMarginLeft(10);
                divider.setMarginRigt(10);
                // A recycled holder brings back the same RecyclerView, so this check keeps
                // dividers from piling up; without it every rebind would add one more decoration.
                if (recycler_view2.getItemDecorationCount() == 0) {
                    recycler_view2.addItemDecoration(divider);
                }
                recycler_view2.setAdapter(commonInformationAdapter);
                commonInformationAdapter.setList(data.getNEWS_LIST());
                commonInformationAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @SingleClick
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        CommonInformationBean bean = (CommonInformationBean) adapter.getData().get(position);
                        Intent intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                        intent.putExtra("Message_Id", bean.getMESSAGE_ID());
                        intent.putExtra("CommonInformationBean", bean);
                        intent.putExtra("view_content_modules", "首页");
                        intent.putExtra("click_source", "0");
                        intent.putExtra("Menu_Code", menu.getClass_code());
                        intent.putExtra("Menu_Name", menu.getClass_cname());
                        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
                        context.startActivity(intent);
                        bean.setIS_READ(true);
                        adapter.notifyItemChanged(position);

                    }
                });
                break;
            // Types other than 201 and 202 are left unbound.
            default:
                break;

        }
    }

}
