// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x, y;
    public MPPointD(double x, double y) { this.x = x; this.y = y; }
}
