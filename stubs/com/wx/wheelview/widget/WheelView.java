// Working replacement for the WheelView library's wheel picker (the library is not served): a ListView
// that shows wheelSize rows, snaps the nearest row into the middle when scrolling stops and reports that
// row as the selection; the style colours the middle row's text apart from the others, the Holo skin
// draws two lines around the middle row, loop repeats the data endlessly. Only the members the app calls.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends ListView {

    /**
     * The library's Skin also has Common; here only None and Holo.
     */
    public enum Skin { None, Holo }

    /** Colours of the wheel: the middle row's text, the other rows' text, the Holo lines. */
    public static class WheelViewStyle {
        /**
         * The library's style also sets the background, text sizes, alpha and border width; only
         * these three colours here.
         */
        public int selectedTextColor = Color.BLACK;
        public int textColor = Color.GRAY;
        public int holoBorderColor = Color.LTGRAY;
    }

    /** Copies of the data in loop mode: enough that a user never scrolls to either end. */
    private static final int LOOP = 1000;

    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private final Rows rows = new Rows();
    private BaseWheelAdapter<T> wheelAdapter;
    private List<T> data = new ArrayList<>();
    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin = Skin.None;
    private int wheelSize = 3;
    private boolean loop;
    /** Index in data of the row in the middle. */
    private int current;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Rows here are a fixed 40dp; the library takes the row height from the adapter's measured
        // row view instead.
        itemHeight = (int) (40 * density);
        linePaint.setStrokeWidth(Math.max(1, density));
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        super.setAdapter(rows);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                if (state == SCROLL_STATE_IDLE) {
                    snap();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (getChildCount() > 0 && !data.isEmpty()) {
                    int top = getChildAt(0).getTop() < -itemHeight / 2 ? first + 1 : first;
                    current = dataIndex(top + wheelSize / 2);
                    colour();
                }
            }
        });
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        wheelAdapter.setData(data);
        rows.notifyDataSetChanged();
    }

    public void setWheelData(List<T> list) {
        data = list;
        if (wheelAdapter != null) {
            wheelAdapter.setData(list);
        }
        rows.notifyDataSetChanged();
        place(Math.min(current, Math.max(0, list.size() - 1)));
    }

    /** Puts item index of the data in the middle. */
    @Override
    public void setSelection(int index) {
        place(index);
    }

    public T getSelectionItem() {
        return data.isEmpty() ? null : data.get(current);
    }

    public int getCurrentPosition() {
        return current;
    }

    public void setWheelSize(int size) {
        wheelSize = size;
        requestLayout();
        place(current);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        rows.notifyDataSetChanged();
        place(current);
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        colour();
        invalidate();
    }

    private void place(int index) {
        current = index;
        int top = loop ? data.size() * (LOOP / 2) + index - wheelSize / 2 : index;
        setSelectionFromTop(top, 0);
        colour();
    }

    private void snap() {
        if (getChildCount() > 0 && !data.isEmpty()) {
            int first = getFirstVisiblePosition();
            int top = getChildAt(0).getTop() < -itemHeight / 2 ? first + 1 : first;
            current = dataIndex(top + wheelSize / 2);
            setSelectionFromTop(top, 0);
            colour();
        }
    }

    /** Index in data shown at list position, -1 for the blank rows around the data (no loop). */
    private int dataIndex(int position) {
        if (data.isEmpty()) {
            return -1;
        }
        if (loop) {
            return position % data.size();
        }
        int index = position - wheelSize / 2;
        return index >= 0 && index < data.size() ? index : -1;
    }

    private void colour() {
        for (int i = 0; i < getChildCount(); i++) {
            colour(getChildAt(i), dataIndex(getFirstVisiblePosition() + i));
        }
    }

    private void colour(View row, int index) {
        if (row instanceof TextView) {
            ((TextView) row).setTextColor(index == current ? style.selectedTextColor : style.textColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo) {
            linePaint.setColor(style.holoBorderColor);
            int top = itemHeight * (wheelSize / 2);
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    /** The list's rows: the wheel adapter's views, repeated in loop mode, else between blank rows. */
    private class Rows extends BaseAdapter {

        @Override
        public int getCount() {
            if (wheelAdapter == null || data.isEmpty()) {
                return 0;
            }
            return loop ? data.size() * LOOP : data.size() + wheelSize / 2 * 2;
        }

        @Override
        public Object getItem(int position) {
            int index = dataIndex(position);
            return index < 0 ? null : data.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return dataIndex(position) < 0 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = dataIndex(position);
            View row = index < 0 ? (convertView != null ? convertView : new View(getContext()))
                    : wheelAdapter.getView(index, convertView, parent);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            colour(row, index);
            return row;
        }
    }
}
