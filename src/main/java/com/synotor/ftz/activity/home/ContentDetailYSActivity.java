/*
 * Shows one information item on a detail screen. onCreate finds the views, then the inherited
 * httpGetData fetches the item and calls initData with the parsed bean, which fills the header
 * text, the tv_dianzan_number and tv_shoucang counters and icons, and the WebView body. Taps on
 * the two counters post MESSAGE_ID through setData, and each successful reply flips isZan or
 * isKeep with its icon. Share opens MyDialog with a link built from MESSAGE_ID. MESSAGE_ID, title
 * and the inherited bean are set only by the fetch, and the click handlers read them.
 */
package com.synotor.ftz.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.login.LoginActivity;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationTag;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.MyDialog;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.YsWebSeting;

import java.util.HashMap;
import java.util.List;

public class ContentDetailYSActivity extends InformationParentDetailActivity implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    private View foot;
    private LinearLayout ll_image;
    private TextView tv_release_time, tv_content_title, tv_author, tv_total, tv_brief_type, tv_ISSUE_NUMBER, tv_dianzan_number, tv_shoucang;
    private NestedScrollView scrollView;
    /**
     * Local toggle state, first taken from the IS_LIKED flags of tags 93 and 96 in initData, then
     * flipped by each successful setData reply.
     */
    private boolean isZan = false;
    private boolean isKeep = false;
    /**
     * Parsed from the TAG_TEXT of tag 93, then moved by one on each successful toggle and kept at
     * zero or above.
     */
    private int zanNumber = 0;
    /**
     * Set from tag 96 only when that tag has IS_LIKED true; otherwise it stays 0 until a toggle
     * moves it.
     */
    private int shoucangNumber = 0;
    private Drawable zan, keep, zaned, keeped;
    private WebView webView;
    /**
     * Filled from the fetched bean in initData and sent as FTZC_INFORMATION_ID by setData and in
     * the share link.
     */
    private String MESSAGE_ID;
    private String title;
    private TextView tv_title;
    private CommonInformationBean head;
    private Fragment fragment;


    @SingleClick
    @Override
    public void onClick(View v) {
        // An empty or missing stored User_Id means no login. Each protected action then shows a
        // toast, opens LoginActivity and returns before any request is sent.
        String userId = SPUtils.getInstance().getString("User_Id");
        switch (v.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_shoucang:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(this);
                    return;
                }
                // The message board id is empty here. The success callback picks its branch by
                // comparing serviceId with this exact URL string.
                setData(tv_shoucang, MESSAGE_ID, "", "https://www.newsportal.example/WmttGateway/V106/s/WmttAppApi/api/UserHandle/AddCollection");
                break;
            case R.id.tv_dianzan_number:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(this);
                    return;
                }
                // Any serviceId other than the AddCollection URL takes the tv_dianzan_number
                // branch in setData's callback.
                setData(tv_dianzan_number, MESSAGE_ID, "", "https://www.newsportal.example/WmttGateway/V106/s/WmttAppApi/api/UserHandle/AddGiveMeFive");
                break;
            case R.id.tv_share:
                if (ToolUtils.isNullOrEmpty(userId)) {
                    ToastUtils.showShort("请先登录");
                    LoginActivity.start(this);
                    return;
                }
                // Style type 1 shares without an image. Every other type takes the first entry of
                // IMAGE_URLS, or "" when there is none.
                if (1 == bean.getMESSAGE_STYLE_TYPE()) {
                    LogUtil.e("分享" + "=====" + "ContentDetailYSActivity" + "====" + "CommonDataKey.SHARE_HTML + MESSAGE_ID" + "===" + "https://www.newsportal.example/wxShareV106/#/pages/share?messageId=" + MESSAGE_ID + "===" + "title===" + title + "===图片的地址=====");
                    MyDialog.showMyDialog(this, "https://www.newsportal.example/wxShareV106/#/pages/share?messageId=" + MESSAGE_ID, title, title, "", null);
                } else {
                    // For example, IMAGE_URLS ["a.jpg","b.jpg"] gives "a.jpg"; a null or empty
                    // list gives "".
                    String imgUrl = (bean.getIMAGE_URLS() != null && bean.getIMAGE_URLS().size() > 0) ? bean.getIMAGE_URLS().get(0) : "";
                    LogUtil.e("分享" + "=====" + "ContentDetailYSActivity" + "====" + "CommonDataKey.SHARE_HTML + MESSAGE_ID" + "===" + "https://www.newsportal.example/wxShareV106/#/pages/share?messageId=" + MESSAGE_ID + "===" + "title===" + title + "===图片的地址=====" + imgUrl);
                    MyDialog.showMyDialog(this, "https://www.newsportal.example/wxShareV106/#/pages/share?messageId=" + MESSAGE_ID, title, title, imgUrl, null);
                    break;
                }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before httpGetData, because initData is called from the fetch callback
        // and writes into the views that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail_ys);
        initView();
        httpGetData();
    }

    private void initView() {
        View view_h = ((View) findViewById(R.id.v_h));
        ViewGroup.LayoutParams viewParams = (ViewGroup.LayoutParams) view_h.getLayoutParams();
        // Sizes the spacer view to the status bar height, so the content starts below the
        // translucent status bar set by the parent activity.
        viewParams.height = StatusBarUtil.getStatusBarHeight(this);
        // tv_complete is hidden but still serves as the LEFT_OF anchor for the title in
        // onScrollChange.
        findViewById(R.id.tv_complete).setVisibility(View.GONE);
        tv_title = ((TextView) findViewById(R.id.tv_title));
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_dianzan_number = findViewById(R.id.tv_dianzan_number);
        tv_content_title = ((TextView) findViewById(R.id.tv_content_title));
        tv_author = ((TextView) findViewById(R.id.tv_author));
        tv_release_time = ((TextView) findViewById(R.id.tv_release_time));
        tv_total = ((TextView) findViewById(R.id.tv_total));
        ll_image = ((LinearLayout) findViewById(R.id.ll_image));
        foot = findViewById(R.id.foot);
        // The intent's bean is read only to decide whether the foot bar shows. Type 4 hides it
        // before any data arrives.
        head = (CommonInformationBean) getIntent().getSerializableExtra("CommonInformationBean");
        if (null != head && head.getMESSAGE_TYPE().intValue() == 4) {
            foot.setVisibility(View.GONE);
        }
        tv_brief_type = (TextView) findViewById(R.id.tv_brief_type);
        tv_ISSUE_NUMBER = (TextView) findViewById(R.id.tv_ISSUE_NUMBER);

        tv_shoucang = findViewById(R.id.tv_shoucang);

        tv_dianzan_number.setOnClickListener(this);
        tv_shoucang.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_read).setOnClickListener(this);
        // setCompoundDrawables draws with the drawable's current bounds, so each icon gets bounds
        // equal to its minimum size here. Without them the icons would not appear.
        zaned = getResources().getDrawable(R.drawable.zan_selected);
        zaned.setBounds(0, 0, zaned.getMinimumWidth(), zaned.getMinimumHeight());
        keeped = getResources().getDrawable(R.drawable.keeped);
        keeped.setBounds(0, 0, keeped.getMinimumWidth(), keeped.getMinimumHeight());
        zan = getResources().getDrawable(R.drawable.zan_normal);
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        keep = getResources().getDrawable(R.drawable.keep);
        keep.setBounds(0, 0, keep.getMinimumWidth(), keep.getMinimumHeight());
        webView = (WebView) findViewById(R.id.news_detail_body_tv);
        scrollView = findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(this);
    }


    // 用于获取detail数据后，初始化页面
    @Override
    public void initData(CommonInformationBean bean) {
        this.title = bean.getMESSAGE_TITLE();
        this.MESSAGE_ID = bean.getMESSAGE_ID();
        // Type 4 items show the ll_image banner with class name and issue number, and use
        // PUBLICATION_TIME. Every other type hides the banner and uses FROM_NOW_TIME.
        if (null != bean && bean.getMESSAGE_TYPE().intValue() == 4) {
            ll_image.setVisibility(View.VISIBLE);
            tv_brief_type.setText(bean.getCLASS_CNAME());
            tv_ISSUE_NUMBER.setText(bean.getISSUE_NUMBER());
            // Only JB001 and JB002 choose a background. Any other CLASS_CODE keeps the layout's
            // own background.
            if ("JB001".equals(bean.getCLASS_CODE())) {
                ll_image.setBackground(getResources().getDrawable(R.drawable.msg_brief_detail_hg));
            } else if ("JB002".equals(bean.getCLASS_CODE())) {
                ll_image.setBackground(getResources().getDrawable(R.drawable.msg_brief_detail_lq));
            }
            tv_release_time.setText(bean.getPUBLICATION_TIME());
        } else {
            ll_image.setVisibility(View.GONE);


            // Text is trimmed only when non-empty. A null or empty value is set as it is, which
            // avoids calling trim on null.
            if (!TextUtils.isEmpty(bean.getFROM_NOW_TIME())) {
                tv_release_time.setText(bean.getFROM_NOW_TIME().trim());
            } else {
                tv_release_time.setText(bean.getFROM_NOW_TIME());
            }

        }
        if (!TextUtils.isEmpty(bean.getMESSAGE_TITLE())) {
            tv_content_title.setText(bean.getMESSAGE_TITLE().trim());
        } else {
            tv_content_title.setText(bean.getMESSAGE_TITLE());
        }
        if (!TextUtils.isEmpty(bean.getPUBLISHER())) {
            tv_author.setText(bean.getPUBLISHER().trim());
        } else {
            tv_author.setText(bean.getPUBLISHER());
        }
        if (!TextUtils.isEmpty(bean.getWORD_COUNT())) {
            tv_total.setText(bean.getWORD_COUNT().trim());
        } else {
            tv_total.setText(bean.getWORD_COUNT());
        }
        if (bean.getMESSAGE_TAG().size() != 0) {
            // When tag 93 or 96 is present, its unselected icon is set first. The loop below
            // switches it to the selected icon if the tag has IS_LIKED true.
            if (hasTag(bean.getMESSAGE_TAG(), 93)) {
                tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
            }
            if (hasTag(bean.getMESSAGE_TAG(), 96)) {
                tv_shoucang.setCompoundDrawables(null, keep, null, null);
            }
            List<CommonInformationTag> lables = bean.getMESSAGE_TAG();
            for (CommonInformationTag l : lables) {
                if (l.getTAG_CODE().equals(new Integer(93))) {
                    tv_dianzan_number.setText(l.getTAG_TEXT());
                    // TAG_TEXT must be a decimal integer: "12" gives zanNumber 12, while
                    // non-numeric text makes Integer.valueOf throw NumberFormatException.
                    zanNumber = Integer.valueOf(l.getTAG_TEXT()).intValue();
                }
                if (l.getTAG_CODE().equals(new Integer(93)) && l.getIS_LIKED()) {
                    isZan = l.getIS_LIKED();
                    tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);

                }
                if (l.getTAG_CODE().equals(new Integer(96)) && l.getIS_LIKED()) {
                    shoucangNumber = Integer.valueOf(l.getTAG_TEXT()).intValue();
                    isKeep = l.getIS_LIKED();
                    tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                }
            }
        }
        // The body is wrapped by addHeadHtml before loading. With no MESSAGE_DETAIL the WebView
        // keeps whatever it showed before.
        if (!TextUtils.isEmpty(bean.getMESSAGE_DETAIL())) {
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.loadData(addHeadHtml(bean.getMESSAGE_DETAIL(), bean.getPUBLISHER()), "text/html; charset=UTF-8", "");
            webView.loadDataWithBaseURL(null, addHeadHtml(bean.getMESSAGE_DETAIL(), bean.getPUBLISHER()), "text/html", "utf-8", null);
            YsWebSeting.setTing(webView);
        }
    }

    ;

    /**
     * code is autoboxed to Integer, so equals compares by value. An empty list returns false.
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
     * Prepends a viewport meta tag and an img max-width rule, then adds auto sizing to each image
     * tag. For example, "<img src='a'>" becomes "<img style=\"width:auto;height:auto;\" src='a'>".
     * Only the exact lowercase text "<img " followed by a space is matched.
     */
    private String addHeadHtml(String content, String author) {
        String head = "<header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'><style>img{max-width:100%}</style></header>";
        String html = head + content;
        html = html.replaceAll("<img ",
                "<img style=\"width:auto;height:auto;\" ");
        return html;
    }

    @Override
    public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        LogUtil.d("oldScrollY=======", String.valueOf(oldScrollY));
        LogUtil.d("scrollY=======", String.valueOf(scrollY));
        // Every scroll event past the threshold of 40 re-applies the rules and text. Placing the
        // title between iv_back and tv_complete keeps it from overlapping them.
        if (ToolUtils.px2dp(this, ToolUtils.dip2px(this, scrollY)) > 40) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.tv_title.getLayoutParams();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_back);
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_complete);
            tv_title.setLayoutParams(layoutParams);
            tv_title.setText(this.title);
        }
        // Only an exact scrollY of 0 restores the default title. Between 1 and the threshold the
        // title keeps its last state.
        if (scrollY == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.tv_title.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.RIGHT_OF);
            layoutParams.removeRule(RelativeLayout.LEFT_OF);
            tv_title.setLayoutParams(layoutParams);
            tv_title.setText("详情");
        }
    }

    /**
     * Builds JsonData by string concatenation. For example, informationId "m1" and messageBoardId
     * "" give {"FTZC_INFORMATION_ID": "m1","MESSAGE_BOARD_ID": ""}. The reply is handled on the
     * callback.
     */
    public void setData(final TextView textView, String informationId, String messageBoardId, String serviceId) {
        HashMap<String, String> params;
        params = new HashMap<>();
        String JsonData = "{\"FTZC_INFORMATION_ID\": \"" + informationId + "\",\"MESSAGE_BOARD_ID\": \"" + messageBoardId + "\"}";
        params.put("JsonData", JsonData);
        new FtzAsynTask(params, serviceId).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                LogUtils.e("返回结果====" + result.toString());
                // A reply that is not isSuccess changes no state, icon or count.
                if (result.isSuccess()) {
                    if (serviceId.equals("https://www.newsportal.example/WmttGateway/V106/s/WmttAppApi/api/UserHandle/AddCollection")) {
                        // The current isKeep decides the direction: true switches to the keep icon
                        // and decrements, false switches to keeped and increments. The flag is
                        // inverted afterwards.
                        if (isKeep) {
                            tv_shoucang.setCompoundDrawables(null, keep, null, null);
                             shoucangNumber--;
                        } else {
                            tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                             shoucangNumber++;
                        }
                        isKeep = !isKeep;

                        textView.startAnimation(AnimationUtils.loadAnimation(ContentDetailYSActivity.this, R.anim.anim_recycleview_zan));
                    } else {
                        if (isZan) {
                            tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
                            zanNumber--;
                        } else {
                            tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                            zanNumber++;
                        }
                        // Keeps the count at zero or above. For example, zanNumber 0 with isZan
                        // true becomes -1 and is reset to 0.
                        if(zanNumber<0){
                            zanNumber= 0;
                        }

                        isZan = !isZan;

                        textView.startAnimation(AnimationUtils.loadAnimation(ContentDetailYSActivity.this, R.anim.anim_recycleview_zan));
                        // Only this branch rewrites the counter text and writes the new count and
                        // flag back into bean. onBackPressed then hands that updated bean to
                        // RefreshManager.
                        textView.setText(String.valueOf(zanNumber));
                        bean.setZanData(String.valueOf(zanNumber), isZan);
                    }
                }
            }

            @Override
            public void failure(String result) {
                // Only the message is shown; the assignments below leave isKeep and isZan as they
                // were.
                ToastUtil.getInstance().showToast(result);
                isKeep = isKeep;
                isZan = isZan;
            }
        }).execute();
    }


}
