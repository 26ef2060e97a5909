// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;

/** Turns a value into the text drawn for axis labels and data values. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    /** The text drawn at a line chart's point (as the library: its value's). */
    public String getPointLabel(com.github.mikephil.charting.data.Entry entry) { return getFormattedValue(entry.getY()); }
}
