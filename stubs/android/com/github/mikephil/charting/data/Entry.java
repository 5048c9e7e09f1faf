// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this project from the app's calls.
// One chart point (x, y); a plain value.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
