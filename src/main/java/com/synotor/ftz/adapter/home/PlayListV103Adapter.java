/*
 * Binds CommonInformationBean items to play-list rows: title, publication time, duration and a
 * leading slot. The slot shows the row's 1-based number for items not yet played. For items marked
 * as read it shows a round play icon loaded with Glide, and the title turns blue.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;

/*** 
 * 描述：播放列表
 */

public class PlayListV103Adapter extends BaseQuickAdapter<CommonInformationBean, BaseViewHolder> {

    private Context mContext;

    public PlayListV103Adapter(Context context) {

        super(R.layout.adapter_play_list);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, CommonInformationBean commonInformationBean) {

        // Read so the row number can be computed at the end of binding.
        int position = holder.getAdapterPosition();

        //视频标题
        TextView tv_title_play = holder.getView(R.id.tv_title_play);
        tv_title_play.setText(commonInformationBean.getMESSAGE_TITLE());

        //发布时间
        if (!ToolUtils.isNullOrEmpty(commonInformationBean.getPUBLICATION_TIME())) {

            // The time row is shown only when the publication time is non-empty; otherwise it is
            // hidden, so no blank line takes up space.
            holder.setText(R.id.tv_time, TimeUtil.subringDateToTen(commonInformationBean.getPUBLICATION_TIME()));
            holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);

        } else {

            holder.getView(R.id.tv_time).setVisibility(View.GONE);

        }

        //播放时长
        holder.setText(R.id.tv_show_time, "时长" + TimeUtil.getPlayListTimeShow(commonInformationBean.getTIME_SECONDS()));
        //条目序号
        ImageView im_one_show = holder.getView(R.id.im_one_show);
        TextView tv_number = holder.getView(R.id.tv_number);

        // Both views are toggled in each branch, because recycled rows keep the visibility of
        // their previous item.
        if (commonInformationBean.isISREAD()) {
            //已播放时显示播放图标代替序号
            tv_number.setVisibility(View.GONE);
            im_one_show.setVisibility(View.VISIBLE);
            // Circle-crops the play icon and falls back to icon_videoing if loading fails.
            Glide.with(mContext).load(R.mipmap.play_load_list).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_videoing).into(im_one_show);
            //标题颜色变更播放过
            tv_title_play.setTextColor(Color.parseColor("#137CF9"));

        } else {

            tv_number.setVisibility(View.VISIBLE);
            im_one_show.setVisibility(View.GONE);
            tv_title_play.setTextColor(Color.parseColor("#2F343A"));

        }

        // The text is 1-based, so position 0 shows "1". It is set even when hidden, so the number
        // is right once the row shows it again.
        tv_number.setText(((position + 1)) + "");

    }

}
