// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// Settings shared by the chart's parts: enabled (stored only: LineChart draws no description, legend or right axis),
// text colour, text size (dp).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public float getTextSize() {
        return textSize;
    }

    /** In dp. */
    public void setTextSize(float size) {
        // Unclamped; the library limits it to 6–24 dp.
        this.textSize = size;
    }
}
