// Stands in for the Android support library class that the served SmartRefreshLayout 2.1.0 (built on android.support) calls; delegates to AndroidX. (Only its type is checked: the app's lists are AndroidX RecyclerViews.)
package android.support.v7.widget;

public abstract class RecyclerView extends android.view.ViewGroup {
    private RecyclerView(android.content.Context c) { super(c); }
    public abstract boolean fling(int velocityX, int velocityY);
}
