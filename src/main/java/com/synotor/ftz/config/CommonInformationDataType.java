package com.synotor.ftz.config;

import com.synotor.ftz.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Feed item view types (MESSAGE_STYLE_TYPE) and their item layouts: type N is drawn with
 * R.layout.information_item_N. Each list gets the types it binds.
 */
public class CommonInformationDataType {

    /**
     * Every type of the home feeds (CommonInformationAdapter and its subclasses): banner 0, text and
     * picture articles 1-4, topic 7, special-zone list 8, briefings 9-10, park data 11, Q&A 12,
     * park head 15, 20, special-zone styles 81-88, the recommend head 9997 and the heads 9998/9999.
     */
    public static Map<Integer, Integer> getViewMap() {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        map.put(0, R.layout.information_item_0);
        putArticleTypes(map);
        map.put(15, R.layout.information_item_15);
        map.put(20, R.layout.information_item_20);
        map.put(86, R.layout.information_item_86);
        map.put(9997, R.layout.information_item_9997);
        map.put(9998, R.layout.information_item_9998);
        map.put(9999, R.layout.information_item_9999);
        return map;
    }

    /**
     * Types of saved items: browsing history, collections and 特区号 drafts. Besides the article
     * types these hold 20 and 86, the collected types 21 and 310 (goods code); no banners or heads.
     */
    public static Map<Integer, Integer> getViewHistoryMap() {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        putArticleTypes(map);
        map.put(20, R.layout.information_item_20);
        map.put(21, R.layout.information_item_21);
        map.put(86, R.layout.information_item_86);
        map.put(310, R.layout.information_item_310);
        return map;
    }

    /**
     * Types of the user's own 特区号 posts.
     */
    public static Map<Integer, Integer> getViewMySpecialAreaCodeMap() {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        map.put(1, R.layout.information_item_1);
        map.put(2, R.layout.information_item_2);
        map.put(4, R.layout.information_item_4);
        map.put(82, R.layout.information_item_82);
        map.put(83, R.layout.information_item_83);
        map.put(84, R.layout.information_item_84);
        map.put(85, R.layout.information_item_85);
        map.put(88, R.layout.information_item_88);
        return map;
    }

    private static void putArticleTypes(Map<Integer, Integer> map) {
        map.put(1, R.layout.information_item_1);
        map.put(2, R.layout.information_item_2);
        map.put(3, R.layout.information_item_3);
        map.put(4, R.layout.information_item_4);
        map.put(7, R.layout.information_item_7);
        map.put(8, R.layout.information_item_8);
        map.put(9, R.layout.information_item_9);
        map.put(10, R.layout.information_item_10);
        map.put(11, R.layout.information_item_11);
        map.put(12, R.layout.information_item_12);
        map.put(81, R.layout.information_item_81);
        map.put(82, R.layout.information_item_82);
        map.put(83, R.layout.information_item_83);
        map.put(84, R.layout.information_item_84);
        map.put(85, R.layout.information_item_85);
        map.put(87, R.layout.information_item_87);
        map.put(88, R.layout.information_item_88);
    }
}
