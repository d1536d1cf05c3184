/*
 * Binds coupon rows in a list where coupons can be picked, filling one shared card layout per
 * coupon. A discount explanation of "1" shows a money amount and two status labels, and anything
 * else shows a VIP day count. Every row gets a remaining-time line and a new-user badge driven by
 * the coupon channel. The row style is then chosen first by the item's chosen flag and, if it is
 * not chosen, by its status code.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.MyCardCouponBean;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;

public class CanUsedCardAdapter extends BaseQuickAdapter<MyCardCouponBean, BaseViewHolder> {
    private String cardid;
    private Context mContext;

    public CanUsedCardAdapter(Context mContext,String cardid) {
        super(R.layout.my_card_coupon_item);
        this.cardid = cardid;
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyCardCouponBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        RelativeLayout rlNewPersionPrivilege = helper.getView(R.id.rl_new_persion_privilege);
        TextView tvMyCardCouponPrice = helper.getView(R.id.tv_my_card_coupon_price);
        TextView stvStatusNameXj = helper.getView(R.id.stv_status_name_xj);
        TextView tvMyCardCouponExplain = helper.getView(R.id.tv_my_card_coupon_explain);
        TextView tvMyCardCouponExplain1 = helper.getView(R.id.tv_my_card_coupon_explain1);
        LinearLayout llExpired = helper.getView(R.id.ll_expired);
        TextView stvStatusName = helper.getView(R.id.stv_status_name);
        LinearLayout llExplain = helper.getView(R.id.ll_my_card_coupon_explain);
        LinearLayout llXjName = helper.getView(R.id.ll_stv_status_name);

            // The end date feeds the remaining-time text; when it is null or empty the time part
            // stays empty and only the resource prefix shows.
            String COUPON_E_DATE = item.getCOUPON_E_DATE();
        String time ="";
        if(!ToolUtils.isNullOrEmpty(COUPON_E_DATE)) {
            time = TimeUtil.getNowToVipAturityTime(COUPON_E_DATE);
        }
        // The label is the kaquan_shengyu_time string resource followed directly by whatever
        // TimeUtil returned for the end date.
        String kq_end_time = mContext.getResources().getString(R.string.kaquan_shengyu_time) + time;
        if("1".equals(item.getDISCOUNT_EXPLAIN())){
            // Worked: DISCOUNT "10" gives "￥10元", drawn at 24sp, larger than the 20sp used for day
            // counts.
            helper.setText(R.id.tv_my_card_coupon_price, "￥" + item.getDISCOUNT() + "元");
            helper.setText(R.id.tv_my_card_coupon_explain,item.getCOUPON_TYPE_NAME());
            helper.setText(R.id.tv_my_card_coupon_time,kq_end_time);
            helper.setText(R.id.stv_status_name_xj,item.getCOUPON_STATUS_NAME_1());
            helper.setText(R.id.stv_status_name,item.getCOUPON_STATUS_NAME_2());
            tvMyCardCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
            //抵扣券
            if(ToolUtils.isNullOrEmpty(item.getCOUPON_STATUS_NAME_2())){
                stvStatusNameXj.setVisibility(View.VISIBLE);
                llExplain.setVisibility(View.GONE);
                tvMyCardCouponExplain1.setVisibility(View.VISIBLE);
                stvStatusName.setVisibility(View.GONE);
                stvStatusNameXj.setGravity(Gravity.CENTER);


            }else {
                stvStatusNameXj.setVisibility(View.VISIBLE);
                stvStatusName.setVisibility(View.VISIBLE);
                llExplain.setVisibility(View.VISIBLE);
                tvMyCardCouponExplain1.setVisibility(View.GONE);
                stvStatusName.setGravity(Gravity.TOP);
                stvStatusName.setGravity(Gravity.CENTER_HORIZONTAL);
            }

        }else {
            //vip Svip 天数
            helper.setText(R.id.tv_my_card_coupon_price, item.getVIP_VALIDITY_DAYS() + "天");
            // The same type name fills both explanation views; only explain1 stays visible in this
            // branch, and the first status name goes into stv_status_name while the xj label is
            // hidden.
            helper.setText(R.id.tv_my_card_coupon_explain,item.getCOUPON_TYPE_NAME());
            helper.setText(R.id.tv_my_card_coupon_explain1,item.getCOUPON_TYPE_NAME());
            helper.setText(R.id.tv_my_card_coupon_time,kq_end_time);
            helper.setText(R.id.stv_status_name,item.getCOUPON_STATUS_NAME_1());
            // Worked: VIP_VALIDITY_DAYS 30 shows "30天" at 20sp.
            tvMyCardCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            stvStatusNameXj.setVisibility(View.GONE);
            stvStatusName.setVisibility(View.VISIBLE);
            llExplain.setVisibility(View.GONE);
            tvMyCardCouponExplain1.setVisibility(View.VISIBLE);
            stvStatusName.setGravity(Gravity.CENTER);
        }
        // Every other channel value, null included, hides the badge, so a recycled row does not
        // keep it.
        if ("1".equals(item.getCOUPON_CHANNEL())) {
            //新人专享
            rlNewPersionPrivilege.setVisibility(View.VISIBLE);
        } else {
            rlNewPersionPrivilege.setVisibility(View.GONE);
        }

        // A chosen row gets the chosen background and shows ll_expired; its text colours stay as
        // the last binding set them.
        if(item.isChoosed()){
            llXjName.setBackground(mContext.getResources().getDrawable(R.drawable.kq_choosed_bg));
            llExpired.setVisibility(View.VISIBLE);

         }else {
            //已过期： 1：已使用 2：已过期
            if ("2".equals(item.getCOUPON_STATUS())) {
                // Expired rows and used rows (status "1" below) share one greyed look: ll_expired
                // hidden, the expired background, and the amount and both explanations in #D2D2D2.
                llExpired.setVisibility(View.GONE);
                llXjName.setBackground(mContext.getResources().getDrawable(R.drawable.kq_expired_bg));
//              详情文案颜色和金额颜色随状态变化
                tvMyCardCouponPrice.setTextColor(Color.parseColor("#D2D2D2"));
                tvMyCardCouponExplain.setTextColor(Color.parseColor("#D2D2D2"));
                tvMyCardCouponExplain1.setTextColor(Color.parseColor("#D2D2D2"));

            }//已使用： 1：已使用 2：已过期
            else if ("1".equals(item.getCOUPON_STATUS())) {
                llExpired.setVisibility(View.GONE);
                llXjName.setBackground(mContext.getResources().getDrawable(R.drawable.kq_expired_bg));
                tvMyCardCouponPrice.setTextColor(Color.parseColor("#D2D2D2"));
                tvMyCardCouponExplain.setTextColor(Color.parseColor("#D2D2D2"));
                tvMyCardCouponExplain1.setTextColor(Color.parseColor("#D2D2D2"));
            } //未使用 0：未使用
            else if("0".equals(item.getCOUPON_STATUS())){
//              详情文案颜色和金额颜色随状态变化
                llExpired.setVisibility(View.VISIBLE);
                // A reused or unticked row drops the chosen or expired background.
                llXjName.setBackground(null);
                // Unused rows get the blue amount and grey explanation back; status values other
                // than "0", "1" and "2" change neither background nor colours, so such a recycled
                // row keeps its previous style.
                tvMyCardCouponPrice.setTextColor(Color.parseColor("#127CF9"));
                tvMyCardCouponExplain.setTextColor(Color.parseColor("#8D9299"));
                tvMyCardCouponExplain1.setTextColor(Color.parseColor("#127CF9"));

            }

            }


    }

}
