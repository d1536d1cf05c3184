/*
 * Backs a channel-management grid in which the selected channels sit at positions 1 to
 * selectedSize after the first row, followed by the unselected ones, and each item picks its own
 * layout as its view type. A long press or the title's toggle switches the shared manageFlag into
 * manage mode and rebinds every row; in that mode, taps use itemMove to carry channels across the
 * selectedSize boundary, or remove them. A removed channel whose class_type matches flag slides
 * back into the unselected area. Any other removed channel is animated out, then taken from mList
 * and pushed onto the front of fenleiList. Positions 1 to fixSize are fixed and a tap on them
 * removes nothing.
 */
package com.synotor.ftz.adapter.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.util.ColorUtils;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows shown by the adapter; each bean's layout id picks its view type, and clicks reorder
     * this list in place.
     */
    private List<ChannelBean> mList;

    /**
     * Receives channels removed by animation, inserted at index 0; the constructor keeps the
     * caller's list object, so the caller sees these inserts.
     */
    private List<ChannelBean> fenleiList;
    /**
     * Guards against removing the same bean a second time while its 350 ms animation runs.
     */
    private final List<ChannelBean> removing = new ArrayList<>();//正在动画移除的栏目

    private Context mContext;

    /**
     * Count of selected channels; they occupy positions 1 to selectedSize, so items at
     * selectedSize + 1 and later count as unselected.
     */
    private int selectedSize;

    private onItemRangeChangeListener onItemRangeChangeListener;

    private TabHolder tabHolder;

    private boolean isRecommend;

    /**
     * Positions 1 to fixSize get the disabled style, never show a delete icon and are not removed
     * by a tap.
     */
    private int fixSize;

    /**
     * Static, so the mode is shared by every PushAdapter instance: "wancheng" is normal mode and
     * "guanli" is manage mode, where taps move channels and delete icons show.
     */
    private static String manageFlag = "wancheng";

    private TitleHolder titleHolder;

    private ChannelHolder channelHolder;

    /**
     * 与栏目的 class_type 比较，相同的移回未选区域，否则移出列表
     */
    private String flag = "push";

    private List<String> imgNameList = new ArrayList<>();

    /**
     * Target point for the removal animation; mLeft and mRight start at -1 in the constructor.
     */
    private int mLeft;
    private int mRight;
    private int mTabY;

    public PushAdapter(Context mContext, List<ChannelBean> dataList, List<ChannelBean> fenleiList) {
        this.mContext = mContext;
        this.mList = dataList;
        this.fenleiList = fenleiList;
        mLeft = -1;
        mRight = -1;
    }

    public void setOnItemRangeChangeListener(onItemRangeChangeListener onItemRangeChangeListener) {
        this.onItemRangeChangeListener = onItemRangeChangeListener;
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public int getFixSize() {
        return fixSize;
    }

    public void setFixSize(int fixSize) {
        this.fixSize = fixSize;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }


    /**
     * viewType is the layout id from getItemViewType, so it is inflated directly; adapter_push
     * gives a ChannelHolder, adapter_tab a TabHolder and any other layout a TitleHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        if (viewType == R.layout.adapter_push) {
            return new ChannelHolder(view);
        } else {
            if (viewType == R.layout.adapter_tab) {
                return new TabHolder(view);
            } else {
                return new TitleHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelHolder) {
            ChannelBean ChannelBean = mList.get(position);
            setChannel((ChannelHolder) holder, ChannelBean);
        } else if (holder instanceof TabHolder) {
            setTab((TabHolder) holder);
        } else {
            setTitle((TitleHolder) holder);
        }
    }

    private void setTab(TabHolder holder) {
    }

    private void setChannel(ChannelHolder holder, ChannelBean channelBean) {
        // The bind-time position only drives styling and delete-icon visibility; the listeners
        // reread getLayoutPosition on each click because itemMove shifts rows after binding.
        int position = holder.getLayoutPosition();
        channelHolder = holder;

        holder.name.setText(channelBean.getClass_cname());
        // Example with fixSize 2: positions 1 and 2 get the disabled style, position 3 onward the
        // enabled one.
        if (holder.getLayoutPosition() > fixSize) {
            holder.name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_enable));
            holder.name.setTextColor(ColorUtils.getColor(R.color.news_fragment_tab_text_normal));
        } else {
            holder.name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_disable));
            holder.name.setTextColor(ColorUtils.getColor(R.color.my_quite_login_bt_color));
        }

        // 长按栏目名称进入管理模式
        holder.name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Relies on titleHolder having been stored by setTitle, so the title row must have
                // been bound first.
                titleHolder.tv_manage.setText("完成");
                manageFlag = "guanli";
                // Full rebind so every channel re-evaluates its delete-icon visibility under the
                // new mode.
                notifyDataSetChanged();
                return true;
            }
        });

        /**
         * 管理模式下点击栏目：未选项移入已选区域，已选的非固定项移出
         */
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("guanli".equals(manageFlag)) {
                    // 未选项
                    if (holder.getLayoutPosition() >= selectedSize + 1) {
                        selectedSize++;
                        itemMove(holder.getLayoutPosition(), selectedSize);
                        notifyItemChanged(selectedSize);
                        if (onItemRangeChangeListener != null) {
                            onItemRangeChangeListener.refreshItemDecoration();
                        }
                    } else {
                        // Taps on fixed positions 1 to fixSize are ignored.
                        if (holder.getLayoutPosition() > fixSize) {
                            removeFromSelected(holder);
                        }
                    }
                }
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromSelected(holder);
            }
        });


        /**
         * 我的推送中 非  "已选" 项 不会显示 删除按钮
         */
        if ("wancheng".equals(manageFlag)) {
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
        }

        // Even in manage mode, fixed channels (position up to fixSize) and unselected ones (beyond
        // selectedSize) keep the icon hidden.
        if (position - 1 < fixSize || position > selectedSize) {
            holder.delete.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the holder so that long presses on channels can change its manage label; the toggle
     * flips between the two modes and rebinds everything.
     */
    private void setTitle(TitleHolder holder) {
        titleHolder = holder;
        holder.tv_1.setText("我的推送");
        holder.tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("wancheng".equals(manageFlag)) {
                    holder.tv_manage.setText("完成");
                    manageFlag = "guanli";
                } else {
                    holder.tv_manage.setText("管理");
                    manageFlag = "wancheng";
                }
                notifyDataSetChanged();
            }
        });
    }

    private void removeFromSelected(final ChannelHolder holder) {
        // Read once. The removal at the end of the animation looks the item up again by its bean.
        final int position = holder.getLayoutPosition();
        ChannelBean categoryModel = mList.get(position);
        // Skips a bean that is already animating out, so a double tap cannot decrement
        // selectedSize twice or remove the bean twice.
        if (removing.contains(categoryModel)) {
            return;
        }
        holder.delete.setVisibility(View.GONE);
        // Channels whose class_type equals flag stay in mList and move behind the selected block;
        // the others fly out and leave mList once the animation ends.
        if (flag.equals(categoryModel.getClass_type())) {
            // Example with selectedSize 4, removing position 2: itemMove(2, 5) shifts positions 3
            // to 5 up by one and puts the channel at 5; after the decrement the selected block is
            // positions 1 to 3.
            itemMove(position, selectedSize + 1);
            notifyItemRangeChanged(selectedSize + 1, 1);
            if (onItemRangeChangeListener != null) {
                onItemRangeChangeListener.refreshItemDecoration();
            }
        } else {
            removeAnimation(holder.itemView, mLeft, mTabY, position);
        }

        // Decremented at once, even though an animated item stays in mList until onAnimationEnd.
        selectedSize--;

    }

    /**
     * Moves the view by (X - left, Y - top) so that it ends at (X, Y) in its parent, while fading
     * it to transparent over 350 ms.
     */
    private void removeAnimation(View view, float X, float Y, final int position) {
        int l = view.getLeft(); //获取位置
        int r = view.getTop(); //获取位置
        //x轴位移动画
        final ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "translationX", 0, X - l);
        //y轴位移动画
        final ObjectAnimator a2 = ObjectAnimator.ofFloat(view, "translationY", 0, Y - r);
        //透明度动画,由1-0渐隐
        final ObjectAnimator a3 = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        // The bean is captured now because position may be stale by the time the animation
        // finishes.
        final ChannelBean removedBean = mList.get(position);
        removing.add(removedBean);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(a1, a2, a3);
        set.setDuration(350);
        set.start();
        //监听事件
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The list may have shifted during the animation, so the current index is used.
                int currentPosition = mList.indexOf(removedBean);
                removing.remove(removedBean);
                // Removed channels go to the front of fenleiList.
                fenleiList.add(0, removedBean);
                mList.remove(currentPosition);
                notifyItemRemoved(currentPosition);
                if (onItemRangeChangeListener != null) {
                    onItemRangeChangeListener.refreshItemDecoration();
                }
                // The view was left translated and transparent; restoring it keeps a recycled
                // holder from showing up invisible.
                resetView(view, X - l, Y - r);
            }
        });
    }

    /**
     * A zero-duration set after a 5 ms delay that ends at translation 0 and alpha 1, snapping the
     * view back to its laid-out place.
     */
    private void resetView(View view, float X, float Y) {
        //x轴位移动画
        ObjectAnimator a1 = ObjectAnimator.ofFloat(view, "translationX", -X, 0);
        //y轴位移动画
        ObjectAnimator a2 = ObjectAnimator.ofFloat(view, "translationY", -Y, 0);
        //透明度动画,由0-1渐显
        ObjectAnimator a3 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(a1, a2, a3);
        set.setDuration(0);
        set.setStartDelay(5);
        set.start();
    }


    /**
     * Moves the item one slot at a time with adjacent swaps, so the rows in between keep their
     * order and shift by one, which matches a single notifyItemMoved. Example: itemMove(2, 5)
     * turns A B C D at positions 2 to 5 into B C D A.
     */
    public void itemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the bean's layout resource id, which onCreateViewHolder inflates directly.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = mList.get(position).getLayoutId();
        return viewType;
    }

    /**
     * Called after each move or removal so the host can refresh its item decorations.
     */
    public interface onItemRangeChangeListener {
        void refreshItemDecoration();
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public View rvTab;

        public TabHolder(View itemView) {
            super(itemView);
            rvTab = itemView.findViewById(R.id.rv_channel);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView tv_1;
        public TextView tv_manage;

        public TitleHolder(View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_manage = itemView.findViewById(R.id.tv_manage);
        }
    }


    public class ChannelHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView delete;
        public FrameLayout fl_name;

        public ChannelHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.channel_name);
            delete = (ImageView) itemView.findViewById(R.id.channel_delete);

            fl_name = (FrameLayout) itemView.findViewById(R.id.fl_name);
        }
    }
}
