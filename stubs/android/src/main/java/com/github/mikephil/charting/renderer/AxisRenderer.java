// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out an axis' label values and holds the paints of its labels, grid and line. */
public abstract class AxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected AxisBase mAxis;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Label values: about labelCount steps over [min, max], never finer than the granularity; with roundSteps the
     * step is rounded up to 1, 2, 2.5 or 5 times a power of ten. Centred labels sit half a step further.
     */
    public void computeAxis(float min, float max, boolean roundSteps) {
        float range = max - min;
        if (range <= 0f || mAxis.getLabelCount() <= 0) { mAxis.mEntries = new float[0]; return; }
        double step = range / (double) mAxis.getLabelCount();
        if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) step = mAxis.getGranularity();
        if (roundSteps) {
            double mag = Math.pow(10, Math.floor(Math.log10(step))), r = step / mag;
            step = (r <= 1 ? 1 : r <= 2 ? 2 : r <= 2.5 ? 2.5 : r <= 5 ? 5 : 10) * mag;
        }
        double first = Math.ceil(min / step) * step, shift = mAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        int n = 0;
        float[] values = new float[101];
        for (double v = first + shift; v <= max + step * 1e-4 && n < 101; v += step) values[n++] = (float) v;
        mAxis.mEntries = java.util.Arrays.copyOf(values, n);
    }

    protected void applyPaints() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
    }
}
