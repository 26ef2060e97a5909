// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Labels under (or over) the content, vertical grid lines and the axis line. */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    private boolean atTop() {
        return mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
    }

    /** Height the labels take (labels may hold several lines). */
    public float labelsHeight() {
        applyPaints();
        int lines = 1;
        for (int i = 0; i < mXAxis.mEntries.length; i++) lines = Math.max(lines, mXAxis.getFormattedLabel(i).split("\n").length);
        return lines * (mAxisLabelPaint.getTextSize() * 1.2f) + mXAxis.getYOffset();
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        applyPaints();
        if (atTop()) drawLabels(c, mViewPortHandler.contentTop() - labelsHeight(), MPPointF.getInstance(0.5f, 0f));
        else drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.getYOffset(), MPPointF.getInstance(0.5f, 0f));
    }

    /** Draws each label centred on its value; pos is the labels' top. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        for (int i = 0; i < mXAxis.mEntries.length; i++)
            drawLabel(c, mXAxis.getFormattedLabel(i), mTrans.xPx(mXAxis.mEntries[i]), pos, anchor, 0f);
    }

    /** Draws one line of text whose anchor point (fractions of its width and height) lands on x, y. */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (formattedLabel == null) return;
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float w = mAxisLabelPaint.measureText(formattedLabel), h = fm.descent - fm.ascent;
        c.drawText(formattedLabel, x - w * anchor.x, y - h * anchor.y - fm.ascent, mAxisLabelPaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        applyPaints();
        for (float v : mXAxis.mEntries) {
            Path p = new Path();
            p.moveTo(mTrans.xPx(v), mViewPortHandler.contentBottom());
            p.lineTo(mTrans.xPx(v), mViewPortHandler.contentTop());
            c.drawPath(p, mGridPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        applyPaints();
        float y = atTop() ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
