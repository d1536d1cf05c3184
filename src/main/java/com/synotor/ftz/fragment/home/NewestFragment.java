/*
 * Shows the child channels of one parent channel as scrollable tabs over a ViewPager, one
 * CommonInformationFragment page per child, and lets the user manage those labels in a full-screen
 * popup. newInstance packs the parent and child list into arguments, onCreate reads them back, and
 * the first onCreateView builds the pages (setMenus, setFragmentList, createFragment) before
 * setViewPage wires the adapter and tabs. The management icon requests label data from the server,
 * and showDialogV103 with initPopData turns the reply into a draggable three-column category grid.
 * resetViewPage reorders, adds and trims childrenMenus and fragmentList together so that index i
 * of both always describes the same tab. The fragment registers with RefreshManager under the
 * parent's class code in initView and unregisters under the same key in onDestroy.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.R;
import com.synotor.ftz.adapter.home.CategoryAdapterV103;
import com.synotor.ftz.adapter.home.MyFragmentPagerAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.AllChannelBean;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.callback.CategoryItemDragCallbackV103;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.callback.UpdateFollowed;
import com.synotor.ftz.divider.GridSpacingItemDecoration;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.view.MyPopupWindow;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//最新界面
public class NewestFragment extends Fragment implements View.OnClickListener, UpdateFollowed {
    /**
     * Read from the "Menu_Bean" argument; initView, the server requests and onDestroy use it
     * without a null check, so the arguments must carry it.
     */
    private ChannelBean parentMenu;//父分类实体
    /**
     * One entry per tab, kept index-aligned with fragmentList: entry i names the tab whose page is
     * fragmentList entry i.
     */
    private List<ChannelBean> childrenMenus;//子分类列表
    /**
     * Pages handed to the pager adapter; setFragmentList appends to it and resetViewPage swaps and
     * inserts in step with childrenMenus.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab index last chosen by resetViewPage; onActivityResult restyles the tab at this index as
     * selected.
     */
    private int defaultSelected;

    /**
     * Cached so the layout and initView run only once per fragment instance, even when the view is
     * requested again.
     */
    private View rootView;
    private ViewPager viewPager;
    private MyFragmentPagerAdapter adapter;
    private TabLayout tabLayout;
    private ImageView iv_tabLayoutManageTitle;

    //分类
    private TextView tv_title;//标题
    private TextView tv_text;//文字提示
    private LinearLayout ll_toLogin;//登录按钮
    private TextView tv_toLogin;//登录按钮
    private Button btn_queren;
    private RecyclerView mRecyclerView;

    //tablayoutCategory
    private TabLayout tab;

    private CategoryAdapterV103 mAdapter;
    /**
     * Rebuilt in initPopData; the grid's span lookup reads spanSize from each entry, so every
     * entry added here needs its span set.
     */
    private List<ChannelBean> mList;// 列表所有元素(固定的+可选的+推荐的+更多的)
    /**
     * Cleared in showDialogV103 and refilled from the server's user labels in initPopData; these
     * are the same objects that follow the header in mList.
     */
    private List<ChannelBean> selectedMenus = new ArrayList<>();// 可选的元素(已选 + 可选)
    /**
     * Holds clones of the default labels with span 1 and type "fenlei", so the later changes
     * initPopData makes to the originals (span 3, text layout) do not reach these copies.
     */
    private List<ChannelBean> fenleiList = new ArrayList<>();//分类列表
    /**
     * Cleared with the other popup lists; initCategoryTab builds tabs from it only when it is
     * non-empty.
     */
    private List<ChannelBean> tabList = new ArrayList<>();//分类中页签列表
    /**
     * Null until the first popup is built; closePopwin sets it back to null so the next request
     * builds a fresh popup.
     */
    private MyPopupWindow mPopupWindow;
    /**
     * Content view of the popup; initPopData looks up all its widgets here, so it must be inflated
     * first.
     */
    private View view;

    /**
     * Set in onAttach; showDialogV103 casts it to Activity to dim the window, so the host must be
     * an Activity.
     */
    private Context mContext;//上下文

    /**
     * @param childrenMenu 被点击的item bean
     * @param mList        所有保存的栏目
     */
    public static NewestFragment newInstance(ChannelBean childrenMenu, List<ChannelBean> mList) {
        // The list is cast to Serializable, so the caller must pass a serializable List
        // implementation such as ArrayList or the cast throws.
        NewestFragment newestFragment = new NewestFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_Bean", childrenMenu);
        bundle.putSerializable("Menu_List", (Serializable) mList);
        newestFragment.setArguments(bundle);
        return newestFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the arguments before super.onCreate; getArguments() must be non-null, so the
        // fragment should be created through newInstance. A missing list stays null here and
        // becomes an empty list in setMenus.
        childrenMenus = getArguments().getSerializable("Menu_List") == null ? null : (List<ChannelBean>) getArguments().getSerializable("Menu_List");
        // May leave parentMenu null, but later code dereferences it, so the "Menu_Bean" argument
        // is effectively required.
        parentMenu = getArguments().getSerializable("Menu_Bean") != null ? (ChannelBean) getArguments().getSerializable
                ("Menu_Bean") : null;
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("synotor", "NewestFragment   onCreateView");
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        if (rootView == null) {
            // Runs only on the first call; inflating with attachToRoot false lets the container
            // add the view itself.
            rootView = inflater.inflate(R.layout.newest_fragment, container, false);
            initView(rootView);
        } else {
            // On later calls initView is not run again, so the existing tabs, pager and pages are
            // reused as they are.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    public void initView(View rootView) {
        // Registers this fragment as an UpdateFollowed listener keyed by the parent's class code;
        // onDestroy removes the same key.
        RefreshManager.getInstance().registerListtener(parentMenu.getClass_code(), this);
        // Pages must exist before setViewPage builds the adapter from fragmentList.
        setMenus();
        iv_tabLayoutManageTitle = rootView.findViewById(R.id.iv_tabLayoutManageTitle);
        iv_tabLayoutManageTitle.setOnClickListener(this);
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tablayout);
        // The management icon is shown for only these three parent class codes; for any other
        // parent it is hidden, so onClick never starts a label request.
        if ("XW01".equals(parentMenu.getClass_code()) || "ZCFG01".equals(parentMenu.getClass_code()) || "JCYJ01".equals(parentMenu.getClass_code())) {
            iv_tabLayoutManageTitle.setVisibility(View.VISIBLE);
        } else {
            iv_tabLayoutManageTitle.setVisibility(View.GONE);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets many tabs scroll sideways instead of being squeezed into the width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A transparent ripple leaves the custom background drawables as the only sign of
        // selection.
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));
        // Restyles the custom tab views on selection changes; until setTabLayoutStyle gives the
        // tabs custom views, setTabLayoutSelectedStyle does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabLayoutSelectedStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabLayoutSelectedStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setViewPage();
    }

    /**
     * With a null list the pages are built from an empty list, so the pager starts with no pages
     * and no tabs.
     */
    public void setMenus() {
        if (childrenMenus == null) {
            childrenMenus = new ArrayList<>();
        }
        setFragmentList();
    }

    /**
     * Appends one page per child in list order without clearing first, so it expects fragmentList
     * to be empty.
     */
    public void setFragmentList() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        for (int i = 0; i < childrenMenus.size(); i++) {
            Fragment mFragment = createFragment(childrenMenus.get(i));
            fragmentList.add(mFragment);
        }
    }

    private Fragment createFragment(ChannelBean childrenMenu) {
        // Each page receives a two-element list: the parent channel first and its own child
        // channel second.
        List<ChannelBean> menuList = new ArrayList<>(2);
        menuList.add(parentMenu);
        menuList.add(childrenMenu);
        Fragment mCommonInformationFragment = CommonInformationFragment.newInstance(menuList);
        return mCommonInformationFragment;
    }

    private void setTabLayoutSelectedStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are left unchanged.
        if (tab.getCustomView() != null) {
            TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
            if (isSelected) {
                tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable
                        .newest_fragment_tab_selected));
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.newest_fragment_tab_text_selected));
            } else {
                tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable
                        .newest_fragment_tab_normal));
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.newest_fragment_tab_text_normal));
            }
        }
    }

    /**
     * Gives every tab a fresh custom view named from childrenMenus; it expects tabLayout to have
     * at least childrenMenus.size() tabs, because a missing tab makes getTabAt return null.
     */
    private void setTabLayoutStyle(int selectedPosition) {
        for (int i = 0; i < childrenMenus.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.newest_fragment_tab_custom);
            TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
            tv_title.setText(childrenMenus.get(i).getClass_cname());//设置栏目名字
            // applyDimension with COMPLEX_UNIT_PX returns 14 unchanged, and setTextSize(float)
            // reads that value as sp, so the label ends up at 14sp.
            tv_title.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
            if (i == selectedPosition) {
                tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable
                        .newest_fragment_tab_selected));
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.newest_fragment_tab_text_selected));
            } else {
                tab.getCustomView().setBackground(getActivity().getResources().getDrawable(R.drawable
                        .newest_fragment_tab_normal));
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.newest_fragment_tab_text_normal));
            }
        }
    }

    private void setViewPage() {
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, childrenMenus, true);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter and drops any custom views, so the
        // custom styling has to be applied after this call.
        tabLayout.setupWithViewPager(viewPager);
        setTabLayoutStyle(0);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
    }

    /**
     * 管理页签
     *
     * @param v
     */
    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        Intent menuManageActivity = new Intent();
        int i = v.getId();
        // Only the management icon is wired to this listener.
        if (i == R.id.iv_tabLayoutManageTitle) {//管理页签
            getUserLabel();
        }
    }

    /**
     * 获取标签数据
     */
    public void getUserLabel() {
        // Sends the user id, the device id and the parent class code as one JSON "entity"
        // parameter; the reply is parsed and opens the management popup.
        Map<String, String> params = new HashMap<>(2);
        Map<String, String> entity = new HashMap<>(2);
        entity.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        entity.put("PHONE_ID", UniqueIDUtils.getUniqueID(getActivity()));
        entity.put("CLASS_CODE", parentMenu.getClass_code());
        params.put("entity", JsonParseUtil.getInstance().toJson(entity));
        new FtzAsynTask(params, "https://api.example/WmttGateway/V106/s/WmttAppApi/api/AppColumns/UserLabelFLSearch").setOnDataUserCallbackListener(new
                 FtzAsynTask.HttpCallbackListener() {
                     @Override
                     public void success(HttpResult result) {
                         // jsonToBean returns an empty AllChannelBean instead of null when parsing
                         // fails, so a bad reply shows up here as null label lists and takes the
                         // toast branch.
                         AllChannelBean bean = jsonToBean(result.getResult());
                         if (bean == null || bean.getDefaultLable() == null || bean.getUserLable() == null) {
                             ToastUtil.getInstance().showLongToast("获取分类标签失败");
                             return;
                         }
                         // The current tag is set before the popup is built.
                         RefreshManager.getInstance().setCurrentTag(parentMenu.getClass_code());
                         showDialogV103(bean);
                     }

                     @Override
                     public void failure(String exception) {
                         // Any request failure is shown as a short toast carrying the exception
                         // text.
                         ToastUtil.getInstance().showToast(exception);
                     }
                 }).execute();
    }

    /**
     * 显示栏目管理对话框
     */
    public void showDialogV103(AllChannelBean bean) {
        // 遍历子频道
        for (ChannelBean channelBean : childrenMenus) {
            // Puts the child whose label id equals "123456" at the front of the user labels when
            // hasAllLabel() is false; the break limits this to one insertion.
            if ("123456".equals(channelBean.getLable_id()) && !bean.hasAllLabel()) {
                bean.getUserLable().add(0, channelBean);
                break;
            }
        }
        // 分类数据
        fenleiList.clear();
        // Clearing all three lists keeps repeated openings from piling up entries. This happens
        // even when a popup is already showing.
        selectedMenus.clear();
        tabList.clear();
        for (int i = 0; i < bean.getDefaultLable().size(); i++) {
            // Cloned so that the span and layout changes initPopData makes to the originals do not
            // reach the "fenlei" copies.
            ChannelBean menuBean = bean.getDefaultLable().get(i).clone();
            menuBean.setSpanSize(1);
            menuBean.setLayoutId(R.layout.adapter_category);
            menuBean.setClass_type("fenlei");
            fenleiList.add(menuBean);
        }
        // A new popup is built only when none is showing, so a second reply that arrives while the
        // popup is open does not rebuild it.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            WindowManager.LayoutParams lp;
            final Activity activity = (Activity) mContext;
            lp = activity.getWindow().getAttributes();
            // Dims the activity window to 0.6 alpha behind the popup; the dismiss listener below
            // restores 1.0.
            lp.alpha = 0.6f;
            activity.getWindow().setAttributes(lp);
            // Full screen height minus the status bar, e.g. 2340 − 80 = 2260 px, so the popup
            // fills the area under the status bar.
            int popHeight = ScreenUtils.getScreenHeight() - MyApplication.getStatusBarHeight(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the popup constructor supplies its width and height.
            view = inflater.inflate(R.layout.activity_category_settings, null);
            ImageView iv_back = view.findViewById(R.id.iv_back);

            mPopupWindow = new MyPopupWindow(view, ScreenUtils.getScreenWidth(mContext),
                    popHeight);
            // Being focusable lets the popup receive key events and touches outside it.
            mPopupWindow.setFocusable(true);// 取得焦点
            // 点击外部消失
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // 设置动画
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

            //设置颜色
            mPopupWindow.setDarkStyle(-1);
            mPopupWindow.setDarkColor(Color.TRANSPARENT);
            mPopupWindow.resetDarkPosition();
            mPopupWindow.darkFillScreen();
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mAdapter is created in initPopData at the end of this block, so it exists by
                    // the time the back icon can be tapped.
                    mAdapter.setManageFlag("wancheng");
                    mAdapter.notifyDataSetChanged();
                    closePopwin();
                }
            });
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, including the one from resetViewPage, so the dimmed
                    // window always returns to full opacity.
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1f;
                    activity.getWindow().setAttributes(lp);
                }
            });
            // Fills the content after the popup is shown; mList, the adapter and the drag helper
            // are created there.
            initPopData(bean);
        }
    }

    private void closePopwin() {
        // Only a showing popup is dismissed and forgotten; otherwise the field is left as it is.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }


    /**
     * 初始化数据
     */
    private void initPopData(AllChannelBean bean) {

        tv_title = view.findViewById(R.id.title);
        tv_title.setText("筛选");
        ll_toLogin = view.findViewById(R.id.ll_toLogin);
        tv_text = view.findViewById(R.id.tv_text);
        tv_toLogin = view.findViewById(R.id.tv_toLogin);
        btn_queren = view.findViewById(R.id.btn_queren);
        // The confirm button starts faded and cannot be clicked.
        btn_queren.setAlpha(0.3f);
        btn_queren.setClickable(false);
        tab = view.findViewById(R.id.tab);
        tab.setTabGravity(TabLayout.GRAVITY_FILL);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Three-column grid: headers and default-label text rows take span 3, and category cells
        // take span 1. For example, a header followed by four user labels gives a row with the
        // header, a row of three cells and a row with one cell.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 每个分类子标题占3个位置，其它占一个位置
                return mList.get(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(manager);
        // Assigned after the span lookup is installed, which is fine because the lookup is only
        // queried during layout, after the adapter is set.
        mList = new ArrayList<>();
        // 动画效果
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setMoveDuration(300);
        // Removals take no animation time, so removed cells vanish at once, while moves animate
        // over 300 ms.
        defaultItemAnimator.setRemoveDuration(0);
        mRecyclerView.setItemAnimator(defaultItemAnimator);


        //我的订阅 - 标题
        ChannelBean databean = new ChannelBean();
        // Full-width header row showing the parent channel's name, at index 0.
        databean.setLayoutId(R.layout.adapter_title);
        databean.setClass_cname(parentMenu.getClass_cname());
        databean.setSpanSize(3);
        mList.add(databean);
        // The user labels are changed in place, not cloned, so selectedMenus and mList share these
        // objects.
        for (ChannelBean bean1 : bean.getUserLable()) {
            bean1.setSpanSize(1);
            bean1.setLayoutId(R.layout.adapter_category);
            selectedMenus.add(bean1);
        }
        mList.addAll(selectedMenus);
        //推荐分类
        ChannelBean tjflBean = new ChannelBean();
        tjflBean.setLayoutId(R.layout.adapter_category_tjfl);
        tjflBean.setClass_type("tjfl");
        tjflBean.setClass_cname("推荐分类");
        tjflBean.setSpanSize(3);
        mList.add(tjflBean);
        // Each default label becomes a full-width text row followed by its own children as single
        // cells; changing these originals leaves the fenleiList clones untouched.
        for (ChannelBean bean2 : bean.getDefaultLable()) {
            bean2.setLayoutId(R.layout.adapter_category_text);
            bean2.setSpanSize(3);
            mList.add(bean2);
            for (ChannelBean bean3 : bean2.getDefaultLableFL()) {
                bean3.setLayoutId(R.layout.adapter_category);
                bean3.setSpanSize(1);
                mList.add(bean3);
            }
        }

        mAdapter = new CategoryAdapterV103(getActivity(), mList, selectedMenus, fenleiList, this);
        // These counts describe mList: one fixed entry (the header) comes first, then
        // selectedMenus.size() selected entries.
        mAdapter.setFixSize(1);
        mAdapter.setSelectedSize(selectedMenus.size());
        mAdapter.setRecommend(true);
        mAdapter.setOnItemRangeChangeListener(new CategoryAdapterV103.onItemRangeChangeListener() {
            @Override
            public void refreshItemDecoration() {
                // Item decorations are recalculated whenever the adapter reports a range change,
                // since item positions shift when entries move.
                mRecyclerView.invalidateItemDecorations();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));

        CategoryItemDragCallbackV103 callback = new CategoryItemDragCallbackV103(mAdapter, 2);
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        // Attaches the drag callback, built on the same adapter, to the grid so cells can be
        // dragged.
        helper.attachToRecyclerView(mRecyclerView);
    }


    public void initCategoryTab() {
        // Builds the tabs only once, while the category TabLayout is still empty, and only when
        // tabList has entries. Each tab's tag holds its label id.
        if (tab != null && tab.getTabCount() == 0 && tabList != null && tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                TabLayout.Tab mtab = tab.newTab();
                mtab.setText(tabList.get(i).getClass_cname());
                mtab.setTag(tabList.get(i).getLable_id());
                tab.addTab(mtab);
                setCategoryTabLayoutSelectedStyleV103(tab.getTabAt(i), false);
            }

        }
    }

    /**
     * Both states use the same size and differ only in color and typeface weight; tabs without a
     * custom view are left unchanged.
     */
    public void setCategoryTabLayoutSelectedStyleV103(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() != null) {
            TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
            if (isSelected) {
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_selected));
                tv_title.setTextSize(getResources().getDimension(R.dimen.sp16));
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tv_title.setTextColor(getActivity().getResources().getColor(R.color.news_fragment_tab_text_normal));
                tv_title.setTextSize(getResources().getDimension(R.dimen.sp16));
                tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public void resetViewPage(List<ChannelBean> mList, int isTag) {
        // A null or empty list is ignored, so this method never empties the pager.
        if (mList == null || mList.size() == 0) {
            return;
        }
        int beforeSelectedPosition = 0, lastAddItemPosition = -1;
        // 1 = the previously selected tab survives at a new index, 2 = it stays at the same index,
        // 3 = it was removed, so the first tab is selected.
        int selectedResetPosition = 1;
        //记住改变之前的选中位置
        beforeSelectedPosition = tabLayout.getSelectedTabPosition();
        for (int i = 0; i < mList.size(); i++) {
            //如果选中位置没有移除
            if (childrenMenus.get(beforeSelectedPosition).getLable_id().equals(mList.get(i).getLable_id())) {
                lastAddItemPosition = i;
                //判断重置位置是1还是2
                if (beforeSelectedPosition == lastAddItemPosition) {
                    selectedResetPosition = 2;
                }
                break;
            }
            // Reached only when even the last entry did not match the previously selected label.
            if (i == mList.size() - 1) {//此时说明之前选中的页签已被移除
                selectedResetPosition = 3;
            }
        }


        // After step i, positions 0..i of both parallel lists match mList. A matching label found
        // at a later index is swapped into place; a label absent from childrenMenus is inserted
        // with a new page. Example: [A,B,C] with mList [C,A,D] becomes [C,B,A], then [C,A,B], then
        // [C,A,D,B].
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < childrenMenus.size(); j++) {
                //第一种情况判断是否添加新的分类
                if (mList.get(i).getLable_id().equals(childrenMenus.get(j).getLable_id())) {
                    //第二种情况判断是否要调整位置
                    if (i != j) {
                        Collections.swap(childrenMenus, i, j);
                        Collections.swap(fragmentList, i, j);
                    }
                    break;
                }
                // The last comparison also failed, so the label is new and its page is created at
                // index i.
                if (j == childrenMenus.size() - 1) {//说明要添加新的fragment
                    childrenMenus.add(i, mList.get(i));
                    Fragment mFragment = createFragment(mList.get(i));
                    fragmentList.add(i, mFragment);
                    break;
                }

            }
        }
        // Trailing entries beyond mList's size are removed from the end backwards so the indices
        // stay valid. In the example above this removes B at index 3, giving [C,A,D].
        if (childrenMenus.size() > mList.size()) {
            for (int i = childrenMenus.size() - 1; i > mList.size() - 1; i--) {
                childrenMenus.remove(i);
                adapter.removeFragment(viewPager, fragmentList.get(i));
            }
        }
        // Example: A was selected at index 0 and now sits at index 1, so code 1 selects 1. If B
        // had been selected, it was removed, so code 3 selects 0.
        if (selectedResetPosition == 1) {
            defaultSelected = lastAddItemPosition;
        } else if (selectedResetPosition == 2) {
            defaultSelected = beforeSelectedPosition;
        } else {
            defaultSelected = 0;
        }
        // -10 keeps the computed selection; any other value dismisses the popup and becomes the
        // selected index.
        if (isTag != -10) {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            defaultSelected = isTag;
        }
        // Notifying the adapter makes TabLayout rebuild its tabs, which drops the custom views, so
        // setTabLayoutStyle must run afterwards.
        adapter.notifyDataSetChanged();
        setTabLayoutStyle(defaultSelected);
        viewPager.setCurrentItem(defaultSelected);
    }

    /**
     * 保存用户选中的栏目
     *
     * @param selectedMenu
     */
    public void saveUserChannel(List<ChannelBean> selectedMenu) {
        // An empty or null selection is not sent.
        if (selectedMenu == null || selectedMenu.size() == 0) {
            return;
        }
        int index = 0;
        // Numbers the channels from 1 in list order ("1", "2", ...) so the server receives the
        // user's ordering.
        for (ChannelBean ch : selectedMenu) {
            index++;
            ch.setPara_index(index + "");
        }
        Map<String, String> map = new HashMap<>();
        Map<String, String> entity = new HashMap<>(3);
        entity.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        entity.put("PHONE_ID", UniqueIDUtils.getUniqueID(mContext));
        entity.put("CLASS_CODE", parentMenu.getClass_code());
        map.put("entity", JsonParseUtil.getInstance().toJson(entity));
        // The numbered channels go as a JSON array in "listEntity" next to the same "entity"
        // object used by getUserLabel; no callback is set, so the reply is not handled.
        map.put("listEntity", JsonParseUtil.getInstance().toJson(selectedMenu));
        LogUtil.e("请求参数:" + JsonParseUtil.getInstance().toJson(map));
        FtzAsynTask httpRequestTask = new FtzAsynTask(map,
                "https://api.example/WmttGateway/V106/s/WmttAppApi/api/AppColumns/UserLableEdit");
        httpRequestTask.execute();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; for example,
        // 10 dp at density 3.0 gives 30.5, which becomes 30.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("synotor", "NewestFragment--->onActivityResult()");
        // Only a RESULT_OK answer to request code 1 is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {

            if (childrenMenus == null) {
                childrenMenus = new ArrayList<>();
            } else {
                childrenMenus.clear();
            }
            // The list contents are replaced in place, keeping the same list object; data must
            // carry a "Menu_List" extra or the cast and addAll fail.
            childrenMenus.addAll((List<ChannelBean>) data.getSerializableExtra("Menu_List"));

            // Only the style of the tab at defaultSelected changes here; fragmentList is not
            // touched.
            setTabLayoutSelectedStyle(tabLayout.getTabAt(defaultSelected), true);
        }
    }

    //字符串转list
    private List<ChannelBean> jsonToList(String strings) {
        List<ChannelBean> bean = null;
        try {
            // Gson returns null for empty input, so both null and a failed parse fall through to
            // the empty list below.
            bean = new Gson().fromJson(strings, new TypeToken<List<ChannelBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            bean = new ArrayList<ChannelBean>(1);
        }
        return bean;
    }

    /**
     * Never returns null: a failed or empty parse yields an empty AllChannelBean, whose label
     * lists getUserLabel then checks.
     */
    public AllChannelBean jsonToBean(String strings) {
        AllChannelBean bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(strings, AllChannelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            bean = new AllChannelBean();
        }
        return bean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView under the same parent class code.
        RefreshManager.getInstance().unRegisterListener(parentMenu.getClass_code());
    }

    @Override
    public void update() {
        // ll_toLogin exists only after initPopData has run, so before the first popup this does
        // nothing.
        if (ll_toLogin != null) {
            ll_toLogin.setVisibility(View.VISIBLE);
        }
    }

    public Fragment getCurrentFragment() {
        // Returns null until the view and adapter exist; afterwards it returns the adapter's
        // current primary page.
        if (adapter != null && viewPager != null) {
            return adapter.mCurrentPrimaryItem;
        }
        return null;
    }

    protected void onAttachToContext(Context context) {
        // Both onAttach overloads route through here, so mContext is set before any view is built,
        // whichever overload the framework calls.
        mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachToContext(activity);
    }
}
