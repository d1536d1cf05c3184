/*
 * Drives a channel-editing RecyclerView over one flat list, mList, where each bean's layout id
 * picks its row type: a header row at position 0, the selected channels at positions
 * 1..selectedSize (the first fixSize of them fixed), a tab row at selectedSize + 1, and from
 * selectedSize + 2 onward the channels of the category named by flag. Taps and delete icons move
 * beans across the selectedSize boundary by adjacent swaps. The tab row's listener trades the tail
 * of mList with the zixunList, redianList or otherList store. The static manageFlag, toggled by
 * the title row and long presses, decides whether a tap edits or opens a channel. After each
 * change, setResultForHome copies the selected range into selectedMenus, sets it as the Activity
 * result and posts it through saveUserChannel, so the Context must be an Activity.
 */
package com.synotor.ftz.adapter.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ColorUtils;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.ChannelSettingActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.view.MyScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ChannelBean> selectedMenus;
    /**
     * Static, so every instance of this adapter shares the same mode and it outlives any one
     * adapter. In "wancheng" the delete icons hide and tapping a selected channel opens it. In
     * "guanli" the icons show and tapping a selected channel removes it.
     */
    private static String manageFlag = "wancheng"; // "guanli"
    /**
     * Backs every row; a position only means something relative to selectedSize and fixSize, as
     * laid out in setChannel.
     */
    private List<ChannelBean> mList;
    /**
     * Number of selected channels, held at positions 1..selectedSize; the host sets it before
     * binding and the moves here keep it in step.
     */
    private int selectedSize;
    /**
     * Count of leading selected channels, at positions 1..fixSize, that get the disabled style and
     * can never be removed.
     */
    private int fixSize;
    /**
     * Target point the removal animation flies a row toward; mLeft starts at -1 and mTabY at 0.
     */
    private int mTabY;
    private int mLeft, mRight;
    private boolean isRecommend;
    private onItemRangeChangeListener onItemRangeChangeListener;
    private ChannelTabAdapter channelTabAdapter;
    private List<String> imgNameList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private ChannelHolder channelHolder;
    private TitleHolder titleHolder;
    private TabHolder tabHolder;
    /**
     * Per-category stores. The one named by flag mirrors the tail of mList, and the others hold
     * their channels while hidden.
     */
    private List<ChannelBean> zixunList;
    private List<ChannelBean> redianList;
    private List<ChannelBean> otherList;
    /**
     * Checked by removeFromSelected so that a second tap during the 350 ms flight is ignored.
     */
    private final List<ChannelBean> removing = new ArrayList<>();//正在动画移除的栏目


    /**
     * Category shown after the tab row; compared with getClass_type to decide whether a removed
     * channel can drop straight into view.
     */
    private String flag = "资讯";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the bean's layout resource id, so it is inflated as is; any layout other
        // than the three named ones gets a TabBottomHolder.
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        if (viewType == R.layout.adapter_channel) {
            return new ChannelHolder(view);
        } else if (viewType == R.layout.adapter_tab) {
            return new TabHolder(view);
        } else if (viewType == R.layout.adapter_title) {
            return new TitleHolder(view);
        } else {
            return new TabBottomHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelHolder) {
            // Only channel rows read their bean; the other rows draw on adapter state alone.
            setChannel((ChannelHolder) holder, mList.get(position));
        } else if (holder instanceof TabHolder) {
            setTab((TabHolder) holder);
        } else if (holder instanceof TitleHolder) {
            setTitle((TitleHolder) holder);
        } else {
            setTabBottom((TabBottomHolder) holder);
        }
    }


    /**
     * The list arguments are stored as given, so tab switches and removals change the caller's
     * lists in place.
     */
    public ChannelAdapter(Context context, List<ChannelBean> list, List<ChannelBean> selectedList, List<ChannelBean> zixunList, List<ChannelBean> redianList, List<ChannelBean> otherList) {
        this.mContext = context;
        this.mList = list;
        this.selectedMenus = selectedList;
        this.zixunList = zixunList;
        this.redianList = redianList;
        this.otherList = otherList;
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

    public String getManageFlag() {
        return manageFlag;
    }

    public void setRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setMenus(List<ChannelBean> menus) {
        this.selectedMenus = menus;
    }

    public List<ChannelBean> getMenus() {
        return selectedMenus;
    }


    private void setChannel(final ChannelHolder holder, ChannelBean bean) {
        // pos is read at bind time only for the delete-icon check at the end. The listeners call
        // getLayoutPosition at click time because notifyItemMoved shifts rows without rebinding
        // them.
        int pos = holder.getLayoutPosition();
        channelHolder = holder;
        holder.name.setText(bean.getClass_cname());
        holder.name.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press enters guanli through the cached titleHolder, so the title row must
                // already have been bound.
                if ("wancheng".equals(manageFlag)) {
                    titleHolder.tv_manage.setText("完成");
                    titleHolder.tv_2.setVisibility(View.VISIBLE);
                    manageFlag = "guanli";
                    notifyDataSetChanged();
                }
                return true;
            }
        });
        // With selectedSize 5 and fixSize 2, rows 1-2 are fixed, rows 3-5 are removable and rows
        // from 6 onward are unselected.
        if (holder.getLayoutPosition() < selectedSize + 1) {
            if (holder.getLayoutPosition() <= fixSize) {
                holder.name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_disable));
                holder.name.setTextColor(ColorUtils.getColor(R.color.my_quite_login_bt_color));

            } else {
                holder.name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_enable));
                holder.name.setTextColor(ColorUtils.getColor(R.color.news_fragment_tab_text_normal));
            }
        } else {
            holder.name.setBackground(ContextUtil.get().getDrawable(R.drawable.shape_channel_enable1));
            // Restores the layout's own colours, so a recycled view that last showed a selected
            // channel loses its tint.
            holder.name.setTextColor(holder.defaultTextColors);
        }

        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("guanli".equals(manageFlag)) {

                    if (holder.getLayoutPosition() < selectedSize + 1) {
                        if (holder.getLayoutPosition() > fixSize) {
                            removeFromSelected(holder);
                        }
                    } else {
                        // Grows the selected range first so the target slot exists. With
                        // selectedSize 3 and a tap at 6, selectedSize becomes 4 and itemMove(6, 4)
                        // pushes the tab row from 4 to 5.
                        selectedSize++;
                        itemMove(holder.getLayoutPosition(), selectedSize);
                        // Rebinds the moved row so it picks up the selected style.
                        notifyItemChanged(selectedSize);
                        if (onItemRangeChangeListener != null) {
                            onItemRangeChangeListener.refreshItemDecoration();
                        }
                        setResultForHome();
                    }
                } else {
                    if (holder.getLayoutPosition() >= selectedSize + 1) {
                        selectedSize++;
                        itemMove(holder.getLayoutPosition(), selectedSize);
                        notifyItemChanged(selectedSize);
                        if (onItemRangeChangeListener != null) {
                            onItemRangeChangeListener.refreshItemDecoration();
                        }
                        // A full refresh lets every row's style and delete icon follow the new
                        // boundary.
                        notifyDataSetChanged();
                    } else {
                        // In wancheng, a tap on a selected channel returns code 90 and the
                        // channel's zero-based index in selectedMenus (its layout position minus
                        // the header row), then finishes the Activity.
                        Intent intent = new Intent();
                        intent.putExtra("Menu_List", (Serializable) selectedMenus);
                        intent.putExtra("CHANNEL_CLICK_KEY", 90);
                        intent.putExtra("CHANNEL_SELECTED_POSITION", holder.getLayoutPosition() - 1);
                        //网络处理
                        saveUserChannel(selectedMenus);

                        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                        ((Activity) mContext).finish();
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

        // The icon shows only in guanli; the check after it also hides the icon for fixed rows
        // (pos <= fixSize) and for unselected rows (pos > selectedSize).
        if ("wancheng".equals(manageFlag)) {
            holder.delete.setVisibility(View.GONE);

        } else {
            holder.delete.setVisibility(View.VISIBLE);

        }
        //隐藏不可删除的频道
        if ((pos - 1 < fixSize || pos > selectedSize)) {
            holder.delete.setVisibility(View.GONE);

        }
    }


    /**
     * 保存用户的频道
     */
    public void saveUserChannel(List<ChannelBean> channelList) {
        // Null or empty lists send nothing. para_index is rewritten 1-based in list order. At both
        // calls in this class channelList is selectedMenus, so the beans serialised under
        // listEntity carry the fresh order.
        if (channelList != null && channelList.size() != 0) {
            for (int i = 0; i < channelList.size(); i++) {
                ChannelBean json = channelList.get(i);
                json.setPara_index("" + (i + 1));
            }
            HashMap<String, String> paraMap = new HashMap<>();
            HashMap<String, String> paras = new HashMap<>(2);
            // The user id from SPUtils and a device id from UniqueIDUtils are nested as a JSON
            // string under entity.
            paras.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
            paras.put("PHONE_ID", UniqueIDUtils.getUniqueID(mContext));
            paraMap.put("entity", JsonParseUtil.getInstance().toJson(paras));

            paraMap.put("listEntity", JsonParseUtil.getInstance().toJson(selectedMenus));
            LogUtil.e("请求参数:" + JsonParseUtil.getInstance().toJson(paraMap));
            FtzAsynTask task = new FtzAsynTask(paraMap, "https://news.example/Gateway/V106/s/AppApi/api/AppColumns/UserColumnsEdit");
            // The task is started and nothing here waits on it or reads its outcome.
            task.execute();
        }
    }


    /**
     * Rebuilt on every bind of the tab row: a fresh three-tab ChannelTabAdapter replaces the old
     * one. setTabBottom uses channelTabAdapter, so this row must be bound before that one.
     */
    private void setTab(TabHolder holder) {
        tabHolder = holder;
        imgNameList = new ArrayList<>();
        imgNameList.add("channel_setting_info");
        imgNameList.add("channel_setting_fire");
        imgNameList.add("channel_setting_other");
        nameList = new ArrayList<>();
        nameList.add("资讯");
        nameList.add("数据");
        nameList.add("服务");
        channelTabAdapter = new ChannelTabAdapter(imgNameList, nameList, ContextUtil.get());
        holder.rvTab.setAdapter(channelTabAdapter);
        channelTabAdapter.setOnItemClickListener(new ChannelTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // shown is the category displayed before this click. Its channels are lifted from
                // the tail of mList back into their store before the chosen store is appended.
                final String shown = flag;
                switch (position) {
                    default:
                        break;
                    case 0:
                        flag = "资讯";
                        if ("数据".equals(shown)) {
                            redianList.clear();
                            // Everything from selectedSize + 2 onward counts as the visible
                            // category, including channels dropped there by removeFromSelected;
                            // removeAll then deletes them by equals.
                            redianList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(redianList);
                        }
                        if ("服务".equals(shown)) {
                            otherList.clear();
                            otherList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(otherList);
                        }
                        // containsAll blocks a second append when the open tab is tapped again.
                        // With flag 资讯 and tab 0, nothing is lifted and zixunList is already
                        // present, so only the refresh runs.
                        if (!mList.containsAll(zixunList)) {
                            mList.addAll(zixunList);
                        }
                        notifyDataSetChanged();
                        break;
                    case 1:
                        flag = "数据";
                        if ("资讯".equals(shown)) {
                            zixunList.clear();
                            zixunList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(zixunList);
                        }
                        if ("服务".equals(shown)) {
                            otherList.clear();
                            otherList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(otherList);
                        }
                        if (!mList.containsAll(redianList)) {
                            mList.addAll(redianList);
                        }
                        notifyDataSetChanged();
                        break;
                    case 2:
                        flag = "服务";
                        if ("数据".equals(shown)) {
                            redianList.clear();
                            redianList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(redianList);
                        }
                        if ("资讯".equals(shown)) {
                            zixunList.clear();
                            zixunList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(zixunList);
                        }
                        if (!mList.containsAll(otherList)) {
                            mList.addAll(otherList);
                        }
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void setTabBottom(TabBottomHolder holder) {
        // On bind, the empty view follows zixunList alone, whatever flag holds.
        if (zixunList.size() == 0) {
            holder.ll_no_data.setVisibility(View.VISIBLE);
            holder.tv_bottom.setVisibility(View.GONE);
        } else {
            holder.ll_no_data.setVisibility(View.GONE);
            holder.tv_bottom.setVisibility(View.VISIBLE);
        }

        // Replaces the listener set in setTab, so once this row has been bound, tab clicks are
        // handled here.
        channelTabAdapter.setOnItemClickListener(new ChannelTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    default:
                        break;
                    case 0:
                        flag = "资讯";
                        // Unlike setTab, the store to lift is chosen by which non-empty store is
                        // wholly present in mList, not by the previous flag.
                        if (redianList.size() > 0 && mList.containsAll(redianList)) {
                            redianList.clear();
                            redianList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(redianList);
                        }
                        if (otherList.size() > 0 && mList.containsAll(otherList)) {
                            otherList.clear();
                            otherList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(otherList);
                        }
                        if (!mList.containsAll(zixunList)) {
                            mList.addAll(zixunList);
                        }
                        // After the switch, the empty view follows the newly chosen store.
                        if (zixunList.size() == 0) {
                            holder.ll_no_data.setVisibility(View.VISIBLE);
                            holder.tv_bottom.setVisibility(View.GONE);
                        } else {
                            holder.ll_no_data.setVisibility(View.GONE);
                            holder.tv_bottom.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                        break;
                    case 1:
                        flag = "数据";
                        if (zixunList.size() > 0 && mList.containsAll(zixunList)) {
                            zixunList.clear();
                            zixunList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(zixunList);
                        }
                        if (otherList.size() > 0 && mList.containsAll(otherList)) {
                            otherList.clear();
                            otherList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(otherList);
                        }
                        if (!mList.containsAll(redianList)) {
                            mList.addAll(redianList);
                        }
                        if (redianList.size() == 0) {
                            holder.ll_no_data.setVisibility(View.VISIBLE);
                            holder.tv_bottom.setVisibility(View.GONE);
                        } else {
                            holder.ll_no_data.setVisibility(View.GONE);
                            holder.tv_bottom.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                        break;
                    case 2:
                        flag = "服务";
                        if (redianList.size() > 0 && mList.containsAll(redianList)) {
                            redianList.clear();
                            redianList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(redianList);
                        }
                        if (zixunList.size() > 0 && mList.containsAll(zixunList)) {
                            zixunList.clear();
                            zixunList.addAll(mList.subList(selectedSize + 2, mList.size()));
                            mList.removeAll(zixunList);
                        }
                        if (!mList.containsAll(otherList)) {
                            mList.addAll(otherList);
                        }
                        if (otherList.size() == 0) {
                            holder.ll_no_data.setVisibility(View.VISIBLE);
                            holder.tv_bottom.setVisibility(View.GONE);
                        } else {
                            holder.ll_no_data.setVisibility(View.GONE);
                            holder.tv_bottom.setVisibility(View.VISIBLE);
                        }
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Caches the holder for long presses in setChannel and wires the mode toggle.
     */
    private void setTitle(TitleHolder holder) {
        titleHolder = holder;
        holder.tv_1.setText("我的频道");
        holder.tv_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("wancheng".equals(manageFlag)) {
                    holder.tv_manage.setText("完成");
                    holder.tv_2.setVisibility(View.VISIBLE);
                    holder.tv_2.setText("点击进入频道");
                    manageFlag = "guanli";
                } else {
                    holder.tv_manage.setText("编辑");
                    holder.tv_2.setVisibility(View.VISIBLE);
                    holder.tv_2.setText("点击进入频道");
                    manageFlag = "wancheng";
                    // Leaving guanli makes selectedMenus a new list, so the list given to the
                    // constructor stops tracking later edits. The new list is saved through
                    // ChannelSettingActivity when that is the host.
                    selectedMenus = new ArrayList<>();
                    selectedMenus.addAll(mList.subList(1, selectedSize + 1));
                    setMenus(selectedMenus);
                    if (mContext != null && mContext instanceof ChannelSettingActivity) {
                        ((ChannelSettingActivity) mContext).saveUserChannel(getMenus());
                    }
                }
                // Redraws every row so delete icons and styles follow the new mode.
                notifyDataSetChanged();
            }
        });
        // Sets labels on bind; in guanli, tv_manage keeps whatever text the click handler last
        // gave it.
        if ("wancheng".equals(manageFlag)) {
            holder.tv_manage.setText("编辑");
            holder.tv_2.setText("点击进入频道");
        } else {
            holder.tv_2.setText("长按拖动排序");
        }
    }


    /**
     * 完成选择频道，退出管理状态
     */
    public void complete() {
        // Leaves guanli without rebuilding or saving selectedMenus, unlike the title row's toggle.
        if ("guanli".equals(manageFlag)) {
            manageFlag = "wancheng";
            notifyDataSetChanged();
        }
    }

    //删除频道
    private void removeFromSelected(final ChannelHolder holder) {

        int pos = holder.getLayoutPosition();
        ChannelBean bean = mList.get(pos);
        // Ignores a second delete of a bean that is still flying out.
        if (removing.contains(bean)) {
            return;
        }
        holder.delete.setVisibility(View.GONE);

        // If the bean belongs to the open category, it slides to the first slot after the tab row.
        // With selectedSize 4 and pos 2, the swaps carry it to 5 and the tab row drops to 4. After
        // selectedSize-- it sits at selectedSize + 2, the head of the visible category.
        if (flag.equals(bean.getClass_type())) {
            itemMoveFromSelected(pos, selectedSize + 1);
            // Restyles that slot as unselected.
            notifyItemRangeChanged(selectedSize + 1, 1);
            if (onItemRangeChangeListener != null) {
                onItemRangeChangeListener.refreshItemDecoration();
            }
        } else {
            // A bean from another category is animated out; onAnimationEnd files it into its store
            // and drops it from mList.
            removeAnimation(holder.itemView, mLeft, mTabY, pos);
        }
        // selectedSize drops at once, while the animated path removes the row only 350 ms later.
        // onAnimationEnd therefore finds the removed channel again itself and saves once it is gone.
        selectedSize--;
        // Only the direct path saves here; the animated path saves in onAnimationEnd once the row
        // is gone.
        if (flag.equals(bean.getClass_type())) {
            setResultForHome();
        }
    }


    /**
     * 删除频道
     */
    private void removeAnimation(final View moveView, final float dstX, final float dstY, final int position) {
        // The bean is kept instead of the index because other moves may shift the row during the
        // flight.
        final ChannelBean removed = mList.get(position);
        removing.add(removed);
        // The offsets are taken from the row's current left and top, so the view travels to (dstX,
        // dstY) in parent coordinates while fading.
        int left = moveView.getLeft();
        int top = moveView.getTop();
        ObjectAnimator translateX = ObjectAnimator.ofFloat(moveView, "translationX", 0, dstX - left);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(moveView, "translationY", 0, dstY - top);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(moveView, "alpha", 1.0f, 0f);
        final AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translateX, translateY, alpha);
        animSet.setDuration(350);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Finds the bean again because its index may have changed. It goes to the front of
                // the store matching its class type, and any other type goes into otherList.
                int index = mList.indexOf(removed);
                removing.remove(removed);
                String type = mList.get(index).getClass_type();


                switch (type) {

                    case "资讯":
                        zixunList.add(0, mList.get(index));
                        break;
                    case "数据":
                        redianList.add(0, mList.get(index));
                        break;
                    case "服务":
                        otherList.add(0, mList.get(index));
                        break;
                    default:
                        otherList.add(0, mList.get(index));
                        break;

                }
                // The row is removed only now, so it stays in the list while it animates.
                mList.remove(index);
                notifyItemRemoved(index);
                onItemRangeChangeListener.refreshItemDecoration();
                // The view is recycled, so without this reset any row later bound into it would
                // appear displaced and transparent.
                resetView(moveView, dstX - left, dstY - top);

                setResultForHome();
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
     * 删除后的复位
     */
    private void resetView(View v, float dstX, float dstY) {
        // Runs from the negated offsets back to zero. With duration 0 and a 5 ms delay it snaps
        // the view back just after the removal notice.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(v, "translationX", -dstX, 0);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(v, "translationY", -dstY, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0, 1.0f);
        final AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translateX, translateY, alpha);
        animSet.setDuration(0);
        animSet.setStartDelay(5);
        animSet.start();
    }

    /**
     * 我的频道itemMove
     */
    public void itemMove(int start, int end) {
        // Moves the item by adjacent swaps so the rows in between keep their order. Start 6 and
        // end 4 swap (6,5) and then (5,4); start == end makes no swaps.
        if (start < end) {
            for (int i = start; i < end; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = start; i > end; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        // One move notice matches the net effect of the swaps.
        notifyItemMoved(start, end);
        // Every reorder through this method is saved immediately, including calls made from
        // outside the adapter.
        setResultForHome();
    }

    /**
     * Same move as itemMove but without saving, so removeFromSelected can lower selectedSize
     * before setResultForHome reads it.
     */
    public void itemMoveFromSelected(int start, int end) {
        if (start < end) {
            for (int i = start; i < end; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = start; i > end; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }
        notifyItemMoved(start, end);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's layout resource id doubles as the view type.
        return mList.get(position).getLayoutId();
    }


    public class TabHolder extends RecyclerView.ViewHolder {
        public MyScrollGridView rvTab;

        public TabHolder(View v) {
            super(v);
            rvTab = (MyScrollGridView) v.findViewById(R.id.rv_channel);
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView tv_1, tv_2, tv_manage;

        public TitleHolder(View v) {
            super(v);
            tv_1 = (TextView) v.findViewById(R.id.tv_1);
            tv_2 = (TextView) v.findViewById(R.id.tv_2);
            tv_manage = (TextView) v.findViewById(R.id.tv_manage);
        }
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView delete;
        public FrameLayout fl_name;
        /**
         * Read from the inflated layout before any setTextColor, so unselected rows can return to
         * it.
         */
        private final ColorStateList defaultTextColors;

        public ChannelHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.channel_name);
            defaultTextColors = name.getTextColors();
            delete = (ImageView) view.findViewById(R.id.channel_delete);
            fl_name = (FrameLayout) view.findViewById(R.id.fl_name);
        }
    }

    public class TabBottomHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_no_data;
        public TextView tv_bottom;

        public TabBottomHolder(View view) {
            super(view);
            ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
            tv_bottom = (TextView) view.findViewById(R.id.tv_bottom);
        }
    }


    /**
     * Called after moves that shift the selected boundary, so the host can redraw decorations that
     * depend on it.
     */
    public interface onItemRangeChangeListener {
        void refreshItemDecoration();
    }

    /**
     * Refills selectedMenus in place from positions 1..selectedSize, so holders of the same list
     * reference see the new selection. It sets result code 100 and, unlike opening a channel,
     * leaves the Activity running.
     */
    public void setResultForHome() {
        if (selectedMenus == null) {
            selectedMenus = new ArrayList<>();
        }
        selectedMenus.clear();
        selectedMenus.addAll(mList.subList(1, selectedSize + 1));
        setMenus(selectedMenus);

        Intent intent = new Intent();
        intent.putExtra("Menu_List", (Serializable) selectedMenus);
        intent.putExtra("CHANNEL_CLICK_KEY", 100);
        //网络处理
        saveUserChannel(selectedMenus);

        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
    }

    /**
     * Rounds to the nearest pixel for positive values: 10 dp at density 2.75 gives 27.5 + 0.5 = 28
     * px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
