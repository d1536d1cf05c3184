// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components): settings
// shared by legend, description and axes.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSize = 10f;
    protected float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * Stored raw, whereas MPAndroidChart clamps to 6 to 24 dp and then converts to pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
