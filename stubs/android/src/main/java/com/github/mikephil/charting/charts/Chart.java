// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A view that holds chart data, draws it, and highlights the value under a tap or drag. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected Highlight[] mIndicesToHighlight;
    protected ChartAnimator mAnimator = new ChartAnimator();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mDrawMarkers = true, mTouchEnabled = true, mHighLightPerTapEnabled = true, mHighlightPerDragEnabled = true;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) { this(context, null); }
    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
    }

    protected static float dp(float v) { return v * Resources.getSystem().getDisplayMetrics().density; }

    public T getData() { return mData; }
    public void setData(T data) { mData = data; mIndicesToHighlight = null; invalidate(); }
    /**
     * Only redraws here, while in MPAndroidChart the subclasses recompute axis ranges and offsets
     * from the data.
     */
    public void notifyDataSetChanged() { invalidate(); }
    public void clear() { mData = null; mIndicesToHighlight = null; invalidate(); }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mInfoPaint.setColor(color); }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description desc) { mDescription = desc; }
    public Legend getLegend() { return mLegend; }
    public IMarker getMarker() { return mMarker; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public boolean isDrawMarkersEnabled() { return mDrawMarkers; }
    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public RectF getContentRect() { return mViewPortHandler.getContentRect(); }
    /** Extra room (dp) around the content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = dp(left); mExtraTop = dp(top); mExtraRight = dp(right); mExtraBottom = dp(bottom);
    }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }
    public boolean valuesToHighlight() { return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null; }
    public void highlightValue(Highlight h) { highlightValue(h, false); }
    public void highlightValue(Highlight h, boolean callListener) {
        // Keeps the highlight even when it matches no entry, while MPAndroidChart clears it in
        // that case.
        mIndicesToHighlight = h == null || mData == null ? null : new Highlight[]{h};
        if (callListener && mSelectionListener != null) {
            Entry e = valuesToHighlight() ? mData.getEntryForHighlight(h) : null;
            if (e == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    /** The highlight for a touch point, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    public float[] getMarkerPosition(Highlight high) { return new float[]{high.getDrawX(), high.getDrawY()}; }

    protected void drawMarkers(Canvas canvas) {
        // Unlike MPAndroidChart, this skips no marker whose position lies outside the content area
        // or beyond the animation's x phase.
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) continue;
            float[] pos = getMarkerPosition(h);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(l, t, r, b);
    }

    /** Without data: the no-data text in the middle. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
    }

    /** A tap highlights the value under it (tapping it again clears it); a drag follows the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only highlighting is handled, with none of the panning, zooming, double-tap, fling or
        // pie rotation that MPAndroidChart's touch listeners give, and every event is consumed
        // while touch is enabled and data is set.
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && mHighlightPerDragEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h != null && !same(h)) highlightValue(h, true);
        } else if (action == MotionEvent.ACTION_UP && mHighLightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            highlightValue(h == null || same(h) ? null : h, true);
        }
        return true;
    }

    private boolean same(Highlight h) {
        if (!valuesToHighlight()) return false;
        Highlight o = mIndicesToHighlight[0];
        return o.getX() == h.getX() && o.getDataSetIndex() == h.getDataSetIndex() && o.getDataIndex() == h.getDataIndex();
    }
}
