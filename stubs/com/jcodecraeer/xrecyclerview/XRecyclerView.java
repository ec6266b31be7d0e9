/*
 * Stands for the XRecyclerView library (not served): a working replacement, small. A RecyclerView
 * with pull-to-refresh (a drag down at the top past 50 dp calls onRefresh) and load-more (reaching
 * the last row calls onLoadMore once until loadMoreComplete); each switch can be turned off. The
 * state shows as one line of text at the top or bottom of the list.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {

    /** Called when the user pulls the list down at its top, or reaches its last row. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;
    private float pulled;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setWillNotDraw(false);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
    }

    /** Ends the refresh state (the list can be pulled again). */
    public void refreshComplete() {
        refreshing = false;
        invalidate();
    }

    /** Ends the load-more state (reaching the end asks again). */
    public void loadMoreComplete() {
        // There is no no-more state, so after this call reaching the end calls onLoadMore again;
        // the library's setNoMore, which stops that, is absent here.
        loadingMore = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && pullRefreshEnabled && !refreshing && !canScrollVertically(-1)) {
                    pulled = Math.max(0, event.getY() - downY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledEnough = pulled > threshold();
                downY = -1;
                pulled = 0;
                invalidate();
                if (pulledEnough && event.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled
                        && !refreshing && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        LayoutManager manager = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (loadingListener == null || !loadingMoreEnabled || loadingMore || refreshing
                || !(manager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        // No refresh-header or footer rows are added to the adapter, so item positions keep the
        // adapter's own numbering, unlike the XRecyclerView library, whose header takes position
        // 0.
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // Only once the user has scrolled the list down to its last row.
        if (adapter.getItemCount() > 0 && last >= adapter.getItemCount() - 1 && canScrollVertically(-1)) {
            loadingMore = true;
            invalidate();
            loadingListener.onLoadMore();
        }
    }

    private float threshold() {
        return 50 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float line = paint.getTextSize() * 1.5f;
        if (refreshing || pulled > 0) {
            canvas.drawText(refreshing ? "正在刷新..." : pulled > threshold() ? "释放立即刷新" : "下拉刷新",
                    getWidth() / 2f, line, paint);
        }
        if (loadingMore) {
            canvas.drawText("正在加载...", getWidth() / 2f, getHeight() - line / 2, paint);
        }
    }
}
