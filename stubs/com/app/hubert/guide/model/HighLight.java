// Stand-in for NewbieGuide's HighLight (com.app.hubert.guide.model): a view a guide page points at,
// with the shape of its cut-out. The stand-in records it and draws no cut-out.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {CIRCLE, OVAL, ROUND_RECTANGLE}

    public final View view;
    public final Shape shape;
    public final int round;
    public final int padding;

    public HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }
}
