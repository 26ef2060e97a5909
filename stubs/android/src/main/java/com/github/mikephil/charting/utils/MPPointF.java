// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;
    public MPPointF(float x, float y) { this.x = x; this.y = y; }
    public static MPPointF getInstance(float x, float y) { return new MPPointF(x, y); }
}
