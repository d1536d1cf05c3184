package com.synotor.ftz.callback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyed bus between pages. Each page registers under its tag (a channel code, "GZFragment",
 * "yuanqu", "DelMsgDialog", ...) as a RefreshListener and/or UpdateFollowed. The page that
 * changes an item sets itself as the current tag, so a broadcast skips it.
 */
public class RefreshManager {

    private static RefreshManager instance;
    private final Map<String, Object> listeners = new LinkedHashMap<>();
    private final List<LoginCallBack> loginCallBacks = new ArrayList<>();
    private String currentTag;

    public static synchronized RefreshManager getInstance() {
        if (instance == null) {
            instance = new RefreshManager();
        }
        return instance;
    }

    /**
     * The listener is a RefreshListener, an UpdateFollowed or both; a later registration under the
     * same tag replaces the earlier one.
     */
    public void registerListtener(String tag, Object listener) {
        listeners.put(tag, listener);
    }

    public void unRegisterListener(String tag) {
        listeners.remove(tag);
    }

    public void setCurrentTag(String tag) {
        currentTag = tag;
    }

    /**
     * Hands the changed item to every RefreshListener except the one under the current tag.
     */
    public void refreshItemData(Object object) {
        for (Map.Entry<String, Object> entry : new ArrayList<>(listeners.entrySet())) {
            if (entry.getKey() != null && entry.getKey().equals(currentTag)) {
                continue;
            }
            if (entry.getValue() instanceof RefreshListener) {
                ((RefreshListener) entry.getValue()).refreshItemData(object);
            }
        }
    }

    /**
     * Tells the one page under the tag: a follow page reloads, any other listener gets the item.
     */
    public void refreshItemData(String tag, Object object) {
        Object listener = listeners.get(tag);
        if (listener instanceof UpdateFollowed) {
            ((UpdateFollowed) listener).update();
        } else if (listener instanceof RefreshListener) {
            ((RefreshListener) listener).refreshItemData(object);
        }
    }

    /**
     * Every follow page reloads (a web page changed a follow).
     */
    public void updatePage() {
        for (Object listener : new ArrayList<>(listeners.values())) {
            if (listener instanceof UpdateFollowed) {
                ((UpdateFollowed) listener).update();
            }
        }
    }

    public void registerLoginListener(LoginCallBack callBack) {
        if (!loginCallBacks.contains(callBack)) {
            loginCallBacks.add(callBack);
        }
    }

    public void unRegisterLoginListener(LoginCallBack callBack) {
        loginCallBacks.remove(callBack);
    }

    public void loginSuccess() {
        for (LoginCallBack callBack : new ArrayList<>(loginCallBacks)) {
            callBack.loginSuccess();
        }
    }
}
