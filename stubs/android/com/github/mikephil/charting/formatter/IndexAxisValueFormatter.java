// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// A ValueFormatter meant to be subclassed by the app (it overrides getFormattedValue); it holds no labels itself.
package com.github.mikephil.charting.formatter;

public abstract class IndexAxisValueFormatter extends ValueFormatter {
}
