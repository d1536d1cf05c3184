package com.synotor.ftz.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopupWindow that dims the screen behind it while it shows. The dim layer is a view of the dark
 * colour laid over the window of the view the popup is shown at: over the whole window
 * (darkFillScreen), or only below the anchor of a drop-down.
 */
public class MyPopupWindow extends PopupWindow {

    private int darkColor = Color.parseColor("#a0000000");
    private int darkStyle = -1;
    private boolean fillScreen;
    private int darkTop;
    private View darkView;

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Style of the dim layer; -1 for none. The popup keeps its own animation style. */
    public void setDarkStyle(int style) {
        darkStyle = style;
    }

    public void setDarkColor(int color) {
        darkColor = color;
    }

    /** The dim layer starts again at the top of the window. */
    public void resetDarkPosition() {
        darkTop = 0;
    }

    /** The dim layer covers the whole window, also above a drop-down's anchor. */
    public void darkFillScreen() {
        fillScreen = true;
        darkTop = 0;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        addDark(parent, 0);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        addDark(anchor, fillScreen ? 0 : location[1] + anchor.getHeight());
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        removeDark();
        super.dismiss();
    }

    private void addDark(View anchor, int top) {
        removeDark();
        View root = anchor.getRootView();
        if (!(root instanceof ViewGroup)) return;
        darkTop = top;
        darkView = new View(anchor.getContext());
        darkView.setBackgroundColor(darkColor);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = darkTop;
        ((ViewGroup) root).addView(darkView, params);
    }

    private void removeDark() {
        if (darkView != null && darkView.getParent() instanceof ViewGroup) {
            ((ViewGroup) darkView.getParent()).removeView(darkView);
        }
        darkView = null;
    }
}
