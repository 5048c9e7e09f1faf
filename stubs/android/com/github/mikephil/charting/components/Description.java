// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// The chart's description; the stand-in stores whether it is enabled and draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
