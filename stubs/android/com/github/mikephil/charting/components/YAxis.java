// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// A vertical axis (LineChart has a left and a right one; it draws only the left one).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
