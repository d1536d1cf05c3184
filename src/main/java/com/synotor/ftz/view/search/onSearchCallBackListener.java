package com.synotor.ftz.view.search;

import java.util.ArrayList;

/**
 * What a search box hands to its page: a search, going back, and clearing or saving the history.
 */
public interface onSearchCallBackListener {

    void Search(String keyword);

    void Back();

    void ClearOldData();

    void SaveOldData(ArrayList<String> historyList);
}
