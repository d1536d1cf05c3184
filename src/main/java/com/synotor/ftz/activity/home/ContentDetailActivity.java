/*
 * Shows one information item in detail and lets the reader like it, keep it, share it or copy its
 * title. initView binds the header views and prepares four toggle icons. initData, which overrides
 * the parent's hook, fills the header from a CommonInformationBean, takes the starting like count
 * and the like and keep states from it, and mounts an X5WebViewFragment for the detail body.
 * onClick flips the like and keep states locally and opens a bottom share popup. The popup either
 * sends a webpage through the WeChat open SDK or copies the saved title to the clipboard.
 */
package com.synotor.ftz.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.baselibrary.util.StatusBarUtil;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.R;
import com.synotor.ftz.aop.SingleClick;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.CommonInformationTag;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.CopyPropertiesUtil;
import com.synotor.ftz.utils.Util;
import com.synotor.ftz.view.MyPopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ContentDetailActivity extends InformationParentDetailActivity implements View.OnClickListener {
    private TextView tv_title, tv_author, tv_release_time, tv_total, tv_dianzan_number, tv_shoucang;
    /**
     * Each icon gets its bounds set once in initView, because setCompoundDrawables draws a
     * drawable at its current bounds and would show nothing without them.
     */
    private Drawable zaned, keeped, zan, keep;
    private boolean isZan = false, isKeep = false;
    /**
     * Like count shown on the button; initData replaces it from the like tag, then each tap adds
     * or removes one.
     */
    private int zanNumber = 1;
    private Fragment fragment;
    private View view;
    /**
     * Null whenever no share popup is on screen; closePopwindow puts it back to null so the next
     * share tap builds a fresh one.
     */
    private MyPopupWindow mPopupWindow = null;
    /**
     * Kept from initData so the popup's copy action has the title to put on the clipboard.
     */
    private String message_title;
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_dianzan_number:
                // The flag and the count move together, so repeated taps swing between two values.
                // For example, a server count of 5 that is not yet liked goes 6, 5, 6.
                if (isZan) {
                    tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
                    isZan = false;
                    zanNumber--;
                } else {
                    isZan = true;
                    tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                    zanNumber++;
                }
                tv_dianzan_number.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_recycleview_zan));
                // The text is written after the counter changes, so it always shows the updated
                // value.
                tv_dianzan_number.setText(String.valueOf(zanNumber));

                break;
            case R.id.tv_shoucang:

                // Keeping only swaps the icon and flag; unlike liking, no number is shown or
                // counted.
                if (isKeep) {
                    tv_shoucang.setCompoundDrawables(null, keep, null, null);
                    isKeep = false;
                } else {
                    isKeep = true;
                    tv_shoucang.setCompoundDrawables(null, keeped, null, null);
                }
                tv_shoucang.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_recycleview_zan));
                break;
            case R.id.tv_share:
                showMyDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and initView runs before loading
        // so the view fields are bound before initData writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);
        initView();
        httpGetData();
    }

    private void initView() {
        View v_h = findViewById(R.id.v_h);
        // Gives the top spacer the status bar's height so the header content starts below the bar.
        v_h.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_dianzan_number = findViewById(R.id.tv_dianzan_number);
        tv_title = findViewById(R.id.tv_title);
        tv_author = findViewById(R.id.tv_author);
        tv_release_time = findViewById(R.id.tv_release_time);
        tv_total = findViewById(R.id.tv_total);
        tv_shoucang = findViewById(R.id.tv_shoucang);

        tv_dianzan_number.setOnClickListener(this);
        tv_shoucang.setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_read).setOnClickListener(this);

        // Selected and normal icons are sized to their minimum width and height here for later use
        // with setCompoundDrawables.
        zaned = getResources().getDrawable(R.drawable.zan_selected);
        zaned.setBounds(0, 0, zaned.getMinimumWidth(), zaned.getMinimumHeight());
        keeped = getResources().getDrawable(R.drawable.keeped);
        keeped.setBounds(0, 0, keeped.getMinimumWidth(), keeped.getMinimumHeight());

        zan = getResources().getDrawable(R.drawable.zan_normal);
        zan.setBounds(0, 0, zan.getMinimumWidth(), zan.getMinimumHeight());
        keep = getResources().getDrawable(R.drawable.keep);
        keep.setBounds(0, 0, keep.getMinimumWidth(), keep.getMinimumHeight());

    }

    @Override
    public void initData(CommonInformationBean data) {
        message_title = data.getMESSAGE_TITLE();
        tv_title.setText(data.getMESSAGE_TITLE());
        tv_author.setText(data.getPUBLISHER());
        tv_release_time.setText(data.getFROM_NOW_TIME());
        tv_total.setText(data.getWORD_COUNT());
        // Only tags whose TAG_CODE equals 93 are read; every other tag is ignored.
        if(data.getMESSAGE_TAG().size()!=0){
            for (CommonInformationTag temp:data.getMESSAGE_TAG()){
                // The like tap counts on from the server's count and like state.
                if (temp.getTAG_CODE().equals(93)){
                    tv_dianzan_number.setCompoundDrawables(null, zan, null, null);
                    // Parses the tag's text as the count, for example "12" gives 12; text that is
                    // not a number throws NumberFormatException.
                    zanNumber = Integer.valueOf(temp.getTAG_TEXT());
                }
                // When the server says the user already liked the item, the filled icon and isZan
                // = true make the next tap subtract instead of add.
                if (temp.getTAG_CODE().equals(93)&&temp.getIS_LIKED()){
                    tv_dianzan_number.setCompoundDrawables(null, zaned, null, null);
                    isZan = true;
                    tv_dianzan_number.setText(temp.getTAG_TEXT());
                }
            }

        }
        // Restores the kept state, so the first tap on keep un-keeps the item.
        if (data.getIS_KEEPED()){
            tv_shoucang.setCompoundDrawables(null, keeped, null, null);
            isKeep = true;
        }
        // The detail fragment is added only when there is detail content; otherwise the container
        // stays empty.
        if(!TextUtils.isEmpty(data.getMESSAGE_DETAIL())){
            fragment = X5WebViewFragment.newInstance(data.getMESSAGE_DETAIL(), "detail");
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commit();
        }

    }
    private void showMyDialog() {
        // While a popup is showing, another share tap does nothing instead of stacking a second
        // popup.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            // 一个自定义的布局，作为显示的内容
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.dialog_share_layout, null);
            LinearLayout ll_share_persion = view.findViewById(R.id.ll_share_persion);
            LinearLayout ll_weixin_share_friends = view.findViewById(R.id.ll_weixin_share_friends);
            LinearLayout ll_copy_url = view.findViewById(R.id.ll_copy_url);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            // 创建一个PopupWindow
            // 参数1：contentView    指定PopupWindow的内容
            // 参数2：width            指定PopupWindow的宽度
            // 参数3：height          指定PopupWindow的高度
            mPopupWindow = new MyPopupWindow(view, ScreenUtils.getScreenWidth(this), RelativeLayout.LayoutParams.WRAP_CONTENT);
            // 使其获取焦点
            mPopupWindow.setFocusable(true);
            // 设置透明背景
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // （显示或者消失的）动画
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            // 设置遮罩层
            mPopupWindow.setDarkStyle(-1);
            mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
            mPopupWindow.resetDarkPosition();
            mPopupWindow.darkFillScreen();
            // 显示PopupWindow, 其中：
            // 第一个参数是PopupWindow的父View
            // 第二个参数是PopupWindow相对父View的位置
            // 第三个参数和第四个参数是x、y偏移量
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // Cancel goes through closePopwindow so the field is cleared as well as the window
            // dismissed.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePopwindow();
                }
            });
            ll_share_persion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("分享朋友");
                    // Both share rows pass the same url, title and description; only the scene
                    // argument differs, 0 here and 1 for the other row.
                    shareWebpage("http://www.baidu.com/", "这是标题", "这是描述", 0);

                }
            });
            ll_weixin_share_friends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("分享朋友圈");
                    shareWebpage("http://www.baidu.com/", "这是标题", "这是描述", 1);

                }
            });
            ll_copy_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShort("复制");
                    // Copies the item title, not a link; with no title it shows a message and
                    // leaves the clipboard alone.
                    if(TextUtils.isEmpty(message_title)){
                        showErrorMsg("要复制内容为空！");
                    }else {
                        CopyPropertiesUtil.setClipeBoardContent(ContentDetailActivity.this,message_title);
                        showErrorMsg("复制成功！");
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no popup is showing. Otherwise it dismisses the popup and drops the
     * reference so showMyDialog rebuilds it next time.
     */
    public void closePopwindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }


    /**
     * 分享网页到微信，scene 为 0 时分享给朋友，为 1 时分享到朋友圈
     */
    public void shareWebpage(String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Decodes the launcher icon and scales it to 150 by 150 to use as the message thumbnail.
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A type plus the current millisecond count tags the request, for example "webpage"
        // followed by that count.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        // Sent through the app-wide mWXapi instance held by MyApplication; scene picks the target
        // as described above.
        MyApplication.mWXapi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // With a null type the tag is the bare millisecond count; otherwise the type is prefixed
        // to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
