/*
 * Draws two temperature lines from int arrays that are set separately, and each setter asks for a
 * redraw. onDraw draws day first and then night through one helper, which places every value with
 * yOf.
 */
package net;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The six-day temperature chart: one column per day, the day maxima as one line with their values
 * above the points, the night minima as another with their values below. Both lines share one
 * scale from the lowest to the highest value; when all values are equal they run across the
 * middle. Nothing is drawn before data is set.
 */
public class WeatherChartView extends View {
    /**
     * Caps both the number of columns and how many values of each array are read, so values past
     * the sixth are neither scaled nor drawn.
     */
    private static final int COLUMNS = 6;
    private int[] tempDay;
    private int[] tempNight;
    /**
     * One paint serves the segments and the filled dots; draw sets its colour at the start of each
     * series.
     */
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public WeatherChartView(Context context) {
        this(context, null);
    }

    public WeatherChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width, text size and dot radius are given in dp and multiplied by this factor.
        density = context.getResources().getDisplayMetrics().density;
        line.setStrokeWidth(2 * density);
        text.setTextSize(12 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.WHITE);
    }

    public void setTempDay(int[] tempDay) {
        this.tempDay = tempDay;
        invalidate();
    }

    public void setTempNight(int[] tempNight) {
        this.tempNight = tempNight;
        invalidate();
    }

    /** The y of a value: the highest value at the top of the plot, the lowest at its bottom. */
    public float yOf(int value) {
        // Two text heights are kept free at the top and at the bottom, so labels above the highest
        // point and below the lowest still fit.
        float top = text.getTextSize() * 2;
        float bottom = getHeight() - text.getTextSize() * 2;
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        // Both series feed the range, so day and night share one scale; a null array adds nothing.
        for (int[] temps : new int[][]{tempDay, tempNight}) {
            for (int i = 0; temps != null && i < Math.min(COLUMNS, temps.length); i++) {
                max = Math.max(max, temps[i]);
                min = Math.min(min, temps[i]);
            }
        }
        // Also true when no data is set at all, because max stays MIN_VALUE and min stays
        // MAX_VALUE.
        if (max <= min) {
            return (top + bottom) / 2;
        }
        // Example with density 1 (text size 12) and height 224: top is 24 and bottom is 200. For
        // values 20 to 30, the value 25 lands at 24 + 176 × 5 / 10 = 112.
        return top + (bottom - top) * (max - value) / (float) (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The negative offset puts the day label's baseline just above its point. The night offset
        // of 1.4 text heights is larger because text rises from its baseline, and the label must
        // clear the point.
        draw(canvas, tempDay, Color.parseColor("#FFB74D"), -text.getTextSize() * 0.6f);
        draw(canvas, tempNight, Color.parseColor("#64B5F6"), text.getTextSize() * 1.4f);
    }

    private void draw(Canvas canvas, int[] temps, int color, float labelOffset) {
        if (temps == null) {
            return;
        }
        line.setColor(color);
        // Each day takes one sixth of the width and sits in the middle of its column; a width of
        // 600 gives x = 50, 150, … 550.
        float column = getWidth() / (float) COLUMNS;
        int count = Math.min(COLUMNS, temps.length);
        for (int i = 0; i < count; i++) {
            float x = column * (i + 0.5f);
            float y = yOf(temps[i]);
            // The last point has no segment after it.
            if (i + 1 < count) {
                canvas.drawLine(x, y, x + column, yOf(temps[i + 1]), line);
            }
            canvas.drawCircle(x, y, 3 * density, line);
            canvas.drawText(temps[i] + "°", x, y + labelOffset, text);
        }
    }
}
