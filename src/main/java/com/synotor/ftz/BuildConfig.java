package com.synotor.ftz;

public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.synotor.ftz";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.1.2";
    public static final int VERSION_CODE = 2023010901;
    //正式
   public static final String URL = "https://www.portal.example/WmttGateway/";
    public static final String apiUrl = "https://www.portal.example/";

    public static final String AppStartUrl = "https://www.portal.example/WmttGateway/kwm/ECI_KWM_VANT_BACK/";
    /**
     * 统计地址
     */

    public static final String TJ_URL = "https://www.portal.example/WmttGateway/zntj/";

    //apk检查更新的间隔
    public static final int HowLongCheck = 43200;

    public static final String DetailURL ="https://www.portal.example/wpV106/#/";
    public static final String WxShareUrl = "https://www.portal.example/wxShareV106/#/";
//用户协议
        public static final String YHXYURL = "https://www.portal.example/mytqh/#/userAgreement";

//隐私协议
    public static final String YSXYURL = "https://www.portal.example/xy/#/pages/privacyAgreement";

    //接口版本号
    public static final String  ApiVersion= "V106/";

    //VIP会员协议
    public static final String  HYXYURL= "https://www.portal.example/mytqh/#/vipAgreement";
    //注销协议
    public static final String  ZXXYURL= "https://www.portal.example/mytqh/#/cannelAgreement";

    public static final String MaxPicNumber="2";
    public static final String MaxNickNameNumber="1";

    public static final String  QSZURL= "https://www.portal.example/QSZ/"+ ApiVersion+"#/?";
    public static final String  TOOLSURL= "https://www.portal.example/GJ/"+ ApiVersion+"#/";
    public static final String  SJDATAURL = "https://www.portal.example/KWM/" + ApiVersion+"#/";
    public static final boolean CompanyShow =false;
    public static final String QYSJURL = "http://192.168.106.157:10000/#/enterprise_data?btnBack=0";
    public static final String FromType ="6";//应用宝
}
