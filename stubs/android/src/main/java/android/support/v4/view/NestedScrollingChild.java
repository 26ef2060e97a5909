// Stand-in for the support-library class that SmartRefresh kernel 2.1.0 (built before AndroidX, not jetified) links against; it is the AndroidX class under its old name.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {}
