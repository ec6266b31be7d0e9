// Stands for the old support library's NestedScrollingChild (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: the androidx interface.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
