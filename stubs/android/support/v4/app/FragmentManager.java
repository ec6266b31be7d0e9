// Stands for the old support library's FragmentManager (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: the type FragmentActivity answers (never reached).
package android.support.v4.app;

public class FragmentManager {
    public java.util.List<Fragment> getFragments() {
        return java.util.Collections.emptyList();
    }
}
