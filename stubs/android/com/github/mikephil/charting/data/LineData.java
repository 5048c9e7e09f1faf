// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// The data sets a LineChart shows.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<LineDataSet> getDataSets() {
        // This is unmodifiable here, unlike the library, which returns its own changeable list.
        return Collections.unmodifiableList(dataSets);
    }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet s : dataSets) n += s.getEntries().size();
        return n;
    }
}
