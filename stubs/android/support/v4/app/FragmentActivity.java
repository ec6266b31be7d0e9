// Stands for the old support library's FragmentActivity (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: a type the refresh header only tests its context against (the app's activities are androidx ones).
package android.support.v4.app;

public class FragmentActivity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager();
    }
}
