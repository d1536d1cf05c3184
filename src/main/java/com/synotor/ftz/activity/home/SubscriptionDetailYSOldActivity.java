/*
 * Shows one subscription article. onCreate sets up the views and asks for the data; initData then
 * fills the header, the like and collect counters, and a WebView holding the article HTML. Clicks
 * go through an AspectJ join point, so ClickFilterHook's around advice can drop fast repeats
 * before the real switch runs. For a logged-in user, like and collect clicks post the message id
 * to a service; on success they flip isZan or isKeep, swap the icon and update the count.
 * Scrolling down reveals a compact zone title, and sharing opens MyDialog with a link built from
 * SHARE_URL and MESSAGE_ID.
 */
package com.synotor.ftz.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginActivity;
import com.synotor.ftz.aop.ClickFilterHook;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.aop.XClickUtil;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationTag;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.MyDialog;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.YsWebSeting;
import com.synotor.ftz.view.imageview.ImageViewRoundOval;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述：订阅详情页
 */

public class SubscriptionDetailYSOldActivity extends InformationParentDetailActivity
        implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {

    private static final String URL_ADD_GIVE_ME_FIVE = "https://www.news.example/gateway/eciftzportalapi/api/addgivemefive";
    private static final String URL_ADD_COLLECTION = "https://www.news.example/gateway/eciftzportalapi/api/addcollection";
    private static final String SHARE_URL = "https://www.news.example/EciFtzWxNews/#/wxShare?messageId=";
    /**
     * Tag codes compared with CommonInformationTag.getTAG_CODE to pick out the like and collect
     * entries of a message.
     */
    private static final int TAG_CODE_GIVE_ME_FIVE = 93;
    private static final int TAG_CODE_COLLECTION = 96;

    // AspectJ join point of onClick, handed to ClickFilterHook to filter fast double clicks
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs once when the class loads, so every click reuses the same static join point part.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onClick as a public void method taking one View, which is the signature the
        // advice later reads back.
        Factory factory = new Factory("SubscriptionDetailYSOldActivity.java", SubscriptionDetailYSOldActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.synotor.ftz.activity.home.SubscriptionDetailYSOldActivity",
                        "android.view.View", "view", "", "void"), 194);
    }

    private TextView tv_2;
    private TextView tv_2_title;
    private TextView tv_3;
    private ImageViewRoundOval iv_order;
    private ImageViewRoundOval iv_order_title;
    private TextView tv_content_title;
    private TextView tv_author;
    private TextView tv_release_time;
    private WebView webView;
    /**
     * Holds null until initData runs; like, collect and share all read it.
     */
    private String MESSAGE_ID;
    private String title;
    private TextView tv_dianzan_number;
    private TextView tv_shoucang;
    /**
     * zaned/zan and keeped/keep are the selected and normal icons that initData and the request
     * callback swap in.
     */
    private Drawable zaned;
    private Drawable zan;
    private Drawable keeped;
    private Drawable keep;
    /**
     * Toggled only after a successful request, so the icons follow the server's answer rather than
     * the tap.
     */
    private boolean isZan = false;
    private boolean isKeep = false;
    private int zanNumber = 0;
    private androidx.core.widget.NestedScrollView scrollView;
    private Fragment fragment;
    private CommonInformationBean commonInformationBean;

    @SingleClick
    @Override
    public void onClick(View v) {
        // Bundles this activity and the clicked view into a join point, then runs the advice
        // instead of calling the switch directly.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final /* synthetic */ void onClick_aroundBody0(SubscriptionDetailYSOldActivity subscriptionDetailYSOldActivity, View v, JoinPoint joinPoint) {
        // An empty or missing User_Id makes like, collect and share show a toast, open
        // LoginActivity and return before any request.
        String userId = SPUtils.getInstance().getString("User_Id");
        switch (v.getId()) {
            case R.id.iv_back:
                subscriptionDetailYSOldActivity.onBackPressed();
                break;
            case R.id.tv_shoucang:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(subscriptionDetailYSOldActivity);
                    return;
                }
                subscriptionDetailYSOldActivity.setData(subscriptionDetailYSOldActivity.tv_shoucang, subscriptionDetailYSOldActivity.MESSAGE_ID, "", URL_ADD_COLLECTION);
                break;
            case R.id.tv_dianzan_number:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(subscriptionDetailYSOldActivity);
                    return;
                }
                subscriptionDetailYSOldActivity.setData(subscriptionDetailYSOldActivity.tv_dianzan_number, subscriptionDetailYSOldActivity.MESSAGE_ID, "", URL_ADD_GIVE_ME_FIVE);
                break;
            case R.id.tv_share:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(subscriptionDetailYSOldActivity);
                    return;
                }
                // Style type 1 shares without an image. Other types pass the first entry of
                // IMAGE_URLS, so such messages need at least one image URL or get(0) throws.
                if (1 == subscriptionDetailYSOldActivity.bean.getMESSAGE_STYLE_TYPE()) {
                    LogUtil.e("分享=====SubscriptionDetailYSActivity===" + "CommonDataKey.SHARE_HTML + MESSAGE_ID===" + SHARE_URL + subscriptionDetailYSOldActivity.MESSAGE_ID + "===title===" + subscriptionDetailYSOldActivity.title + "===图片的地址=====");
                    MyDialog.showMyDialog(subscriptionDetailYSOldActivity, SHARE_URL + subscriptionDetailYSOldActivity.MESSAGE_ID, subscriptionDetailYSOldActivity.title, subscriptionDetailYSOldActivity.title, "", null);
                } else {
                    String imgLocation = (String) (subscriptionDetailYSOldActivity.bean.getIMAGE_URLS()).get(0);
                    LogUtil.e("分享=====SubscriptionDetailYSActivity===" + "CommonDataKey.SHARE_HTML + MESSAGE_ID===" + SHARE_URL + subscriptionDetailYSOldActivity.MESSAGE_ID + "===title===" + subscriptionDetailYSOldActivity.title + "===图片的地址=====" + imgLocation);

                    MyDialog.showMyDialog(subscriptionDetailYSOldActivity, SHARE_URL + subscriptionDetailYSOldActivity.MESSAGE_ID, subscriptionDetailYSOldActivity.title, subscriptionDetailYSOldActivity.title, imgLocation, null);
                }
                break;
            // tv_read gets this listener in initView, but its case does nothing.
            case R.id.tv_read:

                break;
            default:
                break;
        }
    }

    private static final /* synthetic */ void onClick_aroundBody1$advice(SubscriptionDetailYSOldActivity subscriptionDetailYSOldActivity, View v, JoinPoint joinPoint, ClickFilterHook clickFilterHook, ProceedingJoinPoint proceedingJoinPoint) {
        View view;
        // Takes the first View among the call arguments; if there is none, the click is ignored.
        Object[] args = proceedingJoinPoint.getArgs();
        int i = 0;
        int length = args.length;
        while (true) {
            if (i < length) {
                Object arg = args[i];
                if (arg instanceof View) {
                    view = (View) arg;
                    break;
                }
                i++;
            } else {
                view = null;
                break;
            }
        }
        if (view == null) {
            return;
        }
        // The signature resolves to onClick itself, which carries @SingleClick, so the check
        // passes and the annotation's value goes to XClickUtil with the view.
        MethodSignature signature = (MethodSignature) proceedingJoinPoint.getSignature();
        Method method = signature.getMethod();
        //检查方法有没有注解
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }
        //获取这个注解
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        //判断是否快速点击
        if (XClickUtil.isFastDoubleClick(view, singleClick.value())) {
            return;
        }
        //不是快速点击，执行原方法
        onClick_aroundBody0(subscriptionDetailYSOldActivity, v, (JoinPoint) proceedingJoinPoint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_detail_ys);
        // Must run before any data arrives, because initData writes into the views looked up here.
        initView();
        httpGetData();
    }


    private void initView() {
        // Gives the v_h view the height of the status bar.
        findViewById(R.id.v_h).getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_2_title = (TextView) findViewById(R.id.tv_2_title);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        iv_order = (ImageViewRoundOval) findViewById(R.id.iv_order);
        iv_order_title = (ImageViewRoundOval) findViewById(R.id.iv_order_title);
        tv_content_title = (TextView) findViewById(R.id.tv_content_title);
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_release_time = (TextView) findViewById(R.id.tv_release_time);
        findViewById(R.id.iv_back).setOnClickListener(SubscriptionDetailYSOldActivity.this);
        tv_dianzan_number = (TextView) findViewById(R.id.tv_dianzan_number);
        tv_shoucang = (TextView) findViewById(R.id.tv_shoucang);
        tv_dianzan_number.setOnClickListener(SubscriptionDetailYSOldActivity.this);
        tv_shoucang.setOnClickListener(SubscriptionDetailYSOldActivity.this);
        findViewById(R.id.tv_share).setOnClickListener(SubscriptionDetailYSOldActivity.this);
        findViewById(R.id.tv_read).setOnClickListener(SubscriptionDetailYSOldActivity.this);
        webView = (WebView) findViewById(R.id.news_detail_body_tv);

        zaned = getResources().getDrawable(R.drawable.zan_selected);/// 这一步必须要做,否则不会显示.
        zaned.setBounds(0, 0, zaned.getMinimumWidth(), zaned.getMinimumHeight());
        keeped = getResources().getDrawable(R.drawable.keeped);/// 这一步必须要做,否则不会显示.
        keeped.setBounds(0, 0, keeped.getMinimumWidth(), keeped.getMinimumHeight());
        zan = getResources().getDrawable(R.drawable.zan_normal);/// 这一步必须要做,否则不会显示.
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        keep = getResources().getDrawable(R.drawable.keep);/// 这一步必须要做,否则不会显示.
        keep.setBounds(0, 0, keep.getMinimumWidth(), keep.getMinimumHeight());


        scrollView = (androidx.core.widget.NestedScrollView) findViewById(R.id.scrollView);
        // Scroll events drive onScrollChange, which shows or hides the compact title.
        scrollView.setOnScrollChangeListener(SubscriptionDetailYSOldActivity.this);
    }

    @Override
    public void initData(CommonInformationBean commonInformationBean) {
        // title and MESSAGE_ID are kept for the share dialog and the like and collect requests.
        title = commonInformationBean.getMESSAGE_TITLE();
        MESSAGE_ID = commonInformationBean.getMESSAGE_ID();
        Glide.with(this).load(commonInformationBean.getSPECIAL_ZONE_IMAGE()).centerCrop().into(iv_order);
        tv_2.setText(commonInformationBean.getSPECIAL_ZONE_NAME());
        tv_3.setText(commonInformationBean.getSPECIAL_ZONE_DESC());
        // Non-empty texts are trimmed; null or empty ones are set unchanged.
        if (!TextUtils.isEmpty(commonInformationBean.getMESSAGE_TITLE())) {
            tv_content_title.setText(commonInformationBean.getMESSAGE_TITLE().trim());
        } else {
            tv_content_title.setText(commonInformationBean.getMESSAGE_TITLE());
        }
        if (!TextUtils.isEmpty(commonInformationBean.getPUBLISHER())) {
            tv_author.setText(commonInformationBean.getPUBLISHER().trim());
        } else {
            tv_author.setText(commonInformationBean.getPUBLISHER());
        }
        if (!TextUtils.isEmpty(commonInformationBean.getFROM_NOW_TIME())) {
            tv_release_time.setText(commonInformationBean.getFROM_NOW_TIME().trim());
        } else {
            tv_release_time.setText(commonInformationBean.getFROM_NOW_TIME());
        }

        // getMESSAGE_TAG must not be null. An empty list leaves the layout's default icons and
        // count, and zanNumber stays 0.
        if (commonInformationBean.getMESSAGE_TAG().size() != 0) {
            // hasTag first puts normal icons on the counters whose tags exist. The loop below then
            // switches to the selected icon wherever IS_LIKED is true, so a liked tag ends with
            // zaned or keeped.
            if (hasTag(commonInformationBean.getMESSAGE_TAG(), TAG_CODE_GIVE_ME_FIVE)) {
                tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
            }
            if (hasTag(commonInformationBean.getMESSAGE_TAG(), TAG_CODE_COLLECTION)) {
                tv_shoucang.setCompoundDrawables(null, keep, null, null);
            }
            for (CommonInformationTag tag : commonInformationBean.getMESSAGE_TAG()) {
                if (tag.getTAG_CODE().equals(TAG_CODE_GIVE_ME_FIVE)) {
                    tv_dianzan_number.setText(tag.getTAG_TEXT());
                    // TAG_TEXT must be a whole number such as "12", or Integer.valueOf throws
                    // NumberFormatException. The parsed count is what later like clicks add to or
                    // subtract from.
                    zanNumber = Integer.valueOf(tag.getTAG_TEXT());
                }
                if (tag.getTAG_CODE().equals(TAG_CODE_GIVE_ME_FIVE)) {
                    // isZan and isKeep are only raised here, never cleared.
                    if (tag.getIS_LIKED()) {
                        isZan = tag.getIS_LIKED();
                        tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                    }
                }
                if (tag.getTAG_CODE().equals(TAG_CODE_COLLECTION)) {
                    if (tag.getIS_LIKED()) {
                        isKeep = tag.getIS_LIKED();
                        tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                    }
                }
            }
        }
        // With an empty detail the WebView is left blank and its settings untouched.
        if (!TextUtils.isEmpty(commonInformationBean.getMESSAGE_DETAIL())) {
            webView.setHorizontalScrollBarEnabled(false);//水平不显示
            webView.setVerticalScrollBarEnabled(false); //垂直不显示
            // The detail is wrapped by addHeadHtml before loading, and YsWebSeting.setTing is
            // applied after the load call.
            webView.loadData(addHeadHtml(commonInformationBean.getMESSAGE_DETAIL(), commonInformationBean.getPUBLISHER()), "text/html; charset=UTF-8", "");

            YsWebSeting.setTing(webView);
        }
    }

    /**
     * Linear scan that returns true at the first tag whose code equals the given code, and false
     * for an empty list.
     */
    private boolean hasTag(List<CommonInformationTag> tags, int code) {
        for (CommonInformationTag t : tags) {
            if (t.getTAG_CODE().equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prepends a header with a device-width viewport that cannot be zoomed and a rule capping
     * images at full width. It then adds an inline auto size to each "<img " occurrence, for
     * example <img src=a> becomes <img style="width:auto;height:auto;" src=a>. Only lowercase tags
     * followed by a space match.
     */
    private String addHeadHtml(String htmlCode, String content) {
        String heaHtml1 = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, " +
                "maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>" +
                "<style>img{max-width:100%}</style>" +
                "</header>";
        String html = heaHtml1 + htmlCode;
        html = html.replaceAll("<img ", "<img style=\"width:auto;height:auto;\" ");
        return html;
    }

    /**
     * 点赞、收藏
     */
    public void setData(TextView textView, String selectInformationId, String meesageBoardId, String serviceId) {

        // Sends a single JsonData parameter: a JSON object with the information id and the message
        // board id, built by concatenation. onClick always passes an empty board id.
        HashMap<String, String> params = new HashMap<>();
        String jsonInfo = "{\"FTZC_INFORMATION_ID\": \"" + selectInformationId + "\"," +
                "\"MESSAGE_BOARD_ID\": \"" + meesageBoardId + "\"}";
        //2，请求参数
        params.put("JsonData", jsonInfo);
        //3,执行请求
        new FtzAsynTask(params, serviceId).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                LogUtils.e("返回结果====" + result.toString());
                if (result.isSuccess()) {
                    // The collect URL toggles isKeep and the keep icon; any other serviceId is
                    // handled as a like.
                    if (serviceId.equals(URL_ADD_COLLECTION)) {
                        if (isKeep) {
                            tv_shoucang.setCompoundDrawables(null, keep, null, null);
                        } else {
                            tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                        }
                        isKeep = !isKeep;
                        textView.startAnimation(AnimationUtils.loadAnimation(SubscriptionDetailYSOldActivity.this, R.anim.anim_recycleview_zan));
                    } else {
                        if (isZan) {
                            tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
                            // Example: count 5 and not liked becomes 6 and liked; a second like
                            // tap brings it back to 5. The clamp below keeps the count from
                            // dropping under 0.
                            zanNumber -= 1;
                        } else {
                            tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                            zanNumber += 1;
                        }
                        if (zanNumber < 0) zanNumber = 0;
                        isZan = !isZan;
                        textView.startAnimation(AnimationUtils.loadAnimation(SubscriptionDetailYSOldActivity.this, R.anim.anim_recycleview_zan));
                        textView.setText(String.valueOf(zanNumber));
                        // Writes the new count and liked flag back into bean.
                        bean.setZanData(String.valueOf(zanNumber), isZan);
                    }
                }
            }

            @Override
            public void failure(String failureResult) {
                // On failure only a toast is shown; icons, counts and flags stay as they were.
                ToastUtil.getInstance().showToast(failureResult);
                isKeep = isKeep;
                isZan = isZan;
            }
        }).execute();
    }


    @Override
    public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LogUtil.d("oldScrollY=======", String.valueOf(oldScrollY));
        LogUtil.d("scrollY=======", String.valueOf(scrollY));


        // scrollY goes through dip2px and then px2dp before being compared with 40.
        int i = ToolUtils.px2dp(SubscriptionDetailYSOldActivity.this, ToolUtils.dip2px(SubscriptionDetailYSOldActivity.this, scrollY));
        // Above 40 the compact icon and zone name appear, and the image is reloaded on every
        // scroll event. They hide only at scrollY 0, so between 1 and 40 they keep whatever state
        // they last had.
        if (i > 40) {
            iv_order_title.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getSPECIAL_ZONE_IMAGE()).centerCrop().into(iv_order_title);
            tv_2_title.setVisibility(View.VISIBLE);
            tv_2_title.setText(bean.getSPECIAL_ZONE_NAME());
        }
        if (scrollY == 0) {
            iv_order_title.setVisibility(View.GONE);
            tv_2_title.setVisibility(View.GONE);
        }

    }

}
