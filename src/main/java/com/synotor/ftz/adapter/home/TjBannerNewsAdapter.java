/*
 * Binds each banner-news item into a card for a horizontal strip. The card's width comes from the
 * screen width and the list size, and its height is half the width. Each card shows the type icon,
 * a video marker for TYPE "3", a tag taken from TYPE_NAME, the mark, the title and a cover image
 * loaded with Glide. A fallback drawable replaces a missing or failed cover.
 */
package com.synotor.ftz.adapter.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.TjHeaderBean;
import com.synotor.ftz.utils.ToolUtils;

public class TjBannerNewsAdapter extends BaseQuickAdapter<TjHeaderBean, BaseViewHolder> {
    public TjBannerNewsAdapter() {
        super(R.layout.tj_banner_news_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, TjHeaderBean item) {
        int position = holder.getAdapterPosition();
        FrameLayout flItem = holder.getView(R.id.fl_item);
        ImageView ivImage = holder.getView(R.id.iv_image);
        ImageView ivBannerType = holder.getView(R.id.iv_bannerType);
        TextView tvBannerName = holder.getView(R.id.tv_bannerName);
        TextView tvVideoTag = holder.getView(R.id.tv_videoTag);
        TextView title = holder.getView(R.id.title);
        ImageView ivVideo = holder.getView(R.id.iv_video);
        View line = holder.getView(R.id.line);

        int listSize = getData().size();
        int dp = ToolUtils.dip2px(getContext(),10);
        // The card width is the screen width less 10dp on each side. With more than one item,
        // another 30dp is removed. For example, on a 1080px screen at density 3, dp is 30, so a
        // single card is 1020 by 510 and cards in a longer list are 930 by 465.
        int imageWidth = Math.round(getContext().getResources().getDisplayMetrics().widthPixels) - dp * 2;
        LinearLayout.LayoutParams params;
        if (getData().size() == 1){
            params = new LinearLayout.LayoutParams(imageWidth, imageWidth/2);
        }else {
             imageWidth = imageWidth - ToolUtils.dip2px(getContext(),30);
             params = new LinearLayout.LayoutParams(imageWidth,imageWidth/2);
        }
        // Only the last card also gets a 10dp right margin, so the strip ends with the same gap it
        // starts with. The divider line is hidden in both branches.
        if (position == listSize -1) {
            params.setMargins(dp,0,dp,0);
            line.setVisibility(View.GONE);
        }else {
            params.setMargins(dp,0,0,0);
            line.setVisibility(View.GONE);
        }
        flItem.setLayoutParams(params);


        if(ToolUtils.isNullOrEmpty(item.getICON_URL())){
            ivBannerType.setVisibility(View.GONE);
        }else {
            ivBannerType.setVisibility(View.VISIBLE);
            // Only the first comma-separated ICON_URL entry is loaded. A null or empty ICON_URL
            // hides the icon.
            ToolUtils.useGlideSetImageViewByScaleType(item.getICON_URL().split(",")[0],ivBannerType);
        }
        if ("3".equals(item.getTYPE())){
            ivVideo.setVisibility(View.VISIBLE);
        }else {
            ivVideo.setVisibility(View.GONE);
        }
        // This uses the same "-" split as the header caption: "news-video" shows "video".
        String[] type_name = item.getTYPE_NAME().split("-");
        tvVideoTag.setText(type_name.length >= 2 ? type_name[1] : type_name[0]);
        tvBannerName.setText(item.getMARK());
        title.setText(item.getTITLE());
        ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // An empty IMG_URL shows the error drawable without a load. Glide shows the same drawable
        // if the load fails.
        if(ToolUtils.isNullOrEmpty(item.getIMG_URL())){
            ivImage.setImageResource(R.drawable.image_error_video_ico);
        } else {
            Glide.with(getContext())
                    .load(item.getIMG_URL())
                    .error(R.drawable.image_error_video_ico)
                    .into(ivImage);
        }
    }
}
