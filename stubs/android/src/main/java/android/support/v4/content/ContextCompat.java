// Stands in for the Android support library class that the served SmartRefreshLayout 2.1.0 (built on android.support) calls; delegates to AndroidX.
package android.support.v4.content;

public class ContextCompat {
    public static int getColor(android.content.Context context, int id) { return androidx.core.content.ContextCompat.getColor(context, id); }
}
