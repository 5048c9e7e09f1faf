// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// The horizontal axis; LineChart draws its labels below the chart, unrotated.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /** Stores nothing: the labels are always at the bottom. */
    public void setPosition(XAxisPosition position) {
    }

    /** Stores nothing: the labels are never rotated. */
    public void setLabelRotationAngle(float angle) {
    }
}
