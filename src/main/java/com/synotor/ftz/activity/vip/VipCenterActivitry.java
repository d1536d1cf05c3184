/*
 * Shows a logged-in user's membership card and lets them act on a pending membership order. Each
 * onResume either draws a logged-out card or fetches the order record with getUsertData, and
 * seUsertData then renders it; a payment screen opened with request code 12 can instead return a
 * record directly, which skips the next fetch. Two TabLayouts share one tab. The holder stays in
 * the layout flow, and the real one is moved with setTranslationY so it sticks at the top once
 * scrolled past. The static instance is also used as the image-loading context.
 */
package com.synotor.ftz.activity.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.activity.my.CustomerServiceActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.base.BaseActivity;
import com.synotor.ftz.bean.VipMsgBean;
import com.synotor.ftz.utils.ActivityControlUtils;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.StringUtil;
import com.synotor.ftz.utils.TimeUtil;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.view.xuantingtablyout.CustomScrollView;
import com.synotor.ftz.view.xuantingtablyout.VipIntroduceView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * The click handler covers the back button, the order row, customer service, sign-in, the points
 * mall and the open-membership entry. Most targets first send a logged-out user (empty "User_Id")
 * to the login page.
 */
public class VipCenterActivitry extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object. Glide in
     * seUsertData loads through it.
     */
    public static VipCenterActivitry instance;
    private ImageView imPersionShow, imVipStatus;
    private TextView tvGoTologin, tvExplain, tvSvipVip, tvMyVipCenter, tvVipExperience, tvComplete;
    private RelativeLayout rlGotoTransfer, rlGotoPay;
    private CustomScrollView scrollView;
    private LinearLayout container;
    private TabLayout holderTabLayout;
    /**
     * Titles for the tabs. Its length drives every tab loop, and anchorList and both TabLayouts
     * are indexed to match it.
     */
    private String[] tabTxt = {"会员介绍"};
    /**
     * One introduction view per tab, in tab order. The scroll callback and the tab listeners read
     * each view's getTop() as the scroll target for its tab.
     */
    private List<VipIntroduceView> anchorList = new ArrayList<>();
    /**
     * Runs once after the first layout pass and then unregisters itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private TabLayout realTabLayout;
    /**
     * Index last passed to setScrollPos.
     */
    private int lastPos = 0;
    /**
     * True after the user touches the scroll view, false after a tab tap. Only user-driven
     * scrolling updates the selected tab from the scroll offset.
     */
    private boolean isScroll;
    /**
     * Days-left text put into the description, set in seUsertData.
     */
    private String maturityTime = "";//到期时间
    private boolean isClickGetVip = true;
    private VipMsgBean mVipMsgBean;
    /**
     * Once set by a payment result, no shown code clears it, so every later render shows "365天"
     * instead of computing from VIP_E_DATE.
     */
    private boolean payOver = false;
    /**
     * 11 means normal. onActivityResult sets 12, and the next onResume consumes it by skipping one
     * fetch and resetting to 11.
     */
    private int isPayOver = 11;  // 12 已经完成支付

    @Override
    @SingleClick
    public void onClick(View v) {
        // A single Intent is reused; each case sets its own target class and extras.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                super.onBackPressed();
                break;
            // The order row and its status text act the same way. ORDER_STATUS_CODE "0" opens the
            // transfer-payment screen and "2" opens the review-wait screen. Any other code, or no
            // record, does nothing.
            case R.id.rl_go_to_transfer:
            case R.id.tv_complete:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(this, null, "我的", false, null);
                    // This break leaves the switch, so no order screen opens without a user id.
                    break;
                }
                if (mVipMsgBean != null && !ToolUtils.isNullOrEmpty(mVipMsgBean.getORDER_STATUS_CODE())) {
                    if ("0".equals(mVipMsgBean.getORDER_STATUS_CODE())) {
                        intent.setClass(this, TransferPaymentActivity.class);
                        intent.putExtra("VipMsgBean", mVipMsgBean);
                        startActivity(intent);
                    } else if ("2".equals(mVipMsgBean.getORDER_STATUS_CODE())) {
                        intent.setClass(this, WaitForReviewActivity.class);
                        intent.putExtra("VipMsgBean", mVipMsgBean);
                        startActivity(intent);
                    }
                }
                break;
            // Customer service opens with extra TYPE "1".
            case R.id.rl_hykf:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(this, null, "我的", false, null);
                    break;
                }
                intent.setClass(this, CustomerServiceActivity.class);
                intent.putExtra("TYPE", "1");
                startActivity(intent);
                break;
            case R.id.rl_jfqd:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(this, null, "我的", false, null);
                    break;
                }
                // Sign-in opens as a web page in the in-app web view with an empty second
                // argument.
                ToolUtils.toJumpX5WebView(this, "https://www.gateway.example/wpV106/#/pages/signIntegral/signInV104", "");
                break;
            case R.id.rl_jfsc:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(this, null, "我的", false, null);
                    break;
                }
                intent.setClass(this, PointsMalActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_vip_center:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("User_Id"))) {
                    ToolUtils.toLoginPage(this, null, "我的", false, null);
                    break;
                }
                // mVipMsgBean can still be null here if the fetch returned no record.
                intent.setClass(this, GoToPayActivity.class);
                intent.putExtra("VipMsgBean", mVipMsgBean);
                // Request code 12 is matched in onActivityResult, which also requires result code
                // 12 and a non-null Intent.
                startActivityForResult(intent, 12);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.activity_my_vip1);
        StatusBarUtil.setStatusBarTranslucent(this, false,"");
        // Assigned before initView, so the static handle exists before any render.
        instance = this;
        initView();
    }

    private void initView() {

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.vip_center));
        findViewById(R.id.iv_back).setOnClickListener(this);
        imPersionShow = findViewById(R.id.im_persion_show);//会员卡封面
        tvGoTologin = findViewById(R.id.tv_go_tologin);//去开通会员，点击登录
        imVipStatus = findViewById(R.id.im_vip_status);
        tvExplain = findViewById(R.id.tv_explain);//描述
        tvSvipVip = findViewById(R.id.tv_svip_vip);//svip、vip
        tvMyVipCenter = findViewById(R.id.tv_my_vip_center);//未开通会员、已结束、审核失败-重新开通
        tvMyVipCenter.setOnClickListener(this);
        tvVipExperience = findViewById(R.id.tv_vip_experience);//继续体验vip
        tvComplete = findViewById(R.id.tv_complete);//待审核 更改支付方式
        tvComplete.setOnClickListener(this);
        rlGotoTransfer = findViewById(R.id.rl_go_to_transfer);//待支付、已结束、待签署、已回退重新签署、待签署
        findViewById(R.id.rl_jfqd).setOnClickListener(this);//积分签到
        findViewById(R.id.rl_hykf).setOnClickListener(this);//会员客服
        findViewById(R.id.rl_jfsc).setOnClickListener(this);//积分商城
        findViewById(R.id.rl_go_to_transfer).setOnClickListener(this);


        holderTabLayout = findViewById(R.id.tablayout_holder);
        realTabLayout = findViewById(R.id.tablayout_real);
        scrollView = findViewById(R.id.scrollView);
        container = findViewById(R.id.container);
        rlGotoPay = findViewById(R.id.rl_goto_pay);
        holderTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        holderTabLayout.setTabMode(TabLayout.MODE_FIXED);
        realTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        realTabLayout.setTabMode(TabLayout.MODE_FIXED);
        intLister();
        // The loading dialog stays up until seUsertData dismisses it. Every onResume path and the
        // payment-result path reach seUsertData.
        showLoading("正在查询，请稍候......");

    }

    /**
     * Runs on every return to the screen, so the card refreshes after login, logout or another
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String User_Id = SPUtils.getInstance().getString("User_Id");
        if (TextUtils.isEmpty(User_Id)) {
            // When logged out, no query is made, the held bean is dropped and the screen is
            // drawn in the null, logged-out state.
            mVipMsgBean = null;
            seUsertData(mVipMsgBean);
        } else {
            // onActivityResult runs before onResume, so a fresh payment result has already been
            // drawn. Skipping this fetch keeps the fetched record from overwriting it.
            if (12 == isPayOver) {
                isPayOver = 11;
            } else {
                getUsertData();

            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 12. Any other result leaves the screen
        // to the fetch in onResume.
        if (requestCode == 12 && resultCode == 12) {
            if (data != null) {
                // The returned record is rendered but not stored in mVipMsgBean, so later clicks
                // still use the previously fetched record.
                VipMsgBean pMasterPerson = (VipMsgBean) data.getSerializableExtra("VipMsgBean");
                isPayOver = 12;
                payOver = true;
                seUsertData(pMasterPerson);

            }
        }
    }

    /**
     * 获取我的vip信息
     */
    private void getUsertData() {
        // Posts an empty map; the user id is only logged. Success with a non-empty list replaces
        // mVipMsgBean with the first element. A failure, a null result or an empty list keeps the
        // previous record. Both callbacks render through seUsertData.
        HashMap map = new HashMap<>(2);
        String user_id = SPUtils.getInstance().getString("User_Id");
        LogUtils.e(" 会员信息UID==" + user_id);
        LogUtils.e(" 会员信息查询传参==" + JsonParseUtil.getInstance().toJson(map));
        new FtzAsynTask(map, "https://www.gateway.example/WmttGateway/V106/s/WmttAppApi/api/VipEmployee/VipEmployeeOrderSearch").setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult data) {
                if (data.isSuccess()) {
                    if (data.getResult() != null) {
                        List<VipMsgBean> vipList = jsonToList( data.getResult());
                        if (vipList.size() > 0) {
                            mVipMsgBean = vipList.get(0);
                        }
                    }

                }
                seUsertData(mVipMsgBean);
            }

            @Override
            public void failure(String str) {
                // The error text is shown and the last known record is still rendered, which also
                // dismisses the loading dialog.
                ToastUtil.getInstance().showToast(str);
                seUsertData(mVipMsgBean);
            }
        }).execute();


    }



    /**
     * json转List
     *
     */
    private List<VipMsgBean> jsonToList(String json) {

        // Parses a JSON array of records with Gson. Parse errors are printed and swallowed.
        List<VipMsgBean> list = null;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<VipMsgBean>>() {
            }.getType();
            list = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or failed parse becomes an empty list, so callers can call size() without a null
        // check.
        if (null == list) {
            list = new ArrayList<>();
        }
        return list;

    }

    /**
     * Dismisses loading, then draws the card. A null record gives the logged-out layout. Otherwise
     * it writes VIP_MODE, VipEndDate, isVip and ORDER_STATUS_NAME to SPUtils, picks the badge by
     * VIP_CLASS, and picks between the open button and the order row by IS_EXPERIENCE_VIP and
     * ORDER_STATUS_NAME. It then reloads the avatar and refreshes every open MainActivity.
     */
    private void seUsertData(VipMsgBean vipMsgBean) {
        dismissLoading();
        // Null comes from logout or from a fetch that never produced a record.
        if (null == vipMsgBean) {
            imPersionShow.setImageResource(R.drawable.my_persion);
            tvGoTologin.setText(this.getResources().getString(R.string.login_name));
            tvExplain.setText(this.getResources().getString(R.string.click_no_login_explain_vip0_show));
            tvSvipVip.setText(this.getResources().getString(R.string.my_no_vip));
            tvMyVipCenter.setText(this.getResources().getString(R.string.open_vip));
            tvComplete.setText(this.getResources().getString(R.string.no_vip_title));
            rlGotoTransfer.setVisibility(View.GONE);
            tvMyVipCenter.setVisibility(View.VISIBLE);
            imVipStatus.setVisibility(View.GONE);
            isClickGetVip = true;


        } else {
            LogUtils.e("是否体验会员====" + vipMsgBean.getIS_EXPERIENCE_VIP());
            SPUtils.getInstance().put("VIP_MODE", vipMsgBean.getIS_EXPERIENCE_VIP());
            // A saved nickname is preferred; otherwise the saved user name passes through
            // StringUtil.changPhoneNumber before display.
            String nickName = SPUtils.getInstance().getString("nickName");
            if (ToolUtils.isNullOrEmpty(nickName)) {
                String username = SPUtils.getInstance().getString("user_name");
                username = StringUtil.changPhoneNumber(username);
                tvGoTologin.setText(username);
            } else {
                tvGoTologin.setText(nickName);
            }
           // After a payment result the days text is fixed at "365天". Otherwise it is computed
           // from VIP_E_DATE and that date is saved. A missing date saves an empty VipEndDate and
           // shows "0天".
           if (payOver) {
               maturityTime = "365天";
           } else{
               if(!ToolUtils.isNullOrEmpty(vipMsgBean.getVIP_E_DATE())) {
                   String vipendDate = vipMsgBean.getVIP_E_DATE();
                   if (!ToolUtils.isNullOrEmpty(vipendDate)) {
                       SPUtils.getInstance().put("VipEndDate", vipMsgBean.getVIP_E_DATE());
                       maturityTime = TimeUtil.getNowToVipAturityTime(vipendDate);
                   } else {
                       SPUtils.getInstance().put("VipEndDate", "");
                       maturityTime = "0天";
                   }
               }else {
                   SPUtils.getInstance().put("VipEndDate", "");
                   maturityTime = "0天";
               }
           }



            // VIP_CLASS "1", "2" and "3" each get their own label and badge drawable and hide the
            // open button. Example: "3" shows svip_sign and saves isVip "3".
            String vipName = vipMsgBean.getVIP_CLASS();
            if (!ToolUtils.isNullOrEmpty(vipName) && !"0".equals(vipName)) {
                if ("1".equals(vipName)) {

                    tvExplain.setText(this.getResources().getString(R.string.my_vip_maturity_time_start) + maturityTime + this.getResources().getString(R.string.my_vip_maturity_time));


                    tvSvipVip.setText(this.getResources().getString(R.string.vip_vip_explain));
                    imVipStatus.setVisibility(View.VISIBLE);
                    tvMyVipCenter.setVisibility(View.GONE);
                    imVipStatus.setImageResource(R.drawable.vip_sign);
                    SPUtils.getInstance().put("isVip", vipName);

                } else if ("2".equals(vipName)) {

                    tvExplain.setText(this.getResources().getString(R.string.my_vip_maturity_time_start) + maturityTime + this.getResources().getString(R.string.my_vip_maturity_time));


                    tvSvipVip.setText(this.getResources().getString(R.string.vip_qiyevip_explain));
                    imVipStatus.setVisibility(View.VISIBLE);
                    tvMyVipCenter.setVisibility(View.GONE);
                    imVipStatus.setImageResource(R.drawable.qiye_vip_sign);
                    SPUtils.getInstance().put("isVip", vipName);
                } else if ("3".equals(vipName)) {

                    tvExplain.setText(this.getResources().getString(R.string.my_vip_maturity_time_start) + maturityTime + this.getResources().getString(R.string.my_vip_maturity_time));


                    tvSvipVip.setText(this.getResources().getString(R.string.vip_svip_explain));
                    imVipStatus.setVisibility(View.VISIBLE);
                    tvMyVipCenter.setVisibility(View.GONE);
                    imVipStatus.setImageResource(R.drawable.svip_sign);
                    SPUtils.getInstance().put("isVip", vipName);
                } else {
                    tvExplain.setText(this.getResources().getString(R.string.click_no_login_explain_vip0_show));
                    tvSvipVip.setText(this.getResources().getString(R.string.my_no_vip));
                    imVipStatus.setVisibility(View.GONE);
                    tvMyVipCenter.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put("isVip", vipName);
                }
            } else {
                tvExplain.setText(this.getResources().getString(R.string.click_no_login_explain_vip0_show));
                tvSvipVip.setText(this.getResources().getString(R.string.my_no_vip));
                imVipStatus.setVisibility(View.GONE);
                tvMyVipCenter.setVisibility(View.GONE);
                SPUtils.getInstance().put("isVip", "0");
            }
            SPUtils.getInstance().put("ORDER_STATUS_NAME", vipMsgBean.getORDER_STATUS_NAME());
            // For experience members ("3"), the experience line appears only with a real class.
            // The order row replaces the open button whenever ORDER_STATUS_NAME is set, and that
            // name becomes its text.
            if ("3".equals(vipMsgBean.getIS_EXPERIENCE_VIP())) {
                if (!ToolUtils.isNullOrEmpty(vipName) && !"0".equals(vipName)) {
                    tvVipExperience.setVisibility(View.VISIBLE);
                } else {
                    tvVipExperience.setVisibility(View.GONE);
                }
                if (ToolUtils.isNullOrEmpty(vipMsgBean.getORDER_STATUS_NAME())) {
                    //可以显示我的会员
                    tvMyVipCenter.setVisibility(View.VISIBLE);

                    rlGotoTransfer.setVisibility(View.GONE);
                } else {
                    tvMyVipCenter.setVisibility(View.GONE);

                    rlGotoTransfer.setVisibility(View.VISIBLE);
                    tvComplete.setText(vipMsgBean.getORDER_STATUS_NAME());
                }

            } else {
                tvVipExperience.setVisibility(View.GONE);
                if (!ToolUtils.isNullOrEmpty(vipName) && !"0".equals(vipName)) {
                    if ("1".equals(vipName)) {
                        tvMyVipCenter.setVisibility(View.GONE);
                        rlGotoTransfer.setVisibility(View.GONE);

                    } else if ("2".equals(vipName)) {
                        tvMyVipCenter.setVisibility(View.GONE);
                        rlGotoTransfer.setVisibility(View.GONE);

                    } else if ("3".equals(vipName)) {
                        tvMyVipCenter.setVisibility(View.GONE);
                        rlGotoTransfer.setVisibility(View.GONE);

                    }
                } else {
                    if (ToolUtils.isNullOrEmpty(vipMsgBean.getORDER_STATUS_NAME())) {
                        //可以显示我的会员
                        tvMyVipCenter.setVisibility(View.VISIBLE);
                        rlGotoTransfer.setVisibility(View.GONE);
                    } else {
                        tvMyVipCenter.setVisibility(View.GONE);

                        rlGotoTransfer.setVisibility(View.VISIBLE);
                        tvComplete.setText(vipMsgBean.getORDER_STATUS_NAME());
                    }

                }

            }

            // The saved avatar URL is loaded, or the default drawable if none is saved, cropped to
            // a circle. The default is also used on load error. Exceptions from the load are
            // printed and ignored.
            try {
                Glide.with(instance)
                        .load(ToolUtils.isNullOrEmpty(SPUtils.getInstance().getString("imagUrl")) ? R.drawable.my_persion : SPUtils.getInstance().getString("imagUrl"))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.my_persion).into(imPersionShow);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs after every branch above, so for any non-null record the open button ends
            // up visible.
            tvMyVipCenter.setVisibility(View.VISIBLE);
            // Every MainActivity in the shared activity list gets refreshH5 after the card is
            // redrawn.
            List<Activity> activitys = ActivityControlUtils.activitys;

            if (activitys != null && activitys.size() > 0) {
                for (Activity activity : activitys) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).refreshH5();
                    }
                }
            }
        }
    }

    /**
     * Builds the anchor views and both tab rows. It registers a one-shot layout listener, the
     * touch, scroll and tab listeners, and applies the initial tab style. setTabLayoutStyle needs
     * the tabs added first, because it calls getTabAt and sets the custom views that
     * setSnowTabStyle later reads.
     */
    private void intLister() {

        //添加占位tab
        for (int i = 0; i < tabTxt.length; i++) {
            // Only index 0 gets an introduction view of type "0"; with one title this matches
            // tabTxt one to one.
            if (i == 0) {
                VipIntroduceView anchorView = new VipIntroduceView(this);
                anchorView.setType(VipCenterActivitry.this, "0");
                anchorList.add(anchorView);
                container.addView(anchorView);
            }
        }

        // Holder and real rows get the same titles, so their positions line up.
        for (int i = 0; i < tabTxt.length; i++) {
            holderTabLayout.addTab(holderTabLayout.newTab().setText(tabTxt[i]));
            realTabLayout.addTab(realTabLayout.newTab().setText(tabTxt[i]));
        }

        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Full display height in pixels, used as the minimum height for the last anchor.
                int lastH = getScreenHeight();
                int statusBarH = getStatusBarHeight(VipCenterActivitry.this);
                int holderTabLayoutH = holderTabLayout.getHeight();
                VipIntroduceView anchorView = anchorList.get(anchorList.size() - 1);
                LogUtils.e("滑动高度====lastH==" + lastH + "====statusBarH=====" + statusBarH + "====anchorView.getHeight()=====" + anchorView.getHeight());
                // Example: on a 2000-pixel screen, a 1200-pixel last view is raised to 2000. This
                // lets a tab scroll its section to the top.
                if (anchorView.getHeight() < lastH) {// 最后一个View高度小于屏幕高度时提升到屏幕高度，保证有足够的滑动范围
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.height = lastH;
                    anchorView.setLayoutParams(layoutParams);
                }
                // The real tab row starts exactly over the holder. It stays hidden until this
                // measured position is known.
                realTabLayout.setTranslationY(holderTabLayout.getTop());
                realTabLayout.setVisibility(View.VISIBLE);
                // Removing itself keeps later layouts from resizing the anchor or moving the tab
                // again.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };

        container.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_DOWN marks user scrolling. Returning false still lets the scroll view
                // handle the touch.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    isScroll = true;
                }
                return false;
            }
        });

        scrollView.setCallbacks(new CustomScrollView.Callbacks() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Example: with the holder top at 600, y 200 gives 600, so the row sits in place;
                // y 900 gives 900, so it follows the scroll and stays pinned at the visible top.
                int translation = Math.max(y, holderTabLayout.getTop());
                realTabLayout.setTranslationY(translation);
                LogUtils.e("滑动高度====translation==" + translation + "====isScroll=====" + isScroll + "=====holderTabLayout.getTop()==" + holderTabLayout.getTop() + "====oldy=====" + oldy + "====y=====" + y);
                if (isScroll) {
                    // Tabs are checked from last to first, and the first anchor whose top minus 10
                    // is below y minus 300 wins. Example: an anchor top of 0 wins once y exceeds
                    // 290.
                    for (int i = tabTxt.length - 1; i >= 0; i--) {
                        int anchorY = anchorList.get(i).getTop();
                        if (y - 300 > anchorY - 10) {
                            setScrollPos(i);
                            break;
                        }
                    }

                }


                // Reaching the very top always restores tab 0, even during a programmatic scroll.
                if (y == 0) {// tabLay处于顶端并恢复成初始状态
                    setScrollPos(0);
                }
            }
        });


        // 点击事件
        realTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing isScroll keeps the smooth scroll below from reselecting tabs through
                // the scroll callback.
                isScroll = false;
                int pos = tab.getPosition();
                int top = anchorList.get(pos).getTop();// 视图区域的顶部位置
                LogUtils.e("滑动高度==onTabSelected==pos==" + pos + "====top=====" + top);
                // Scrolls 360 pixels (72 * 5) past the anchor top. Example: top 0 scrolls to 360.
                scrollView.smoothScrollTo(0, top + 72 * 5);
                setScrollPos(pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //---对应item
                int pos = tab.getPosition();//点击tab对应ItemTab
                int top = anchorList.get(pos).getTop();// 视图区域的顶部位置
                LogUtils.e("滑动高度==onTabUnselected==pos==" + pos + "====top=====" + top);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                int top = anchorList.get(pos).getTop();// 视图区域的顶部位置
                setScrollPos(pos);
                // A reselect uses a 303-pixel offset instead of the 360 used on first selection.
                scrollView.smoothScrollTo(0, top + 303);
                LogUtils.e("滑动高度==onTabReselected==pos==" + pos + "====top=====" + top);
            }
        });
        setTabLayoutStyle(tabTxt, 0);//初始化设置第一个tab选中样式
        // A second listener on the same tabs only swaps the underline and color on select and
        // unselect.
        realTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("滑动高度==onTabSelected==pos==");
                setTabLayoutSelectedStyle(tab, true);


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.e("滑动高度==onTabUnselected==pos==");
                setTabLayoutSelectedStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.e("滑动高度==onTabReselected==pos==");
            }
        });

    }

    /**
     * tab 第一个选中 下划线设置
     *
     * @param titles
     * @param pos    默认
     */
    private void setTabLayoutStyle(String[] titles, int pos) {
        // Inflates vip_tablayout_item into each real tab and sets its title. The tab at pos gets
        // the dark color and a visible underline image. Other tabs keep their text color and hide
        // the image as INVISIBLE, so the tab height does not change.
        for (int i = 0; i < tabTxt.length; i++) {

            TabLayout.Tab totalTab = realTabLayout.getTabAt(i);
            totalTab.setCustomView(R.layout.vip_tablayout_item);
            TextView title = totalTab.getCustomView().findViewById(R.id.tv_menuTitle);
            title.setText(titles[i]);
            ImageView image = totalTab.getCustomView().findViewById(R.id.image);

            if (i == pos) {
                title.setTextColor(Color.parseColor("#27273D"));
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.INVISIBLE);
            }


        }
    }

    /**
     * Restyles the tabs for pos and records it as lastPos.
     */
    private void setScrollPos(int pos) {//设置对应切换到ItemTab的选中样式
        if (lastPos != pos) {
            setSnowTabStyle(pos);
        } else {
            setSnowTabStyle(pos);
        }
        lastPos = pos;//记录当前位置
    }

    /**
     * 获得屏幕的高度
     */
    private int getScreenHeight() {
        // Uses resource display metrics, in pixels.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int h = dm.heightPixels;
        return h;
    }

    /**
     * 获取状态栏的高度
     */
    public int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
        // found.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Tabs without a custom view are skipped. Both states use the same text color, so only the
     * underline visibility marks selection.
     */
    private void setTabLayoutSelectedStyle(TabLayout.Tab view, boolean isSelected) {


        if (view.getCustomView() != null) {
            TextView text = view.getCustomView().findViewById(R.id.tv_menuTitle);
            ImageView image = view.getCustomView().findViewById(R.id.image);
            if (isSelected) {

                text.setTextColor(Color.parseColor("#27273D"));
                image.setVisibility(View.VISIBLE);

            } else {
                text.setTextColor(Color.parseColor("#27273D"));
                image.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 会员中心改变选中item后，设置各item的样式
     *
     * @param pos
     */
    private void setSnowTabStyle(int pos) {

        // Assumes setTabLayoutStyle has already given every tab a custom view. It applies the same
        // rule as that method without inflating again.
        for (int i = 0; i < tabTxt.length; i++) {

            TabLayout.Tab totalTab = realTabLayout.getTabAt(i);
            TextView title = totalTab.getCustomView().findViewById(R.id.tv_menuTitle);
            ImageView image = totalTab.getCustomView().findViewById(R.id.image);

            if (i == pos) {
                title.setTextColor(Color.parseColor("#27273D"));
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.INVISIBLE);
            }


        }
    }


    /**
     * Dismisses any open loading dialog. The static handle is cleared only if no newer instance
     * has taken it.
     */
    @Override
    protected void onDestroy() {
        dismissLoading();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
