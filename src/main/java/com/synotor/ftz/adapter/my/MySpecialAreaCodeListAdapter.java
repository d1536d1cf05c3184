/*
 * Fills item_my_special_area_code_list rows from MySpecialAreaBean articles with the title, the
 * status name and the publication time relative to now. The item's status code picks the status
 * icon and the status text colour. The colours are read through ContextUtil's context because this
 * adapter is not given one.
 */
package com.synotor.ftz.adapter.my;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.ftz.utils.TimeUtil;

/**
 * 我的 特区号发布文章列表
 *
 */
public class MySpecialAreaCodeListAdapter extends BaseQuickAdapter<MySpecialAreaBean, BaseViewHolder> {

    private String menuType;


    public MySpecialAreaCodeListAdapter(String menuType) {
        super(R.layout.item_my_special_area_code_list);
        this.menuType = menuType;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MySpecialAreaBean item) {
        helper.setText(R.id.title, item.getMESSAGE_TITLE());
        helper.setText(R.id.tv_status, item.getSTATUS_NAME());
        // The time text comes from the same relative-time helper that MyCollectAdapter uses for
        // collect times.
        helper.setText(R.id.tv_time,TimeUtil.getfrom_now_collecttime(item.getPUBLICATION_TIME()));

        ImageView im_status = (ImageView) helper.getView(R.id.im_status);
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);

        // The codes "2", "0" and "3" each pick a matching icon and colour. Any other value, null
        // included, sets neither, so the row keeps whatever icon and colour the view already had.
        if ("2".equals(item.getSTATUS())) {
            im_status.setImageResource(R.drawable.public_passed);
            // Resources.getColor(int) without a theme is used here, so the colour comes straight
            // from the resource.
            tv_status.setTextColor(ContextUtil.get().getResources().getColor( R.color.tequhao_passed_article));
        } else if("0".equals(item.getSTATUS())) {
            im_status.setImageResource(R.drawable.public_status_wait);
            tv_status.setTextColor(ContextUtil.get().getResources().getColor(R.color.tequhao_public_wait));
        } else if("3".equals(item.getSTATUS())) {
            im_status.setImageResource(R.drawable.public_status_no_pass);
            tv_status.setTextColor(ContextUtil.get().getResources().getColor(R.color.tequhao_no_passed));

        }
    }
}
