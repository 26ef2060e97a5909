// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Bars from 0 to each value, barWidth wide around its x; subclasses change how one bar is drawn in drawBar. */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
    }

    /** Puts the pixel rectangle of entry e into mBarRect. */
    protected RectF barRect(IBarDataSet set, BarEntry e) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        mBarRect.set(e.getX() - half, Math.max(e.getY() * mAnimator.getPhaseY(), 0f), e.getX() + half, Math.min(e.getY() * mAnimator.getPhaseY(), 0f));
        mChart.getTransformer(set.getAxisDependency()).rectValueToPixel(mBarRect);
        return mBarRect;
    }

    protected void drawDataSet(Canvas c, IBarDataSet set, int index) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Draws every entry; the library draws only the fraction set by the animator's phaseX.
        for (int i = 0; i < set.getEntryCount(); i++) {
            RectF r = barRect(set, set.getEntryForIndex(i));
            mRenderPaint.setColor(set.getColor(i));
            mRenderPaint.setShader(set.hasGradient()
                    ? new LinearGradient(0, r.top, 0, r.bottom, set.getGradientStart(), set.getGradientEnd(), Shader.TileMode.CLAMP) : null);
            drawBar(c, set, r, mRenderPaint);
        }
        mRenderPaint.setShader(null);
    }

    protected void drawBar(Canvas c, IBarDataSet set, RectF rect, Paint paint) {
        c.drawRect(rect, paint);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(set, e);
                // Always above the rectangle's top, which for a negative bar is the zero line; the
                // library, by default, puts a negative bar's value under the bar's end.
                drawValue(c, set.getValueFormatter().getFormattedValue(e.getY()), r.centerX(), r.top - set.getValueTextSize() / 3f,
                        set.getValueTextColor(), set.getValueTextSize());
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getX() != h.getX()) continue;
                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setAlpha(set.getHighLightAlpha());
                drawBar(c, set, barRect(set, set.getEntryForIndex(i)), mHighlightPaint);
            }
        }
    }
}
