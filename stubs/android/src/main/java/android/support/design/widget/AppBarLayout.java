// Stand-in for a support-library view that SmartRefresh kernel 2.1.0 checks with instanceof; no such view is made here.
package android.support.design.widget;

public class AppBarLayout extends android.view.ViewGroup {
    private AppBarLayout(android.content.Context c) { super(c); }
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
    public interface OnOffsetChangedListener { void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset); }
    public void addOnOffsetChangedListener(OnOffsetChangedListener l) {}
    public int getTotalScrollRange() { return 0; }
}
