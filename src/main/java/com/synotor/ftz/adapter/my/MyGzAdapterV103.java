/*
 * Binds a followed-content list that mixes four row kinds, each tied to its own layout: a
 * selectable text tab (0), a banner image (1), a named row with a follow button (2) and a
 * special-zone header (3). Header rows copy their ChannelBean fields into a fresh
 * CommonInformationBean so setTqhHeadView can fill them. Follow state is the string "1" on
 * ChannelBean and a boolean on CommonInformationBean, and both follow-button paths give the same
 * followed and unfollowed looks.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.utils.ToolUtils;

import java.util.List;

public class MyGzAdapterV103 extends BaseMultiItemQuickAdapter<ChannelBean, BaseViewHolder> {


    private Context mContext;


    public MyGzAdapterV103(Context context) {

        mContext = context;
        // Each item's reported type selects one of these four layouts.
        addItemType(0, R.layout.adapter_my_gz0_v103);
        addItemType(1, R.layout.adapter_my_gz1_v103);
        addItemType(2, R.layout.adapter_my_gz2_v103);
        addItemType(3, R.layout.adapter_my_gz3_v103);

    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelBean item) {
        switch (holder.getItemViewType()) {
            case 0:
                TextView tvText = holder.getView(R.id.tv_text);
                holder.setText(R.id.tv_text, item.getClass_cname());
                // Selected tabs use the select colour at 16sp, others the normal colour at 14sp;
                // both branches set the size, so recycled rows reset.
                if (item.isSELECTED()) {
                    holder.setTextColorRes(R.id.tv_text, R.color.my_gz_select);
                    tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                } else {
                    holder.setTextColorRes(R.id.tv_text, R.color.my_gz_normal);
                    tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                }
                break;

            case 1:
                ImageView ivImage = holder.getView(R.id.iv_image);
                // Falls back to image_error_ico when the banner cannot be shown.
                ToolUtils.useGlideSetImageView(item.getBanner_img(),ivImage,R.drawable.image_error_ico);
                break;
            case 2:
                holder.setText(R.id.tv_text, item.getClass_cname());
                TextView tvGz = holder.getView(R.id.tv_gz);
                setGzView(tvGz,item.getFollow());
                break;
            case 3:
                // A new bean is built on every bind, so the follow flag set here is a copy and
                // never changes the ChannelBean.
                CommonInformationBean commonInformationBean = new CommonInformationBean();
                commonInformationBean.setPROFESSIONAL_POST(item.getProfessional_post());
                commonInformationBean.setSPECIAL_ZONE_DESC(item.getSpecial_zone_desc());
                commonInformationBean.setSPECIAL_ZONE_IMAGE(item.getSpecial_zone_image());
                commonInformationBean.setSPECIAL_ZONE_NAME(item.getSpecial_zone_name());
                commonInformationBean.setFOLLOW("1".equals(item.getFollow()));
                // A null list with flag true keeps the header and the follow button visible.
                setTqhHeadView(commonInformationBean,holder,null,true);
                break;
        }
    }


    public void setGzView(TextView gzView, String follow) {
        gzView.setBackground(null);
        // Worked: follow "1" shows grey "已关注" with no icon; null or any other value shows blue
        // "关注" with the my_gz icon on the left.
        if ("1".equals(follow)) {
            gzView.setTextColor(Color.parseColor("#B1B8C1"));
            gzView.setText("已关注");
            gzView.setCompoundDrawables(null, null, null, null);
        } else {
            gzView.setTextColor(Color.parseColor("#127CF9"));
            gzView.setText("关注");
            gzView.setCompoundDrawablePadding(ToolUtils.px2dp(getContext(), 50));
            Drawable rightDrawable = getContext().getDrawable(R.drawable.my_gz);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            gzView.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        }

    }

    public void setTqhHeadView(CommonInformationBean item, BaseViewHolder holder, List<ChannelBean> channelList, boolean flag) {
        LinearLayout rlSpecialZoneHead = holder.getView(R.id.rl_special_zone_head);
        TextView tvGz = holder.getView(R.id.tv_gz);
        TextView tvPROFESSIONAL_POST = holder.getView(R.id.tv_PROFESSIONAL_POST);
        TextView tvSpecialZoneName = holder.getView(R.id.tv_special_zone_name);
        ImageView ivSpecialZoneImage = holder.getView(R.id.iv_special_zone_image);
        if(channelList != null&& channelList.size() > 0){
            // Only the first channel's class code is checked: "WZ003" and
            // "Ftz_Menu_Special_Zone_Channel" hide the header, while every other code, and a null
            // or empty list, show it.
            if ("WZ003".equals(channelList.get(0).getClass_code()) || "Ftz_Menu_Special_Zone_Channel".equals(channelList.get(0).getClass_code()) ) {
                rlSpecialZoneHead.setVisibility(View.GONE);
            } else {
                rlSpecialZoneHead.setVisibility(View.VISIBLE);
            }
        }else {
            rlSpecialZoneHead.setVisibility(View.VISIBLE);
        }

        // && binds tighter than ||, so flag true shows the button whatever the list holds; with
        // flag false it shows only when the first code is "GZ01".
        if (channelList != null&& channelList.size() > 0 &&"GZ01".equals(channelList.get(0).getClass_code()) || flag) {
            tvGz.setVisibility(View.VISIBLE);
        } else {
            tvGz.setVisibility(View.GONE);
        }
        tvGz.setBackground(null);
        // Same two looks as setGzView, keyed on the boolean follow flag instead of the string "1".
        if (item.isFOLLOW()) {
            tvGz.setTextColor(Color.parseColor("#B1B8C1"));
            tvGz.setText("已关注");
            tvGz.setCompoundDrawables(null, null, null, null);
        } else {
            tvGz.setTextColor(Color.parseColor("#127CF9"));
            tvGz.setText("关注");
            tvGz.setCompoundDrawablePadding(ToolUtils.px2dp(getContext(), 50));
            Drawable rightDrawable = getContext().getDrawable(R.drawable.my_gz);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            tvGz.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        }
        String professionalPost = item.getPROFESSIONAL_POST();
        String specialZoneDesc = item.getSPECIAL_ZONE_DESC();

        // An empty or null professional post falls back to the zone description.
        if(!ToolUtils.isNullOrEmpty(professionalPost)){
            tvPROFESSIONAL_POST.setText(professionalPost);
        }else {
            tvPROFESSIONAL_POST.setText(specialZoneDesc);

        }

        ToolUtils.useGlideSetImageView(item.getSPECIAL_ZONE_IMAGE(), ivSpecialZoneImage, R.drawable.my_persion);
        tvSpecialZoneName.setText(item.getSPECIAL_ZONE_NAME());
    }


}
