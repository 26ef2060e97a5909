// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws, and their ranges. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;

    @SafeVarargs
    public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); }
    /**
     * Copies the list, so later changes to the caller's list do not reach the chart; the library
     * keeps the given list itself.
     */
    public ChartData(List<T> dataSets) { mDataSets = new ArrayList<>(dataSets); }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return getDataSets().size(); }
    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }
    public void addDataSet(T d) { if (d != null) mDataSets.add(d); }
    public int getEntryCount() { int n = 0; for (T s : getDataSets()) n += s.getEntryCount(); return n; }
    public T getMaxEntryCountSet() {
        T max = null;
        for (T s : getDataSets()) if (max == null || s.getEntryCount() > max.getEntryCount()) max = s;
        return max;
    }
    public void setHighlightEnabled(boolean enabled) { for (T s : getDataSets()) s.setHighlightEnabled(enabled); }

    /** The entry of the highlighted set at the highlighted x. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        // Needs x to match exactly; the library takes the entry closest to x.
        for (int i = 0; i < set.getEntryCount(); i++) if (set.getEntryForIndex(i).getX() == h.getX()) return set.getEntryForIndex(i);
        return null;
    }

    public float getXMin() { float m = Float.MAX_VALUE; for (T s : getDataSets()) if (s.getEntryCount() > 0) m = Math.min(m, s.getXMin()); return m == Float.MAX_VALUE ? 0f : m; }
    public float getXMax() { float m = -Float.MAX_VALUE; for (T s : getDataSets()) if (s.getEntryCount() > 0) m = Math.max(m, s.getXMax()); return m == -Float.MAX_VALUE ? 0f : m; }
    public float getYMin(YAxis.AxisDependency axis) {
        float m = Float.MAX_VALUE;
        for (T s : getDataSets()) if (s.getAxisDependency() == axis && s.getEntryCount() > 0) m = Math.min(m, s.getYMin());
        return m;
    }
    public float getYMax(YAxis.AxisDependency axis) {
        float m = -Float.MAX_VALUE;
        for (T s : getDataSets()) if (s.getAxisDependency() == axis && s.getEntryCount() > 0) m = Math.max(m, s.getYMax());
        return m;
    }
}
