/*
 * Shows a home-page tab that puts a header card above a paged list of items and attaches short
 * JbBean briefs to that header. A refresh chains three requests: httpGetData fetches the header
 * with the device location, httpGetJbData fetches two briefs and flags the first of each JB type,
 * and postNewsList fetches page one and inserts the header at row 0 before loadData hands the list
 * to the adapter. A load-more skips the first two steps and calls postNewsList only. The fragment
 * registers with RefreshManager under "yuanqu" in initView and unregisters in onDestroy. Header
 * child clicks switch three tabs, open web pages after a stored User_Id check, or follow zones and
 * then refresh the list.
 */
package com.synotor.ftz.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.jb.JbActivityV106;
import com.synotor.ftz.activity.my.MyYqActivity;
import com.synotor.ftz.activity.scan.CodeScanActivity;
import com.synotor.ftz.adapter.home.YqAdapter;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.InformationParameter;
import com.synotor.ftz.bean.JbBean;
import com.synotor.ftz.bean.TsArea;
import com.synotor.ftz.bean.YQHead;
import com.synotor.ftz.callback.NewIntentListener;
import com.synotor.ftz.callback.RefreshManager;
import com.synotor.ftz.callback.UpdateFollowed;
import com.synotor.ftz.config.Config;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.dialog.FollowSuccessDialog;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.other.MyActivityManager;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.CustomHeaderView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class YqFragment extends CommonInformationFragment implements NewIntentListener, UpdateFollowed {
    /**
     * Header row built from the first-page response and reused by every later step of a refresh;
     * stays null until a first successful header request, and a failed header request leaves the
     * previous one in place, so an older header can still be inserted.
     */
    private CommonInformationBean yqHead;
    //0-特殊区域 1-全国外贸
    private int click_ts_or_quanguo_maoyi = 0;
    //默认选中的标签：0-特殊区域 1-简报 2-全国外贸
    private int defaultIndex;
    /**
     * Together with lq_zx and my_zx, set to "1" once a brief of type JB001, JB002 or JB003
     * respectively has been given ZX_FLAG; httpGetJbData clears all three on refresh so the
     * marking starts over.
     */
    private String hg_zx;
    private String lq_zx;
    private String my_zx;

    /**
     * The menu list is stored under "Menu_List" as a Serializable, so the list implementation
     * passed in must be serializable or the cast throws ClassCastException.
     */
    public static YqFragment newInstance(List<ChannelBean> menus) {
        YqFragment yqFragment = new YqFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Menu_List", (Serializable) menus);
        yqFragment.setArguments(bundle);
        return yqFragment;
    }

    @Override
    protected void setAdapter() {
        // The adapter is built over the inherited menuBeanList; initView adds child click ids to
        // this same adapter after super.initView(), so it must exist by then.
        commonInformationAdapter = new YqAdapter(mContext, menuBeanList);
    }

    @Override
    protected void initView() {
        super.initView();
        // The key "yuanqu" is the one removed in onDestroy and the one isYqSelected compares
        // against the parent's current menu.
        RefreshManager.getInstance().registerListtener("yuanqu", this);
        //修改默认的“最新数据”
        tv_newData.setBackgroundResource(R.drawable.yq_wd);
        tv_newData.setText("问答");
        tv_newData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_newData.setPadding(0, 0, 0, 0);
        tv_newData.setTextColor(Color.parseColor("#FFFFFF"));
        tv_newData.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Repurposes the inherited tv_newData view as a floating button anchored bottom-right with
        // 16 dp and 56 dp margins; onClick sends its taps to the "wenda" menu.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, ToolUtils.intToDp(mContext, 16), ToolUtils.intToDp(mContext, 56));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        tv_newData.setLayoutParams(layoutParams);
        tv_newData.setVisibility(View.VISIBLE);
        // Only views listed here reach clickChildItem; a new clickable view in the header layout
        // must be added both here and to the switch there.
        commonInformationAdapter.addChildClickViewIds(R.id.tv_oneKeyGz, R.id.tv_yqGzMore, R.id.tv_wm_lookMore, R.id.tv_lxdh, R.id.tv_kkbj, R.id.tv_yqdb, R.id.tv_yq_lookMore, R.id.ll_to_kmw_quyu, R.id.tv_jb, R.id.tv_jb_lookMore);
    }

    /**
     * Gives true only when the parent fragment is a HomeFragment whose current menu is "yuanqu"; a
     * missing parent or any other parent type gives false, which blocks the guide in showYqGuid.
     */
    private boolean isYqSelected() {
        Fragment fragment = getParentFragment();
        if (null != fragment && fragment instanceof HomeFragment && "yuanqu".equals(((HomeFragment) fragment).getCurrentMenu())) {
            return true;
        }
        return false;
    }

    /**
     * Once this global flag is set, the header reports location as allowed regardless of the real
     * permission or GPS state (see the check in httpGetData).
     */
    private void hiddenPermissionTip() {
        Config.YQ_LOCATION_TIP = true;
    }

    /**
     * 检查定位权限是否开启
     */
    public boolean checkLocationPermission() {
        // On every API level the result depends only on coarse and fine location: true when
        // neither is denied, false if either one is.
        if (Build.VERSION.SDK_INT >= 29) {
            int coarseLocationInt = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineLocationInt = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
            int backLocationInt = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            if (coarseLocationInt == PackageManager.PERMISSION_DENIED || fineLocationInt == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            return true;
        } else {
            int coarseLocationInt = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION);
            int fineLocationInt = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
            if (coarseLocationInt != PackageManager.PERMISSION_DENIED && fineLocationInt != PackageManager.PERMISSION_DENIED) {
                return true;
            }
            return false;
        }
    }

    //加载新闻列表
    public void postNewsList(final boolean isRefresh) {
        final HashMap<String, String> jsonMap = new HashMap<String, String>();
        final InformationParameter parame = new InformationParameter();
        final List<String> labels = new ArrayList<>();
        InformationParameter.Page page = new InformationParameter.Page();
        // Each list page holds 10 items; the index is one-based and follows the inherited pageing
        // counter.
        page.setSize(10);
        if (isRefresh) {
            // On refresh the time range comes from the second menu entry when there are at least
            // two, otherwise from the first; with one entry the index is 0, and an empty
            // menuBeanList makes get(0) throw.
            parame.setTimeRange(menuBeanList.get(menuBeanList.size() > 1 ? 1 : 0).getTime_range());
            page.setIndex(1);
            pageing = 1;
        } else {
            // Load-more advances pageing before sending; the failure callback steps it back, so a
            // failed request for page 3 leaves pageing at 2 and the next attempt asks for page 3
            // again.
            pageing++;
            page.setIndex(pageing);
        }
        jsonMap.put("Page", JsonParseUtil.getInstance().toJson(page));
        if (isRefresh) {
            // On refresh requestPara is this same map, so the JsonData entry written in the
            // success callback lands in requestPara, but only after execute has already been
            // called with a map holding just "Page".
            requestPara = jsonMap;
        }
        FtzAsynTask task = new FtzAsynTask(jsonMap, "https://www.news-portal.example/WmttGateway/V106/m/WmttMdbApi/api/ZoneInfo/getZoneInfoAppList");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (null != httpResult && isRefresh) {
                    // Runs on any non-null result, even an unsuccessful one; the time is the
                    // response's data string, or the current time from ToolUtils.getTime when that
                    // string is empty.
                    parame.setTime(ToolUtils.isNullOrEmpty(httpResult.getData()) ? ToolUtils.getTime() : httpResult.getData());
                    String parameJson = JsonParseUtil.getInstance().toJson(parame);
                    requestPara.put("JsonData", parameJson);
                }

                if (null != httpResult && httpResult.isSuccess()) {
                    List<CommonInformationBean> newsList = jsonToNewsList(httpResult.getResult());
                    // Restores the header tab the user last picked: defaultIndex 0 selects tsqy, 1
                    // selects the brief tab, and any other value selects qgwm; the header is then
                    // placed at index 0 so it is always the first row after a refresh.
                    if (isRefresh && null != yqHead) {
                        if (defaultIndex == 0) {
                            yqHead.getTsqy().setSelected(true);
                        } else if (defaultIndex == 1) {
                            yqHead.setSelectJb(true);
                        } else {
                            yqHead.getQgwm().setSelected(true);
                        }
                        newsList.add(0, yqHead);
                    }
                    loadData(newsList, isRefresh);
                } else {
                    // A result that is null or not successful ends both the refresh and load-more
                    // animations and shows the timeout text in the header.
                    setRefreshHeader("网络请求超时，请等会再试");
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void failure(String errMsg) {
                if (!isRefresh) {
                    pageing--;
                }
                setRefreshHeader("网络请求超时，请等会再试");
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
                ToastUtil.getInstance().showToast(errMsg);
            }
        });
        task.execute();
    }

    public void httpGetJbData(final boolean isRefresh) {
        if (isRefresh) {
            // Clearing the three flags on refresh lets loadJbData mark the first brief of each
            // type again for the new data.
            hg_zx = "";
            lq_zx = "";
            my_zx = "";
        }
        final HashMap<String, String> jsonMap = new HashMap<>();
        InformationParameter parame = new InformationParameter();
        List<String> labels = new ArrayList<>();
        // The info type, default flag, empty brief time and the single label are set only when
        // menuBeanList has entries; otherwise JsonData carries an empty label list.
        if (null != menuBeanList && menuBeanList.size() > 0) {
            parame.setInfoType("JB01");
            parame.setDefault(true);
            parame.setJbTime("");
            labels.add("两区简报");
        }
        InformationParameter.Page page = new InformationParameter.Page();
        // Shares pageing with postNewsList; in the shown call path this runs only on refresh, so
        // it sets pageing to 1 and postNewsList then sets it to 1 again.
        if (isRefresh) {
            page.setIndex(1);
            pageing = 1;
        } else {
            pageing++;
            page.setIndex(pageing);
        }
        // Only two briefs are requested.
        page.setSize(2);
        jsonMap.put("Page", JsonParseUtil.getInstance().toJson(page));
        parame.setLabel(labels);
        jsonMap.put("JsonData", JsonParseUtil.getInstance().toJson(parame));
        if (isRefresh) {
            requestPara = jsonMap;
        }
        FtzAsynTask ftzAsynTask = new FtzAsynTask(jsonMap, "https://www.news-portal.example/WmttGateway/V106/m/wmttmdbapi/api/FtzcInformation/getInformationAppList");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // Both callbacks go on to postNewsList so the list still loads when briefs fail;
                // briefs are attached first so that yqHead already carries them when it is
                // inserted as row 0.
                if (null != httpResult && httpResult.isSuccess()) {
                    List<JbBean> jbList = jsonToJbList(httpResult.getResult());
                    loadJbData(jbList, isRefresh);
                }
                postNewsList(isRefresh);
            }

            @Override
            public void failure(String errMsg) {
                postNewsList(isRefresh);
            }
        });
        ftzAsynTask.execute();
    }

    @Override
    public void httpGetData(final boolean isRefresh) {
        //如果不是刷新，是加载更多，不需要去请求新闻头
        if (!isRefresh) {
            postNewsList(isRefresh);
            return;
        }
        //去获取新闻头
        HashMap<String, String> jsonMap = new HashMap<>();
        // The location JSON comes from MainActivity; if it parses to null or has an empty "city",
        // an empty string is sent instead, and when the host is not a MainActivity no "location"
        // key is sent.
        if (mContext instanceof MainActivity) {
            String locationStr = ((MainActivity) mContext).setLoacation();
            HashMap<String, Object> locationMap = new Gson().fromJson(locationStr, HashMap.class);
            if (null == locationMap || ToolUtils.isNullOrEmpty((String) locationMap.get("city"))) {
                locationStr = "";
            }
            jsonMap.put("location", locationStr);
        }
        FtzAsynTask ftzAsynTask = new FtzAsynTask(jsonMap, "https://www.news-portal.example/WmttGateway/V106/yq/notice/selectFirstPage");
        ftzAsynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (null != httpResult && httpResult.isSuccess()) {
                    yqHead = YQHead.jsonToBean(httpResult.getResult());
                    // Because && binds tighter than ||, this is true if the global tip flag is
                    // set, or if location permission is granted and ToolUtils.checkGPSIsOpen
                    // returns true; for example, flag false, permission granted, GPS off gives
                    // false.
                    yqHead.setLocationPermission(Config.YQ_LOCATION_TIP || checkLocationPermission() && ToolUtils.checkGPSIsOpen(mContext));
                }
                // A response that is null or unsuccessful still continues to the briefs; a failed
                // request skips the briefs and goes straight to the list.
                httpGetJbData(isRefresh);
            }

            @Override
            public void failure(String errMsg) {
                postNewsList(isRefresh);
            }
        });
        ftzAsynTask.execute();
    }

    @Override
    public void loadData(List<CommonInformationBean> newsList, boolean isRefresh) {
        // Refresh replaces the whole list; a null list puts the layout in no-more-data state
        // instead, while a non-null one resets that state so load-more works again.
        if (isRefresh) {
            smartRefresh.setEnableLoadMore(true);
            if (null == newsList) {
                smartRefresh.finishRefreshWithNoMoreData();
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            } else {
                commonInformationAdapter.setList(newsList);
                smartRefresh.resetNoMoreData();
                smartRefresh.finishRefresh();
            }
            smartRefresh.setEnableLoadMore(true);
            // Every refresh, including one that got no data, scrolls to the top and schedules the
            // guide over the first row.
            recyclerView.scrollToPosition(0);
            //为第一条简报显示引导页
            setGuidView();
        } else {
            // On load-more, a null or empty page switches the layout to no-more-data; otherwise
            // rows are appended.
            if (null != newsList && newsList.size() != 0) {
                commonInformationAdapter.addData(newsList);
                smartRefresh.finishLoadMore();
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * The guide shows only when all checks pass: the current activity is a MainActivity on
     * navigation index 0 with no dialog, this tab is the selected home menu, and
     * GuideConfig.showGuideView returns true for GuideP7Key, the key saved when the guide is
     * dismissed.
     */
    private boolean showYqGuid() {
        Activity activity = MyActivityManager.getInstance().getCurrentActivity();
        if (!(activity instanceof MainActivity)) {
            return false;
        }
        MainActivity mainActivity = (MainActivity) activity;
        if (mainActivity.lastSelectedIndex != 0) {//如果不是首页导航，不显示引导页
            return false;
        }
        if (mainActivity.hasDialog) {
            return false;
        }
        if (!isYqSelected()) {
            return false;
        }
        if (!GuideConfig.showGuideView(GuideConfig.GuideP7Key)) {
            return false;
        }
        return true;
    }

    /**
     * 显示新手引导
     */
    @Override
    public void setGuidView() {
        // Any exception thrown while setting up the callback is swallowed, and nothing happens
        // unless the refresh header is a CustomHeaderView.
        try {
            RefreshHeader refreshHeader = smartRefresh.getRefreshHeader();
            if (refreshHeader instanceof CustomHeaderView) {
                //设置动画结束后的回调
                ((CustomHeaderView) refreshHeader).setAnimationFinish(new CustomHeaderView.AnimationFinish() {
                    @Override
                    public void finish() {
                        // Runs when the header animation ends; the 300 ms delay gives the list
                        // time to lay out its first row before it is searched.
                        if (null == recyclerView) {
                            return;
                        }
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recyclerView.getChildCount() == 0) {
                                    return;
                                }
                                // The child at index 0 is the first visible row; if it has no
                                // tv_jb view (for example, the header row is scrolled away) no
                                // guide is shown.
                                View childViewAt = recyclerView.getChildAt(0);
                                //第一条简报上的 两区简报
                                final View healthReportQG = childViewAt.findViewById(R.id.tv_jb);
                                if (null == healthReportQG) {
                                    return;
                                }
                                // Posting to the target view runs after its layout, so the oval
                                // highlight gets real bounds; showYqGuid is checked again here
                                // because tab, page or dialog state can change during the delays.
                                healthReportQG.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!showYqGuid()) {
                                            return;
                                        }
                                        //引导页
                                        NewbieGuide.with(YqFragment.this).setLabel("page" + 3).alwaysShow(true)
                                                .setOnGuideChangedListener(new OnGuideChangedListener() {
                                                    @Override
                                                    public void onShowed(Controller controller) {

                                                    }

                                                    @Override
                                                    public void onRemoved(Controller controller) {

                                                    }
                                                })
                                                .addGuidePage(GuidePage.newInstance()
                                                        .addHighLight(healthReportQG, HighLight.Shape.OVAL)
                                                        .setEverywhereCancelable(false) //设置点击屏幕任何位置是否消失引导层
                                                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                                            @Override
                                                            public void onLayoutInflated(View view, final Controller controller) {
                                                                ((RelativeLayout) view.findViewById(R.id.guidView)).setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        // Dismissing saves GuideP7Key so showYqGuid returns
                                                                        // false from then on, and restores tab switching and
                                                                        // home scrolling on MainActivity.
                                                                        controller.remove();
                                                                        GuideConfig.saveGuide(GuideConfig.GuideP7Key);
                                                                        ((MainActivity) mContext).noSwitch = false;
                                                                        ((MainActivity) mContext).setHomeCanScroll(true);
                                                                    }
                                                                });
                                                            }
                                                        })
                                                        .setLayoutRes(R.layout.view_guide_p4)
                                                ).show();
                                    }
                                });
                            }
                        }, 300);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public void loadJbData(List<JbBean> jbList, boolean isRefresh) {

        // The first brief of each type JB001, JB002 and JB003 gets ZX_FLAG once per refresh. Index
        // 0 is flagged whatever its type; later items are flagged only if their type is still
        // unflagged. For example, [JB002, JB002, JB001] with empty flags marks items 0 and 2.
        if (!"1".equals(hg_zx) || !"1".equals(lq_zx) || !"1".equals(my_zx)) {
            if (jbList.size() > 0) {
                jbList.get(0).setZX_FLAG(true);
                if ("JB001".equals(jbList.get(0).getJB_TYPE())) {
                    hg_zx = "1";
                } else if ("JB002".equals(jbList.get(0).getJB_TYPE())) {
                    lq_zx = "1";
                } else if ("JB003".equals(jbList.get(0).getJB_TYPE())) {
                    my_zx = "1";
                }
            }
            for (int i = 1; i < jbList.size(); i++) {
                if (!"1".equals(hg_zx) && "JB001".equals(jbList.get(i).getJB_TYPE())) {
                    jbList.get(i).setZX_FLAG(true);
                    hg_zx = "1";
                } else if (!"1".equals(lq_zx) && "JB002".equals(jbList.get(i).getJB_TYPE())) {
                    jbList.get(i).setZX_FLAG(true);
                    lq_zx = "1";
                } else if (!"1".equals(my_zx) && "JB003".equals(jbList.get(i).getJB_TYPE())) {
                    jbList.get(i).setZX_FLAG(true);
                    my_zx = "1";
                } else {
                    // A non-matching item stops the scan only once all three types are marked;
                    // otherwise the loop goes on to look for the remaining types.
                    if ("1".equals(hg_zx) && "1".equals(lq_zx) && "1".equals(my_zx)) {
                        break;
                    }
                }
            }
        }


        // Each brief keeps at most its first three children; subList returns a view backed by the
        // original child list.
        for (JbBean jbBean : jbList) {
            if (null != jbBean.getCHILDLIST() && jbBean.getCHILDLIST().size() > 3) {
                jbBean.setCHILDLIST(jbBean.getCHILDLIST().subList(0, 3));
            }
        }
        // Without a header the briefs are dropped, because the header row is the only place they
        // are shown.
        if (null != yqHead) {
            yqHead.setJbList(jbList);
        }
    }

    /**
     * 解析简报列表数据
     */
    private List<JbBean> jsonToJbList(String json) {
        List<JbBean> jbList = null;
        try {
            Gson gson = new Gson();
            jbList = gson.fromJson(json, new TypeToken<List<JbBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null == jbList ? new ArrayList<JbBean>(1) : jbList;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 31 is the one scan() uses. The scanned text is read from the "result" extra (empty
        // when there are no extras), wrapped as {"hfdNo": …}, URL-encoded and appended to the
        // first menu's link to open a web page.
        if (resultCode == Activity.RESULT_OK && requestCode == 31) {
            Bundle extras = data.getExtras();
            String result = "";
            if (extras != null) {
                result = extras.getString("result");
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hfdNo", result);
            String url = menuBeanList.get(0).getLink_url() + "pages/checkrelease/checkrelease?pageType=1&obj=" + Uri.encode(jsonObject.toJSONString());
            ToolUtils.toJumpX5WebView(mContext, url, "");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 200 is the scan request from checkScanPermission: any denied entry shows a toast and
        // stops, all granted starts scan(), and an empty grant array does nothing.
        if (requestCode == 200) {
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.getInstance().showToast("请开启扫码相关权限");
                        return;
                    }
                }
                scan();
            }
        } else if (requestCode == 201) {
            // Code 201 applies the same rule to location permissions, then calls
            // ToolUtils.checkGPSIsOpen.
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.getInstance().showToast("请开启定位相关权限");
                        return;
                    }
                }
                ToolUtils.checkGPSIsOpen(mContext);
            }
        }
    }

    private void toOpenGPS() {
        //打开设置界面
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, GPS_REQUEST_CODE);//GPS_REQUEST_CODE->请求码
    }

    /**
     * Request code 6 is distinct from 31, 200 and 201, which are used elsewhere in this class.
     */
    private static int GPS_REQUEST_CODE = 6;

    @Override
    public void onDestroy() {
        super.onDestroy();
        RefreshManager.getInstance().unRegisterListener("yuanqu");
    }

    @Override
    public void onClick(View view) {
        // The repurposed tv_newData button switches to the "wenda" menu; taps are ignored when the
        // host is not a MainActivity.
        if (view.getId() == R.id.tv_newData) {
            //跳转问答
            if (null == mContext || !(mContext instanceof MainActivity)) {
                return;
            }
            ((MainActivity) mContext).jumpMenu("wenda");
        }
    }

    @Override
    public void clickChildItem(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is stored in the inherited commonInformationBean, and each web link below
        // starts from the first menu entry's link_url.
        commonInformationBean = (CommonInformationBean) adapter.getData().get(position);
        String link_url = menuBeanList.get(0).getLink_url();
        switch (view.getId()) {
            case R.id.tv_yq_lookMore:
                //Yq_lookMore
                String selectClassCode = "";
                // Uses the code of the first selected TsArea; with none selected the classType
                // parameter is left empty.
                for (TsArea data : commonInformationBean.getTsqy().getTsArea()) {
                    if (data.isSelected()) {
                        selectClassCode = data.getAreaCode();
                        break;
                    }
                }
                link_url = link_url + "pages/searchclass/searchclass?classType=" + selectClassCode;
                // Without a stored User_Id the login page is opened and given the target link
                // instead of opening it directly.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "首页", true, null, link_url);
                    return;
                }
                ToolUtils.toJumpX5WebView(mContext, link_url, "");
                break;
            case R.id.tv_yqdb:
                link_url = link_url + "pages/tongji/duibi?updateDate=" + commonInformationBean.getUpdateDate();
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "首页", true, null, link_url);
                    return;
                }
                ToolUtils.toJumpX5WebView(mContext, link_url, "");
                break;
            case R.id.tv_lxdh:
                // defaultIndex is recorded before the early return, so tapping the current tab
                // still fixes which tab the next refresh restores. The three tabs are exclusive,
                // and notifyItemChanged redraws only the header row.
                defaultIndex = 0;
                if (commonInformationBean.getTsqy().isSelected()) {
                    return;
                }
                commonInformationBean.getTsqy().setSelected(true);
                commonInformationBean.getQgwm().setSelected(false);
                commonInformationBean.setSelectJb(false);
                adapter.notifyItemChanged(position);
                // Only this tab and tv_kkbj change click_ts_or_quanguo_maoyi, which picks the page
                // opened by ll_to_kmw_quyu; the brief tab leaves it unchanged.
                click_ts_or_quanguo_maoyi = 0;
                // The label is read from rootView's first tv_lxdh view and sent to
                // BIZ_TYPE_Util.bizTypeYQ with "0".
                BIZ_TYPE_Util.bizTypeYQ(((TextView) rootView.findViewById(R.id.tv_lxdh)).getText().toString(), "0");
                break;
            case R.id.tv_kkbj:
                defaultIndex = 2;
                if (commonInformationBean.getQgwm().isSelected()) {
                    return;
                }
                commonInformationBean.getTsqy().setSelected(false);
                commonInformationBean.setSelectJb(false);
                commonInformationBean.getQgwm().setSelected(true);
                adapter.notifyItemChanged(position);
                click_ts_or_quanguo_maoyi = 1;
                BIZ_TYPE_Util.bizTypeYQ(((TextView) rootView.findViewById(R.id.tv_kkbj)).getText().toString(), "0");
                break;
            case R.id.tv_jb:
                defaultIndex = 1;
                if (commonInformationBean.isSelectJb()) {
                    return;
                }
                commonInformationBean.getTsqy().setSelected(false);
                commonInformationBean.getQgwm().setSelected(false);
                commonInformationBean.setSelectJb(true);
                adapter.notifyItemChanged(position);
                BIZ_TYPE_Util.bizTypeYQ(((TextView) rootView.findViewById(R.id.tv_jb)).getText().toString(), "0");
                break;
            case R.id.tv_jb_lookMore:
                startActivity(new Intent(mContext, JbActivityV106.class));
                break;
            case R.id.tv_wm_lookMore:
                if (mContext instanceof MainActivity) {
                    ((MainActivity) mContext).toForeignTradeTab();
                }
                break;
            case R.id.ll_to_kmw_quyu:
                JSONObject json = new JSONObject();
                // The page depends on the last of the two area tabs chosen: 0 opens the first
                // link, 1 opens the second.
                if (click_ts_or_quanguo_maoyi == 0) {
                    json.put("focusTitle", "特殊区域");
                    link_url = "https://www.news-portal.example/KWM/V106/#/pages/TSQYcard/gaikuang?h5Url=TSQY&fromAppIndex=true?";
                } else {
                    json.put("focusTitle", "区域外贸");
                    link_url = "https://www.news-portal.example/KWM/V106/#/pages/TSQYcard/gaikuang?h5Url=QYWM&fromAppIndex=true?";
                }
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "首页", true, null, link_url);
                    return;
                }
                ToolUtils.toJumpX5WebView(mContext, link_url, "");
                break;
            case R.id.tv_yqGzMore:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "首页", true, null);
                    return;
                }
                startActivity(new Intent(mContext, MyYqActivity.class));
                break;
            case R.id.tv_oneKeyGz:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "首页", true, null);
                    return;
                }
                //一键关注，获取recyclerview中所有的数据源，然后遍历出选中的数据，拼接其class_code列表
                RecyclerView rvNoGz = (RecyclerView) adapter.getViewByPosition(position, R.id.rv_noGz);
                List<ChannelBean> channelBeans = ((BaseQuickAdapter) rvNoGz.getAdapter()).getData();
                String zoneIds = "";
                if (null != channelBeans && channelBeans.size() > 0) {
                    for (ChannelBean subItem : channelBeans) {
                        if (subItem.isTjSelect()) {
                            zoneIds += (subItem.getClass_code() + ",");
                        }
                    }
                }
                // With no selection no request is sent; otherwise the trailing comma is cut, so
                // codes A and B give "A,B," and then "A,B".
                if (!ToolUtils.isNullOrEmpty(zoneIds)) {
                    //一键关注成功之后会自动触发刷新
                    yqGz(zoneIds.substring(0, zoneIds.lastIndexOf(",")));
                }
                break;
        }
    }

    /**
     * Sends the comma-joined zone codes as "followZones". A null or unsuccessful result shows a
     * toast, using "操作失败" when there is no result; success shows the follow dialog (mContext must
     * be an AppCompatActivity) and refreshes through onNewIntent.
     */
    public void yqGz(String zoneIds) {
        HashMap<String, String> jsonMap = new HashMap<>();
        jsonMap.put("followZones", zoneIds);
        final FtzAsynTask newsTask = new FtzAsynTask(jsonMap, "https://www.news-portal.example/WmttGateway/V106/yq/notice/zoneFollow");
        newsTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                if (null == httpResult || !httpResult.isSuccess()) {
                    ToastUtil.getInstance().showToast(null == httpResult ? "操作失败" : httpResult.getMsg());
                    return;
                }
                //弹出关注成功提示框
                FollowSuccessDialog.instance((AppCompatActivity) mContext).showConfirmDialog();
                //关注成功之后，刷新当前页
                onNewIntent(null);
            }

            @Override
            public void failure(String errMsg) {
                ToastUtil.getInstance().showLongToast(errMsg);
            }
        });
        newsTask.execute();
    }

    private String[] getLocationPermission() {
        String[] permissions29 = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
        };
        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        // API 29 and above adds background location to coarse and fine.
        return Build.VERSION.SDK_INT >= 29 ? permissions29 : permissions;
    }

    private List<String> getScanPermissions() {
        // Below API 23 there are no runtime permissions, so an empty list makes
        // checkScanPermission start scanning at once; otherwise the list holds CAMERA only while
        // it is not granted.
        if (Build.VERSION.SDK_INT < 23) {
            return Collections.emptyList();
        }
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        return permissions;
    }

    public void checkScanPermission() {
        List<String> scanPermissions = getScanPermissions();
        // Scanning starts at once when nothing is missing; otherwise request code 200 hands the
        // decision to onRequestPermissionsResult.
        if (scanPermissions.isEmpty()) {
            scan();
            return;
        }
        // 请求权限
        requestPermissions(
                scanPermissions.toArray(new String[scanPermissions.size()]),
                200
        );
    }

    /**
     * 扫描核放单二维码
     */
    public void scan() {
        // The scan runs with request code 31, and onActivityResult turns its "result" extra into
        // the web page link.
        Intent intent = new Intent();
        intent.setClass(mContext, CodeScanActivity.class);
        intent.putExtra("scanType", "scan_type_hfd");
        intent.putExtra("scanTip", "扫描核放单二维码，获取核放单信息");
        startActivityForResult(intent, 31);
    }

    @Override
    public void update() {
        // 刷新列表
        if (null != smartRefresh) {
            // autoRefreshAnimationOnly only plays the header animation without calling the refresh
            // listener, so the load is started here directly; before the view exists nothing
            // happens.
            smartRefresh.autoRefreshAnimationOnly();
            httpGetData(true);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // autoRefresh triggers the layout's refresh listener; the intent is not read, which is why
        // yqGz can pass null.
        if (null != smartRefresh) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public List<ChannelBean> getCurrentMenuData() {
        // This fragment provides no current menu data and always returns null.
        return null;
    }
}
