// Stand-in for OkGo's transfer progress (com.lzy.okgo.model.Progress): bytes done, total, fraction.
package com.lzy.okgo.model;

public class Progress {
    public String url;
    public long currentSize;
    /** -1 when the server sends no length. */
    public long totalSize = -1;
    /** 0..1 of totalSize. */
    public float fraction;

    @Override
    public String toString() {
        return "Progress{url=" + url + ", currentSize=" + currentSize + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}
