// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data): one x/y value with an
// optional data object.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
