// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) { super(dataSets); }
    public BarData(List<IBarDataSet> dataSets) { super(dataSets); }

    /** Width of a bar in x units. */
    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }

    /**
     * Puts the sets' bars side by side: the i-th entries of all sets form group i, which starts at
     * fromX + i * (groupSpace + sets * (barWidth + barSpace)); each bar gets barSpace/2 on both sides.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        IBarDataSet max = getMaxEntryCountSet();
        if (sets <= 1 || max == null) return;
        float groupWidth = groupSpace + sets * (mBarWidth + barSpace);
        for (int i = 0; i < max.getEntryCount(); i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int j = 0; j < sets; j++) {
                IBarDataSet set = mDataSets.get(j);
                if (i < set.getEntryCount())
                    set.getEntryForIndex(i).setX(start + j * (mBarWidth + barSpace) + barSpace / 2f + mBarWidth / 2f);
            }
        }
    }
}
