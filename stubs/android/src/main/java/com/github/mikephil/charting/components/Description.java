// Stands in for MPAndroidChart (com.github.mikephil.charting, not served here): only what the app calls.
package com.github.mikephil.charting.components;

/** The chart's description text; the stand-in does not draw it. */
public class Description extends ComponentBase {
}
