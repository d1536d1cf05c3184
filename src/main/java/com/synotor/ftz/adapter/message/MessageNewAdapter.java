package com.synotor.ftz.adapter.message;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.domain.MessagePush;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToolUtils;

import java.util.Date;

public class MessageNewAdapter extends BaseQuickAdapter<MessagePush, BaseViewHolder> {

    private Context mContext;
    private String flag;
    private Date openThisSaveTime;


    public MessageNewAdapter(Context context,String flag,Date openThisSaveTime) {
        super(R.layout.messagelist_new_item);
        mContext = context;
        this.flag = flag;
        this.openThisSaveTime = openThisSaveTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePush item) {
        // MESSAGE_TYPE "1" to "7" each pick an icon; any other value sets no background here.
        if("1".equals(item.getMESSAGE_TYPE())){
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_system);
        }else if("2".equals(item.getMESSAGE_TYPE())){
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_login);
        }else if("3".equals(item.getMESSAGE_TYPE())){
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_tqh);
        }else if("4".equals(item.getMESSAGE_TYPE())){
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_kwm);
        }else if("5".equals(item.getMESSAGE_TYPE())){
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_wd);
        }else if("6".equals(item.getMESSAGE_TYPE())){
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_yq);
        }else if("7".equals(item.getMESSAGE_TYPE())){
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.message_rw);
        }

        helper.setText(R.id.tv_title,item.getMESSAGE_TYPE_NAME());
        String create_DATE = item.getMESSAGE_CREATE_DATE_NEW();
        if(!ToolUtils.isNullOrEmpty(create_DATE)){
            //近期
            if("current".equals(flag)){
                String from_now = TimeUtil.getfrom_openThisSaveMessage(create_DATE,openThisSaveTime);
                helper.setText(R.id.tv_date, from_now);
            }else {
                //以往的消息
                create_DATE = create_DATE.substring(0,10);
                helper.setText(R.id.tv_date, create_DATE);
            }

        }else {
            helper.setText(R.id.tv_date, create_DATE);
        }
        helper.setText(R.id.tv_content,item.getMESSAGE_CONTENT_NEW());

        // The divider is hidden only for the last row of getData().
        if(helper.getAdapterPosition() == getData().size()-1){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }

        // Unread counts arrive as text with ".0". "0.0" shows just the small dot, not a number.
        if("0.0".equals(item.getUN_READ_COUNT())){
            //小红点
            helper.getView(R.id.tv_red_rots).setVisibility(View.GONE);
            helper.getView(R.id.im_red_dot).setVisibility(View.VISIBLE);
        }else{
            // Dropping ".0" turns "120.0" into 120 and "5.0" into 5. Any value that is not then an
            // integer, "null" included, makes Integer.valueOf throw.
            int tempUnReadCount = Integer.valueOf(String.valueOf(item.getUN_READ_COUNT()).replace(".0",""));
            String count = "0";
            // Above 99 shows "99+"; zero or negative gives "0", which hides both markers.
            if(tempUnReadCount > 99){
                count = "99+";
            }else if(tempUnReadCount > 0 && tempUnReadCount <=99){
                count = tempUnReadCount + "";
            }else{
                count = "0";
            }
            helper.setText(R.id.tv_red_rots,count);
            if("0".equals(count)){
                helper.getView(R.id.tv_red_rots).setVisibility(View.GONE);
                helper.getView(R.id.im_red_dot).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.tv_red_rots).setVisibility(View.VISIBLE);
                helper.getView(R.id.im_red_dot).setVisibility(View.GONE);
            }

        }

        //1 已读
        if("1".equals(item.getIS_READ())){
            // A read message hides both markers whatever the count. INVISIBLE keeps their space in
            // the layout, unlike GONE.
            helper.getView(R.id.tv_red_rots).setVisibility(View.INVISIBLE);
            helper.getView(R.id.im_red_dot).setVisibility(View.INVISIBLE);
        }

    }


}
