/*
 * Shows one special-zone account's page: a header with its profile and counts, a follow button,
 * and a paged list of its posts filtered by All, Article or Video tabs. onCreate wires the views,
 * then initData reads the account bean from the intent and calls getCountData. That request fills
 * the header, picks which tabs to show, and then chains into httpGetData for the first page. The
 * scroll listener later asks for further pages. The fields page, tabCheck, count and the
 * listener's loadComplete flag are shared by these methods and decide what is requested and when
 * paging stops. The screen registers with RefreshManager under its menu code so follow changes
 * made elsewhere reach the button, and it unregisters in onDestroy.
 */
package com.synotor.ftz.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.adapter.home.CommonInformationAdapter;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.callback.RefreshListener;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.dialog.InformationDeleteDialog;
import com.synotor.ftz.dialog.impl.DialogCallback;
import com.synotor.ftz.divider.CommonInformationRecycleViewDivider;
import com.synotor.ftz.fragment.home.CommonInformationFragment;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.EciScrollView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, pinned-header, refresh and adapter item listener, so every callback in
 * this class runs on the activity and shares its fields.
 */
public class SpecialZoneChannelActivity extends BaseActivity implements View.OnClickListener, EciScrollView.OnFixHeadListener, RefreshListener, OnItemClickListener, OnItemChildClickListener {
    private EciScrollView view_hover;
    private CommonInformationFragment fragment;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recycler_view;
    /**
     * Channel list handed to CommonInformationAdapter; initData builds a one-entry default list
     * when the intent carries none.
     */
    private List<ChannelBean> menu;
    /**
     * The account whose page is shown, taken from the intent; when it is null, initData returns
     * before the adapter is created and no request is made.
     */
    CommonInformationBean parentBean;
    /**
     * Total post count from the "ALL" field of the count request; loadData compares the first
     * page's size against it to decide whether more pages exist.
     */
    private int count;
    protected BaseQuickAdapter adapter;

    /**
     * Set to 10 when the translate animation starts and to 11 when it ends; onLoadMore refuses to
     * load while it is 10.
     */
    private int loadStatue;

    private LinearLayout llItem, ll_topView, ll_topView2;

    /**
     * Each tab exists twice: the unsuffixed views and the "2" views inside ll_topView2, which is
     * given to EciScrollView as its top view. Clicks on either copy update both so they show the
     * same selection.
     */
    private LinearLayout ll_all, ll_all2;
    private LinearLayout ll_video, ll_video2;
    private LinearLayout ll_article, ll_article2;
    private TextView tv_all, tv_all2;
    private TextView tv_video, tv_video2;
    private TextView tv_article, tv_article2;
    private ImageView iv_all, iv_all2;
    private ImageView iv_video, iv_video2;
    private ImageView iv_article, iv_article2;
    /**
     * Moves a view 100 pixels up over 500 ms; when it ends, it hides tv_load and sets loadStatue
     * to 11.
     */
    private Animation translate;
    private TextView tv_load;
    /**
     * Sent as the release type string in httpGetData; it persists across load-more requests so
     * further pages stay in the same tab.
     */
    private int tabCheck;//0-全部，1-文章，2-视频

    /**
     * fixedFlag and resetFlag are kept mutually exclusive by setFlag so that nested scrolling is
     * switched only once per pin or unpin.
     */
    private boolean fixedFlag = false;
    private boolean resetFlag = false;
    /**
     * One-based page index sent with a page size of 10. It is reset to 1 on a tab switch,
     * incremented before a load-more, and decremented again if that load-more fails, so the same
     * page is retried next time.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_zone_channel);
        StatusBarUtil.setStatusBarTranslucent(this, false, "");
        // The extra is read twice, once for the null test and once for the unchecked cast to a
        // ChannelBean list.
        menu = getIntent().getSerializableExtra("Menu_List") == null ? null : (List<ChannelBean>) getIntent().getSerializableExtra("Menu_List");

        // initView must run first because initData attaches the adapter to recycler_view, which
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {

        // The key matches the unregister call in onDestroy and the menu code put in every detail
        // intent, so refreshItemData callbacks addressed to this screen arrive here.
        RefreshManager.getInstance().registerListtener("Ftz_Menu_Special_Zone_Channel", this);
        LinearLayout llTitle = (LinearLayout) findViewById(R.id.ll_head_title);
        // The status bar is made translucent above, so the title bar gets a top margin equal to
        // the status bar height to stay below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
        //修改属性
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tqhgz).setOnClickListener(this);

        view_hover = (EciScrollView) findViewById(R.id.view_hover);
        view_hover.setFixHeadListener(this);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling starts off so the list moves with the outer EciScrollView; onFix and
        // onReset toggle it when the header pins and unpins.
        recycler_view.setNestedScrollingEnabled(false);

        CommonInformationRecycleViewDivider recycleViewDivider = new CommonInformationRecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, Color.parseColor("#EFF2F5"));
        recycleViewDivider.setMarginLeft(10);
        recycleViewDivider.setMarginRigt(10);
        recycler_view.addItemDecoration(recycleViewDivider);

        ll_topView = (LinearLayout) findViewById(R.id.ll_topView);
        ll_topView2 = (LinearLayout) findViewById(R.id.ll_topView2);

        ll_all = (LinearLayout) findViewById(R.id.ll_all);
        tv_all = (TextView) findViewById(R.id.tv_all);
        iv_all = (ImageView) findViewById(R.id.iv_all);
        ll_video = (LinearLayout) findViewById(R.id.ll_video);
        tv_video = (TextView) findViewById(R.id.tv_video);
        iv_video = (ImageView) findViewById(R.id.iv_video);
        ll_article = (LinearLayout) findViewById(R.id.ll_article);
        tv_article = (TextView) findViewById(R.id.tv_article);
        iv_article = (ImageView) findViewById(R.id.iv_article);
        llItem = (LinearLayout) findViewById(R.id.llItem);
        tv_load = (TextView) findViewById(R.id.tv_load);

        ll_all.setOnClickListener(this);
        ll_video.setOnClickListener(this);
        ll_article.setOnClickListener(this);

        ll_all2 = (LinearLayout) findViewById(R.id.ll_all2);
        tv_all2 = (TextView) findViewById(R.id.tv_all2);
        iv_all2 = (ImageView) findViewById(R.id.iv_all2);
        ll_video2 = (LinearLayout) findViewById(R.id.ll_video2);
        tv_video2 = (TextView) findViewById(R.id.tv_video2);
        iv_video2 = (ImageView) findViewById(R.id.iv_video2);
        ll_article2 = (LinearLayout) findViewById(R.id.ll_article2);
        tv_article2 = (TextView) findViewById(R.id.tv_article2);
        iv_article2 = (ImageView) findViewById(R.id.iv_article2);
        ll_all2.setOnClickListener(this);
        ll_video2.setOnClickListener(this);
        ll_article2.setOnClickListener(this);

        // The flag stays false while this screen exists and is set back to true in onDestroy.
        CommonDataKey.isTeQuHaoMenuList = false;
        // The floating copy of the tab bar is the view EciScrollView handles as its head; its tab
        // views are wired to the same click handler as the inline copy.
        view_hover.setTopView(ll_topView2);

        Display display = this.getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();
        final int height = display.getHeight();

        // Builds the animation and its listener; the listener's start and end hooks are the only
        // writers of loadStatue.
        translate = new TranslateAnimation(0, 0, 0, -100);
        translate.setDuration(500);
        //添加动画监听
        translate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                loadStatue = 10;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                loadStatue = 11;
                tv_load.setVisibility(View.GONE);
            }
        });
        // Attaches the paging listener, which calls onLoadMore when the list settles at its last
        // item.
        recycler_view.addOnScrollListener(onScrollListener);
    }

    /**
     * Fills the header from parentBean and from count, so it must run after getCountData has
     * stored count. The professional-post label is only ever hidden here, while the post
     * description is shown or hidden both ways.
     */
    private void setSpecialHead() {
        ImageView iv_head = (ImageView) findViewById(R.id.iv_special_zone_image);
        TextView tv_logo = (TextView) findViewById(R.id.tv_PROFESSIONAL_POST);
        ToolUtils.useGlideSetImageView(parentBean.getSPECIAL_ZONE_IMAGE(), iv_head, R.drawable.tequ_persion);

        TextView tv_special_zone_name = (TextView) findViewById(R.id.tv_special_zone_name);
        tv_special_zone_name.setText(parentBean.getSPECIAL_ZONE_NAME());

        TextView tv_special_zone_desc = (TextView) findViewById(R.id.tv_special_zone_desc);
        tv_special_zone_desc.setText(parentBean.getSPECIAL_ZONE_DESC());

        TextView tv_article_count = (TextView) findViewById(R.id.tv_article_count);
        tv_article_count.setText(count + "");
        TextView tv_subscription_count = (TextView) findViewById(R.id.tv_subscription_count);
        tv_subscription_count.setText(parentBean.getFTZNO_SUBSCRIBE() + "");

        tv_logo.setText(parentBean.getPROFESSIONAL_POST());
        if (ToolUtils.isNullOrEmpty(parentBean.getPROFESSIONAL_POST())) {
            tv_logo.setVisibility(View.GONE);
        }
        TextView tv_logo2 = (TextView) findViewById(R.id.tv_POST_DESC);
        if (ToolUtils.isNullOrEmpty(parentBean.getPOST_DESC())) {
            tv_logo2.setVisibility(View.GONE);
        } else {
            tv_logo2.setVisibility(View.VISIBLE);
            tv_logo2.setText(parentBean.getPOST_DESC());
        }
        // Also redraws the follow button, so the header always shows the current follow state of
        // parentBean.
        setGZView();
    }

    /**
     * 设置频道顶部位置
     */
    private void setVideoTab() {
        // INFO_TYPE, set by getCountData, decides which tabs appear in both bars. "0" shows all
        // three, "1" hides video, and any other value hides article. For example, 3 articles and 0
        // videos give "1", so both video tabs are gone. When both counts are 0, INFO_TYPE keeps
        // whatever value the intent bean carried.
        if (parentBean != null) {
            if ("0".equals(this.parentBean.getINFO_TYPE())) {//全部
                ll_all.setVisibility(View.VISIBLE);
                ll_all2.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.VISIBLE);
                ll_video2.setVisibility(View.VISIBLE);
                ll_article.setVisibility(View.VISIBLE);
                ll_article2.setVisibility(View.VISIBLE);
            } else if ("1".equals(this.parentBean.getINFO_TYPE())) {//文章
                ll_all.setVisibility(View.VISIBLE);
                ll_all2.setVisibility(View.VISIBLE);
                ll_article.setVisibility(View.VISIBLE);
                ll_article2.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.GONE);
                ll_video2.setVisibility(View.GONE);
            } else {
                ll_all.setVisibility(View.VISIBLE);
                ll_all2.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.VISIBLE);
                ll_video2.setVisibility(View.VISIBLE);
                ll_article.setVisibility(View.GONE);
                ll_article2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置特区号关注样式
     */
    final void setGZView() {
        TextView right_title = (TextView) findViewById(R.id.tv_tqhgz);
        if (parentBean.isFOLLOW()) {
            right_title.setBackgroundResource(R.drawable.msg_tag_ygz);
            right_title.setText("已关注");
            right_title.setTextColor(getResources().getColor(R.color.msg_special_gz_color));
        } else {
            right_title.setBackgroundResource(R.drawable.msg_tag_gz);
            right_title.setText("关注");
            right_title.setTextColor(getResources().getColor(R.color.white));
        }
    }


    private void initData() {
        // Without a menu extra, a single default channel is built so the adapter always receives a
        // non-null list.
        if (menu == null) {
            menu = new ArrayList<>(1);
            ChannelBean channelBean = new ChannelBean("Ftz_Menu_Special_Zone_Channel", "特区号");
            menu.add(channelBean);
        }
        parentBean = (CommonInformationBean) getIntent().getSerializableExtra("CommonInformationBean");//传递父层特区号数据
        // With no account bean there is nothing to request; the adapter stays null and the list
        // stays empty.
        if (parentBean == null) {
            return;
        }
        adapter = new CommonInformationAdapter(this, menu);
        adapter.setOnItemClickListener(this);
        // Only clicks on the views with these ids reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_gz, R.id.ll_special_L2, R.id.tv_tqhgz, R.id.rl_special_zone_head, R.id.tv_rebang_more, R.id.tv_share, R.id.tv_shoucang, R.id.tv_dianzan_number, R.id.tv_comment, R.id.ll_messageTag);
        adapter.setOnItemChildClickListener(this);
        // Replaces the layout manager set in initView with a new LinearLayoutManager before the
        // adapter is attached.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapter);

        // The first load is a refresh, so the first page replaces the list instead of appending.
        getCountData(true);
    }

    /**
     * Shows the loading dialog and asks for the account's post counts. On success it stores the
     * total, derives INFO_TYPE, fills the header and tabs, then chains into httpGetData. The
     * dialog is then dismissed by that request's callback, not here. On an unsuccessful result or
     * failure, it dismisses the dialog and shows a toast.
     */
    public void getCountData(boolean initCount) {
        showLoading("加载中");
        String url = "https://news-portal.example/WmttGateway/V106/s/wmttappapi/api/SpecialZone/GetAllCountByUserId";
        Map<String, String> map = new HashMap<>();
        // The counts are looked up by the account's SPECIAL_ZONE_ACCOUNT value, sent as USERID.
        map.put("USERID", parentBean.getSPECIAL_ZONE_ACCOUNT());
        new FtzAsynTask(map, url).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                if (result != null && result.isSuccess()) {
                    JSONObject jsonObject = JSON.parseObject(result.getResult());
                    count = jsonObject.getInteger("ALL");
                    int articleCount = jsonObject.getInteger("WENZHANG");
                    int videoCount = jsonObject.getInteger("SHIPIN");
                    // For example, WENZHANG 5 and SHIPIN 2 give "0", WENZHANG 5 and SHIPIN 0 give
                    // "1", and WENZHANG 0 and SHIPIN 2 give "2"; 0 and 0 match no branch.
                    if (articleCount > 0 && videoCount > 0) {
                        parentBean.setINFO_TYPE("0");
                    } else if (articleCount > 0 && videoCount <= 0) {
                        parentBean.setINFO_TYPE("1");
                    } else if (articleCount <= 0 && videoCount > 0) {
                        parentBean.setINFO_TYPE("2");
                    }
                    setSpecialHead();
                    setVideoTab();
                    // Loads page `page` for the currently selected tab; initCount decides whether
                    // that page replaces or extends the list.
                    httpGetData(tabCheck + "", initCount);
                } else {
                    ToastUtil.getInstance().showToast("网络异常");
                    dismissLoading();
                }
            }

            @Override
            public void failure(String errorMsg) {
                dismissLoading();
                ToastUtil.getInstance().showToast(errorMsg);
            }
        }).execute();
    }

    /**
     * Builds two JSON parameters. JsonData holds an empty label list, an empty info type, the
     * account, the release type and page type "1". Page holds size 10 and the current index. Any
     * non-null result is parsed into a list and passed to loadData, whose mode is chosen by
     * initCount.
     */
    public void httpGetData(String type, boolean initCount) {
        Map<String, String> map = new HashMap<>();
        InformationParameter parameter = new InformationParameter();
        parameter.setLabel(new ArrayList<String>());
        parameter.setInfoType("");
        parameter.setAccount(parentBean.getSPECIAL_ZONE_ACCOUNT());
        parameter.setReleaseType(type);
        parameter.setPageType("1");
        map.put("JsonData", JsonParseUtil.getInstance().toJson(parameter));

        // Size 10 is the page size that loadData's "fewer than 10" test relies on to detect the
        // last page.
        InformationParameter.Page page2 = new InformationParameter.Page();
        page2.setSize(10);
        page2.setIndex(this.page);
        map.put("Page", JsonParseUtil.getInstance().toJson(page2));

        String url = "https://news-portal.example/WmttGateway/V106/m/wmttmdbapi/api/SpecialZone/getSpecialZoneByAccount";
        new FtzAsynTask(map, url).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // Only nullness is checked here, unlike getCountData, which also requires
                // isSuccess.
                if (result != null) {
                    List<CommonInformationBean> newsList = jsonToNewsList(result.getResult());
                    loadData(initCount, newsList);
                } else {
                    // A failed load-more undoes the increment made in onLoadMore, so the next
                    // scroll retries the same page; refreshes leave page unchanged.
                    if (!initCount) page--;
                    ToastUtil.getInstance().showToast("网络异常");
                }
                // Closes the dialog opened by getCountData or by a tab click, whichever started
                // this request.
                dismissLoading();
            }

            @Override
            public void failure(String errorMsg) {
                if (!initCount) page--;
                dismissLoading();
                ToastUtil.getInstance().showToast(errorMsg);
            }
        }).execute();
    }

    /**
     * In refresh mode it replaces the list and marks paging finished when the first page already
     * holds count items. For example, count 7 with 7 rows stops paging, while count 25 with 10
     * rows keeps it on. It then scrolls the outer view to the top. In append mode it adds rows and
     * stops paging when a page returns fewer than 10, for example 4 rows.
     */
    private void loadData(boolean isRefresh, List<CommonInformationBean> datalist) {
        if (isRefresh) {
            adapter.setList(datalist);
            if (datalist.size() >= count) {
                onScrollListener.loadComplete = true;
            } else {
                onScrollListener.loadComplete = false;
            }
            view_hover.scrollTo(0, 0);
        } else {
            // addData is followed by a full notifyDataSetChanged, so every visible row is rebound
            // after each appended page.
            adapter.addData(datalist);
            adapter.notifyDataSetChanged();
            // Append mode only ever sets loadComplete to true; only a later refresh can set it
            // back to false.
            if (datalist.size() <= 0 || datalist.size() < 10) {
                onScrollListener.loadComplete = true;
            }
        }
    }

    /**
     * 资讯数据解析
     *
     * @param jsonStr
     * @return
     */
    protected List<CommonInformationBean> jsonToNewsList(String jsonStr) {
        // Parses with Gson through a TypeToken so the elements become CommonInformationBean. A
        // parse exception is printed, and a null result becomes an empty list, so callers never
        // receive null.
        List<CommonInformationBean> infos = null;
        try {
            GsonBuilder gsonb = new GsonBuilder();
            Gson gson = gsonb.create();
            Type type = new TypeToken<List<CommonInformationBean>>() {
            }.getType();
            infos = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infos == null) {
            infos = new ArrayList<>(1);
        }
        return infos;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Handles the back arrow, the three tabs in both bars and the account follow button.
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            case R.id.ll_all://全部
            case R.id.ll_all2:
                // A visible indicator in either bar means that tab is already selected, so tapping
                // it again does nothing and sends no request.
                if (iv_all.getVisibility() == View.VISIBLE || iv_all2.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    showLoading("加载中...");
                    // tabCheck and page are set before the checkTab methods run because those
                    // methods read tabCheck to build the request and expect page 1.
                    tabCheck = 0;
                    page = 1;
                    // Both bars are updated so their selection matches. Each checkTab call issues
                    // its own refresh request when its indicator was hidden, so a switch can send
                    // the same request twice.
                    checkTabAll();
                    checkTabAll2();
                }
                break;
            case R.id.ll_video://视频
            case R.id.ll_video2:
                if (iv_video.getVisibility() == View.VISIBLE || iv_video2.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    showLoading("加载中...");
                    tabCheck = 2;
                    page = 1;
                    checkTabVideo();
                    checkTabVideo2();
                }
                break;
            case R.id.ll_article://文章
            case R.id.ll_article2:
                if (iv_article.getVisibility() == View.VISIBLE || iv_article2.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    showLoading("加载中...");
                    tabCheck = 1;
                    page = 1;
                    checkTabArticle();
                    checkTabArticle2();
                }
                break;
            case R.id.tv_tqhgz://特区号关注
                // No stored User_Id counts as not logged in and opens the login page instead of
                // following.
                if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(this, null, "关注", true, null);
                    break;
                }
                // On success the local follow flag is flipped, the button redrawn, and
                // RefreshManager told about the bean and the "GZFragment" target so other screens
                // can refresh.
                parentBean.followOperation(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result != null && result.isSuccess()) {
                            parentBean.setFOLLOW(!parentBean.isFOLLOW());
                            setGZView();
                            RefreshManager.getInstance().refreshItemData(parentBean);
                            RefreshManager.getInstance().refreshItemData("GZFragment", null);
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {
                        ToastUtil.getInstance().showToast(errorMsg);
                    }
                });
                break;
        }
    }

    /**
     * all显示
     */
    private void checkTabAll() {
        // Acts only when its indicator is hidden, which makes a repeat call a no-op. It highlights
        // All, dims the other two tabs in the same bar, and reloads as a refresh using the current
        // tabCheck.
        if (iv_all.getVisibility() == View.INVISIBLE) {
            iv_all.setVisibility(View.VISIBLE);
            tv_all.setTextColor(Color.parseColor("#127CF9"));
            iv_video.setVisibility(View.INVISIBLE);
            tv_video.setTextColor(Color.parseColor("#2F343A"));
            iv_article.setVisibility(View.INVISIBLE);
            tv_article.setTextColor(Color.parseColor("#2F343A"));
            httpGetData(tabCheck + "", true);
        }
    }

    private void checkTabAll2() {
        // Does the same as checkTabAll for the floating bar's views.
        if (iv_all2.getVisibility() == View.INVISIBLE) {
            iv_all2.setVisibility(View.VISIBLE);
            tv_all2.setTextColor(Color.parseColor("#127CF9"));
            iv_video2.setVisibility(View.INVISIBLE);
            tv_video2.setTextColor(Color.parseColor("#2F343A"));
            iv_article2.setVisibility(View.INVISIBLE);
            tv_article2.setTextColor(Color.parseColor("#2F343A"));
            httpGetData(tabCheck + "", true);
        }
    }

    /**
     * video显示
     */
    private void checkTabVideo() {
        // Highlights Video and dims the other two tabs in the inline bar, then reloads as a
        // refresh; it does nothing if Video is already selected.
        if (iv_video.getVisibility() == View.INVISIBLE) {
            iv_video.setVisibility(View.VISIBLE);
            tv_video.setTextColor(Color.parseColor("#127CF9"));
            iv_all.setVisibility(View.INVISIBLE);
            tv_all.setTextColor(Color.parseColor("#2F343A"));
            iv_article.setVisibility(View.INVISIBLE);
            tv_article.setTextColor(Color.parseColor("#2F343A"));
            httpGetData(tabCheck + "", true);
        }
    }

    private void checkTabVideo2() {
        // Applies the Video selection to the floating bar with the same guard and refresh.
        if (iv_video2.getVisibility() == View.INVISIBLE) {
            iv_video2.setVisibility(View.VISIBLE);
            tv_video2.setTextColor(Color.parseColor("#127CF9"));
            iv_all2.setVisibility(View.INVISIBLE);
            tv_all2.setTextColor(Color.parseColor("#2F343A"));
            iv_article2.setVisibility(View.INVISIBLE);
            tv_article2.setTextColor(Color.parseColor("#2F343A"));
            httpGetData(tabCheck + "", true);
        }
    }


    /**
     * article显示
     */
    private void checkTabArticle() {
        // Highlights Article and dims the other two tabs in the inline bar, then reloads as a
        // refresh; it does nothing if Article is already selected.
        if (iv_article.getVisibility() == View.INVISIBLE) {
            iv_article.setVisibility(View.VISIBLE);
            tv_article.setTextColor(Color.parseColor("#127CF9"));
            iv_all.setVisibility(View.INVISIBLE);
            tv_all.setTextColor(Color.parseColor("#2F343A"));
            iv_video.setVisibility(View.INVISIBLE);
            tv_video.setTextColor(Color.parseColor("#2F343A"));
            httpGetData(tabCheck + "", true);
        }
    }

    private void checkTabArticle2() {
        // Applies the Article selection to the floating bar with the same guard and refresh.
        if (iv_article2.getVisibility() == View.INVISIBLE) {
            iv_article2.setVisibility(View.VISIBLE);
            tv_article2.setTextColor(Color.parseColor("#127CF9"));
            iv_all2.setVisibility(View.INVISIBLE);
            tv_all2.setTextColor(Color.parseColor("#2F343A"));
            iv_video2.setVisibility(View.INVISIBLE);
            tv_video2.setTextColor(Color.parseColor("#2F343A"));
            httpGetData(tabCheck + "", true);
        }
    }

    /**
     * Paging hook: each accepted trigger moves to the next page of the current tab and appends it.
     */
    private EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadMore() {
            // 动画进行中不加载
            if (loadStatue == 10) {
                return;
            }

            // Incremented before the request; httpGetData decrements it back if the request fails.
            page++;
            httpGetData(tabCheck + "", false);
        }

        // No action is taken when the list end is reached after paging is finished.
        @Override
        public void onLoadComplete() {
        }

    };


    @Override
    protected void onDestroy() {
        // Restores the flag cleared in initView so the menu state is correct once this screen is
        // gone.
        CommonDataKey.isTeQuHaoMenuList = true;
        // Stops RefreshManager from calling back into a destroyed activity.
        RefreshManager.getInstance().unRegisterListener("Ftz_Menu_Special_Zone_Channel");
        super.onDestroy();
    }

    /**
     * Called by EciScrollView through OnFixHeadListener; onFix turns nested scrolling on and
     * onReset turns it off.
     */
    @Override
    public void onFix() {
        enableNestedScrolling(recycler_view);
    }

    @Override
    public void onReset() {
        disableNestedScrolling(recycler_view);
    }

    private void enableNestedScrolling(RecyclerView recyclerView) {
        // fixedFlag makes repeated onFix calls do nothing until an onReset has run.
        if (recyclerView == null || fixedFlag) {
            return;
        }
        setFixedFlag();
        recyclerView.setNestedScrollingEnabled(true);
    }

    private void disableNestedScrolling(RecyclerView recyclerView) {
        // resetFlag makes repeated onReset calls do nothing until an onFix has run. Both flags
        // start false, so the first call of either kind takes effect.
        if (recyclerView == null || resetFlag) {
            return;
        }
        setResetFlag();
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setFixedFlag() {
        setFlag(false);
    }

    private void setResetFlag() {
        setFlag(true);
    }

    /**
     * Sets one flag and clears the other, so enable and disable alternate instead of repeating.
     */
    private void setFlag(boolean reset) {
        if (reset) {
            resetFlag = true;
            fixedFlag = false;
        } else {
            fixedFlag = true;
            resetFlag = false;
        }
    }


    /**
     * RefreshManager callback. Only a CommonInformationBean is accepted; its follow state is
     * copied to parentBean and the button redrawn, and any other object is ignored.
     */
    @Override
    public void refreshItemData(Object object) {
        CommonInformationBean commonInformationBean = null;
        if (object instanceof CommonInformationBean) {
            commonInformationBean = (CommonInformationBean) object;
        } else {
            return;
        }
        // Only the follow flag is copied, even when the bean passed in belongs to a different
        // account.
        parentBean.setFOLLOW(commonInformationBean.isFOLLOW());
        setGZView();
    }

    /**
     * Holds the item from the most recent list click; the follow callback copies it into a local
     * so a later click cannot change which bean is updated.
     */
    private CommonInformationBean commonInformationBean;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Read once per click and used by the follow case to decide whether to send the user to
        // login.
        String userId = SPUtils.getInstance().getString("User_Id");
        Intent intent = null;
        // position indexes the adapter's current data, so it must match the row clicked.
        commonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        Log.e("点击了====", String.valueOf(view.getId()));
        switch (view.getId()) {
            case R.id.title:
                LogUtil.e("synotor", "您点击了title，position=" + position);
                LogUtil.e("bean", JsonParseUtil.getInstance().toJson(adapter.getData().get(position)));

                // Non-video items go to the detail screen; video items with item type 87 return
                // without navigating.
                if (commonInformationBean.getMESSAGE_TYPE() != 5) {
                    intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
                } else {
                    if (commonInformationBean.getItemType() == 85) {
                        String videoUrl = "";
                        // The video address is the second IMAGE_URLS entry when there are at least
                        // two, otherwise an empty string; it is also saved to SPUtils with the
                        // title and message id.
                        if (commonInformationBean.getIMAGE_URLS().size() > 1) {
                             videoUrl = commonInformationBean.getIMAGE_URLS().get(1);
                        }

                        Log.e("上一层来源====",getClass().getSimpleName());
                        intent.putExtra("from",getClass().getSimpleName());
                        intent.putExtra("url",videoUrl);
                        SPUtils.getInstance().put("videoUrl", videoUrl);
                        SPUtils.getInstance().put("videotitle", commonInformationBean.getMESSAGE_TITLE());
                        SPUtils.getInstance().put("messageId", commonInformationBean.getMESSAGE_ID());

                        Log.e("存储的视频地址====", videoUrl);
                        Log.e("存储的视频标题====", commonInformationBean.getMESSAGE_TITLE());
                    } else if (commonInformationBean.getItemType() == 87) {
                        // 直播条目不跳转
                        return;
                    }
                }
                // The current tag and these extras are the same set that onItemClick sends, so
                // detail screens receive identical data from both paths.
                RefreshManager.getInstance().setCurrentTag("Ftz_Menu_Special_Zone_Channel");
                intent.putExtra("type", commonInformationBean.getMESSAGE_TYPE());
                intent.putExtra("Menu_Code", "Ftz_Menu_Special_Zone_Channel");
                intent.putExtra("Menu_Name", "特区号频道");//当前菜单名字
                intent.putExtra("view_content_modules", "特区号");
                intent.putExtra("click_source", "0");
                intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
                intent.putExtra("CommonInformationBean", commonInformationBean);
                intent.putExtra("Message_Id", commonInformationBean.getMESSAGE_ID());
                intent.putExtra("title", commonInformationBean.getMESSAGE_TITLE());
                startActivity(intent);
                // The item is marked read and only its row is redrawn.
                commonInformationBean.setIS_READ(true);
                adapter.notifyItemChanged(position);
                break;
            case R.id.ll_special_L2:
            case R.id.rl_special_zone_head:
                //点击特区号头像跳转
                Intent intent2 = new Intent(ContextUtil.get(), SpecialZoneChannelActivity.class);
                // Opens a new instance of this activity for the clicked item's account, which then
                // reads the item from the same extra key.
                intent2.putExtra("CommonInformationBean", (CommonInformationBean) adapter.getData().get(position));//当前item数据
                startActivity(intent2);
                RefreshManager.getInstance().setCurrentTag("Ftz_Menu_Special_Zone_Channel");
                break;
            case R.id.ll_all:
                checkTabAll();
                break;
            case R.id.ll_video:
                checkTabVideo();
                break;
            case R.id.ll_article:
                checkTabArticle();
                break;
            case R.id.tv_gz:
                // Login is checked first; the list button only follows, so an already followed
                // item returns without a request.
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToolUtils.toLoginPage(this, null, "关注", true, null);
                    break;
                }
                if (commonInformationBean.isFOLLOW()) {
                    return;
                }
                // The final local keeps the callback tied to the bean that was clicked, even if
                // commonInformationBean is reassigned before the response arrives.
                final CommonInformationBean followBean = commonInformationBean;
                followBean.followOperation(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        if (result != null && result.isSuccess()) {
                            // Only this row is redrawn, and "GZFragment" is told to refresh its
                            // data.
                            followBean.setFOLLOW(!followBean.isFOLLOW());
                            //特区号关注刷新本身
                            adapter.notifyItemChanged(position);
                            RefreshManager.getInstance().refreshItemData("GZFragment", null);
                        }
                    }

                    @Override
                    public void failure(String errorMsg) {
                        ToastUtil.getInstance().showToast(errorMsg);
                    }
                });
                break;
            case R.id.iv_delete:
                // The row index is captured when the dialog opens; confirming removes that index
                // from the adapter.
                new InformationDeleteDialog(this, commonInformationBean).setDialogCallback(new DialogCallback() {
                    @Override
                    public void confirm() {
                        adapter.remove(position);
                    }

                    @Override
                    public void cancel() {

                    }
                }).showDialog();
                break;
        }
    }

    /**
     * Routes by MESSAGE_TYPE: negative values are ignored, 4 opens the detail screen, 5 opens the
     * video player (item type 87 returns), 6 opens a web view on ASK_URL, and anything else opens
     * the detail screen. Every route then gets the same extras and marks the item read.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        LogUtil.e("synotor", "Item点击操作，position=" + position);
        LogUtil.e("bean", JsonParseUtil.getInstance().toJson(adapter.getData().get(position)));
        commonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        if (commonInformationBean.getMESSAGE_TYPE() < 0) {
            return;
        }
        //正常文章跳转
        Intent intent = new Intent();
        switch (commonInformationBean.getMESSAGE_TYPE()) {
            case 4:
                intent.setClass(this, SubscriptionDetailYSActivity.class);
                break;
            case 5:
                if (commonInformationBean.getItemType() == 87) {
                    return;
                }
                intent.setClass(this, SpecialZoneVideoActivity.class);
                //播放页面
                String videoUrl = "";
                // Uses the second image entry as the video address when there are at least two
                // entries; otherwise the player receives an empty string.
                if (commonInformationBean.getIMAGE_URLS().size() > 1) {
                     videoUrl = commonInformationBean.getIMAGE_URLS().get(1);
                }

                Log.e("上一层来源====",getClass().getSimpleName());
                // Here the "from" extra is the Class object itself, not the simple class name.
                intent.putExtra("from",SpecialZoneChannelActivity.class);
                intent.putExtra("url",videoUrl);
                SPUtils.getInstance().put("videoUrl", videoUrl);
                SPUtils.getInstance().put("videotitle", commonInformationBean.getMESSAGE_TITLE());
                SPUtils.getInstance().put("messageId", commonInformationBean.getMESSAGE_ID());

                Log.e("存储的视频地址====", videoUrl);
                Log.e("存储的视频标题====", commonInformationBean.getMESSAGE_TITLE());
                break;
            case 6:
                // A new Intent replaces the one created above, which is why the web view branch
                // does not use setClass.
                intent = new Intent(this, X5WebViewActivity.class);
                intent.putExtra("Url", commonInformationBean.getASK_URL());
                break;
            default:
                intent = new Intent(ContextUtil.get(), SubscriptionDetailYSActivity.class);
        }
        // Marks this screen as the current RefreshManager tag so updates made on the opened screen
        // can be routed back through the registered key.
        RefreshManager.getInstance().setCurrentTag("Ftz_Menu_Special_Zone_Channel");
        intent.putExtra("type", commonInformationBean.getMESSAGE_TYPE());
        intent.putExtra("Menu_Code", "Ftz_Menu_Special_Zone_Channel");
        intent.putExtra("Menu_Name", "特区号频道");//当前菜单名字
        intent.putExtra("view_content_modules", "特区号");
        intent.putExtra("click_source", "0");
        intent.putExtra(CommonDataKey.PLAY_LIST_SOURCE_FLAG, "0");
        intent.putExtra("CommonInformationBean", commonInformationBean);
        intent.putExtra("Message_Id", commonInformationBean.getMESSAGE_ID());
        intent.putExtra("title", commonInformationBean.getMESSAGE_TITLE());
        startActivity(intent);
        commonInformationBean.setIS_READ(true);
        adapter.notifyItemChanged(position);

    }


    /**
     * Calls onLoadMore when scrolling stops with the last item fully visible and the last movement
     * toward the end of the list. Loads are refused while loadComplete is true, and a load started
     * within 2000 ms of the previous one is also refused.
     */
    public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Updated on every onScrolled call from the sign of dy, so it reflects only the most
         * recent scroll step.
         */
        private boolean isSlidingUpward = false; // 判断用户滑动方向

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because initView and initData both install a LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 当页面不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 获取最后一个完全显示的ItemPosition，即底部。
                int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                // The last index is totalItemCount - 1; for example, with 10 rows the last
                // completely visible position must be 9.
                int totalItemCount = manager.getItemCount();

                // 判断是否滚动到底部，并且是向上滚动
                if (lastVisibleItem == (totalItemCount - 1) && isSlidingUpward) {
                    // When paging is finished, onLoadComplete is called instead and no request is
                    // made.
                    if (loadComplete) {
                        onLoadComplete();
                        return;
                    }

                    // 两次加载间隔不超过2秒时直接返回
                    if (System.currentTimeMillis() - lastLoadTime > 2000) {
                        // Throttle: with the last load at 0 ms, a settle at 1500 ms is ignored,
                        // while one at 2100 ms records the new time and loads.
                        lastLoadTime = System.currentTimeMillis();
                    } else {
                        return;
                    }

                    //加载更多
                    onLoadMore();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A positive dy means the content moved toward its end; zero or negative counts as not
            // upward.
            isSlidingUpward = dy > 0;
        }

        /**
         * 加载更多回调
         */
        public abstract void onLoadMore();

        /**
         * Called instead of onLoadMore when the end is reached after loadComplete is set.
         */
        public abstract void onLoadComplete();

        /**
         * Starts at 0, so the first trigger always passes the 2000 ms check.
         */
        private long lastLoadTime;
        /**
         * Written by loadData: a refresh sets it from the total count, and a short appended page
         * sets it to true.
         */
        public boolean loadComplete;
    }


}
