package com.synotor.ftz.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.synotor.baselibrary.bean.HttpResult;
import com.synotor.baselibrary.util.SPUtils;
import com.synotor.ftz.BuildConfig;
import com.synotor.ftz.R;
import com.synotor.ftz.activity.home.SpecialZoneVideoActivity;
import com.synotor.ftz.activity.home.SubscriptionDetailYSActivity;
import com.synotor.ftz.activity.login.VerifyLoginActivity;
import com.synotor.ftz.activity.webview.X5WebViewActivity;
import com.synotor.ftz.bean.ChannelBean;
import com.synotor.ftz.bean.CommonInformationBean;
import com.synotor.ftz.bean.MySpecialAreaBean;
import com.synotor.jiguangdemo.bean.EciPushMessage;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's common helpers: empty checks, image loading, unit conversion, dates, client info,
 * URL params, and the routes to login, web pages and content detail (banner and push clicks).
 */
public class ToolUtils {

    /** Detail of one special-zone item (video pieces), looked up by id. */
    static final String SPECIAL_ZONE_DETAIL_URL = "https://www.portal.example/WmttGateway/V106/m/WmttMdbApi/api/SpecialZone/getSpecialZoneListDetail";

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /** Separator of the pictures in a joined base64 string. */
    private static final String SPILE = ",";

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    // ---------------------------------------------------------------- images

    public static void useGlideSetImageView(String url, ImageView imageView) {
        if (imageView == null || !canLoad(imageView.getContext())) return;
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void useGlideSetImageView(String url, ImageView imageView, int defaultRes) {
        if (imageView == null || !canLoad(imageView.getContext())) return;
        Glide.with(imageView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    public static void useGlideSetImageViewByScaleType(String url, ImageView imageView) {
        if (imageView == null || !canLoad(imageView.getContext())) return;
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /** The cover of a video: its first frame, cropped to the view. */
    public static void useGlideSetVideoImageView(String url, ImageView imageView) {
        if (imageView == null || !canLoad(imageView.getContext())) return;
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.frameOf(0).centerCrop())
                .into(imageView);
    }

    /** Glide refuses to start a load for a destroyed activity. */
    private static boolean canLoad(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** Titles already read are shown grey. */
    public static void setNewsLooked(TextView textView, boolean read) {
        if (textView == null) return;
        textView.setTextColor(read ? Color.parseColor("#999999") : Color.parseColor("#333333"));
    }

    // ---------------------------------------------------------------- units

    public static int intToDp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A text size in sp for setTextSize(SP, ..) that the system font scale does not enlarge. */
    public static float intToSp(Context context, int sp) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        return fontScale > 0 ? sp / fontScale : sp;
    }

    // ---------------------------------------------------------------- dates

    /** Now as yyyy-MM-dd HH:mm:ss; stringToDate reads it back. */
    public static String getTime() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date());
    }

    public static String getDateTime() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date());
    }

    /** Today as yyyy-MM-dd. */
    public static String getDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date());
    }

    /** "Last updated" label text. */
    public static String getCurrentTime() {
        return "最后更新：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /** Reads a yyyy-MM-dd HH:mm:ss time; text that is not one counts as the epoch (long ago). */
    public static Date stringToDate(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    /** Reads a yyyy-MM-dd date; text that is not one counts as today. */
    public static Date strToDate(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /**
     * The yyyy-MM-dd day of a server time ("2023-01-09 12:00:00", "2023-01-09T12:00:00", "2023/1/9");
     * "" when there is none, the text itself when it is no date.
     */
    public static String dateToStr(String time) {
        if (isNullOrEmpty(time)) return "";
        String text = time.trim().replace('T', ' ').replace('/', '-');
        int space = text.indexOf(' ');
        if (space > 0) text = text.substring(0, space);
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.format(format.parse(text));
        } catch (ParseException e) {
            return time;
        }
    }

    // ---------------------------------------------------------------- device and client info

    /** Keeps the device brand and model for getPublicStr. */
    public static void setDeviceInfo() {
        SPUtils.getInstance().put("device_brand", Build.BRAND);
        SPUtils.getInstance().put("device_model", Build.MODEL);
    }

    /** Client info sent with requests and handed to web pages, as JSON text. */
    public static String getPublicStr() {
        return ClientInfo.publicStr();
    }

    /** The first IPv4 address of this device that is not the loopback one; "" when there is none. */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return BuildConfig.VERSION_NAME;
        }
    }

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** True when the active network is mobile data. */
    public static boolean getInfoTypeIsFlow(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Which map apps are installed: map_bd (Baidu), map_gd (Gaode), map_tx (Tencent). */
    public static Map<String, Boolean> isMapAvailable(Activity activity) {
        Map<String, Boolean> map = new HashMap<>();
        map.put("map_bd", isInstalled(activity, "com.baidu.BaiduMap"));
        map.put("map_gd", isInstalled(activity, "com.autonavi.minimap"));
        map.put("map_tx", isInstalled(activity, "com.tencent.map"));
        return map;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    public static boolean isPhoneNo(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    // ---------------------------------------------------------------- text and data

    /**
     * The value of a query parameter (decoded), also for the query after "#/" of a web-app URL;
     * "" when the URL has no such parameter.
     */
    public static String getValueFromUrlByParamName(String url, String name) {
        if (isNullOrEmpty(url) || isNullOrEmpty(name)) return "";
        int start = url.indexOf('?');
        if (start < 0) return "";
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    return URLDecoder.decode(value, "UTF-8");
                } catch (Exception e) {
                    return value;
                }
            }
        }
        // Not in the first query: look in the query after the "#/" route.
        int hash = url.indexOf('#', start);
        return hash < 0 ? "" : getValueFromUrlByParamName(url.substring(hash + 1), name);
    }

    /** The fields of a bean (its own and inherited) that hold a value, as text. */
    public static Map<String, String> objectToMap(Object object) {
        Map<String, String> map = new HashMap<>();
        if (object == null) return map;
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(object);
                    if (value != null && !map.containsKey(field.getName())) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * Copies the fields that clazz declares from source to target; with ignoreNull a null source
     * value leaves the target's value as it is.
     */
    public static void copyProperties(Object source, Object target, Class<?> clazz, boolean ignoreNull) {
        if (source == null || target == null) return;
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
            try {
                field.setAccessible(true);
                Object value = field.get(source);
                if (value == null && ignoreNull) continue;
                field.set(target, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /** Number of pictures in a joined base64 string. */
    public static int getSpileNumber(String joined) {
        if (isNullOrEmpty(joined)) return 0;
        int n = 0;
        for (String piece : joined.split(SPILE)) {
            if (!piece.trim().isEmpty()) n++;
        }
        return n;
    }

    /** The i-th picture of a joined base64 string; "" past the end. */
    public static String getSpile(String joined, int i) {
        if (isNullOrEmpty(joined)) return "";
        String[] pieces = joined.split(SPILE);
        return i >= 0 && i < pieces.length ? pieces[i].trim() : "";
    }

    /** The bytes of one base64 picture (a "data:...;base64," prefix is dropped). */
    public static byte[] getBase64Spile(String piece) {
        if (isNullOrEmpty(piece)) return new byte[0];
        int comma = piece.indexOf("base64,");
        String data = comma >= 0 ? piece.substring(comma + 7) : piece;
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    /** Province part of an address kept as "province-city-county" (names or codes). */
    public static String getProvinceAdreeCode(String district) {
        return addressPart(district, 0);
    }

    public static String getCityAdreeCode(String district) {
        return addressPart(district, 1);
    }

    public static String getCountyAdreeCode(String district) {
        return addressPart(district, 2);
    }

    private static String addressPart(String district, int level) {
        if (isNullOrEmpty(district)) return "";
        String[] parts = district.split("-");
        return level < parts.length ? parts[level] : "";
    }

    /**
     * Downloads a picture and saves it to the gallery; run off the UI thread. The result is shown as
     * a toast on the activity.
     */
    public static void url2bitmap(final Activity activity, String url) {
        boolean saved = false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "ftz_" + System.currentTimeMillis() + ".png");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String msg = saved ? "图片已保存到相册" : "图片保存失败";
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.getInstance().showToast(msg);
            }
        });
    }

    // ---------------------------------------------------------------- special-zone rows

    /** Header of a special-zone row: avatar, name, post and the follow button. */
    public static void setTqhHeadView(CommonInformationBean item, BaseViewHolder holder, List<ChannelBean> channelList) {
        boolean inZoneChannel = channelList != null && channelList.size() > 0
                && ("WZ003".equals(channelList.get(0).getClass_code())
                || "Ftz_Menu_Special_Zone_Channel".equals(channelList.get(0).getClass_code()));
        boolean gzChannel = channelList != null && channelList.size() > 0 && "GZ01".equals(channelList.get(0).getClass_code());
        bindHead(holder, !inZoneChannel, gzChannel, item.isFOLLOW(), item.getSPECIAL_ZONE_IMAGE(),
                item.getSPECIAL_ZONE_NAME(), isNullOrEmpty(item.getPROFESSIONAL_POST()) ? item.getSPECIAL_ZONE_DESC() : item.getPROFESSIONAL_POST());
    }

    /**
     * Header with the follow button shown when showFollow is set (lists of my collections); the
     * page type text is what the lists pass along and does not change the binding.
     */
    public static void setTqhHeadView(CommonInformationBean item, BaseViewHolder holder, List<ChannelBean> channelList, boolean showFollow, String type) {
        setTqhHeadView(item, holder, channelList);
        View gz = holder.getViewOrNull(R.id.tv_gz);
        if (gz != null && showFollow) gz.setVisibility(View.VISIBLE);
    }

    /** Header of my own draft: my special-zone account as saved at login/apply. */
    public static void setTqhHeadView(MySpecialAreaBean item, BaseViewHolder holder, List<ChannelBean> channelList, boolean showFollow, String type) {
        String post = SPUtils.getInstance().getString("PROFESSIONAL_POST");
        bindHead(holder, true, false, false, SPUtils.getInstance().getString("TqhImg"),
                SPUtils.getInstance().getString("FTZNO_NAME"), isNullOrEmpty(post) ? SPUtils.getInstance().getString("FTZNO_DESCIPTION") : post);
        View gz = holder.getViewOrNull(R.id.tv_gz);
        if (gz != null) gz.setVisibility(View.GONE);
    }

    private static void bindHead(BaseViewHolder holder, boolean showHead, boolean showFollow, boolean followed,
                                 String image, String name, String post) {
        View head = holder.getViewOrNull(R.id.rl_special_zone_head);
        if (head != null) head.setVisibility(showHead ? View.VISIBLE : View.GONE);
        TextView gz = holder.getViewOrNull(R.id.tv_gz);
        if (gz != null) {
            gz.setVisibility(showFollow ? View.VISIBLE : View.GONE);
            gz.setText(followed ? "已关注" : "关注");
            gz.setTextColor(Color.parseColor(followed ? "#B1B8C1" : "#127CF9"));
        }
        TextView tvName = holder.getViewOrNull(R.id.tv_special_zone_name);
        if (tvName != null) tvName.setText(name);
        TextView tvPost = holder.getViewOrNull(R.id.tv_PROFESSIONAL_POST);
        if (tvPost != null) tvPost.setText(post);
        ImageView iv = holder.getViewOrNull(R.id.iv_special_zone_image);
        if (iv != null) useGlideSetImageView(image, iv);
    }

    /** Footer of a special-zone row: comment count and collected state. */
    public static void setTqhBottomView(CommonInformationBean item, BaseViewHolder holder, List<ChannelBean> channelList) {
        TextView comment = holder.getViewOrNull(R.id.tv_comment);
        if (comment != null) {
            String count = item.getCOMMENT_COUNT();
            comment.setText(isNullOrEmpty(count) || "0".equals(count) ? "评论" : count);
        }
        TextView collect = holder.getViewOrNull(R.id.tv_shoucang);
        if (collect != null) collect.setText(item.isIS_KEEPED() ? "已收藏" : "收藏");
    }

    // ---------------------------------------------------------------- routes

    public static void toLoginPage(Context context, EciPushMessage message, String registerFrom, boolean useSingleTop, String jumpFlag) {
        toLoginPage(context, message, registerFrom, useSingleTop, jumpFlag, null);
    }

    /**
     * Opens the login (one-tap first; it falls back to the code login with the same extras). The
     * push message, the source and the continue URL travel along, so login can go on from there.
     */
    public static void toLoginPage(Context context, EciPushMessage message, String registerFrom, boolean useSingleTop, String jumpFlag, String url) {
        Intent intent = new Intent(context, VerifyLoginActivity.class);
        intent.putExtra("EciPushMessage", message);
        intent.putExtra("register_from", registerFrom);
        intent.putExtra("Use_Single_Top", useSingleTop);
        intent.putExtra("Jump_Flag", jumpFlag);
        intent.putExtra("Url", url);
        if (useSingleTop) intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    /** Opens a web page; flag "message" makes the page add the token and type to the URL. */
    public static void toJumpX5WebView(Context context, String url, String flag) {
        if (isNullOrEmpty(url)) return;
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("FLAG", flag);
        start(context, intent);
    }

    /**
     * Opens the content a banner, advert or web page points at: JSON with MESSAGE_ID and
     * MESSAGE_TYPE (5 is a special-zone video), or PAGE_URL for a web page.
     */
    public static void bannerJump(Context context, String json, String source) {
        if (isNullOrEmpty(json)) return;
        JSONObject object;
        try {
            object = JSON.parseObject(json);
        } catch (Exception e) {
            return;
        }
        if (object == null) return;
        String pageUrl = object.getString("PAGE_URL");
        if (isNullOrEmpty(object.getString("MESSAGE_ID")) && !isNullOrEmpty(pageUrl)) {
            toJumpX5WebView(context, pageUrl, "");
            return;
        }
        CommonInformationBean bean = new Gson().fromJson(json, CommonInformationBean.class);
        openContent(context, bean, source, null);
    }

    /**
     * Opens what a clicked push message points at (its extra JSON): a web page (PAGE_URL), or the
     * content by MESSAGE_ID/MESSAGE_TYPE. A message that needs login goes to login first, which
     * routes it again afterwards.
     */
    public static void clickPushMessageToJump(Context context, EciPushMessage message) {
        if (message == null || isNullOrEmpty(message.getExtra())) return;
        JSONObject extra;
        try {
            extra = JSON.parseObject(message.getExtra());
        } catch (Exception e) {
            return;
        }
        if (extra == null || "0".equals(extra.getString("CAN_CLICK"))) return;
        if (extra.getBooleanValue("NEED_LOGIN") && isNullOrEmpty(SPUtils.getInstance().getString("User_Id"))) {
            toLoginPage(context, message, null, false, "0");
            return;
        }
        String pageUrl = extra.getString("PAGE_URL");
        if (!isNullOrEmpty(pageUrl)) {
            Intent intent = new Intent(context, X5WebViewActivity.class);
            intent.putExtra("Url", pageUrl);
            intent.putExtra("EciPushMessage", message);
            intent.putExtra("click_source", "推送");
            start(context, intent);
            return;
        }
        String messageId = extra.getString("MESSAGE_ID");
        if (isNullOrEmpty(messageId)) return;
        CommonInformationBean bean = new CommonInformationBean();
        bean.setMESSAGE_ID(messageId);
        Integer type = extra.getInteger("MESSAGE_TYPE");
        bean.setMESSAGE_TYPE(type == null ? 0 : type);
        openContent(context, bean, "推送", message);
    }

    private static void openContent(final Context context, final CommonInformationBean bean, final String source, final EciPushMessage message) {
        if (bean.getMESSAGE_TYPE() != null && bean.getMESSAGE_TYPE() == 5) {
            List<String> urls = bean.getIMAGE_URLS();
            if (urls != null && urls.size() > 1) {
                openVideo(context, bean, urls.get(1), source);
                return;
            }
            // Only the id is known: the video piece comes from the item's detail.
            Map<String, String> params = new HashMap<>();
            params.put("id", bean.getMESSAGE_ID());
            new FtzAsynTask(SPECIAL_ZONE_DETAIL_URL, params).setOnDataUserCallbackListener(new FtzAsynTask.HttpCallbackListener() {
                @Override
                public void success(HttpResult<String> httpResult) {
                    if (!httpResult.isSuccess() || isNullOrEmpty(httpResult.getResult())) {
                        ToastUtil.getInstance().showToast(httpResult.getMsg());
                        return;
                    }
                    CommonInformationBean detail = new Gson().fromJson(httpResult.getResult(), CommonInformationBean.class);
                    List<String> list = detail.getIMAGE_URLS();
                    openVideo(context, detail, list != null && list.size() > 1 ? list.get(1) : "", source);
                }

                @Override
                public void failure(String msg) {
                    ToastUtil.getInstance().showToast(msg);
                }
            }).execute();
            return;
        }
        Intent intent = new Intent(context, SubscriptionDetailYSActivity.class);
        intent.putExtra("CommonInformationBean", bean);
        intent.putExtra("type", bean.getMESSAGE_TYPE());
        intent.putExtra("Message_Id", bean.getMESSAGE_ID());
        intent.putExtra("title", bean.getMESSAGE_TITLE());
        intent.putExtra("click_source", source);
        if (message != null) intent.putExtra("EciPushMessage", message);
        start(context, intent);
    }

    private static void openVideo(Context context, CommonInformationBean bean, String url, String source) {
        SPUtils.getInstance().put("videoUrl", url);
        SPUtils.getInstance().put("videotitle", bean.getMESSAGE_TITLE());
        SPUtils.getInstance().put("messageId", bean.getMESSAGE_ID());
        Intent intent = new Intent(context, SpecialZoneVideoActivity.class);
        intent.putExtra("CommonInformationBean", bean);
        intent.putExtra("url", url);
        intent.putExtra("title", bean.getMESSAGE_TITLE());
        intent.putExtra("click_source", source);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
