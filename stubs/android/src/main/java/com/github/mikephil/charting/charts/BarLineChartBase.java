// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import java.util.Collections;
import java.util.List;

/** A chart with an x axis and left/right value axes. No zooming or dragging of the view port. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT), mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer, mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected YAxisRenderer mAxisRendererLeft, mAxisRendererRight;
    protected final Paint mGridBackgroundPaint = new Paint(), mBorderPaint = new Paint();
    protected boolean mDrawGridBackground, mDrawBorders;

    public BarLineChartBase(Context context) { this(context, null); }
    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(dp(1f));
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }
    /** Zoom and drag are not offered by the stand-in. */
    public void setScaleEnabled(boolean enabled) { }
    public void setDragEnabled(boolean enabled) { }
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public int getBorderColor() { return mBorderPaint.getColor(); }
    public void setBorderColor(int color) { mBorderPaint.setColor(color); }
    public float getBorderWidth() { return mBorderPaint.getStrokeWidth(); }
    public void setBorderWidth(float width) { mBorderPaint.setStrokeWidth(dp(width)); }

    /** The data sets per data: one list for plain charts, bar then line data for combined ones. */
    protected List<? extends ChartData<?>> dataParts() {
        return mData instanceof CombinedData ? ((CombinedData) mData).getAllData() : Collections.singletonList(mData);
    }

    private BarData barData() {
        return mData instanceof BarData ? (BarData) mData : mData instanceof CombinedData ? ((CombinedData) mData).getBarData() : null;
    }

    /** Axis ranges from the data (bars widen x by half a bar), label values, then the content rectangle and the value-to-pixel mapping. */
    protected void prepare() {
        float pad = barData() == null ? 0f : barData().getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        float lMin = mData.getYMin(YAxis.AxisDependency.LEFT), lMax = mData.getYMax(YAxis.AxisDependency.LEFT);
        float rMin = mData.getYMin(YAxis.AxisDependency.RIGHT), rMax = mData.getYMax(YAxis.AxisDependency.RIGHT);
        if (lMin == Float.MAX_VALUE) { lMin = rMin; lMax = rMax; }
        if (rMin == Float.MAX_VALUE) { rMin = lMin; rMax = lMax; }
        if (lMin == Float.MAX_VALUE) { lMin = rMin = 0f; lMax = rMax = 1f; }
        mAxisLeft.calculate(lMin, lMax);
        mAxisRight.calculate(rMin, rMax);
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, true);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, true);
        float min = dp(5f), xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxisRenderer.labelsHeight() : 0f;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        mViewPortHandler.restrainViewPort(min + mExtraLeft + mAxisRendererLeft.labelsWidth(), min + mExtraTop + (top ? xLabels : 0f),
                min + mExtraRight + mAxisRendererRight.labelsWidth(), min + mExtraBottom + (top ? 0f : xLabels));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        prepare();
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            mRenderer.drawValues(canvas);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        if (mDrawBorders) canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        drawMarkers(canvas);
    }

    /** The highlightable entry nearest to the touch along x. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mViewPortHandler.contentWidth() <= 0f) return null;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        List<? extends ChartData<?>> parts = dataParts();
        for (int di = 0; di < parts.size(); di++) {
            if (parts.get(di) == null) continue;
            List<? extends IDataSet<?>> sets = parts.get(di).getDataSets();
            for (int si = 0; si < sets.size(); si++) {
                IDataSet<?> set = sets.get(si);
                if (!set.isHighlightEnabled()) continue;
                Transformer t = getTransformer(set.getAxisDependency());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float d = Math.abs(t.xPx(e.getX()) - x);
                    if (d >= bestDist) continue;
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), si);
                    best.setDataIndex(mData instanceof CombinedData ? di : -1);
                    best.setDraw(t.xPx(e.getX()), t.yPx(e.getY()));
                    best.setTouch(x, y);
                }
            }
        }
        return best;
    }
}
