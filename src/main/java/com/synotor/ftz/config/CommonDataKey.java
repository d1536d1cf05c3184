package com.synotor.ftz.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Intent extra keys, SharedPreferences keys and the few flags that pages share while the app runs.
 */
public class CommonDataKey {

    /** Intent extra: where a detail page was opened from, for the read-aloud play list. */
    public static final String PLAY_LIST_SOURCE_FLAG = "PLAY_LIST_SOURCE_FLAG";
    /** Intent extra: which history list (browse or push) a detail page was opened from. */
    public static final String PLAY_LIST_HISTORY_FLAG = "PLAY_LIST_HISTORY_FLAG";
    /** Intent extra read by MyLikeV103Activity: "1" opened from settings, "0" after login. */
    public static final String SETTING_FLAG = "flag";

    /** SP key: the "using mobile data" tip was shown. */
    public static final String iswifiTip = "iswifiTip";
    /** SP key: "0" until the first video play. */
    public static final String FIRST_CLICK_PLAY = "FIRST_CLICK_PLAY";
    /** SP key: the day (yyyy-MM-dd) the launch advert was last shown. */
    public static final String OPEN_BANNER_DATE = "OPEN_BANNER_DATE";

    public static final String TIP_INFO = "网络异常，请稍后再试";
    public static final String SHARE_HTML = UrlConstants.SHARE_HTML;
    /** Appended to the subtitle of a shared item. */
    public static final String video_subtitle = "更多精彩内容请打开APP查看";

    /** Search hints, one picked at random for the home search box. */
    public static final String[] searchKeyArr = {"自贸区", "跨境电商", "RCEP", "综合保税区", "外贸政策"};

    /** Store code to store name, filled at start. */
    public static Map<String, String> fromMap = new HashMap<>();

    /** "1" while the look-at-trade web tab is used, "0" otherwise. */
    public static String isUseLookWaiMaoClick = "0";
    /** "1" while the easy-hire web tab is used, "0" otherwise. */
    public static String isUseEasyMove = "0";
    /** True while the special-zone channel shows its own list. */
    public static boolean isTeQuHaoMenuList = false;
    /** Set when the special-zone name or picture changed, so the list reloads. */
    public static boolean Tq_Name_Picture_fix = false;
    /** MESSAGE_TYPE of the detail page on screen. */
    public static int MESSAGE_TYPE = 0;
    /** Unread message count shown on the my tab. */
    public static int NO_READ_MESSAGE_COUNT = 0;
}
