package com.synotor.baselibrary.newyuyin;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Every setter returns a FloatingView so calls can be chained. attach and detach pick the
 * container, either an Activity's root or a given FrameLayout, while add and remove put the view
 * in or take it out.
 */
public interface IFloatingView {
    /**
     * Replace current view with your custom layout
     *
     * @param layoutId new layout id
     */
    FloatingView customView(int layoutId);

    /**
     * Replace current view with your custom view
     *
     * @param view custom view
     */
    FloatingView customView(FloatingMagnetView view);

    /**
     * Set floating view icon
     *
     * @param iconRes icon resource id
     */
    FloatingView icon(int iconRes);


    /**
     * Set floating view MagnetViewListener
     *
     * @param magnetViewListener magnetViewListener
     */
    FloatingView listener(MagnetViewListener magnetViewListener);

    /**
     * Set layout params for floating view
     *
     * @param params layoutParams
     */
    FloatingView layoutParams(ViewGroup.LayoutParams params);


    /**
     * Attach To the Root View of A Activity
     *
     * @param activity which activity you want to show the floating view
     */
    FloatingView attach(Activity activity);

    /**
     * Attach to the custom view
     *
     * @param frameLayout which view you want to attach
     */
    FloatingView attach(FrameLayout frameLayout);

    /**
     * Detach From A View
     *
     * @param view from which view to detach floating view
     */
    FloatingView detach(Activity view);

    /**
     * Detach From A View
     *
     * @param view from which view to detach floating view
     */
    FloatingView detach(FrameLayout view);

    /**
     * Add the floating view to the target
     */
    FloatingView add();

    /**
     * Remove the floating view
     */
    FloatingView remove();

    /**
     * Get the floating view
     */
    FloatingMagnetView getView();
}
