/*
 * Binds the user's coupon list, one card per coupon. The type code picks the headline: "12" and
 * "32" read as VIP and SVIP member trial coupons, and any other code as an amount with a count.
 * The status code then picks one of three styles: "2" expired, "0" or "3" unused with a "使用"
 * button, and every other value, null included, the used style. Within each style the type code
 * again decides whether the explanation view shows and which background the headline block gets.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.MyCardCouponBean;

public class MyCardCouponAdapter extends BaseQuickAdapter<MyCardCouponBean, BaseViewHolder> {
    private Context mContext;

    public MyCardCouponAdapter(Context mContext) {
        super(R.layout.my_card_coupon_item);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyCardCouponBean item) {
        RelativeLayout rlNewPersionPrivilege = helper.getView(R.id.rl_new_persion_privilege);
        TextView tvMyCardCouponPrice = helper.getView(R.id.tv_my_card_coupon_price);
        TextView stvStatusNameXj = helper.getView(R.id.stv_status_name_xj);
        TextView tvMyCardCouponExplain = helper.getView(R.id.tv_my_card_coupon_explain);
        TextView tvMyCardCouponExplain1 = helper.getView(R.id.tv_my_card_coupon_explain1);
        ImageView tvGqImage = helper.getView(R.id.tv_gqImage);
        TextView stvStatusName = helper.getView(R.id.stv_status_name);
        LinearLayout llStvStatusName = helper.getView(R.id.ll_stv_status_name);


        String coupon_e_date = item.getCOUPON_E_DATE();

        // Joins the begin and end dates with 至; a null date appears as the text null.
        String time = item.getCOUPON_B_DATE() + "至" + coupon_e_date;
        String channel = item.getCOUPON_CHANNEL();

        if ("12".equals(item.getCOUPON_TYPE_CODE())) {
            stvStatusNameXj.setText("VIP");
            stvStatusName.setText("会员体验券");

        } else if ("32".equals(item.getCOUPON_TYPE_CODE())) {
            stvStatusNameXj.setText("SVIP");
            stvStatusName.setText("会员体验券");
        } else {

            // Worked: DISCOUNT "10" and COUPON_COUNT 2 give "￥10" and "x2张".
            stvStatusNameXj.setText("￥" + item.getDISCOUNT());
            stvStatusName.setText("x" + item.getCOUPON_COUNT() + "张");

        }

        // The type name goes into the price view here, not an amount.
        tvMyCardCouponPrice.setText(item.getCOUPON_TYPE_NAME());
        helper.setText(R.id.tv_my_card_coupon_time, time);

        //已过期
        if ("2".equals(item.getCOUPON_STATUS())) {
            // Expired coupons always show the badge area, now carrying the passed image, and hide
            // the second explanation button.
            rlNewPersionPrivilege.setVisibility(View.VISIBLE);
            tvGqImage.setBackgroundResource(R.drawable.passed_new_persion_privilege);
            tvMyCardCouponExplain.setTextColor(Color.parseColor("#FFFFFF"));
            tvMyCardCouponExplain.setBackgroundResource(R.drawable.shap_my_card_ued_vip_bg);
            tvMyCardCouponExplain1.setVisibility(View.GONE);
            llStvStatusName.setBackgroundResource(R.drawable.kq_used_or_passtime_bg);

            // The explanation view is hidden for both trial types and shown for every other type;
            // the used branch repeats this rule.
            if ("12".equals(item.getCOUPON_TYPE_CODE())) {
                tvMyCardCouponExplain.setVisibility(View.GONE);

            } else if ("32".equals(item.getCOUPON_TYPE_CODE())) {
                tvMyCardCouponExplain.setVisibility(View.GONE);
            } else {
                tvMyCardCouponExplain.setVisibility(View.VISIBLE);
            }


        }//已使用
        else if (!"0".equals(item.getCOUPON_STATUS()) && !"3".equals(item.getCOUPON_STATUS())) {
            // Reached for any status other than "0", "2" and "3", so a null or unknown status
            // renders as used: the badge is hidden and the second explanation becomes a grey "已使用"
            // label.
            rlNewPersionPrivilege.setVisibility(View.GONE);
            tvMyCardCouponExplain.setTextColor(Color.parseColor("#FFFFFF"));
            tvMyCardCouponExplain.setBackgroundResource(R.drawable.shap_my_card_ued_vip_bg);
            tvMyCardCouponExplain1.setVisibility(View.VISIBLE);
            tvMyCardCouponExplain1.setText("已使用");
            tvMyCardCouponExplain1.setTextColor(Color.parseColor("#B1B8C1"));
            tvMyCardCouponExplain1.setBackgroundResource(R.drawable.shap_my_card_used_radius10_bg);
            llStvStatusName.setBackgroundResource(R.drawable.kq_used_or_passtime_bg);
            if ("12".equals(item.getCOUPON_TYPE_CODE())) {
                tvMyCardCouponExplain.setVisibility(View.GONE);

            } else if ("32".equals(item.getCOUPON_TYPE_CODE())) {
                tvMyCardCouponExplain.setVisibility(View.GONE);
            } else {
                tvMyCardCouponExplain.setVisibility(View.VISIBLE);
            }


        } //未使用：0 或 3
        else {
            // Unused coupons get the brown explanation style and a blue "使用" button; the badge
            // visibility set here is then overridden by the type checks below.
            rlNewPersionPrivilege.setVisibility(View.VISIBLE);
            tvGqImage.setBackgroundResource(R.drawable.new_persion_privilege);
            tvMyCardCouponExplain.setTextColor(Color.parseColor("#A26832"));
            tvMyCardCouponExplain.setBackgroundResource(R.drawable.shap_my_card_no_ued_vip_bg);
            tvMyCardCouponExplain1.setText("使用");
            tvMyCardCouponExplain1.setTextColor(Color.parseColor("#127CF9"));
            tvMyCardCouponExplain1.setBackgroundResource(R.drawable.shap_my_card_bg);
            tvMyCardCouponExplain1.setVisibility(View.VISIBLE);
            if ("12".equals(item.getCOUPON_TYPE_CODE())) {
                llStvStatusName.setBackgroundResource(R.drawable.kq_vip_experience_no_use_bg);
                tvMyCardCouponExplain.setVisibility(View.GONE);
                // For trial coupons the badge shows only when the channel is "1"; other types
                // always hide it.
                if ("1".equals(channel)) {
                    rlNewPersionPrivilege.setVisibility(View.VISIBLE);
                } else {

                    rlNewPersionPrivilege.setVisibility(View.GONE);
                }
            } else if ("32".equals(item.getCOUPON_TYPE_CODE())) {
                llStvStatusName.setBackgroundResource(R.drawable.kq_vip_experience_no_use_bg);
                tvMyCardCouponExplain.setVisibility(View.GONE);
                if ("1".equals(channel)) {
                    rlNewPersionPrivilege.setVisibility(View.VISIBLE);
                } else {

                    rlNewPersionPrivilege.setVisibility(View.GONE);
                }
            } else {
                llStvStatusName.setBackgroundResource(R.drawable.kq_deduction_no_use_bg);
                tvMyCardCouponExplain.setVisibility(View.VISIBLE);
                rlNewPersionPrivilege.setVisibility(View.GONE);
            }

        }


    }

}
