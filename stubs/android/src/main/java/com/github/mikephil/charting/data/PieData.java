// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) { super(dataSet); }
    public PieDataSet getDataSet() { return mDataSets.isEmpty() ? null : mDataSets.get(0); }

    /** A pie highlight's x is the slice index. */
    @Override
    public Entry getEntryForHighlight(com.github.mikephil.charting.highlight.Highlight h) {
        PieDataSet set = getDataSet();
        int i = (int) h.getX();
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }
}
