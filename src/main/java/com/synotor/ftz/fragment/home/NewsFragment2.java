/*
 * Shows a parent menu's children as a horizontal row of selectable items above a container that
 * holds one content fragment per visited item. onCreate reads the arguments stored by newInstance.
 * Each onCreateView inflates the layout, maps restored content fragments back to their positions
 * by tag, and then initView sets up the row and adds the selected item's fragment through
 * initFragment. Clicking another item hides the visible fragment and shows the clicked one, adding
 * it on its first visit; defaultSelected tracks which fragment is visible. The settings icon opens
 * a category dialog for a logged-in user and the login screen otherwise. onActivityResult rebuilds
 * everything from a returned menu list, and refresh forwards parameters to the visible fragment.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginActivity;
import com.synotor.ftz.adapter.home.CategoryAdapter;
import com.synotor.ftz.adapter.home.NewsAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.callback.CategoryItemDragCallback;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.divider.GridSpacingItemDecoration;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsFragment2 extends Fragment implements View.OnClickListener, OnItemClickListener {
    private Context mContext;
    private View rootView;
    private RecyclerView recyclerView;
    private NewsAdapter adapter;

    private ChannelBean parentMenu;
    private List<ChannelBean> childrenMenus;

    /**
     * Content fragments keyed by item position. A missing key means that item's fragment has not
     * been added yet, which is how initFragment and onItemClick choose between adding a fragment
     * and showing one.
     */
    private Map<Integer, Fragment> fragmentList = new HashMap<>();

    /**
     * Position of the visible content fragment. onItemClick hides the fragment at this position
     * before moving this value to the clicked item.
     */
    private int defaultSelected = 0;
    private List<ChannelBean> menus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // There is no SDK guard here, so when both attach callbacks run, the same host is stored
        // twice.
        onAttachToContext(activity);
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    public static NewsFragment2 newInstance(ChannelBean bean, List<ChannelBean> menus) {
        NewsFragment2 fg = new NewsFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_Bean", bean);
        // The list is cast to Serializable, so callers must pass a serializable list such as
        // ArrayList.
        bundle.putSerializable("Menu_List", (Serializable) menus);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reading the arguments before super.onCreate requires them to have been set through
        // newInstance; a missing key leaves the field null.
        parentMenu = getArguments().getSerializable("Menu_Bean") == null ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        childrenMenus = getArguments().getSerializable("Menu_List") == null ? null : (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("synotor","NewestFragment   onCreateView");
        // The layout is inflated anew on every view creation, so initView runs each time.
        rootView = inflater.inflate(R.layout.news_fragment2, container, false);
        // Content fragments restored by the child manager are mapped back to their tab positions.
        if (savedInstanceState != null && childrenMenus != null) {
            for (int i = 0; i < childrenMenus.size(); i++) {
                // Tags are class codes, the same tags used when fragments are added in
                // initFragment and onItemClick.
                Fragment restored = getChildFragmentManager().findFragmentByTag(childrenMenus.get(i).getClass_code());
                if (restored != null) {
                    fragmentList.put(i, restored);
                }
            }
        }
        initView(rootView);
        return rootView;
    }

    public void initView(View view) {
        LogUtil.e("synotor","NewestFragment   initView");
        // setMenus only turns a null child list into an empty one, and initFragment then reports
        // the empty list with a toast.
        setMenus();
        view.findViewById(R.id.iv_tabLayoutManageTitle).setOnClickListener(this);
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        CommonInformationRecycleViewDivider horizontalDecoration = new CommonInformationRecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 20, Color.parseColor("#ffffff"));
        recyclerView.addItemDecoration(horizontalDecoration);
        adapter = new NewsAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        initFragment();
    }

    public void setMenus() {
        if (childrenMenus == null) {
            childrenMenus = new ArrayList<>();
        }
    }

    private void initFragment() {
        if (childrenMenus == null || childrenMenus.size() == 0) {
            ToastUtil.getInstance().showToast("新闻下的栏目没有返回数据");
            return;
        }
        // The row adapter gets the same list object, so it draws the setSELECTED changes made
        // later once it is notified.
        adapter.setList(childrenMenus);
        // Picks the first item flagged SELECTED. If none is flagged, the pass over the last item
        // marks item 0 and selects it: for three items with no flag, i reaches 2 and
        // defaultSelected becomes 0.
        for (int i = 0; i < childrenMenus.size(); i++) {
            if (childrenMenus.get(i).isSELECTED()) {
                defaultSelected = i;
                break;
            } else {
                if (i == childrenMenus.size() - 1) {
                    defaultSelected = 0;
                    childrenMenus.get(0).setSELECTED(true);
                }
            }
        }
        // A fragment restored in onCreateView is reused as it is; only a missing one is created
        // and added, tagged with its item's class code.
        if (fragmentList.get(defaultSelected) == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            List<ChannelBean> fgList = new ArrayList<>(2);
            fgList.add(parentMenu);
            fgList.add(childrenMenus.get(defaultSelected));
            fragmentList.put(defaultSelected, CommonInformationFragment.newInstance(fgList));
            // commitAllowingStateLoss lets the transaction run even after state has been saved,
            // and in that case the change can be lost.
            transaction.add(R.id.fragmentContain, fragmentList.get(defaultSelected), childrenMenus.get(defaultSelected).getClass_code()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicking the item that is already selected does nothing. The clicked item is flagged
        // before the others are cleared, so exactly one item stays selected.
        if (!childrenMenus.get(position).isSELECTED()) {
            childrenMenus.get(position).setSELECTED(true);
            setSigleMenusSelected(position);
            // The adapter parameter shadows the field; it is the row adapter that reported the
            // click, and it is redrawn to show the new selection.
            adapter.notifyDataSetChanged();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (fragmentList.get(position) == null) {
                List<ChannelBean> fgList = new ArrayList<>(2);
                fgList.add(parentMenu);
                fgList.add(childrenMenus.get(position));
                fragmentList.put(position, CommonInformationFragment.newInstance(fgList));
                // A first visit adds the new fragment and hides the old one in a single
                // transaction. Later visits only swap visibility, so each fragment keeps its
                // state.
                ft.add(R.id.fragmentContain, fragmentList.get(position), childrenMenus.get(position).getClass_code()).hide(fragmentList.get(defaultSelected)).commitAllowingStateLoss();
            } else {
                ft.hide(fragmentList.get(defaultSelected)).show(fragmentList.get(position)).commitAllowingStateLoss();
            }
            // This is updated only after the transaction, so the hide above still targets the
            // previously visible fragment.
            defaultSelected = position;
        }
    }

    /**
     * 保持单选
     *
     * @param position
     */
    private void setSigleMenusSelected(int position) {
        // The flag at position is left as it is, because the caller has already set it to true.
        for (int i = 0; i < childrenMenus.size(); i++) {
            if (i != position) {
                childrenMenus.get(i).setSELECTED(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_tabLayoutManageTitle://栏目设置
                // A non-empty stored User_Id counts as logged in and opens the dialog; otherwise
                // the login screen is started.
                if (!ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    showDialog();
                } else {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private CategoryAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private List<ChannelBean> mList;
    private TextView tv_title;
    private List<ChannelBean> selectedMenus = new ArrayList<>();
    private List<ChannelBean> fenleiList = new ArrayList<>();

    public void showDialog() {
        fenleiList.clear();
        // Adds twelve placeholder entries, "分类1" to "分类12" with codes "fenlei1" to "fenlei12",
        // each one grid cell wide. The list is rebuilt every time the dialog opens.
        for (int i = 0; i < 12; i++) {
            fenleiList.add(new ChannelBean("分类" + (i + 1), "fenlei" + (i + 1), 1, R.layout.adapter_channel, "fenlei"));
        }
        selectedMenus.clear();
        // The dialog works on a separate list that holds the current items, not on childrenMenus
        // itself.
        selectedMenus.addAll(childrenMenus);
        // Opens a full-width dialog at the bottom, 80% of the screen height, dimmed by 0.6 and
        // cancelled by a touch outside it.
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.activity_category_settings)
                .setScreenWidthAspect(getActivity(), 1.0f)
                .setScreenHeightAspect(getActivity(), 0.8f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.6f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(android.R.style.Animation_Dialog)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning false leaves every key, Back included, to the dialog's default
                        // handling.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // A spacer at the top is sized to the status bar height.
                        viewHolder.getView(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(getActivity());
                        tv_title = viewHolder.getView(R.id.title);
                        tv_title.setText("筛选");
                        mRecyclerView = viewHolder.getView(R.id.recyclerView);
                        mList = new ArrayList<>();
                        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
                        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Span sizes come from mList: headers take all 4 columns, while
                                // menu and placeholder cells take 1.
                                return mList.get(position).getSpanSize();
                            }
                        });
                        mRecyclerView.setLayoutManager(layoutManager);
                        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
                        defaultItemAnimator.setMoveDuration(300);
                        defaultItemAnimator.setRemoveDuration(0);
                        mRecyclerView.setItemAnimator(defaultItemAnimator);
                        ChannelBean title = new ChannelBean();
                        title.setLayoutId(R.layout.adapter_title);
                        title.setSpanSize(4);
                        mList.add(title);
                        // mList holds a full-width title row, one cell per current item, a
                        // full-width tab row and then the twelve placeholders. With three items
                        // the headers sit at positions 0 and 4, and the list holds 17 entries.
                        for (ChannelBean menu : childrenMenus) {
                            mList.add(new ChannelBean(menu.getClass_cname(), menu.getClass_code(), 1, R.layout.adapter_channel, "fenlei"));
                        }
                        ChannelBean tab = new ChannelBean();
                        tab.setLayoutId(R.layout.adapter_tab);
                        tab.setSpanSize(4);
                        mList.add(tab);
                        mList.addAll(fenleiList);
                        mAdapter = new CategoryAdapter(getActivity(), mList, selectedMenus, fenleiList);
                        // childrenMenus may be empty here, and then get(0) is not read. The fix size
                        // is 1 only when the first child is named "全部".
                        if (!childrenMenus.isEmpty() && "全部".equals(childrenMenus.get(0).getClass_cname())) {
                            mAdapter.setFixSize(1);
                        } else {
                            mAdapter.setFixSize(0);
                        }
                        // The selected count passed to the adapter is the number of current items.
                        mAdapter.setSelectedSize(childrenMenus.size());
                        mAdapter.setRecommend(true);
                        mAdapter.setOnItemRangeChangeListener(new CategoryAdapter.onItemRangeChangeListener() {
                            @Override
                            public void refreshItemDecoration() {
                                // The adapter calls this when its item ranges change, so spacing
                                // is recomputed for cells that have moved.
                                mRecyclerView.invalidateItemDecorations();
                            }
                        });
                        mRecyclerView.setAdapter(mAdapter);
                        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                        int width = wm.getDefaultDisplay().getWidth();
                        // Spacing for four 70dp cells with five equal gaps: on a 1080px-wide
                        // screen at density 3, each cell is 210px and dis = (1080 - 840) / 5 =
                        // 48px.
                        int dis = (width - dip2px(getActivity(), 70) * 4) / 5;
                        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, dis, true));
                        // Dragging is handled by CategoryItemDragCallback, attached to the grid
                        // through ItemTouchHelper.
                        CategoryItemDragCallback callback = new CategoryItemDragCallback(mAdapter, 2);
                        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                        itemTouchHelper.attachToRecyclerView(mRecyclerView);
                    }
                })
                .addOnClickListener(R.id.iv_back)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_back:
                                // Back sets the adapter's manage flag to "wancheng" and redraws
                                // the grid before closing the dialog.
                                mAdapter.setManageFlag("wancheng");
                                mAdapter.notifyDataSetChanged();
                                tDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    public static int dip2px(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 70dp at density 2.625 gives
        // 183.75 + 0.5, which truncates to 184.
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("synotor", "NewestFragment--->onActivityResult()");
        // Only request code 1 with RESULT_OK rebuilds the items; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            childrenMenus.clear();
            // Each content fragment is removed in its own transaction before the map is cleared,
            // so initFragment finds no old entry and adds a fresh fragment.
            for (Map.Entry<Integer, Fragment> fg : fragmentList.entrySet()) {
                getChildFragmentManager().beginTransaction().remove(fg.getValue()).commitAllowingStateLoss();
            }
            fragmentList.clear();
            childrenMenus.addAll((List<ChannelBean>) data.getSerializableExtra("Menu_List"));
            // The returned list must hold at least one entry. Flagging the first one makes
            // initFragment select position 0.
            childrenMenus.get(0).setSELECTED(true);
            initFragment();
        }
    }

    /**
     * 刷新内容
     *
     * @param parameter
     */
    public void refresh(InformationParameter parameter) {
        // Looks up the visible fragment by position. It is null after destroyFragment, or when
        // initFragment found no items.
        Fragment fg = fragmentList.get(defaultSelected);
        if (fg == null) {
            LogUtil.e("synotor", "新闻获取到的fragment页面为空defaultSelected=" + defaultSelected);
            return;
        }
        // Only a CommonInformationFragment accepts the parameter; any other fragment is skipped.
        if (fg instanceof CommonInformationFragment) {
            ((CommonInformationFragment) fg).refresh(parameter);
        }
    }

    public void destroyFragment() {
        //销毁fragment或清空
        if (fragmentList != null && fragmentList.size() != 0) {
            for (Map.Entry<Integer, Fragment> fg : fragmentList.entrySet()) {
                // defaultSelected is not reset, so a later refresh finds no fragment at that
                // position and only logs.
                getChildFragmentManager().beginTransaction().remove(fg.getValue()).commitAllowingStateLoss();
            }
            fragmentList.clear();
        }
    }
}
