// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// Axis settings that LineChart reads when it draws labels and grid; the app always sets the bounds. The setters of
// settings the stand-in doesn't vary store nothing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int labelCount = 6;
    private float axisMinimum = 0f;
    private float axisMaximum = 0f;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter = null;

    /** The labels are always spread evenly from the minimum to the maximum, as when forced. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Stores nothing: labels are always drawn. */
    public void setDrawLabels(boolean enabled) {
    }

    /** Read for the y axis only: the stand-in draws no x grid lines. */
    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Stores nothing: no axis line is drawn. */
    public void setDrawAxisLine(boolean enabled) {
    }

    /** Stores nothing: labels sit on their values. */
    public void setCenterAxisLabels(boolean enabled) {
    }

    /** Stores nothing: the stand-in has no granularity. */
    public void setGranularityEnabled(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * Null until set, where the library falls back to a default formatter; LineChart calls it
     * without a check.
     */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
