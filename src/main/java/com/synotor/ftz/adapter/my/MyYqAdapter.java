/*
 * Binds channel rows with a name, a follow button and a banner image, and separately fills a zone
 * header from a CommonInformationBean. convert styles each row's button through setGzView.
 * setTqhHeadView takes a holder from outside code and sets the header's and the button's
 * visibility from the first entry of the channel list.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.ToolUtils;

import java.util.List;

public class MyYqAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {
    private Context mContext;

    public MyYqAdapter(Context mContext) {
        super(R.layout.adapter_my_yq);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
        holder.setText(R.id.tv_name,item.getClass_cname());
        TextView tvGz = holder.getView(R.id.tv_gz);
        setGzView(tvGz,item.getFollow());
        ImageView image = holder.getView(R.id.iv_image);
        ToolUtils.useGlideSetImageViewByScaleType(item.getBanner_img(), image);
    }

    public void setGzView(TextView btn, String isGz) {
        // Only the exact string "1" gives the "已关注" label with grey text. null, "0" or any other
        // value falls to the "关注" label with white text. The background is cleared first and then
        // replaced in both branches.
        btn.setBackground(null);
        if ("1".equals(isGz)) {
            btn.setTextColor(Color.parseColor("#B1B8C1"));
            btn.setText("已关注");
            btn.setBackgroundResource(R.drawable.msg_tag_wgz);
        } else {
            btn.setTextColor(Color.parseColor("#FFFFFF"));
            btn.setText("关注");
            btn.setBackgroundResource(R.drawable.msg_tag_gz);
        }
    }

    //设置自贸区首页附加部分
    public void setTqhHeadView(CommonInformationBean item, BaseViewHolder holder, List<ChannelBean> mChannelBeans,boolean actgz) {
        LinearLayout rlSpeicalZone = holder.getView(R.id.rl_special_zone_head);//区头部

        TextView tvGz = holder.getView(R.id.tv_gz);

        TextView tvPost = holder.getView(R.id.tv_PROFESSIONAL_POST);
        TextView tvZoneName = holder.getView(R.id.tv_special_zone_name);
        ImageView image = holder.getView(R.id.iv_special_zone_image);

        // Only the first channel's code is checked: WZ003 or Ftz_Menu_Special_Zone_Channel hides
        // the header. A null or empty list leaves it shown.
        if (mChannelBeans != null && mChannelBeans.size() > 0 && ("WZ003".equals(mChannelBeans.get(0).getClass_code()) || "Ftz_Menu_Special_Zone_Channel".equals(mChannelBeans.get(0).getClass_code()))) {
            rlSpeicalZone.setVisibility(View.GONE);
        } else {
            rlSpeicalZone.setVisibility(View.VISIBLE);
        }

        // The button shows when the first code is GZ01 or when actgz is true, so an empty list
        // with actgz false hides it.
        if ((mChannelBeans != null && mChannelBeans.size() > 0 && "GZ01".equals(mChannelBeans.get(0).getClass_code())) || actgz) {
            tvGz.setVisibility(View.VISIBLE);
        } else {
            tvGz.setVisibility(View.GONE);
        }

        // Unlike setGzView, the background stays null here, and the unfollowed state draws an icon
        // to the left of the text instead. The followed branch removes the icon so that a reused
        // holder does not keep it.
        tvGz.setBackground(null);
        if (item.isFOLLOW()) {
            tvGz.setTextColor(Color.parseColor("#B1B8C1"));
            tvGz.setText("已关注");
            tvGz.setCompoundDrawables(null,null,null,null);
        } else {
            tvGz.setTextColor(Color.parseColor("#127CF9"));
            tvGz.setText("关注");
            tvGz.setCompoundDrawablePadding(ToolUtils.px2dp(getContext(),50));
            Drawable dw = getContext().getDrawable(R.drawable.my_gz);
            dw.setBounds(0,0, dw.getMinimumWidth(), dw.getMinimumHeight());
            tvGz.setCompoundDrawablesWithIntrinsicBounds(dw,null,null,null);
        }

        // Falls back to the zone description when the post is null or empty.
        tvPost.setText(!ToolUtils.isNullOrEmpty(item.getPROFESSIONAL_POST()) ? item.getPROFESSIONAL_POST() : item.getSPECIAL_ZONE_DESC());
        ToolUtils.useGlideSetImageView(item.getSPECIAL_ZONE_IMAGE(), image, R.drawable.my_persion);
        tvZoneName.setText(item.getSPECIAL_ZONE_NAME());
    }
}
