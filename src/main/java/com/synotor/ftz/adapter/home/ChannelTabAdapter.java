/*
 * Fills a grid or list with icon-and-label cells: each entry of dataList is a drawable resource
 * name looked up at bind time, and nameList supplies the label at the same position. Views are
 * reused through a ViewHolder stored in the tag. A click on a cell's frame goes, with its
 * position, to the listener if one is set.
 */
package com.synotor.ftz.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.synotor.ftz.R;

import java.util.List;

/**
 * 推荐分类适配器
 *
 */
public class ChannelTabAdapter extends BaseAdapter {
    private List<String> dataList;
    private List<String> nameList;

    private LayoutInflater inflater;
    private Context context;

    public ChannelTabAdapter(List<String> dataList, List<String> nameList, Context context) {
        this.context = context;
        this.dataList = dataList;
        this.nameList = nameList;
        this.inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // The count comes from dataList alone, so nameList must hold at least as many entries or
        // the label lookup in getView fails.
        return dataList.size();
    }

    @Override
    public String getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private FrameLayout frameLayout;
        private ImageView ivTab;
        private TextView tv_value;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view has its children looked up once and cached in its tag; a recycled view reuses
        // the cached holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_channel_tab_item, parent, false);

            holder.frameLayout = convertView.findViewById(R.id.fl);
            holder.ivTab = convertView.findViewById(R.id.iv_tab);
            holder.tv_value = convertView.findViewById(R.id.tv_value);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getIdentifier resolves the name to a drawable id within that package and returns 0 when
        // no such drawable exists.
        int res = context.getResources().getIdentifier(dataList.get(position), "drawable", "com.synotor.ftz");
        holder.ivTab.setImageResource(res);

        holder.tv_value.setText(nameList.get(position));

        // Set on every bind so the listener captures the position of the row a recycled view
        // currently shows.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });


        return convertView;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 设置child点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }
}
