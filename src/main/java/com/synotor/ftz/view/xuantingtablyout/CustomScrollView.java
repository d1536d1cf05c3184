/*
 * A ScrollView that forwards each onScrollChanged call, with the new and old scroll offsets, to a
 * single Callbacks object. A later setCallbacks replaces the earlier object, and passing null
 * stops the forwarding.
 */
package com.synotor.ftz.view.xuantingtablyout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change, for a tab bar that hovers over it.
 */
public class CustomScrollView extends ScrollView {

    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private Callbacks callbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Scrolls made before setCallbacks is called are not reported to anyone.
        if (callbacks != null) {
            callbacks.onScrollChanged(x, y, oldx, oldy);
        }
    }
}
