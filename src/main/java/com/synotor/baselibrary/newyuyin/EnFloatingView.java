/*
 * A draggable floating player widget that inflates a layout into itself and switches between a
 * collapsed round icon and an expanded control panel. Tapping the icon hides it and shows the
 * panel. Tapping the list button reverses this, while the pause, next and close buttons only pass
 * the click on. Every tap is first filtered by RepeatClickUtil with a 1500 window and then
 * forwarded to the registered MyChildViewClickListener, if one is set.
 */
package com.synotor.baselibrary.newyuyin;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.synotor.baselibrary.R;
import com.synotor.baselibrary.util.ContextUtil;
import com.synotor.baselibrary.util.RepeatClickUtil;

public class EnFloatingView extends FloatingMagnetView {

    private LinearLayout ll_all, ll_all_item;
    /**
     * im_one_show is the collapsed icon, and the other four are the panel buttons whose clicks are
     * forwarded.
     */
    private ImageView im_video_list, im_pause, im_video_next, im_stop_close, im_one_show;
    /**
     * This may be null or set after construction, because each click handler reads it only when
     * the click happens.
     */
    private MyChildViewClickListener myChildViewClickListener;
    private TextView tv_show_time;
    private TextView tv_title_play;
    private boolean isfirst = true;

    /**
     * The layout behind layoutId must define every id looked up below, because initData calls
     * methods on these views and a missing id would fail there.
     */
    public EnFloatingView(Context context, final int layoutId) {
        super(context, null);
        // Attaches the inflated layout to this view, which is why the findViewById calls that
        // follow search its children.
        inflate(context, layoutId, this);
        ll_all_item = findViewById(R.id.ll_all_item);
        im_one_show = findViewById(R.id.im_one_show);
        ll_all = findViewById(R.id.ll_all);
        im_video_list = findViewById(R.id.im_video_list);
        tv_title_play = findViewById(R.id.tv_title_play);
        im_pause = findViewById(R.id.im_pause);
        im_video_next = findViewById(R.id.im_video_next);
        im_stop_close = findViewById(R.id.im_stop_close);
        tv_show_time = findViewById(R.id.tv_show_time);
        // Runs only after all views are bound, since the listeners and the Glide load use them.
        initData();
    }

    public void setChildViewClick(MyChildViewClickListener myChildViewClickListener) {
        this.myChildViewClickListener = myChildViewClickListener;
    }

    /**
     * Uses R.layout.float_view as the default layout.
     */
    public EnFloatingView(Context context) {
        this(context, R.layout.float_view);
    }

    private void initData() {
        // Makes ll_all_item visible before any listener is attached.
        setAllVisibility();
        im_one_show.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A repeated tap within the 1500 window is ignored entirely, so it neither toggles
                // visibility nor notifies the listener.
                if (RepeatClickUtil.isFastDoubleClick(view, 1500)) {
                    return;
                }
                // Expands the widget by swapping the round icon for the full panel.
                im_one_show.setVisibility(GONE);
                ll_all.setVisibility(VISIBLE);
                if (myChildViewClickListener != null) {
                    myChildViewClickListener.onItemChildClick(view);
                }
            }
        });
        // Loads play_load cropped to a circle into the collapsed icon, and shows icon_videoing
        // instead if the load fails.
        Glide.with(ContextUtil.get())
                .load(R.mipmap.play_load)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_videoing)
                .into(im_one_show);
        im_video_list.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RepeatClickUtil.isFastDoubleClick(view, 1500)) {
                    return;
                }
                // Collapses the widget back to the round icon.
                im_one_show.setVisibility(VISIBLE);
                ll_all.setVisibility(GONE);
                if (myChildViewClickListener != null) {
                    myChildViewClickListener.onItemChildClick(view);
                }
            }
        });
        im_pause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RepeatClickUtil.isFastDoubleClick(view, 1500)) {
                    return;
                }
                // The pause, next and close buttons change no state here, so the listener must
                // tell them apart by the view it receives.
                if (myChildViewClickListener != null) {
                    myChildViewClickListener.onItemChildClick(view);
                }
            }
        });
        im_video_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RepeatClickUtil.isFastDoubleClick(view, 1500)) {
                    return;
                }
                if (myChildViewClickListener != null) {
                    myChildViewClickListener.onItemChildClick(view);
                }
            }
        });
        im_stop_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RepeatClickUtil.isFastDoubleClick(view, 1500)) {
                    return;
                }
                if (myChildViewClickListener != null) {
                    myChildViewClickListener.onItemChildClick(view);
                }
            }
        });
    }

    /**
     * Replaces the collapsed icon's image with a drawable resource.
     */
    public void setIconImage(int iconRes) {
        im_one_show.setImageResource(iconRes);
    }

    public void setAllVisibility() {
        ll_all_item.setVisibility(VISIBLE);
    }

    /**
     * Sets the title text shown in the expanded panel.
     */
    public void setTextTitle(String title) {
        tv_title_play.setText(title);
    }
}
