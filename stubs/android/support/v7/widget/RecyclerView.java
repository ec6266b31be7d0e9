// Stands for the old support library's RecyclerView (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: a type the kernel only tests views against (no view of the app is one).
package android.support.v7.widget;

public class RecyclerView {
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
