// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// Only holds the ChartGesture type of OnChartGestureListener; LineChart reports no gesture kind (NONE).
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    private ChartTouchListener() {
    }

    public enum ChartGesture {
        NONE
    }
}
