// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Labels beside the content (left axis on the left, right axis on the right), horizontal grid lines, zero line. */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
    }

    private boolean outside() { return mYAxis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART; }

    /** Width the labels take outside the content. */
    public float labelsWidth() {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled() || !outside()) return 0f;
        applyPaints();
        float w = 0f;
        for (int i = 0; i < mYAxis.mEntries.length; i++) w = Math.max(w, mAxisLabelPaint.measureText(mYAxis.getFormattedLabel(i)));
        return w + mYAxis.getXOffset() + mAxisLabelPaint.getTextSize() / 3f;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        applyPaints();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        // A gap of a third of the text size; MPAndroidChart offsets the labels from the content by
        // the axis's X offset.
        float gap = mAxisLabelPaint.getTextSize() / 3f;
        float x = left ? (outside() ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentLeft() + gap)
                : (outside() ? mViewPortHandler.contentRight() + gap : mViewPortHandler.contentRight() - gap);
        boolean alignRight = left == outside();
        mAxisLabelPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        for (int i = 0; i < mYAxis.mEntries.length; i++)
            c.drawText(mYAxis.getFormattedLabel(i), x, mTrans.yPx(mYAxis.mEntries[i]) - (fm.ascent + fm.descent) / 2f, mAxisLabelPaint);
    }

    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;
        applyPaints();
        if (mYAxis.isDrawGridLinesEnabled()) for (float v : mYAxis.mEntries) {
            Path p = new Path();
            p.moveTo(mViewPortHandler.contentLeft(), mTrans.yPx(v));
            p.lineTo(mViewPortHandler.contentRight(), mTrans.yPx(v));
            c.drawPath(p, mGridPaint);
        }
        // The zero line is skipped when zero lies outside the axis range; MPAndroidChart draws it
        // clipped to the content instead.
        if (mYAxis.isDrawZeroLineEnabled() && mYAxis.mAxisMinimum <= 0f && mYAxis.mAxisMaximum >= 0f) {
            mAxisLinePaint.setColor(mYAxis.getZeroLineColor());
            mAxisLinePaint.setStrokeWidth(mYAxis.getZeroLineWidth());
            c.drawLine(mViewPortHandler.contentLeft(), mTrans.yPx(0f), mViewPortHandler.contentRight(), mTrans.yPx(0f), mAxisLinePaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        applyPaints();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
