// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// Only holds the ChartGesture kinds that LineChart reports to OnChartGestureListener.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    private ChartTouchListener() {
    }

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, PINCH_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
