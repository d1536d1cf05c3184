/*
 * Shows a bottom share sheet with WeChat friend, WeChat Moments and copy-link actions, then
 * performs the share and reports it to the server. Both showMyDialog overloads inflate the same
 * layout into a full-width MyPopupWindow held in static fields, so only one sheet exists at a time
 * and closePopwindow clears it. Share clicks go to shareMy, which builds a 150×150 default
 * thumbnail, may swap it for one loaded by Glide, and calls WxUtils.shareWeb. shareMy reads
 * resources from the static context, which only the showMyDialog overloads set, so one of them
 * must run before shareMy is called directly.
 */
package com.synotor.ftz.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.baselibrary.util.ScreenUtils;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.MainActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.config.CommonDataKey;
import com.synotor.ftz.view.MyPopupWindow;
import com.synotor.ftz.wxapi.WxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDialog {
    private static final String TAG = "MyDialog";

    /**
     * Static state shared by every call: the current window, its inflated view, and the last
     * context passed to showMyDialog. mPopupWindow is null after closePopwindow.
     */
    private static MyPopupWindow mPopupWindow;
    private static View view;

    private static Context context;


    /**
     * Every caller passes the link to share first, then the title twice, then the thumbnail
     * address (empty for the default icon).
     */
    public static void showMyDialog(Context context, String message_title, String message_content, String webUrlshare, String typeare, Bitmap bitmap) {
        // The context is stored before the already-showing check, so a call made while a sheet is
        // open still replaces the context that shareMy uses later.
        MyDialog.context = context;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        view = LayoutInflater.from(context).inflate(R.layout.dialog_share_layout, null);
        mPopupWindow = new MyPopupWindow(view, ScreenUtils.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // message_title is what gets copied. shareMy receives message_content in its title
                // slot, webUrlshare as the subtitle, message_title as the link and typeare as the
                // thumbnail address.
                if (v.getId() == R.id.ll_copy_url) {
                    CopyPropertiesUtil.setClipeBoardContent(MyDialog.context, message_title);
                    ToastUtils.showShort("复制成功");
                } else if (v.getId() != R.id.tv_cancel) {
                    // ll_share_persion shares with 0 (friend); the only other share button,
                    // ll_weixin_share_friends, gets 1 (Moments). tv_cancel skips both branches and
                    // only closes.
                    shareMy(message_content, webUrlshare, message_title, typeare, v.getId() == R.id.ll_share_persion ? 0 : 1);
                }
                closePopwindow();
            }
        };
        // One listener serves all four buttons and tells them apart by view id; every click ends
        // in closePopwindow.
        for (int id : new int[]{R.id.ll_share_persion, R.id.ll_weixin_share_friends, R.id.ll_copy_url, R.id.tv_cancel}) {
            view.findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * Does nothing when no sheet is showing; clearing the field lets the next showMyDialog build a
     * new window.
     */
    public static void closePopwindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public static void showMyDialog(Context mContext, CommonInformationBean commonInformationBean, String webUrlshare, String typeare) {//分享
        // The share link carries MESSAGE_ID and MESSAGE_TYPE as query values, joined without URL
        // encoding. The same link is what the copy button copies.
        String url ="https://www.news.example/wxShareV106/#/pages/share?messageId="+commonInformationBean.getMESSAGE_ID()+"&messageType="+commonInformationBean.getMESSAGE_TYPE();
        LogUtil.e("分享=====MyDialog=朋友==成功==url===="+url +"===title==="+commonInformationBean.getMESSAGE_TITLE());

        context = mContext;
        // The whole body is skipped when a sheet is already showing; the context was still updated
        // on the line above.
        if (!(mPopupWindow != null && mPopupWindow.isShowing())) {
            //赋值操作
            LayoutInflater taskInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = taskInflater.inflate(R.layout.dialog_share_layout, null);
            LinearLayout llShare_persion= (LinearLayout) view.findViewById(R.id.ll_share_persion);
            LinearLayout llShare_friens= (LinearLayout) view.findViewById(R.id.ll_weixin_share_friends);
            LinearLayout ll_copy_url= (LinearLayout)view.findViewById(R.id.ll_copy_url);
            LinearLayout ll_share= (LinearLayout)view.findViewById(R.id.ll_share);
            TextView tvCancel=(TextView)view.findViewById(R.id.tv_cancel);
            TextView tv_wxpy=(TextView)view.findViewById(R.id.tv_wxpy);
            TextView tv_wxpyq=(TextView)view.findViewById(R.id.tv_wxpyq);
            TextView tv_wxCopy =(TextView)view.findViewById(R.id.tv_wxCopy);
            ImageView iv_wx_py =(ImageView)view.findViewById(R.id.iv_wx_py);//分享微信好友
            ImageView iv_wx_pyq =(ImageView)view.findViewById(R.id.iv_wx_pyq);//分享朋友圈
            ImageView iv_wxCopy =(ImageView)view.findViewById(R.id.iv_wxCopy);//复制链接

            // Style H gets a dark rounded background, white labels and one icon set. Its margins
            // are raw pixels, and the cast needs ll_share's parent to be a LinearLayout. Any other
            // typeare, including null, keeps the default background and text colours and gets the
            // other icon set.
            if ("H".equals(typeare)) {
                ll_share.setBackgroundResource(R.drawable.share_r10_h);//背景颜色
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_share.getLayoutParams();
                layoutParams.rightMargin=150;
                layoutParams.leftMargin=150;
                layoutParams.bottomMargin=80;
                ll_share.setLayoutParams(layoutParams);

                tv_wxpy.setTextColor(Color.parseColor("#FFFFFF"));
                tv_wxpyq.setTextColor(Color.parseColor("#FFFFFF"));
                tv_wxCopy.setTextColor(Color.parseColor("#FFFFFF"));
                //分享微信图标
                iv_wxCopy.setImageResource(R.drawable.wx_copy);
                iv_wx_py.setImageResource(R.drawable.wx_py);
                iv_wx_pyq.setImageResource(R.drawable.wx_pyq);
            } else {
                iv_wxCopy.setImageResource(R.drawable.wx_copy_black);
                iv_wx_py.setImageResource(R.drawable.wx_py_sp);
                iv_wx_pyq.setImageResource(R.drawable.wx_pyq_sp);
            }
            mPopupWindow = new MyPopupWindow(view, ScreenUtils.getScreenWidth(mContext), WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

            //设置windows全局灰色背景
            mPopupWindow.setDarkStyle(-1);
            // #a0000000 is black with alpha 0xA0, which is 160 of 255.
            mPopupWindow.setDarkColor(Color.parseColor("#a0000000"));
            mPopupWindow.resetDarkPosition();
            mPopupWindow.darkFillScreen();

            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);



            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closePopwindow();
                }
            });

            // Friend (0) and Moments (1) both share the message title, with the special-zone name
            // as the subtitle, url as the link and webUrlshare as the thumbnail address. Each then
            // reports the share with the same 0 or 1.
            llShare_persion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareMy(commonInformationBean.getMESSAGE_TITLE(), commonInformationBean.getSPECIAL_ZONE_NAME(), url, webUrlshare, 0);
                    setShareData(context,commonInformationBean,0);//传给服务器
                    closePopwindow();
                }
            });

            llShare_friens.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareMy(commonInformationBean.getMESSAGE_TITLE(), commonInformationBean.getSPECIAL_ZONE_NAME(), url, webUrlshare, 1);
                    setShareData(context,commonInformationBean,1);//传给服务器
                    closePopwindow();
                }
            });
            ll_copy_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showShort("要复制内容为空");
                        return;
                    }
                    // Copies through mContext, this call's own parameter, rather than the static
                    // field.
                    CopyPropertiesUtil.setClipeBoardContent(mContext,url);
                    ToastUtils.showShort("复制成功");
                    closePopwindow();
                }
            });



        }


    }


    /**
     * share_zone 1 selects Moments; any other value, such as 2, falls back to 0 (friend). typeare
     * is used as an image address, and an empty one means the bundled icon is sent.
     */
    public static void shareMy(String message_title, String message_content, String webUrlshare, String typeare, int share_zone) {
        final String webUrlShared = webUrlshare; //分享地址
        int share_zoneInt = 0;
        if (1 == share_zone) {
            share_zoneInt = 1;
        }

        String content;
        // Subtitle example: empty or null message_content gives only CommonDataKey.video_subtitle,
        // while a content of Zone A gives Zone A followed directly by it.
        if (ToolUtils.isNullOrEmpty(message_content)) {
            content = CommonDataKey.video_subtitle;
        } else {
            content = message_content + "" + CommonDataKey.video_subtitle;//分享副标题
        }
        LogUtils.e("分享=="+"副标题======" + content);
        //分享图片
        Bitmap bitmap5 = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.share_icon);
        //缩放为150*150的缩略图
        Bitmap bitmap6 = Bitmap.createScaledBitmap(bitmap5, 150, 150, true);
        // The full-size icon is recycled once the 150×150 copy exists. The bytes built next from
        // that copy are the default thumbnail, which the Glide path falls back to.
        bitmap5.recycle();
        byte[] byte_5 = Util.bmpToByteArray(bitmap6, true);
        final byte[] tempTotumb=byte_5;

        // Without a thumbnail address the share goes out at once. Otherwise it happens later in a
        // Glide callback, after shareMy has already returned.
        if (TextUtils.isEmpty(typeare)) {
            WxUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", webUrlShared, message_title, content, byte_5, share_zoneInt);
        } else {
            final String finalMessage_title = message_title;
            final String finalMessage_content = content;
            final int finalWebUrlshare = share_zoneInt;
            // The load uses the application context, so the request is not tied to the lifecycle
            // of the context that opened the sheet.
            Glide.with(MyApplication.getAppContext())
                    .asBitmap()
                    .load(typeare)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // A null result, or one above 32 KB (32768 bytes), is replaced by the
                            // default thumbnail. For example, 40000 bytes falls back and 30000
                            // bytes is kept.
                            byte[] bytes = Util.keepCompress(resource);
                            if(bytes==null){
                                bytes=tempTotumb;
                            }else{
                                if(bytes.length>1024*32){//判断是否大于 32K
                                    bytes=tempTotumb;//拿最小的
                                }
                            }
                            WxUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", webUrlShared, finalMessage_title, finalMessage_content, bytes, finalWebUrlshare);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load still shares, using the default thumbnail, so a bad
                            // image address does not cancel the share.
                            WxUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", webUrlShared, finalMessage_title, finalMessage_content, tempTotumb, finalWebUrlshare);
                        }
                    });

        }


    }


















    ///更新分享次数
    public static void setShareData(Context context,CommonInformationBean commonInformationBean,int shareTo) {
        // The request body is the raw map with one key, entity, whose value is params serialized
        // to a JSON string.
        Map map = new HashMap();
        Map<String, Object> params = new HashMap<>(2);
        params.put("FTZC_INFORMATION_ID", commonInformationBean.getMESSAGE_ID());
        // USER_ID comes from shared preferences and PHONE_ID from UniqueIDUtils; both are read
        // again on each call.
        params.put("USER_ID", SPUtils.getInstance().getString("User_Id"));
        params.put("PHONE_ID", UniqueIDUtils.getUniqueID(context));

        //获取当前栏目的 channelId
        List<Activity> activitys = ActivityControlUtils.activitys;
        // INFO_TYPE is the current channel: for each open MainActivity, it takes the class code of
        // the second menu entry when the menu has more than one entry, otherwise of the first.
        // With several MainActivity instances the last one wins; with none, or an empty menu,
        // INFO_TYPE is left out.
        if (activitys != null && activitys.size() > 0) {
            for (Activity activity : activitys) {
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    List<ChannelBean> list = mainActivity.getCurrentMenu();
                    if (list != null && list.size() > 0) {
                        String channelId;
                        if (list.size() > 1) {
                            channelId = list.get(1).getClass_code();
                        } else {
                            channelId = list.get(0).getClass_code();
                        }

                        params.put("INFO_TYPE", channelId);
                    }
                }
            }
        }
        params.put("INFO_TITLE", commonInformationBean.getMESSAGE_TITLE());
        // SHARE_TO is sent as the string 0 or 1, not as a number.
        params.put("SHARE_TO", shareTo + "");//0、微信好友；1、朋友圈
        map.put("entity", JsonParseUtil.getInstance().toJson(params));

        LogUtils.e("点击分享统计的接口传参==" + JsonParseUtil.getInstance().toJson(map));
        // The request runs through FtzAsynTask, and both callbacks only log, so a failed report is
        // neither retried nor shown to the user.
        new FtzAsynTask(map, "https://www.news.example/Gateway/V106/s/AppApi/api/UserHandle/AddShare")
                .setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                    @Override
                    public void success(HttpResult result) {
                        LogUtils.e("返回结果====" +result.toString());
                    }

                    @Override
                    public void failure(String t) {
                        LogUtils.e("返回结果====" +t);

                    }
                }).execute();
    }


}
