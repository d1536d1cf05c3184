/*
 * Drives the account page of the main screen. It inflates its layout once, sends every tappable
 * row to one click handler, and on each resume redraws login, membership, unread-badge and avatar
 * state from values stored in SPUtils and CommonDataKey. Rows that need an account first check the
 * stored User_Id and open the login page when it is empty. The status behind the writing, list and
 * draft rows comes from a request in getSpecialAreaCodeMsg, is parsed into teQuStatusBean and
 * cached in SPUtils, and then setOperationV103 picks the screen. A one-time guide over the
 * membership row keeps MainActivity from switching pages until the user taps it away.
 */
package com.synotor.ftz.fragment.my;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.home.MessageV103Activity;
import com.synotor.ftz.activity.home.TQHPublishAllUseH5Activity;
import com.synotor.ftz.activity.my.CustomerServiceActivity;
import com.synotor.ftz.activity.my.FeedbackActivity;
import com.synotor.ftz.activity.my.FixPersionMsgV103Activity;
import com.synotor.ftz.activity.my.LookHistoryV103Activity;
import com.synotor.ftz.activity.my.MyCardCouponActivity;
import com.synotor.ftz.activity.my.MyCollectListV105Activity;
import com.synotor.ftz.activity.my.SettingV103Activity;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.activity.tequhao.NeedMaintainSpecialAreaCodeActivity;
import com.synotor.ftz.activity.tequhao.SpecialAreaCodeDraftsV105Activity;
import com.synotor.ftz.activity.tequhao.UnderReviewActivity;
import com.synotor.ftz.activity.vip.OpenVipActivity;
import com.synotor.ftz.activity.vip.PointsMalActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.callback.NewIntentListener;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.config.GuideConfig;
import com.synotor.ftz.dialog.ShareDialog;
import com.synotor.ftz.other.BIZ_TYPE_Util;
import com.synotor.ftz.utils.CopyPropertiesUtil;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.wxapi.WxUtils;
import com.synotor.ftz.yuyin.FloatingChildKeDaView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for every row wired in initView and setUserData. Its onNewIntent hook
 * from NewIntentListener does nothing.
 */
public class MyFragmentV103 extends Fragment implements NewIntentListener, View.OnClickListener {

    /**
     * Request code passed to requestPermissions in checkPermissionV103; onRequestPermissionsResult
     * handles only results that carry this code.
     */
    private static final int PERMISSION_REQUESTCODE = 100;
    private RelativeLayout rlMember;
    private TextView tvSetting;
    private TextView tvGoToLogin;
    private ImageView imPersionShow;
    /**
     * Kept for the life of the fragment instance, so the layout is inflated and initView runs only
     * on the first onCreateView. Later calls reuse the same view tree and its listeners.
     */
    private View rootView;
    private LayoutInflater inflater;
    /**
     * Host context saved in onAttach. It is used for intents, dialogs and permission checks, and
     * it is cast to MainActivity for the guide, so the guide code needs a MainActivity host.
     */
    private Context mContext;
    /**
     * Last status parsed from a successful fetch. It stays null until then, and setOperationV103
     * treats null as a reason to fetch.
     */
    private TeQuStatusBean teQuStatusBean;
    private TextView tvMyVipCenter;
    private TextView tvRedRots;
    private ImageView imMyVipExperienceV103;
    private TextView tvSvipVip;
    private RelativeLayout rl_jfsc;
    private TextView tvExplain;
    /**
     * Date part of the stored VipEndDate, appended to the expiry label of paying members.
     */
    private String maturityTime = "";
    private TextView tvVipCloseTime;
    private LinearLayout llTeQuHao;
    private View lineMyworkbench;
    private RelativeLayout rlMyWorkbench;
    /**
     * Becomes true at the first onPause and is never reset. From then on every onResume asks the
     * floating view to shrink.
     */
    private boolean isShowSmallIcon = false;
    /**
     * Created on the first showProcess call and reused by later calls.
     */
    private ProgressDialog pd;

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Both onAttach overloads store the same host through onAttachToContext, so mContext is set
     * before onCreateView whichever overload the framework calls.
     */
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

    /**
     * Single place that records the context. Every later use of mContext depends on this having
     * run.
     */
    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    /**
     * Arguments are an empty Bundle; nothing in this class reads them.
     */
    public static MyFragmentV103 newInstance() {
        MyFragmentV103 fragment = new MyFragmentV103();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // While the P9 guide is still pending, MainActivity.noSwitch is raised before the view is
        // built. Only the guide's own click handler in setGuidView clears it again.
        if (GuideConfig.showGuideView(GuideConfig.GuideP9Key)) {
            ((MainActivity) mContext).noSwitch = true;
        }
        // A view can have only one parent. On a repeat call the cached root is first detached from
        // its old container; adding a view that still has a parent throws IllegalStateException.
        if (rootView == null) {
            this.inflater = inflater;
            rootView = inflater.inflate(R.layout.my_fragment_v103, container, false);
            initView();
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView() {
        LinearLayout ll_my_heard = (LinearLayout) rootView.findViewById(R.id.ll_my_heard);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The top margin is the status bar height
        // plus the converted value of 10. For example, a 72 px status bar plus a conversion result
        // of 30 gives a 102 px margin, which keeps the header below the status bar.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -2);
        linearParams.setMargins(0, StatusBarUtil.getStatusBarHeight(getActivity()) + ToolUtils.intToDp(getActivity(), 10), 0, 0);// 转化px to dp
        ll_my_heard.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        tvSetting = rootView.findViewById(R.id.tv_setting);
        tvSetting.setOnClickListener(this);
        imPersionShow = rootView.findViewById(R.id.im_persion_show);
        tvGoToLogin = rootView.findViewById(R.id.tv_go_tologin);
        tvExplain = rootView.findViewById(R.id.tv_explain);
        rootView.findViewById(R.id.ll_go_to_login).setOnClickListener(this);
        imPersionShow.setOnClickListener(this);
        imMyVipExperienceV103 = rootView.findViewById(R.id.im_my_vip_experiencev103);
        rlMember = rootView.findViewById(R.id.rl_member);
        tvSvipVip = rootView.findViewById(R.id.tv_svip_vip);
        tvVipCloseTime = rootView.findViewById(R.id.tv_vip_close_time);
        tvMyVipCenter = rootView.findViewById(R.id.tv_my_vip_center);
        tvMyVipCenter.setOnClickListener(this);
        tvRedRots = rootView.findViewById(R.id.tv_red_rots);
        rl_jfsc = rootView.findViewById(R.id.rl_jfsc);
        rl_jfsc.setOnClickListener(this);
        rootView.findViewById(R.id.rl_qiandao).setOnClickListener(this);
        rootView.findViewById(R.id.rl_message).setOnClickListener(this);
        rootView.findViewById(R.id.rl_my_collect).setOnClickListener(this);
        rootView.findViewById(R.id.rl_look_history).setOnClickListener(this);
        rootView.findViewById(R.id.rl_downLoad).setOnClickListener(this);
        llTeQuHao = rootView.findViewById(R.id.ll_tequhao);
        rootView.findViewById(R.id.rl_start_writing).setOnClickListener(this);
        rootView.findViewById(R.id.rl_tequhao).setOnClickListener(this);
        rootView.findViewById(R.id.rl_my_draft_box).setOnClickListener(this);
        rootView.findViewById(R.id.rl_my_billing).setOnClickListener(this);
        rootView.findViewById(R.id.rl_my_service).setOnClickListener(this);
        rootView.findViewById(R.id.rl_my_feedback).setOnClickListener(this);
        rlMyWorkbench = rootView.findViewById(R.id.rl_my_workbench);
        lineMyworkbench = rootView.findViewById(R.id.line_my_workbench);
        rootView.findViewById(R.id.rl_my_card_coupon).setOnClickListener(this);
        rootView.findViewById(R.id.iv_shareWX).setOnClickListener(this);
        rootView.findViewById(R.id.iv_shareFriend).setOnClickListener(this);
        rootView.findViewById(R.id.iv_copy_link).setOnClickListener(this);
        rootView.findViewById(R.id.iv_qr_code).setOnClickListener(this);
        NestedScrollView netsv_all = rootView.findViewById(R.id.netsv_all);
        // Any scroll, in either direction, asks the floating view to switch to its small picture,
        // but only when that view currently exists.
        netsv_all.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (FloatingChildKeDaView.get() != null) {
                    FloatingChildKeDaView.changgeSmallPic();
                }
            }
        });
        // Silent fetch with menuType 0: it only fills teQuStatusBean and the SPUtils cache, so a
        // later tap can route without waiting when the flag allows it.
        getSpecialAreaCodeMsg(0);
        // Runs after all views are found because the guide highlights rl_member.
        setGuidView();
    }

    /**
     * GuideConfig is the only gate. alwaysShow(true) makes the library show the page on every
     * call, so this method shows nothing only after saveGuide has recorded the key.
     * setEverywhereCancelable(false) leaves the guidView in view_guide_p6 as the only way to close
     * it.
     */
    public void setGuidView() {
        if (!GuideConfig.showGuideView(GuideConfig.GuideP9Key)) {
            return;
        }
        View v = rootView.findViewById(R.id.rl_member);
        NewbieGuide.with(this).setLabel("page51").alwaysShow(true).setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onShowed(Controller controller) {

            }

            @Override
            public void onRemoved(Controller controller) {

            }
        })
                .addGuidePage(GuidePage.newInstance().addHighLight(v, HighLight.Shape.ROUND_RECTANGLE).setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                                RelativeLayout relativeLayout = view.findViewById(R.id.guidView);
                                relativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Removes the overlay, then releases MainActivity's switch
                                        // lock and re-enables home scrolling. It saves the key
                                        // last, so neither onCreateView nor setGuidView raises the
                                        // lock or the guide again.
                                        controller.remove();
                                        ((MainActivity) mContext).noSwitch = false;
                                        ((MainActivity) mContext).setHomeCanScroll(true);
                                        GuideConfig.saveGuide(GuideConfig.GuideP9Key);
                                    }
                                });

                            }
                        }).setLayoutRes(R.layout.view_guide_p6)).show();
    }

    /**
     * Rebuilds the header only from stored values; nothing here calls the network. An empty
     * User_Id gives the logged-out layout. Otherwise it sets the name, membership labels, row
     * visibility and avatar. Both branches end in setReadUI.
     */
    private void setUserData() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
            tvGoToLogin.setText(getActivity().getResources().getString(R.string.click_go_to_login));
            tvExplain.setText(getActivity().getResources().getString(R.string.click_go_to_login_explain));
            imPersionShow.setImageResource(R.drawable.my_persion_v103);
            tvSvipVip.setText("未开通会员");
            tvVipCloseTime.setText(getActivity().getResources().getString(R.string.click_no_login_explain_vip0_show));
            tvMyVipCenter.setText("开通会员");
            // Also writes VIP_MODE back as "0" when logged out, so the experience badge check in
            // the logged-in branch reads "0" until something stores a new value.
            SPUtils.getInstance().put("VIP_MODE", "0");
            imMyVipExperienceV103.setVisibility(View.GONE);
            rlMyWorkbench.setVisibility(View.GONE);
            lineMyworkbench.setVisibility(View.GONE);
        } else {
            //获取的本地VIP类型（体验会员：3）
            String isExperienceVip = SPUtils.getInstance().getString("VIP_MODE");
            LogUtils.e("获取的本地信息===IS_EXPERIENCE_VIP=======" + isExperienceVip);

            //获取的本地VIP类型（vip1：1，vip2：2，svip：3）
            String isVip = SPUtils.getInstance().getString("isVip");
            LogUtils.e("获取的本地信息===isVip=======" + isVip);

            // When nickName is null or empty, the stored user_name is shown as formatted by
            // StringUtil.changPhoneNumber.
            if (ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("nickName"))) {
                String phone = SPUtils.getInstance().getString("user_name");
                tvGoToLogin.setText(StringUtil.changPhoneNumber(phone));
            } else {
                tvGoToLogin.setText(SPUtils.getInstance().getString("nickName"));
            }
            maturityTime = SPUtils.getInstance().getString("VipEndDate");
            // A stored value holding a date, a space and a time keeps only the part before the
            // first space. A value without a space is used as it is, and a null or empty value is
            // left unchanged.
            if (!ToolUtils.isNullOrEmpty(maturityTime)) {
                if (maturityTime.contains(" ")) {
                    maturityTime = maturityTime.split(" ")[0];
                }
            }
            // Button text depends on two keys. An empty or "0" isVip shows the open-membership
            // text. Otherwise a VIP_MODE of "3" shows the experience badge and the upgrade text,
            // and any other VIP_MODE shows the renew text. For example, isVip "2" with VIP_MODE
            // "3" gives a visible badge and the upgrade text.
            if (ToolUtils.isNullOrEmpty(isVip) || "0".equals(isVip)) {
                imMyVipExperienceV103.setVisibility(View.GONE);
                tvMyVipCenter.setText("开通会员");
            } else {
                if ("3".equals(isExperienceVip)) {
                    imMyVipExperienceV103.setVisibility(View.VISIBLE);
                    tvMyVipCenter.setText("升级会员");
                } else {
                    imMyVipExperienceV103.setVisibility(View.GONE);
                    tvMyVipCenter.setText("立即续费");
                }
            }
            // Labels depend on isVip alone. Levels "1" and "2" share the explain text but use
            // different tier labels. "3" and any other non-empty value get the svip texts. Every
            // paying level appends maturityTime to the expiry prefix, so an empty date shows just
            // the prefix.
            if (ToolUtils.isNullOrEmpty(isVip) || "0".equals(isVip)) {
                tvExplain.setText(getActivity().getResources().getString(R.string.no_open_vip_v103));
                tvSvipVip.setText(getActivity().getResources().getString(R.string.click_no_login_vip0_show));
                tvVipCloseTime.setText(getActivity().getResources().getString(R.string.click_no_login_explain_vip0_show));
            } else if ("1".equals(isVip)) {
                tvExplain.setText(getActivity().getResources().getString(R.string.my_vip1_explain));
                tvSvipVip.setText(getActivity().getResources().getString(R.string.my_vip1_explain));
                tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start) + maturityTime);
            } else if ("2".equals(isVip)) {
                tvExplain.setText(getActivity().getResources().getString(R.string.my_vip1_explain));
                tvSvipVip.setText(getActivity().getResources().getString(R.string.my_vip2_explain));
                tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start) + maturityTime);
            } else if ("3".equals(isVip)) {
                tvExplain.setText(getActivity().getResources().getString(R.string.svip_vip));
                tvSvipVip.setText(getActivity().getResources().getString(R.string.svip_vip));
                tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start) + maturityTime);
            } else {
                tvExplain.setText(getActivity().getResources().getString(R.string.svip_vip));
                tvSvipVip.setText(getActivity().getResources().getString(R.string.svip_vip));
                tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start) + maturityTime);
            }
            //是否是特区号
            String tequhao = SPUtils.getInstance().getString("isTeQuHao");
            // The row block is shown, and given this fragment as its listener, only when isTeQuHao
            // is exactly "1"; any other value, including null, hides it.
            if ("1".equals(tequhao)) {
                llTeQuHao.setVisibility(View.VISIBLE);
                llTeQuHao.setOnClickListener(this);
            } else {
                llTeQuHao.setVisibility(View.GONE);
            }
            String isWorkBench = SPUtils.getInstance().getString("isWorkBench");
            LogUtils.e("获取的本地信息===isWorkBench=======" + isWorkBench);
            // Workbench row and its divider are shown together only for "1". The logged-out branch
            // hides both as well, so they never show without a User_Id.
            if ("1".equals(isWorkBench)) {
                rlMyWorkbench.setVisibility(View.VISIBLE);
                lineMyworkbench.setVisibility(View.VISIBLE);
                rlMyWorkbench.setOnClickListener(this);
            } else {
                rlMyWorkbench.setVisibility(View.GONE);
                lineMyworkbench.setVisibility(View.GONE);
            }
            // An empty imagUrl loads the bundled drawable instead of a URL. Both are
            // circle-cropped, and a failed load falls back to the same drawable. The try keeps an
            // exception thrown while starting the load, for example from Glide.with when the
            // activity is gone, from escaping onResume.
            try {
                Glide.with(getActivity()).load(ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("imagUrl")) ? R.drawable.my_persion : SPUtils.getInstance().getString("imagUrl"))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.my_persion).into(imPersionShow);
            } catch (Exception mE) {
                mE.printStackTrace();
            }
        }
        setReadUI();
    }

    /**
     * 设置未读消息UI
     */
    public void setReadUI() {
        // The method is public and may run before initView has found tvRedRots; in that case it
        // does nothing.
        if (tvRedRots == null)
            return;
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
            tvRedRots.setVisibility(View.GONE);
        } else {
            // The count is read from the static CommonDataKey field, which other code may update;
            // this method only reflects its current value.
            if (CommonDataKey.NO_READ_MESSAGE_COUNT == 0) {
                tvRedRots.setVisibility(View.GONE);
            } else {
                tvRedRots.setVisibility(View.VISIBLE);
                // Caps the text: 5 shows "5", while 99 and 150 both show "99+" because the test is
                // >=.
                String count = CommonDataKey.NO_READ_MESSAGE_COUNT >= 99 ? "99+" : CommonDataKey.NO_READ_MESSAGE_COUNT + "";
                tvRedRots.setText(count);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The rootView check skips the refresh when no view was built. Refreshing on every resume
        // lets the page show changes stored by other screens, such as login or profile edits.
        if (rootView != null) {
            if (isShowSmallIcon) {
                if (FloatingChildKeDaView.get() != null) {
                    FloatingChildKeDaView.changgeSmallPic();
                }
            }
            setUserData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the page has paused once, which lets onResume shrink the floating view from
        // then on.
        isShowSmallIcon = true;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // One Intent per click. Only the cases that open an activity directly give it a class.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Header row and avatar share one case. Like the vip center case, it passes true as
            // the fourth toLoginPage argument, while the other login-gated rows pass false.
            case R.id.ll_go_to_login:
            case R.id.im_persion_show:
                //个人信息
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", true, null);
                } else {
                    intent.setClass(mContext, FixPersionMsgV103Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_qiandao:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                } else {
                    ToolUtils.toJumpX5WebView(mContext, "https://www.portal.example/wpV106/#/pages/signIntegral/signInV104", "");
                }
                break;
            case R.id.rl_message:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                } else {
                    intent.setClass(mContext, MessageV103Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_collect:
                //我的收藏
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                } else {
                    intent.setClass(mContext, MyCollectListV105Activity.class);
                    startActivity(intent);
                }
                break;
            // History, billing, service, feedback, workbench, settings and the four share buttons
            // open without checking User_Id.
            case R.id.rl_look_history:
                //浏览历史
                intent.setClass(mContext, LookHistoryV103Activity.class);
                startActivity(intent);
                break;
            case R.id.rl_downLoad:
                //下载中心
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                    // The early return has the same effect as break, because nothing follows the
                    // switch.
                    return;
                }
                ToolUtils.toJumpX5WebView(mContext, "https://www.portal.example/KWM/V106/#/pages/myDownload/myDownload?fromAppIndex=true", "");
                break;
            case R.id.rl_start_writing:
                //开始写作
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                    return;
                }
                // When the static flag is set, the tap always fetches fresh status, which then
                // routes. Otherwise it routes from the cached bean, and setOperationV103 still
                // fetches when that bean is null. setOperationV103 sets the flag when the run
                // status is not "1" and clears it when the maintenance status is "1".
                if (CommonDataKey.Tq_Name_Picture_fix) {
                    getSpecialAreaCodeMsg(1);
                } else {
                    setOperationV103(1, teQuStatusBean);
                }
                break;
            case R.id.rl_tequhao:
                //    特区号
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                    return;
                }
                if (CommonDataKey.Tq_Name_Picture_fix) {
                    getSpecialAreaCodeMsg(2);
                } else {
                    setOperationV103(2, teQuStatusBean);
                }
                break;
            case R.id.rl_my_draft_box:
                //   特区号草稿箱
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                    return;
                }
                if (CommonDataKey.Tq_Name_Picture_fix) {
                    getSpecialAreaCodeMsg(3);
                } else {
                    setOperationV103(3, teQuStatusBean);
                }
                break;
            case R.id.rl_my_billing:
                //账务账单
                intent.setClass(mContext, CustomerServiceActivity.class);
                intent.putExtra("TYPE", "2");
                startActivity(intent);
                break;
            case R.id.rl_my_service:
                //客服中心
                intent.setClass(mContext, CustomerServiceActivity.class);
                intent.putExtra("TYPE", "3");
                startActivity(intent);
                break;
            case R.id.rl_my_feedback:
                //反馈建议
                intent.setClass(mContext, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_my_workbench:
                //我的工作台
                ToolUtils.toJumpX5WebView(mContext, "https://www.portal.example/wpV106/#/pages/myWorkbench/workbench/workbench", "");
                break;
            case R.id.rl_my_card_coupon:
                //卡券中心
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                } else {
                    intent.setClass(mContext, MyCardCouponActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_jfsc:
                //积分商城
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", false, null);
                } else {
                    intent.setClass(mContext, PointsMalActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_my_vip_center:
                //我的会员中心
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(mContext, null, "我的", true, null);
                } else {
                    intent.setClass(mContext, OpenVipActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_setting:
                //设置
                intent.setClass(mContext, SettingV103Activity.class);
                startActivity(intent);
                break;
            case R.id.iv_shareWX:
                //微信
                WxUtils.shareToFriend(mContext, "", "外贸头条", "发现更大的外贸世界", "", 0, "",
                        "https://www.portal.example/appdownload/#/pages/download");
                // Every share action logs one bizTypeBuryPoint call with its own code, "10" to
                // "13", and a matching label.
                BIZ_TYPE_Util.bizTypeBuryPoint("10", "微信", "0");
                break;
            case R.id.iv_shareFriend:
                //朋友圈
                WxUtils.shareToFriend(mContext, "", "外贸头条-发现更大的外贸世界", "", "", 1, "",
                        "https://www.portal.example/appdownload/#/pages/download");
                BIZ_TYPE_Util.bizTypeBuryPoint("11", "朋友圈", "0");
                break;
            case R.id.iv_copy_link:
                //复制链接
                CopyPropertiesUtil.setClipeBoardContent(mContext, "https://www.portal.example/appdownload/#/pages/download");
                ToastUtils.showShort("复制成功");
                BIZ_TYPE_Util.bizTypeBuryPoint("12", "复制链接", "0");
                break;
            case R.id.iv_qr_code:
                //二维码
                ShareDialog shareDialog = new ShareDialog(mContext, MyFragmentV103.this);
                shareDialog.showDialog();
                BIZ_TYPE_Util.bizTypeBuryPoint("13", "二维码", "0");
                break;
            default:
                break;
        }
    }

    /**
     * 获取特区号状态
     */
    private void getSpecialAreaCodeMsg(int menuType) {
        // The request body has one key, entity, whose value is the JSON text of a one-entry map
        // holding USER_ID. menuType 0 is the silent fetch; 1 to 3 are the tapped rows.
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> pMap = new HashMap<>(1);
        pMap.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        map.put("entity", JsonParseUtil.getInstance().toJson(pMap));
        FtzAsynTask task = new FtzAsynTask(map, "https://www.portal.example/Gateway/V106/s/AppApi/api/SpecialZone/SpecialZoneStatusSearch");
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult httpResult) {
                // jsonToBean never returns null, so the getters below can run on any successful
                // result. Five SPUtils keys are overwritten on each success before any routing
                // happens.
                if (httpResult.isSuccess()) {
                    LogUtils.e(httpResult.getResult());
                    // Replacing the field lets later taps reuse this result while the static flag
                    // stays false.
                    teQuStatusBean = jsonToBean(httpResult.getResult());
                    SPUtils.getInstance().put("TeQuStatus", teQuStatusBean.getFTZNO_WH_STATUS());
                    SPUtils.getInstance().put("TqhImg", teQuStatusBean.getLOGO_IMG());
                    SPUtils.getInstance().put("FTZNO_DESCIPTION", teQuStatusBean.getFTZNO_DESCIPTION());
                    SPUtils.getInstance().put("PROFESSIONAL_POST", teQuStatusBean.getLOGO_IMG());
                    SPUtils.getInstance().put("FTZNO_NAME", teQuStatusBean.getFTZNO_NAME());
                    // A tapped menu (1 to 3) is passed on, so the fresh status opens that menu's
                    // screen; the silent fetch (0) only fills the cache.
                    if (menuType != 0) {
                        setOperationV103(menuType, teQuStatusBean);
                    }
                } else {
                    // A non-success result shows its message only for a tapped row; the silent
                    // fetch stays quiet.
                    if (menuType != 0) {
                        ToastUtil.getInstance().showToast(httpResult.getMsg());
                    }
                }
            }

            @Override
            public void failure(String error) {
                // A transport failure shows a toast only when menuType is 14. For menuType 0 to 3
                // the failure shows nothing.
                if (menuType == 14) {
                    ToastUtil.getInstance().showToast(error);
                }
            }
        });
        // The result arrives later through the listener above, so routing happens after this
        // method has returned.
        task.execute();
    }

    public void showProcess() {
        // Later calls show the same dialog again. With cancel and outside-touch disabled, only
        // code can close it.
        if (pd != null) {
            pd.show();
        } else {
            pd = new ProgressDialog(mContext, 3);
            pd.setMessage("正在查询，请稍候......");
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }
    }

    /**
     * 根据特区号类型处理请求
     *
     * @param menuType        1:开始写作 2:我的特区号 3:草稿箱
     */
    private void setOperationV103(int menuType, TeQuStatusBean teQuStatusBeanV) {
        // A null bean means no fetch has succeeded yet, because jsonToBean never returns null. The
        // fetch then comes back here with the same menuType.
        if (teQuStatusBeanV == null) {
            getSpecialAreaCodeMsg(menuType);
        } else {
            Intent intent = new Intent();
            // Outer test is the run status. Anything other than "1" goes to the review screen and
            // sets the refetch flag. Under "1", the maintenance status picks the screen.
            if ("1".equals(teQuStatusBeanV.getFTZNO_RUN_STATUS())) {
                // Status "3" opens the maintenance screen with menuType "99" and no bean. Status
                // "2" stores FTZNO_NAME and passes the bean, RMK and menuType "88".
                if ("3".equals(teQuStatusBeanV.getFTZNO_WH_STATUS())) {
                    intent.setClass(mContext, NeedMaintainSpecialAreaCodeActivity.class);
                    intent.putExtra("menuType", "99");
                    mContext.startActivity(intent);
                } else if ("2".equals(teQuStatusBeanV.getFTZNO_WH_STATUS())) {
                    SPUtils.getInstance().put("FTZNO_NAME", teQuStatusBeanV.getFTZNO_NAME());
                    intent.setClass(mContext, NeedMaintainSpecialAreaCodeActivity.class);
                    intent.putExtra("TeQuStatusBean", teQuStatusBeanV);
                    intent.putExtra("RMK", teQuStatusBeanV.getRMK());
                    intent.putExtra("menuType", "88");
                    mContext.startActivity(intent);
                } else if ("1".equals(teQuStatusBeanV.getFTZNO_WH_STATUS())) {
                    SPUtils.getInstance().put("FTZNO_NAME", teQuStatusBeanV.getFTZNO_NAME());
                    // Clearing the static flag lets later taps route from the cached bean without
                    // a fetch.
                    CommonDataKey.Tq_Name_Picture_fix = false;
                    if (2 == menuType) {
                        intent.setClass(mContext, MySpecialAreaCodeListV105Activity.class);
                        intent.putExtra("TeQuStatusBean", teQuStatusBeanV);
                        mContext.startActivity(intent);
                    } else if (3 == menuType) {
                        intent.setClass(mContext, SpecialAreaCodeDraftsV105Activity.class);
                        intent.putExtra("TeQuStatusBean", teQuStatusBeanV);
                        mContext.startActivity(intent);
                    } else if (1 == menuType) {
                        // menuType 1 opens the publish page directly through toStartActivity.
                        toStartActivity();
                    }
                } else if ("0".equals(teQuStatusBeanV.getFTZNO_WH_STATUS())) {
                    intent.setClass(mContext, UnderReviewActivity.class);
                    intent.putExtra("menuType", "0");
                    mContext.startActivity(intent);
                }
            } else {
                // Setting the flag makes the next tap on any of the three rows fetch fresh status
                // before routing.
                CommonDataKey.Tq_Name_Picture_fix = true;
                intent.setClass(mContext, UnderReviewActivity.class);
                intent.putExtra("menuType", "0");
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Gson returns null for null or empty input, and a parse error is printed and also leaves
     * null. Either way the caller gets a new empty bean, never null.
     */
    public TeQuStatusBean jsonToBean(String jsonStr) {
        TeQuStatusBean teQuStatusBean = null;
        try {
            Gson gson = new Gson();
            teQuStatusBean = gson.fromJson(jsonStr, TeQuStatusBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (teQuStatusBean == null) teQuStatusBean = new TeQuStatusBean();
        return teQuStatusBean;
    }

    /**
     * 判断当前app的权限
     */
    private void checkPermissionV103() {

        // An empty list means nothing is missing, so the publish page opens at once. Otherwise all
        // missing permissions are requested together through the host activity with
        // PERMISSION_REQUESTCODE.
        List<String> permissionList = getPermissions();
        if (permissionList.isEmpty()) {
            toStartActivity();
        } else {//请求权限方法
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(getActivity(), permissions, PERMISSION_REQUESTCODE);
        }

    }

    /**
     * 获取权限集合
     */
    private List<String> getPermissions() {
        // Below API 23, permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT < 23) {
            return Collections.emptyList();
        }
        // Each of the three permissions is added only when it is not granted, always in the order
        // read, write, camera.
        List<String> permissionList = new ArrayList<>();
        //读写权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        //使用相机权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        return permissionList;
    }

    /**
     * 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests with any other code are left to the superclass call above.
        switch (requestCode) {
            case PERMISSION_REQUESTCODE://求取权限响应
                // grantResults is matched to permissions by index. Each granted entry calls
                // toStartActivity and moves on. Each denied entry shows the same toast whichever
                // branch it takes.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        toStartActivity();
                        continue;
                    } else {
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (shouldShowRequestPermissionRationale(permissions[i])) {
                                ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                            } else {
                                ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                            }
                        } else {
                            ToastUtil.getInstance().showToast("请开启相机权限和读写手机权限");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the H5 publish activity with a fixed URL and an empty MSG_ID extra. It starts through
     * mContext, so it needs the fragment to be attached.
     */
    public void toStartActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, TQHPublishAllUseH5Activity.class);
        intent.putExtra("URL", "https://www.portal.example/wpV106/#/pages/foreign/PostArticles/PostArticles");
        intent.putExtra("MSG_ID", "");
        mContext.startActivity(intent);
    }
}
