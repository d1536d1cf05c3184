/*
 * Builds and sends WeChat share and mini program requests. shareToFriend is the main entry: it
 * maps a 0/1/2 choice to a chat share, timeline share or plain-text share. It prepares a 150x150
 * thumbnail from the app icon and calls shareWeb either immediately or after Glide has loaded a
 * remote thumbnail. shareWeb and shareText each create their own IWXAPI and check that WeChat is
 * installed before sending. saveImageToGallery separately writes a bitmap as a JPEG file and
 * returns its path.
 */
package com.synotor.ftz.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.ToastUtils;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WxUtils {

    /**
     * 分享链接给微信好友，朋友圈
     *
     * @param context     上下文
     * @param appId       APPID
     * @param webpageUrl  链接地址
     * @param title       标题
     * @param description 描述
     * @param thumb       缩略图
     * @param scene       WXSceneSession（会话） WXSceneTimeline （朋友圈）
     */
    public static void shareWeb(Context context, String appId, String webpageUrl, String title, String description, byte[] thumb, int scene) {
        //第一步:需要用WXAPIFactory工厂，生成IWXAPI的手段来生成api
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        //判断是否安装微信
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        //第二步:初始化一个WXWebpageObject ， 填写url
        WXWebpageObject webpageObject = new WXWebpageObject();
        // The web object carries only the link; the WXMediaMessage wrapping it adds title,
        // description and thumbnail bytes.
        webpageObject.webpageUrl = webpageUrl;

        //第三步:  使用上面的WXWebpageObject的实例对象生成一个WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;//标题
        msg.description = description;
        msg.thumbData = thumb; //设置缩略图

        //第四步: 构造分享请求   第五步: transaction字段用于标识一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every web share uses this same fixed transaction, whereas shareText builds a timestamped
        // one.
        req.transaction = "webpage";
        req.message = msg; //设置要传输的请求消息数据，必须对应于Message 为一个 WXMediaMessage 对象
        //分享到好友还是分享到朋友圈
        req.scene = scene; //WXSceneTimeline（朋友圈） WXSceneSession（会话）
        //微信：int WXSceneSession = 0;微信聊天界面
        //int WXSceneTimeline = 1;微信朋友圈
        //int WXSceneFavorite = 2;微信收藏

        //第六步: 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * The only instance method here, so callers need a WxUtils object; it writes into a "dearxy"
     * folder at the external storage root, and mkdir creates just that last level.
     */
    public String saveImageToGallery(Bitmap bmp) {

        String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String fileName = "dearxy";
        String storePath = rootDir + File.separator + fileName;

        File dir = new File(storePath);
        if (!dir.exists()) {
            dir.mkdir();
        }

        // Named by the current millisecond, so two saves within the same millisecond write to the
        // same file.
        String imagename = System.currentTimeMillis() + ".jpg";
        File file = new File(dir, imagename);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 60 out of 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when writing failed, because the IOException is only printed.
        return storePath + "/" + imagename;
    }

    /**
     * 分享纯文本
     */
    public static void shareText(Context context, String text) {
        // 初始化WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text fills both the text object and the message description.
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Produces "text" followed by the current millisecond count.
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Unlike shareWeb, the request is built before the install check; without WeChat a toast
        // is shown and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        //判断是否安装微信
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    @SuppressWarnings("null")
    private static String buildTransaction(String data) {
        // A null prefix yields the bare timestamp.
        return (data == null) ? String.valueOf(System.currentTimeMillis()) : data + System.currentTimeMillis();
    }

    //跳转小程序
    public static void startMiniProgram(Context context, String id) {
        // No install check is made before sending this request.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //原始ID
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.path = id;
        // Per the comment below, 0 selects the release build and 1 the test build.
        req.miniprogramType = 0; //正式版
        //0是正式版 1是测试版
        api.sendReq(req);
    }

    /**
     * @param mContent    上下文
     * @param message_id  分享id
     * @param shortDesc   分享标题
     * @param description 分享描述
     * @param imageUrl    缩略图地址
     * @param webUrlshare 0分享到好友  1分享到朋友圈  2分享文字
     */
    public static void shareToFriend(Context mContent, String message_id, String shortDesc, String description, String imageUrl, int webUrlshare, String messageType, String shareOpenUrl) {

        // Starting from the chat scene means any value other than 0, 1 or 2 also shares to chat.
        int webUrlshareTemp = SendMessageToWX.Req.WXSceneSession;
        if (0 == webUrlshare) { //分享到好友
            webUrlshareTemp = SendMessageToWX.Req.WXSceneSession;
        } else if (1 == webUrlshare) { //分享到朋友圈
            webUrlshareTemp = SendMessageToWX.Req.WXSceneTimeline;
        } else if (2 == webUrlshare) {//分享到文字
            // Choice 2 sends shortDesc as plain text and skips the link and thumbnail entirely.
            WxUtils.shareText(mContent, shortDesc);
            return;
        }

        String message_content;
        // A description is cut to its first 50 characters, e.g. an 80-character one keeps
        // characters 0 to 49; one that ToolUtils.isNullOrEmpty rejects passes through unchanged.
        if (!ToolUtils.isNullOrEmpty(description)) {
            message_content = description;
            if (description.length() > 50) {
                message_content = description.substring(0, 50);
            }
            LogUtils.e("分享==网页的url======" + "https://share.example/wxShareV106/#/pages/share?messageId=" + message_id + "&messageType=" + messageType);
        } else {
            message_content = description;
        }

        LogUtils.e("分享==副标题======" + message_content);
        //Icon
        Bitmap bmpShare = BitmapFactory.decodeResource(mContent.getResources(), com.synotor.ftz.R.mipmap.share_icon);
        //由于网络图片是异步加载，如果分享过快，可能导致调取分享后出现图片加载不完全的情况
        final Bitmap thumb = Bitmap.createScaledBitmap(bmpShare, 150, 150, true);
        // Only the scaled copy is used from here on, so the decoded full-size icon is recycled at
        // once.
        bmpShare.recycle();
        // These icon bytes are the fallback thumbnail in every branch below, including when the
        // remote image fails or is too large.
        final byte[] bytes = Util.bmpToByteArray(thumb, true);

        // An empty shareOpenUrl falls back to the built share page link with messageId and
        // messageType; otherwise the given link is shared. Apart from the link, both branches
        // behave identically.
        if (TextUtils.isEmpty(shareOpenUrl)) { //如果分享链接为空 使用默认的link
            LogUtils.e("分享==网页的url======" + "https://share.example/wxShareV106/#/pages/share?messageId=" + message_id + "&messageType=" + messageType);
            //判断是否传入有效的图片地址
            if (TextUtils.isEmpty(imageUrl)) {
                WxUtils.shareWeb(mContent
                        , "YOUR_WX_APP_ID"
                        , "https://share.example/wxShareV106/#/pages/share?" + "messageId=" + message_id + "&messageType=" + messageType
                        , shortDesc
                        , message_content //处理描述 网页描述内容
                        , bytes
                        , webUrlshareTemp);
            } else {
                //如果是有效地址 需要用glide,获取到bitmap,转换为byte数组后给分享网页接口,必须<32K
                String finalMessage_content = message_content;
                int finalWebUrlshare = webUrlshareTemp;
                // Loading uses the application context, and the share is sent later from the
                // callback, after shareToFriend has already returned.
                Glide.with(MyApplication.getAppContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A null keepCompress result or one above 32 << 10 = 32768 bytes is
                        // replaced by the icon bytes, e.g. a 40000-byte result falls back to the
                        // icon.
                        byte[] uriTemp = Util.keepCompress(resource);
                        if (uriTemp == null) {
                            uriTemp = bytes;
                        } else {
                            if (uriTemp.length > (32 << 10)) { //网络图片资源太大，不能超过32k
                                uriTemp = bytes;
                            }
                        }
                        WxUtils.shareWeb(mContent
                                , "YOUR_WX_APP_ID"
                                , "https://share.example/wxShareV106/#/pages/share?" + "messageId=" + message_id + "&messageType=" + messageType
                                , shortDesc
                                , finalMessage_content //处理描述 网页描述内容
                                , uriTemp
                                , finalWebUrlshare);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed download still sends the share, using the icon thumbnail.
                        super.onLoadFailed(errorDrawable);
                        WxUtils.shareWeb(mContent
                                , "YOUR_WX_APP_ID"
                                , "https://share.example/wxShareV106/#/pages/share?" + "messageId=" + message_id + "&messageType=" + messageType
                                , shortDesc
                                , finalMessage_content //处理描述 网页描述内容
                                , bytes
                                , finalWebUrlshare);
                    }
                });
            }

        } else { // 如果分享链接不为空 使用传入的link
            // Same thumbnail handling as above, but with the caller's link.
            if (TextUtils.isEmpty(imageUrl)) {
                WxUtils.shareWeb(mContent
                        , "YOUR_WX_APP_ID" //APPID
                        , shareOpenUrl //网址链接
                        , shortDesc //H5标题 网页的标题
                        , message_content //处理描述 网页的描述内容
                        , bytes
                        , webUrlshareTemp); //0好友 1朋友圈
            } else {
                String finalMessage_content = message_content;
                int finalWebUrlshare = webUrlshareTemp;
                Glide.with(MyApplication.getAppContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Same 32768-byte limit and icon fallback as the default-link branch.
                        byte[] uriTemp = Util.keepCompress(resource);
                        if (uriTemp == null) {
                            uriTemp = bytes;
                        } else {
                            if (uriTemp.length > (32 << 10)) { //网络图片资源太大，不能超过32k
                                uriTemp = bytes;
                            }
                        }
                        WxUtils.shareWeb(mContent
                                , "YOUR_WX_APP_ID" //APPID
                                , shareOpenUrl //网址链接
                                , shortDesc //H5标题 网页的标题
                                , finalMessage_content //处理描述 网页的描述内容
                                , uriTemp
                                , finalWebUrlshare); //0好友 1朋友圈
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // On a load failure the caller's link is shared with the icon thumbnail.
                        super.onLoadFailed(errorDrawable);
                        WxUtils.shareWeb(mContent
                                , "YOUR_WX_APP_ID" //APPID
                                , shareOpenUrl //网址链接
                                , shortDesc //H5标题 网页的标题
                                , finalMessage_content //处理描述 网页的描述内容
                                , bytes
                                , finalWebUrlshare); //0好友 1朋友圈
                    }
                });
            }
        }
    }
}
