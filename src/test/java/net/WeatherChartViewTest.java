/*
 * Lays out a WeatherChartView at 600 by 300 and checks through yOf how temperatures map to
 * vertical pixels. Larger values sit higher, the day and night arrays share one scale from the
 * overall maximum 8 to the minimum -9, and a flat all-zero series maps to the middle. draw is
 * called before any data, after data and with flat data, so it must not throw in any of these
 * states.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherChartViewTest {

    private static WeatherChartView chart() {
        WeatherChartView chart = new WeatherChartView(RuntimeEnvironment.getApplication());
        // Exact measure specs followed by layout give the view a width of 600 and a height of 300
        // before yOf or draw uses them.
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 300);
        return chart;
    }

    /** Drawable before data; one scale for both lines, negatives included; equal values across the middle. */
    @Test
    public void scaleRules() {
        WeatherChartView chart = chart();
        chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
        chart.setTempDay(new int[]{3, 5, -1, 0, 2, 8});
        chart.setTempNight(new int[]{-6, -4, -9, -7, -5, 1});
        // The extremes come from both arrays together: 8 from the day values and -9 from the night
        // values. Both must land strictly inside the 300-pixel height.
        float top = chart.yOf(8);
        float bottom = chart.yOf(-9);
        assertTrue(top > 0 && top < bottom && bottom < 300);
        assertTrue(chart.yOf(-1) > chart.yOf(0) && chart.yOf(0) > chart.yOf(2));
        chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));

        chart.setTempDay(new int[]{0, 0, 0, 0, 0, 0});
        chart.setTempNight(new int[]{0, 0, 0, 0, 0, 0});
        // Here the maximum equals the minimum, so the range is zero and every value maps to half
        // the height: 300 / 2 = 150.
        assertEquals(150f, chart.yOf(0), 0.01f);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)));
    }
}
