/*
 * Holds the view only through a WeakReference, so the presenter does not keep it reachable.
 * getView() returns null after detachView and also once the view has been collected, which is why
 * callers test isAttach() first.
 */
package com.synotor.baselibrary.base;

import java.lang.ref.WeakReference;

/**
 * MVP 的 Presenter：BaseMvpActivity 在 onCreate 时绑定 View，在 onDestroy 时解绑。
 */
public class BasePresenter<V> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        // Calling it again replaces the previous view.
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            // A second call finds viewRef null and does nothing.
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    /**
     * View 是否仍绑定（页面未销毁）
     */
    public boolean isAttach() {
        return getView() != null;
    }
}
