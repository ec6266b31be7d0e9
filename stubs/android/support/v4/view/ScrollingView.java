// Stands for the old support library's ScrollingView (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: the androidx interface.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
