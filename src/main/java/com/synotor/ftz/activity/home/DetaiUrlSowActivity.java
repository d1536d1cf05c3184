/*
 * Shows a detail page in an X5 web view fragment. The page URL is built from intent extras, the
 * message bean and stored user values. Methods marked JavascriptInterface let page script close
 * the screen, fetch the signed-in user's data as JSON, hide the keyboard or start a WeChat share.
 * A share fetches the item detail over HTTP and parses it with Gson. It then shares a link with a
 * bundled icon, or with the item's first image once Glide has loaded it.
 */
package com.synotor.ftz.activity.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synotor.baselibrary.base.BaseActivity;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.json.JsonParseUtil;
import com.synotor.baselibrary.util.InputUtil;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.baselibrary.util.LogUtils;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.tequhao.MySpecialAreaCodeListV105Activity;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.fragment.home.X5WebViewFragment;
import com.synotor.ftz.utils.FtzAsynTask;
import com.synotor.ftz.utils.ToastUtil;
import com.synotor.ftz.utils.ToolUtils;
import com.synotor.ftz.utils.UniqueIDUtils;
import com.synotor.ftz.utils.Util;
import com.synotor.ftz.wxapi.WxUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

/**
 * 描述信息：网页详情
 */
public class DetaiUrlSowActivity extends BaseActivity {
    private Fragment fragment;
    private int type;
    private CommonInformationBean bean;
    /**
     * Filled once in initView; any further append would extend the same URL.
     */
    private StringBuffer showUrl = new StringBuffer();
    private String url = "";//传递过来的url
    private String MSG_ID = "";
    private String LOGO_IMG = "";//头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_tequ);
        InputUtil.hideKeyboard(DetaiUrlSowActivity.this);
        setStatusBarTranslucent(false);
        initView();
    }

    private void initView() {
        bean = (CommonInformationBean) getIntent().getSerializableExtra("CommonInformationBean");
        url = getIntent().getStringExtra("URL");
        MSG_ID = getIntent().getStringExtra("MSG_ID");
        LOGO_IMG = getIntent().getStringExtra("LOGO_IMG");//头像
        // Without an MSG_ID extra, the bean must be present, as its message id is read here.
        if (ToolUtils.isNullOrEmpty(MSG_ID)) {
            MSG_ID = bean.getMESSAGE_ID();
        }
        // The type extra defaults to 0, but a non-null message type on the bean overrides it.
        type = getIntent().getIntExtra("type", 0);
        if (bean != null && bean.getMESSAGE_TYPE() != null) {
            type = bean.getMESSAGE_TYPE();
        }

        // Type 1 appends MSG_ID directly after the passed URL, so that URL must already end where
        // the id belongs. The token, the encoded nickname (or the user name when the nickname is
        // empty), the encoded avatar and the ids follow as parameters.
        switch (type) {
            case 1:
                showUrl.append(url);
                showUrl.append(MSG_ID);
                showUrl.append("&token=" + SPUtils.getInstance().getString("token"));
                //当前用户昵称
                showUrl.append("&REPLY_WHO_NAME=" + Uri.encode(TextUtils.isEmpty(SPUtils.getInstance().getString("nickName")) ? SPUtils.getInstance().getString("user_name") : SPUtils.getInstance().getString("nickName")));
                //当前用户头像
                showUrl.append("&LOGO_IMG=" + Uri.encode(TextUtils.isEmpty(LOGO_IMG) ? SPUtils.getInstance().getString("imagUrl") : LOGO_IMG));
                //用户的唯一标识
                showUrl.append("&phoneId=" + SPUtils.getInstance().getString("PHONE_ID"));
                showUrl.append("&userId=" + SPUtils.getInstance().getString("User_Id"));
                break;
            case 4:
                // Here MSG_ID itself is the page address and is repeated as the id parameter; the
                // random UUID gives each load a different address.
                showUrl.append(MSG_ID);
                showUrl.append("?uuid=" + UUID.randomUUID());
                showUrl.append("&id=" + MSG_ID);
                break;
            case 0:
            case 2:
            case 3:
            default:
                showUrl.append("https://www.newsportal.example/wp/#/pages/foreign/news_details/news_details");
                showUrl.append("?uuid=" + UUID.randomUUID());
                showUrl.append("&id=" + MSG_ID);
                break;
        }
        // Appended in every case, so the URL always ends with a random int, e.g. "&random=-4817".
        showUrl.append("&random=" + new Random().nextInt());
        // 日志中隐去token
        LogUtil.e("详情页面地址", showUrl.toString().replaceAll("token=[^&]*", "token=***"));
        fragment = X5WebViewFragment.newInstance(showUrl.toString(), "detail");
        // The fragment is placed in fragmentContain of activity_public_tequ.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContain, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //判断H5界面是否是初始界面，否则返回上一个界面，是初始界面关闭activity
        //监听用户按下的物理键盘按键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A true result from the fragment means it went back in its own history; otherwise the
            // activity closes. Only the key-down is handled here; other key events go to super.
            if (null != fragment && fragment instanceof X5WebViewFragment && ((X5WebViewFragment) fragment).onBackPressed()) {
                return false;
            } else {
                finish();
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    //用来做返回的方法
    @JavascriptInterface
    public void goBack() {
        // Interface calls arrive off the main thread, so finish is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    //用来做返回刷新当前页面的方法
    @JavascriptInterface
    public void goRefresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                // Requires MySpecialAreaCodeListV105Activity.instance to be non-null; its initView
                // is rerun after this screen finishes.
                MySpecialAreaCodeListV105Activity.instance.initView();
            }
        });
    }

    /**
     * androidtojs 方法带参数交互
     */
    @JavascriptInterface
    public void share(String message_id) {
        System.out.print("H5传参====message_id==" + message_id.toString());
    }

    /**
     * 获取详情后分享
     */
    @JavascriptInterface
    public void showMessage(String id, String numberStr) {
        // numberStr is passed on unchanged and becomes the share-target flag in shareMy.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                httpGetData(id, numberStr);
            }
        });
    }

    /**
     * Sends an empty parameter map with the id in the query string. On success the first image
     * URL, or "" when there are none, picks the share path in shareMy.
     */
    public void httpGetData(final String id, final String number) {
        HashMap<String, String> map = new HashMap<>();
        FtzAsynTask task = new FtzAsynTask(map, "https://www.newsportal.example/wp/#/api/SpecialZone/getSpecialZoneListDetail?id=" + id);
        task.setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
            @Override
            public void success(HttpResult result) {
                CommonInformationBean beanResult = jsonToBean(result.getResult());
                if (beanResult == null) {
                    failure("获取数据失败");
                    return;
                }
                String imageUrl = (beanResult.getIMAGE_URLS() == null || beanResult.getIMAGE_URLS().size() == 0) ? "" : beanResult.getIMAGE_URLS().get(0);
                shareMy(beanResult.getMESSAGE_STYLE_TYPE(), id, beanResult.getMESSAGE_TITLE(), imageUrl, number);
            }

            @Override
            public void failure(String message) {
                ToastUtil.getInstance().showToast(message);
            }
        });
        task.execute();
    }

    /**
     * Parse errors are printed and swallowed; null or bad input yields an empty bean, so callers
     * always get an object.
     */
    public CommonInformationBean jsonToBean(String jsonStr) {
        CommonInformationBean bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(jsonStr, CommonInformationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == bean) {
            bean = new CommonInformationBean();
        }
        return bean;
    }

    /**
     * isWebUrl "0" maps to 0 and any other value, null included, maps to 1; the result is the last
     * argument to WxUtils.shareWeb.
     */
    private void shareMy(Integer typeStye, String message_id, String message_title, String imageUrl, String isWebUrl) {
        int finalWebUrlshare;
        if ("0".equals(isWebUrl)) {
            finalWebUrlshare = 0;
        } else {
            finalWebUrlshare = 1;
        }
        // The icon is scaled to 150x150 and turned into bytes first, so it can serve as the
        // thumbnail with no image, after a failed load, or after a null compression.
        Bitmap bmpSrc = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
        Bitmap bitmapMap = Bitmap.createScaledBitmap(bmpSrc, 150, 150, true);
        bmpSrc.recycle(); //释放bmpSrc
        byte[] bytes = Util.bmpToByteArray(bitmapMap, true);//转换为字节数组
        if (TextUtils.isEmpty(imageUrl)) {
            // Without an image the link points at the Special page, while both image branches
            // share the wxShare link.
            WxUtils.shareWeb(DetaiUrlSowActivity.this, "YOUR_WX_APP_ID", "https://www.newsportal.example/wp/#/pages/foreign/Special/Special?id=" + message_id, message_title, message_title, bytes, finalWebUrlshare);
        } else {
            //下载图片开始分享
            Glide.with(DetaiUrlSowActivity.this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            LogUtils.e("分享的成功的回调");
                            byte[] resultByte = Util.keepCompress(resource);
                            if (null == resultByte) {
                                resultByte = bytes;
                            }
                            WxUtils.shareWeb(DetaiUrlSowActivity.this, "YOUR_WX_APP_ID", "https://www.newsportal.example/WxNews/#/wxShare?messageId=" + message_id, message_title, message_title, resultByte, finalWebUrlshare);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            LogUtils.e("分享的失败的回调");
                            WxUtils.shareWeb(DetaiUrlSowActivity.this, "YOUR_WX_APP_ID", "https://www.newsportal.example/WxNews/#/wxShare?messageId=" + message_id, message_title, message_title, bytes, finalWebUrlshare);
                        }
                    });
        }
    }

    /**
     * Gives the same parse-or-empty result as jsonToBean, but passes the type through a TypeToken.
     */
    private CommonInformationBean jsonToList(String jsonStr) {
        CommonInformationBean bean = null;
        try {
            bean = new Gson().fromJson(jsonStr, new TypeToken<CommonInformationBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == bean) {
            bean = new CommonInformationBean();
        }
        return bean;
    }

    @JavascriptInterface
    public String getMsg() {
        // Returns the same user values as the type 1 URL parameters, as JSON. Here LOGO_IMG is
        // always the stored avatar, not the extra.
        HashMap<String, String> dataMap = new HashMap<>(5);
        dataMap.put("token", SPUtils.getInstance().getString("token"));
        dataMap.put("REPLY_WHO_NAME", TextUtils.isEmpty(SPUtils.getInstance().getString("nickName")) ? SPUtils.getInstance().getString("user_name") : SPUtils.getInstance().getString("nickName"));
        dataMap.put("LOGO_IMG", SPUtils.getInstance().getString("imagUrl"));
        dataMap.put("phoneId", SPUtils.getInstance().getString("PHONE_ID"));
        dataMap.put("userId", SPUtils.getInstance().getString("User_Id"));
        return JsonParseUtil.getInstance().toJson(dataMap);
    }

    /**
     * androidtojs方法不带参数交互
     */
    @JavascriptInterface
    //隐藏键盘调用
    public void closeInput() {
        LogUtils.e("掉了原生的隐藏键盘方法-----------------------");
        // Hiding the keyboard touches views, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputUtil.hideKeyboard(DetaiUrlSowActivity.this);
            }
        });
    }

    @JavascriptInterface
    public String getUserInfo() {
        HashMap<String, String> dataMap = new HashMap<>(9);
        dataMap.put("token", SPUtils.getInstance().getString("token"));
        dataMap.put("userImg", SPUtils.getInstance().getString("imagUrl"));
        dataMap.put("tqhImg", SPUtils.getInstance().getString("TqhImg"));
        // phoneId comes from UniqueIDUtils here, not from the stored PHONE_ID that getMsg uses.
        dataMap.put("phoneId", UniqueIDUtils.getUniqueID(this));
        dataMap.put("userId", SPUtils.getInstance().getString("User_Id"));
        dataMap.put("userName", SPUtils.getInstance().getString("user_name"));
        dataMap.put("nickName", SPUtils.getInstance().getString("nickName"));
        dataMap.put("isVip", SPUtils.getInstance().getString("isVip"));
        dataMap.put("isTeQuHao", SPUtils.getInstance().getString("isTeQuHao"));
        dataMap.put("vipEndDate", SPUtils.getInstance().getString("VipEndDate"));
        String userInfo = JsonParseUtil.getInstance().toJson(dataMap);
        LogUtils.e("H5调用用户信息UserInfo");
        return userInfo;
    }
}
