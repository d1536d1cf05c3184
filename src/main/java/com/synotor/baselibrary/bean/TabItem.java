/*
 * Describes one tab of a tab bar: an icon and title that switch between default and selected
 * resources, a tag, and the Fragment the tab stands for. getView inflates the tab's layout once
 * and caches the view, icon and title views; setSelected and setLayoutParams then update those
 * cached views, and before getView they only record the new value. The layout must contain an
 * ImageView with id icon and a TextView with id title.
 */
package com.synotor.baselibrary.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synotor.baselibrary.R;

/**
 * Description:TabItem实体类
 */

public class TabItem {
    private Context context;
    private int layoutId;
    private int defaultImgResId;//默认的图标
    private int selectedImgResId;//选中的图标
    private String title;//tab的文字
    private String tag;//tag
    private boolean selected;//是否选中
    /**
     * Null until the first getView call; after that the same inflated view is returned every time.
     */
    private View view;
    private ImageView imageView;
    private TextView titleView;
    private int defaultTextColor;//默认的文字颜色
    private int selectedTextColor;//选中的文字颜色
    private Fragment fragment;
    private ViewGroup.LayoutParams layoutParams;//tab的LayoutParams

    /**
     * This constructor takes the default tab layout, tab_item_layout, which getView inflates.
     */
    public TabItem(Context context, int defaultImgResId, int selectedImgResId, String title, String tag,
                   int defaultTextColor, int selectedTextColor,
                   ViewGroup.LayoutParams layoutParams, Fragment fragment) {
        this.context = context;
        this.layoutId = R.layout.tab_item_layout;
        this.defaultImgResId = defaultImgResId;
        this.selectedImgResId = selectedImgResId;
        this.title = title;
        this.tag = tag;
        this.layoutParams = layoutParams;
        this.defaultTextColor = defaultTextColor;
        this.selectedTextColor = selectedTextColor;
        this.fragment = fragment;
    }

    /**
     * Takes a custom layout instead of tab_item_layout; it needs the same icon and title ids, or
     * getView fails when it sets the image or text.
     */
    public TabItem(Context context,
                   int layoutId, int defaultImgResId, int selectedImgResId,
                   String title, String tag, int defaultTextColor, int selectedTextColor,
                   ViewGroup.LayoutParams layoutParams, Fragment fragment) {
        this.context = context;
        this.layoutId = layoutId;
        this.defaultImgResId = defaultImgResId;
        this.selectedImgResId = selectedImgResId;
        this.title = title;
        this.tag = tag;
        this.layoutParams = layoutParams;
        this.defaultTextColor = defaultTextColor;
        this.selectedTextColor = selectedTextColor;
        this.fragment = fragment;
    }

    /**
     * Stored for a later getView, and applied at once if the view already exists.
     */
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * getView always shows the default image and colour, so a setSelected(true) made before
     * getView is kept in the flag but not shown until setSelected runs again.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            if (imageView != null) {
                imageView.setImageResource(selectedImgResId);
            }
            if (titleView != null) {
                titleView.setTextColor(selectedTextColor);
            }
        } else {
            if (imageView != null) {
                imageView.setImageResource(defaultImgResId);
            }
            if (titleView != null) {
                titleView.setTextColor(defaultTextColor);
            }
        }
    }

    public boolean selected() {
        return selected;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        if (view == null) {
            // Inflated with a null parent, so the root's XML layout attributes are not turned into
            // LayoutParams; layoutParams, when given, sets them instead.
            view = LayoutInflater.from(context).inflate(layoutId,null);
            // The tag lets a container find this tab's view with findViewWithTag.
            view.setTag(tag);
            imageView = (ImageView)view.findViewById(R.id.icon);
            titleView = (TextView)view.findViewById(R.id.title);
            imageView.setImageResource(defaultImgResId);
            titleView.setText(title);
            if (layoutParams != null) {
                view.setLayoutParams(layoutParams);
            }
            titleView.setTextColor(defaultTextColor);
        }
        return view;
    }
}
