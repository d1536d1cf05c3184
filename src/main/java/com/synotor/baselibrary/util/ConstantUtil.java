/*
 * Collects fixed String keys in one place: top-level keys, a KG_USER group whose doc comments
 * describe login, profile, membership and device details, and a Location group for place and
 * coordinate fields. It also holds one shared mutable list. Nothing is computed and there are no
 * methods, so no call order applies. Several values differ from their field names in case or
 * wording. For example, videoTitle holds "videotitle", USER_ID holds "User_Id" and SEX_NAME holds
 * "SEX", so stores and lookups must use the constant rather than a retyped name.
 */
package com.synotor.baselibrary.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The top-level keys sit beside the nested groups. clickTag is the String "0", so it must be
 * compared with equals against that string, not against the int 0.
 */
public class ConstantUtil {

    /**
     * 点击标记
     */
    public static final String clickTag = "0";

    /**
     * 新闻id
     **/
    public static final String messageId = "messageId";

    /**
     * 视频url
     **/
    public static final String videoUrl = "videoUrl";

    /**
     * 视频标题
     **/
    public static final String videoTitle = "videotitle";

    /**
     * The only mutable member is one ArrayList in a public static field, shared by every caller in
     * the process and kept until cleared. ArrayList adds no locking of its own and accepts
     * duplicate ids.
     */
    public static List<String> readIds = new ArrayList<>();


    /**
     * 用户信息
     **/
    public static class KG_USER {

        /**
         * css文件地址
         */
        public static final String CSS_FILE_URL = "FILE_URL";
        /**
         * 登录账号
         */
        public static final String USER_NAME = "user_name";

        /**
         * user_id
         */

        public static final String USER_ID = "User_Id";

        /**
         * 登录密码
         */
        public static final String PASSWORD = "password";

        /**
         * token
         */
        public static final String TOKEN = "token";
        /**
         * 缓存的version
         */
        public static final String AGREEMENT_VERSION = "agreementVersion";


        /**
         * 昵称
         */
        public static final String NickName = "nickName";
        /**
         * 头像
         */
        public static final String ImagUrl = "imagUrl";

        /**
         * 性别
         */
        public static final String SEX_NAME = "SEX";

        /**
         * 出生日期
         */
        public static final String BIRTHDAY = "BIRTHDAY";

        /**
         * 所在地
         */
        public static final String DISTRICT = "DISTRICT";

        /**
         * 是否为vip
         */
        public static final String isVip = "isVip";

        /**
         * vip到期时间
         */
        public static final String VipEndDate = "VipEndDate";
        /**
         * 是否打开个人中心
         */
        public static final String isWorkBench = "isWorkBench";

        /**
         * 是否是特权号
         */
        public static final String isTeQuHao = "isTeQuHao";

        /**
         * 用于记录跳转特权号，展示自媒体
         */
        public static final String Zxscy = "zxscy";


        /**
         * 会员
         */
        public static final String VIP_MODE = "VIP_MODE";

        /**
         * 职位
         */
        public static final String JOB = "JOB";
        /**
         * 请求系统消息权限记录
         */
        public static final String RequestPermission = "RequestPermission";
        /**
         * 检查通知权限时间记录
         */
        public static final String Check_Push_Permission_Time = "Check_Push_Permission_Time";

        /**
         * 判断是否第一次打开
         */
        public static final String FIRST_OPEN = "firstOpen";


        /**
         * 支付宝支付状态
         */
        public static final String ORDER_STATUS_NAME = "ORDER_STATUS_NAME";

        /**
         * 设备品牌
         */
        public static final String DEVICE_BRAND = "device_brand";
        /**
         * 设备型号
         */
        public static final String DEVICE_MODEL = "device_model";

        /**
         * 登录名
         */
        public static final String LOGIN_NO = "login_no";
        /**
         * Its value matches the field name exactly, unlike neighbours such as SEX_NAME, whose
         * value is "SEX".
         */
        public static final String ConsentAgreement = "ConsentAgreement";
        /**
         * 查询个人信息时，传递该参数
         */
        public static final String API_URL = "api_url";

    }

    /**
     * 位置信息
     */
    public static class Location {
        /**
         * Every Location key's value equals its field name, all lowercase, so the name and the
         * stored key read the same.
         */
        public static final String adcode = "adcode";
        public static final String addr = "addr";
        public static final String country = "country";
        public static final String province = "province";
        public static final String district = "district";
        public static final String street = "street";
        public static final String city = "city";
        public static final String town = "town";
        public static final String latitude = "latitude";
        public static final String longitude = "longitude";
    }


}
