// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /** LINEAR draws straight segments, the bezier modes smooth curves, STEPPED steps. */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mCircleRadius = dp(4f), mLineWidth = 2.5f, mCubicIntensity = 0.2f, mHighlightLineWidth = 1.5f;
    private boolean mDrawCircles = true, mDrawCircleHole = true, mDrawFilled, mDrawHorizontalHighlight = true, mDrawVerticalHighlight = true;
    private Drawable mFillDrawable;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    private static float dp(float v) { return v * android.content.res.Resources.getSystem().getDisplayMetrics().density; }
    public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    public int getCircleColor() { return mCircleColor; }
    public void setCircleColor(int color) { mCircleColor = color; }
    public float getCircleRadius() { return mCircleRadius; }
    /**
     * Takes any radius; the library ignores radii below 1 and logs an error.
     */
    public void setCircleRadius(float radius) { mCircleRadius = dp(radius); }
    public float getCircleSize() { return getCircleRadius(); }
    public void setCircleSize(float size) { setCircleRadius(size); }
    public float getLineWidth() { return mLineWidth; }
    /**
     * Takes any width; the library first clamps it to between 0 and 10 dp.
     */
    public void setLineWidth(float width) { mLineWidth = dp(width); }
    public float getCubicIntensity() { return mCubicIntensity; }
    public void setCubicIntensity(float intensity) { mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
    public float getHighlightLineWidth() { return mHighlightLineWidth; }
    public void setHighlightLineWidth(float width) { mHighlightLineWidth = dp(width); }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean enabled) { mDrawFilled = enabled; }
    public Drawable getFillDrawable() { return mFillDrawable; }
    public void setFillDrawable(Drawable d) { mFillDrawable = d; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlight; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlight = enabled; }
    public boolean isVerticalHighlightIndicatorEnabled() { return mDrawVerticalHighlight; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { mDrawVerticalHighlight = enabled; }
}
