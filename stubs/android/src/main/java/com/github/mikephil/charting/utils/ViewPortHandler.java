// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's content rectangle (the area inside the axis labels). Scaling limits are kept, no zoom is done. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth, mChartHeight, mMinScaleX = 1f, mMaxScaleX = Float.MAX_VALUE;

    public void setChartDimens(float width, float height) { mChartWidth = width; mChartHeight = height; }
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }
    public RectF getContentRect() { return mContentRect; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentTop() { return mContentRect.top; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }
    public void setMinimumScaleX(float x) { mMinScaleX = Math.max(1f, x); }
    public void setMaximumScaleX(float x) { mMaxScaleX = x; }
}
