/*
 * Lists interest names as tags, colouring each one vip_blue when MY_INTEREST is "1" and
 * billing_kefu otherwise.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.LikeBean;

public class MyLikeV103Adapter extends BaseQuickAdapter<LikeBean, BaseViewHolder> {
    private Context context;

    public MyLikeV103Adapter(Context context) {
        super(R.layout.my_like_item_v103);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeBean likeBean) {
        TextView myLikeTitle = holder.getView(R.id.tv_my_like_title);
        myLikeTitle.setText(likeBean.getINTEREST_NAME());

        // Both branches set a colour, so a recycled row never keeps the previous tag's colour; a
        // null value counts as not "1".
        if (("1".equals(likeBean.getMY_INTEREST()))) {
            myLikeTitle.setTextColor(context.getResources().getColor(R.color.vip_blue));
        } else {
            myLikeTitle.setTextColor(context.getResources().getColor(R.color.billing_kefu));
        }

    }
}
