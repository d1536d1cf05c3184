/*
 * Shows bundled default images, each drawn as a circle from its drawable resource id, with a
 * marker view visible only on the entry whose choose flag is set. A click callback carrying the
 * position and chosen state can be registered, while the selection itself lives in each
 * ItemDefaultImageBean.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;

import java.util.List;

public class ItemDefaultImageAdapter extends BaseQuickAdapter<ItemDefaultImageBean, BaseViewHolder> {

    private Context mContext;
    private List<ItemDefaultImageBean> mData;

    public ItemDefaultImageAdapter(Context context, List<ItemDefaultImageBean> data) {
        super(R.layout.adapter_default_image_item_item, data);
        mData = data;
        mContext = context;
    }


    protected OnItemClickListener onItemClickListener;


    /**
     * Item单击接口
     */
    public interface OnItemClickListener {


        /**
         * Receives the row position and whether that row is chosen.
         */
        void onItemClick(int position, boolean isChoose);
    }

    /**
     * 设置Item的单击事件
     *
     * @param onItemClickListener 自定义Item单击接口
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemDefaultImageBean item) {
        ImageView imageView = helper.getView(R.id.im_item_Image);
        TextView tvPersionCentreShow = helper.getView(R.id.tv_persion_show);

        Integer redId = item.getRedId();

        // CircleCrop makes the image round, and a failed load falls back to the my_persion
        // drawable.
        Glide.with(mContext).load(redId).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.my_persion).into(imageView);

        RelativeLayout llItem = helper.getView(R.id.ll_item);
        // Both branches set visibility, so a recycled row never keeps a stale marker.
        if(item.isChoose()){
            tvPersionCentreShow.setVisibility(View.VISIBLE);
        }else {
            tvPersionCentreShow.setVisibility(View.GONE);
        }


    }


}
