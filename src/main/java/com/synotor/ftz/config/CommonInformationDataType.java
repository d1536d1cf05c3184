package com.synotor.ftz.config;

import com.synotor.ftz.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Item view types of the information lists (CommonInformationBean.getItemType()) and the layout
 * of each: the home feeds, the history/collection/draft lists and my special-zone articles.
 */
public class CommonInformationDataType {

    private static final Map<Integer, Integer> VIEW_MAP = new LinkedHashMap<>();

    static {
        VIEW_MAP.put(0, R.layout.information_item_0);
        VIEW_MAP.put(1, R.layout.information_item_1);
        VIEW_MAP.put(2, R.layout.information_item_2);
        VIEW_MAP.put(3, R.layout.information_item_3);
        VIEW_MAP.put(4, R.layout.information_item_4);
        VIEW_MAP.put(7, R.layout.information_item_7);
        VIEW_MAP.put(8, R.layout.information_item_8);
        VIEW_MAP.put(9, R.layout.information_item_9);
        VIEW_MAP.put(10, R.layout.information_item_10);
        VIEW_MAP.put(11, R.layout.information_item_11);
        VIEW_MAP.put(12, R.layout.information_item_12);
        VIEW_MAP.put(15, R.layout.information_item_15);
        VIEW_MAP.put(20, R.layout.information_item_20);
        VIEW_MAP.put(21, R.layout.information_item_21);
        VIEW_MAP.put(81, R.layout.information_item_81);
        VIEW_MAP.put(82, R.layout.information_item_82);
        VIEW_MAP.put(83, R.layout.information_item_83);
        VIEW_MAP.put(84, R.layout.information_item_84);
        VIEW_MAP.put(85, R.layout.information_item_85);
        VIEW_MAP.put(86, R.layout.information_item_86);
        VIEW_MAP.put(87, R.layout.information_item_87);
        VIEW_MAP.put(88, R.layout.information_item_88);
        VIEW_MAP.put(310, R.layout.information_item_310);
        VIEW_MAP.put(9997, R.layout.information_item_9997);
        VIEW_MAP.put(9998, R.layout.information_item_9998);
        VIEW_MAP.put(9999, R.layout.information_item_9999);
    }

    /** Every type a feed shows. */
    public static Map<Integer, Integer> getViewMap() {
        return new LinkedHashMap<>(VIEW_MAP);
    }

    /** Types of a saved item (history, collections, drafts): the feed's, without the recommend-page headers. */
    public static Map<Integer, Integer> getViewHistoryMap() {
        Map<Integer, Integer> map = getViewMap();
        map.remove(0);
        map.remove(15);
        map.remove(9997);
        return map;
    }

    /** Types of my own special-zone articles: text, picture, gallery, video. */
    public static Map<Integer, Integer> getViewMySpecialAreaCodeMap() {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        for (int type : new int[]{1, 2, 4, 82, 83, 84, 85, 88}) {
            map.put(type, VIEW_MAP.get(type));
        }
        return map;
    }
}
