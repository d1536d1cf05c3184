/*
 * Drives a channel-management grid where one flat list mixes title, group-text, tab and channel
 * rows, and each row's layout id is also its view type. Positions 1 to selectedSize hold the
 * selected channels; positions 1 to fixSize among them are locked, and later channel rows are
 * optional. Clicks and the delete icon move channels between the two regions by swapping
 * neighbours in mList and shifting selectedSize. setResultForHome then rebuilds selectedMenus and
 * hands it to the fragment when one was given. manageFlag switches between normal mode and manage
 * mode, in which unlocked selected rows show delete icons; rows with no matching group header fade
 * out first and stay in removingBeans until they are dropped.
 */
package com.synotor.ftz.adapter.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.util.ColorUtils;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.fragment.home.NewestFragment;
import com.synotor.ftz.view.MyScrollGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分类推荐适配器
 */
public class CategoryAdapterV103 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String flag = "fenlei";//fenlei:分类
    /**
     * mLeft and mTabY are passed to removeAnimation as the point a removed row moves toward; the
     * constructors start mLeft and mRight at -1.
     */
    private int mLeft, mRight, mTabY;
    private Context mContext;
    private List<ChannelBean> mList;
    private List<ChannelBean> selectedMenus;//已经选择的栏目，用于后续返回栏目管理使用
    private List<ChannelBean> fenleiList;
    private ChannelHolder channelHolder;
    private TabHolder tabHolder;//第一部分
    private TitleHolder titleHolder;//第一部分
    private List<String> imgNameList = new ArrayList<>();
    //正在选择的栏目长按后由已选变为选择状态，选择后在已选，位移
    private String manageFlag = "wancheng";//"wancheng"
    /**
     * Number of selected channel rows; they occupy positions 1 to selectedSize of mList, so
     * subList(1, selectedSize + 1) yields exactly them.
     */
    private int selectedSize;
    /**
     * Selected rows at positions 1 to fixSize are locked: drawn with the disabled style, never
     * given a visible delete icon and ignored by manage-mode clicks.
     */
    private int fixSize;
    private boolean isRecommend;
    private onItemRangeChangeListener onItemRangeChangeListener;
    /**
     * A bean stays here from the start of its fade-out until onAnimationEnd drops its row; this
     * blocks a second removal of the same bean and defers setResultForHome until the set is empty.
     */
    private final List<ChannelBean> removingBeans = new ArrayList<>();//正在动画移除的栏目


    public void setOnItemRangeChangeListener(onItemRangeChangeListener onItemRangeChangeListener) {
        this.onItemRangeChangeListener = onItemRangeChangeListener;
    }

    /**
     * Called after rows cross between the selected and optional regions so the owner can refresh
     * its item decorations.
     */
    public interface onItemRangeChangeListener {
        public void refreshItemDecoration();
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    /**
     * Must match the number of selected rows placed after position 0, or the region checks and
     * subList calls put the boundary in the wrong place.
     */
    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public int getFixSize() {
        return fixSize;
    }

    public void setFixSize(int fixSize) {
        this.fixSize = fixSize;
    }

    /**
     * The lists are kept by reference; the move and remove methods reorder and shrink mList in
     * place.
     */
    public CategoryAdapterV103(Context context, List<ChannelBean> list, List<ChannelBean> menus, List<ChannelBean> fenLeiList) {
        this.mContext = context;
        this.mList = list;
        this.selectedMenus = menus;
        this.fenleiList = fenLeiList;

        mLeft = -1;
        mRight = -1;
    }

    /**
     * Only this constructor sets fragment, so only adapters built with it report selection changes
     * to a fragment.
     */
    public CategoryAdapterV103(Context context, List<ChannelBean> list, List<ChannelBean> menus, List<ChannelBean> fenLeiList, NewestFragment fragment) {
        this.mContext = context;
        this.mList = list;
        this.selectedMenus = menus;
        this.fenleiList = fenLeiList;

        mLeft = -1;
        mRight = -1;
        this.fragment = fragment;
    }

    public CategoryAdapterV103(Context context, List<ChannelBean> list, List<ChannelBean> menus, List<ChannelBean> fenLeiList, String flag) {
        this.mContext = context;
        this.mList = list;
        this.selectedMenus = menus;
        this.fenleiList = fenLeiList;

        mLeft = -1;
        mRight = -1;
        this.flag = flag;
    }

    public void setManageFlag(String manageFlag) {
        this.manageFlag = manageFlag;
    }


    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public void setMenus(List<ChannelBean> selectedMenus) {
        this.selectedMenus = selectedMenus;
    }

    public List<ChannelBean> getMenus() {
        return selectedMenus;
    }


    public String getManageFlag() {
        return manageFlag;
    }

    /**
     * The view type is the layout resource id itself, so it is inflated directly and then matched
     * to a holder; any layout not listed here gets a TitleHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainViews = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        if (viewType == R.layout.adapter_category) {
            return new ChannelHolder(mainViews);
        }

        if (viewType == R.layout.adapter_category_tjfl) {
            return new TabHolder(mainViews);
        }
        if (viewType == R.layout.adapter_category_text) {
            return new TextHolder(mainViews);
        }
        return new TitleHolder(mainViews);
    }

    /**
     * Channel and text rows read their bean at this position; tab and title rows use no bean data.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ChannelHolder) {
            ChannelBean bean = mList.get(position);
            setChannel((ChannelHolder) holder, bean);
        } else if (holder instanceof TabHolder) {
            TabHolder tabHolder = (TabHolder) holder;
            setTab(tabHolder);
        } else if (holder instanceof TextHolder) {
            ChannelBean bean = mList.get(position);
            setMenuText((TextHolder) holder, bean);
        } else {
            TitleHolder titleHolder = (TitleHolder) holder;
            setTitle(titleHolder);
        }
    }

    public ChannelBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Each bean names its own layout, and that id must be a layout resource because
     * onCreateViewHolder inflates it.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getLayoutId();
    }

    // 在这里进行点击，长按事件的处理,同时进行数据长按已选到删除按钮变化的渲染
    // 进行具体的赋值操作
    private void setChannel(final ChannelHolder holder, final ChannelBean bean) {
        // Captured at bind time and used only for the delete-icon check at the end; the listeners
        // read getLayoutPosition at click time instead, because rows move after binding.
        final int position = holder.getLayoutPosition();//点击的位置
        channelHolder = holder;
        holder.name.setText(bean.getClass_cname());

        // Example with fixSize 2 and selectedSize 5: rows 1 and 2 get the disabled look, rows 3 to
        // 5 the enabled look, and row 6 onward the optional look.
        if (holder.getLayoutPosition() < selectedSize + 1) {
            //判定为已选，或者固定

            //判断为固定，背景灰色，字体也为灰色，且不可以进行取消操作
            if (holder.getLayoutPosition() <= fixSize) {
                holder.ll_channel_name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_disable));
                //字颜色
                holder.name.setTextColor(ColorUtils.getColor(R.color.my_quite_login_bt_color));

            } else {
                //可操作区域
                holder.ll_channel_name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_enable));

                //字颜色
                holder.name.setTextColor(Color.parseColor("#2F343A"));
            }

            if ("全部".equals(bean.getClass_cname())) {
                holder.tv_gz.setVisibility(View.GONE);
            } else {
                holder.tv_gz.setVisibility(View.GONE);
            }
        } else {
            //可选
            holder.ll_channel_name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_enable1));

            //字颜色
            holder.name.setTextColor(Color.parseColor("#2F343A"));
            holder.tv_gz.setVisibility(View.GONE);
        }

        // A long press enters manage mode and rebinds every row so the delete icons appear; the
        // "全部" row ignores it only in normal mode. It writes to titleHolder, which setTitle
        // assigns when the title row is bound.
        holder.ll_channel_name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LogUtil.e("长按事件调用,bean=" + bean.toString());

                if ("wancheng".equals(manageFlag)) {
                    if ("全部".equals(bean.getClass_cname())) {
                        return true;
                    }
                    titleHolder.tv_manage.setText("完成");
                    //可选，长按后修改顶部文案为管理
                    titleHolder.tv_2.setVisibility(View.VISIBLE);
                    manageFlag = "guanli";
                    notifyDataSetChanged();
                } else {
                    //已选tab长按走位移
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
                //可选至已选，
                LogUtil.e("点击事件调用,bean=" + bean.toString());
                // In manage mode a click removes an unlocked selected row or adds an optional one;
                // locked rows ignore the click.
                if ("guanli".equals(manageFlag)) {
                    //固定区域
                    if (holder.getLayoutPosition() < selectedSize + 1) {
                        //点击已选至可选
                        if (holder.getLayoutPosition() > fixSize) {
                            removeFromSelected(holder);
                        }
                    } else {
                        //可选至已选
                        selectedSize++;
                        itemMove(holder.getLayoutPosition(), selectedSize);// 位置变换
                        // Rebinds the moved row so it takes the selected style.
                        notifyItemChanged(selectedSize);
                        if (onItemRangeChangeListener != null) {
                            onItemRangeChangeListener.refreshItemDecoration();
                        }
                    }
                } else {
                    // Outside manage mode an optional row is still added, while a selected row
                    // opens its channel: layout position minus one is its index in selectedMenus.
                    if (holder.getLayoutPosition() >= selectedSize + 1) {
                        selectedSize++;
                        itemMove(holder.getLayoutPosition(), selectedSize);// 位置变换
                        notifyItemChanged(selectedSize);
                        if (onItemRangeChangeListener != null) {
                            onItemRangeChangeListener.refreshItemDecoration();
                        }
                    } else {
                        //携带数据进入至主页
                        setResultForHome(holder.getLayoutPosition() - 1);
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

        // The delete icon shows only in manage mode and only for positions fixSize + 1 to
        // selectedSize as of this bind; fixSize 2 and selectedSize 5 show it on rows 3 to 5.
        if ("wancheng".equals(manageFlag)) {
            holder.delete.setVisibility(View.GONE);
        } else {
            holder.delete.setVisibility(View.VISIBLE);
        }

        if (position - 1 < fixSize || position > selectedSize) {
            holder.delete.setVisibility(View.GONE);
        }
    }

    private void setTab(final TabHolder holder) {
        holder.tv_1.setText("推荐分类");


    }

    private void setMenuText(final TextHolder holder, final ChannelBean bean) {
        holder.tv_1.setText(bean.getType_name());
    }

    private void setTitle(final TitleHolder holder) {
        // Kept so channel long presses can update the title texts.
        titleHolder = holder;
        //顶部内容和点击事件
        holder.tv_1.setText("分类");
        holder.tv_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.tv_2.setText("点击进入频道");
        // Leaving manage mode replaces selectedMenus with a fresh list of rows 1 to selectedSize
        // instead of clearing the old one as setResultForHome does, and does not report to the
        // fragment.
        holder.tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("wancheng".equals(manageFlag)) {
                    //由完成至管理
                    holder.tv_manage.setText("完成");
                    manageFlag = "guanli";
                } else {
                    //由管理至完成
                    holder.tv_manage.setText("设置");
                    manageFlag = "wancheng";
                    selectedMenus = new ArrayList<>();
                    selectedMenus.addAll(mList.subList(1, selectedSize + 1));
                    setMenus(selectedMenus);
                }
                // A full rebind makes every channel row re-evaluate its style and delete-icon
                // visibility for the new mode.
                notifyDataSetChanged();
            }
        });

        if ("wancheng".equals(manageFlag)) {
            holder.tv_manage.setText("设置");
            holder.tv_2.setText("点击进入频道");
        } else {
            holder.tv_2.setText("长按拖动排序");
        }
    }

    /**
     * 从已选删除
     */
    private void removeFromSelected(final ChannelHolder holder) {
        // The bean is read at the current layout position; a bean already fading out is ignored so
        // a second tap cannot start another removal.
        final int position = holder.getLayoutPosition();
        final ChannelBean bean = mList.get(position);
        if (removingBeans.contains(bean)) {
            return;
        }
        holder.delete.setVisibility(View.GONE);
        // The row either slides under its group header or starts fading out; either way it leaves
        // the selected region, which the decrement below accounts for.
        itemMove(holder, bean, position);
        notifyItemRangeChanged(selectedSize + 1, 1);
        if (onItemRangeChangeListener != null) {
            onItemRangeChangeListener.refreshItemDecoration();
        }
        // While a fade-out is pending the row still lies inside the first selectedSize + 1
        // entries, so subList would be off by one. setResultForHome therefore runs here only when
        // nothing is fading, and otherwise from onAnimationEnd.
        selectedSize--;
        if (removingBeans.isEmpty()) {
            setResultForHome(-10);
        }
    }

    /**
     * Moves the view from its own left and top toward (mLeft, mTabY) while fading it out over 350
     * ms. The bean is captured now because its index can change before the animation ends.
     */
    private void removeAnimation(View relocateView, float mLeft, float mTabY, final int position) {
        final View mView = relocateView;//位移视图
        final ChannelBean removed = mList.get(position);
        int x = mView.getLeft();
        int y = mView.getTop();
        //x轴移动
        float xVector = mLeft - x;
        ObjectAnimator animateX = ObjectAnimator.ofFloat(mView, "translationX", 0, xVector);
        //y轴移动
        float yVector = mTabY - y;
        ObjectAnimator animateY = ObjectAnimator.ofFloat(mView, "translationY", 0, yVector);
        //透明度
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mView, "alpha", 1.0f, 0.0f);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animateX, animateY, alphaAnim);

        animatorSet.setDuration(350);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {//动画结束后删除实体数据
                // The row is removed only after the fade. Its index is looked up again, since
                // earlier removals may have shifted it. setResultForHome runs here once no other
                // removal is pending, so the saved menu reflects the removal.
                int index = mList.indexOf(removed);
                removingBeans.remove(removed);
                mList.remove(index);
                notifyItemRemoved(index);
                if (onItemRangeChangeListener != null) {
                    onItemRangeChangeListener.refreshItemDecoration();
                }
                // Restores translation and alpha because the view returns to the recycled pool and
                // would otherwise be reused invisible.
                resetView(mView, xVector, yVector);
                if (removingBeans.isEmpty()) {
                    setResultForHome(-10);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * With zero duration the set jumps to its end values, translation 0 and alpha 1, after a 5 ms
     * delay; the start values passed in do not change the result.
     */
    private void resetView(View relocateView, float mLeft, float mTabY) {
        final View mView = relocateView;
        //x轴移动
        ObjectAnimator animateX = ObjectAnimator.ofFloat(mView, "translationX", -mLeft, 0);
        //y轴移动
        ObjectAnimator animateY = ObjectAnimator.ofFloat(mView, "translationY", -mTabY, 0);
        //透明度
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mView, "alpha", 0.0f, 1.0f);
        //同时播放动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animateX, animateY, alphaAnim);

        animatorSet.setDuration(0);
        animatorSet.setStartDelay(5);
        animatorSet.start();
    }

    /**
     * 已选至可选
     * 如果可选中有对应分组则移动到该位置，如果没有则以动画移除
     */
    public void itemMove(final ChannelHolder holder, ChannelBean bean, int position) {
        final int position1 = holder.getLayoutPosition();//itemView原位置
        //target所在的位置，需要交换的目标位置
        int position2 = -1;
        // Finds the first group-text row whose type code equals the bean's label type.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getLayoutId() == R.layout.adapter_category_text) {
                if (bean.getInfo_label_type().equals(mList.get(i).getType_code())) {
                    position2 = i;
                    break;
                }
            }
        }
        LogUtil.e("移动后的位置为：" + position2);
        // No matching group exists, so the row fades out and is dropped from mList when the
        // animation ends.
        if (position2 == -1) {
            //没找到目标栏目的位置
            removingBeans.add(bean);
            removeAnimation(holder.itemView, mLeft, mTabY, position1);

        } else {
            // Adjacent swaps carry the row to the header's index and push the header one step
            // toward the old slot; with the row at 3 and the header at 7, four swaps leave the row
            // at 7 just below the header, now at 6.
            if (position < position2) {
                for (int i = position; i < position2; i++) {
                    Collections.swap(mList, i, i + 1);
                }
            } else {
                for (int i = position; i > position2; i--) {
                    Collections.swap(mList, i, i - 1);
                }

            }
            notifyItemMoved(position, position2);
            notifyItemChanged(position2);
        }


    }

    /**
     * 可选至已选
     */
    public void itemMove(int fromPosition, int toPosition) {
        // The row moves one step at a time so every row in between shifts by one, which matches
        // the single notifyItemMoved; the selection is saved afterwards.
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
        setResultForHome(-10);
    }

    //【数据改变，携带数据信息返回至首页】
    public void setResultForHome(int position) {
        // The selection is rebuilt from rows 1 to selectedSize by clearing and refilling the
        // current selectedMenus object in place. position goes to resetViewPage: callers pass -10
        // after a selection change and the selected-list index when opening a channel.
        if (selectedMenus == null) {
            selectedMenus = new ArrayList<>();
        }
        selectedMenus.clear();
        selectedMenus.addAll(mList.subList(1, selectedSize + 1));
        setMenus(selectedMenus);
        // Without a fragment only the list is updated and nothing is saved or reported.
        if (fragment != null) {
            fragment.saveUserChannel(selectedMenus);
            fragment.resetViewPage(selectedMenus, position);
        }
    }

    //推荐分类标题
    public class TabHolder extends RecyclerView.ViewHolder {
        public TextView tv_1;
        public MyScrollGridView rvTab;

        public TabHolder(View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
            rvTab = itemView.findViewById(R.id.rv_channel);
        }
    }

    /**
     * 频道栏目
     */
    public class ChannelHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public LinearLayout ll_channel_name;
        /**
         * Its visibility is set by setChannel from the mode and the row's region; a tap removes
         * the row from the selection.
         */
        public ImageView delete;
        public TextView tv_gz;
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

    //分组文字
    public class TextHolder extends RecyclerView.ViewHolder {

        public TextView tv_1;

        public TextHolder(View itemView) {
            super(itemView);
            tv_1 = itemView.findViewById(R.id.tv_1);
        }
    }


    //我的频道标题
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
     * Set only by the constructor that takes a fragment; otherwise it stays null.
     */
    private NewestFragment fragment;//我的频道

}
