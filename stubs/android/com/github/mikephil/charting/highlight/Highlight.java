// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// Which point is selected; the app only hands it on (MarkerView.refreshContent), so it carries nothing.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
