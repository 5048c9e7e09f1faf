// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// A list of entries with the drawing settings the app sets; LineChart draws it as a polyline with filled points (no
// value labels, no highlight lines). Fill alpha and value text settings are stored only.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private int color = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(140, 234, 255);
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;

    /** The label is not kept: there is no legend. */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<Entry> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    /** The line takes the first colour. */
    public void setColors(int... colors) {
        this.color = colors[0];
    }

    public int getColor() {
        return color;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleRadius(float circleRadius) {
        this.circleRadius = circleRadius;
    }

    /** Stores nothing: points are drawn without a hole. */
    public void setDrawCircleHole(boolean enabled) {
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    /** Stores nothing: no highlight lines are drawn. */
    public void setDrawHighlightIndicators(boolean enabled) {
    }
}
