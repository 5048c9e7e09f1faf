// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// The app implements it with empty callbacks, so LineChart keeps no such listener and calls neither.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
