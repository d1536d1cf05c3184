package com.synotor.ftz.view.search;

import java.util.ArrayList;

/**
 * Events of a search box: search a text, keep or clear the history, leave.
 */
public interface onSearchCallBackListener {
    void Search(String str);

    void SaveOldData(ArrayList<String> oldData);

    void Back();

    void ClearOldData();
}
