// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide.model): one page of a guide, a layout
// shown over the screen, the views it highlights, and the ids whose click moves to the next page.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int layoutRes;
    public int[] clickToDismissIds = new int[0];
    public OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        return addHighLight(view, shape, 0, 0, null);
    }

    /** relativeGuide (a view placed next to the highlight) is not supported and must be null. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, Object relativeGuide) {
        highLights.add(new HighLight(view, shape, round, padding));
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        layoutRes = resId;
        this.clickToDismissIds = clickToDismissIds == null ? new int[0] : clickToDismissIds;
        return this;
    }
}
