// Stands in for the Android support library class that the served SmartRefreshLayout 2.1.0 (built on android.support) calls; delegates to AndroidX. (Only its type is checked: no view of the app is one.)
package android.support.v4.view;

public abstract class ViewPager extends android.view.ViewGroup {
    private ViewPager(android.content.Context c) { super(c); }
}
