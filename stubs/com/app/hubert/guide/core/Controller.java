// Stand-in for NewbieGuide's Controller (com.app.hubert.guide.core): shows the pages one by one in
// a dimmed overlay on the activity's content view, records per label how often the guide was
// shown (SharedPreferences), and calls the listeners. remove() takes the overlay away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Unlike NewbieGuide, which cuts each page's highlights out of the dimmed background, this stub
 * ignores the highlights and shows a plain dimmed overlay; show() counts the shows per label in
 * SharedPreferences and, unless alwaysShow is set, shows nothing once that count is above zero.
 */
public class Controller {
    private static final int BACKGROUND = 0xB2000000;
    private final Builder builder;
    private FrameLayout overlay;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private Activity activity() {
        return builder.activity != null ? builder.activity : builder.fragment.getActivity();
    }

    void show() {
        Activity activity = activity();
        if (activity == null || builder.pages.isEmpty()) return;
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int count = sp.getInt(builder.label, 0);
        if (!builder.alwaysShow && count > 0) return;
        sp.edit().putInt(builder.label, count + 1).apply();
        ViewGroup root = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(BACKGROUND);
        overlay.setClickable(true);
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onShowed(this);
        showPage(0);
    }

    private void showPage(int index) {
        current = index;
        final GuidePage page = builder.pages.get(index);
        overlay.removeAllViews();
        View view = LayoutInflater.from(overlay.getContext()).inflate(page.layoutRes, overlay, false);
        overlay.addView(view);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextOrRemove();
            }
        };
        for (int id : page.clickToDismissIds) {
            View target = view.findViewById(id);
            if (target != null) target.setOnClickListener(next);
        }
        overlay.setOnClickListener(page.everywhereCancelable ? next : null);
        if (page.onLayoutInflatedListener != null) page.onLayoutInflatedListener.onLayoutInflated(view, this);
    }

    private void showNextOrRemove() {
        if (overlay == null) return;
        if (current + 1 < builder.pages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (overlay == null) return;
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.onGuideChangedListener != null) builder.onGuideChangedListener.onRemoved(this);
    }
}
