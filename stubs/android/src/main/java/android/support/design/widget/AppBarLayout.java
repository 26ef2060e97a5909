// Stands in for the Android support library class that the served SmartRefreshLayout 2.1.0 (built on android.support) calls; delegates to AndroidX. (Only its type is checked: the app has no support AppBarLayout.)
package android.support.design.widget;

public abstract class AppBarLayout extends android.widget.LinearLayout {
    private AppBarLayout(android.content.Context c) { super(c); }
    public interface OnOffsetChangedListener { void onOffsetChanged(AppBarLayout layout, int offset); }
    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener l);
    public abstract int getTotalScrollRange();
}
