/*
 * Drives an editable channel list in which one shared list mList holds the title row, the tab row
 * and the channel rows, and each bean's layout id picks both the view type and the holder class.
 * Selected channels sit right after row 0, at positions 1 through selectedSize, and positions up
 * to fixSize cannot be changed. The static manageFlag switches between "wancheng" and "guanli"
 * modes, and only "guanli" lets taps move channels in and out of the selected block through
 * itemMove. removeFromSelected either moves a "fenlei" bean just past that block or animates it
 * out into fenleiList. When the title button leaves "guanli", rows 1 through selectedSize are
 * copied into selectedMenus.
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
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.view.MyScrollGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*** 
 * 描述：栏目编辑，
 */

public class LawTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of selected channels. Click handling treats positions 1 through selectedSize as the
     * selected block, so the caller must set it to match the rows placed after row 0.
     */
    private int selectedSize;                                   //已选中的标签个数
    /**
     * Highest position that stays fixed: such rows get the disabled style and never show the
     * delete icon.
     */
    private int fixSize;                                        //不可移动的标签
    private boolean isRecommend;                                //判断是推荐分类还是分类
    /**
     * Set each time the title row is bound. The channel long-click handler writes to it, so it is
     * null until the title row has been bound at least once.
     */
    private TitleHolder titleHolder;                                   //标题ViewHolder
    private ChannelHolder channelHolder;
    /**
     * Static, so every adapter instance shares one mode, and the mode outlives any single adapter.
     * The code compares it only against the strings "wancheng" and "guanli".
     */
    private static String manageFlag = "wancheng";
    private TabHolder tabHolder;

    private Context mContext;
    private List<ChannelBean> mList;                               //当前所有的的数据集
    private List<ChannelBean> selectedMenus;                               //已经选中的状态数据
    /**
     * Gets each bean that the removal animation takes out of mList, inserted at index 0.
     */
    private List<ChannelBean> fenleiList;                               //被移除的分类数据
    /**
     * Holds beans from the start of their removal animation until its end, so a second tap on the
     * same row during those 350 ms is ignored.
     */
    private final List<ChannelBean> removing = new ArrayList<>();       //正在动画移除的分类

    /**
     * Initialised to -1 in the constructor. mLeft is passed as the horizontal target of the
     * removal animation.
     */
    private int mLeft, mRight;
    /**
     * Passed as the vertical target of the removal animation. No code in this class assigns it, so
     * it keeps its default of 0.
     */
    private int mTabY;                                          //选中标签的top值
    //其他分类
    private String flag = "fenlei";

    private List<String> imgNameList = new ArrayList<>();  //推荐分类

    /**
     * Keeps the caller's lists by reference. The adapter reorders mList and inserts into
     * fenleiList in place, so the caller sees every change.
     */
    public LawTypeAdapter(Context mContext, List<ChannelBean> bean, List<ChannelBean> selectMenus, List<ChannelBean> fenleiList) {
        this.mContext = mContext;
        this.mList = bean;
        this.selectedMenus = selectMenus;
        this.fenleiList = fenleiList;
        //初始化状态
        this.mLeft = -1;
        this.mRight = -1;
    }

    /**
     * 描述：新增删除代替notifyDataSetChanged
     */
    private onItemRangeChangeListener onItemRangeChangeListener;

    /**
     * Called after a row moves in or out of the selected block, so the owner can redraw
     * decorations that depend on where that block ends.
     */
    public interface onItemRangeChangeListener {
        void refreshItemDecoration();
    }

    public void setOnItemRangeChangeListener(onItemRangeChangeListener onItemRangeChangeListener) {
        this.onItemRangeChangeListener = onItemRangeChangeListener;
    }

    /**
     * 描述：管理与完成的文字标识
     */
    public static String getManageFlag() {

        return manageFlag;

    }


    /**
     * Changes the mode for every instance at once, because the field is static.
     */
    public static void setManageFlag(String manageFlag) {

        LawTypeAdapter.manageFlag = manageFlag;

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

    //设置已经选中的数据
    public void setMenus(List<ChannelBean> bean) {

        this.selectedMenus = bean;

    }

    public List<ChannelBean> getMenus() {

        return this.selectedMenus;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns a layout resource id, so viewType can be inflated directly.
        View inflate = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        // Any layout other than the channel or tab layout gets a TitleHolder, so a bean with an
        // unexpected layout id is bound as a title.
        if (viewType == R.layout.adapter_channel) {

            return new ChannelHolder(inflate);

        } else if (viewType == R.layout.adapter_tab) {

            return new TabHolder(inflate);

        } else {

            return new TitleHolder(inflate);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelHolder) {
            // Only channel rows read their bean; tab and title rows ignore theirs.
            setChannel(((ChannelHolder) holder), mList.get(position));
        } else if (holder instanceof TabHolder) {
            setTab(((TabHolder) holder));
        } else {

            setTitle(((TitleHolder) holder));

        }

    }

    /*** 
     * 描述：正常分类GridView
     */

    private void setChannel(final ChannelHolder holder, ChannelBean bean) {
        //当前标签位置
        int position = holder.getLayoutPosition();
        channelHolder = holder;
        //设置对应的文字
        holder.name.setText(bean.getClass_cname());
        // A fixed row keeps its gray style whatever the mode. For example, with fixSize 2,
        // positions 1 and 2 get the disabled drawable.
        if (holder.getLayoutPosition() <= fixSize) {
            //固定的标签
            holder.name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_disable));
            holder.name.setTextColor(ColorUtils.getColor(R.color.my_quite_login_bt_color));

        } else {
            //可编辑的标签
            holder.name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_enable));
            holder.name.setTextColor(ColorUtils.getColor(R.color.news_fragment_tab_text_normal));

        }

        //编辑状态（完成变为管理）
        holder.name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In "wancheng" mode a long press only shows a toast. Otherwise it makes sure the
                // mode is "guanli", updates the title button and rebinds every row so the delete
                // icons appear.
                if ("wancheng".equals(manageFlag)) {

                    ToastUtil.getInstance().showToast("操作成功");

                } else {

                    titleHolder.tv_manage.setText("完成");
                    manageFlag = "guanli";
                    notifyDataSetChanged();

                }

                return true;

            }

        });
        // Taps act only in "guanli" mode. Example with selectedSize 5 and fixSize 2: tapping
        // position 4 removes it, tapping position 2 does nothing, and tapping position 8 raises
        // selectedSize to 6 and moves that row to position 6, the new last slot of the selected
        // block.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可以选择
                if ("guanli".equals(manageFlag)) {

                    //选择已选中的分类
                    if (holder.getLayoutPosition() < selectedSize + 1) {

                        //前fixSize的固定数目显示为灰色，不可改变、 不可取消显示
                        if (holder.getLayoutPosition() > fixSize) {

                            removeFromSelected(holder);

                        }
                        //未选中分类，加入已选中
                    } else {
                        // The count is raised before the move, so the target is the first slot
                        // after the old selected block.
                        selectedSize = selectedSize + 1;
                        itemMove(holder.getLayoutPosition(), selectedSize);
                        // Rebinds the moved row so it gets the editable style and its delete icon
                        // shows.
                        notifyItemChanged(selectedSize);
                        //刷新分割线
                        if (onItemRangeChangeListener != null) {
                            onItemRangeChangeListener.refreshItemDecoration();
                        }
                    }

                }

            }

        });
        //删除分类的监听事件
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Performs no mode or fixSize check of its own; the visibility rules below keep
                // the icon hidden where removal must not happen.
                removeFromSelected(holder);

            }

        });
        //完成状态时不显示删除图标
        if ("wancheng".equals(manageFlag)) {
            // Icon visibility is set again on every bind, because holders are recycled between
            // rows.
            holder.delete.setVisibility(View.GONE);

        } else {
            holder.delete.setVisibility(View.VISIBLE);

        }
        //固定分类或未选中分类时，隐藏掉删除图标
        if ((position - 1) < fixSize || position > selectedSize) {
            // The condition position - 1 < fixSize is the same as position <= fixSize, so with
            // fixSize 2 the icon is hidden on positions 1 and 2. It is also hidden on every row
            // past the selected block.
            holder.delete.setVisibility(View.GONE);

        }

    }

    /**
     * Only sets the label; rvTab is not filled here.
     */
    private void setTab(TabHolder holder) {
        holder.tv_1.setText("推荐分类");
    }

    private void setTitle(TitleHolder holder) {
        // Kept so the channel long-press handler can change the button text.
        this.titleHolder = holder;
        holder.tv_1.setText("分类");
        holder.tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the mode. Leaving "guanli" also copies the current selected block out of
                // mList.
                if ("wancheng".equals(manageFlag)) {

                    holder.tv_manage.setText("完成");
                    manageFlag = "guanli";

                } else {

                    holder.tv_manage.setText("设置");
                    manageFlag = "wancheng";
                    selectedMenus = new ArrayList<>();
                    // Copies positions 1 through selectedSize; with selectedSize 4, subList(1, 5)
                    // yields positions 1 to 4. The copy goes into a new list because subList is a
                    // view backed by mList, and later swaps would otherwise change it.
                    selectedMenus.addAll(mList.subList(1, selectedSize + 1));
                    setMenus(selectedMenus);

                }
                // Rebinds everything so delete icons, row styles and the hint text follow the new
                // mode.
                notifyDataSetChanged();

            }

        });
        // The button text and hint are rebuilt from manageFlag on each bind, because
        // notifyDataSetChanged rebinds this row too.
        if ("wancheng".equals(manageFlag)) {
            holder.tv_manage.setText("设置");
            holder.tv_2.setText("长按关注此政策法规分类或取消关注");

        } else {
            holder.tv_2.setText("长按拖动排序");

        }

    }

    /*** 
     * 描述：移除已选中的分类
     */

    private void removeFromSelected(final ChannelHolder holder) {

        // Reads the position at tap time, since earlier moves may have shifted the row.
        int mPosition = holder.getLayoutPosition();
        ChannelBean bean = mList.get(mPosition);
        // Stops a second removal of a bean whose animation is still running.
        if (removing.contains(bean)) {
            return;
        }
        holder.delete.setVisibility(View.GONE);
        //允许删除
        if (flag.equals(bean.getClass_type())) {
            //其他新增栏目
            itemMove(mPosition, selectedSize + 1);
            // Rebinds the row at selectedSize + 1, using the count from before the decrement
            // below, which is where the bean was just moved.
            notifyItemRangeChanged(selectedSize + 1, 1);
            if (onItemRangeChangeListener != null) {
                onItemRangeChangeListener.refreshItemDecoration();
            }
        } else {
            //默认
            removeAnimation(holder.itemView, mLeft, mTabY, mPosition);

        }

        // Runs in both branches at once. In the animated branch the bean still occupies a row in
        // mList until the animation ends.
        selectedSize = selectedSize - 1;

    }

    private void removeAnimation(final View view, final float endValueLeft, final float endValueTop, final int position) {
        // The bean is captured rather than the index, because the row may shift before the
        // animation ends.
        final ChannelBean removed = mList.get(position);
        removing.add(removed);
        final int left = view.getLeft();
        final int top =view.getTop();
        //设置平移动画
        ObjectAnimator translationX =ObjectAnimator.ofFloat(view, "translationX",0, endValueLeft -left);
        ObjectAnimator translationY =ObjectAnimator.ofFloat(view, "translationY",0, endValueTop -top);
        //设置透明度动画
        ObjectAnimator alpha =ObjectAnimator.ofFloat(view, "alpha",1, 0);
        //同时执行动画
        AnimatorSet animatorSet =new AnimatorSet();
        animatorSet.playTogether(translationX, translationY, alpha);
        //动画执行的时间
        animatorSet.setDuration(350);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {



            }

            @Override
            public void onAnimationEnd(Animator animation) {

                //动画执行完毕之后，将该分类自动分类到指定列表中(其他分类)
                // The list may have shifted during the animation, so the current index is used.
                int index = mList.indexOf(removed);
                removing.remove(removed);
                // Inserted at the head, so the most recently removed channel comes first in that
                // list.
                fenleiList.add(0, removed);
                mList.remove(index);
                //刷新列表
                notifyItemRemoved(index);
                onItemRangeChangeListener.refreshItemDecoration();
                //消除该动画
                resetView(view, endValueLeft -left, endValueTop -top);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });

    }

    /**
     * The duration is 0 after a 5 ms delay, so the view jumps straight to its end values:
     * translation 0 and alpha 1.
     */
    private void resetView(View view, float translationX, float translationY){
        //设置平移动画
        ObjectAnimator translationXAnim =ObjectAnimator.ofFloat(view, "translationX",-translationX,0);
        ObjectAnimator translationYAnim =ObjectAnimator.ofFloat(view, "translationY",-translationY,0);
        //设置透明度动画
        ObjectAnimator alpha =ObjectAnimator.ofFloat(view, "alpha",0,1);
        //同时执行动画
        AnimatorSet animatorSet =new AnimatorSet();
        animatorSet.playTogether(translationXAnim, translationYAnim, alpha);
        //动画执行的时间
        animatorSet.setDuration(0);
        animatorSet.setStartDelay(5);
        animatorSet.start();

    }

    /*** 
     * 描述：更换分类位置
     */

    public void itemMove(int fromPosition, int toPosition){
        // Carries the row one step at a time with adjacent swaps, which keeps every other row in
        // order. For example, moving from 5 to 2 swaps (5,4), (4,3) and (3,2). When both positions
        // are equal no swap happens, but the move is still reported.
        if(fromPosition < toPosition){
            for(int i =fromPosition;i < toPosition;i++){

                Collections.swap(mList, i, i + 1);

            }

        } else {

            for(int i =fromPosition;i > toPosition;i--){

                Collections.swap(mList, i, i - 1);

            }

        }

        // Reports a single move, so the RecyclerView can animate it instead of rebinding the whole
        // list.
        notifyItemMoved(fromPosition, toPosition);

    }

    //三种布局（标题、tab、channel）共用一个数据集
    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return (mList == null ?0 : mList.size());

    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource that onCreateViewHolder inflates. Title, tab and
        // channel rows differ only by the layout id their bean carries.
        return mList.get(position).getLayoutId();

    }
    
    /*** 
     * 描述：分类管理的Item
     */

    public class ChannelHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView delete;
        public FrameLayout fl_name;

        public ChannelHolder(View view) {

            super(view);

            name =view.findViewById(R.id.channel_name);
            delete =view.findViewById(R.id.channel_delete);
            fl_name =view.findViewById(R.id.fl_name);

        }

    }
    
    /*** 
     * 描述：推荐分类列表
     */

    public class TabHolder extends RecyclerView.ViewHolder {

        public TextView tv_1;
        public MyScrollGridView rvTab;

        public TabHolder(View view) {
            super(view);

            tv_1 =view.findViewById(R.id.tv_1);
            rvTab =view.findViewById(R.id.rv_channel);

        }

    }

    
    /*** 
     * 描述：分类列表的标题
     */
    public class TitleHolder extends RecyclerView.ViewHolder {

        public TextView tv_1;
        public TextView tv_2;
        public TextView tv_manage;

        public TitleHolder(View view) {
            super(view);

            tv_1 =view.findViewById(R.id.tv_1);
            tv_2 =view.findViewById(R.id.tv_2);
            tv_manage =view.findViewById(R.id.tv_manage);

        }

    }

}
