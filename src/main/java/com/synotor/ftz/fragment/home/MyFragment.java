/*
 * Builds and drives the account page of the home screen: a profile header, a VIP status card and a
 * list of menu rows. onCreateView inflates the layout once and keeps it in rootView; initView
 * binds the views and click listeners. On each onResume, setUserData redraws the login name, VIP
 * text, avatar and optional rows from values kept in SPUtils. onClick sends each row to its
 * screen, and most rows first send logged-out users to LoginActivity. The special area code row
 * makes a network request, caches part of the reply and picks the target screen from the returned
 * status fields.
 */
package com.synotor.ftz.fragment.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.login.LoginActivity;
import com.synotor.ftz.activity.my.AboutUsActivity;
import com.synotor.ftz.activity.my.AgreementActivity;
import com.synotor.ftz.activity.my.CustomerServiceActivity;
import com.synotor.ftz.activity.my.FeedbackActivity;
import com.synotor.ftz.activity.my.FixPersionMsgActivity;
import com.synotor.ftz.activity.my.MyCardCouponActivity;
import com.synotor.ftz.activity.my.MyCollectActivity;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.activity.tequhao.NeedMaintainSpecialAreaCodeActivity;
import com.synotor.ftz.activity.tequhao.UnderReviewActivity;
import com.synotor.ftz.activity.my.WorkBenchActivity;
import com.synotor.ftz.activity.vip.VipCenterActivitry;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.TeQuStatusBean;
import com.synotor.ftz.bean.VipMsgBean;
import com.synotor.ftz.callback.NewIntentListener;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.utils.ACache;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.CleanUserInfo;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.VipRefreshUIUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One onClick serves every clickable view because the fragment itself is passed as the listener.
 * The NewIntentListener callback has an empty body here.
 */
@SuppressLint("ValidFragment")
public class MyFragment extends Fragment implements View.OnClickListener, NewIntentListener {
    /**
     * Cached across view recreation: inflated only while null, reused by later onCreateView calls,
     * and checked by onResume so setUserData never runs before initView has bound the views.
     */
    private View rootView;
    private LayoutInflater inflater;
    /**
     * Assigned by onAttachToContext from whichever onAttach overload the platform calls.
     */
    private Context mContext;
    private ImageView imPersionShow;
    private TextView tvGoToLogin, tvExplain,tvVipExperience;
    private RelativeLayout rlQuit,rlMember,rlMySpecialAreaCode,rlMyWorkbench;
    private ImageView imMyEditText;
    private TextView tvMyEditText;
    private TextView tvSvipVip,tvVipCloseTime;
    private TextView tvMyVipCenter;

    /**
     * Remaining VIP time text shared by setUserData and reFreshData. Each of them recomputes it
     * before use, falling back to "0天" when no end date is known.
     */
    private String maturityTime = "";
    /**
     * Holds the first entry of the most recent non-empty VIP list reply. An empty list leaves the
     * earlier value in place.
     */
    private VipMsgBean mVipMsgBean;


    /**
     * Newer platforms call this overload. In androidx, super.onAttach(Context) also calls the
     * Activity overload when the host is an activity, so onAttachToContext may run twice with the
     * same object. It is a plain assignment.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Older platforms call only this deprecated overload. It forwards to the same hook, so
     * mContext is set either way.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachToContext(activity);
    }

    /**
     * The single place where the attach context is stored; both onAttach overloads go through it.
     */
    protected void onAttachToContext(Context context) {
        this.mContext = context;
    }

    /**
     * Attaches an empty Bundle so that getArguments() returns a Bundle rather than null for this
     * fragment.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On the first call it inflates without attaching (false) and binds the views once, so
     * listeners are not added again. On later calls the kept view may still belong to its old
     * container. A View can have only one parent, and returning it while attached would make the
     * framework throw when adding it again, so it is detached first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("MyFragment   onCreateView");
        if (rootView == null) {
            this.inflater = inflater;
            rootView = inflater.inflate(R.layout.my, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Pushes the content below the status bar. The top margin is the status bar height plus
     * ToolUtils.intToDp(activity, 10). For example, a 72-pixel status bar and a returned 30 give a
     * margin of 102.
     */
    private void initView() {
        LinearLayout.LayoutParams  linearParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout llAll = rootView.findViewById(R.id.ll_all);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getActivity());
        linearParams1.setMargins(0, statusBarHeight + ToolUtils.intToDp(getActivity(),10), 0, 0);
        llAll.setLayoutParams(linearParams1);
        imPersionShow = rootView.findViewById(R.id.im_persion_show);
        tvGoToLogin = rootView.findViewById(R.id.tv_go_tologin);
        tvExplain = rootView.findViewById(R.id.tv_explain);
        imMyEditText = rootView.findViewById(R.id.im_my_edittext);
        tvMyEditText = rootView.findViewById(R.id.tv_my_edittext);
        tvVipExperience = rootView.findViewById(R.id.tv_vip_experience);
        // The whole profile row, its edit icon and its edit label all go to the same onClick case
        // as the avatar and name, so any of them opens login or profile editing.
        rootView.findViewById(R.id.rl_my_persion_msg_edittext).setOnClickListener(this);
        imMyEditText.setOnClickListener(this);
        tvMyEditText.setOnClickListener(this);

        rlMember = rootView.findViewById(R.id.rl_member);
        tvSvipVip = rootView.findViewById(R.id.tv_svip_vip);
        tvVipCloseTime = rootView.findViewById(R.id.tv_vip_close_time);
        tvMyVipCenter = rootView.findViewById(R.id.tv_my_vip_center);
        tvMyVipCenter.setOnClickListener(this);

        // The special area code and workbench rows get their listener only in setUserData, and
        // only when that method shows them.
        rlMySpecialAreaCode = rootView.findViewById(R.id.rl_my_special_area_code);
        rlQuit = rootView.findViewById(R.id.rl_quit);
        View rlMyCollect = rootView.findViewById(R.id.rl_my_collect);
        rlMyCollect.setOnClickListener(this);
        View rlMyCardCoupon = rootView.findViewById(R.id.rl_my_card_coupon);
        rlMyCardCoupon.setOnClickListener(this);
        View rlMyBillingService = rootView.findViewById(R.id.rl_my_billing_service);
        rlMyBillingService.setOnClickListener(this);
        View rlMyFeedback = rootView.findViewById(R.id.rl_my_feedback);
        rlMyFeedback.setOnClickListener(this);
        View rlMyAboutUs = rootView.findViewById(R.id.rl_my_about_us);
        rlMyAboutUs.setOnClickListener(this);
        View rlMyUserAgreement = rootView.findViewById(R.id.rl_my_user_agreement);
        rlMyUserAgreement.setOnClickListener(this);
        rlMyWorkbench = rootView.findViewById(R.id.rl_my_workbench);
        rlQuit.setOnClickListener(this);
        imPersionShow.setOnClickListener(this);
        tvGoToLogin.setOnClickListener(this);
        tvExplain.setOnClickListener(this);
        //默认显示
        rootView.findViewById(R.id.rl_my_about_us).setVisibility(View.GONE);
        rootView.findViewById(R.id.rl_my_card_coupon).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.rl_my_billing_service).setVisibility(View.VISIBLE);

    }

    /**
     * Reads only the local store, never the network. An empty User_Id means logged out. In that
     * case it shows the login prompt, default avatar and non-VIP text, and hides the edit controls
     * and the logout row. Otherwise it fills in the name, VIP card, optional rows and avatar.
     * Because onResume calls it each time, changes saved by other screens appear when the user
     * returns.
     */
    private void setUserData() {
        String user_id = SPUtils.getInstance().getString("User_Id");
        if (TextUtils.isEmpty(user_id)) {
            tvGoToLogin.setText(getActivity().getResources().getString(R.string.click_go_to_login));
            tvExplain.setText(getActivity().getResources().getString(R.string.click_go_to_login_explain));
            imPersionShow.setImageResource(R.drawable.my_persion);
            rlQuit.setVisibility(View.GONE);
            tvSvipVip.setText(getActivity().getResources().getString(R.string.click_no_login_vip0_show));
            tvVipCloseTime.setText(getActivity().getResources().getString(R.string.click_no_login_explain_vip0_show));
            imMyEditText.setVisibility(View.GONE);
            tvMyEditText.setVisibility(View.GONE);
            // Resets the stored VIP mode to the non-VIP value, so a later read of VIP_MODE does
            // not find a mode saved before logout.
            SPUtils.getInstance().put("VIP_MODE","0");
        }else{
            imMyEditText.setVisibility(View.VISIBLE);
            tvMyEditText.setVisibility(View.VISIBLE);
            //vip1:白金/ vip2:钻石/ 3:试用/4:默认非vip：0
            String vipMode = SPUtils.getInstance().getString("VIP_MODE");
            LogUtils.e("获取的本地信息===IS_EXPERIENCE_VIP======="+vipMode);
            // Only the exact value "3" shows the trial badge. Empty, missing or any other value
            // hides it.
            if ("3".equals(vipMode)) {//3:试用
                tvVipExperience.setVisibility(View.VISIBLE);
            }else{
                tvVipExperience.setVisibility(View.GONE);
            }
            String vipClass = SPUtils.getInstance().getString("isVip");
            LogUtils.e("获取的本地信息===isVip======="+vipClass);

            String nickName = SPUtils.getInstance().getString("nickName");
            // With no nickname, it falls back to the stored user_name passed through
            // StringUtil.changPhoneNumber. Otherwise it shows the nickname.
            if (ToolUtils.isNullOrEmpty(nickName)) {
                String userName = SPUtils.getInstance().getString("user_name");
                tvGoToLogin.setText(StringUtil.changPhoneNumber(userName));
            } else {
                tvGoToLogin.setText(SPUtils.getInstance().getString("nickName"));
            }
            String  vipTime = SPUtils.getInstance().getString("VipEndDate");
            // A stored end date is turned into text by TimeUtil.getNowToVipAturityTime. Without
            // one, the text is "0天", so a VIP class with no date reads as start text + "0天" + end
            // text.
            if (!ToolUtils.isNullOrEmpty(vipTime)) {
                maturityTime = TimeUtil.getNowToVipAturityTime(vipTime);
            }else {
                maturityTime = "0天";
            }
            // Missing or "0" class shows the plain explanation and non-VIP card. "1" and "2" each
            // have their own label. "3" and any unknown value share the svip_vip label. Every
            // non-zero class builds the same expiry sentence from maturityTime.
            if (ToolUtils.isNullOrEmpty(vipClass)||"0".equals(vipClass)) {
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_explain));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.click_no_login_vip0_show));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.click_no_login_explain_vip0_show));
            }else{
                if ("1".equals(vipClass)) {
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.my_vip1_explain));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                }else if ("2".equals(vipClass)) {
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.my_vip2_explain));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                }else if ("3".equals(vipClass)) {
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.svip_vip));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                }else{
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.svip_vip));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                }
            }
            rlQuit.setVisibility(View.VISIBLE);
            //获取特区号信息
            String isTeQuHao = SPUtils.getInstance().getString("isTeQuHao");
            // Only an exact "0" hides the row. A missing or empty value shows it. Adding the
            // listener again on later resumes just replaces the same listener.
            if ("0".equals(isTeQuHao)) {
                rlMySpecialAreaCode.setVisibility(View.GONE);
            }else{
                rlMySpecialAreaCode.setVisibility(View.VISIBLE);
                rlMySpecialAreaCode.setOnClickListener(this);
            }

            //获取是否显示"我的工作台"功能
            String isWorkBench = SPUtils.getInstance().getString("isWorkBench");
            LogUtils.e("获取的本地信息===isWorkBench======="+isWorkBench);
            // Same rule as the special area code row: only "0" hides the workbench, and anything
            // else shows it and makes it clickable.
            if ("0".equals(isWorkBench)) {
                rlMyWorkbench.setVisibility(View.GONE);
            }else{
                rlMyWorkbench.setVisibility(View.VISIBLE);
                rlMyWorkbench.setOnClickListener(this);
            }

            // 显示图片
            try {
                RequestBuilder<Drawable> requestBuilder;
                String imagUrl = SPUtils.getInstance().getString("imagUrl");
                if (ToolUtils.isNullOrEmpty(imagUrl)) {
                    requestBuilder = Glide.with(getActivity()).load(R.drawable.my_persion);
                } else {
                    requestBuilder = Glide.with(getActivity()).load(SPUtils.getInstance().getString("imagUrl"));
                }
                //圆形
                requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.my_persion).into(imPersionShow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Required by NewIntentListener; it has no effect in this fragment.
     */
    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * Redraws only the trial badge and VIP card from a bean instead of from stored values. It uses
     * the same class branching and "0天" fallback as setUserData. A null bean leaves the screen
     * unchanged. Name, avatar and rows are not touched, and getActivity() must be non-null when it
     * runs.
     */
    public void reFreshData(VipMsgBean vipMsgBean) {
        if (vipMsgBean != null) {
            //3:试用
            if ("3".equals(vipMsgBean.getIS_EXPERIENCE_VIP())) {
                tvVipExperience.setVisibility(View.VISIBLE);
            }else{
                tvVipExperience.setVisibility(View.GONE);
            }
            // VIP_E_DATE - 到期时间
            String VIP_E_DATE = vipMsgBean.getVIP_E_DATE();
            if (!ToolUtils.isNullOrEmpty(VIP_E_DATE)) {
                maturityTime = TimeUtil.getNowToVipAturityTime(VIP_E_DATE);
            }else {
                maturityTime = "0天";
            }
            String VIP_CLASS2 = vipMsgBean.getVIP_CLASS();
            if (ToolUtils.isNullOrEmpty(VIP_CLASS2)||"0".equals(VIP_CLASS2)) {
                tvExplain.setText(getActivity().getResources().getString(R.string.my_explain));
                tvSvipVip.setText(getActivity().getResources().getString(R.string.click_no_login_vip0_show));
                tvVipCloseTime.setText(getActivity().getResources().getString(R.string.click_no_login_explain_vip0_show));
            }else{
                if ("1".equals(VIP_CLASS2)) {
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.my_vip1_explain));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                }else if ("2".equals(VIP_CLASS2)) {
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.my_vip2_explain));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                }else if ("3".equals(VIP_CLASS2)) {
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.svip_vip));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                }else{
                    tvExplain.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                    tvSvipVip.setText(getActivity().getResources().getString(R.string.svip_vip));
                    tvVipCloseTime.setText(getActivity().getResources().getString(R.string.my_vip_maturity_time_start)+maturityTime + getActivity().getResources().getString(R.string.my_vip_maturity_time));
                }
            }

        }

    }

    /**
     * Sends an empty parameter map to the VIP order search. On a successful reply with a non-null
     * result, it parses the list, takes the first entry, and saves its class, end date, trial flag
     * and order status name through VipRefreshUIUtils.keepDate before redrawing. On a transport
     * failure it shows the message and redraws from stored values instead.
     */
    private void getUsertData() {
        HashMap startMaps = new HashMap<>(2);
        LogUtils.e(" 会员信息查询传参=="+ JsonParseUtil.getInstance().toJson(startMaps));
        FtzAsynTask asynTask = new FtzAsynTask(startMaps, "https://www.app.example/gateway/s/AppApi/api/VipEmployee/VipEmployeeOrderSearch");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                LogUtils.e("获取数据=="+result.toString());
                if (result.isSuccess() && result.getResult() != null) {
                    List<VipMsgBean> vipMsgBeanList = jsonToList(result.getResult());
                    // An empty list skips the assignment, so the null check below sees whatever
                    // bean an earlier reply left. That bean is then cached and drawn again.
                    if (vipMsgBeanList.size() > 0) {
                        mVipMsgBean = vipMsgBeanList.get(0);
                    }
                    if (mVipMsgBean!= null) {
                        //缓存一下
                        VipRefreshUIUtils.keepDate(mVipMsgBean.getVIP_CLASS(),mVipMsgBean.getVIP_E_DATE(),mVipMsgBean.getIS_EXPERIENCE_VIP(),mVipMsgBean.getORDER_STATUS_NAME());
                        reFreshData(mVipMsgBean);
                    }
                }
            }

            @Override
            public void failure(String message) {
                ToastUtil.getInstance().showToast(message);
                setUserData();
            }
        });
        asynTask.execute();
    }


    /**
     * The rootView check skips the redraw if the view was never created. Otherwise it refreshes
     * the page each time it becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            setUserData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gson returns null for null input and throws on malformed JSON. Both cases are turned into an
     * empty list, so callers can call size() without a null check.
     */
    private List<VipMsgBean> jsonToList(String jsonMenu) {
        Gson gson = new Gson();
        List<VipMsgBean> bean = null;
        try {
            // 会员信息
            bean = gson.fromJson(jsonMenu, new TypeToken<List<VipMsgBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return new ArrayList<>();
        }
        return bean;
    }
    /**
     * Every click builds a fresh Intent and chooses its target by view id. Profile, collect,
     * special area code, card coupon and feedback check User_Id first and open LoginActivity when
     * it is empty. VIP center, billing, about, workbench and agreement open with no login check.
     */
    @SuppressLint("NonConstantResourceId")
    @SingleClick
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_my_persion_msg_edittext:
            case R.id.tv_go_tologin:
            case R.id.tv_explain:
            case R.id.im_persion_show:
            case R.id.im_my_edittext:
            case R.id.tv_my_edittext:
                String user_id = SPUtils.getInstance().getString("User_Id");
                if (TextUtils.isEmpty(user_id)) {
                    //当用户没有登录的时候
                    intent.setClass(getActivity(), LoginActivity.class);
                    // Only the profile-area entry passes Use_Single_Top. The other login redirects
                    // send just register_from.
                    intent.putExtra("Use_Single_Top", true);
                    intent.putExtra("register_from", "总体");
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), FixPersionMsgActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_my_vip_center:
                //vip 中心
                intent.setClass(getActivity(), VipCenterActivitry.class);
                startActivity(intent);
                break;
            // Clears the "menus" cache, finishes the tracked activities and wipes the stored user
            // info before starting MainActivity. The new screens therefore read the cleared store,
            // and this fragment's setUserData would then take the logged-out branch. The two
            // CommonDataKey flags are reset to "0" in the same step.
            case R.id.rl_quit:
                //退出登录  需要将本地数据清空
                ACache.get(ContextUtil.get(), "menus").clear();
                //关闭所有的界面
                ActivityControlUtils.finishAll();
                //把本地的用户信息清楚
                CleanUserInfo.cleanUserInfo();
                CommonDataKey.isUseLookWaiMaoClick = "0";
                CommonDataKey.isUseEasyMove = "0";
                intent.setClass(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
                break;
            case R.id.rl_my_collect:
                //我的收藏
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    //当用户没有登录的时候
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("register_from", "总体");
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), MyCollectActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_special_area_code:
                //我的特区号
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    //当用户没有登录的时候
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("register_from", "总体");
                    startActivity(intent);
                } else {
                    //特区号
                   getSpecialAreaCodeMsg();
                }
                break;
            case R.id.rl_my_card_coupon:
                //卡券
                String user_id_card = SPUtils.getInstance().getString("User_Id");
                if (TextUtils.isEmpty(user_id_card)) {
                    //当用户没有登录的时候
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("register_from", "总体");
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), MyCardCouponActivity.class);
                    startActivity(intent);
                }
                break;
            // Billing has no screen of its own. It opens CustomerServiceActivity with TYPE "2".
            case R.id.rl_my_billing_service:
                //计费和客服 复用客服界面
                intent.setClass(getActivity(), CustomerServiceActivity.class);
                intent.putExtra("TYPE", "2");
                startActivity(intent);
                break;
            case R.id.rl_my_feedback:
                //反馈意见
                String user_id_feedback = SPUtils.getInstance().getString("User_Id");
                if (TextUtils.isEmpty(user_id_feedback)) {
                    //当用户没有登录的时候
                    intent.setClass(getActivity(), LoginActivity.class);
                    intent.putExtra("register_from", "总体");
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_about_us:
                //关于我们
                intent.setClass(getActivity(), AboutUsActivity.class);
                startActivity(intent);
                break;
            // The workbench screen gets the page it should show through the URL extra, a fixed
            // address here.
            case R.id.rl_my_workbench:
                //我的工作台
                intent.setClass(getActivity(), WorkBenchActivity.class);
                intent.putExtra("URL", "https://www.app.example/wp/#/pages/myWorkbench/workbench/workbench");
                startActivity(intent);
                break;
            case R.id.rl_my_user_agreement:
                //点击用户协议
                intent.setClass(getActivity(), AgreementActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取特区号状态信息
     * USER_ID 用戶ID
     */
    private void getSpecialAreaCodeMsg() {
        // The server expects the USER_ID map sent as a JSON string under the "entity" key, not as
        // a nested map. The parameters are therefore encoded twice: once here into toJson, and
        // again by whatever FtzAsynTask does with startMaps.
        HashMap startMaps = new HashMap<>();
        HashMap<String, String> mMaps = new HashMap<>(1);
        mMaps.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        //把json转换成string类型传输
        String toJson = JsonParseUtil.getInstance().toJson(mMaps);
        startMaps.put("entity", toJson);
        FtzAsynTask asynTask = new FtzAsynTask(startMaps, "https://www.app.example/gateway/s/AppApi/api/SpecialZone/SpecialZoneStatusSearch");
        asynTask.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                // jsonToBean never returns null, so the getters below can be called without a
                // check even when the result is unreadable.
                if (result.isSuccess()) {
                    LogUtils.e(result.getResult());
                    TeQuStatusBean statusBean = jsonToBean(result.getResult());
                    // 本地缓存一下
                    SPUtils.getInstance().put("TeQuStatus",statusBean.getFTZNO_WH_STATUS());//特区号状态
                    SPUtils.getInstance().put("TqhImg",statusBean.getLOGO_IMG());//Logo 路径
                    // The reply can arrive after the fragment left its activity. getActivity() is
                    // then null, and building or starting the Intent would fail.
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    // Only run status "1" looks at the maintenance status: "3" opens the
                    // maintenance screen with menuType 99. "2" saves FTZNO_NAME and opens the same
                    // screen with the bean, the review remark and menuType 88. "1" opens the list
                    // with the bean. "0" opens the review screen. Any other run status, including
                    // null, goes straight to the review screen with menuType 0.
                    if("1".equals(statusBean.getFTZNO_RUN_STATUS())){
                        //3：维护中
                       if("3".equals(statusBean.getFTZNO_WH_STATUS())) {
                           intent.setClass(getActivity(), NeedMaintainSpecialAreaCodeActivity.class);
                           intent.putExtra("menuType", "99");
                       }else if ("2".equals(statusBean.getFTZNO_WH_STATUS())){
                           //2:审核失败
                           SPUtils.getInstance().put("FTZNO_NAME",statusBean.getFTZNO_NAME());//标题名字 -- 特区号名字
                           intent.setClass(getActivity(), NeedMaintainSpecialAreaCodeActivity.class);
                           intent.putExtra("TeQuStatusBean", statusBean);
                           intent.putExtra("RMK", statusBean.getRMK());//审核备注
                           intent.putExtra("menuType", "88");
                       }else if ("1".equals(statusBean.getFTZNO_WH_STATUS())){
                           //1:审核通过
                           intent.setClass(getActivity(), MySpecialAreaCodeListV105Activity.class);
                           intent.putExtra("TeQuStatusBean", statusBean);
                       }else if ("0".equals(statusBean.getFTZNO_WH_STATUS())){
                           //0:审核中
                           intent.setClass(getActivity(), UnderReviewActivity.class);
                           intent.putExtra("menuType", "0");
                       }
                        getActivity().startActivity(intent);
                    }else{
                        intent.setClass(getActivity(), UnderReviewActivity.class);
                        intent.putExtra("menuType", "0");
                        getActivity().startActivity(intent);
                    }
                } else {
                    // isSuccess() false means the server answered with an error, and its message
                    // is shown. failure() below gets transport errors instead. Neither path opens
                    // a screen.
                    ToastUtil.getInstance().showToast(result.getMsg());
                }
            }
            @Override
            public void failure(String message) {
                ToastUtil.getInstance().showToast(message);
            }
        });
        asynTask.execute();
    }

    //json转换为bean对象
    public TeQuStatusBean jsonToBean(String jsonMyMsg) {
        Gson gson = new Gson();
        TeQuStatusBean bean = null;
        try {
            bean = gson.fromJson(jsonMyMsg, TeQuStatusBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return new TeQuStatusBean();
        }
        return bean;
    }

}
