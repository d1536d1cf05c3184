// Stand-in for OkGo's cache modes (com.lzy.okgo.cache): the app only turns the cache off.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
