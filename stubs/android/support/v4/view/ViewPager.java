// Stands for the old support library's ViewPager (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: a type the kernel only tests views against (no view of the app is one).
package android.support.v4.view;

public class ViewPager {
}
