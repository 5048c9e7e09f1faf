// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// Turns an axis value into its label; the app supplies every formatter LineChart uses.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
