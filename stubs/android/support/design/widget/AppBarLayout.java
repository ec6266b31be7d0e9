// Stands for the old support library's AppBarLayout (not in the build: refresh-layout-kernel 2.0.5, the served
// SmartRefreshLayout, was compiled against it). Working replacement: a type the kernel only tests views against (no view of the app is one).
package android.support.design.widget;

public class AppBarLayout {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
