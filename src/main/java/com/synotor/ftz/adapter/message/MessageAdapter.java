/*
 * Binds MessagePush items to messagelist_item rows. Each row gets an icon picked by message type,
 * the type name as title, a relative time built from the creation date, the content, and a red
 * dot. The dot's visibility is decided for the whole adapter by the flag given at construction.
 */
package com.synotor.ftz.adapter.message;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.domain.MessagePush;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;

public class MessageAdapter extends BaseQuickAdapter<MessagePush, BaseViewHolder> {

    private Context mContext;
    private String flag;


    public MessageAdapter(Context context,String flag) {
        super(R.layout.messagelist_item);
        mContext = context;
        this.flag = flag;

    }
    @Override
    protected void convert(BaseViewHolder helper, MessagePush item) {
        // Only MESSAGE_TYPE "1" gets the system icon; any other value, null included, gets the
        // login icon.
        if("1".equals(item.getMESSAGE_TYPE())){
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_system);
        }else {
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_login);
        }
        helper.setText(R.id.tv_title,item.getMESSAGE_TYPE_NAME());
        String create_DATE = item.getCREATE_DATE();
        // A null or empty date is written unchanged, so a recycled row never keeps the previous
        // message's time.
        if(!ToolUtils.isNullOrEmpty(create_DATE)){
            String from_now = TimeUtil.getfrom_now_collecttime(create_DATE);
            helper.setText(R.id.tv_date, from_now);
        }else {
            helper.setText(R.id.tv_date, create_DATE);
        }
        helper.setText(R.id.tv_content,item.getMESSAGE_CONTENT());
        // The dot follows the adapter-wide flag, not the item, so every row shows it when flag is
        // "1" and no row does otherwise.
        if("1".equals(flag)){
            helper.getView(R.id.im_red_dot).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.im_red_dot).setVisibility(View.GONE);
        }
    }


}
