/*
 * Binds banner slides: each ImageBean shows either a local drawable or an image that Glide loads
 * from its URL, stretched to fill the slide.
 */
package com.synotor.ftz.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.synotor.ftz.R;
import com.synotor.ftz.domain.ImageBean;
import com.synotor.ftz.utils.ToolUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class CustomBannerImageAdapter extends BannerImageAdapter<ImageBean> {
    public CustomBannerImageAdapter(List<ImageBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ImageBean data, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Without a URL the bean's imageRes is used, or the error drawable when that is null; with
        // a URL, Glide shows the same error drawable if loading fails.
        if(ToolUtils.isNullOrEmpty(data.imageUrl)){
            holder.imageView.setImageResource(null != data.imageRes ? data.imageRes : R.drawable.image_error_video_ico);
        }else{
            Glide.with(holder.imageView.getContext())
                    .load(data.imageUrl)
                    .error(R.drawable.image_error_video_ico)
                    .into(holder.imageView);
        }

    }
}
