// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps chart values to pixels of the content rectangle and back. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    protected float mXMin, mXRange = 1f, mYMin, mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { mViewPortHandler = viewPortHandler; }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // A zero range counts as 1 here; MPAndroidChart's matrix uses a scale of zero for such an
        // axis.
        mXMin = xChartMin; mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin; mYRange = deltaY == 0f ? 1f : deltaY;
    }
    public float xPx(float x) { return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth(); }
    public float yPx(float y) { return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight(); }
    public MPPointD getPixelForValues(float x, float y) { return new MPPointD(xPx(x), yPx(y)); }
    public void rectValueToPixel(RectF r) { r.set(xPx(r.left), yPx(r.top), xPx(r.right), yPx(r.bottom)); }
    public MPPointD getValuesByTouchPoint(float x, float y) {
        return new MPPointD(mXMin + (x - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * mXRange,
                mYMin + (mViewPortHandler.contentBottom() - y) / mViewPortHandler.contentHeight() * mYRange);
    }
}
