/*
 * Collects the fixed addresses the app uses, as public static final String constants on a class
 * with no methods and no instance state, so callers read them directly as UrlConstants.NAME. Most
 * gateway endpoints are built by appending a relative path to HOST. Some gateway addresses are
 * spelled out in full under another branch, and web pages sit after a #/ route. A few values are
 * relative routes or prefixes ending in = that still need text appended. Each value is a
 * compile-time constant, so javac copies it into every class that reads it, and a changed value
 * reaches a caller only after that caller is recompiled.
 */
package com.synotor.ftz.config;

/**
 * 存放常用的链接
 */
public class UrlConstants {
    /**
     * Ends in a slash, so each constant below appends a path with no leading slash and gets
     * exactly one separator. The V106 segment in HOST is shared by every constant built on it,
     * whatever version suffix the constant's own name carries.
     */
    public static final String HOST = "https://www.trade-news.example/WmttGateway/V106/";
    /**
     * Worked case of the pattern: HOST followed by s/WmttAppApi/api/WebLogin/PhoneLogin gives the
     * gateway base, then that path, with no doubled or missing slash between them.
     */
    public static final String Login = HOST + "s/WmttAppApi/api/WebLogin/PhoneLogin";
    public static final String PhoneIdLogin = HOST+"s/WmttAppApi/api/WebLogin/PhoneIdLogin";
    /**
     * The login entries here all sit under s/WmttAppApi/api/WebLogin. None of them holds a query
     * string, so any parameters a call sends are not part of the constant.
     */
    public static final String JudgeNewUser = HOST + "s/WmttAppApi/api/WebLogin/JudgeNewUser";
    public static final String SaoMaDL = HOST + "s/WmttAppApi/api/WebLogin/SaoMaDL";
    //banner 轮询
    public static final String OPEN_APP_BANNER = HOST+"s/WmttAppApi/api/FtzcOpenManage/Search";
    //首页顶部浮动 金刚区
    public static final String TJ_HEADER = HOST+"s/WmttAppApi/api/FtzcIndexManage/Search";
    //首页顶部金刚区 更多 TJ_MORE_MENU
    public static final String TJ_MORE_MENU = HOST+"s/WmttAppApi/api/FtzcIndexManage/SearchMore";
    //获取推荐(关注)咨询栏目数据接口
    public static final String TJ_NEWS_URL = "https://www.trade-news.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getInformationAppList";
    /**
     * Written as a full literal rather than from HOST, because it uses the zntj/V106 branch of the
     * gateway. A change to HOST therefore leaves this address where it is, and the same holds for
     * TJ_NEWS_URL, GetPushReadHisList_V104, GetInforReadHisList_V103,
     * getTjInfoReadHisReadList_v104, getInforReadHisList_url_v103 and
     * DelInforReadHisList_url_v103.
     */
    public static final String tj_getdefaulsettop_url_105 = "https://www.trade-news.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getdefaulSetTop";
    /**
     * Message_url and MessageType_url_v103 hold the same string, as do MessageNum_url and
     * MessageNum_url_v103, and MessageDel_url and MessageDel_url_v103. Each is its own constant,
     * so editing one leaves its twin unchanged, and both must be edited to keep them equal.
     */
    public static final String Message_url = HOST+"s/WmttAppApi/api/SysMessage/SysMessageSearch";
    public static final String MessageDel_url = HOST+"s/WmttAppApi/api/SysMessage/SysMessageDelete";
    public static final String MessageNum_url = HOST+"s/WmttAppApi/api/SysMessage/UnReadCount";
    public static final String MessageDel_url_v103 = HOST+"s/WmttAppApi/api/SysMessage/SysMessageDelete";
    public static final String MessageNum_url_v103 = HOST+"s/WmttAppApi/api/SysMessage/UnReadCount";
    public static final String getCode_URL = HOST+"s/WmttAppApi/api/AppColumns/GetPhoneValueVode";
    //消息和正在关注的接口
    public static final String Message_url_v103 = HOST+"s/WmttAppApi/api/SysMessage/SysMessageGroupSearch";
    //消息读了之后读了
    public static final String MessageRead_url_v103 = HOST+"s/WmttAppApi/api/SysMessage/SysMessageRead";
    //强制刷新推荐 ，关注和刷新消息 接口
    public static final String MoreAttentionLDSearch_v104 = HOST+"s/WmttAppApi/api/Infomation/MoreAttentionLDSearch";
    /**
     * Differs from MoreAttentionLDSearch_v104 only by the LD in the last segment. Both live under
     * the Infomation segment, which is sent exactly as spelled here.
     */
    public static final String MoreAttentionSearch_V103 = HOST+"s/WmttAppApi/api/Infomation/MoreAttentionSearch";
    //检测咨询是否有更新
    public static final String InfoManageHotStatus_V105 = HOST+"s/WmttAppApi/api/UserHandle/InfoManageHotStatus";
    //检测推荐是否有更新
    public static final String ChannelHasNewData_V103 = HOST+"m/WmttMdbApi/api/FtzcInformation/hasNewData";
    //检测关注是否有更新
    public static final String FollowHasNewData_V104 = HOST+"m/wmttmdbapi/api/FtzcInformation/hasFollowNewData";
    //get标签接口
    public static final String UserLabelFLSearch_V103 = HOST+"s/WmttAppApi/api/AppColumns/UserLabelFLSearch";
    //get精选真子数据
    public static final String UserColumnsSearchGZ_V103 = HOST+"s/WmttAppApi/api/AppColumns/UserColumnsSearchGZ";
    //get 标签关注数据
    public static final String UserFollowLabelSearch_V104 = HOST+"s/WmttAppApi/api/AppColumns/UserFollowLabelSearchV104";
    //get 子标签数据
    public static final String UserColumnsSearch_V104 = HOST+"s/WmttAppApi/api/AppColumns/UserColumnsSearchV014";
    //Get首页Menu关闭的账号
    public static final String CLDQSwith_V105 = HOST+"s/WmttAppApi/api/User/CLDQSwith";
    /**
     * KWMSwith_V105 and close_kwmswith_url are the same string. The other User switch endpoints
     * (CLDQSwith, DZZTSwith, TJSwith, WDSwith, TSSwith) share the s/WmttAppApi/api/User path and
     * differ only in their last segment.
     */
    public static final String KWMSwith_V105 = HOST+"s/WmttAppApi/api/User/KWMSwith";
    public static final String DZZTSwith_V105 = HOST+"s/WmttAppApi/api/User/DZZTSwith";
    //login and get user token
    public static final String GetPhoneNoByJG_V104  = HOST+"s/WmttAppApi/api/WebLogin/GetPhoneNoByJG";
    //loginByMobleToken
    public static final String LoginByJGPhoneNo_V104  = HOST+"s/WmttAppApi/api/WebLogin/LoginByJGPhoneNo";
    //用户点击退出按钮
    public static final String LogOut_V103  = HOST+"s/WmttAppApi/api/WebLogin/LogOut";
    //读过的读到的Url
    public static final String getInfoReadHisLis_url_v103  = HOST+"m/wmttmdbapi/api/UserHandle/getInfoReadHisList";
    //推送已读
    public static final String GetPushReadHisList_V104 = "https://www.trade-news.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/UserHandle/getInfoReadHisReadList";
    //推送已读全部
    public static final String ReadAll_url_v103 = HOST+"s/WmttAppApi/api/SysMessage/SysMessageReadAll";

    //用户表头趋势图接口
    public static final String AccumulateScoreSearch_url = HOST+"s/WmttAppApi/api/VipUserExp/AccumulateScoreSearch";
    //上次访问详情详情V106接口
    public static final String getInfoReadAppList_url =HOST+ "m/wmttmdbapi/api/FtzcInformation/getInfoReadAppList";
    //上次访问详情V106接口
    public static final String getInfoReadAppDetail_url =HOST+ "m/WmttMdbApi/api/FtzcInformation/getInfoReadAppDetail";
    //分享详情接口
    public static final String share_detail_url = "https://www.trade-news.example/wpV106/#/api/SpecialZone/getSpecialZoneListDetail";
    //推荐的详情
    public static final String GetInforReadHisList_V103 = "https://www.trade-news.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/HasNewData/getInforReadHisList";
    /**
     * Ends in getInforReadHisList under FtzcInformation, while GetInforReadHisList_V103 uses
     * HasNewData and getInforReadHisList_url_v103 uses GetPushHistory. All three share the last
     * segment, so only the segment before it tells them apart.
     */
    public static final String getTjInfoReadHisReadList_v104 = "https://www.trade-news.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/FtzcInformation/getInforReadHisList";
    //关注的详情
    public static final String getInfoFollowAppReadList_v104 = HOST+"m/wmttmdbapi/api/FtzcInformation/getInfoFollowAppReadList";
    //关注
    public static final String GetInfoFollowAppList = HOST+"m/wmttmdbapi/api/FtzcInformation/getInfoFollowAppList";
    //热点
    public static final String GetInfoHotListV103 = HOST+"m/wmttmdbapi/api/FtzcInformation/getInfoHotList";
    public static final String getInfoHotReadList_v104 = HOST+"m/wmttmdbapi/api/FtzcInformation/getInfoHotReadList";
    public static final String GetUserColumnsEdit = HOST+"s/WmttAppApi/api/AppColumns/UserColumnsEdit";
    /**
     * Sits directly under HOST in eciftzportalapi/api, rather than under an s/ or m/ prefix like
     * its neighbours.
     */
    public static final String GetInformationAppDetail = HOST+"eciftzportalapi/api/getinformationappdetail";
    /**
     * Same path after the version segment as TJ_NEWS_URL. It is built on HOST, though, so it goes
     * through the V106 branch instead of zntj/V106.
     */
    public static final String GetInformationAppList = HOST+"m/wmttmdbapi/api/FtzcInformation/getInformationAppList";
    public static final String GetSeminarAppDetail = HOST+"m/wmttmdbapi/api/FtzcInformation/getSeminarAppDetail";
    public static final String getInforReadHisList_url_v103 = "https://www.trade-news.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/GetPushHistory/getInforReadHisList";
    public static final String UserColumnsSearch = HOST + "s/WmttAppApi/api/AppColumns/UserColumnsSearch";
    public static final String UserLabelSearch = HOST + "s/WmttAppApi/api/AppColumns/UserLabelSearch";
    public static final String UserFollowLabelSearch = HOST + "s/WmttAppApi/api/AppColumns/UserFollowLabelSearch";
    public static final String LabelUserFollow = HOST + "s/WmttAppApi/api/AppColumns/UserFollow";
    public static final String UserLableEdit = HOST + "s/WmttAppApi/api/AppColumns/UserLableEdit";
    /**
     * These two differ only in the api versus newApi segment before getIpInfo, and both sit under
     * getIP. Choose between them by the path, since the names alone do not show which segment each
     * one uses.
     */
    public static final String getNewApiIpInfo_url_v103 = HOST + "getIP/m/wmttmdbapi/api/getIpInfo";
    public static final String getIpInfo_url_v103 = HOST + "getIP/m/wmttmdbapi/newApi/getIpInfo";
    public static final String TipOffAdd_V103 = HOST + "s/WmttAppApi/api/TipOff/TipOffAdd";
    public static final String ChangePhoneNo_url = HOST + "s/WmttAppApi/api/User/ChangePhoneNo";
    public static final String UpdateNickName_url = HOST + "s/WmttAppApi/api/VipEmployee/UpdateNickName";
    public static final String AddEmployeeHeadImg_url = HOST + "s/WmttAppApi/api/VipEmployee/AddEmployeeHeadImg";
    public static final String GetMapBaiduRegion_url_v103 = HOST + "s/WmttAppApi/api/VipEmployee/GetMapBaiduRegion";
    public static final String MyInformationSave_url_v103 = HOST + "s/WmttAppApi/api/VipEmployee/MyInformationSave";
    /**
     * VipUserExpAdd_url and VipUserExpSearch_url share the VipUserExp path with
     * AccumulateScoreSearch_url higher up. They differ only in the last segment.
     */
    public static final String VipUserExpAdd_url = HOST + "s/WmttAppApi/api/VipUserExp/VipUserExpAdd";
    public static final String VipUserExpSearch_url = HOST + "s/WmttAppApi/api/VipUserExp/VipUserExpSearch";
    public static final String VipEmployeeSearch_url = HOST + "s/WmttAppApi/api/VipEmployee/VipEmployeeSearch";
    public static final String VipTryCouponSearch_url = HOST + "s/WmttAppApi/api/VipTryCoupon/VipTryCouponSearch";
    public static final String VipTryCouponAdd_url = HOST + "s/WmttAppApi/api/VipTryCoupon/VipTryCouponAdd";
    public static final String OpenExperienceVip_url = HOST + "s/WmttAppApi/api/VipOrder/OpenExperienceVip";
    /**
     * Two lookups by account exist. GetSpecialZoneByAccount reads
     * m/wmttmdbapi/.../getSpecialZoneByAccount, while getSpecialZoneByAccount further down points
     * at SpecialZoneInfoSearch. The two names differ only in the case of the first letter, which
     * Java treats as distinct identifiers.
     */
    public static final String GetSpecialZoneByAccount =  HOST + "m/wmttmdbapi/api/SpecialZone/getSpecialZoneByAccount";
    public static final String GetSpecialZoneList =  HOST + "m/wmttmdbapi/api/SpecialZone/getSpecialZoneList";
    /**
     * share_detail_url repeats the api/SpecialZone/getSpecialZoneListDetail text after a # on the
     * wpV106 page base. There it is a URL fragment, not a path sent to this gateway.
     */
    public static final String GetSpecialZoneListDetail =  HOST + "m/WmttMdbApi/api/SpecialZone/getSpecialZoneListDetail";
    /**
     * Uses the wmtt/ask segment directly under HOST, outside the s/ and m/ API prefixes.
     */
    public static final String AskSearch_V104 = HOST + "wmtt/ask/search";
    public static final String UserSettingSearch_url = HOST + "s/WmttAppApi/api/User/UserSettingSearch";
    public static final String close_account_url = HOST + "s/WmttAppApi/api/User/TJSwith";
    public static final String close_wdswith_url = HOST + "s/WmttAppApi/api/User/WDSwith";
    public static final String close_kwmswith_url = HOST + "s/WmttAppApi/api/User/KWMSwith";
    public static final String close_tsswith_url = HOST + "s/WmttAppApi/api/User/TSSwith";
    public static final String AddGiveMeFive = HOST + "s/WmttAppApi/api/UserHandle/AddGiveMeFive";
    public static final String InterestAdd_url_v103 = HOST + "s/WmttAppApi/api/Interest/InterestAdd";
    public static final String InterestSearch_url_v103 = HOST + "s/WmttAppApi/api/Interest/InterestSearch";
    public static final String InfoReadHisDelete_url_v103 = HOST + "m/wmttmdbapi/api/UserHandle/InfoReadHisDelete";
    /**
     * Ends in getInforReadHisList like the read-history entries. Only its DelPushHistory segment
     * separates it from getInforReadHisList_url_v103, which uses GetPushHistory.
     */
    public static final String DelInforReadHisList_url_v103 = "https://www.trade-news.example/WmttGateway/zntj/V106/m/wmttmdbapi/api/DelPushHistory/getInforReadHisList";
    /**
     * PayByAli_url and PayByWx_url share the VipAppPay path and differ only in the last segment.
     * The order entries after them use VipOrder and VipOrderSon.
     */
    public static final String PayByAli_url = HOST + "s/WmttAppApi/api/VipAppPay/PayByAli";
    public static final String PayByWx_url = HOST + "s/WmttAppApi/api/VipAppPay/PayByWx";
    public static final String VipOrderSearch_url = HOST + "s/WmttAppApi/api/VipOrder/VipOrderSearch";
    public static final String VipOrderAdd_url = HOST + "s/WmttAppApi/api/VipOrder/VipOrderAdd";
    public static final String VipOrderCancel_url = HOST + "s/WmttAppApi/api/VipOrder/VipOrderCancel";
    public static final String VipOrderSonAdd_url = HOST + "s/WmttAppApi/api/VipOrderSon/VipOrderSonAdd";
    public static final String GetCssFile = HOST + "s/WmttAppApi/api/WebLogin/GetCssFile";
    public static final String VipEmployeeOrderSearch_url = HOST + "s/WmttAppApi/api/VipEmployee/VipEmployeeOrderSearch";
    public static final String TransferAccountSearch_url = HOST + "s/WmttAppApi/api/VipOrder/TransferAccountSearch";
    public static final String UploadPaymentCertificate_url = HOST + "s/WmttAppApi/api/VipOrder/UploadPaymentCertificate";
    public static final String PaymentCertificateSearch_url = HOST + "s/WmttAppApi/api/VipOrder/PaymentCertificateSearch";
    public static final String VipPaymentInfomationSearch_url = HOST + "s/WmttAppApi/api/VipPaymentInfomation/VipPaymentInfomationSearch";
    public static final String MessageType_url_v103 = HOST + "s/WmttAppApi/api/SysMessage/SysMessageSearch";
    public static final String JudgeAgreementVersion = HOST + "s/WmttAppApi/api/User/JudgeAgreementVersion";
    public static final String AgreeAgreement = HOST + "s/WmttAppApi/api/User/AgreeAgreement";
    public static final String SendShouldPaySMS_url = HOST + "s/WmttAppApi/api/VipOrder/SendShouldPaySMS";
    public static final String VipWeChatSearch_url = HOST + "s/WmttAppApi/api/VipWeChat/VipWeChatSearch";
    /**
     * Uses m/wmttappapi, while AddShare further down uses s/WmttAppApi with the same
     * UserHandle/AddShare ending. The two constants therefore reach different addresses.
     */
    public static final String AddShare_url= HOST + "m/wmttappapi/api/UserHandle/AddShare";
    public static final String GetUserColumnsSearchAll = HOST + "s/WmttAppApi/api/AppColumns/UserColumnsSearchAll";
    public static final String InvitationCodeCheck_url = HOST + "s/WmttAppApi/api/VipOrder/InvitationCodeCheck";
    /**
     * Path casing is kept as written. Some SpecialZone entries use s/wmttappapi and others
     * s/WmttAppApi, and the m/ entries mix wmttmdbapi and WmttMdbApi; nothing here normalises
     * case.
     */
    public static final String AddSpecialZoneApp = HOST + "s/wmttappapi/api/SpecialZone/AddSpecialZoneApp";
    public static final String SPECIALZONESTATUSSEARCH = HOST + "s/WmttAppApi/api/SpecialZone/SpecialZoneStatusSearch";
    public static final String SPECIALZONESAVE_URL = HOST + "s/WmttAppApi/api/SpecialZone/SpecialZoneSave";
    public static final String IMGUPLOAD_URL = HOST + "s/WmttAppApi/api/SpecialZone/AddSpecialZoneLogoImg";
    public static final String GetSpecialZoneListByLabel = HOST + "m/WmttMdbApi/api/SpecialZone/getSpecialZoneListByLabel";
    public static final String GetAllCountByUserId = HOST + "s/wmttappapi/api/SpecialZone/GetAllCountByUserId";
    public static final String getSpecialZoneByAccount = HOST + "s/wmttappapi/api/SpecialZone/SpecialZoneInfoSearch";
    public static final String getSpecialZoneListCount = HOST + "s/wmttappapi/api/SpecialZone/getSpecialZoneListCount";
    public static final String SpecialZoneAppImgUpload_URL = HOST + "s/WmttAppApi/api/SpecialZone/SpecialZoneAppImgUpload";
    public static final String SYSPARAMETERSSEARCH = HOST + "s/wmttappapi/api/SysParameters/SysParametersSearch";
    public static final String DelSpecialZoneApp = HOST + "s/wmttappapi/api/SpecialZone/DelSpecialZoneApp";
    public static final String FeedBackAdd = HOST + "s/WmttAppApi/api/FeedBack/FeedBackAdd";
    public static final String DelSpecialZoneAppCG_url = HOST + "s/wmttappapi/api/SpecialZone/DelSpecialZoneAppCG";

    /**
     * The entries from here through MD_insertIeValue share the buried/ segment under HOST, each
     * with its own insert path.
     */
    public static final String getAppStart = HOST + "buried/dkAppStart/insertDkStartApp";
    public static final String SendKbHyMessage = HOST + "buried/vipOrderStep/insertVipOrderStep";
    public static final String SendKbAMessage = HOST + "buried/dkNewsAnalysis/insertDkNewsAnalysis";
    public static final String SendBQAMessage = HOST + "buried/dkTabClick/insertDkTabClick";
    public static final String MD_insertIeValue = HOST + "buried/dkYqVisited/insertIeValue";
    /**
     * firstLogOff_url and second_LogOff_url share the UserHandle/LogOff ending but sit under
     * s/WmttAppApi and m/WmttMdbApi respectively. They are two distinct addresses.
     */
    public static final String firstLogOff_url = HOST + "s/WmttAppApi/api/UserHandle/LogOff";
    public static final String second_LogOff_url = HOST + "m/WmttMdbApi/api/UserHandle/LogOff";
    public static final String SearchNewsData = HOST + "m/wmttmdbapi/api/FtzcInformation/getAllInfoAppList";
    public static final String AddCollection = HOST + "s/WmttAppApi/api/UserHandle/AddCollection";
    public static final String DelCollection = HOST + "s/wmttappapi/api/UserHandle/delCollection";
    public static final String GetCollectionList = HOST + "s/wmttappapi/api/UserHandle/myCollectionList";
    /**
     * Same path after the version segment as GetPushReadHisList_V104, which goes through the
     * zntj/V106 branch instead of HOST.
     */
    public static final String getInfoReadHisReadList_url_v103 = HOST + "m/wmttmdbapi/api/UserHandle/getInfoReadHisReadList";
    public static final String myCollectionReadList_url_v103 = HOST + "s/wmttappapi/api/UserHandle/myCollectionReadList";
    /**
     * The yq/notice entries sit directly under HOST. YQZoneInfoAppList_V105 is grouped with them
     * by name but uses the m/WmttMdbApi/api/ZoneInfo path.
     */
    public static final String YQSearchZone =  HOST + "yq/notice/searchZone";
    public static final String YQMoreZone =  HOST + "yq/notice/moreZone";
    public static final String YQzoneFollow =  HOST + "yq/notice/zoneFollow";
    public static final String YQcancelFollow =  HOST + "yq/notice/cancelFollow";
    public static final String YQFirstPage_V105 =  HOST + "yq/notice/selectFirstPage";
    public static final String YQZoneInfoAppList_V105 =  HOST + "m/WmttMdbApi/api/ZoneInfo/getZoneInfoAppList";
    /**
     * From here on the constants are web page addresses under the wpV106 site and other sites on
     * the same host, not gateway calls. Each route follows #/, so it is a fragment the browser
     * keeps on the client and leaves out of the HTTP request. public_url and TQH_FB hold the same
     * string.
     */
    public static final String public_url = "https://www.trade-news.example/wpV106/#/pages/foreign/PostArticles/PostArticles";
    public static final String public_url_new = "https://www.trade-news.example/wpV106/#/pages/foreign/PostArticlestwo/PostArticlestwo";
    public static final String my_jifen_url = "https://www.trade-news.example/wpV106/#/pages/signIntegral/signInV104";
    public static final String workBench_url = "https://www.trade-news.example/wpV106/#/pages/myWorkbench/workbench/workbench";
    public static final String workBench_show_url = "https://www.trade-news.example/wpV106/#/pages/myWorkbench/InformationComments/InformationComments";
    public static final String comment_url = "https://www.trade-news.example/wpV106/#/pages/foreign/Special/comment";

    public static final String AddShare = HOST + "s/WmttAppApi/api/UserHandle/AddShare";



    public static final String DETAIL_XW = "https://www.trade-news.example/wpV106/#/pages/foreign/wm_details/wm_details";
    //特区和跨境,分享时给的到一下地址
    public static final String NoShare_TeQu_Detail_HTML = "https://www.trade-news.example/wpV106/#/pages/foreign/SpecialME/SpecialME?wenid=";
    /**
     * DETAIL_TQH and share_url are the same string, and TeQu_Detail_HTML is that string followed
     * by ?wenid=.
     */
    public static final String DETAIL_TQH = "https://www.trade-news.example/wpV106/#/pages/foreign/Special/Special";
    public static final String TQH_FB = "https://www.trade-news.example/wpV106/#/pages/foreign/PostArticles/PostArticles";
    //评论页面
    public static final String DETAIL_Conment_url = "https://www.trade-news.example/wpV106/#/pages/foreign/page-content/page-content";
    //经贸简报
    public static final String DETAIL_LQJB = "https://www.trade-news.example/wpV106/#/pages/foreign/briefing/briefing";
    //政策法规
    public static final String DETAIL_ZCFG = "https://www.trade-news.example/wpV106/#/pages/foreign/Policies/Policies";
    /**
     * Ends in an open wenid parameter, so an id appended directly becomes its value; appending 42
     * gives Special/Special?wenid=42. Because the ? comes after the #, the parameter is part of
     * the fragment and is read by the page, not the server. NoShare_TeQu_Detail_HTML follows the
     * same pattern with the SpecialME page.
     */
    public static final String TeQu_Detail_HTML = "https://www.trade-news.example/wpV106/#/pages/foreign/Special/Special?wenid=";
    /**
     * SHOWURL and Detail_BaseUrl hold the same base ending in #/. Appending
     * pages/foreign/Special/Special to either yields exactly share_url.
     */
    public static final String SHOWURL = "https://www.trade-news.example/wpV106/#/";
    public static final String share_url = "https://www.trade-news.example/wpV106/#/pages/foreign/Special/Special";
    //我的下载
    public static final String MY_DOWNLOAD = "https://www.trade-news.example/KWM/V106/#/pages/myDownload/myDownload?fromAppIndex=true";
    //跨国集团转自
    public static final String KWM_tesu_quyu_Url = "https://www.trade-news.example/KWM/V106/#/pages/TSQYcard/gaikuang?h5Url=TSQY&fromAppIndex=true?";
    //地区名录转自
    public static final String KWM_quanguo_maoyi_Url = "https://www.trade-news.example/KWM/V106/#/pages/TSQYcard/gaikuang?h5Url=QYWM&fromAppIndex=true?";
    /**
     * SJDATAURL is a base ending in #/ for the KWM site. QSZURL ends in #/?, so text appended to
     * it lands in the query part of the fragment.
     */
    public static final String SJDATAURL = "https://www.trade-news.example/KWM/V106/#/";
    public static final String QSZURL = "https://www.trade-news.example/QSZ/V106/#/?";
    public static final String QYSJURL = "http://192.168.106.157:10000/#/enterprise_data?btnBack=0";
    public static final String Detail_BaseUrl = "https://www.trade-news.example/wpV106/#/";
    /**
     * Ends at messageId=, so an id appended to it fills that parameter inside the share page's
     * fragment.
     */
    public static final String SHARE_HTML = "https://www.trade-news.example/wxShareV106/#/pages/share?messageId=";
    /**
     * FTZ_SHARE is a full page address with no parameter left open. FTZ_DOWNLOAD_QR points at a
     * static image file rather than a page or an API.
     */
    public static final String FTZ_SHARE = "https://www.trade-news.example/appdownload/#/pages/download";
    //分享二维类图片
    public static final String FTZ_DOWNLOAD_QR = "https://www.trade-news.example/_nuxt/img/637c07c.png";

    /**
     * Spells the host out in full, but the string equals HOST followed by
     * buried/dkGjVisited/gjVisited, the same buried/ segment as getAppStart and its neighbours.
     */
    public static final String BURY_POINT = "https://www.trade-news.example/WmttGateway/V106/buried/dkGjVisited/gjVisited";

    //工具页面
    public static final String TOOLPAGE = "wmtt_gongjuV106/";
    /**
     * TOOLPAGE is only a path segment with no host. The TOOL_ addresses spell the host out in
     * full: TOOL_AEO, TOOL_FTZ and TOOL_RECP sit under wmtt_gongjuV106, matching TOOLPAGE, and the
     * rest sit under the GJ/V106 site.
     */
    public static final String TOOL_AEO = "https://www.trade-news.example/wmtt_gongjuV106/#/pages/aeo/aeo";
    public static final String TOOL_FTZ = "https://www.trade-news.example/wmtt_gongjuV106/#/pages/ftz/ftz";
    public static final String TOOL_RECP = "https://www.trade-news.example/wmtt_gongjuV106/#/pages/rcep/rcep";
    public static final String TOOL_GLCD = "https://www.trade-news.example/GJ/V106/#/pages/classificationDecision/classificationDecision";
    public static final String TOOL_SBCX = "https://www.trade-news.example/GJ/V106/#/pages/commodityCodeQuery/index";
    public static final String TOOL_SMJG = "https://www.trade-news.example/GJ/V106/#/pages/taxItemStructureQuery/query";
    public static final String TOOL_YGLCX = "https://www.trade-news.example/GJ/V106/#/pages/PreCategorizationQuery/index";
    public static final String TOOL_ZDSP = "https://www.trade-news.example/GJ/V106/#/pages/keyCommodities/queryList";


    /**
     * echartsMap and the YQMenu_ routes have no scheme, host or leading slash, so they only form
     * an address once joined to a base. Each YQMenu_ route ends in an open parameter awaiting a
     * value; appending 5 to YQMenu_map gives pages/map/map?pageType=1&zoneCode=5.
     */
    public static final String echartsMap = "pages/echartsMap/echartsMap";
    //更多
    public static final String YQMenu_Look_More = "pages/searchclass/searchclass?classType=";
    //获取地区对比情况
    public static final String YQMenu_City = "pages/index/indexpage?cityparam=";
    //查看疾病映射
    public static final String YQMenu_YQDB = "pages/tongji/duibi?updateDate=";
    //打开咨询
    public static final String YQMenu_Notice_Newdetails = "pages/News/newdetails?paramId=";
    //打开重点人群排查
    public static final String YQMenu_CheckRelease = "pages/checkrelease/checkrelease?pageType=1&obj=";
    //查询指定KA点人员
    public static final String YQMenu_kaList = "pages/checkPointIntro/kaList?pageType=1&cityparam=";
    //查看地图
    public static final String YQMenu_map = "pages/map/map?pageType=1&zoneCode=";
    /**
     * 用户协议链接
     */
    public static final String YHXYURL = "https://www.trade-news.example/mytqh/#/userAgreement";
    /**
     * 会员协议链接
     */
    public static final String HYXYURL = "https://www.trade-news.example/mytqh/#/vipAgreement";
    /**
     * 隐私协议链接
     */
    public static final String YSXYURL = "https://www.trade-news.example/xy/#/pages/privacyAgreement";


    /**
     * Shares the mytqh site with the user and member agreement links above, while the privacy link
     * uses the xy site.
     */
    public static final String ZXXYURL = "https://www.trade-news.example/mytqh/#/cannelAgreement";
}
