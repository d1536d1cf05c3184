/*
 * Shows titled groups of images, each group in its own five-column grid, and keeps one choice
 * across all groups. Clicking an image flips its chosen flag, clears every other image in every
 * group whose id differs, and records the clicked image's id and name under key 0 in two maps. It
 * then redraws the list. Outside code reads the choice through getDrawableMap and getNameMap.
 */
package com.synotor.ftz.adapter.my;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MydefaultImageAdapter extends BaseQuickAdapter<MydefaultImageBean, BaseViewHolder> {

    private Context mContext;
    /**
     * This is the same list handed to the superclass. The click handler walks it to clear choices
     * in all groups, not only in the clicked one.
     */
    private List<MydefaultImageBean> mData;

    /**
     * Each map holds at most one entry, key 0, for the last clicked image, even when that click
     * turned its chosen flag off.
     */
    private Map<Integer, Integer> hashmap = new HashMap<>();
    private Map<Integer, String> nameMap = new HashMap<>();

    public MydefaultImageAdapter(List<MydefaultImageBean> data, Context mContext) {
        super(R.layout.adapter_default_image_item,data);
        mData = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MydefaultImageBean item) {

        holder.setText(R.id.item_title,item.getTitle());
        RecyclerView recyclerView = holder.getView(R.id.item_rycle);
        // A fresh inner adapter and grid manager are made on every bind, so a recycled row always
        // shows the current group's images.
        ItemDefaultImageAdapter adapter = new ItemDefaultImageAdapter(ContextUtil.get(), item.getmImagelist());
        recyclerView.setLayoutManager(new GridLayoutManager(ContextUtil.get(),5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.im_item_Image);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ItemDefaultImageBean itemDefaultImageBeanType = (ItemDefaultImageBean) adapter.getData().get(position);
                itemDefaultImageBeanType.setChoose(!itemDefaultImageBeanType.isChoose());
                hashmap.clear();
                hashmap.put(0,itemDefaultImageBeanType.getRedId());
                nameMap.clear();
                nameMap.put(0,itemDefaultImageBeanType.getImageName());
                for (MydefaultImageBean bean : mData) {
                    for (ItemDefaultImageBean ImageBean : bean.getmImagelist()) {
                        // Images that share the clicked id keep their flag, and every other image
                        // is set unchosen. For example, clicking id 7 in group one clears a chosen
                        // id 3 in group two.
                        if (itemDefaultImageBeanType.getRedId() == ImageBean.getRedId()){
                            continue;
                        }else {
                            ImageBean.setChoose(false);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public Map<Integer, Integer> getDrawableMap() {
        return hashmap;
    }
    public Map<Integer, String> getNameMap() {
        return nameMap;
    }
}
