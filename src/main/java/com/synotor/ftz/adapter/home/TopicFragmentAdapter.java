/*
 * Binds the topic list: each row shows an optional cover image and the topic name, and pinned
 * topics get an inline top icon after the name.
 */
package com.synotor.ftz.adapter.home;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.TopicBean;
import com.synotor.ftz.utils.ToolUtils;

/**
 * 专题列表
 */
public class TopicFragmentAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {


    public TopicFragmentAdapter() {
        super(R.layout.news_item_video_add_title_01);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopicBean item) {
        ImageView ItemRrogramIcon = holder.getView(R.id.iv_image_zt);
        TextView tv_title = holder.getView(R.id.title);
        View v_tag = holder.getView(R.id.v_tag);
        // The tag view is hidden for every row.
        v_tag.setVisibility(View.GONE);
        // A missing or empty URL collapses the image with GONE; the VISIBLE branch undoes this
        // when a recycled row gets a topic that has an image.
        if (ToolUtils.isNullOrEmpty(item.getIMAGE_URL())) {
            ItemRrogramIcon.setVisibility(View.GONE);
        } else {
            ItemRrogramIcon.setVisibility(View.VISIBLE);
            ToolUtils.useGlideSetImageView(item.getIMAGE_URL(), ItemRrogramIcon);
        }

        // Putting the literal first makes a null IS_TOP count as not pinned.
        if ("1".equals(item.getIS_TOP())) {
            // The img source is ignored; the ImageGetter always returns the top drawable, so any
            // pinned title ends with that icon.
            tv_title.setText(Html.fromHtml(item.getTOPIC_NAME() + "<img src='top'/>", new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.top);
                    drawable.setBounds(16, 0, drawable.getMinimumWidth() + 16, drawable.getMinimumHeight());
                    return drawable;
                }
            }, null));
        } else {
            tv_title.setText(item.getTOPIC_NAME());
        }
    }
}
