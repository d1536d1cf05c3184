/*
 * Shows one policy or regulation channel: a header whose filter label and banner images depend on
 * the menu's class code, above a child CommonInformationFragment that lists the channel's items.
 * The menu bean arrives through the newInstance arguments and is read in onCreate, which must run
 * before onCreateView because initView and initData use it. Tapping the filter label opens a
 * selection screen; a date returned from it is written into the shared menu bean, and refresh asks
 * the child to reload. The child is found again after state restore, so initData adds it only
 * once. showDialog builds a bottom sheet with a draggable four-column grid of the child menus.
 */
package com.synotor.ftz.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.fenlei.ClassificationScreeningActivity;
import com.synotor.ftz.activity.home.LawSelectActivity;
import com.synotor.ftz.activity.login.LoginActivity;
import com.synotor.ftz.adapter.home.LawTypeAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.callback.LawTypeItemDragCallback;
import com.synotor.ftz.divider.GridSpacingItemDecoration;
import com.synotor.ftz.domain.ImageBean;
import com.synotor.ftz.utils.ToolUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 政策法规，法规
 */
public class PolicyAndLowFragment extends Fragment implements View.OnClickListener, LawTypeAdapter.onItemRangeChangeListener {
    private View rootView;
    private Context mContext;

    private Banner banner;
    private TextView tv_date, tv_sx, tv_title;
    private List<ImageBean> imageList = new ArrayList<>();
    private Map<String, String> filterData;//筛选条件集合
    private CommonInformationFragment fragment;

    /**
     * 筛选请求码
     */
    public static int REQUEST_SELCET=10;
    /**
     * 资讯菜单Bean
     **/
    private ChannelBean menu;
    /**
     * 资讯类型
     **/
    private String IEtype;

    /**
     * Both attach overloads store the same host context in mContext.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The version check limits this overload to platforms below API 23 (M). The Context overload
     * above already stores the context on newer ones.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /**
     * Subclasses can override this to capture the host context as it attaches.
     */
    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    public static PolicyAndLowFragment newInstance(ChannelBean menu) {
        PolicyAndLowFragment fragment = new PolicyAndLowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_Bean", menu);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The optional type string is passed on unchanged to the child list in initData.
     */
    public static PolicyAndLowFragment newInstance(ChannelBean menu, String IEtype) {
        PolicyAndLowFragment fragment = new PolicyAndLowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_Bean", menu);
        bundle.putString("I_E_TYPE", IEtype);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments are read before super.onCreate. menu stays null when no "Menu_Bean" was
        // supplied.
        menu = getArguments().getSerializable("Menu_Bean") == null ? null : (ChannelBean) getArguments().getSerializable("Menu_Bean");
        IEtype = getArguments().getString("I_E_TYPE");
        super.onCreate(savedInstanceState);
        // After a restore the framework has already re-created the child. Looking it up here lets
        // initData see it and skip adding a duplicate into the same container.
        if (savedInstanceState != null) {
            fragment = (CommonInformationFragment) getChildFragmentManager().findFragmentById(R.id.policy_low_fragmentContain);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.e("synotor", "PolicyAndLowFragment   onCreateView");
        rootView = inflater.inflate(R.layout.policy_low_fragment, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    public void initView(View v) {
        banner = v.findViewById(R.id.banner);
        tv_date = v.findViewById(R.id.tv_date);
        tv_sx = v.findViewById(R.id.tv_sx);
        // The class code picks the filter label and the banner set, for example "ZCFG01" gives
        // "政策筛选..." plus ImageBean.getZhengCeData(). Any other code leaves the label empty and
        // adds no images.
        if ("ZCFG01".equals(menu.getClass_code())) {
            tv_sx.setText("政策筛选...");
            imageList.addAll(ImageBean.getZhengCeData());
        } else if ("a0700000000000000000000".equals(menu.getClass_code())) {
            tv_sx.setText("法规筛选...");
            imageList.addAll(ImageBean.getFaGuiData());
        }else if ( "JCYJ01".equals(menu.getClass_code())){
            tv_sx.setText("分类筛选...");
            imageList.addAll(ImageBean.getYuJingoData());
        }  else {
            tv_sx.setText("");
        }
        // Both labels route to onClick below, which acts only on tv_sx.
        tv_date.setOnClickListener(this);
        tv_sx.setOnClickListener(this);

    }

    /**
     * The child takes a list of menus, so the single menu is wrapped in a one-element list.
     */
    private void initData() {
        List<ChannelBean> list = new ArrayList<>(1);
        list.add(menu);
        if (fragment == null) {
            fragment = CommonInformationFragment.newInstance(list, IEtype);
            // commitAllowingStateLoss lets the add go through even if the host's state has already
            // been saved.
            getChildFragmentManager().beginTransaction().add(R.id.policy_low_fragmentContain, fragment).commitAllowingStateLoss();
        }
    }

    /*******筛选部分********/
    private List<ChannelBean> mList;//频道列表拖动列表,用于控制槽的移动,滑动，显示等
    /**
     * Created in the dialog's bindView; refreshItemDecoration relies on it existing.
     */
    private RecyclerView mRecyclerView;
    private LawTypeAdapter mAdapter;
    /**
     * Source of the grid entries and of the initial selection in showDialog. It is read there but
     * not assigned in this class.
     */
    private List<ChannelBean> childrenMenus;
    private List<ChannelBean> menus;
    /**
     * Refilled from childrenMenus each time the dialog opens and handed to the adapter as the
     * selected set.
     */
    private List<ChannelBean> selectedMenus = new ArrayList<>();
    private List<ChannelBean>fenleiList=new ArrayList<>();   //分类

    @SingleClick
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_tabLayoutManageTitle:
                //频道管理
                if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                showDialog();
                break;
            case R.id.tv_sx:
                // Only code "JCYJ01" opens the classification screen, and it starts without a
                // request code, so no result comes back. Every other code opens LawSelectActivity
                // for a result.
                if ("JCYJ01".equals(menu.getClass_code())){
                    intent.setClass(getActivity(), ClassificationScreeningActivity.class);
                    intent.putExtra("title", "分类筛选");
                    startActivity(intent);
                }else {
                    //筛选
                    intent.setClass(getActivity(), LawSelectActivity.class);
                    // The title is the channel name plus "筛选", e.g. "法规" becomes "法规筛选".
                    intent.putExtra("title", menu.getClass_cname() + "筛选");
                    startActivityForResult(intent, REQUEST_SELCET);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Each opening rebuilds fenleiList as 12 placeholder categories, "分类1"/"fenlei1" through
     * "分类12"/"fenlei12", each one column wide.
     */
    public void showDialog() {
        fenleiList.clear();
        for (int i=0;i<12;i++){
            fenleiList.add(new ChannelBean("分类"+(i+1),"fenlei"+(i+1), 1, R.layout.adapter_channel,"fenlei"));
        }

        selectedMenus.clear();
        selectedMenus.addAll(childrenMenus);
        mAdapter = new LawTypeAdapter(getActivity(),mList,selectedMenus,fenleiList);
        mAdapter.setFixSize(0);
        mAdapter.setRecommend(true);
        mAdapter.setOnItemRangeChangeListener(this);
        // The sheet is full width and 80% of the screen height, anchored to the bottom, and can be
        // closed by tapping outside. The adapter built above is replaced inside bindView once the
        // grid list exists.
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
                        // Returning false leaves every key event to the dialog's default handling,
                        // so Back still dismisses it.
                        return false;
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        // The spacer at the top is sized to the status bar height so the title
                        // sits below it.
                        View h = viewHolder.getView(R.id.v_h);
                        ViewGroup.LayoutParams layoutParams = h.getLayoutParams();
                        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
                        tv_title = viewHolder.getView(R.id.title);
                        tv_title.setText("筛选");
                        mRecyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerView);
                        // mList is rebuilt on every bind. Row 0 is a title spanning all 4 columns,
                        // followed by one 1-span entry per child menu except "全部".
                        mList = new ArrayList<>();
                        final GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 4);
                        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // Span sizes come from the items themselves, so the 4-span title
                                // fills a row and channel entries sit four to a row.
                                return mList.get(position).getSpanSize();
                            }
                        });
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        // 去除删除动画
                        DefaultItemAnimator mItemAnimator = new DefaultItemAnimator();
                        mItemAnimator.setMoveDuration(300);
                        // A zero remove duration makes removed items disappear at once, while
                        // moves still animate over 300 ms.
                        mItemAnimator.setRemoveDuration(0);
                        mRecyclerView.setItemAnimator(mItemAnimator);
                        //标题栏
                        ChannelBean titleMenu = new ChannelBean();
                        titleMenu.setLayoutId(R.layout.adapter_title);
                        titleMenu.setSpanSize(4);
                        mList.add(titleMenu);

                        for (ChannelBean item:childrenMenus) {
                            if (!"全部".equals(item.getClass_cname())) {
                                mList.add(new ChannelBean(item.getClass_cname(), item.getClass_code(), 1, R.layout.adapter_channel, "fenlei"));
                            }
                        }


                        mAdapter = new LawTypeAdapter(getActivity(), mList,selectedMenus,fenleiList);
                        mAdapter.setFixSize(0);
                        mAdapter.setRecommend(true);
                        mAdapter.setOnItemRangeChangeListener(PolicyAndLowFragment.this);
                        // The selected count starts at the full number of child menus, "全部"
                        // included, even though that entry is left out of the grid.
                        mAdapter.setSelectedSize(childrenMenus.size());
                        mRecyclerView.setAdapter(mAdapter);
                        //计算出来一行放4个
                        WindowManager wm = (WindowManager) getActivity()
                                .getSystemService(Context.WINDOW_SERVICE);
                        int width1 = wm.getDefaultDisplay().getWidth();
                        // Spacing is the width left after four 70dp cells, split into five gaps.
                        // Example: 1080 px wide at density 3 gives 70dp = 210 px, so (1080 − 840)
                        // / 5 = 48 px.
                        int sw = (width1 - dip2px(getActivity(), 70) * 4) / 5;

                        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, sw, true));
                        // Dragging cells through ItemTouchHelper reorders the adapter's data.
                        ItemTouchHelper.Callback callback = new LawTypeItemDragCallback(mAdapter, 2);
                        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
                        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
                    }
                })
                .addOnClickListener(R.id.iv_back)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.iv_back:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void refreshItemDecoration() {
        mRecyclerView.invalidateItemDecorations();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 70dp at density
        // 2.75 is 192.5, plus 0.5 gives 193.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("synotor", "PolicyAndLowFragment--->onActivityResult(),requestCode=" + requestCode
                + ",resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // The literal 10 matches REQUEST_SELCET. The chosen range becomes the menu's time range,
        // which the child list sends on its refresh.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            menu.setTime_range(data.getStringExtra("date"));
            // An empty InformationParameter is passed, so the new time range reaches the request
            // only through the menu bean.
            refresh(new InformationParameter());
        }
    }

    /**
     * Does nothing until initData has created the child or onCreate has restored it.
     */
    public void refresh(InformationParameter parameter) {
        if (fragment != null) {
            fragment.refresh(parameter);
        }
    }

    /**
     * Clearing the field lets a later initData create and add a fresh child.
     */
    public void destroyFragment() {
        if (fragment == null) {
            return;
        }
        getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        fragment = null;
    }
}
