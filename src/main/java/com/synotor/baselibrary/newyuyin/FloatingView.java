/*
 * A builder-style holder for one floating view that moves from page to page. Each setter stores
 * its value and, if the view already exists, applies it at once; values set before add() are used
 * when add() builds the EnFloatingView. attach() moves the single view into a page's content
 * FrameLayout and remembers that container weakly. detach() undoes this only for the matching
 * container, and remove() drops the view so the next add() builds a new one. The view is built
 * from the application context rather than from a page's context.
 */
package com.synotor.baselibrary.newyuyin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synotor.baselibrary.R;
import com.synotor.baselibrary.util.ContextUtil;

import java.lang.ref.WeakReference;

/**
 * 悬浮窗管理：add() 创建悬浮窗，attach() 把它放进页面的内容布局（换页面时随之移动），
 * detach() 从页面取下，remove() 销毁。子控件的点击交给构造时传入的 MyChildViewClickListener。
 */
public class FloatingView implements IFloatingView {

    /**
     * The single floating view: null until add() or customView(view), and null again after
     * remove().
     */
    private FloatingMagnetView mEnFloatingView;
    /**
     * Held weakly, so this manager does not keep a closed page's content layout reachable.
     */
    private WeakReference<FrameLayout> mContainer;
    private final MyChildViewClickListener childViewClickListener;
    /**
     * The layout add() inflates; customView(int) changes it, which only matters before the view is
     * built.
     */
    private int mLayoutId = R.layout.float_view;
    private int mIconRes;
    private MagnetViewListener magnetViewListener;
    private ViewGroup.LayoutParams mLayoutParams;

    public FloatingView(MyChildViewClickListener childViewClickListener) {
        this.childViewClickListener = childViewClickListener;
    }

    @Override
    public FloatingView customView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    @Override
    public FloatingView customView(FloatingMagnetView view) {
        // A view supplied here makes add() return early, so add() does not give it the child click
        // listener, icon, listener or layout params; icon, listener and layoutParams calls made
        // afterwards still reach it.
        mEnFloatingView = view;
        return this;
    }

    @Override
    public FloatingView icon(int iconRes) {
        mIconRes = iconRes;
        // Applied at once only to a live EnFloatingView; an icon of 0 is stored but never applied.
        if (mEnFloatingView instanceof EnFloatingView && iconRes != 0) {
            ((EnFloatingView) mEnFloatingView).setIconImage(iconRes);
        }
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // android.R.id.content is the frame that holds the page's setContentView layout; if it is
        // not a FrameLayout nothing happens.
        return content instanceof FrameLayout ? attach((FrameLayout) content) : this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container == null) {
            return this;
        }
        // A View can have only one parent, so the view is first removed from the previous page's
        // layout; attaching again to the container it is already in adds nothing.
        if (mEnFloatingView != null && mEnFloatingView.getParent() != container) {
            if (mEnFloatingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            container.addView(mEnFloatingView);
        }
        // The container is remembered even when no view exists yet, so a later add() puts the view
        // straight into it.
        mContainer = new WeakReference<>(container);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content instanceof FrameLayout ? detach((FrameLayout) content) : this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        // Removes the view only if it is really inside this container, so detaching from an old
        // page after attaching to a new one leaves the view where it is.
        if (mEnFloatingView != null && container != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        // Forgets the container only when it is the one remembered.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingView add() {
        // A second add() keeps the existing view and its settings.
        if (mEnFloatingView != null) {
            return this;
        }
        EnFloatingView view = new EnFloatingView(ContextUtil.get(), mLayoutId);
        view.setChildViewClick(childViewClickListener);
        if (mIconRes != 0) {
            view.setIconImage(mIconRes);
        }
        view.setMagnetViewListener(magnetViewListener);
        // Without explicit params the view goes to the bottom end corner given by
        // defaultLayoutParams.
        view.setLayoutParams(mLayoutParams != null ? mLayoutParams : defaultLayoutParams());
        mEnFloatingView = view;
        // If attach() ran earlier the view appears at once; otherwise it appears on the next
        // attach().
        FrameLayout container = getContainer();
        if (container != null) {
            container.addView(view);
        }
        return this;
    }

    @Override
    public FloatingView remove() {
        if (mEnFloatingView != null) {
            if (mEnFloatingView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            // The view is taken out of its parent before the listener's onRemove is called.
            mEnFloatingView.onRemove();
            mEnFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingMagnetView getView() {
        return mEnFloatingView;
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    /**
     * 默认在右下方，离底部约 1/5 屏高
     */
    private FrameLayout.LayoutParams defaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // The bottom margin is a fifth of the screen height in pixels, so a 2400 px tall screen
        // gives 480. setMarginEnd takes pixels, so the 12 is not scaled by density.
        params.bottomMargin = ContextUtil.get().getResources().getDisplayMetrics().heightPixels / 5;
        params.setMarginEnd(12);
        return params;
    }
}
