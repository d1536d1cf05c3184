/*
 * Launches the Gaode, Tencent or Baidu map app with a driving route, and converts coordinates
 * between BD-09 and GCJ-02 for those apps. The isXxxInstalled checks ask the package manager about
 * each app's package. Each open method builds an app-specific URI string, converting coordinates
 * where it needs to, then fires an ACTION_VIEW intent limited to that app's package. Nothing is
 * kept between calls: each method works only on its arguments and on the application context.
 */
package com.synotor.ftz.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.synotor.baselibrary.util.LogUtil;
import com.synotor.ftz.MyApplication;
import com.synotor.ftz.bean.MapBean;

public class MapUtil {

    /**
     * Package names used by the isXxxInstalled checks; the open methods repeat the same strings as
     * literals in setPackage.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 高德地图是否安装
     **/
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    /**
     * 百度地图是否安装
     **/
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    /**
     * 腾讯地图是否安装
     **/
    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * Returns true when the package manager returns info for packageName and false when it throws
     * NameNotFoundException. It uses the application context from MyApplication, so no Activity is
     * needed.
     */
    private static boolean isInstallPackage(String packageName) {
        try {
            MyApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度坐标转高德坐标
     * <p>
     * bd_lat
     * bd_lon 百度经纬度
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {

        double[] gd_lat_lon = new double[2];
        // Multiplier π·3000/180 ≈ 52.35987755982988, the same value written as a literal in
        // BD09ToGCJ02; it scales the degree values fed to the sin and cos corrections.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // The BD-09 offsets are removed first: for example, bd_lon 116.404 and bd_lat 39.915 give
        // x 116.3975 and y 39.909. The point is then treated as a polar vector whose radius and
        // angle get small trigonometric corrections.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        // Index 0 is the cosine component, built from the bd_lon axis, and index 1 is the sine
        // component from bd_lat, so the array runs longitude then latitude despite its name.
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * 百度坐标转腾讯坐标
     * <p>
     * bd_lat
     * bd_lon 百度经纬度
     */
    public static double[] Convert_BD09_To_TXJ02(double bd_lat, double bd_lon) {

        double[] gd_lat_lon = new double[2];
        double PI = 3.14159265358979324;
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        // Unlike bdToGaoDe, index 0 here is the sine component (from bd_lat) and index 1 the
        // cosine component (from bd_lon), which is the order openTencentMap writes into tocoord.
        gd_lat_lon[0] = z * Math.sin(theta);
        gd_lat_lon[1] = z * Math.cos(theta);
        return gd_lat_lon;
    }

    /**
     * 高德坐标转百度坐标
     * <p>
     * gd_lon
     * gd_lat 高德经纬度
     */
    private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {

        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // x is taken from the first argument and y from the second; the result mirrors this, with
        // index 0 built from x and index 1 from y.
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        // The BD-09 offsets are added back after the polar step: 0.0065 on the x result and 0.006
        // on the y result, the reverse of the subtraction in bdToGaoDe.
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 百度坐标系 (BD-09) 与 火星坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     *
     * @param bd_lat 百度坐标
     * @return
     */
    public static LatLng BD09ToGCJ02(LatLng bd_lat) {

        // The fields are read from the LatLng directly, so a null argument throws
        // NullPointerException.
        double x = bd_lat.longitude - 0.0065;
        double y = bd_lat.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lat = z * Math.sin(theta);
        double gg_lng = z * Math.cos(theta);

        // LatLng takes latitude first, so the sine component goes first and the cosine component
        // second.
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * 即谷歌、高德 转 百度
     *
     * @param gcj_lat 火星坐标
     */
    public static LatLng GCJ02ToBD09(LatLng gcj_lat) {

        // No offset is removed before the polar step here; the offsets are added after it, the
        // reverse order of BD09ToGCJ02.
        double x = gcj_lat.longitude, y = gcj_lat.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lng = z * Math.cos(theta) + 0.0065;

        return new LatLng(bd_lat, bd_lng);
    }


    /**
     * 打开高德地图,启动导航
     *
     * @param context          context
     * @param slat             起点纬度，为0时不传起点
     * @param slon             起点经度
     * @param sname            起点名称
     * @param endPoint_Y       目的地百度坐标
     * @param endPoint_X       目的地百度坐标
     * @param endPoint_Address 目的地名称
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double endPoint_Y, double endPoint_X, String endPoint_Address) {
        double endPoint_GD_Y;
        double endPoint_GD_X;//高德终点坐标
        // The arguments go in as (endPoint_X, endPoint_Y). So locations[0], the cosine component
        // built from endPoint_Y, is sent as dlat, and locations[1], built from endPoint_X, is sent
        // as dlon.
        double[] locations = bdToGaoDe(endPoint_X, endPoint_Y);
        endPoint_GD_Y = locations[0];
        endPoint_GD_X = locations[1];
        StringBuilder stringBuffer = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
        // A start point is added only when slat is not exactly 0; slon is not checked, so slat 0
        // with any slon sends only the destination. The start coordinates are sent without
        // conversion.
        if (slat != 0) {
            stringBuffer.append("&sname=").append(sname).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        // The destination name is appended as given, without URL encoding; dev and t are fixed at
        // 0.
        stringBuffer.append("&dlat=").append(endPoint_GD_Y)
                .append("&dlon=").append(endPoint_GD_X)
                .append("&dname=").append(endPoint_Address)
                .append("&dev=0")
                .append("&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(stringBuffer.toString()));
        // startActivity throws ActivityNotFoundException when no activity in that package handles
        // the URI, for example when the app is not installed; isGdMapInstalled can be checked
        // first.
        context.startActivity(intent);
    }

    /**
     * 腾讯地图，启动导航
     */
    public static void openTencentMap(Context context, double slat, double slon, String sname, double endPoint_Y, double endPoint_X, String endPoint_Address) {
        double[] endPoint;//腾讯地图地图终点坐标

        // The destination is converted with (endPoint_Y, endPoint_X) as (bd_lat, bd_lon). So
        // tocoord becomes the endPoint_Y-derived value, a comma, then the endPoint_X-derived
        // value.
        endPoint = Convert_BD09_To_TXJ02(endPoint_Y, endPoint_X);
        StringBuilder stringBuffer = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        // As in the Gaode route, from and fromcoord are added only when slat is non-zero, and
        // fromcoord is sent unconverted as slat,slon.
        if (slat != 0) {
            stringBuffer.append("&from=").append(sname).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        stringBuffer.append("&to=").append(endPoint_Address)
                .append("&tocoord=").append(endPoint[0]).append(",").append(endPoint[1]);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * 打开百度地图,启动导航
     *
     * @param context          context
     * @param slat             起点纬度，为0时不传起点
     * @param slon             起点经度
     * @param sname            起点名称
     * @param endPoint_Y       目的地坐标
     * @param endPoint_X       目的地坐标
     * @param endPoint_Address 目的地名称
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double endPoint_Y, double endPoint_X, String endPoint_Address) {

        double startPoint_BD_X;//百度起始点坐标
        double startPoint_BD_Y;

        StringBuilder stringBuffer = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (slat != 0) {
            // The start point is passed to gaoDeToBaidu as (slat, slon), so the origin latlng
            // becomes roughly slat plus 0.0065, a comma, then roughly slon plus 0.006, with the
            // small corrections applied.
            double[] gaoDes = gaoDeToBaidu(slat, slon);
            startPoint_BD_Y = gaoDes[0];
            startPoint_BD_X = gaoDes[1];
            stringBuffer.append("origin=").append("latlng:").append(startPoint_BD_Y).append(",").append(startPoint_BD_X).append("|name:").append(sname);
        }
        // The destination coordinates and name are appended as given, with no conversion or URL
        // encoding.
        stringBuffer.append("&destination=").append("latlng:").append(endPoint_Y).append(",").append(endPoint_X).append("|name:").append(endPoint_Address);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }

    /**
     * 打开百度，启动导航
     *
     * @param context
     * @param bean
     */
    public static void openBaiDuNavi(Context context, MapBean bean) {
        // A null bean returns without launching anything; every other path ends in startActivity.
        if (bean == null) {
            return;
        }
        // coord_type=bd09ll marks every latlng in this URI as BD-09; the bean's coordinates are
        // written as given.
        StringBuilder stringBuffer = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=bd09ll&");

        double[] gaoDes = gaoDeToBaidu(bean.getOriginLong(), bean.getOriginLat());
        // Origin choice: any non-zero origin coordinate gives a latlng origin with its name. Both
        // coordinates zero with a non-empty name gives a name-only origin. Both zero with no name
        // leaves the origin out.
        if (bean.getOriginLat() != 0 || bean.getOriginLong() != 0) {
            stringBuffer.append("origin=").append("latlng:").append(bean.getOriginLat()).append(",").append(bean.getOriginLong()).append("|name:").append(bean.getOriginName());
        } else {
            if (!ToolUtils.isNullOrEmpty(bean.getOriginName())) {
                stringBuffer.append("origin=" + bean.getOriginName());
            }
        }
        gaoDeToBaidu(bean.getTargetLat(), bean.getTargetLong());
        stringBuffer.append("&destination=").append("latlng:").append(bean.getTargetLat()).append(",").append(bean.getTargetLong()).append("|name:").append(bean.getTargetName());


        // Via points are wrapped by fastjson in a JSON object under the key viaPoints and appended
        // unencoded; a null or empty list adds nothing.
        if (bean.getViaPoints() != null && bean.getViaPoints().size() > 0) {
            JSONObject object = new JSONObject();
            object.put("viaPoints", bean.getViaPoints());
            stringBuffer.append("&viaPoints=" + object.toJSONString());
        }

        LogUtil.e("调用百度地图参数：" + stringBuffer.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(stringBuffer.toString()));
        context.startActivity(intent);
    }
}
