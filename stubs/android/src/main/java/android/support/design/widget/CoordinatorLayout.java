// Stands in for the Android support library class that the served SmartRefreshLayout 2.1.0 (built on android.support) calls; delegates to AndroidX. (Only its type is checked: the app has no support CoordinatorLayout.)
package android.support.design.widget;

public abstract class CoordinatorLayout extends android.view.ViewGroup {
    private CoordinatorLayout(android.content.Context c) { super(c); }
}
