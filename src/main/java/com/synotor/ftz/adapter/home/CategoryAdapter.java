/*
 * Drives a RecyclerView over one list of ChannelBean, in which each bean's layout id picks the row
 * type: a title header, a tab header or a channel cell. Indices 1 to selectedSize are treated as
 * the selected channels, and the first fixSize of them are fixed; later indices are unselected
 * channels. The shared manageFlag switches between normal mode, where a long press toggles
 * following a channel through a network call, and edit mode, entered from the title's manage text,
 * where taps and delete icons move channels between the two blocks. Leaving edit mode copies the
 * selected block into the menus list.
 */
package com.synotor.ftz.adapter.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ColorUtils;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.view.MyScrollGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ChannelBean> mList;
    private List<ChannelBean> selectedMenus;
    /**
     * Class type checked by removeFromSelected: an item of this type is moved past the selected
     * block instead of being animated out. The String constructor replaces this default.
     */
    private String flag = "fenlei";
    /**
     * Number of selected channel rows, counted from index 1. Row styling, click handling and the
     * menus snapshot all compare positions against it, so it has to match the order of mList.
     */
    private int selectedSize;
    /**
     * Positions 1 to fixSize are fixed: they get the disabled background, a tap does not remove
     * them, and binding hides their delete icon.
     */
    private int fixSize;
    /**
     * "wancheng" is normal mode, where long presses toggle following. "guanli" is edit mode, where
     * taps move channels and delete icons can show.
     */
    private String manageFlag;
    /**
     * Together with mTabY, sets the point the removal animation flies to, in the parent's
     * coordinates. The constructors set mLeft to -1, and this class never assigns mTabY, so it
     * stays 0.
     */
    private int mLeft;
    private int mRight;
    private int mTabY;
    private TabHolder tabHolder;
    private TitleHolder titleHolder;
    private onItemRangeChangeListener onItemRangeChangeListener;
    private final List<ChannelBean> removingBeans = new ArrayList<>();//正在动画移除的栏目
    private ChannelHolder channelHolder;
    private boolean isRecommend;
    private List<String> imgNameList = new ArrayList<>();
    private List<ChannelBean> fenleiList;
    /**
     * Optional confirm button, set only by the constructor that takes a Button. Edit mode dims it
     * to 0.3 alpha and makes it unclickable.
     */
    private  Button btn_queren;

    /**
     * The list passed as selectedMenus becomes the displayed mList, and unselectMenus is stored in
     * the selectedMenus field. Leaving edit mode later replaces that field with a copy of the
     * selected block. Each constructor starts in normal mode with mLeft and mRight at -1.
     */
    public CategoryAdapter(Context context, List<ChannelBean> selectedMenus , List<ChannelBean> unselectMenus,List<ChannelBean> fenleiList) {
        this.mList = selectedMenus;
        this.mContext = context;
        this.manageFlag = "wancheng";
        this.selectedMenus = unselectMenus;
        this.mLeft = -1;
        this.mRight = -1;
        this.fenleiList=fenleiList;
    }
    public CategoryAdapter(Context context, List<ChannelBean> selectedMenus , List<ChannelBean> unselectMenus,List<ChannelBean> fenleiList,Button btn_queren) {
        this.mList = selectedMenus;
        this.mContext = context;
        this.manageFlag = "wancheng";
        this.selectedMenus = unselectMenus;
        this.mLeft = -1;
        this.mRight = -1;
        this.fenleiList=fenleiList;
        this.btn_queren=btn_queren;
    }

    public CategoryAdapter(Context context, List<ChannelBean> selectedMenus , List<ChannelBean> unselectMenus,List<ChannelBean> fenleiList, String isRecommend) {
        this.mList = selectedMenus;
        this.mContext = context;
        this.manageFlag = "wancheng";
        this.selectedMenus = unselectMenus;
        this.mLeft = -1;
        this.mRight = -1;
        this.flag = isRecommend;
        this.fenleiList=fenleiList;
    }

    public void setManageFlag(String manageFlag) {
        this.manageFlag = manageFlag;
    }


    public void setOnItemRangeChangeListener(onItemRangeChangeListener onItemRangeChangeListener) {
        this.onItemRangeChangeListener = onItemRangeChangeListener;
    }


    public int getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(int oldSize) {
        this.selectedSize = oldSize;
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

    public void setMenus(List<ChannelBean> selectedMenus){
        this.selectedMenus = selectedMenus;
    }

    public List<ChannelBean> getMenus(){
        return this.selectedMenus;
    }

    public String getManageFlag() {
        return manageFlag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated as
        // given. Any id other than the channel and tab layouts yields a TitleHolder.
        View v = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        if (viewType == R.layout.adapter_category){
            return new ChannelHolder(v);
        }else if (viewType == R.layout.adapter_tab){
            return new TabHolder(v);
        }else{
            return new TitleHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelHolder){
            setChannel((ChannelHolder) holder, mList.get(position));
        }else if (holder instanceof TabHolder){
            setTab((TabHolder) holder);
        }else{
            setTitle((TitleHolder) holder);
        }
    }

    public ChannelBean getItem(int position) {
        return mList.get(position);
    }

    private void setChannel(final ChannelHolder holder, final ChannelBean bean) {
        // Position at bind time, used by the long press and by the delete-icon check at the end.
        // The click handler reads getLayoutPosition again because moves shift rows after binding.
        final int position = holder.getLayoutPosition();
        channelHolder = holder;
        // Styling below depends on position. With selectedSize 5 and fixSize 2, positions 1 and 2
        // get the disabled background, 3 to 5 the enabled one, and 6 onward the unselected shape.
        // The "全部" channel hides its follow marker only inside the selected block.
        holder.name.setText(bean.getClass_cname());
        // 选中，文字颜色加重
        if (holder.getLayoutPosition() < selectedSize + 1) {
            // 固定项使用不可编辑的背景
            if (holder.getLayoutPosition() <= fixSize){
                holder.ll_channel_name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_disable));
                holder.name.setTextColor(ColorUtils.getColor(R.color.my_quite_login_bt_color));
            }else {
                holder.ll_channel_name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_enable));
                holder.name.setTextColor(ColorUtils.getColor(R.color.news_fragment_tab_text_normal));
            }
            if("全部".equals(bean.getClass_cname())){
                holder.tv_gz.setVisibility(View.GONE);
            }else{
                holder.tv_gz.setVisibility("1".equals(bean.getFollow())?View.VISIBLE:View.GONE);
            }

        } else {
            holder.ll_channel_name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_enable1));
            holder.name.setTextColor(ColorUtils.getColor(R.color.news_fragment_tab_text_normal));
            holder.tv_gz.setVisibility("1".equals(bean.getFollow())?View.VISIBLE:View.GONE);
        }


        holder.ll_channel_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtil.e("长按事件调用,bean="+bean.toString());
                // In normal mode, "全部" is ignored. If no User_Id is stored, only
                // refreshItemData(null) is called and no request is sent; otherwise the follow
                // state is toggled. In edit mode the press relabels the title and sets edit mode
                // again, which needs titleHolder, set once the title row has been bound.
                if ("wancheng".equals(manageFlag)){
                    if("全部".equals(bean.getClass_cname())){
                        return true;
                    }

                    if(ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))){
                        RefreshManager.getInstance().refreshItemData(null);
                        return true;
                    }

                    labelFollow(bean,position);
                } else {
                    titleHolder.tv_manage.setText("完成");
                    manageFlag = "guanli";
                    notifyDataSetChanged();
                }
                return true;
            }
        });

        holder.ll_channel_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("点击事件调用,bean="+bean.toString());
                // Taps act only in edit mode. A selected row past the fixed ones is removed, and
                // an unselected row joins the selected block. With selectedSize 5, tapping
                // position 8 raises selectedSize to 6, and itemMove(8, 6) bubbles the row to index
                // 6, the new last selected slot; notifyItemChanged then rebinds it with selected
                // styling.
                if ("guanli".equals(manageFlag)){
                    if (holder.getLayoutPosition() < selectedSize + 1) {
                        if (holder.getLayoutPosition() > fixSize){
                            removeFromSelected(holder);
                        }
                    }else{
                        selectedSize++;
                        itemMove(holder.getLayoutPosition(),selectedSize);
                        notifyItemChanged(selectedSize);
                        if (onItemRangeChangeListener!=null){
                            onItemRangeChangeListener.refreshItemDecoration();}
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

        // 非管理状态或已关注的项不显示删除按钮
        if ("wancheng".equals(manageFlag)){
            holder.delete.setVisibility(View.GONE);
        }else{
            holder.delete.setVisibility("1".equals(bean.getFollow())?View.GONE:View.VISIBLE);
        }

        // In either mode, fixed positions (position - 1 < fixSize, that is position <= fixSize)
        // and positions past selectedSize hide the icon. With fixSize 2 and selectedSize 5, only
        // positions 3 to 5 can show it.
        if (position - 1 < fixSize || position > selectedSize){
            holder.delete.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a follow toggle for one channel. The JSON entity carries the stored user id, a device
     * id, the bean's label id and class code, and the flipped FOLLOW value. On success the bean is
     * updated, the row at the bind-time position is rebound, and RefreshManager is asked to
     * refresh "GZFragment".
     */
    public void labelFollow(final ChannelBean bean, final int position){
        HashMap params = new HashMap<>();
        HashMap<String, String> entity = new HashMap<>(2);
        entity.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        entity.put("PHONE_ID", UniqueIDUtils.getUniqueID(mContext));
        entity.put("INFO_LABEL_ID", bean.getLable_id());
        entity.put("CLASS_CODE", bean.getClass_code());
        // "1" becomes "0", and any other value, null included, becomes "1".
        final String follow = "1".equals(bean.getFollow())?"0":"1";
        entity.put("FOLLOW", follow);
        params.put("entity", JsonParseUtil.getInstance().toJson(entity));
        FtzAsynTask ftzAsynTask = new FtzAsynTask(params, "https://gateway.example/Gateway/V106/s/AppApi/api/AppColumns/UserFollow");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult json) {
                if(null!=json&&json.isSuccess()){
                    bean.setFollow(follow);
                    notifyItemChanged(position);
                    RefreshManager.getInstance().refreshItemData("GZFragment",null);
                }else{
                    // A null result shows a generic failure toast; a result that is not a success
                    // shows the server's message.
                    ToastUtil.getInstance().showToast(null==json?"操作失败":json.getMsg());
                }
            }

            @Override
            public void failure(String errorMsg) {
                ToastUtil.getInstance().showLongToast(errorMsg);
            }
        });
        ftzAsynTask.execute();
    }

    private void setTab(TabHolder holder) {
        holder.tv_1.setText("推荐分类");
    }

    /**
     * Keeps the holder so a long press on a channel can relabel the manage text. Tapping that text
     * toggles the mode. Entering edit mode dims the confirm button; leaving it restores the button
     * and snapshots the selected block. Either way every row is rebound, so backgrounds and delete
     * icons follow the new mode.
     */
    private void setTitle(final TitleHolder holder) {
        titleHolder = holder;
        holder.tv_1.setText("分类");
        holder.tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("wancheng".equals(manageFlag)){
                    holder.tv_manage.setText("完成");
                    manageFlag = "guanli";
                    if(btn_queren!=null){
                        btn_queren.setAlpha((float) 0.3);
                        btn_queren.setClickable(false);
                    }
                } else {
                    if(btn_queren!=null){
                        btn_queren.setAlpha((float) 1);
                        btn_queren.setClickable(true);
                    }
                    holder.tv_manage.setText("设置");
                    manageFlag = "wancheng";
                    // subList is a view backed by mList, so its items are copied into a new list.
                    // With selectedSize 3 this takes indices 1 to 3, and later moves in mList
                    // leave the copy as it is.
                    selectedMenus =new ArrayList<>();
                    selectedMenus.addAll(mList.subList(1,selectedSize+1));
                    setMenus(selectedMenus);
                }
                notifyDataSetChanged();
            }
        });
        if ("wancheng".equals(manageFlag)){
            holder.tv_manage.setText("设置");
            holder.tv_2.setText("长按关注此"+mList.get(holder.getAdapterPosition()).getClass_cname()+"分类或取消关注");
        } else {
            holder.tv_2.setText("长按拖动排序");
        }
    }

    /**
     * Items whose class type equals flag stay in mList and are moved past the block. All other
     * items fade out and leave mList only when their animation ends.
     */
    private void removeFromSelected(ChannelHolder holder) {
        int position = holder.getLayoutPosition();
        ChannelBean item = mList.get(position);
        // A row that is already animating out is ignored, so a second tap during the 350 ms
        // animation cannot lower selectedSize twice.
        if (removingBeans.contains(item)) {
            return;
        }
        holder.delete.setVisibility(View.GONE);
        // Example with selectedSize 5 and position 3: itemMove(3, 6) puts the item at index 6 and
        // shifts indices 4 to 6 down by one. selectedSize then drops to 4, so the row that was
        // first unselected now sits at index 5, just before the moved item.
        if (flag.equals(item.getClass_type())) {
            // 移动到选中列表之后
            itemMove(position, selectedSize + 1);
            notifyItemRangeChanged(selectedSize + 1, 1);
            if (onItemRangeChangeListener != null) {
                onItemRangeChangeListener.refreshItemDecoration();
            }
        } else {
            removingBeans.add(item);
            removeAnimation(holder.itemView, mLeft, mTabY, position);
        }
        // Lowered at once in both branches, even though an animated row stays in mList until its
        // animation ends, so later clicks already see the smaller block.
        selectedSize--;
    }

    /**
     * Slides the row from its laid-out spot to (left, top) in the parent's coordinates while
     * fading it out over 350 ms. When the animation ends, its bean is removed from mList and added
     * to the front of fenleiList.
     */
    private void removeAnimation(final View target, float left, float top, final int position) {
        final int fromX = target.getLeft();
        final int fromY = target.getTop();
        final ChannelBean removed = mList.get(position);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(target, "translationX", 0, left - fromX);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(target, "translationY", 0, top - fromY);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha",1, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY,alpha );
        animatorSet.setDuration(350);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                // The item's index is looked up again, since earlier removals may have shifted
                // it. The item is prepended to fenleiList.
                int index = mList.indexOf(removed);
                removingBeans.remove(removed);
                fenleiList.add(0,removed);
                mList.remove(index);
                notifyItemRemoved(index);
                // Called without a null check, so a listener must be set before any animated
                // removal finishes.
                onItemRangeChangeListener.refreshItemDecoration();
                // The view will be reused for other rows, so its translation and alpha are
                // restored.
                resetView(target, left - fromX, top - fromY);
            }
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    /**
     * With zero duration after a 5 ms delay, this snaps translation back to 0 and alpha back to 1.
     * The start values are the negated offsets the removal added.
     */
    private void resetView(View view, float left, float top) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX",-left, 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",-top, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha",0,1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationX, translationY,alpha );
        animatorSet.setDuration(0);
        animatorSet.setStartDelay(5);
        animatorSet.start();
    }
    /**
     * 移动操作
     */
    public void itemMove(int fromPosition, int toPosition) {
        // Bubbles the item with adjacent swaps, so every row in between shifts by one. For
        // example, itemMove(8, 6) swaps 8 with 7, then 7 with 6, and a single notifyItemMoved
        // reports the move.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition,toPosition);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The bean's layout id doubles as the view type, and onCreateViewHolder inflates it
        // directly.
        return mList.get(position).getLayoutId();
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView tv_gz;
        public ImageView delete;
        public LinearLayout ll_channel_name;
        public FrameLayout fl_name;

        public ChannelHolder(View itemView) {
            super(itemView);
            ll_channel_name = itemView.findViewById(R.id.ll_channel_name);
            name = itemView.findViewById(R.id.channel_name);
            tv_gz = itemView.findViewById(R.id.tv_gz);
            delete = itemView.findViewById(R.id.channel_delete);
            fl_name = itemView.findViewById(R.id.fl_name);
        }
    }

    public class TabHolder extends RecyclerView.ViewHolder {
        public TextView tv_1;
        public MyScrollGridView rvTab;

        public TabHolder(View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
            rvTab = itemView.findViewById(R.id.rv_channel);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView tv_1;
        public TextView tv_2;
        public TextView tv_manage;

        public TitleHolder(View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
            tv_2 = itemView.findViewById(R.id.tv_2);
            tv_manage = itemView.findViewById(R.id.tv_manage);
        }
    }


    /**
     * Called after rows move or are removed, so the host can refresh the item decorations.
     */
    public interface onItemRangeChangeListener {
        void refreshItemDecoration();
    }
}
