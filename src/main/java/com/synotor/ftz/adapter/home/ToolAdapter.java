/*
 * Binds tool tiles, each with an icon looked up from the tool id and the tool name. A delete
 * marker appears on every tile while the public edit flag is true. Changing edit affects only rows
 * bound afterwards, so callers must refresh the adapter for visible tiles to change.
 */
package com.synotor.ftz.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ToolBean;

public class ToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    /**
     * This flag is read on each bind. True shows the delete icon on every tile, and false hides
     * it.
     */
    public boolean edit;

    /**
     * A custom layout must still contain iv_image, iv_del and tv_name, because convert uses all
     * three without a null check.
     */
    public ToolAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ToolAdapter() {
        super(R.layout.tool_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToolBean item) {
        ImageView ivImage = holder.findView(R.id.iv_image);
        ImageView ivDel = holder.findView(R.id.iv_del);
        TextView tvName = holder.findView(R.id.tv_name);

        ivImage.setImageResource(item.getToolImageResById(item.getToolId()));
        tvName.setText(item.getToolName());
        if(edit){
            ivDel.setVisibility(View.VISIBLE);
        }else {
            ivDel.setVisibility(View.GONE);
        }
    }
}
