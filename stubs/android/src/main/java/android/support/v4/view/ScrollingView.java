// Stands in for the Android support library class that the served SmartRefreshLayout 2.1.0 (built on android.support) calls; delegates to AndroidX.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {}
