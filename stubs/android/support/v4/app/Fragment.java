// Stands for the old support library's Fragment (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: the type FragmentManager lists (never reached).
package android.support.v4.app;

public class Fragment {
}
