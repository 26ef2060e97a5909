// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {
}
