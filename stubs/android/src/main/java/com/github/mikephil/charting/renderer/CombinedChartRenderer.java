// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** One renderer per kind of data, in the chart's draw order; createRenderers runs again whenever data is set. */
public class CombinedChartRenderer extends DataRenderer {
    protected List<DataRenderer> mRenderers = new ArrayList<>();
    protected WeakReference<Chart> mChart;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = new WeakReference<>(chart);
        createRenderers();
    }

    public void createRenderers() {
        mRenderers.clear();
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null) return;
        // Only bar and line renderers are built; MPAndroidChart also builds bubble, candle and
        // scatter renderers when their draw-order entry has data.
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            if (order == CombinedChart.DrawOrder.BAR && chart.getBarData() != null)
                mRenderers.add(new BarChartRenderer(chart, mAnimator, mViewPortHandler));
            else if (order == CombinedChart.DrawOrder.LINE && chart.getLineData() != null)
                mRenderers.add(new LineChartRenderer(chart, mAnimator, mViewPortHandler));
        }
    }

    @Override public void drawData(Canvas c) { for (DataRenderer r : mRenderers) r.drawData(c); }
    @Override public void drawValues(Canvas c) { for (DataRenderer r : mRenderers) r.drawValues(c); }

    /** Hands each renderer the highlights of its own data. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        CombinedChart chart = (CombinedChart) mChart.get();
        if (chart == null || chart.getData() == null) return;
        CombinedData data = chart.getData();
        for (DataRenderer r : mRenderers) {
            Object own = r instanceof BarChartRenderer ? data.getBarData() : r instanceof LineChartRenderer ? data.getLineData() : null;
            int index = data.getAllData().indexOf(own);
            List<Highlight> mine = new ArrayList<>();
            // Highlights with data index -1 are dropped here, whereas MPAndroidChart hands them to
            // every renderer.
            for (Highlight h : indices) if (h != null && h.getDataIndex() == index) mine.add(h);
            if (!mine.isEmpty()) r.drawHighlighted(c, mine.toArray(new Highlight[0]));
        }
    }
}
