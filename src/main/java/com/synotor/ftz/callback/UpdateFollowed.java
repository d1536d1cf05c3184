package com.synotor.ftz.callback;

/**
 * Page that reloads when a follow state changed elsewhere.
 */
public interface UpdateFollowed {
    void update();
}
