// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.highlight;

/** A selected entry: its values, its data set (dataIndex = which data of a combined chart), where it is drawn and where it was touched. */
public class Highlight {
    private final float mX, mY;
    private final int mDataSetIndex;
    private int mDataIndex = -1;
    private float mDrawX, mDrawY, mXPx, mYPx;

    public Highlight(float x, float y, int dataSetIndex) { mX = x; mY = y; mDataSetIndex = dataSetIndex; }
    public float getX() { return mX; }
    public float getY() { return mY; }
    public int getDataSetIndex() { return mDataSetIndex; }
    public int getDataIndex() { return mDataIndex; }
    public void setDataIndex(int dataIndex) { mDataIndex = dataIndex; }
    public void setDraw(float x, float y) { mDrawX = x; mDrawY = y; }
    public float getDrawX() { return mDrawX; }
    public float getDrawY() { return mDrawY; }
    public void setTouch(float xPx, float yPx) { mXPx = xPx; mYPx = yPx; }
    public float getXPx() { return mXPx; }
    public float getYPx() { return mYPx; }
}
