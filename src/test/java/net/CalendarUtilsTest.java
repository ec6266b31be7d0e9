/*
 * Checks that CalendarUtils.remindTimeCalculator takes a 1-based month and lets out-of-range
 * fields roll into the next unit, as a lenient GregorianCalendar does, by comparing it with
 * milliseconds built by at.
 */
package net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The date rules First_Activity and AddActivity rely on: months 1 to 12, and overflow rolls on. */
public class CalendarUtilsTest {

    /**
     * month0 is Calendar's 0-based month, unlike the calculator's 1-based month. The result uses
     * the default time zone, as the calculator's must for the values to match.
     */
    private static long at(int year, int month0, int day, int hour, int minute) {
        return new GregorianCalendar(year, month0, day, hour, minute).getTimeInMillis();
    }

    @Test
    public void monthsCountFromOneAndOverflowRollsOn() {
        // 2024 is a leap year, so 29 February is kept as it is.
        assertEquals(at(2024, Calendar.FEBRUARY, 29, 10, 0), CalendarUtils.remindTimeCalculator(2024, 2, 29, 10, 0));
        // First_Activity's 31 December gives month 13, day 1: the first of January next year.
        assertEquals(at(2024, Calendar.JANUARY, 1, 10, 10), CalendarUtils.remindTimeCalculator(2023, 13, 1, 10, 10));
        // A common year's 28 February gives 1 March.
        assertEquals(at(2023, Calendar.MARCH, 1, 10, 0), CalendarUtils.remindTimeCalculator(2023, 3, 1, 10, 0));
        // AddActivity's end time is minute + 10: 23:55 ends at 00:05 the next day.
        assertEquals(at(2024, Calendar.MARCH, 1, 0, 5), CalendarUtils.remindTimeCalculator(2024, 2, 29, 23, 65));
    }
}
