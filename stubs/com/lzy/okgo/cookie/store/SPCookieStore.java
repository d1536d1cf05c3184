// Stand-in for OkGo's SPCookieStore (com.lzy.okgo.cookie.store): keeps cookies per host in
// SharedPreferences, so they survive a restart; expired cookies are dropped on load.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * OkGo's SPCookieStore implements CookieStore and keeps a memory cache over the preferences; this
 * stub reads the preferences again on every call.
 */
public class SPCookieStore {
    private final SharedPreferences prefs;

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> all = loadCookie(url);
        for (Cookie c : cookies) {
            for (int i = all.size() - 1; i >= 0; i--) {
                Cookie old = all.get(i);
                if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())) {
                    all.remove(i);
                }
            }
            if (c.expiresAt() > System.currentTimeMillis()) all.add(c);
        }
        Set<String> out = new HashSet<>();
        for (Cookie c : all) out.add(c.toString());
        prefs.edit().putStringSet(url.host(), out).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        Set<String> saved = prefs.getStringSet(url.host(), null);
        if (saved == null) return list;
        long now = System.currentTimeMillis();
        for (String s : saved) {
            Cookie c = Cookie.parse(url, s);
            if (c != null && c.expiresAt() > now && c.matches(url)) list.add(c);
        }
        return list;
    }
}
