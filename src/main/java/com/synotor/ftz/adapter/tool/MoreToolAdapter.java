/*
 * Binds each ToolBean to a list row, using more_tool_item or a caller-given layout. The icon,
 * name, description and view count go into their views, the check box follows the item's selection
 * flag, and an extra image appears only for certain tool ids.
 */
package com.synotor.ftz.adapter.tool;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ToolBean;

public class MoreToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {

    public MoreToolAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MoreToolAdapter() {
        super(R.layout.more_tool_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {


        ImageView iv_image = helper.findView(R.id.iv_image);
        ImageView iv_zx = helper.findView(R.id.iv_zx);
        CheckBox  cb_select = helper.findView(R.id.cb_select);
        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_describe = helper.findView(R.id.tv_describe);
        TextView tv_lookCount = helper.findView(R.id.tv_lookCount);

        iv_image.setImageResource(item.getResId());

        tv_name.setText(item.getToolName());
        tv_describe.setText(item.getToolDescribe());
        tv_lookCount.setText(item.getLookedCount());

        cb_select.setChecked(item.isSelect());

        // Both branches set visibility because rows are recycled. Only tool ids "1" and "3" show
        // iv_zx, so a recycled row later bound to id "2" hides it again.
        if (item.getToolId().equals("1") || item.getToolId().equals("3")) {
            iv_zx.setVisibility(View.VISIBLE);
        } else {
            iv_zx.setVisibility(View.GONE);
        }


    }



}
