// Stands for the old support library's ViewCompat (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: the androidx static helpers.
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
