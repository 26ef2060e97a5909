// Stand-in for a support-library view that SmartRefresh kernel 2.1.0 checks with instanceof; no such view is made here.
package android.support.v4.widget;

public class NestedScrollView extends android.view.ViewGroup {
    private NestedScrollView(android.content.Context c) { super(c); }
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {}
    public void fling(int velocityY) {}
}
