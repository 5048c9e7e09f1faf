// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// Turns an axis value into its label; the app overrides getFormattedValue.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        if (value == (long) value) return String.valueOf((long) value);
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
