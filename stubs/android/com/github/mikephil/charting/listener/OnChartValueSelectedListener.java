// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// LineChart calls it when a tap selects a point (or selects nothing).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
