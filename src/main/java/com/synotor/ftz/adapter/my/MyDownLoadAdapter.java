/*
 * ListView adapter over MyDownLoadBean rows that inflates item_my_download and caches the child
 * views in a ViewHolder stored as the row's tag. getView reuses convertView when it is given one
 * and sets the title, the YJ_DATE text and the attachment title from the item at that position.
 * The list is held by reference, so changes to it appear after the caller notifies the list view.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.synotor.baselibrary.listener.MyOnItemChildViewClickListener;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.MyDownLoadBean;

import java.util.HashMap;
import java.util.List;

/**
 * 我的下载adapter
 *
 *
 */
public class MyDownLoadAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    protected MyOnItemChildViewClickListener onItemClickListener;
    private List<MyDownLoadBean> mData;

    public MyDownLoadAdapter(Context context, List<MyDownLoadBean> resource) {
        this.mData = resource;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A null list counts as empty, so the ListView shows no rows instead of failing.
     */
    public int getCount() {
        if (mData == null) {
            return 0;
        } else {
            return mData.size();
        }
    }

    public void setOnItemClickListener(MyOnItemChildViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * There is no null or bounds check, so an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int index) {
        return mData.get(index);
    }

    /**
     * The position is used as the id, so an id belongs to a slot and not to an item once the list
     * changes.
     */
    public long getItemId(int index) {
        return index;
    }

    /**
     * A recycled convertView already holds its ViewHolder in its tag, so the findViewById lookups
     * only run for newly inflated rows.
     */
    public View getView(final int postiton, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root view's layout_ attributes from the XML
            // are not applied.
            convertView = mInflater.inflate(R.layout.item_my_download, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.title);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.fujian = (TextView) convertView.findViewById(R.id.fujian);
            holder.im_weixin = (ImageView) convertView.findViewById(R.id.im_weixin);
            holder.im_qq = (ImageView) convertView.findViewById(R.id.im_qq);
            holder.im_dele = (ImageView) convertView.findViewById(R.id.im_dele);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(mData.get(postiton).getTITLE());
        holder.tv_date.setText(mData.get(postiton).getYJ_DATE());
        holder.fujian.setText(mData.get(postiton).getFIJIAN_TITLE());//附件标题

        return convertView;
    }

    public void initListeren(int postiton, String typeid) {

        new HashMap<String, String>();



    }

    /**
     * Holds the child views found for one inflated row, so later binds of that row skip the
     * lookups.
     */
    private class ViewHolder {
        public TextView tv_title;
        public TextView tv_date;
        public TextView fujian;
        public ImageView im_weixin;
        public ImageView im_qq;
        public ImageView im_dele;


    }
}
