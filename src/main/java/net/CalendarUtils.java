/*
 * Adds an event in three steps: find or create the app's calendar, insert the event into it, then
 * insert a reminder for the new event's id. A failing step stops the rest and reports which step
 * failed through the listener; nothing done by earlier steps is undone. Without calendar
 * permission, both the lookup and the creation throw inside their catch blocks, so the call
 * reports a calendar error.
 */
package net;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Adds events with a reminder to the device calendar through the calendar provider. The events go
 * to the app's own local calendar account, which is created on first use.
 */
public class CalendarUtils {

    private static final String CALENDARS_NAME = "advine";
    /**
     * Account name and type together identify the app's calendar; changing either makes the next
     * call create a fresh calendar.
     */
    private static final String CALENDARS_ACCOUNT_NAME = "advine@calendar";
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "企鹅日历";

    /** Where adding an event stopped. */
    public interface onCalendarRemindListener {
        /**
         * Names the step that failed: getting the calendar, inserting the event, or inserting its
         * reminder.
         */
        enum Status {
            _CALENDAR_ERROR,
            _EVENT_ERROR,
            _REMIND_ERROR
        }

        void onFailed(Status error_code);

        void onSuccess();
    }

    /**
     * Milliseconds of the given local date and time; month is 1 to 12. Values past their range
     * roll over (minute 70 is 10 past the next hour).
     */
    public static long remindTimeCalculator(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the seconds and milliseconds, which set would otherwise leave at
        // the current time's values.
        calendar.clear();
        // Calendar months start at 0, so month 1 becomes Calendar.JANUARY; the fields are read in
        // the default time zone.
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    /**
     * Adds an event from start to end with a reminder previousMinutes before it, and reports the
     * result to the listener (if any).
     */
    public static void addCalendarEventRemind_gg(Context context, String title, String description, long start, long end,
                                                 int previousMinutes, onCalendarRemindListener listener) {
        // A negative id means neither an existing calendar nor a new one could be obtained.
        long calendarId = obtainCalendarAccountId(context);
        if (calendarId < 0) {
            if (listener != null) {
                listener.onFailed(onCalendarRemindListener.Status._CALENDAR_ERROR);
            }
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone for an event; the device's default zone is stored.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            if (listener != null) {
                listener.onFailed(onCalendarRemindListener.Status._EVENT_ERROR);
            }
            return;
        }
        ContentValues reminder = new ContentValues();
        // The event id is the last path segment of the URI that the insert returned.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // Minutes before DTSTART at which the alert fires; 0 fires it at the start.
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri reminderUri = context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        // If this insert fails, the event stays in the calendar without a reminder.
        if (reminderUri == null) {
            if (listener != null) {
                listener.onFailed(onCalendarRemindListener.Status._REMIND_ERROR);
            }
            return;
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Adds an event the user made (AddActivity) from start to end, with a reminder previousMinutes
     * before it, to the same calendar as addCalendarEventRemind_gg.
     */
    public static void addCalendarEventRemind(Context context, String title, String description, long start, long end,
                                              int previousMinutes, onCalendarRemindListener listener) {
        addCalendarEventRemind_gg(context, title, description, start, end, previousMinutes, listener);
    }

    /** The id of the app's calendar, adding it if there is none; -1 if the provider refuses. */
    private static long obtainCalendarAccountId(Context context) {
        // An existing calendar wins, so repeated calls reuse one calendar instead of adding a new
        // one each time.
        long id = checkCalendarAccount(context);
        if (id >= 0) {
            return id;
        }
        return addCalendarAccount(context);
    }

    private static long checkCalendarAccount(Context context) {
        // Try-with-resources closes the cursor. A SecurityException from missing permission is a
        // RuntimeException, so it ends up as -1.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE}, null)) {
            // If several calendars share the account, only the first matching row is used.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            return -1;
        }
        return -1;
    }

    private static long addCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF2196F3);
        // Owner access lets the app write events into this calendar.
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        // Only a sync adapter may create a calendar, so the URI marks the caller as one and names
        // the account it acts for.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        try {
            Uri result = context.getContentResolver().insert(uri, values);
            return result == null ? -1 : ContentUris.parseId(result);
        } catch (RuntimeException e) {
            // Any refusal from the provider, such as missing permission, becomes -1 and so a
            // calendar error.
            return -1;
        }
    }
}
